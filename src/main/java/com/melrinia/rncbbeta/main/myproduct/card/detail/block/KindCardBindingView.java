/*
 * Custom RelativeLayout that inflates its own layout into itself and forwards a tap on the
 * container to a single optional listener. Each of the three constructors runs init, which
 * inflates the layout and then binds the click handler, so the listener can be set at any time and
 * is read only when a click arrives. Taps made before a listener is set are dropped.
 */
package com.melrinia.rncbbeta.main.myproduct.card.detail.block;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;

public class KindCardBindingView extends RelativeLayout {
    private OnKindCardBindingListener onKindCardBindingListener;

    /**
     * Only the container id reaches this method, and the null check makes a tap with no listener
     * do nothing.
     */
    @OnClick(R.id.ll_kind_card_binding_container)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_kind_card_binding_container:
                if (onKindCardBindingListener != null) onKindCardBindingListener.onKindCardBindingClick();
                break;
        }
    }

    /**
     * Replaces any earlier listener; passing null turns click forwarding off.
     */
    public void setOnCardOfferClickListener(OnKindCardBindingListener onKindCardBindingListener) {
        this.onKindCardBindingListener = onKindCardBindingListener;
    }

    public interface OnKindCardBindingListener {
        void onKindCardBindingClick();
    }

    public KindCardBindingView(Context context) {
        super(context);
        init(context);
    }

    public KindCardBindingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public KindCardBindingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_kind_card_binding, this);
        ButterKnife.bind(this, view);
    }
}
