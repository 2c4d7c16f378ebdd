/*
 * Defines the two sides of the SMS-code password reset screen. The presenter receives the entered
 * code, the validity stream and requests for a new code. The view is told to enable buttons, show
 * the token and countdown, and react to expired or locked tokens.
 */
package com.melrinia.rncbbeta.main.settings.passreset.smspassreset;

import android.text.SpannableString;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;

import io.reactivex.Observable;

public interface IPassResetContract {

    interface View extends IBaseMvpProgressView {

        void initView(String token, int time);

        void initSmsCode(String smsCode);

        void updateEnablingButton(boolean enable);

        void updateEnablingSmsButton(boolean enable);

        void redirectSmsCode();

        void smsTokenExpired();

        void lockedSmsToken();

        /**
         * A false status with null text hides the request link during the countdown; true with the
         * built text brings back the clickable link.
         */
        void updateRequestSmsButton(boolean status, SpannableString spannableString);

        void updateTime(String time, int visibleCircle);

        void confirmationSuccess();

    }

    interface Presenter extends IBaseMvpPresenter<View> {

        void confirmCode(String smsCode);

        void setValidationFields(Observable<Boolean> confirmCodeObservable);

        void redirectSmsCode();

        void initSmsCode(String smsCode);
    }
}
