/*
 * Declares the SMS confirmation step of early credit repayment as a view and presenter pair. The
 * presenter takes the entered code and a stream of validation states, sends the confirm or resend
 * request, and drives the view's buttons, countdown text and its success, expiry, lock and resend
 * outcomes.
 */
package com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.sms;

import android.text.SpannableString;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.event.AnalyticEventInfo;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.CreditRepaymentCheckData;
import com.melrinia.rncbbeta.rest.response.SaveCreditRepaymentResponse;

import io.reactivex.Observable;

public interface ICreditRepaymentSmsContract {

  interface View extends IBaseMvpProgressView {

    void initSmsCode(String smsCode);

    void updateEnablingButton(boolean isEnabledNextButton);

    void confirmationSuccess(AnalyticEventInfo analyticEventInfo);

    void initView(SaveCreditRepaymentResponse paymentResponse,
        CreditRepaymentCheckData creditRepaymentCheckData);

    void smsTokenExpired();

    void lockedSmsToken();

    void redirectSmsCode();

    void updateTime(SpannableString time);

    void updateRequestSmsButton(boolean isEnabled, SpannableString text);

    void updateEnablingSmsButton(boolean enabled);

  }

  interface Presenter extends IBaseMvpPresenter<View> {

    /**
     * Each value the stream emits is meant to become the enabled state of the next button.
     */
    void setValidationFields(Observable<Boolean> validationObservable);

    void initSmsCode(String smsCode);

    void confirmCode(String smsCode);

    void redirectSmsCode();
  }
}
