/*
 * Shows the sign-up step 2 form for email, password and password confirmation, and forwards its
 * work to the presenter. Arguments reach the presenter in onCreate. onViewCreated starts the
 * presenter, which calls back initView so that text changes in each field feed the presenter's
 * combined check that enables the next button. A click on the button validates all three fields
 * locally and sends the trimmed email and password. The presenter then calls
 * openSignUpSmsCodeScreen, and that screen's result decides whether this activity finishes or
 * unAuthorized or logout runs.
 */
package com.melrinia.rncbbeta.main.authorization.signup.signupstep2.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.app.ValidFields;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.authorization.signup.signupstep2.ISignUpStep2Contract;
import com.melrinia.rncbbeta.main.authorization.signup.signupstep2.presenter.SignUpStep2Presenter;
import com.melrinia.rncbbeta.main.authorization.signup.smscode.view.SignUpSmsCodeActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.EnableButton;
import com.melrinia.rncbbeta.view.ErrorLabelContainer;
import com.melrinia.rncbbeta.view.ProgressView;
import com.melrinia.rncbbeta.view.ShowHidePasswordEditText;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

public class SignUpStep2Fragment extends BaseMvpFragment implements ISignUpStep2Contract.View {

    public static final String REGISTRATION_DATA = "SignUpStep2Fragment.REGISTRATION_DATA";

    /**
     * Minimum accepted length of the trimmed password in checkPassword.
     */
    private static final int PASSWORD_LENGTH = 6;

    @BindView(R.id.tv_sign_up_title)
    TextView tvSignUpTitle;
    @BindView(R.id.tv_sign_up_email)
    TextView tvSignUpEmail;
    @BindView(R.id.et_sign_up_email)
    AppCompatEditText etSignUpEmail;
    @BindView(R.id.el_sign_up_email)
    ErrorLabelContainer elSignUpEmail;
    @BindView(R.id.tv_sign_up_password)
    TextView tvSignUpPassword;
    @BindView(R.id.et_sign_up_password)
    ShowHidePasswordEditText etSignUpPassword;
    @BindView(R.id.el_sign_up_password)
    ErrorLabelContainer elSignUpPassword;
    @BindView(R.id.tv_sign_up_confirm_password)
    TextView tvSignUpConfirmPassword;
    @BindView(R.id.et_sign_up_confirm_password)
    ShowHidePasswordEditText etSignUpConfirmPassword;
    @BindView(R.id.el_sign_up_confirm_password)
    ErrorLabelContainer elSignUpConfirmPassword;
    @BindView(R.id.btn_sign_up_next)
    EnableButton btnSignUpNext;

    /**
     * Filled by the members injector in injectDependencies. getPresenter falls back to a new
     * presenter when this is null, for example after tearDown.
     */
    @Inject
    ISignUpStep2Contract.Presenter presenter;

    private ISignUpStep2Contract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new SignUpStep2Presenter();
        }
        // Attaching here means any caller, including onCreate before the view exists, gets a
        // presenter that can call back into this fragment.
        if (!presenter.isViewAttached())
            presenter.attachView(this);
        return presenter;
    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached())
            presenter.attachView(this);
    }

    @Override
    protected void tearDown() {
        if (presenter != null)
            presenter.detachView();
        // Clearing the field means a later getPresenter builds a new presenter instead of reusing
        // the detached one.
        presenter = null;
    }

    @Override
    protected void injectDependencies(FragmentComponent dataComponent) {
        dataComponent.inject(this);
    }

    @Override
    protected void onRetry2() {

    }

    @Override
    public String getFragmentTag() {
        return SignUpStep2Fragment.class.getName();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sign_up_step2;
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvSignUpTitle.setText(FieldConverter.getString(R.string.sign_up_step2_title_text));
        // The presenter's onCreate calls initView, which uses the bound edit texts, so this must
        // run after the view exists.
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onViewCreated, so the registration data is in the presenter before initView
        // and before any request.
        getArgs();
    }

    private void getArgs() {
        if (getArguments() != null) {
            getPresenter().setArguments(getArguments().getParcelable(REGISTRATION_DATA));
        }
    }

    @Override
    public void onFinishEvent() {
        // Removes the presenter's stored registration data when the screen finishes.
        getPresenter().destroyObject();
    }

    @Override
    public void initView() {
        // Argument order must match the presenter's: email, password, confirmation.
        getPresenter().setValidationFields(
            getEmptyFieldObservable(etSignUpEmail),
            getEmptyFieldObservable(etSignUpPassword),
            getEmptyFieldObservable(etSignUpConfirmPassword));
    }

    /**
     * Returns a stream that emits, on every text change, whether ValidFields.isNotEmptyField
     * accepts the new text. It is a PublishSubject, so nothing is emitted until the user first
     * edits the field, and earlier values are not replayed. The presenter's combined check
     * therefore stays silent until all three fields have been edited.
     */
    public Observable<Boolean> getEmptyFieldObservable(@NonNull EditText etField) {
        PublishSubject<Boolean> finish = PublishSubject.create();
        etField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                finish.onNext(ValidFields.isNotEmptyField(charSequence.toString()));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        return finish;
    }

    @Override
    public void updateEnablingButton(boolean enable) {
        btnSignUpNext.enable(enable);
    }

    @Override
    public void openSignUpSmsCodeScreen(String session, String smsCodeSession) {
        Bundle bundle = new Bundle();
        // The keys are plain strings that the SMS screen must read under the same names; the
        // request code lets onActivityResult recognise that screen's result.
        bundle.putString("SignUpSmsCodeActivity.SMS_CODE_SESSION", smsCodeSession);
        bundle.putString("SignUpSmsCodeActivity.SESSION", session);
        getScreenCreator().startActivity(this, getBaseActivity(), SignUpSmsCodeActivity.class, bundle,
            Constants.START_SIGN_UP_SMS_CODE_SCREEN);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter stores its data before the base class saves the fragment state.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @OnClick(R.id.btn_sign_up_next)
    public void onViewClicked() {
        Utils.hideKeyboard(getBaseActivity());
        // Each check first runs on its own so all three error labels update, since the && below
        // stops at the first failure; the condition then runs them again to decide whether to
        // send.
        checkEmail();
        checkPassword();
        checkConfirmPassword();
        if (checkEmail() && checkPassword() && checkConfirmPassword()) {
            // Both values are trimmed, matching what the checks validated.
            getPresenter().sendLoginData(etSignUpEmail.getText().toString().trim(),
                etSignUpPassword.getText().toString().trim());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results from the SMS code screen are handled; any other request code or result code
        // is ignored.
        switch (requestCode) {
            case Constants.START_SIGN_UP_SMS_CODE_SCREEN:
                switch (resultCode) {
                    case Constants.RESULT_QUESTION_SCREEN:
                        // Passes completion up to whatever started this activity, then closes it.
                        getBaseActivity().setResult(Constants.RESULT_SIGN_UP_STEP2_SCREEN);
                        getBaseActivity().finish();
                        break;
                    case Constants.RESULT_LOGOUT:
                        unAuthorized();
                        break;
                    case Constants.RESULT_EXIT:
                        logout();
                        break;
                }
        }
    }

    private boolean checkEmail() {
        String email = etSignUpEmail.getText().toString().trim();
        // The text is already trimmed, so whitespace-only input such as three spaces counts as
        // empty and gets the empty-field error rather than the invalid-email one.
        if (email.trim().isEmpty()) {
            elSignUpEmail.setError(FieldConverter.getString(R.string.sign_up_empty_field));
            return false;
        } else {
            if (!ValidFields.isValidEmail(email)) {
                elSignUpEmail.setError(FieldConverter.getString(R.string.sign_up_email_invalid));
                return false;
            } else {
                elSignUpEmail.clearError();
                return true;
            }
        }
    }

    private boolean checkPassword() {
        String password = etSignUpPassword.getText().toString().trim();
        if (password.trim().isEmpty()) {
            elSignUpPassword.setError(FieldConverter.getString(R.string.sign_up_empty_field));
            return false;
        } else {
            // Length is taken after trimming: "abc12" (5 characters) fails and "abc123" (6)
            // passes.
            if (password.length() < PASSWORD_LENGTH) {
                elSignUpPassword.setError(FieldConverter.getString(R.string.sign_up_password_invalid));
                return false;
            } else {
                elSignUpPassword.clearError();
                return true;
            }
        }
    }

    private boolean checkConfirmPassword() {
        String password = etSignUpPassword.getText().toString().trim();
        String confirmPassword = etSignUpConfirmPassword.getText().toString().trim();
        // Only equality of the trimmed texts is checked, so "pass12 " matches "pass12" and two
        // empty fields pass here; checkPassword rejects the empty case.
        if (!password.equals(confirmPassword)) {
            elSignUpConfirmPassword.setError(FieldConverter.getString(R.string.sign_up_confirm_password_invalid));
            return false;
        } else {
            elSignUpConfirmPassword.clearError();
            return true;
        }
    }
}
