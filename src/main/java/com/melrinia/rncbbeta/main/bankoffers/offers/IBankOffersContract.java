/*
 * The MVP contract for the bank offers screen. The presenter loads offers and receives taps on
 * single offers. The view shows progress, renders the loaded data object and opens the screen, app
 * or link each offer leads to.
 */
package com.melrinia.rncbbeta.main.bankoffers.offers;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.bankoffer.BankOfferDataObject;
import com.melrinia.rncbbeta.dataclasses.bankoffer.BankOfferNew;

public interface IBankOffersContract {

    interface Presenter extends IBaseMvpPresenter<View> {
        /**
         * Asks the presenter to load the offers; the result reaches the view through initView.
         */
        void getOffers();
        /**
         * Receives the tapped offer, which can be null when the adapter has no matching entry.
         */
        void offerClicked(BankOfferNew bankOfferNew);
    }

    interface View extends IBaseMvpProgressView {
        void initView(BankOfferDataObject mBankOfferDataObject);
        void openDebitScreen();
        void openCardScreen();
        void openCardPrivilegeScreen();
        void openOpenAccountBankOfferScreen();
        void openInsuranceScreen();
        void openLegalSupportScreen();
        void openRncbCoinApp();
        void openVashBonusApp();
        /**
         * The partner identifier selects which privileges are shown.
         */
        void openPrivilegesScreen(String partnerId);
        void openDearPeopleScreen(String link);
        void openTaxRecoupmentScreen();
        void openOfferListScreen();
        void openTourBonusScreen();
        void openMirPay();
        void openAzbukaScreen();

        /**
         * Opens an arbitrary link in an in-app web screen.
         */
        void openWebScreen(String link);
    }
}
