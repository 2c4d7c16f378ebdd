/*
 * Defines both sides of sign-up step 2: the view reports field validity, and the presenter sends
 * the login and password, after which the view opens the SMS code screen with two session strings.
 */
package com.melrinia.rncbbeta.main.authorization.signup.signupstep2;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;

import io.reactivex.Observable;

public interface ISignUpStep2Contract {

    interface View extends IBaseMvpProgressView {
        void initView();

        void updateEnablingButton(boolean enabled);

        void openSignUpSmsCodeScreen(String session, String smsCodeSession);
    }

    interface Presenter extends IBaseMvpPresenter<View> {

        void setValidationFields(Observable<Boolean>... fields);

        void sendLoginData(String login, String password);
    }
}
