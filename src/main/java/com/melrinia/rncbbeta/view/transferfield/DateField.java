/*
 * Form field that displays a date chosen elsewhere. Tapping the selection view only reports this
 * field's paramKey through OnDateChangeListener, and a date enters the field only through
 * setDate(). setDate keeps the Date, formats it as day.month.year and writes that text on the next
 * layout pass, while clearing empties the text at once. Validation and getParams look only at the
 * selection view's text, not at the stored Date. The Date, not the text, is what survives save and
 * restore, and restoring replays it through setDate.
 */
package com.melrinia.rncbbeta.view.transferfield;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.operation.Prop;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.view.BaseSelectionView;
import com.melrinia.rncbbeta.view.ErrorLabelContainer;

import java.util.Date;
import java.util.HashMap;

public class DateField extends BaseField {
    protected TextView titleView;
    protected BaseSelectionView selectionView;
    protected ErrorLabelContainer errorContainer;
    protected String title;
    protected String paramKey;
    /**
     * Last date given to setDate, or null after clearing. This is the value onSaveInstanceState
     * stores.
     */
    private Date date;
    private OnDateChangeListener onDateChangeListener;

    public DateField(Context context, String title, String paramKey) {
        super(context);
        init(context,title,paramKey);
    }

    private void init(Context context, String title, String paramKey) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_transfer_date_field, this);

        titleView = this.findViewById(R.id.tv_title);
        selectionView = this.findViewById(R.id.sv_transfer_date);
        errorContainer = this.findViewById(R.id.sc_transfer_date);

        this.title = title;
        this.paramKey = paramKey;
        if (this.title != null) {
            titleView.setText(title);
        }
        errorContainer.setDrawable(selectionView.etValue.getBackground());
        selectionView.setOnSelectionViewCallback(new BaseSelectionView.OnSelectionViewCallback() {
            @Override
            public void onSelectClicked() {
                if (onDateChangeListener != null)
                    onDateChangeListener.onDateCheckEvent(DateField.this.paramKey);
            }

            @Override
            public void onClearSelectClicked() {
                // Clearing goes through setDate(null), so the stored Date is dropped and the text
                // is emptied immediately.
                setDate(null);
            }

        });

        // Enables selection when the displayed text is empty and disables it otherwise. This check
        // runs once, during construction.
        initEnablingView();
    }

    private void initEnablingView() {
        if (!selectionView.etValue.getText().toString().isEmpty()) {
            selectionView.setSelectionEnabled(false);
        } else {
            selectionView.setSelectionEnabled(true);
        }
    }

    @Override
    public Prop getSaveInstanceStateProp() {
        // Always null, so callers collecting Props get nothing from this field. The date is kept
        // through onSaveInstanceState and onRestoreInstanceState instead.
        return null;
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public boolean isRequired() {
        // Never required. setRequired below ignores its argument, so this flag cannot change.
        return false;
    }

    @Override
    public void setRequired(boolean required) {
    }

    @Override
    public boolean getCheckValue(boolean checkRequired) {
        // checkRequired is ignored. The result is true exactly when the displayed text is
        // non-empty, and no error label is touched either way.
        return !selectionView.etValue.getText().toString().isEmpty();
    }

    @Override
    public String getValue() {
        return selectionView.etValue.getText().toString();
    }

    @Override
    public HashMap<String, String> getParams() {
        getCheckValue(true);
        // Returns a one-entry map of paramKey to the displayed text, or null when that text is
        // empty; an untouched field, for example, yields null.
        if (getCheckValue(true)) {
            HashMap<String, String> params = new HashMap<>();
            params.put(paramKey, selectionView.etValue.getText().toString());
            return params;
        } else {
            return null;
        }
    }

    @Override
    public void setError(String error) {
        if (error != null && !error.isEmpty()) {
            errorContainer.setError(error);
        } else {
            errorContainer.clearError();
        }
    }

    public DateField(Context context, @Nullable AttributeSet attrs, String title, String paramKey) {
        super(context, attrs);
        init(context,title,paramKey);
    }

    public DateField(Context context, @Nullable AttributeSet attrs, int defStyleAttr, String title, String paramKey) {
        super(context, attrs, defStyleAttr);
        init(context,title,paramKey);
    }

    /**
     * Bundle keys for the parent's saved state and for the Date, which is stored as a
     * Serializable.
     */
    private static String STATE_SUPER_CLASS = "DateField";
    private static String STATE_DATE_DATA = "DateData";

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // The parent's state is unwrapped from the bundle so LinearLayout restores exactly
            // what onSaveInstanceState wrapped.
            Parcelable superClass = bundle.getParcelable(STATE_SUPER_CLASS);
            super.onRestoreInstanceState(superClass);
            date = (Date) bundle.getSerializable(STATE_DATE_DATA);
            // Replaying through setDate rebuilds the formatted text from the Date; a null Date
            // gives an empty text.
            setDate(date);
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        Parcelable superClass = super.onSaveInstanceState();
        bundle.putParcelable(STATE_SUPER_CLASS, superClass);
        bundle.putSerializable(STATE_DATE_DATA, date);
        return bundle;
    }

    private void setValue(final String value) {
        if (value != null && !value.isEmpty()) {
            // The text is applied once, on the next global layout pass, and the listener removes
            // itself so later layouts do not reapply it. Until that pass setCustomText has not
            // been called, so getValue still reads the earlier text.
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    selectionView.setCustomText(value);
                }
            });
        } else {
            // Null or empty input clears the text at once, without waiting for layout.
            selectionView.setCustomText("");
        }
    }

    public void setDate(@Nullable Date date) {
        this.date = date;
        if (date != null) {
            // The pattern gives a two-digit day and month and a four-digit year, separated by
            // dots.
            setValue(DateTimeUtils.formatWithPattern(date, "dd.MM.yyyy"));
        } else {
            setValue(null);
        }
    }

    public void setOnDateChangeListener(OnDateChangeListener onDateChangeListener) {
        this.onDateChangeListener = onDateChangeListener;
    }

    public interface OnDateChangeListener {
        /**
         * Receives the paramKey of the field whose selection was tapped, so one listener can serve
         * several date fields.
         */
        public void onDateCheckEvent(String fieldParamKey);
    }
}
