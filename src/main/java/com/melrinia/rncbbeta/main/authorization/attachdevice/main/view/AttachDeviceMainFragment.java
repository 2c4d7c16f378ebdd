/*
 * Shows the login form that binds this device to an account, or confirms credentials before a PIN
 * change, and forwards user actions to an MVP presenter. The change-PIN flag arrives as a fragment
 * argument and reaches the presenter in onCreate. The presenter then calls initView, which feeds
 * non-empty flags from both fields back to it so it can enable the continue button. Login success
 * starts the SMS code screen, and the KIB, PIN and sign-up screens are also started with request
 * codes. onActivityResult turns their results into finishing the host with a result code or into a
 * callback on a DrawerMenuActivity host.
 */
package com.melrinia.rncbbeta.main.authorization.attachdevice.main.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.app.ValidFields;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.dialogs.ErrorDialog;
import com.melrinia.rncbbeta.dialogs.InfoDialog;
import com.melrinia.rncbbeta.main.authorization.attachdevice.kib.view.KibCodeActivity;
import com.melrinia.rncbbeta.main.authorization.attachdevice.main.IAttachDeviceMainContract;
import com.melrinia.rncbbeta.main.authorization.attachdevice.main.dialog.UserPermissionsDialog;
import com.melrinia.rncbbeta.main.authorization.attachdevice.main.presenter.AttachDeviceMainPresenter;
import com.melrinia.rncbbeta.main.authorization.attachdevice.pincode.view.PinCodeActivity;
import com.melrinia.rncbbeta.main.authorization.attachdevice.smscode.view.SmsCodeActivity;
import com.melrinia.rncbbeta.main.authorization.signup.signuptype.view.SignUpTypeActivity;
import com.melrinia.rncbbeta.menu.drawermenu.view.DrawerMenuActivity;
import com.melrinia.rncbbeta.permissions.utils.ObjectUtils;
import com.melrinia.rncbbeta.rest.response.LoginResponse;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.melrinia.rncbbeta.view.CustomIconEditText;
import com.melrinia.rncbbeta.view.EnableButton;
import com.melrinia.rncbbeta.view.ErrorLabelContainer;
import com.melrinia.rncbbeta.view.LinkTouchMovementMethod;
import com.melrinia.rncbbeta.view.ProgressView;
import com.melrinia.rncbbeta.view.ShowHidePasswordEditText;
import com.melrinia.rncbbeta.view.TouchableSpan;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;

import javax.inject.Inject;

public class AttachDeviceMainFragment extends BaseMvpFragment implements IAttachDeviceMainContract.View,
        CustomIconEditText.DrawableClickListener {

    /**
     * Argument key read in getArgs; AttachDeviceMainActivity fills it from its own intent extra of
     * the same meaning.
     */
    public static final String IS_CHANGE_PIN = "AttachDeviceMainFragment.IS_CHANGE_PIN";

    /**
     * Set by the members injector; getPresenter builds an AttachDeviceMainPresenter directly when
     * this is still null, and tearDown clears it.
     */
    @Inject
    IAttachDeviceMainContract.Presenter presenter;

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
    @BindView(R.id.btn_demo)
    EnableButton btnDemo;
    @BindView(R.id.btn_kib)
    EnableButton btnKib;
    @BindView(R.id.tv_sign_up)
    TextView tvSignUp;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view exists, so the presenter holds the change-PIN flag before
        // onViewCreated calls its onCreate.
        getArgs();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_attach_device;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The movement method is installed before the text so taps on the touchable span from
        // getRequestText can reach its onClick.
        tvSignUp.setMovementMethod(new LinkTouchMovementMethod());
        tvSignUp.setText(getRequestText());
        getPresenter().onCreate(savedInstanceState);
        // Demo and KIB entry points are hidden in change-PIN mode, checked only after the
        // presenter has processed the saved state.
        if (getPresenter().isChangePin()) {
            btnDemo.setVisibility(View.GONE);
            btnKib.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView(boolean isChangePin) {
        setListeners();
        btnDemo.enable(true);
        if (isChangePin) {
            tvText.setText(FieldConverter.getString(R.string.attach_device_change_pin_text));
            btnContinue.setText(FieldConverter.getString(R.string.confirm));
        } else {
            tvText.setText(FieldConverter.getString(R.string.attach_device_text));
            btnContinue.setText(FieldConverter.getString(R.string.attach_device_enter));
        }
        if (isChangePin) {
            tvSignUp.setVisibility(View.GONE);
        } else {
            tvSignUp.setVisibility(View.VISIBLE);
        }
        // Each call registers another TextWatcher on each field, and both observables emit true
        // while their field holds text.
        getPresenter().setValidationFields(getLoginWatcherObservable(etLogin), getPasswordWatcherObservable(etPassword));
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public void setUserPermissions(ArrayList<String> userPermissions) {
        // The contact dialog appears only for a present but empty list; null or a non-empty list
        // does nothing.
        if (userPermissions != null && userPermissions.isEmpty()) {
            showUserPermissionsDialog();
        }
    }

    @Override
    public void attachDeviceSuccess(LoginResponse response) {
        // The login response travels under the string key SmsCodeActivity.LOGIN_RESPONSE_DATA, and
        // the outcome returns through onActivityResult as START_SMS_CODE_SCREEN.
        final Bundle b = new Bundle();
        b.putParcelable("SmsCodeActivity.LOGIN_RESPONSE_DATA", response);
        getScreenCreator().startActivity(this, getBaseActivity(), SmsCodeActivity.class, b, Constants.START_SMS_CODE_SCREEN);
    }

    @Override
    public void updateEnablingButton(boolean isEnable) {
        btnContinue.enable(isEnable);
    }

    @Override
    public void demoAttachDeviceSuccess() {
        // Marks storage as an active demo session, then either finishes a standalone host with
        // RESULT_ATTACH_DEVICE_DEMO or reports success to a drawer host; any other host gets only
        // the storage update.
        AppStorage.setBooleanValue("is_session_over", false, getBaseActivity());
        AppStorage.setBooleanValue("is_demo", true, getBaseActivity());
        if (getBaseActivity() instanceof AttachDeviceMainActivity) {
            getBaseActivity().setResult(Constants.RESULT_ATTACH_DEVICE_DEMO);
            getBaseActivity().finish();
        } else if (getBaseActivity() instanceof DrawerMenuActivity) {
            DrawerMenuActivity activity = (DrawerMenuActivity)getBaseActivity();
            activity.authSuccess();
        }
    }

    @Override
    public void openChangePinScreen(boolean isChangePinCode) {
        final Bundle b = new Bundle();
        // Tells the PIN screen whether this is a change of an existing code; its result returns as
        // START_PIN_CODE_SCREEN.
        b.putBoolean("PinCodeActivity.IS_CHANGE_PIN_CODE", isChangePinCode);
        getScreenCreator().startActivity(this, getBaseActivity(), PinCodeActivity.class, b, Constants.START_PIN_CODE_SCREEN);
    }

    @Override
    public String getFragmentTag() {
        return AttachDeviceMainFragment.class.getName();
    }

    @Override
    protected void setUp() {
        // Ensures the presenter is attached to this view when the base fragment sets up.
        if (!getPresenter().isViewAttached())
            presenter.attachView(this);
    }

    @Override
    protected void tearDown() {
        // Detaches and drops the presenter; a later getPresenter call builds a fresh
        // AttachDeviceMainPresenter that the injector never saw.
        if (presenter != null)
            presenter.detachView();
        presenter = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is told first, then the fields are refreshed.
        getPresenter().onViewResumed();
        // Writing the same text back fires the TextWatchers, so the presenter receives current
        // non-empty flags again and the continue button matches the restored fields.
        if (etLogin.getText().toString() != null) {
            etLogin.setText(etLogin.getText().toString());
        }
        if (etPassword.getText().toString() != null) {
            etPassword.setText(etPassword.getText().toString());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // SMS and KIB code screens share one outcome: a success code from either completes
        // binding, and any other code leaves the form open.
        switch (requestCode) {
            case Constants.START_SMS_CODE_SCREEN:
            case Constants.START_KIB_CODE_SCREEN:
                if (resultCode == Constants.RESULT_SMS_CODE_SCREEN || resultCode == Constants.RESULT_KIB_CODE_SCREEN) {
                    // A standalone host finishes with RESULT_ATTACH_DEVICE_SCREEN; a drawer host
                    // stays open and gets bindingSuccess(true); any other host is left as is.
                    if (getBaseActivity() instanceof AttachDeviceMainActivity) {
                        getBaseActivity().setResult(Constants.RESULT_ATTACH_DEVICE_SCREEN);
                        getBaseActivity().finish();
                    }
                    else if (getBaseActivity() instanceof DrawerMenuActivity) {
                        DrawerMenuActivity activity = (DrawerMenuActivity)getBaseActivity();
                        activity.bindingSuccess(true);
                    }
                }
                break;
            case Constants.START_PIN_CODE_SCREEN:
                // Unlike the branch above, this finishes whichever activity hosts the fragment,
                // without checking its type.
                if (resultCode == Constants.RESULT_PIN_CODE_SCREEN) {
                    getBaseActivity().setResult(Constants.RESULT_ATTACH_DEVICE_SCREEN);
                    getBaseActivity().finish();
                }
                break;

            case Constants.START_SIGN_UP_TYPE_SCREEN:
                // Sign-up results: success shows a toast, RESULT_EXIT logs out, RESULT_LOGOUT runs
                // unAuthorized; other codes are ignored.
                if (resultCode == Constants.RESULT_SIGN_UP_TYPE_SCREEN) {
                    Toast.makeText(resolveContext(), FieldConverter.getString(R.string.sign_in_sign_up_success), Toast.LENGTH_SHORT).show();
                } else if (resultCode == Constants.RESULT_EXIT) {
                    logout();
                } else if (resultCode == Constants.RESULT_LOGOUT) {
                    unAuthorized();
                }
                break;
        }
    }

    @Override
    protected void onRetry2() {

    }

    @OnClick({R.id.btn_continue, R.id.btn_demo, R.id.btn_kib})
    public void onViewClicked(View view) {
        // One handler for all three buttons, dispatched by view id from the binding's debounced
        // listeners.
        switch (view.getId()) {
            case R.id.btn_continue:
                attachDevice();
                break;
            case R.id.btn_demo:
                // sign in with the demo account
                presenter.getAccessToken("DEMO_LOGIN_PLACEHOLDER", "DEMO_PASSWORD_PLACEHOLDER");
                break;

            case R.id.btn_kib:
                // The KIB screen's result arrives under START_KIB_CODE_SCREEN and shares the
                // SMS-code handling in onActivityResult.
                getScreenCreator().startActivity(this, getBaseActivity(), KibCodeActivity.class, Constants.START_KIB_CODE_SCREEN);
                break;
        }
    }


    /**
     * Lazy accessor: every call returns a non-null presenter attached to this view, so lifecycle
     * code that can run before injection or after tearDown still has one.
     */
    private IAttachDeviceMainContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new AttachDeviceMainPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    public void onClick(CustomIconEditText.DrawableClickListener.DrawablePosition position) {
        // Only a tap on the login field's right drawable reacts, by showing the info dialog; other
        // positions are ignored.
        switch (position) {
            case RIGHT:
                showInfoDialog(FieldConverter.getString(R.string.attach_device_info_dialog_text));
                break;
        }
    }

    private void getArgs() {
        if (getArguments() != null) {
            getPresenter().setArguments(getArguments().getBoolean(IS_CHANGE_PIN));
        }
    }

    private void setListeners() {
        etLogin.setDrawableClickListener(this);
    }

    private SpannableString getRequestText() {
        // The whole sign-up string becomes one touchable, underlined span: both spans run from 0
        // to the string's length, so a 12-character string gets 0..12. Tapping it starts
        // SignUpTypeActivity with START_SIGN_UP_TYPE_SCREEN.
        SpannableString wordToSpan = new SpannableString(FieldConverter.getString(R.string.sign_in_sign_up));

        int colorFont = FieldConverter.getColor(R.color.black);
        int colorBack = FieldConverter.getColor(R.color.coolGrey);

        wordToSpan.setSpan(new TouchableSpan(colorFont, FieldConverter.getColor(R.color.white),
                colorBack, FieldConverter.getColor(R.color.white)) {
            @Override
            public void onClick(View view) {
                getScreenCreator().startActivity(AttachDeviceMainFragment.this, getBaseActivity(), SignUpTypeActivity.class, Constants.START_SIGN_UP_TYPE_SCREEN);
            }
        }, 0, FieldConverter.getString(R.string.sign_in_sign_up).length(), 0);

        wordToSpan.setSpan(new UnderlineSpan(), 0, FieldConverter.getString(R.string.sign_in_sign_up).length(), 0);

        return wordToSpan;
    }

    private void showInfoDialog(String text) {
        // Hides the keyboard, then shows the text in an InfoDialog whose listener dismisses it on
        // any result.
        Utils.hideKeyboard(getBaseActivity());
        InfoDialog infoDialog = InfoDialog.newInstance(text);
        infoDialog.setOnResultListener(id -> {
            if(id == Activity.RESULT_OK) {
                infoDialog.dismiss();
            }else {
                infoDialog.dismiss();
            }
        });
        infoDialog.show(getActivity().getSupportFragmentManager(), "InfoDialog.TAG");
    }

    private void showUserPermissionsDialog() {
        UserPermissionsDialog infoDialog = UserPermissionsDialog.newInstance();
        // OK dismisses the dialog and opens the dialer through call; any other result only
        // dismisses.
        infoDialog.setOnResultListener(id -> {
            if (id == Activity.RESULT_OK) {
                infoDialog.dismiss();
                call();
            }else {
                infoDialog.dismiss();
            }
        });

        infoDialog.show(getActivity().getSupportFragmentManager(), "ChangeUserDialog.TAG");
    }

    private void attachDevice() {
        // Both checks run once on their own so each field gets its error label even when the login
        // check fails and the combined condition would short-circuit. The login check may rewrite
        // the field, so the request reads it afterwards; the login is sent trimmed, the password
        // as typed.
        Utils.hideKeyboard(getBaseActivity());
        checkLogin();
        checkPassword();
        if (checkLogin() && (checkPassword())) {
            getPresenter().login(etLogin.getText().toString().trim(), etPassword.getText().toString());
        }
    }

    private boolean checkLogin() {
        // A 9-character login starting with Cyrillic capital or small em, or Latin small m, and
        // with the other 8 characters accepted by ValidFields.isNumericLogin, gets a Latin capital
        // M and is written back; e.g. m12345678 becomes M12345678.
        String login = etLogin.getText().toString().trim();
        if (!ObjectUtils.isEmpty(login)) {
            if (login.charAt(0) == '\u041c' || login.charAt(0) == 'm'|| login.charAt(0) == '\u043c') {
                if (login.length() == 9 && ValidFields.isNumericLogin(login.substring(1, login.length()))) {
                    login = "M" + login.substring(1, login.length());
                    etLogin.setText(login);
                }
            }
        }
        // Validation uses the possibly rewritten value; failure sets the error label and returns
        // false, success clears it and returns true.
        if (!ValidFields.isValidLogin(login)) {
            elLogin.setError(FieldConverter.getString(R.string.attach_device_login_invalid));
            return false;
        }
        elLogin.clearError();
        return true;
    }

    private boolean checkPassword() {
        // Trimmed only for validation; attachDevice sends the untrimmed text.
        String password = etPassword.getText().toString().trim();
        if (!ValidFields.isValidPassword(password)) {
            elPassword.setError(FieldConverter.getString(R.string.attach_device_password_invalid));
            return false;
        }
        elPassword.clearError();
        return true;
    }

    public static Observable<Boolean> getPasswordWatcherObservable(@NonNull EditText editText) {
        // A PublishSubject replays nothing, so changes made before the presenter subscribes are
        // not delivered; each change then emits whether the field is non-empty.
        PublishSubject<Boolean> subject = PublishSubject.create();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                subject.onNext(ValidFields.isNotEmptyField(s.toString()));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        return subject;
    }

    /**
     * Behaves like getPasswordWatcherObservable, with its own subject and watcher, but is an
     * instance method.
     */
    public Observable<Boolean> getLoginWatcherObservable(@NonNull EditText editText) {
        PublishSubject<Boolean> subject = PublishSubject.create();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                subject.onNext(ValidFields.isNotEmptyField(s.toString()));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        return subject;
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    private void call() {
        // Opens the dialer with a fixed number; if no activity handles ACTION_DIAL, an error
        // dialog is shown instead and dismisses itself on any result.
        try {
            Intent call = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:88000000000"));
            startActivity(call);
        } catch (ActivityNotFoundException e) {
            ErrorDialog errorDialog = ErrorDialog.newInstance(FieldConverter.getString(R.string.message_error_open_browser));
            errorDialog.setOnResultListener(id -> {
                if(id == Activity.RESULT_OK) {
                    errorDialog.dismiss();
                }else {
                    errorDialog.dismiss();
                }
            });
            errorDialog.show(getBaseActivity().getSupportFragmentManager(), "ErrorDialog.TAG");
        }
    }

}
