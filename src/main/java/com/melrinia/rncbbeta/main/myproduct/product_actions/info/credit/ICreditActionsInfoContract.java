package com.melrinia.rncbbeta.main.myproduct.product_actions.info.credit;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.Credit;

/**
 * Contract between the credit info tab and its presenter; the view opens the credit's info
 * screen.
 */
public interface ICreditActionsInfoContract {
    interface View extends IBaseMvpProgressView {
        void showInfoScreen(Credit credit);
    }

    interface Presenter extends IBaseMvpPresenter<View> {
        void openInfoScreen();
    }
}
