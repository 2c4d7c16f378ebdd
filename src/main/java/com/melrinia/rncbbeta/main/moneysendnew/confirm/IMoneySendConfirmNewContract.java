/*
 * Defines the two sides of the SMS confirmation screen for a money transfer. The presenter
 * receives the code validity stream, entered or supplied codes and resend requests. The view
 * receives the masked phone, the countdown, button states, success with the card-save choice, and
 * the locked or expired token outcomes.
 */
package com.melrinia.rncbbeta.main.moneysendnew.confirm;

import android.text.SpannableString;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.moneysendnew.SaveCardObject;

import io.reactivex.Observable;

public interface IMoneySendConfirmNewContract {

    interface View extends IBaseMvpProgressView {

        void initView(String phoneNumber, int timerValue);

        void initSmsCode(String smsCode);

        /**
         * As the presenter calls it, time and numberOfRepeatedRequests both carry the seconds
         * left, one as text and one as a number.
         */
        void updateTime(String time, int numberOfRepeatedRequests);

        void confirmationSuccess(SaveCardObject saveCardObject, boolean isSaveSender);

        void redirectSmsCode();

        void updateRequestSmsButton(boolean enable, SpannableString text);

        void updateEnablingSmsButton(boolean isBlock);

        void updateEnablingButton(boolean isValidCode);

        void lockedSmsToken();

        void smsTokenExpired();

    }

    interface Presenter extends IBaseMvpPresenter<View> {

        void setValidationFields(Observable<Boolean> codeObservable);

        void confirmCode(String smsCode);

        void initSmsCode(String smsCode);

        void redirectSmsCode();

    }

}
