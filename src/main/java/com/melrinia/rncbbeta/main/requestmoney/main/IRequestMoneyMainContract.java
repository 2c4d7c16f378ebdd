package com.melrinia.rncbbeta.main.requestmoney.main;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;

/**
 * Contract for the money-request hub: incoming and outgoing lists and a new request.
 */
public interface IRequestMoneyMainContract {
    interface View extends IBaseMvpProgressView {
        void showRequestMoneyListScreen(boolean isInputRequest);

        void showAddRequestMoneyScreen();
    }

    interface Presenter extends IBaseMvpPresenter<View> {
        void onListClick(boolean isInputRequest);

        void onAddClick();
    }
}
