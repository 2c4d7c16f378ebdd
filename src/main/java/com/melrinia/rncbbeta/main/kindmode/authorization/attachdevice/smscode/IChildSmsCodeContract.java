/*
 * Defines what the child SMS code screen and its presenter expect of each other. The view shows
 * the code field, the target phones, a countdown and the button states, and it opens the next
 * screen. The presenter confirms the entered code, asks for a new one and passes field validation
 * to the view.
 */
package com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.smscode;

import android.text.SpannableString;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface IChildSmsCodeContract {
    interface View extends IBaseMvpProgressView {

        void initSmsCode(String smsCode);

        void initView(String phones, int expiresIn);

        void updateTime(String time, int rawTime);

        void updateEnablingButton(boolean enabling);

        void updateEnablingSmsButton(boolean enabling);

        void openChooseChildScreen(ArrayList<Card> childCards);

        /**
         * The text is null while the countdown runs. Once it ends, the text is a tappable,
         * underlined resend label.
         */
        void updateRequestSmsButton(boolean enabling, SpannableString text);

        void smsTokenExpired();

        void lockedSmsToken();

        void redirectSmsCode();

        void openRegisterScreen(Card card);

        void openEmptyChildCardScreen();

        void openSetPin();
    }

    interface Presenter extends IBaseMvpPresenter<IChildSmsCodeContract.View> {

        void setValidationFields(Observable<Boolean> observable);

        void confirmCode(String smsCode);

        void initSmsCode(String smsCode);

        void redirectSmsCode();
    }
}
