/*
 * Shows a blocked-account notice, inflated from a layout into this RelativeLayout, and passes taps
 * on the phone-number text to an optional listener. Each constructor runs init, which inflates the
 * layout with this view as parent and then binds the annotated fields, so the fields are usable
 * once construction returns. The host sets the status text through setAccountBlockedStatus and
 * registers a listener to react to the phone tap.
 */
package com.melrinia.rncbbeta.main.myproduct.account.detail.block;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;

public class AccountBlockedView extends RelativeLayout {

    @BindView(R.id.tv_card_blocked_status)
    TextView tvCardBlockedStatus;
    @BindView(R.id.tv_card_blocked_text)
    TextView tvCardBlockedText;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;

    /**
     * Optional; while it is null, a phone tap does nothing.
     */
    private OnPhoneClickListener onPhoneClickListener;

    public AccountBlockedView(Context context) {
        super(context);
        init(context);
    }

    public AccountBlockedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AccountBlockedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as root attaches the inflated children to this view. Binding must follow
        // inflation because the bound ids only exist in the tree afterwards.
        View view = inflater.inflate(R.layout.view_account_blocked, this);
        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.tv_phone_number)
    public void onViewClicked(View view) {
        // There is one case, matching the only id wired to this handler; without a break the
        // switch simply ends.
        switch (view.getId()) {
            case R.id.tv_phone_number:
                if (onPhoneClickListener != null) onPhoneClickListener.onPhoneClick();
        }
    }

    /**
     * Works only while the bindings are in place, because unbind sets tvCardBlockedStatus back to
     * null.
     */
    public void setAccountBlockedStatus(String blockedStatus) {
        tvCardBlockedStatus.setText(blockedStatus);
    }

    public void setOnPhoneClickListener(OnPhoneClickListener onPhoneClickListener) {
        this.onPhoneClickListener = onPhoneClickListener;
    }

    public interface OnPhoneClickListener {
        void onPhoneClick();
    }
}
