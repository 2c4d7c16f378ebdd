/*
 * Defines the MVP contract for the open-debit SMS confirmation screen. The view shows the
 * document, the countdown text, the resend link and the button states, and it reports the outcome.
 * The presenter takes a validation stream, confirms or stores an SMS code and requests a new SMS.
 */
package com.melrinia.rncbbeta.main.myproduct.opendebit.open_debit_sms;

import android.text.SpannableString;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.rest.response.SaveOpenDebitDocumentResponse;

import io.reactivex.Observable;

public interface IOpenDebitSmsContract {

    interface View extends IBaseMvpProgressView {

        void initView(boolean isOpenDebit, SaveOpenDebitDocumentResponse saveOpenDebitDocumentResponse);

        void updateEnablingButton(boolean isEnable);

        void updateTime(SpannableString timerText);

        void updateRequestSmsButton(boolean isEnabled, SpannableString text);

        /**
         * Toggles the SMS-related button. The presenter turns it off while a request runs and back
         * on when a request finishes.
         */
        void updateEnablingSmsButton(boolean b);

        void customErrorLoading(String string);

        void confirmationSuccess(boolean isOpenDebit);

        void initSmsCode(String smsCode);

        void smsTokenExpired();

        void lockedSmsToken();

        void redirectSmsCode();
    }

    interface Presenter extends IBaseMvpPresenter<View> {

        void setValidationFields(Observable<Boolean> observable);

        void confirmCode(String s);

        void initSmsCode(String smsCode);

        void redirectSmsCode();
    }
}
