/*
 * Screen where the user types a KIB code to continue attaching the device. Typing enables the
 * confirm button once the code is longer than three characters, and tapping it passes the text to
 * the presenter. The presenter calls back updateEnablingButton, setErrorText, clearError and
 * showSmsCodeScreen. The SMS code screen is started for result, and onActivityResult maps its
 * outcome to finishing with RESULT_KIB_CODE_SCREEN, logout or unAuthorized. The presenter is
 * injected, but getPresenter also creates and attaches it lazily, and tearDown detaches and drops
 * it.
 */
package com.melrinia.rncbbeta.main.authorization.attachdevice.kib.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.authorization.attachdevice.kib.IKibCodeContract;
import com.melrinia.rncbbeta.main.authorization.attachdevice.kib.presenter.KibCodePresenter;
import com.melrinia.rncbbeta.main.authorization.attachdevice.smscode.view.SmsCodeActivity;
import com.melrinia.rncbbeta.rest.response.LoginResponse;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.view.EnableButton;
import com.melrinia.rncbbeta.view.ProgressView;
import com.google.android.material.textfield.TextInputLayout;

import javax.inject.Inject;

public class KibCodeFragment extends BaseMvpFragment
        implements IKibCodeContract.View {

    @Inject
    IKibCodeContract.Presenter presenter;

    @BindView(R.id.et_kib_code)
    AppCompatEditText etKibCode;
    @BindView(R.id.til_kib_code)
    TextInputLayout tilKibCode;
    @BindView(R.id.btn_code_confirm)
    EnableButton btnCodeConfirm;

    private void getArgs() {
        getArguments();
    }

    /**
     * Falls back to a directly constructed KibCodePresenter when injection has not filled the
     * field or tearDown has cleared it. It also attaches this fragment if needed, so every caller
     * gets a presenter bound to this view.
     */
    private IKibCodeContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new KibCodePresenter();
        }

        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return this.presenter;
    }

    @Override
    protected void tearDown() {
        // After this, the next getPresenter call builds a new presenter instead of reusing the
        // detached one.
        if (presenter != null) presenter.detachView();
        presenter = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgs();
    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter restores from the saved state only when it is non-null, that is, when the
        // fragment is recreated.
        getPresenter().onCreate(savedInstanceState);
        etKibCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Confirm is enabled only at four or more characters: "123" keeps it disabled and
                // "1234" enables it. Empty or null text also disables it.
                if (etKibCode.getText() != null
                        && !etKibCode.getText().toString().isEmpty()
                        && etKibCode.getText().length() > 3) {
                    updateEnablingButton(true);
                } else {
                    updateEnablingButton(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void updateEnablingButton(boolean enable) {
        btnCodeConfirm.enable(enable);
    }

    @Override
    public void setErrorText(String message) {
        // The error text goes on the TextInputLayout and the hint turns red; clearError reverses
        // both, using null and coolGrey.
        tilKibCode.setError(message);
        etKibCode.setHintTextColor(FieldConverter.getColor(R.color.red1));
    }

    @Override
    public void clearError() {
        tilKibCode.setError(null);
        etKibCode.setHintTextColor(FieldConverter.getColor(R.color.coolGrey));
    }

    @Override
    public String getFragmentTag() {
        return KibCodeFragment.class.getName();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the SMS code screen are handled, and any other result code from it
        // leaves this screen open.
        if (requestCode == Constants.START_SMS_CODE_SCREEN) {
            switch (resultCode) {
                case Constants.RESULT_SMS_CODE_SCREEN:
                    // Success on the SMS step is passed on as RESULT_KIB_CODE_SCREEN and the host
                    // activity closes, so the result reaches whoever started KibCodeActivity.
                    getBaseActivity().setResult(Constants.RESULT_KIB_CODE_SCREEN);
                    getBaseActivity().finish();
                    break;
                case Constants.RESULT_EXIT:
                    logout();
                    break;
                case Constants.RESULT_LOGOUT:
                    unAuthorized();
                    break;
            }
        }
    }

    @OnClick(R.id.btn_code_confirm)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_code_confirm:
                // The raw text is sent untrimmed; the presenter disables the button while the
                // request runs.
                getPresenter().openSmsCodeScreen(etKibCode.getText().toString());
                break;
        }
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_kib;
    }

    @Nullable
    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    protected void onRetry2() {

    }

    @Override
    public void showSmsCodeScreen(LoginResponse response) {
        Bundle bundle = new Bundle();
        // The response travels as a Parcelable under this key. START_SMS_CODE_SCREEN is the
        // request code that onActivityResult checks when the SMS screen returns.
        bundle.putParcelable("SmsCodeActivity.LOGIN_RESPONSE_DATA", response);
        getScreenCreator().startActivity(
                this, getBaseActivity(),
                SmsCodeActivity.class, bundle,
                Constants.START_SMS_CODE_SCREEN);
    }
}
