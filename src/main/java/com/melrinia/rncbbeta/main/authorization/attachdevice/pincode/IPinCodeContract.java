/*
 * Defines the two sides of the PIN setup screen. The presenter receives each completed PIN, and
 * the view shows prompts, errors and progress, and opens the next screens.
 */
package com.melrinia.rncbbeta.main.authorization.attachdevice.pincode;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;

public interface IPinCodeContract {

    interface Presenter extends IBaseMvpPresenter<View> {

        void pinComplete(String pinCode);

    }

    interface View extends IBaseMvpProgressView {

        void initView(String pinCode);

        void showPinError();

        void unBlockPinView();

        void clearPinCodeView();

        /**
         * Opens a fresh PIN screen seeded with the first entry, so the user types it again to
         * confirm it.
         */
        void showConfirmPinCodeScreen(String pinCode, boolean isChangePinCode);

        void showFingerPrintScreen();

        void showAttachDeviceSuccessScreen();

        void setPinCodeSuccess();

        void attachDeviceSuccess();
    }

}
