package com.melrinia.rncbbeta.main.myproduct.product_actions.management.debit;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;

/**
 * Contract between the deposit management screen and its presenter; the fragment implements View
 * and forwards clicks to Presenter.
 */
public interface IDebitActionsManagementContract {

    //region -------------- View -----------------------------------------------
    interface View extends IBaseMvpProgressView {

        void back();
        void showCloseAccountScreen(Account account);
        void showRenameAccountScreen(BaseProduct baseProduct);
        void showInfoDialog(String message);
    }
    //endregion

    //region -------------- Presenter ------------------------------------------
    interface Presenter extends IBaseMvpPresenter<View> {

        void updateData();
        void openRenameAccountScreen();
        /**
         * Entry point for closing an account; the presenter decides whether to show the close
         * screen or an info dialog.
         */
        void checkBalance();
    }
    //endregion

}
