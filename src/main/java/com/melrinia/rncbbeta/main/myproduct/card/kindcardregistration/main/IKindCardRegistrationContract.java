/*
 * Defines the MVP pair for kind-card registration. The presenter receives the chosen phone
 * operator, a Boolean stream that enables the save button, and register or skip actions. The view
 * shows the operator picker, the chosen operator, the success screen and a logout dialog.
 */
package com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.main;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.kindcard.PhoneOperator;

import io.reactivex.Observable;

public interface IKindCardRegistrationContract {

    interface View extends IBaseMvpProgressView {

        void initView(boolean isFromChooseChild);

        void updateSaveButton(Boolean isVisible);

        void showSelectPhoneOperatorScreen();

        void showPhoneOperator(PhoneOperator operator);

        void showRegisterSuccessScreen(boolean isFromChooseChild);

        void showLogoutDialog();
    }

    interface Presenter extends IBaseMvpPresenter<View> {

        void setPhoneOperator(PhoneOperator operator);

        /**
         * Each Boolean emitted by the stream is passed to the view's updateSaveButton.
         */
        void setEnableSaveButton(Observable<Boolean> phoneObservable);

        void openSelectPhoneOperatorScreen();

        void registerKindCard(String phoneNumber);

        void skipRegister();
    }
}
