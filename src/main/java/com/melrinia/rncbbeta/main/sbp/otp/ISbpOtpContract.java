/*
 * Contract between the SBP code screen and its presenter: the presenter pushes the countdown,
 * button state, results and errors to View. View forwards the entered code and user actions to
 * Presenter.
 */
package com.melrinia.rncbbeta.main.sbp.otp;

import android.text.SpannableString;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.sbp.SbpRequestContent;

import io.reactivex.Observable;

public interface ISbpOtpContract {

    interface View extends IBaseMvpProgressView {
        void updateEnablingButton(boolean isEnabled);

        void redirectSmsCode();

        void initSmsCode(String smsCode);

        void updateTime(String time, int expirationTime);

        void updateRequestSmsButton(boolean enabled, SpannableString message);

        void showSuccessScreen(SbpRequestContent sbpRequestContent);

        /**
         * In SbpOtpPresenter, isOtp is true only for locked or expired SMS token errors.
         */
        void showSbpError(String message, boolean isOtp);

        void initView(SbpRequestContent sbpRequestContent, int expirationTime);
    }

    interface Presenter extends IBaseMvpPresenter<View> {
        void setValidationFields(Observable<Boolean> codeObservable);

        void redirectSmsCode();

        void initSmsCode(String text);

        void confirmCode(String text);
    }
}
