/*
 * Renders the security-question sign-up step and forwards user actions to the presenter. Arguments
 * from the hosting activity go to the presenter in onCreate; after the views are bound,
 * onViewCreated starts the presenter, which calls initView to wire the answer-filled stream into
 * button validation. Question choice and the SMS-code step run as separate screens started for a
 * result, and onActivityResult routes their outcomes back to the presenter or to logout handling.
 * A presenter is created on demand if none was injected, or after tearDown cleared it.
 */
package com.melrinia.rncbbeta.main.authorization.signup.question.main.view;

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
import com.melrinia.rncbbeta.dataclasses.auth.Questions;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.authorization.signup.question.main.IQuestionContract;
import com.melrinia.rncbbeta.main.authorization.signup.question.main.presenter.QuestionPresenter;
import com.melrinia.rncbbeta.main.authorization.signup.question.selectquestion.view.SelectQuestionActivity;
import com.melrinia.rncbbeta.main.authorization.signup.smscode.view.SignUpSmsCodeActivity;
import com.melrinia.rncbbeta.rest.response.LoginDataResponse;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.EnableButton;
import com.melrinia.rncbbeta.view.ErrorLabelContainer;
import com.melrinia.rncbbeta.view.ProgressView;
import com.melrinia.rncbbeta.view.SelectionView;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

public class QuestionFragment extends BaseMvpFragment implements IQuestionContract.View {
    /**
     * Argument keys: QuestionActivity writes them and getArgs reads them.
     */
    public static final String SESSION = "QuestionFragment.SESSION";
    public static final String LOGIN_DATA = "QuestionFragment.LOGIN_DATA";
    @BindView(R.id.tv_sign_up_title)
    TextView tvSignUpTitle;
    @BindView(R.id.tv_sign_up_question)
    TextView tvSignUpQuestion;
    @BindView(R.id.sv_sign_up_question)
    SelectionView svSignUpQuestion;
    @BindView(R.id.el_sign_up_question)
    ErrorLabelContainer elSignUpQuestion;
    @BindView(R.id.tv_sign_up_answer)
    TextView tvSignUpAnswer;
    @BindView(R.id.et_sign_up_answer)
    AppCompatEditText etSignUpAnswer;
    @BindView(R.id.el_sign_up_answer)
    ErrorLabelContainer elSignUpAnswer;
    @BindView(R.id.btn_sign_up_next)
    EnableButton btnSignUpNext;

    @Inject
    IQuestionContract.Presenter presenter;

    /**
     * Passes the session first and then the login data, matching the order in which
     * QuestionPresenter.setArguments indexes them.
     */
    private void getArgs() {
        if (getArguments() != null) {
            getPresenter().setArguments(getArguments().getString(SESSION), getArguments().getParcelable(LOGIN_DATA));
        }
    }

    /**
     * Falls back to a directly constructed presenter when injection has not set the field or
     * tearDown cleared it. It attaches this view whenever the presenter is found detached, so
     * every caller gets an attached presenter.
     */
    private IQuestionContract.Presenter getPresenter() {
        if (presenter == null)
            presenter = new QuestionPresenter();

        if (!presenter.isViewAttached())
            presenter.attachView(this);

        return presenter;
    }

    /**
     * Tapping the question selector asks the presenter to open the selection screen with the
     * stored login data.
     */
    private void setListeners() {
        svSignUpQuestion.setOnSelectionViewCallback(new SelectionView.OnSelectionViewCallback() {
            @Override
            public void onSelectClicked() {
                getPresenter().showSelectQuestionScreen();
            }
        });
    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached())
            presenter.attachView(this);
    }

    @Override
    protected void tearDown() {
        // Detaches and forgets the presenter; a later getPresenter call creates and attaches a new
        // one.
        if (presenter != null)
            presenter.detachView();
        presenter = null;
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    protected void onRetry2() {

    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question_screen;
    }

    /**
     * Emits on every text change whether the text is non-empty. Nothing is emitted before the
     * first edit, so the button state is not updated until the user types.
     */
    public Observable<Boolean> getEmptyFieldObservable(@NonNull EditText editText) {
        PublishSubject<Boolean> subject = PublishSubject.create();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                subject.onNext(ValidFields.isNotEmptyField(charSequence.toString()));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        return subject;
    }

    @Override
    public String getFragmentTag() {
        return QuestionFragment.class.getName();
    }

    @Override
    public void initView() {
        // Registers only the answer field; the question side of the validation comes from the
        // presenter's own subject.
        getPresenter().setValidationFields(getEmptyFieldObservable(etSignUpAnswer));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // question selection screen
            case Constants.START_SELECT_QUESTION_SCREEN:
                switch (resultCode) {
                    case Constants.RESULT_SELECT_QUESTION_SCREEN:
                        if (data.getExtras() != null && data.getExtras().getParcelable("selected_question_data") != null)
                            getPresenter().setSelectedQuestion((Questions) data.getExtras().getParcelable("selected_question_data"));
                        break;
                    case Constants.RESULT_EXIT:
                        logout();
                        break;
                    case Constants.RESULT_LOGOUT:
                        unAuthorized();
                        break;
                }
                break;
            // sign up sms code screen
            case Constants.START_SIGN_UP_SMS_CODE_SCREEN:
                switch (resultCode) {
                    case Constants.RESULT_SIGN_UP_SMS_CODE_SCREEN:
                        getBaseActivity().setResult(Constants.RESULT_QUESTION_SCREEN);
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
        getArgs();
    }

    @Override
    public void onFinishEvent() {
        getPresenter().destroyObject();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state before the base class saves the Bundle.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @OnClick(R.id.btn_sign_up_next)
    public void onViewClicked() {
        Utils.hideKeyboard(getBaseActivity());
        // The answer is trimmed before it is sent, so "  cat " goes out as "cat".
        getPresenter().submitAnswer(etSignUpAnswer.getText().toString().trim());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvSignUpTitle.setText(FieldConverter.getString(R.string.sign_up_question_title_text));
        setListeners();
        // The presenter is started only after the views are bound and the listeners set, because
        // its onCreate shows the question and wires validation on those views.
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void openSelectQuestionScreen(LoginDataResponse loginDataResponse) {
        Bundle bundle = new Bundle();
        // The receiving screen can find the login data only under this exact key string.
        bundle.putParcelable("SelectQuestionActivity.LOGIN_DATA", loginDataResponse);
        getScreenCreator().startActivity(this, getBaseActivity(), SelectQuestionActivity.class, bundle, Constants.START_SELECT_QUESTION_SCREEN);
    }

    @Override
    public void openSignUpSmsCodeScreen(String session, String smsCodeSession) {
        Bundle bundle = new Bundle();
        // The session and SMS-code session go under literal keys that the receiving screen has to
        // read by the same strings.
        bundle.putString("SignUpSmsCodeActivity.SESSION", session);
        bundle.putString("SignUpSmsCodeActivity.SMS_CODE_SESSION", smsCodeSession);
        getScreenCreator().startActivity(this, getBaseActivity(), SignUpSmsCodeActivity.class, bundle, Constants.START_SIGN_UP_SMS_CODE_SCREEN);
    }

    @Override
    public void showQuestion(Questions questions) {
        // A null question, such as after restoring with none chosen, clears the selector text.
        if (questions != null)
            svSignUpQuestion.setCustomText(questions.getValue());
        else
            svSignUpQuestion.setCustomText("");
    }

    @Override
    public void updateEnablingButton(boolean enable) {
        btnSignUpNext.enable(enable);
    }
}
