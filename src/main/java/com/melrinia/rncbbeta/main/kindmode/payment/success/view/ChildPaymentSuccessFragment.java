/*
 * Shows the child payment success screen and ends it when the finish button is pressed, returning
 * a success result code to the hosting activity. The presenter normally arrives by injection, but
 * getPresenter builds one on demand and attaches this view before handing it out. onViewCreated
 * passes saved state to the presenter and onSaveInstanceState lets it write state. tearDown
 * detaches the presenter and drops it.
 */
package com.melrinia.rncbbeta.main.kindmode.payment.success.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.kindmode.payment.success.IChildPaymentSuccessContract;
import com.melrinia.rncbbeta.main.kindmode.payment.success.presenter.ChildPaymentSuccessPresenter;
import com.melrinia.rncbbeta.view.ProgressView;

import javax.inject.Inject;

public class ChildPaymentSuccessFragment extends BaseMvpFragment implements IChildPaymentSuccessContract.View {
    @Inject
    IChildPaymentSuccessContract.Presenter presenter;

    /**
     * Builds a presenter when injection left the field null or tearDown cleared it, and attaches
     * this view when needed, so every caller gets an attached presenter.
     */
    private IChildPaymentSuccessContract.Presenter getPresenter() {
        if (presenter == null)
            presenter = new ChildPaymentSuccessPresenter();
        if (!presenter.isViewAttached())
            presenter.attachView(this);
        return presenter;
    }

    @OnClick(R.id.btn_finish)
    void onViewClick(View v) {
        // Only btn_finish is bound to this handler, so other ids fall through and do nothing.
        switch (v.getId()) {
            case R.id.btn_finish:
                setResult();
                break;
        }
    }

    /**
     * The result code is set before finishing so the screen that launched this activity receives
     * it.
     */
    private void setResult() {
        getBaseActivity().setResult(Constants.RESULT_SUCCESS_CHILD_PAYMENT_SCREEN);
        getBaseActivity().finish();
    }

    @Override
    protected void setUp() {
        // getPresenter has already attached the view, so this check finds it attached and the
        // second attach is not reached.
        if (!getPresenter().isViewAttached())
            presenter.attachView(this);
    }

    @Override
    protected void tearDown() {
        if (presenter != null)
            presenter.detachView();
        // Clearing the field means any later getPresenter call builds and attaches a new
        // presenter.
        presenter = null;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_child_payment_success;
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
        return ChildPaymentSuccessFragment.class.getName();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onFinishEvent() {
        this.getPresenter().destroyObject();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state into the bundle before the base class saves it.
        this.getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.getPresenter().onCreate(savedInstanceState);
    }
}
