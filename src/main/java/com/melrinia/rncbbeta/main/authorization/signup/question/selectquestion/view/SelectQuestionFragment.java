/*
 * Shows the questions from the login response as a vertical list, or an empty-list view when there
 * are none. It returns the tapped question to the calling activity. Arguments go to the presenter
 * in onCreate, and the adapter is built in onViewCreated before the presenter's onCreate runs, so
 * initData has somewhere to put the list. Each tap travels from the adapter to the presenter and
 * then to setResult, which sends the question back as an Intent extra with a result code and
 * finishes the activity.
 */
package com.melrinia.rncbbeta.main.authorization.signup.question.selectquestion.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.auth.Questions;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.authorization.signup.question.selectquestion.ISelectQuestionContract;
import com.melrinia.rncbbeta.main.authorization.signup.question.selectquestion.adapter.SelectQuestionAdapter;
import com.melrinia.rncbbeta.main.authorization.signup.question.selectquestion.presenter.SelectQuestionPresenter;
import com.melrinia.rncbbeta.view.ProgressView;

import java.util.ArrayList;

import javax.inject.Inject;

public class SelectQuestionFragment extends BaseMvpFragment implements ISelectQuestionContract.View, SelectQuestionAdapter.OnItemClickListener {

    public static final String LOGIN_DATA = "SelectQuestionFragment.LOGIN_DATA";

    @Inject
    ISelectQuestionContract.Presenter presenter;

    @BindView(R.id.rv_questions) RecyclerView rvQuestions;
    @BindView(R.id.v_empty_list) View vEmptyList;

    private SelectQuestionAdapter mSelectQuestionAdapter;

    private void getArgs() {
        if (getArguments() != null) {
            // The parcelable becomes the presenter's first argument. getPresenter also attaches
            // this view first if needed.
            getPresenter().setArguments(getArguments().getParcelable(LOGIN_DATA));
        }
    }

    private ISelectQuestionContract.Presenter getPresenter() {
        // Builds a presenter directly when injection has not filled the field, or when tearDown
        // has cleared it.
        if (presenter == null) {
            presenter = new SelectQuestionPresenter();
        }

        // Attaching here means every caller gets a presenter that is already bound to this view.
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }

        return presenter;
    }

    private void initAdapters() {
        mSelectQuestionAdapter = new SelectQuestionAdapter(getBaseActivity());
        mSelectQuestionAdapter.setOnItemClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.VERTICAL, false);

        rvQuestions.setLayoutManager(linearLayoutManager);
        rvQuestions.setAdapter(mSelectQuestionAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_questions;
    }

    @Override
    protected ProgressView createProgressView() {
        // No progress view is supplied for this screen.
        return null;
    }

    @Override
    protected void onRetry2() {

    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        if (null != presenter) {
            presenter.detachView();
        }

        // Clearing the field makes the next getPresenter call build and attach a fresh presenter.
        presenter = null;
    }

    @Override
    protected void injectDependencies(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    public String getFragmentTag() {
        return SelectQuestionFragment.class.getName();
    }

    @Override
    public void initData(ArrayList<Questions> list) {
        // A null or empty list hides the list and shows the empty view. In that case the adapter
        // keeps whatever data it had before.
        if (list == null || list.size() == 0) {
            rvQuestions.setVisibility(View.GONE);
            vEmptyList.setVisibility(View.VISIBLE);
        } else {
            vEmptyList.setVisibility(View.GONE);
            rvQuestions.setVisibility(View.VISIBLE);

            mSelectQuestionAdapter.setData(list);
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
    public void onItemClick(int NumberOfItem) {
        getPresenter().questionSelectItem(NumberOfItem);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        getPresenter().saveInstanceState(outState);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initAdapters();

        // Passing savedInstanceState lets the presenter choose between the argument data and the
        // copy saved in StateManager.
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void setResult(Questions question) {
        Intent intent = new Intent();

        // The question is stored under the literal key selected_question_data, so the receiver has
        // to read it with that same key.
        intent.putExtra("selected_question_data", question);

        getBaseActivity().setResult(Constants.RESULT_SELECT_QUESTION_SCREEN, intent);
        // Finishing the host activity sends the result back to the screen that started it.
        getBaseActivity().finish();
    }
}
