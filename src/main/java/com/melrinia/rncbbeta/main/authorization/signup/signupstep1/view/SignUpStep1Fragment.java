/*
 * Screen for entering a card number, account number or credit-agreement number, chosen by the
 * sign-up type. The type moves from the fragment arguments into the presenter in onCreate.
 * onViewCreated then has the presenter call initView, which sets up the input field and wires a
 * text stream that enables the next button. A next press goes through the presenter to
 * performValidData. That checks the text locally, shows any error in the label container, and on
 * success sends the cleaned value to presenter.checkData. A successful check opens step two for a
 * result, which this screen passes up or turns into logout or unauthorized handling.
 */
package com.melrinia.rncbbeta.main.authorization.signup.signupstep1.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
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
import com.melrinia.rncbbeta.dataclasses.auth.RegistrationData;
import com.melrinia.rncbbeta.dataclasses.auth.SignUpType;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.dialogs.ErrorDialog;
import com.melrinia.rncbbeta.main.authorization.signup.signupstep1.ISignUpStep1Contract;
import com.melrinia.rncbbeta.main.authorization.signup.signupstep1.presenter.SignUpStep1Presenter;
import com.melrinia.rncbbeta.main.authorization.signup.signupstep2.view.SignUpStep2Activity;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.EnableButton;
import com.melrinia.rncbbeta.view.ErrorLabelContainer;
import com.melrinia.rncbbeta.view.ProgressView;
import com.redmadrobot.inputmask.MaskedTextChangedListener;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

public class SignUpStep1Fragment extends BaseMvpFragment implements ISignUpStep1Contract.View {

    /**
     * Minimum length in checkAccount and also the input length filter set in initView, so an
     * accepted account number has exactly 20 characters.
     */
    private static final int ACCOUNT_LENGTH = 20;

    /**
     * Digit count required once the mask's spaces are removed; the mask groups 16 digits as four
     * blocks of four.
     */
    private static final int CARD_LENGTH = 16;

    /**
     * Minimum length of a credit-agreement number; no maximum is applied.
     */
    private static final int CREDIT_LENGTH = 3;

    /**
     * Argument key under which the activity puts the sign-up type.
     */
    public static final String SIGN_UP_TYPE = "SignUpStep1Fragment.SIGN_UP_TYPE";

    @BindView(R.id.btn_sign_up_next)
    EnableButton btnSignUpNext;

    @BindView(R.id.el_sign_up_data)
    ErrorLabelContainer elSignUpData;

    @BindView(R.id.et_sign_up_data)
    AppCompatEditText etSignUpData;

    @BindView(R.id.tv_sign_up_data_hint)
    TextView tvSignUpDataHint;

    @BindView(R.id.tv_sign_up_oferta)
    TextView tvSignUpOferta;

    @BindView(R.id.tv_sign_up_title)
    TextView tvSignUpTitle;

    /**
     * Set by the members injector; getPresenter builds one directly if the field is still null.
     */
    @Inject
    ISignUpStep1Contract.Presenter mPresenter;

    /**
     * Checks run in order on the trimmed text: empty text gives the empty-field error, and fewer
     * than 20 characters gives the invalid error. Failing Utils.accountNumberValidation, called
     * with its fixed first argument, also gives the invalid error. Each failure sets the error and
     * returns false; success clears it.
     */
    private boolean checkAccount() {
        String currentValue = etSignUpData.getText().toString().trim();
        if (currentValue.trim().isEmpty()) {
            elSignUpData.setError(FieldConverter.getString(R.string.sign_up_empty_field));
            return false;
        }
        if (currentValue.length() < ACCOUNT_LENGTH) {
            elSignUpData.setError(FieldConverter.getString(R.string.sign_up_account_invalid));
            return false;
        }
        if (!Utils.accountNumberValidation("043510607", currentValue)) {
            elSignUpData.setError(FieldConverter.getString(R.string.sign_up_account_invalid));
            return false;
        }
        elSignUpData.clearError();
        return true;
    }

    private boolean checkCard() {
        // Only spaces are removed, so masked input of four groups of four becomes 16 characters;
        // dashes or dots allowed by the key listener stay in.
        String currentValue = etSignUpData.getText().toString().trim().replaceAll(" ", "");
        if (currentValue.trim().isEmpty()) {
            elSignUpData.setError(FieldConverter.getString(R.string.sign_up_empty_field));
            return false;
        }
        if (currentValue.trim().length() < CARD_LENGTH) {
            elSignUpData.setError(FieldConverter.getString(R.string.sign_up_card_invalid));
            return false;
        }
        // Only numbers starting with one of these three prefixes go on to the Utils.isCorrectPan
        // check; any other prefix gets a separate not-supported-card error.
        if (currentValue.startsWith("220002") || currentValue.startsWith("605470") || currentValue.startsWith("220076")) {
            if (!Utils.isCorrectPan(currentValue)) {
                elSignUpData.setError(FieldConverter.getString(R.string.sign_up_card_invalid));
                return false;
            }
        } else {
            elSignUpData.setError(FieldConverter.getString(R.string.sign_up_card_no_rncb));
            return false;
        }
        elSignUpData.clearError();
        return true;
    }

    /**
     * The only rules are non-empty text and at least three characters; the content is not checked
     * further.
     */
    private boolean checkCredit() {
        String currentValue = etSignUpData.getText().toString().trim();
        if (currentValue.trim().isEmpty()) {
            elSignUpData.setError(FieldConverter.getString(R.string.sign_up_empty_field));
            return false;
        }
        if (currentValue.trim().length() < CREDIT_LENGTH) {
            elSignUpData.setError(FieldConverter.getString(R.string.sign_up_credit_invalid));
            return false;
        }
        elSignUpData.clearError();
        return true;
    }

    private void getArgs() {
        if (getArguments() != null) {
            // Runs from onCreate, before onViewCreated, so the presenter has the type before its
            // onCreate calls initView. A missing parcelable is passed on as a single null
            // argument.
            getPresenter().setArguments(getArguments().getParcelable(SIGN_UP_TYPE));
        }
    }

    /**
     * Builds a presenter if injection has not run or tearDown cleared it, and attaches this
     * fragment as the view before returning.
     */
    private ISignUpStep1Contract.Presenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = new SignUpStep1Presenter();
        }
        if (!mPresenter.isViewAttached()) {
            mPresenter.attachView(this);
        }
        return mPresenter;
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()) {
            mPresenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        // Detaching clears the presenter's fields. Dropping the reference means a later
        // getPresenter call creates a new presenter.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mPresenter = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sign_up_step1;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public String getFragmentTag() {
        return SignUpStep1Fragment.class.getName();
    }

    /**
     * Each text change emits whether the text is non-empty. A PublishSubject emits nothing until
     * the first edit, so the button keeps its initial state until the user types.
     */
    public Observable<Boolean> getSignUpDataWatcherObservable(@NonNull EditText valueEditText) {
        final PublishSubject<Boolean> isTrueObservable = PublishSubject.create();
        valueEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button gates only on non-empty text; length and format are checked when next
                // is pressed.
                isTrueObservable.onNext(ValidFields.isNotEmptyField(s.toString()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return isTrueObservable;
    }

    @Override
    protected void onRetry2() {

    }

    @Override
    public void initView(SignUpType signUpType) {
        getPresenter().setValidationFields(getSignUpDataWatcherObservable(etSignUpData));
        // The last 28 characters of the offer text are underlined and coloured, which needs the
        // string resource to be at least 28 characters long.
        SpannableString ss = new SpannableString(FieldConverter.getString(R.string.sign_up_oferta));
        ss.setSpan(new UnderlineSpan(), ss.length() - 28, ss.length(), 0);
        ss.setSpan(new ForegroundColorSpan(FieldConverter.getColor(R.color.tealishFour)), ss.length() - 28, ss.length(), 0);
        tvSignUpOferta.setText(ss);
        // A null type or type string skips the switch, leaving the field with its layout defaults.
        if (signUpType != null && signUpType.getType() != null) {
            switch (signUpType.getType()) {
                case "CARD":
                    tvSignUpDataHint.setText(FieldConverter.getString(R.string.sign_up_card_data));
                    etSignUpData.setHint(FieldConverter.getString(R.string.sign_up_card_data_hint));
                    etSignUpData.setInputType(InputType.TYPE_CLASS_NUMBER);
                    // Allows digits, spaces, dashes and dots, so the mask's spaces can be entered.
                    etSignUpData.setKeyListener(DigitsKeyListener.getInstance("0123456789 -."));

                    // Formats input as four space-separated groups of four digits. The value
                    // listener is empty; checks read the displayed text and strip the spaces
                    // instead.
                    final MaskedTextChangedListener listener = new MaskedTextChangedListener(
                            "[0000] [0000] [0000] [0000]",
                            true,
                            etSignUpData,
                            null,
                            new MaskedTextChangedListener.ValueListener() {
                                @Override
                                public void onTextChanged(boolean maskFilled, @NonNull String extractedValue) {
                                }
                            }
                    );

                    etSignUpData.addTextChangedListener(listener);
                    break;
                case "ACCOUNT":
                    tvSignUpDataHint.setText(FieldConverter.getString(R.string.sign_up_account_data));
                    etSignUpData.setHint(FieldConverter.getString(R.string.sign_up_account_data_hint));
                    etSignUpData.setInputType(InputType.TYPE_CLASS_NUMBER);
                    InputFilter[] filterArray = new InputFilter[1];
                    // Caps input at the same 20 characters that checkAccount requires as a
                    // minimum.
                    filterArray[0] = new InputFilter.LengthFilter(ACCOUNT_LENGTH);
                    etSignUpData.setFilters(filterArray);
                    break;
                case "CREDIT_AGREEMENT":
                    tvSignUpDataHint.setText(FieldConverter.getString(R.string.sign_up_credit_data));
                    etSignUpData.setHint(FieldConverter.getString(R.string.sign_up_credit_data_hint));
                    // Credit-agreement numbers use text input, so letters are accepted.
                    etSignUpData.setInputType(InputType.TYPE_CLASS_TEXT);
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1060 is the request code used to open the second sign-up step
        switch (requestCode) {
            // A completed step two makes this activity report its own result and finish.
            // RESULT_EXIT calls logout() and RESULT_LOGOUT calls unAuthorized(); any other result
            // is ignored.
            case Constants.START_SIGN_UP_STEP2_SCREEN:
                switch (resultCode) {
                    case Constants.RESULT_SIGN_UP_STEP2_SCREEN:
                        getBaseActivity().setResult(Constants.RESULT_SIGN_UP_STEP1_SCREEN);
                        getBaseActivity().finish();
                        break;
                    case Constants.RESULT_EXIT:
                        logout();
                        break;
                    case Constants.RESULT_LOGOUT:
                        unAuthorized();
                        break;
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here so the presenter holds the type before onViewCreated.
        getArgs();
    }

    @Override
    public void onFinishEvent() {
        // Finishing the screen removes the presenter's saved entries from StateManager.
        getPresenter().destroyObject();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes to StateManager before the base class saves its own state.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvSignUpTitle.setText(FieldConverter.getString(R.string.sign_up_step1_title_text));
        // The presenter's onCreate calls back initView, which uses the bound views, so it must run
        // after super.onViewCreated.
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void openSignUpStep2Screen(RegistrationData registrationData) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("SignUpStep2Activity.REGISTRATION_DATA", registrationData);
        // Opened for a result with the step-two request code, so its outcome arrives in
        // onActivityResult.
        getScreenCreator().startActivity(this, getBaseActivity(), SignUpStep2Activity.class, bundle, Constants.START_SIGN_UP_STEP2_SCREEN);
    }

    @Override
    public void performValidData(SignUpType signUpType) {
        if (signUpType != null && signUpType.getType() != null) {
            switch (signUpType.getType()) {
                case "CARD":
                    checkCard();
                    if (checkCard()) {
                        // Sends the digits without mask spaces, the same form that checkCard
                        // validated.
                        getPresenter().checkData(etSignUpData.getText().toString().trim().replaceAll(" ", ""));
                    }
                    break;
                case "ACCOUNT":
                    checkAccount();
                    if (checkAccount()) {
                        // Account and credit values are sent trimmed, matching what their checks
                        // read.
                        getPresenter().checkData(etSignUpData.getText().toString().trim());
                    }
                    break;
                case "CREDIT_AGREEMENT":
                    checkCredit();
                    if (checkCredit()) {
                        getPresenter().checkData(etSignUpData.getText().toString().trim());
                    }
                    break;
            }
        }
    }

    @Override
    public void updateEnablingButton(boolean isEnabling) {
        // Driven by the text stream subscribed in setValidationFields.
        btnSignUpNext.enable(isEnabling);
    }

    @OnClick({R.id.btn_sign_up_next, R.id.tv_sign_up_oferta})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sign_up_next:
                Utils.hideKeyboard(getBaseActivity());
                // Validation goes through the presenter, which calls performValidData with the
                // stored type.
                getPresenter().validData();
                break;
            case R.id.tv_sign_up_oferta:
                Utils.hideKeyboard(getBaseActivity());
                try {
                    // Opens the offer document in a browser. If no app can handle the intent,
                    // startActivity throws and an error dialog is shown instead.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://online.bank.example/docs/ps.html")));
                } catch (Exception e) {
                    final ErrorDialog dialog = ErrorDialog.
                            newInstance(FieldConverter.getString(R.string.message_error_open_browser));
                    dialog.setOnResultListener(new ErrorDialog.OnDialogResultListener() {
                        @Override
                        public void onResultDialog(int requestCode) {
                            // Both branches dismiss, so any dialog button just closes it.
                            switch (requestCode) {
                                case AlertDialog.BUTTON_POSITIVE:
                                    dialog.dismiss();
                                    break;
                                default:
                                    dialog.dismiss();
                                    break;
                            }
                        }
                    });
                    dialog.show(getBaseActivity().getSupportFragmentManager(), "ErrorDialog.TAG");
                }
                break;
        }
    }
}
