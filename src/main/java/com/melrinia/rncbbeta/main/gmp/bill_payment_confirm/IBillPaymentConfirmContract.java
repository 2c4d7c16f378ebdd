/*
 * Defines the contract between the bill payment confirmation screen and its presenter. The view
 * shows the masked phone, the countdown, the request-SMS link, progress and the result. The
 * presenter receives code validation, the entered code, and resend and confirm actions.
 */
package com.melrinia.rncbbeta.main.gmp.bill_payment_confirm;

import android.text.SpannableString;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.charge.StateCharge;
import com.melrinia.rncbbeta.dataclasses.gmp.GmpSubscription;

import io.reactivex.Observable;

public interface IBillPaymentConfirmContract {

    interface View extends IBaseMvpProgressView {

        void initView(String phoneNumber, int time);

        void updateEnablingButton(boolean b);

        void smsTokenExpired();

        void lockedSmsToken();

        void initSmsCode(String smsCode);

        void updateRequestSmsButton(boolean visible, SpannableString stringText);

        void redirectSmsCode();

        /**
         * Receives the remaining seconds both as display text and as an int progress value.
         */
        void updateTime(String s, int progress);

        void confirmationSuccess(GmpSubscription gmpSubscription, StateCharge stateCharge);
    }

    interface Presenter extends IBaseMvpPresenter<View> {

        void setValidationFields(Observable<Boolean> codeObservable);

        void initSmsCode(String smsCode);

        void redirectSmsCode();

        void confirmCode(String smsCode);
    }
}
