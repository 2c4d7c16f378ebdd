/*
 * Shows an offer image and a hide control, and reports taps on either one to a single optional
 * listener that has a separate method for each. Construction inflates the layout into this view
 * and binds it. Only the image is kept as a field; the hide control is reached just through its
 * click.
 */
package com.melrinia.rncbbeta.main.myproduct.account.detail.block;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class AccountOfferView extends RelativeLayout {

    @BindView(R.id.sdv_offer_icon)
    SimpleDraweeView sdvOfferIcon;

    /**
     * Optional; while it is null, both taps are ignored.
     */
    private OnAccountOfferClickListener onAccountOfferClickListener;

    public AccountOfferView(Context context) {
        super(context);
        init(context);
    }

    public AccountOfferView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AccountOfferView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_account_offer, this);
        ButterKnife.bind(this, view);
    }

    @OnClick({R.id.sdv_offer_icon, R.id.tv_hide_offer})
    public void onViewClicked(View view) {
        // The id picks the method: image taps go to onAccountOfferClick and hide taps go to
        // onAccountOfferHideClick. The breaks keep the first case from falling into the second.
        switch (view.getId()) {
            case R.id.sdv_offer_icon:
                if (onAccountOfferClickListener != null) onAccountOfferClickListener.onAccountOfferClick();
                break;
            case R.id.tv_hide_offer:
                if (onAccountOfferClickListener != null) onAccountOfferClickListener.onAccountOfferHideClick();
                break;
        }
    }

    public void setOnAccountOfferClickListener(OnAccountOfferClickListener onAccountOfferClickListener) {
        this.onAccountOfferClickListener = onAccountOfferClickListener;
    }

    /**
     * The view itself hides nothing on a hide tap, so any hiding is up to the implementer.
     */
    public interface OnAccountOfferClickListener {
        void onAccountOfferClick();
        void onAccountOfferHideClick();
    }
}
