/*
 * A compound view that inflates a blocked-card layout into itself, shows a status string and
 * reports taps on the phone-number text to an optional listener. Each constructor funnels into
 * init, which inflates the layout with this view as parent and then binds the annotated fields, so
 * the setters work only once construction has finished binding. A tap travels from the binding's
 * click listener into onViewClicked, which forwards it to OnPhoneClickListener when one has been
 * set.
 */
package com.melrinia.rncbbeta.main.myproduct.card.detail.block;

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

public class CardBlockedView extends RelativeLayout {

    @BindView(R.id.tv_card_blocked_status)
    TextView tvCardBlockedStatus;
    @BindView(R.id.tv_card_blocked_text)
    TextView tvCardBlockedText;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;

    /**
     * Null until setOnPhoneClickListener is called; a tap before then is dropped without effect.
     */
    private OnPhoneClickListener onPhoneClickListener;

    public CardBlockedView(Context context) {
        super(context);
        init(context);
    }

    public CardBlockedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CardBlockedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches the layout's views as children, so the binding
        // below finds them under this view.
        View view = inflater.inflate(R.layout.view_card_blocked, this);
        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.tv_phone_number)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_phone_number:
                if (onPhoneClickListener != null) {
                    onPhoneClickListener.onPhoneClick();
                }
                break;
        }
    }

    /**
     * Writes straight into the bound text view; after the bindings are cleared the field is null
     * and this call fails.
     */
    public void setCardBlockedStatus(String cardBlockedStatus) {
        tvCardBlockedStatus.setText(cardBlockedStatus);
    }

    public void setOnPhoneClickListener(OnPhoneClickListener onPhoneClickListener) {
        this.onPhoneClickListener = onPhoneClickListener;
    }

    /**
     * Callback for taps on the phone-number text; its one method takes no arguments.
     */
    public interface OnPhoneClickListener {
        void onPhoneClick();
    }
}
