/*
 * Declares the contract between the SMS confirmation screen for a ruble transfer and its
 * presenter. The presenter sends the view the document, the masked phone, button states, countdown
 * values and outcomes. The view forwards entered codes, resend clicks and a stream of
 * code-validity flags.
 */
package com.melrinia.rncbbeta.main.transfer.ruble.transfersms;

import android.text.SpannableString;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.rest.response.SaveRurTransferDocumentResponse;

import io.reactivex.Observable;

public interface IRurTransferSmsContact {

    interface View extends IBaseMvpProgressView {

        void initView(SaveRurTransferDocumentResponse saveRurTransferDocumentResponse, String phone);

        void updateEnablingButton(boolean enabledButton);

        void updateRequestSmsButton(boolean enabledButton, SpannableString spannableString);

        /**
         * updateTime receives the seconds left twice, once as a long and once as an int.
         */
        void updateTime(long updateTime, int timerValue);

        void updateEnablingSmsButton(boolean enablingSmsButton);

        void redirectSmsCode();

        void confirmationSuccess(SaveRurTransferDocumentResponse saveRurTransferDocumentResponse, boolean isCharge);

        void initSmsCode(String smsCode);

        void lockedSmsToken();

        void smsTokenExpired();

    }

    interface Presenter extends IBaseMvpPresenter<View> {

        void confirmCode(String code);

        void initSmsCode(String smsCode);

        void redirectSmsCode();

        void setValidationFields(Observable<Boolean> codeObservable);
    }
}
