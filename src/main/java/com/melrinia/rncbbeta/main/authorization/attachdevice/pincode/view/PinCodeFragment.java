/*
 * Shows the PIN keypad, forwards each completed PIN to the presenter, and carries out the
 * presenter's navigation requests. Arguments reach the presenter in onCreate, before onViewCreated
 * lets it restore saved state and choose the prompt text. Confirmation, fingerprint and success
 * screens are each started for a result. When one reports its matching result code, this screen
 * sets RESULT_PIN_CODE_SCREEN and finishes, so the stacked PIN screens close one after another.
 */
package com.melrinia.rncbbeta.main.authorization.attachdevice.pincode.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.authorization.attachdevice.fingerprintsettings.FingerPrintSettingsActivity;
import com.melrinia.rncbbeta.main.authorization.attachdevice.pincode.IPinCodeContract;
import com.melrinia.rncbbeta.main.authorization.attachdevice.pincode.presenter.PinCodePresenter;
import com.melrinia.rncbbeta.main.authorization.attachdevice.success.SuccessAttachDeviceActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.view.ProgressView;
import com.melrinia.rncbbeta.view.pinview.IndicatorDots;
import com.melrinia.rncbbeta.view.pinview.PinLockListener;
import com.melrinia.rncbbeta.view.pinview.PinLockView;

import javax.inject.Inject;

public class PinCodeFragment extends BaseMvpFragment implements IPinCodeContract.View {

    public final static String PIN_CODE = "PinCodeFragment.PIN_CODE";
    public final static String IS_CHANGE_PIN_CODE = "PinCodeFragment.IS_CHANGE_PIN_CODE";

    @Inject
    IPinCodeContract.Presenter mPresenter;

    @BindView(R.id.tv_pin_text)
    TextView tvPinText;

    @BindView(R.id.indicator_dots)
    IndicatorDots indicatorDots;

    @BindView(R.id.pin_lock_view)
    PinLockView pinLockView;

    /**
     * onComplete resets the keypad before the presenter runs, so after a mismatch the error shows
     * over an empty field.
     */
    private PinLockListener mPinLockListener = new PinLockListener() {
        @Override
        public void onComplete(String pin) {
            clearPinCodeView();
            getPresenter().pinComplete(pin);
        }

        @Override
        public void onEmpty() {

        }

        @Override
        public void onPinChange(int pinLength, String intermediatePin) {

        }

        @Override
        public void onFingerPrintClicked() {

        }
    };

    /**
     * Without arguments the presenter keeps its defaults, which gives a first-entry screen for a
     * new binding.
     */
    private void getArgs() {
        if (getArguments() != null) {
            getPresenter().setArguments(getArguments().getString(PIN_CODE),
                    getArguments().getBoolean(IS_CHANGE_PIN_CODE));
        }
    }

    /**
     * Rebuilds the presenter after tearDown has cleared it and reattaches this view, so late
     * callbacks still find a presenter with a view. A rebuilt presenter starts without the PIN and
     * flag that were set earlier.
     */
    private IPinCodeContract.Presenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = new PinCodePresenter();
        }

        if (!mPresenter.isViewAttached()) {
            mPresenter.attachView(this);
        }

        return mPresenter;
    }

    private void setListeners() {
        pinLockView.attachIndicatorDots(indicatorDots);
        pinLockView.setPinLockListener(mPinLockListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pin_code;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()) {
            mPresenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        // Detaches and drops the presenter; getPresenter creates a new one if anything calls it
        // afterwards.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mPresenter = null;
    }

    @Override
    public void showPinError() {
        pinLockView.errorPin();
    }

    @Override
    public void unBlockPinView() {
        // The presenter also calls this after the save completes, when the bound views may already
        // have been nulled by unbind.
        if (pinLockView != null) {
            pinLockView.blockEnterPin(false);
        }
    }

    @Override
    protected void onRetry2() {

    }

    /**
     * Finishes the hosting activity with RESULT_PIN_CODE_SCREEN, which the previous PIN screen's
     * onActivityResult takes as its cue to finish as well.
     */
    private void setScreenResult() {
        getBaseActivity().setResult(Constants.RESULT_PIN_CODE_SCREEN);
        getBaseActivity().finish();
    }

    @Override
    public void initView(String pinCode) {

        pinLockView.setNumberButtonsBackground(FieldConverter.getDrawable(R.drawable.selector_pin_key_grey));
        // A null or empty PIN means this is the first entry, so the prompt asks the user to create
        // a code; otherwise it asks them to confirm it.
        if (pinCode != null && !pinCode.isEmpty()) {
            tvPinText.setText(FieldConverter.getString(R.string.attach_device_confirm_code));
        } else {
            tvPinText.setText(FieldConverter.getString(R.string.attach_device_init_code));
        }
    }

    @Override
    public void clearPinCodeView() {
        pinLockView.resetPinLockView();
    }

    @Override
    public void showConfirmPinCodeScreen(String pinCode, boolean isChangePinCode) {
        Bundle bundle = new Bundle();
        bundle.putString(PinCodeActivity.PIN_CODE, pinCode);
        bundle.putBoolean(PinCodeActivity.IS_CHANGE_PIN_CODE, isChangePinCode);
        // Started with START_PIN_CODE_SCREEN, so onActivityResult here learns when the
        // confirmation screen finishes.
        getScreenCreator().startActivity(this, getBaseActivity(), PinCodeActivity.class, bundle, Constants.START_PIN_CODE_SCREEN);
    }

    @Override
    public void showFingerPrintScreen() {
        getScreenCreator().startActivity(this, getBaseActivity(), FingerPrintSettingsActivity.class, Constants.START_FINGER_PRINT_INIT_SCREEN);
    }

    @Override
    public void showAttachDeviceSuccessScreen() {
        getScreenCreator().startActivity(this, getBaseActivity(), SuccessAttachDeviceActivity.class, Constants.START_ATTACH_DEVICE_SUCCESS);
    }

    @Override
    public void setPinCodeSuccess() {

    }

    @Override
    public void attachDeviceSuccess() {
        setScreenResult();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgs();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Runs after onCreate's getArgs, so presenter.onCreate starts from the arguments and then
        // lets a saved bundle override them.
        super.onViewCreated(view, savedInstanceState);
        setListeners();
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its PIN and flag into the same bundle that comes back to
        // onViewCreated after recreation.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each request code needs its own matching result code. Any other result, such as a
        // cancel, leaves this screen open.
        switch (requestCode) {
            case Constants.START_PIN_CODE_SCREEN:
                if (resultCode == Constants.RESULT_PIN_CODE_SCREEN) {
                    setScreenResult();
                }
                break;
            case Constants.START_ATTACH_DEVICE_SUCCESS:
                if (resultCode == Constants.RESULT_ATTACH_DEVICE_SUCCESS) {
                    setScreenResult();
                }
                break;

            case Constants.START_FINGER_PRINT_INIT_SCREEN:
                if (resultCode == Constants.RESULT_FINGER_PRINT_INIT_SCREEN) {
                    setScreenResult();
                }
                break;
        }
    }

    @Override
    public String getFragmentTag() {
        return PinCodeFragment.class.getName();
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

}
