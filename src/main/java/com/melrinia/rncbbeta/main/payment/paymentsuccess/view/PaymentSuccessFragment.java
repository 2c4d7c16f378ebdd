/*
 * Shows the outcome of a completed payment and offers two actions: open template creation for it,
 * or finish. Both finishing paths, the button and a successful template-screen result, set
 * RESULT_PAYMENT_SUCCESS_SCREEN on the host and close it. The presenter comes from injection or,
 * if that is absent, from its constructor. getPresenter attaches it to this view on demand, and
 * tearDown detaches and drops it.
 */
package com.melrinia.rncbbeta.main.payment.paymentsuccess.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.payment.createtemplate.view.CreateTemplateActivity;
import com.melrinia.rncbbeta.main.payment.paymentsuccess.IPaymentSuccessContract;
import com.melrinia.rncbbeta.main.payment.paymentsuccess.presenter.PaymentSuccessPresenter;
import com.melrinia.rncbbeta.view.ProgressView;

import javax.inject.Inject;

public class PaymentSuccessFragment extends BaseMvpFragment implements IPaymentSuccessContract.View {

    @Inject
    IPaymentSuccessContract.Presenter presenter;

    /**
     * Creates a presenter when injection did not run or tearDown cleared it, and attaches this
     * view if needed, so any lifecycle callback can use it.
     */
    private IPaymentSuccessContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new PaymentSuccessPresenter();
        }

        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    public String getFragmentTag() {
        return PaymentSuccessFragment.class.getName();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results of the template screen are handled; other requests and unknown result codes
        // are ignored.
        if (requestCode == Constants.START_CREATE_TEMPLATE_SCREEN){
            switch (resultCode){
                case Constants.RESULT_CREATE_TEMPLATE_SCREEN:
                    // A saved template ends this screen with the same result as the success
                    // button.
                    paymentSuccess();
                    break;
                case Constants.RESULT_EXIT:
                    logout();
                    break;
                case Constants.RESULT_LOGOUT:
                    unAuthorized();
                    break;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    protected ProgressView createProgressView() {
        // No progress view is supplied for this screen.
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
        // The next getPresenter call builds a fresh presenter through its constructor, not through
        // injection.
        presenter = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_payment_success;
    }

    @Override
    protected void injectDependencies(FragmentComponent dataComponent) {
        dataComponent.inject(this);
    }

    @Override
    protected void onRetry2() {
    }

    @OnClick({R.id.ll_create_template, R.id.btn_payment_success})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_create_template:
                Bundle bundle = new Bundle();
                // Tells CreateTemplateActivity which operation started it; the key and the value
                // are passed as literal strings.
                bundle.putString("CreateTemplateActivity.OPERATION_TYPE", "payment_response");
                // The request code routes the started activity's result back to onActivityResult
                // here.
                getScreenCreator().startActivity(this, getBaseActivity(),
                        CreateTemplateActivity.class, bundle, Constants.START_CREATE_TEMPLATE_SCREEN);
                break;
            case R.id.btn_payment_success:
                paymentSuccess();
                break;
        }
    }

    /**
     * Sets the result on the host before finishing, so the caller sees
     * RESULT_PAYMENT_SUCCESS_SCREEN.
     */
    public void paymentSuccess(){
        getBaseActivity().setResult(Constants.RESULT_PAYMENT_SUCCESS_SCREEN);
        getBaseActivity().finish();
    }
}
