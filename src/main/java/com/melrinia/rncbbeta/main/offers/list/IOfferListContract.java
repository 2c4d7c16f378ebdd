package com.melrinia.rncbbeta.main.offers.list;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.offers.Offer;

import java.util.ArrayList;

/**
 * Contract between the product offer list screen and its presenter.
 */
public interface IOfferListContract {
    interface View extends IBaseMvpProgressView {
        void setOfferData(ArrayList<Offer> offerList);

        /**
         * Opens the page of the offer picked in the list.
         */
        void openOfferDetailScreen(long id);

        /**
         * Opens the page of the offer the screen was started for and closes the screen.
         */
        void showOfferDetailScreen(long id);

        void showLogoutDialog();
    }

    interface Presenter extends IBaseMvpPresenter<View> {
        void loadOffers();

        /**
         * Takes a list position; the presenter maps it to the offer before calling the view.
         */
        void showOfferDetailScreen(int position);

        void sendLoadedOfferItemAction(int position);
    }
}
