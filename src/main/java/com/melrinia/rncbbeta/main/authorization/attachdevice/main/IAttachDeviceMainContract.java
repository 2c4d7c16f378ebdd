package com.melrinia.rncbbeta.main.authorization.attachdevice.main;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.rest.response.LoginResponse;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * Contract for the attach-device screen, which logs in to attach the device, checks the login and
 * password before a PIN change, or signs in with the demo account.
 */
public interface IAttachDeviceMainContract {

    interface View extends IBaseMvpProgressView {
        void initView(boolean isChangePin);

        void setUserPermissions(ArrayList<String> userPermissions);

        void attachDeviceSuccess(LoginResponse loginResponse);

        void demoAttachDeviceSuccess();

        void openChangePinScreen(boolean isChangePin);

        void updateEnablingButton(boolean isEnable);
    }

    interface Presenter extends IBaseMvpPresenter<View> {
        void onViewResumed();

        void login(String login, String password);

        /**
         * Signs in with the given login and password straight away (the demo account).
         */
        void getAccessToken(String login, String password);

        boolean isChangePin();

        /**
         * Expects exactly two observables, login validity first and password validity second.
         */
        void setValidationFields(Observable<Boolean>... observables);
    }
}
