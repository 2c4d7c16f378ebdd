/*
 * Defines the contract for the security-question sign-up step: the view displays the chosen
 * question, toggles the next button and opens follow-up screens, and the presenter takes the
 * answer, the chosen question and validation streams.
 */
package com.melrinia.rncbbeta.main.authorization.signup.question.main;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.auth.Questions;
import com.melrinia.rncbbeta.rest.response.LoginDataResponse;

import io.reactivex.Observable;

public interface IQuestionContract {
    interface View extends IBaseMvpProgressView {
        void initView();

        void openSignUpSmsCodeScreen(String session, String smsCodeSession);

        void openSelectQuestionScreen(LoginDataResponse loginDataResponse);

        void showQuestion(Questions questions);

        void updateEnablingButton(boolean enable);
    }

    interface Presenter extends IBaseMvpPresenter<View> {
        void submitAnswer(String answer);

        void setSelectedQuestion(Questions questions);

        /**
         * QuestionPresenter reads only the first stream, and expects it to emit whether the answer
         * field is filled.
         */
        void setValidationFields(Observable<Boolean>... fields);

        void showSelectQuestionScreen();
    }
}
