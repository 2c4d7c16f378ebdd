/*
 * Declares how the card-block confirmation screen and its presenter talk to each other. The
 * presenter receives the entered code, an SMS code and a stream of validation results. The view is
 * told to show the card number with a seconds value, enable buttons, update the resend countdown,
 * redirect the SMS code or open the success screen.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.confirm;

import android.text.SpannableString;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;

import io.reactivex.Observable;

public interface ICardBlockConfirmContract {
    interface View extends IBaseMvpProgressView {
        void initView(String cardNumber, int sec);

        void initSmsCode(String smsCode);

        void openSuccessScreen();

        void updateEnablingButton(boolean enabled);

        void updateTime(String time, int stringSmsRequestTimeout);

        void redirectSmsCode();

        void updateEnablingSmsButton(boolean enabled);

        void updateRequestSmsButton(boolean enabled, SpannableString time);
    }

    interface Presenter extends IBaseMvpPresenter<View> {
        void confirmClicked(String code);

        void setValidationFields(Observable<Boolean> validationObservable);

        void initSmsCode(String smsCode);

        void redirectSmsCode();
    }
}
