/*
 * Defines the two sides of the SMS-code confirmation screen. The presenter takes typed or received
 * codes, resend requests and a validity stream. It drives the view through countdown,
 * button-state, code-fill and success callbacks.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.connectmiraccept.confirm;

import android.text.SpannableString;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;

import io.reactivex.Observable;

public interface IConfirmConnectMirAcceptContract {

    interface View extends IBaseMvpProgressView {
        void initView(String phone, int timeout);
        void updateTime(String time, int progress);
        /**
         * textLink is used only when enabled is true; the presenter passes null when it hides the
         * link.
         */
        void updateRequestSmsButton(boolean enabled, SpannableString textLink);
        void updateEnablingButton(boolean enabled);
        void updateEnablingSmsButton(boolean enabled);
        void confirmationSuccess();
        void redirectSmsCode();
        void initSmsCode(String smsCode);
        void successSms();
    }

    interface Presenter extends IBaseMvpPresenter<View> {
        void confirmCode(String code);
        void redirectSmsCode();
        void setValidationFields(Observable<Boolean> observableCode);
        void initSmsCode(String smsCode);
    }

}
