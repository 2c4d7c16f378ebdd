/*
 * Success-screen fragment that forwards its type argument to the presenter on creation and sends
 * the finish-button tap through the presenter, which calls back finish() to set the activity
 * result and close the activity. The presenter normally arrives by injection. getPresenter()
 * builds one itself when the field is null and attaches this view whenever it is not attached, so
 * methods reach the presenter through getPresenter() rather than the raw field.
 */
package com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.success.view;

import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.success.IOrderReferenceSuccessContract;
import com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.success.presenter.OrderReferenceSuccessPresenter;
import com.melrinia.rncbbeta.view.ProgressView;

import javax.inject.Inject;

public class OrderReferenceSuccessFragment extends BaseMvpFragment
                                           implements IOrderReferenceSuccessContract.View {

    public static final String TYPE = "OrderReferenceSuccessFragment.TYPE";

    @Inject
    IOrderReferenceSuccessContract.Presenter presenter;

    private IOrderReferenceSuccessContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new OrderReferenceSuccessPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_reference_success;
    }

    private void getArgs(){
        if(getArguments() != null){
            getPresenter().setArguments(getArguments().getString(TYPE));
        }
    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached())
            presenter.attachView(this);
    }

    @Override
    protected void tearDown() {
        if (presenter != null) presenter.detachView();
        // Nulling the field after detaching means a later getPresenter() call builds and attaches
        // a fresh presenter instead of reusing the detached one.
        presenter = null;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public void finish() {
        // The result code tells the activity that started this one that the screen was closed
        // through the finish button, and it is set before the activity ends so it is delivered.
        getBaseActivity().setResult(Constants.RESULT_ORDER_REFERENCE_SUCCESS_SCREEN);
        getBaseActivity().finish();
    }

    @Override
    public String getFragmentTag() {
        return OrderReferenceSuccessFragment.class.getName();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The type is handed over right after super.onCreate, so the presenter holds it before the
        // layout exists and before the button can be tapped.
        getArgs();
    }

    @Override
    @Nullable
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    protected void onRetry2() {

    }

    @OnClick(R.id.btn_finish)
    public void onViewClicked() {
        getPresenter().finish();
    }
}
