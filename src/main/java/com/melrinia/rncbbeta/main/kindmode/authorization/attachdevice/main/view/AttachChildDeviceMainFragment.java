/*
 * Shows the login and password form that either attaches a child device or, in change-PIN mode,
 * re-checks credentials before a PIN change. onCreate hands the mode from its arguments to the
 * presenter, and initView sets the texts and gives two text-change streams to the presenter, which
 * drives the continue button. A continue click validates both fields locally before calling the
 * presenter's login, and the presenter calls back to open the SMS code, PIN or forgot-password
 * screen. onActivityResult finishes the host with a success result, or tells a drawer menu host
 * that binding succeeded, once those screens report success.
 */
package com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.main.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.app.ValidFields;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.dialogs.InfoDialog;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.forgetpassword.view.ForgetPasswordActivity;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.main.IAttachChildDeviceMainContract;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.main.presenter.AttachChildDeviceMainPresenter;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.pincode.view.ChildPinCodeActivity;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.smscode.view.ChildSmsCodeActivity;
import com.melrinia.rncbbeta.menu.drawermenu.view.DrawerMenuActivity;
import com.melrinia.rncbbeta.rest.response.LoginResponse;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.CustomIconEditText;
import com.melrinia.rncbbeta.view.EnableButton;
import com.melrinia.rncbbeta.view.ErrorLabelContainer;
import com.melrinia.rncbbeta.view.ProgressView;
import com.melrinia.rncbbeta.view.ShowHidePasswordEditText;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

public class AttachChildDeviceMainFragment extends BaseMvpFragment implements IAttachChildDeviceMainContract.View,
        CustomIconEditText.DrawableClickListener {

    /**
     * Argument key read by getArgs; the host activity writes the flag under this key.
     */
    public static final String IS_CHANGE_PIN = "AttachChildDeviceMainFragment.IS_CHANGE_PIN";

    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.el_login)
    ErrorLabelContainer elLogin;
    @BindView(R.id.el_password)
    ErrorLabelContainer elPassword;
    @BindView(R.id.et_login)
    CustomIconEditText etLogin;
    @BindView(R.id.et_password)
    ShowHidePasswordEditText etPassword;
    @BindView(R.id.btn_continue)
    EnableButton btnContinue;

    /**
     * Set by the members injector; if it is still null, getPresenter builds a plain presenter
     * instead.
     */
    @Inject
    IAttachChildDeviceMainContract.Presenter mPresenter;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passing the saved state lets the presenter skip initView after recreation and leave it
        // to onViewResumed.
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    protected void setUp() {
        // Attaches only once, because getPresenter may already have attached this view during
        // onCreate.
        if (!getPresenter().isViewAttached())
            mPresenter.attachView(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view exists, so the presenter knows the mode before onViewCreated or
        // onResume leads to initView.
        getArgs();
    }

    @Override
    protected void onRetry2() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // onViewResumed calls initView, so the texts and field streams are set up again on every
        // resume.
        getPresenter().onViewResumed();
        if (etLogin.getText().toString() != null) {
            // Setting the same text fires the text watchers, so the new streams emit the current
            // field state and the button matches any text kept across a pause.
            etLogin.setText(etLogin.getText().toString());
        }
        if (etPassword.getText().toString() != null) {
            etPassword.setText(etPassword.getText().toString());
        }
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_attach_child_device;
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    protected void tearDown() {
        // Detaches the view first, then drops the reference so that a later getPresenter call
        // builds a fresh presenter.
        if (mPresenter != null)
            mPresenter.detachView();
        mPresenter = null;
    }

    @Override
    public String getFragmentTag() {
        return AttachChildDeviceMainFragment.class.getName();
    }

    private IAttachChildDeviceMainContract.Presenter getPresenter() {
        // Falls back to a directly constructed presenter when injection has not happened or after
        // tearDown; either way the view is attached before the presenter is returned.
        if (mPresenter == null) {
            mPresenter = new AttachChildDeviceMainPresenter();
        }
        if (!mPresenter.isViewAttached()) {
            mPresenter.attachView(this);
        }
        return mPresenter;
    }

    @Override
    public void initView(boolean isChangePin) {
        setListeners();
        // The mode chooses between change-PIN wording and attach wording for both the description
        // and the button.
        tvText.setText(FieldConverter.getString(isChangePin ? R.string.attach_device_change_pin_text :
                R.string.attach_child_device_text));
        btnContinue.setText(FieldConverter.getString(isChangePin ? R.string.confirm :
                R.string.attach_device_enter));

        // Order matters, since the presenter reads element 0 as the login and element 1 as the
        // password.
        getPresenter().setValidationFields(new Observable[]{
                getLoginWatcherObservable(etLogin),
                getPasswordWatcherObservable(etPassword)
        });
    }

    @Override
    public void showForgetPasswordScreen() {
        getScreenCreator().startActivity(this, getBaseActivity(),
                ForgetPasswordActivity.class, Constants.START_FORGET_PASSWORD_SCREEN);
    }

    @Override
    public void openChangePinScreen(boolean isChangePin) {
        Bundle bundle = new Bundle();
        // The key must match what the PIN screen reads; the flag tells that screen whether a PIN
        // is being changed.
        bundle.putBoolean("ChildPinCodeActivity.IS_CHANGE_PIN_CODE", isChangePin);
        getScreenCreator().startActivity(this, getBaseActivity(),
                ChildPinCodeActivity.class, bundle, Constants.START_CHILD_PIN_CODE_SCREEN);
    }

    @Override
    public void attachDeviceSuccess(LoginResponse loginResponse) {
        Bundle bundle = new Bundle();
        // Passes the whole login response to the SMS code screen under the key that screen
        // expects.
        bundle.putParcelable("ChildSmsCodeActivity.LOGIN_RESPONSE_DATA", loginResponse);
        getScreenCreator().startActivity(this, getBaseActivity(), ChildSmsCodeActivity.class, bundle, Constants.START_CHILD_SMS_CODE_SCREEN);
    }

    @Override
    public void updateEnablingButton(boolean enable) {
        btnContinue.enable(enable);
    }

    private void getArgs() {
        if (getArguments() != null) {
            // Gives false when the key is absent from the arguments.
            getPresenter().setArguments(getArguments().getBoolean(IS_CHANGE_PIN));
        }
    }

    public Observable<Boolean> getLoginWatcherObservable(@NonNull EditText editText) {
        // A PublishSubject keeps no last value, so a subscriber sees only edits made after it
        // subscribes; each edit emits whether ValidFields finds the text non-empty.
        PublishSubject<Boolean> publishSubject = PublishSubject.create();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                publishSubject.onNext(ValidFields.isNotEmptyField(s.toString()));

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        return publishSubject;
    }

    /**
     * Works the same way as the login stream, and can be static because it touches only the field
     * passed in.
     */
    public static Observable<Boolean> getPasswordWatcherObservable(@NonNull EditText editText) {
        PublishSubject<Boolean> publishSubject = PublishSubject.create();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                publishSubject.onNext(ValidFields.isNotEmptyField(s.toString()));

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        return publishSubject;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes, and result codes other than the expected success code, are ignored.
        switch (requestCode) {
            // change pin screen
            case Constants.START_CHILD_PIN_CODE_SCREEN:
                if (resultCode == Constants.RESULT_CHILD_PIN_CODE_SCREEN) {
                    // A completed PIN change closes this host with the attach success result.
                    getBaseActivity().setResult(Constants.RESULT_ATTACH_CHILD_DEVICE_SCREEN);
                    getBaseActivity().finish();
                }
                break;
            // sms code screen
            case Constants.START_CHILD_SMS_CODE_SCREEN:
                if (resultCode == Constants.RESULT_CHILD_SMS_CODE_SCREEN) {
                    // The fragment can sit in this screen's own activity or inside the drawer
                    // menu; the first is finished with a success result, the second is told
                    // binding succeeded and stays open.
                    if (getBaseActivity() instanceof AttachChildDeviceMainActivity) {
                        getBaseActivity().setResult(Constants.RESULT_ATTACH_CHILD_DEVICE_SCREEN);
                        getBaseActivity().finish();
                    } else if (getBaseActivity() instanceof DrawerMenuActivity) {
                        DrawerMenuActivity activity = (DrawerMenuActivity) getBaseActivity();
                        activity.bindingSuccess(true);
                    }
                }
                break;
        }
    }

    private void setListeners() {
        // Only the login field listens for drawable taps, and its right icon opens the info
        // dialog.
        etLogin.setDrawableClickListener(this);
    }

    @Override
    public void onClick(DrawablePosition drawablePosition) {
        switch (drawablePosition) {
            case RIGHT:
                showInfoDialog(FieldConverter.getString(R.string.attach_device_info_dialog_text));
                break;
        }
    }

    private void showInfoDialog(String message) {
        // The keyboard is hidden first so it does not cover the dialog.
        Utils.hideKeyboard(getBaseActivity());
        InfoDialog infoDialog = InfoDialog.newInstance(message);
        infoDialog.setOnResultListener(resultCode -> {
            if (resultCode == -1) {
                infoDialog.dismiss();
            } else {
                infoDialog.dismiss();
            }
        });
        infoDialog.show(getActivity().getSupportFragmentManager(), "InfoDialog.TAG");
    }

    /**
     * Clicks arrive through the view binding, which debounces repeated taps.
     */
    @OnClick({R.id.btn_continue, R.id.tv_forget_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_continue:
                attachDevice();
                break;
            case R.id.tv_forget_password:
                getPresenter().forgetPassword();
                break;
        }
    }

    private void attachDevice() {
        Utils.hideKeyboard(getBaseActivity());
        checkLogin();
        checkPassword();
        // Both checks have already run above, so each field shows its own error state; the login
        // is sent trimmed and the password is sent exactly as typed.
        if (checkLogin() && checkPassword()) {
            getPresenter().login(etLogin.getText().toString().trim(), etPassword.getText().toString());
        }
    }

    private boolean checkLogin() {
        String login = etLogin.getText().toString().trim();
        // Normalises a 9-character login whose first character is one of the listed M forms and
        // whose remaining 8 pass isNumericLogin, e.g. "m12345678" becomes "M12345678", and writes
        // it back into the field.
        if (!login.isEmpty()
                && (login.charAt(0) == 'М' || login.charAt(0) == 'm' || login.charAt(0) == 'м') && login.length() == 9
                && ValidFields.isNumericLogin(login.substring(1))) {
            login = "M" + login.substring(1);
            etLogin.setText(login);
        }
        // The normalised value is the one validated; when nothing was rewritten, the trimmed input
        // is checked.
        if (!ValidFields.isValidLogin(login)) {
            elLogin.setError(FieldConverter.getString(R.string.attach_device_login_invalid));
            return false;
        } else {
            elLogin.clearError();
            return true;
        }
    }

    private boolean checkPassword() {
        String password = etPassword.getText().toString().trim();
        // Returns false and shows the error label when ValidFields rejects the trimmed password; a
        // pass clears any earlier error.
        if (!ValidFields.isValidPassword(password)) {
            elPassword.setError(FieldConverter.getString(R.string.attach_device_password_invalid));
            return false;
        } else {
            elPassword.clearError();
            return true;
        }
    }

}
