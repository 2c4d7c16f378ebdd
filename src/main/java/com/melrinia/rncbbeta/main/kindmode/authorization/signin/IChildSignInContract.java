package com.melrinia.rncbbeta.main.kindmode.authorization.signin;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;

/**
 * Contract between the child sign-in screen and its presenter: PIN entry, fingerprint sign-in,
 * change of user and the way into child mode.
 */
public interface IChildSignInContract {
    interface View extends IBaseMvpProgressView {

        void pinError();

        void initPin(String pin);

        void clearPinCodeView();

        void showAttemptErrorDialog();

        void initView(boolean fingerPrintEnable);

        void signInKindModeSuccess();

        void signInSuccess();

        void showEngineeringWorkDialog();

        void openEmptyChildCardScreen();

        void unbind();

        void unBlockPinView();
    }

    interface Presenter extends IBaseMvpPresenter<View> {

        /**
         * Name kept as the presenter declares it; called when a sign-in attempt fails.
         */
        void failedSingIn();

        void signIn(String pinCode);

        void fingerPrintDetectSuccess();

        void removeEventList();

        void loadData();
    }
}
