package com.melrinia.rncbbeta.main.payment.paymentsms.field;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.KeyValuePair;

/**
 * Shows one key/value pair as a title and a value by inflating view_requisite_field into itself.
 * The pair comes in through the constructor, and init copies its key and value into the two text
 * views. For instance state, onSaveInstanceState packs the superclass state and the pair into a
 * Bundle. onRestoreInstanceState unpacks them under the same two keys and passes any other
 * Parcelable straight to the superclass.
 */
public class RequisiteField extends LinearLayout {
    /**
     * Bundle keys for the pair and for the superclass state, and they must match between save and
     * restore.
     */
    private static String STATE_REQUISITE_DATA = "RequisiteData";
    private static String STATE_SUPER_CLASS = "RequisiteField";

    protected View rootView;
    private KeyValuePair keyValuePair;
    private TextView tvRequisiteTitle;
    private TextView tvRequisiteValue;

    public RequisiteField(Context context, KeyValuePair pair) {
        super(context);
        keyValuePair = pair;
        init(context);
    }

    public RequisiteField(Context context, @Nullable AttributeSet attrs, KeyValuePair pair) {
        super(context, attrs);
        keyValuePair = pair;
        init(context);
    }

    public RequisiteField(Context context, @Nullable AttributeSet attrs, int defStyleAttr, KeyValuePair pair) {
        super(context, attrs, defStyleAttr);
        keyValuePair = pair;
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With this as the root, the layout's views are attached as children and the call returns
        // this, so the lookups below search this view's children.
        rootView = inflater.inflate(R.layout.view_requisite_field, this);
        tvRequisiteTitle = rootView.findViewById(R.id.tv_requisite_title);
        tvRequisiteValue = rootView.findViewById(R.id.tv_requisite_value);

        // With a null pair, both text views keep the text the layout gives them.
        if (keyValuePair != null) {
            tvRequisiteTitle.setText(keyValuePair.getKey());
            tvRequisiteValue.setText(keyValuePair.getValue());
        }
    }

    /**
     * Restores the superclass state when the saved state is not a Bundle.
     *
     * @param savedState previous state
     */
    protected void restoreSuperState(Parcelable savedState) {
        super.onRestoreInstanceState(savedState);
    }

    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        // Freezes only this view, so the child text views save no state of their own, and the pair
        // stored in the Bundle is the only saved content.
        super.dispatchFreezeSelfOnly(container);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Only the Bundle built by onSaveInstanceState holds both keys, so any other state type
        // goes to the superclass as it is.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            Parcelable superState = bundle.getParcelable(STATE_SUPER_CLASS);
            super.onRestoreInstanceState(superState);

            keyValuePair = bundle.getParcelable(STATE_REQUISITE_DATA);
        } else {
            restoreSuperState(state);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // The superclass state is stored under its own key so that restore can hand it back before
        // reading the pair.
        bundle.putParcelable(STATE_SUPER_CLASS, super.onSaveInstanceState());
        bundle.putParcelable(STATE_REQUISITE_DATA, keyValuePair);
        return bundle;
    }
}
