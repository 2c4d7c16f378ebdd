/*
 * Drives the security-question sign-up step. The fragment supplies session and login data through
 * setArguments, a chosen question through setSelectedQuestion, and an answer-filled stream through
 * setValidationFields; the last two are combined to enable the next button. submitAnswer sends the
 * answer with the session, and the reply comes back later as a bus event, which onEvent matches by
 * screen id and action code before it opens the SMS-code screen or reports the error. The session
 * is kept in the saved Bundle, while login data and the question go to StateManager under fixed
 * keys that destroyObject removes.
 */
package com.melrinia.rncbbeta.main.authorization.signup.question.main.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.dataclasses.auth.AnswerData;
import com.melrinia.rncbbeta.dataclasses.auth.Questions;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.authorization.signup.question.main.IQuestionContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.rest.response.LoginDataResponse;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ConfigPersistent
public class QuestionPresenter extends BaseEventBusPresenter<IQuestionContract.View> implements IQuestionContract.Presenter {
    private static final String SAVE_SESSION = "QuestionPresenter.SAVE_SESSION";
    private static final String SAVE_LOGIN_DATA = "QuestionPresenter.SAVE_LOGIN_DATA";
    private static final String SAVE_SELECTED_QUESTION = "QuestionPresenter.SAVE_SELECTED_QUESTION";
    /**
     * Carries whether a question is chosen; a PublishSubject does not replay, so a late subscriber
     * sees nothing until the next emission.
     */
    private PublishSubject<Boolean> subject = PublishSubject.create();
    private String mSession;
    private LoginDataResponse mLoginDataResponse;
    private Questions mSelectedQuestion;
    private Observable<Boolean> mAnswerObservable;
    private Disposable mDisposable = Disposables.empty();
    private Disposable mValidationDisposable = Disposables.empty();

    @Inject
    public QuestionPresenter() {
    }

    /**
     * Removes the StateManager entries written by saveInstanceState; the session needs no cleanup
     * because it lives only in the Bundle.
     */
    @Override
    public void destroyObject() {
        StateManager.getInstance().deleteState(SAVE_LOGIN_DATA);
        StateManager.getInstance().deleteState(SAVE_SELECTED_QUESTION);
    }

    /**
     * Session and login data are dropped with the view, and they come back only through
     * setArguments or restoreInstanceState.
     */
    @Override
    public void detachView() {
        mSession = null;
        mLoginDataResponse = null;
        super.detachView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Validation wiring happens on every start; on restore the question is redisplayed first.
        if (savedInstanceState != null)
            restoreInstanceState(savedInstanceState);
        getMvpView().initView();
    }

    /**
     * Events carry the id of the screen that started the request, so replies meant for other
     * screens are ignored here.
     */
    @Override
    public void onEvent(Event event) {
        if (event.getClassUniqueId() != getMvpView().getClassUniqueDeviceId())
            return;

        switch (event.getEventType()) {
            case SUCCESS_REQUEST:
                EventSuccessRequestData eventSuccessRequestData = (EventSuccessRequestData) event;
                switch (event.getActionCode()) {
                    // submit answer request
                    case Action.SUBMIT_QUESTION_ACTION:
                        undisposable(mDisposable);
                        // The response value is cast to the SMS-code session string and passed on
                        // together with the registration session.
                        String smsCodeSession = (String) eventSuccessRequestData.getData().getValue();
                        getMvpView().completeProgressDialog();
                        getMvpView().openSignUpSmsCodeScreen(mSession, smsCodeSession);
                        break;
                }
                break;
            case FAIL_REQUEST:
                EventFailRequestData eventFailRequestData = (EventFailRequestData) event;
                switch (event.getActionCode()) {
                    // submit answer request
                    case Action.SUBMIT_QUESTION_ACTION:
                        undisposable(mDisposable);
                        // Plain server errors show their message and transport failures show the
                        // throwable, while the two auth-related kinds close the dialog before
                        // handing control to the view's session handling.
                        switch (eventFailRequestData.getErrorKind()) {
                            case DEFAULT_ERROR:
                                getMvpView().errorProgressDialog(eventFailRequestData.getErrorData().getErrorMessage());
                                break;
                            case REQUEST_ERROR:
                                getMvpView().errorProgressDialog(eventFailRequestData.getThrowable());
                                break;
                            case UNAUTHORIZED_ERROR:
                                getMvpView().completeProgressDialog();
                                getMvpView().unAuthorized();
                                break;
                            case LOGOUT_ERROR:
                                getMvpView().completeProgressDialog();
                                getMvpView().logout();
                                break;
                        }
                        break;
                }
                break;
        }
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        // Mirrors saveInstanceState, taking the session from the Bundle and the larger objects
        // from StateManager by the same keys; the question is shown right away, and a null one
        // clears the label.
        mSession = savedInstanceState.getString(SAVE_SESSION);
        mLoginDataResponse = StateManager.getInstance().getData(SAVE_LOGIN_DATA, LoginDataResponse.class);
        mSelectedQuestion = StateManager.getInstance().getData(SAVE_SELECTED_QUESTION, Questions.class);
        getMvpView().showQuestion(mSelectedQuestion);
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        outState.putString(SAVE_SESSION, mSession);
        StateManager.getInstance().setData(SAVE_LOGIN_DATA, mLoginDataResponse);
        StateManager.getInstance().setData(SAVE_SELECTED_QUESTION, mSelectedQuestion);
    }

    @Override
    public void setArguments(Object... values) {
        // Expects the session at index 0 and the login data at index 1, in the order
        // QuestionFragment.getArgs passes them; only a null array is skipped.
        if (values != null) {
            mSession = (String) values[0];
            mLoginDataResponse = (LoginDataResponse) values[1];
        }
    }

    @Override
    public void setSelectedQuestion(Questions selectedQuestion) {
        mSelectedQuestion = selectedQuestion;
        // Feeds the question side of the button validation: true when a question exists, false
        // when it is cleared.
        subject.onNext(mSelectedQuestion != null ? true : false);
        getMvpView().showQuestion(mSelectedQuestion);
    }

    @Override
    public void setValidationFields(Observable<Boolean>... fields) {
        if (fields != null) {
            mAnswerObservable = fields[0];

            // combineLatest waits until both the answer stream and the question subject have
            // emitted, then enables the button only when both are true; for example, a typed
            // answer with no question yields false.
            mValidationDisposable = Observable.combineLatest(mAnswerObservable, subject, (aBoolean, aBoolean2) -> aBoolean & aBoolean2)
                    .subscribe(aBoolean -> getMvpView().updateEnablingButton(aBoolean));
            addDisposable(mValidationDisposable);
            // The subject does not replay, so when a question was restored or chosen before this
            // wiring, re-emitting true gives combineLatest its question value.
            if (mSelectedQuestion != null)
                subject.onNext(true);
        }
    }

    @Override
    public void showSelectQuestionScreen() {
        getMvpView().openSelectQuestionScreen(mLoginDataResponse);
    }

    /**
     * Needs mSelectedQuestion to be set; the next button only becomes enabled once a question is
     * chosen.
     */
    @Override
    public void submitAnswer(String answer) {
        getMvpView().startProgressDialog();

        // The request takes a list, which here always holds a single pair of question value and
        // answer.
        List<AnswerData> answerDataList = new ArrayList<>();
        answerDataList.add(new AnswerData(mSelectedQuestion.getValue(), answer));
        // The controller is given the event bus, SUBMIT_QUESTION_ACTION and this screen's id,
        // which are the same values onEvent checks on the reply.
        mDisposable = getDataManager().getRequestManager().
                submitAnswer(mSession, answerDataList, new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(),
                        Action.SUBMIT_QUESTION_ACTION, getMvpView().getClassUniqueDeviceId()));

        addDisposable(mDisposable);
    }
}
