/*
 * A compound view for a card offer, made of an icon image (a Fresco SimpleDraweeView) and a hide
 * control, whose taps go to an optional OnCardOfferClickListener. The constructors run init, which
 * inflates the offer layout into this view and binds the icon field. onViewClicked tells the two
 * sources apart by view id and calls onCardOfferClick for the icon or onCardOfferHideClick for the
 * hide view.
 */
package com.melrinia.rncbbeta.main.myproduct.card.detail.block;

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

public class CardOfferView extends RelativeLayout {

    @BindView(R.id.sdv_offer_icon)
    SimpleDraweeView sdvOfferIcon;
    /**
     * Null until setOnCardOfferClickListener is called; taps before that are ignored.
     */
    private OnCardOfferClickListener onCardOfferClickListener;

    public CardOfferView(Context context) {
        super(context);
        init(context);
    }

    public CardOfferView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CardOfferView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Root is this view, so the icon and hide view become children that the binding can find.
        View view = inflater.inflate(R.layout.view_card_offer, this);
        ButterKnife.bind(this, view);
    }

    /**
     * The hide view has no field, only this click binding, so taps are its only route into this
     * class.
     */
    @OnClick({R.id.tv_hide_offer, R.id.sdv_offer_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sdv_offer_icon:
                if (onCardOfferClickListener != null) {
                    onCardOfferClickListener.onCardOfferClick();
                }
                break;
            case R.id.tv_hide_offer:
                if (onCardOfferClickListener != null) {
                    onCardOfferClickListener.onCardOfferHideClick();
                }
                break;
        }
    }

    public void setOnCardOfferClickListener(OnCardOfferClickListener onCardOfferClickListener) {
        this.onCardOfferClickListener = onCardOfferClickListener;
    }

    /**
     * Separates a tap on the icon from a tap on the hide view; neither method receives the view.
     */
    public interface OnCardOfferClickListener {
        void onCardOfferClick();

        void onCardOfferHideClick();
    }
}
