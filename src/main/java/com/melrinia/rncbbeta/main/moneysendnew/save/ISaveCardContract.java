/*
 * Defines the contract for the save-card screen: the view shows progress, reports success, offers
 * logout and toggles its save button, while the presenter saves the entered name and watches
 * whether the name is valid.
 */
package com.melrinia.rncbbeta.main.moneysendnew.save;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;

import io.reactivex.Observable;

public interface ISaveCardContract {

    interface View extends IBaseMvpProgressView {

        void moneySendSuccess();

        void showLogoutDialog();

        void updateSaveButton(boolean enable);
    }

    interface Presenter extends IBaseMvpPresenter<View> {

        void onSaveCard(String text);

        void setValidationFields(Observable<Boolean> nameObservable);
    }
}
