/*
 * Connects the offers block's two sides: the presenter loads offers and tracks the shown one, and
 * the view draws them, reports position changes and opens the chosen offer's detail.
 */
package com.melrinia.rncbbeta.main.block.offers;

import com.melrinia.rncbbeta.base.block.IBaseMvpBlockPresenter;
import com.melrinia.rncbbeta.base.block.IBaseMvpBlockView;
import com.melrinia.rncbbeta.dataclasses.offers.Offer;
import com.melrinia.rncbbeta.main.block.offers.view.OffersBlockView;

import java.util.ArrayList;

public interface IOffersBlockContract {

    interface View extends IBaseMvpBlockView {

        /**
         * offerCount is the size of the full loaded list, while offerList may be a shorter copy
         * ending in a footer entry.
         */
        void setOfferData(int offerCount, ArrayList<Offer> offerList);

        void onChangeOfferItem();

        void openOfferDetailScreen(Offer offer);
    }

    interface Presenter extends IBaseMvpBlockPresenter<View> {

        void showOfferDetailScreen(int position);

        void updateOfferItem(int position);

        void onSaveInstanceState(OffersBlockView.SavedState blockStateValue);

        void onRestoreInstanceState(OffersBlockView.SavedState blockStateValue);
    }
}
