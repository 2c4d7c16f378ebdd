/*
 * MVP contract for the KIB code entry screen. The presenter receives the entered code through
 * openSmsCodeScreen and drives the view through button enabling, error text and navigation to the
 * SMS code screen with the login response.
 */
package com.melrinia.rncbbeta.main.authorization.attachdevice.kib;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.rest.response.LoginResponse;

public interface IKibCodeContract {
    interface View extends IBaseMvpProgressView {

        void updateEnablingButton(boolean enable);

        void setErrorText(String message);

        void showSmsCodeScreen(LoginResponse response);

        void clearError();
    }

    interface Presenter extends IBaseMvpPresenter<View> {

        void openSmsCodeScreen(String kibCode);
    }
}
