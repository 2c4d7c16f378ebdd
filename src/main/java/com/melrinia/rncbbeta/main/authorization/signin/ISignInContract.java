/*
 * MVP contract for the sign-in screen. View lists what the presenter can make the screen do: PIN
 * errors, clearing and unblocking the PIN view, attempt and engineering-work dialogs, permissions
 * and success. Presenter lists what the screen forwards, such as signIn with the entered PIN,
 * fingerprint success and failed sign-in.
 */
package com.melrinia.rncbbeta.main.authorization.signin;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;

import java.util.ArrayList;

public interface ISignInContract {
    interface View extends IBaseMvpProgressView {

        void pinError();

        void initPin(String pinCode);

        void clearPinCodeView();

        void showAttemptErrorDialog();

        void initView(boolean isNoKind);

        void setUserPermissions(ArrayList<String> permissions);

        void signInKindModeSuccess();

        void signInSuccess();

        /**
         * The presenter queries the view for this rather than checking Google services itself.
         */
        boolean isGoogleServiceAvailable();

        void showEngineeringWorkDialog();

        void unbind();

        void unBlockPinView();
    }

    interface Presenter extends IBaseMvpPresenter<View> {

        void failedSingIn();

        void signIn(String userPin);

        void fingerPrintDetectSuccess();

        void removeEventList();

        void loadData();

    }
}
