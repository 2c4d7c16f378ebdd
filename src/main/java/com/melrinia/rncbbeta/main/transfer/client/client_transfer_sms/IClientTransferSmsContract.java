/*
 * Declares the view and presenter sides of the client-transfer SMS confirmation screen. The
 * presenter receives the entered code, the code-field validation stream and request-code taps. It
 * calls back into the view to show the transfer, the countdown, the button states and the outcome
 * of confirmation.
 */
package com.melrinia.rncbbeta.main.transfer.client.client_transfer_sms;

import android.text.SpannableString;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.rest.response.SaveClientTransferDocumentResponse;

import io.reactivex.Observable;

public interface IClientTransferSmsContract {

    interface View extends IBaseMvpProgressView {
        void initView(SaveClientTransferDocumentResponse response, String mobilePhone);

        /**
         * The presenter passes the same seconds-left value as both remTime and progress.
         */
        void updateTime(long remTime, int progress);

        void customErrorLoading(String message);

        void initSmsCode(String smsCode);

        void confirmationSuccess();

        void updateRequestSmsButton(boolean enabled, SpannableString textButton);

        void updateEnablingButton(boolean enabled);

        void redirectSmsCode();

        void updateEnablingSmsButton(boolean enabled);

        void smsTokenExpired();

        void lockedSmsToken();
    }

    interface Presenter extends IBaseMvpPresenter<View> {
        void initSmsCode(String smsCode);

        void setValidationFields(Observable<Boolean> codeObservable);

        void confirmCode(String smsCode);

        void redirectSmsCode();
    }
}
