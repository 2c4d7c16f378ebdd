/*
 * Defines the view and presenter pair for this screen. The presenter sends either a device-attach
 * login or a credential check before a PIN change, and calls the view back to show progress,
 * toggle the continue button or open the next screen.
 */
package com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.main;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.rest.response.LoginResponse;

import io.reactivex.Observable;

public interface IAttachChildDeviceMainContract {

    interface View extends IBaseMvpProgressView {
        void initView(boolean isChangePin);

        void showForgetPasswordScreen();

        void openChangePinScreen(boolean isChangePin);

        void attachDeviceSuccess(LoginResponse loginResponse);

        void updateEnablingButton(boolean isEnabling);
    }

    interface Presenter extends IBaseMvpPresenter<View> {
        void onViewResumed();

        void login(String phone, String password);

        void forgetPassword();

        boolean isChangePin();

        /**
         * Expects the login field's stream first and the password field's stream second, which the
         * presenter combines into the continue button's enabled state.
         */
        void setValidationFields(Observable<Boolean>... observables);
    }

}
