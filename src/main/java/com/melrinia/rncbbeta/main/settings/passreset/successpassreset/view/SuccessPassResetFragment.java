/*
 * Shows the password-reset success screen with a single finish button; a tap reports a success
 * result code to the host activity and closes it. The presenter is injected by the fragment
 * component, but getPresenter() also creates one when the field is null and attaches this view
 * when needed. That lets lifecycle callbacks reach a working presenter even after tearDown has
 * cleared the field.
 */
package com.melrinia.rncbbeta.main.settings.passreset.successpassreset.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.settings.passreset.successpassreset.ISuccessPassResetContract;
import com.melrinia.rncbbeta.main.settings.passreset.successpassreset.presenter.SuccessPassResetPresenter;
import com.melrinia.rncbbeta.view.ProgressView;

import javax.inject.Inject;

public class SuccessPassResetFragment extends BaseMvpFragment implements ISuccessPassResetContract.View {

    @Inject
    ISuccessPassResetContract.Presenter presenter;

    private ISuccessPassResetContract.Presenter getPresenter() {
        if (presenter == null) presenter = new SuccessPassResetPresenter();
        if (!presenter.isViewAttached()) presenter.attachView(this);
        return presenter;
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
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
        // Nulling the field after detaching makes the next getPresenter() call build a new
        // presenter instead of reusing a detached one.
        presenter = null;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public String getFragmentTag() {
        return SuccessPassResetFragment.class.getName();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pass_reset_success;
    }

    @Override
    protected void onRetry2() {

    }

    @OnClick(R.id.btn_pass_reset_finish)
    public void onClickView() {
        // The result code is set before finish() so that the calling activity receives it in its
        // activity-result callback.
        getBaseActivity().setResult(Constants.RESULT_SUCCESS_PASS_RESET_SCREEN);
        getBaseActivity().finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgs();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Presenter state is written into outState before the superclass saves the bundle.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passing the saved bundle lets the presenter tell a fresh start (null) from a recreation;
        // this runs after the view hierarchy exists, so the presenter can already drive it.
        getPresenter().onCreate(savedInstanceState);
    }

    private void getArgs() {
        getArguments();
    }
}
