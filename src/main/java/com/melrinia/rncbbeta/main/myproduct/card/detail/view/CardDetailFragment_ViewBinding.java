/*
 * Butter Knife binding that fills the card detail fragment's view fields from an inflated layout
 * and later clears them. The constructor looks up nine views by resource id in the source view,
 * checks each against its field's type and stores it in the fragment. unbind nulls the same nine
 * fields, so the fragment stops holding the views. Each binding must be constructed before unbind
 * is called, and unbind may run only once.
 */
package com.melrinia.rncbbeta.main.myproduct.card.detail.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.main.myproduct.card.detail.block.CardBlockedView;
import com.melrinia.rncbbeta.main.myproduct.card.detail.block.CardDebtView;
import com.melrinia.rncbbeta.main.myproduct.card.detail.block.CardFunctionView;
import com.melrinia.rncbbeta.main.myproduct.card.detail.block.CardOfferView;
import com.melrinia.rncbbeta.main.myproduct.card.detail.block.ExtractCardView;
import com.melrinia.rncbbeta.main.myproduct.card.detail.block.KindCardBindingView;
import com.melrinia.rncbbeta.view.pagescrollview.PageScrollView;
import com.melrinia.rncbbeta.view.pagescrollview.circleindicator.CircleIndicator;

public class CardDetailFragment_ViewBinding implements Unbinder {
    private CardDetailFragment target;

    @UiThread
    public CardDetailFragment_ViewBinding(CardDetailFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the layout lacks the id or the view has another type.
        // The quoted field name appears in that error message.
        target.llProductDetailHeader = Utils.findRequiredViewAsType(source, R.id.ll_product_detail_header, "field 'llProductDetailHeader'", LinearLayout.class);
        target.psvCard = Utils.findRequiredViewAsType(source, R.id.psv_card, "field 'psvCard'", PageScrollView.class);
        target.ciCard = Utils.findRequiredViewAsType(source, R.id.ci_card, "field 'ciCard'", CircleIndicator.class);
        target.vCardFunctionView = Utils.findRequiredViewAsType(source, R.id.v_card_function_view, "field 'vCardFunctionView'", CardFunctionView.class);
        target.vCardBlockedView = Utils.findRequiredViewAsType(source, R.id.v_card_blocked_view, "field 'vCardBlockedView'", CardBlockedView.class);
        target.vCardOfferView = Utils.findRequiredViewAsType(source, R.id.v_card_offer_view, "field 'vCardOfferView'", CardOfferView.class);
        target.vKindCardBindingView = Utils.findRequiredViewAsType(source, R.id.v_kind_card_binding_view, "field 'vKindCardBindingView'", KindCardBindingView.class);
        target.vExtractCardView = Utils.findRequiredViewAsType(source, R.id.v_extract_card_view, "field 'vExtractCardView'", ExtractCardView.class);
        target.mCardDebtView = Utils.findRequiredViewAsType(source, R.id.v_card_debt_view, "field 'mCardDebtView'", CardDebtView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CardDetailFragment target = this.target;
        // A second unbind finds the target already null and throws, so each binding must be
        // unbound exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its own reference to the fragment before it clears the fragment's
        // fields.
        this.target = null;

        target.llProductDetailHeader = null;
        target.psvCard = null;
        target.ciCard = null;
        target.vCardFunctionView = null;
        target.vCardBlockedView = null;
        target.vCardOfferView = null;
        target.vKindCardBindingView = null;
        target.vExtractCardView = null;
        target.mCardDebtView = null;
    }
}
