/*
 * Declares the MVP pair for the exchange screen: the view shows one Exchange rate, and the
 * presenter is told which list item was clicked.
 */
package com.melrinia.rncbbeta.main.exchange;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.exchange.Exchange;

public interface IExchangeContract {

    interface View extends IBaseMvpProgressView {

        void showExchangeRate(Exchange rate);
    }

    interface Presenter extends IBaseMvpPresenter<IExchangeContract.View> {

        /**
         * Receives the clicked item's position from the view.
         */
        void exchangeItemClicked(int position);
    }
}
