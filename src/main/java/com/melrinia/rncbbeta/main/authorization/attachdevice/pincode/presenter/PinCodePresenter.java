/*
 * Drives a two-step PIN setup. If no first entry is held, a completed PIN is handed to a new
 * confirmation screen. If one is held, the second entry is compared with it and, when equal, saved
 * through an observable. State is the first PIN plus the change-PIN flag, set from fragment
 * arguments via setArguments and carried across recreation through the bundle. After saving, a new
 * binding moves on to the fingerprint or success screen, while a PIN change just reports success.
 */
package com.melrinia.rncbbeta.main.authorization.attachdevice.pincode.presenter;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.base.mvp.BasePresenter;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.authorization.attachdevice.pincode.IPinCodeContract;
import com.melrinia.rncbbeta.main.authorization.fingerprint.utils.FingerPrintUtils;
import com.melrinia.rncbbeta.securestorage.SecurePreferences;
import com.melrinia.rncbbeta.securestorage.SecureStorageException;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.utils.storage.AppStorage;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

@ConfigPersistent
public class PinCodePresenter extends BasePresenter<IPinCodeContract.View> implements IPinCodeContract.Presenter {

    private static final String SAVE_PIN_CODE = "PinCodePresenter.SAVE_PIN_CODE";
    private static final String SAVE_IS_CHANGE_PIN_CODE = "PinCodePresenter.SAVE_IS_CHANGE_PIN_CODE";
    private Context mContext;
    private String mPinCode;
    private boolean isChangePin;
    private Disposable mDisposable;

    @Inject
    public PinCodePresenter() {
        mContext = App.mInstance;
        mDisposable = Disposables.empty();
    }

    /**
     * Re-reads the application instance after detachView has cleared mContext, so storage calls
     * that run after detaching still get a Context.
     */
    private Context getContext() {
        if (mContext == null) {
            mContext = App.mInstance;
        }
        return mContext;
    }

    /**
     * Tries the secure store first. If it throws SecureStorageException, the PIN goes to
     * AppStorage instead and the flag is stored as false, so readers know which store holds it.
     * Returns true in both cases, and that is the value the observable emits.
     */
    private boolean savePinCodeData() {
        try {
            SecurePreferences.setValue("pin_code", mPinCode);
            AppStorage.setBooleanValue("pin_code_is_save_in_keystore", true, getContext());
        } catch (SecureStorageException ex) {
            AppStorage.setStringValue("pin_code", mPinCode, getContext());
            AppStorage.setBooleanValue("pin_code_is_save_in_keystore", false, getContext());
        }

        return true;
    }

    /**
     * The binding flag is set only for a first-time setup; a PIN change skips it and ends the
     * screen chain through attachDeviceSuccess.
     */
    private void successSavePinCode(boolean isChangePin) {
        undisposable(mDisposable);
        if (!isChangePin) {
            AppStorage.setBooleanValue("is_user_binding", true, getContext());
        }
        getMvpView().completeProgressDialog();


        if (isChangePin) {
            getMvpView().attachDeviceSuccess();
        } else {
            if (FingerPrintUtils.isFingerPrintAvailable(mContext)) {
                getMvpView().showFingerPrintScreen();
            } else {
                getMvpView().showAttachDeviceSuccessScreen();
            }
        }
        getMvpView().unBlockPinView();
    }


    @Override
    public void detachView() {
        mContext = null;
        mPinCode = null;
        mDisposable = null;
        super.detachView();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Both branches call initView; the bundle only decides whether restored values first
        // replace those from setArguments. Example: a confirmation screen is rotated, the bundle
        // holds its PIN, and initView gets it and shows the confirm prompt.
        if (bundle != null) {
            restoreInstanceState(bundle);
            getMvpView().initView(mPinCode);
        } else {
            getMvpView().initView(mPinCode);
        }
    }

    @Override
    public void pinComplete(String pinCode) {
        // Example: on the first screen mPinCode is null, so entering 1234 launches a new screen
        // holding "1234". There, entering 1234 starts the save, while entering 1243 shows the
        // error.
        if (mPinCode == null || mPinCode.isEmpty()) {
            getMvpView().unBlockPinView();
            getMvpView().showConfirmPinCodeScreen(pinCode, isChangePin);
        } else {
            if (mPinCode.equalsIgnoreCase(pinCode)) {
                getMvpView().startProgressDialog();
                // The subscription is stored and registered through addDisposable, and
                // successSavePinCode later passes it to undisposable.
                mDisposable = Utils.makeObservable(() -> savePinCodeData()
                ).subscribe(aBoolean -> successSavePinCode(isChangePin));
                addDisposable(mDisposable);

            } else {
                getMvpView().showPinError();
            }
        }
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle bundle) {
        this.mPinCode = bundle.getString(SAVE_PIN_CODE);
        this.isChangePin = bundle.getBoolean(SAVE_IS_CHANGE_PIN_CODE);
    }

    @Override
    public void saveInstanceState(Bundle bundle) {
        bundle.putString(SAVE_PIN_CODE, mPinCode);
        bundle.putBoolean(SAVE_IS_CHANGE_PIN_CODE, isChangePin);
    }

    @Override
    public void setArguments(Object... args) {
        // Expects a String, which may be null, then a Boolean, in that order. The Boolean is
        // unboxed, so a null in that slot throws NullPointerException.
        if (args != null) {
            this.mPinCode = (String) args[0];
            this.isChangePin = (Boolean) args[1];
        }
    }
}
