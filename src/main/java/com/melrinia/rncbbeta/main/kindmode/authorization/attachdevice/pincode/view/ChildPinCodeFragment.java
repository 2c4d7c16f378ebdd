/*
 * Shows a PIN pad for the child device and sends each completed entry to the presenter. It then
 * carries out the presenter's choice: open a confirmation screen, flash an error, or start the
 * fingerprint or success screen. Each screen is started for a result, and a matching success code
 * makes this fragment set its own result and finish its activity. Because of that, one success
 * closes every stacked PIN screen back to the caller. Arguments reach the presenter in onCreate,
 * and the view is set up in onViewCreated.
 */
package com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.pincode.view;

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
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.fingerprintsettings.ChildFingerPrintActivity;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.pincode.IChildPinCodeContract;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.pincode.presenter.ChildPinCodePresenter;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.success.SuccessAttachChildDeviceActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.view.ProgressView;
import com.melrinia.rncbbeta.view.pinview.IndicatorDots;
import com.melrinia.rncbbeta.view.pinview.PinLockListener;
import com.melrinia.rncbbeta.view.pinview.PinLockView;

import javax.inject.Inject;

public class ChildPinCodeFragment extends BaseMvpFragment implements IChildPinCodeContract.View {

    public static final String PIN_CODE = "ChildPinCodeFragment.PIN_CODE";
    public static final String IS_CHANGE_PIN_CODE = "ChildPinCodeFragment.IS_CHANGE_PIN_CODE";

    @Inject
    IChildPinCodeContract.Presenter presenter;

    @BindView(R.id.indicator_dots)
    IndicatorDots indicatorDots;
    @BindView(R.id.pin_lock_view)
    PinLockView pinLockView;
    @BindView(R.id.tv_pin_text)
    TextView tvPinText;

    private PinLockListener mPinLockListener = new PinLockListener() {
        @Override
        public void onComplete(String pin) {
            // The pad is cleared before the presenter sees the PIN, so an error or a return to
            // this screen starts with empty dots.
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

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_child_pin_code;
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    protected void onRetry2() {

    }

    /**
     * Runs from onCreate, before onViewCreated calls presenter.onCreate, so initView already sees
     * the PIN passed in.
     */
    private void getArgs() {
        if (getArguments() != null) {
            getPresenter().setArguments(
                    getArguments().getString(PIN_CODE),
                    getArguments().getBoolean(IS_CHANGE_PIN_CODE)
            );
        }
    }

    /**
     * Builds a presenter directly when injection has not filled the field or tearDown has cleared
     * it. It also attaches this view when needed, so each caller gets a presenter with this view
     * attached.
     */
    private IChildPinCodeContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new ChildPinCodePresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    private void setListeners() {
        pinLockView.attachIndicatorDots(indicatorDots);
        pinLockView.setPinLockListener(mPinLockListener);
    }

    /**
     * Finishes with RESULT_CHILD_PIN_CODE_SCREEN. A fragment that started this activity with
     * START_CHILD_PIN_CODE_SCREEN then finishes in turn, which closes each PIN screen in the
     * chain.
     */
    private void setScreenResult() {
        getBaseActivity().setResult(Constants.RESULT_CHILD_PIN_CODE_SCREEN);
        getBaseActivity().finish();
    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        // Detaching lets the presenter drop its context, PIN and subscription. The field is set to
        // null so that getPresenter builds a new presenter if it is called later.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    public void attachDeviceSuccess() {
        setScreenResult();
    }

    @Override
    public void clearPinCodeView() {
        pinLockView.resetPinLockView();
    }

    @Override
    public String getFragmentTag() {
        return ChildPinCodeFragment.class.getName();
    }

    @Override
    public void initView(String pinCode) {
        // No pending PIN means this is the first entry, so the prompt asks for a PIN; otherwise it
        // asks for confirmation.
        if (pinCode == null || pinCode.isEmpty()) {
            tvPinText.setText(FieldConverter.getString(R.string.kind_pin_code_text));
        } else {
            tvPinText.setText(FieldConverter.getString(R.string.attach_device_confirm_code));
        }
        pinLockView.setPinLength(4);
        pinLockView.setNumberButtonsBackground(FieldConverter.getDrawable(R.drawable.selector_pin_key_grey));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each request code accepts only its own success result. Any other result code leaves this
        // screen open for another try.
        switch (requestCode) {
            case Constants.START_CHILD_PIN_CODE_SCREEN:
                if (resultCode == Constants.RESULT_CHILD_PIN_CODE_SCREEN) {
                    setScreenResult();
                }
                break;
            case Constants.START_ATTACH_CHILD_DEVICE_SUCCESS:
                if (resultCode == Constants.RESULT_ATTACH_CHILD_DEVICE_SUCCESS) {
                    setScreenResult();
                }
                break;
            case Constants.START_FINGER_PRINT_INIT_SCREEN:
                if (resultCode == Constants.RESULT_FINGER_PRINT_INIT_SCREEN) {
                    setScreenResult();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgs();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Presenter state goes into the same bundle that presenter.onCreate restores from in
        // onViewCreated.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setListeners();
        // presenter.onCreate restores state from this bundle when there is one, then calls
        // initView.
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void showAttachDeviceSuccessScreen() {
        getScreenCreator().startActivity(
                this,
                getBaseActivity(),
                SuccessAttachChildDeviceActivity.class,
                Constants.START_ATTACH_CHILD_DEVICE_SUCCESS);
    }

    @Override
    public void showConfirmPinCodeScreen(String pinCode, boolean isChangePin) {
        Bundle bundle = new Bundle();
        // Uses the activity's extra keys; ChildPinCodeActivity copies these into the argument keys
        // of the new fragment instance.
        bundle.putString(ChildPinCodeActivity.PIN_CODE, pinCode);
        bundle.putBoolean(ChildPinCodeActivity.IS_CHANGE_PIN_CODE, isChangePin);
        getScreenCreator().startActivity(
                this,
                getBaseActivity(),
                ChildPinCodeActivity.class,
                bundle,
                Constants.START_CHILD_PIN_CODE_SCREEN);
    }

    @Override
    public void showFingerPrintScreen() {
        getScreenCreator().startActivity(
                this,
                getBaseActivity(),
                ChildFingerPrintActivity.class,
                Constants.START_FINGER_PRINT_INIT_SCREEN);
    }

    @Override
    public void showPinError() {
        pinLockView.errorPin();
    }

    @Override
    public void unBlockPinView() {
        // Guards against a call after the bound views have been cleared.
        if (pinLockView != null) {
            pinLockView.blockEnterPin(false);
        }
    }
}
