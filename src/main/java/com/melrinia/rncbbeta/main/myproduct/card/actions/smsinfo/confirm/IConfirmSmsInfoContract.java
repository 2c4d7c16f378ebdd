/*
 * Defines the contract between the SMS confirmation screen and its presenter. The View receives
 * countdown, code-field, button-state and result updates. The Presenter takes the typed or
 * received code, a validity stream that controls the confirm button, and requests to resend the
 * code.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.smsinfo.confirm;

import android.text.SpannableString;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;

import io.reactivex.Observable;

public interface IConfirmSmsInfoContract {
    interface View extends IBaseMvpProgressView {
        void successSms();
        /**
         * When visibility is false the presenter passes null for smsCodeText, so implementations
         * should read the text only when visibility is true.
         */
        void updateRequestSmsButton(boolean visibility, SpannableString smsCodeText);
        void updateTime(String time, int progress);
        void initSmsCode(String smsCode);
        void initView(String phoneNumber, int sec);
        void updateEnablingSmsButton(boolean enabling);
        void updateEnablingButton(boolean enabling);
        void redirectSmsCode();

        void confirmationSuccess();
    }

    interface Presenter extends IBaseMvpPresenter<IConfirmSmsInfoContract.View> {
        void confirmCode(String code);
        void initSmsCode(String code);
        void setValidationFields(Observable<Boolean> observable);
        void redirectSmsCode();
    }
}
