/*
 * Defines the contract between the close-account confirmation screen and its presenter. The view
 * hands the presenter an observable of code validity and the entered code. The presenter answers
 * by toggling the confirm and resend buttons, updating the countdown and resend link, filling the
 * form from the close-account response, and reporting success, an expired or locked SMS token, or
 * a logout prompt.
 */
package com.melrinia.rncbbeta.main.myproduct.account.confirm_close;

import android.text.SpannableString;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.rest.response.SaveCloseAccountResponse;

import io.reactivex.Observable;

public interface IConfirmCloseAccountContract {

    interface Presenter extends IBaseMvpPresenter<View> {

        void setValidationFields(Observable<Boolean> codeObservable);

        void confirmCode(String code);

        void initSmsCode(String smsCode);

        void redirectSmsCode();
    }

    interface View extends IBaseMvpProgressView {

        void updateTime(SpannableString timerTxt);

        void updateRequestSmsButton(boolean enabled, SpannableString txt);

        void initSmsCode(String smsCode);

        void smsTokenExpired();

        void lockedSmsToken();

        void redirectSmsCode();

        void confirmationSuccess();

        void updateEnablingButton(boolean enabled);

        void updateEnablingSmsButton(boolean enabled);

        void initView(SaveCloseAccountResponse responseData, Account account);

        void showLogoutDialog();
    }
}
