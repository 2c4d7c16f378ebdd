/*
 * Contract for the open-account offer: the presenter handles the button click and the view opens a
 * web page.
 */
package com.melrinia.rncbbeta.main.bankoffers.open_account_bank_offer;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;

/**
 * Контракт для "Открыть счёт": счёт открывается на сайте банка.
 */
public interface IOpenAccountBankOfferContract {

    interface Presenter extends IBaseMvpPresenter<IOpenAccountBankOfferContract.View> {

        void openAccountClick();
    }

    interface View extends IBaseMvpProgressView {

        /**
         * The URL is opened outside the app's own screens.
         */
        void openWebPage(String url);
    }
}
