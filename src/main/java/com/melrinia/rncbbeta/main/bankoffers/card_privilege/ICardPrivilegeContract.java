/*
 * Declares both sides of the card-privilege screen: a view that opens a web address, and a
 * presenter that tells it to.
 */
package com.melrinia.rncbbeta.main.bankoffers.card_privilege;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;

public interface ICardPrivilegeContract {

    interface View extends IBaseMvpProgressView {

        void showCardPrivilegeWeb(String url);
    }

    interface Presenter extends IBaseMvpPresenter<View> {

        void openCardPrivilegeScreen();
    }
}
