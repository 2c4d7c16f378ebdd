/*
 * Defines the contract between the SMS-code screen of sign-up and its presenter. The presenter
 * pushes the session, code, timer text and button states to the View. The View reports the entered
 * code, the validity stream and resend requests back.
 */
package com.melrinia.rncbbeta.main.authorization.signup.smscode;

import android.text.SpannableString;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;

import io.reactivex.Observable;

public interface ISignUpSmsCodeContract {
    interface View extends IBaseMvpProgressView {
        void initView();

        void initSmsCode(String smsCode);

        void initSmsSession(String smsSession);

        void redirectSmsCode();

        void updateEnablingButton(boolean isEnabled);

        void updateEnablingSmsButton(boolean isEnabled);

        void confirmationSuccess();

        void lockedSmsToken();

        void smsTokenExpired();

        /**
         * The spannable carries either the countdown text with the button disabled, or clickable
         * resend text once the countdown ends.
         */
        void updateRequestSmsButton(boolean isEnabled, SpannableString spannableString);

        void updateTime(SpannableString string);
    }

    interface Presenter extends IBaseMvpPresenter<View> {
        void initSmsCode(String smsCode);

        /**
         * Each Boolean emitted by this stream enables or disables the confirm button.
         */
        void setValidationFields(Observable<Boolean> observable);

        void confirmCode(String smsCode);

        void redirectSmsCode();
    }
}
