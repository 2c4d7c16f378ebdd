/*
 * Defines the contract between the SMS confirmation screen for an own-account transfer and its
 * presenter. The presenter pushes the code, timer, button state and outcome into View. The screen
 * gives Presenter the entered code, a stream of validation results and requests to resend the SMS.
 */
package com.melrinia.rncbbeta.main.transfer.own.account.transfersms;

import android.text.SpannableString;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.rest.response.SaveTransferDocumentResponse;

import io.reactivex.Observable;

public interface ITransferOwnAccountSmsContact {

    interface View extends IBaseMvpProgressView {
        void initSmsCode(String smsCode);

        void initView(SaveTransferDocumentResponse saveTransferDocumentResponse, String phone);

        void updateRequestSmsButton(boolean enabled, SpannableString text);

        void updateEnablingSmsButton(boolean enabled);

        void updateEnablingButton(boolean enabled);

        void customErrorLoading(String errorMessage);

        void confirmationSuccess();

        /**
         * The presenter passes the same seconds-left value to both arguments, once as a long and
         * once as an int.
         */
        void updateTime(long now, int fromSeconds);

        void redirectSmsCode();

        void smsTokenExpired();

        void lockedSmsToken();
    }

    interface Presenter extends IBaseMvpPresenter<View> {
        void setValidationFields(Observable<Boolean> obs);

        void confirmCode(String code);

        void redirectSmsCode();

        void initSmsCode(String smsCode);
    }
}
