/*
 * Declares the two sides of the virtual card opening screen: the presenter's openCard starts the
 * request, and the view answers with showSuccess or showLogoutDialog.
 */
package com.melrinia.rncbbeta.main.bankoffers.virtualcardopen;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;

public interface IOpenVirtualCardContract {
    interface View extends IBaseMvpProgressView {
        void showLogoutDialog();
        void showSuccess();


    }

    interface Presenter extends IBaseMvpPresenter<IOpenVirtualCardContract.View> {
        void openCard();
    }

}
