package com.melrinia.rncbbeta.main.tour_bonus.confirm;

import android.text.SpannableString;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;

import io.reactivex.Observable;

/**
 * Контракт вью и presenter'a для экрана подтверждения регистрации в бонусной программе
 */
public interface ITourBonusConfirmContract {
    /**
     * Общие методы view для экрана подтверждения регистрации в бонусной программе
     */
    interface View extends IBaseMvpProgressView {
        /**
         * Receives the registration data to show; the presenter calls it only when that data is
         * present.
         */
        void initView(TurBonusConfirmBody turBonusConfirmBody);
        /**
         * Shown instead of initView when the presenter has no registration data.
         */
        void customErrorLoading(String message);
        void updateTime(SpannableString timerText);
        void updateEnablingButton(boolean isEnable);
        void lockedSmsToken();
        void smsTokenExpired();
        void initSmsCode(String smsCode);
        void confirmationSuccess();
        void updateEnablingSmsButton(boolean isEnable);
        /**
         * With false the text is the countdown; with true it is the tappable resend link.
         */
        void updateRequestSmsButton(boolean isEnable, SpannableString requestText);
        void finish();
        void redirectSmsCode();
    }

    /**
     * Общие методы презентера для экрана подтверждения регистрации в бонусной программе
     */
    interface Presenter extends IBaseMvpPresenter<View> {
        void initSmsCode(String smsCode);
        void redirectSmsCode();
        /**
         * The argument is the SMS code the user entered; it is sent as the pass field.
         */
        void confirmCode(String hashCode);
        /**
         * Each emitted value enables or disables the confirm button.
         */
        void setValidationFields(Observable<Boolean> codeObservable);
    }
}
