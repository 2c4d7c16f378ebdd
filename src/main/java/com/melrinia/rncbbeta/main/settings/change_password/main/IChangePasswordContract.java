/*
 * Declares the view and presenter roles of the change-password screen. The presenter checks three
 * input fields, sends the request and drives the view's button state, progress dialog and success
 * callback.
 */
package com.melrinia.rncbbeta.main.settings.change_password.main;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;

import io.reactivex.Observable;

public interface IChangePasswordContract {
    interface View extends IBaseMvpProgressView {
        void initView();

        void updateEnablingButton(boolean isEnabled);

        void changePasswordSuccess();
    }

    interface Presenter extends IBaseMvpPresenter<View> {
        void changePassword(String oldPassword, String newPassword);

        /**
         * Callers pass the validity streams for the old, new and confirmation fields in that
         * order.
         */
        void setValidationFields(Observable<Boolean>... observables);
    }
}
