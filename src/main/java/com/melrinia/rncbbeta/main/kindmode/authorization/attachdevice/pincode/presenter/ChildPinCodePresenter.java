/*
 * Runs a two-step PIN entry. The first screen has no pending PIN, so a completed entry opens a
 * confirmation screen that carries it. That screen holds the PIN in mPinCode and compares the next
 * entry against it. On a match it saves the PIN through an observable from Utils.makeObservable,
 * sets the binding flags unless the PIN is being changed, and tells the view which screen comes
 * next. The PIN and the change flag arrive through setArguments and survive recreation through the
 * saved-state bundle.
 */
package com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.pincode.presenter;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.base.mvp.BasePresenter;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.authorization.fingerprint.utils.FingerPrintUtils;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.pincode.IChildPinCodeContract;
import com.melrinia.rncbbeta.securestorage.SecurePreferences;
import com.melrinia.rncbbeta.securestorage.SecureStorageException;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.utils.storage.AppStorage;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

@ConfigPersistent
public class ChildPinCodePresenter extends BasePresenter<IChildPinCodeContract.View> implements IChildPinCodeContract.Presenter {

    /**
     * Bundle keys for the pending PIN and the change flag; the class-name prefix keeps them apart
     * from other keys in the same bundle.
     */
    private static final String SAVE_PIN_CODE = "ChildPinCodePresenter.SAVE_PIN_CODE";
    private static final String SAVE_IS_CHANGE_PIN_CODE = "ChildPinCodePresenter.SAVE_IS_CHANGE_PIN_CODE";

    /**
     * Null or empty on the first entry screen; on the confirmation screen it holds the PIN being
     * confirmed.
     */
    private String mPinCode;
    private boolean isChangePin;
    private Context mContext;
    private Disposable mDisposable;

    @Inject
    public ChildPinCodePresenter() {
        mContext = App.mInstance;
        mDisposable = Disposables.empty();
    }

    /**
     * Re-reads App.mInstance after detachView has cleared mContext, so a save after a reattach
     * still has a context.
     */
    private Context getContext() {
        if (mContext == null) {
            mContext = App.mInstance;
        }
        return mContext;
    }

    /**
     * Сохранение пина: в SecurePreferences, при ошибке защищённого хранилища - в AppStorage.
     *
     * @return всегда true
     */
    private boolean savePinCodeData() {
        try {
            SecurePreferences.setValue("pin_code", mPinCode);
            // The flag records which store holds the PIN: true here, false in the fallback branch.
            AppStorage.setBooleanValue("pin_code_is_save_in_keystore", true, getContext());
            return true;
        } catch (SecureStorageException ignored) {
            AppStorage.setStringValue("pin_code", mPinCode, getContext());
            AppStorage.setBooleanValue("pin_code_is_save_in_keystore", false, getContext());
            return true;
        }
    }

    /**
     * Runs when the save emits. For a first-time setup (isChangePin false) it marks the device
     * bound, turns kind mode on and demo off, then opens fingerprint setup if FingerPrintUtils
     * reports it available, or else the success screen. For a PIN change it only reports success.
     * In every case the progress dialog closes and the PIN pad unblocks.
     */
    private void successSavePinCode(boolean isChangePin) {
        undisposable(mDisposable);
        if (!isChangePin) {
            AppStorage.setBooleanValue("is_user_binding", true, getContext());
            AppStorage.setBooleanValue("is_enable_kind_mode", true, getContext());
            AppStorage.setBooleanValue("is_demo", false, getContext());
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
    public void onCreate(Bundle savedInstanceState) {
        // A restored bundle replaces the PIN and flag set from arguments before initView picks its
        // prompt.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
            getMvpView().initView(mPinCode);
        } else {
            getMvpView().initView(mPinCode);
        }
    }

    @Override
    public void pinComplete(String pinCode) {
        // First screen: pass the entered PIN to a confirmation screen. For example, entering 1234
        // here opens a new screen whose mPinCode is 1234.
        if (mPinCode == null || mPinCode.isEmpty()) {
            getMvpView().unBlockPinView();
            getMvpView().showConfirmPinCodeScreen(pinCode, isChangePin);
        } else {
            // Confirmation screen: entering 1234 again saves it, and 1235 shows the error. For
            // digit PINs, equalsIgnoreCase behaves as equals.
            if (mPinCode.equalsIgnoreCase(pinCode)) {
                getMvpView().startProgressDialog();
                // The progress dialog stays up until successSavePinCode closes it. addDisposable
                // passes the subscription to the base presenter.
                mDisposable = Utils.makeObservable(this::savePinCodeData)
                        .subscribe(aBoolean -> successSavePinCode(isChangePin));
                addDisposable(mDisposable);
            } else {
                getMvpView().showPinError();
            }
        }
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        mPinCode = savedInstanceState.getString(SAVE_PIN_CODE);
        isChangePin = savedInstanceState.getBoolean(SAVE_IS_CHANGE_PIN_CODE);
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        outState.putString(SAVE_PIN_CODE, mPinCode);
        outState.putBoolean(SAVE_IS_CHANGE_PIN_CODE, isChangePin);
    }

    @Override
    public void setArguments(Object... arguments) {
        // Expects the order the fragment passes: the PIN string, which may be null, and then the
        // change flag as a Boolean. An array with fewer than two elements throws.
        if (arguments != null) {
            mPinCode = (String) arguments[0];
            isChangePin = (Boolean) arguments[1];
        }
    }
}
