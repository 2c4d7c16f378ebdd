/*
 * Holds the login response whose question list the screen shows, and turns a tapped position into
 * a chosen question for the view. On a fresh start, setArguments must run before onCreate, because
 * onCreate reads the stored response straight away. Across a restart, the response is saved to
 * StateManager under a fixed key and read back from there, not from the Bundle.
 */
package com.melrinia.rncbbeta.main.authorization.signup.question.selectquestion.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.base.mvp.BasePresenter;
import com.melrinia.rncbbeta.dataclasses.auth.Questions;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.authorization.signup.question.selectquestion.ISelectQuestionContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.rest.response.LoginDataResponse;

import javax.inject.Inject;

@ConfigPersistent
public class SelectQuestionPresenter extends BasePresenter<ISelectQuestionContract.View> implements ISelectQuestionContract.Presenter {
    private static final String SAVE_LOGIN_DATA = "SelectQuestionPresenter.SAVE_LOGIN_DATA";

    private LoginDataResponse mLoginDataResponse;

    @Inject
    public SelectQuestionPresenter() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            getMvpView().initData(mLoginDataResponse.getQuestionsList());
        } else {
            restoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void questionSelectItem(int position) {
        // If the response is missing or its list is null or empty, the call returns without
        // sending a result.
        if (mLoginDataResponse == null || mLoginDataResponse.getQuestionsList() == null || mLoginDataResponse.getQuestionsList().size() == 0) {
            return;
        }

        // The position is used as an index into the same list that initData gave the adapter, so
        // the two must line up.
        Questions question = mLoginDataResponse.getQuestionsList().get(position);

        if (question != null) {
            getMvpView().setResult(question);
        }
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedState) {
        // The Bundle itself is not read. The value comes from StateManager under the same key that
        // saveInstanceState wrote.
        mLoginDataResponse = StateManager.getInstance().getData(SAVE_LOGIN_DATA, LoginDataResponse.class);

        getMvpView().initData(mLoginDataResponse.getQuestionsList());
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        StateManager.getInstance().setData(SAVE_LOGIN_DATA, mLoginDataResponse);
    }

    @Override
    public void setArguments(Object... args) {
        // Only the first argument is used, cast to LoginDataResponse. A null array leaves the
        // stored response unchanged.
        if (null != args) {
            mLoginDataResponse = (LoginDataResponse) args[0];
        }
    }
}
