/*
 * Defines the two roles for the child-device PIN screen: the presenter takes each completed PIN
 * and tells the view to open a confirmation screen, show a mismatch error, or go on after the PIN
 * is saved.
 */
package com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.pincode;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;

public interface IChildPinCodeContract {

    interface View extends IBaseMvpProgressView {

        void initView(String pinCode);

        void showPinError();

        void clearPinCodeView();

        void showFingerPrintScreen();

        void showConfirmPinCodeScreen(String pinCode, boolean isChangePin);

        void showAttachDeviceSuccessScreen();

        void unBlockPinView();

        void attachDeviceSuccess();

    }

    interface Presenter extends IBaseMvpPresenter<View> {

        void pinComplete(String pinCode);

    }
}
