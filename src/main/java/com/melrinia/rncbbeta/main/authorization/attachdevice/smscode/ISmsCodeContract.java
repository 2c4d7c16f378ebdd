/*
 * Defines the contract between the SMS-code confirmation screen and its presenter. The presenter
 * drives the view through View's callbacks: it fills in the phone list, ticks the countdown,
 * toggles the confirm and resend buttons, and reports success, lockout or expiry. The view sends
 * code entry, confirmation and resend requests through Presenter.
 */
package com.melrinia.rncbbeta.main.authorization.attachdevice.smscode;

import android.text.SpannableString;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;

import io.reactivex.Observable;

public interface ISmsCodeContract {
    interface View extends IBaseMvpProgressView {
        void initView(String phones);

        void updateTime(long timer, int progress);

        void updateEnablingButton(boolean enabled);

        void updateEnablingSmsButton(boolean enabled);

        /**
         * The spannable text is either the countdown label while the button is off or the
         * touchable resend link once it is on.
         */
        void updateRequestSmsButton(boolean enabled, SpannableString spannableString);

        void initSmsCode(String code);

        void confirmationSuccess();

        void redirectSmsCode();

        void lockedSmsToken();

        void smsTokenExpired();

        void setMaxTimer(int maxTimer);
    }

    interface Presenter extends IBaseMvpPresenter<ISmsCodeContract.View> {
        void setValidationFields(Observable<Boolean> codeObservable);

        void confirmCode(String phone);

        void initSmsCode(String phone);

        void redirectSmsCode();
    }
}
