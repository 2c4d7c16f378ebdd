/*
 * Shows a fixed layout with one button; pressing it sets the success result on the host activity
 * and finishes it. Dagger injects the presenter, setUp attaches this fragment to it, and tearDown
 * detaches it and drops the reference. getPresenter builds and attaches a new presenter whenever
 * the field is empty. The screen has no retry action and no progress view.
 */
package com.melrinia.rncbbeta.main.myproduct.account.success_close.view;

import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.myproduct.account.success_close.ISuccessCloseAccountContract;
import com.melrinia.rncbbeta.main.myproduct.account.success_close.presenter.SuccessCloseAccountPresenter;
import com.melrinia.rncbbeta.view.ProgressView;

import javax.inject.Inject;

public class SuccessCloseAccountFragment extends BaseMvpFragment implements ISuccessCloseAccountContract.View {
    @Inject
    SuccessCloseAccountPresenter presenter;

    @Override
    protected void onRetry2() {

    }

    /**
     * Builds a presenter directly when injection has not filled the field or tearDown has cleared
     * it, then attaches this view if it is not attached yet. Callers therefore get an attached
     * presenter.
     */
    private ISuccessCloseAccountContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new SuccessCloseAccountPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        if (presenter != null) {
            presenter.detachView();
        }
        // Nulling the field makes a later setUp go through getPresenter, which builds and attaches
        // a fresh presenter.
        presenter = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_success_close_account;
    }

    @Override
    public String getFragmentTag() {
        return SuccessCloseAccountFragment.class.getName();
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.btn_transfer_client_success)
    public void onViewClicked() {
        getBaseActivity().setResult(Constants.RESULT_SUCCESS_CLOSE_ACCOUNT_SCREEN);
        getBaseActivity().finish();
    }
}
