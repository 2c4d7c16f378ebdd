/*
 * Shows the password-change success screen with a presenter that is injected or lazily created,
 * then attached. Its finish button ends the host activity. ChangePasswordFragment opens this
 * screen's activity with request code 1205 and finishes its own activity when a result with that
 * code arrives.
 */
package com.melrinia.rncbbeta.main.settings.change_password.success.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.settings.change_password.success.IChangePasswordSuccessContract;
import com.melrinia.rncbbeta.main.settings.change_password.success.presenter.ChangePasswordSuccessPresenter;
import com.melrinia.rncbbeta.view.ProgressView;

import javax.inject.Inject;

/**
 * Says that the password was changed; the button closes the screen.
 */
public class ChangePasswordSuccessFragment extends BaseMvpFragment implements IChangePasswordSuccessContract.View {

    @Inject
    IChangePasswordSuccessContract.Presenter presenter;

    /**
     * Falls back to a directly built presenter when injection left the field null or tearDown
     * cleared it, and attaches this view before returning it.
     */
    private IChangePasswordSuccessContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new ChangePasswordSuccessPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_password_success;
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
        // Clearing the field means a later getPresenter builds a new presenter instead of reusing
        // the detached one.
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
    public String getFragmentTag() {
        return ChangePasswordSuccessFragment.class.getName();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the presenter once the view exists; the presenter itself defines no work beyond
        // its base class.
        getPresenter().onCreate(savedInstanceState);
    }

    @OnClick(R.id.btn_change_password_finish)
    public void onClickView() {
        getBaseActivity().finish();
    }
}
