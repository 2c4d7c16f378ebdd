/*
 * Shows the success screen and relays its finish button to the presenter. onCreate hands the
 * subscription and charge from the arguments bundle to the presenter, and onViewCreated then lets
 * the presenter restore saved state. A click on btn_finish runs closeScreen, which calls back into
 * finish to set the result code and close the host activity. getPresenter falls back to a direct
 * instance when injection left the field empty, and it attaches this view on every access that
 * finds it detached.
 */
package com.melrinia.rncbbeta.main.gmp.bill_payment_success.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.gmp.bill_payment_success.IBillPaymentSuccessContract;
import com.melrinia.rncbbeta.main.gmp.bill_payment_success.presenter.BillPaymentSuccessPresenter;
import com.melrinia.rncbbeta.view.ProgressView;

import javax.inject.Inject;

public class BillPaymentSuccessFragment extends BaseMvpFragment implements IBillPaymentSuccessContract.View {
    public static final String SUBSCRIPTION = "BillPaymentSuccessFragment.SUBSCRIPTION";
    public static final String CHARGE = "BillPaymentSuccessFragment.CHARGE";

    @Inject
    IBillPaymentSuccessContract.Presenter presenter;

    /**
     * Missing keys give null, which the presenter treats as no subscription or no charge; without
     * any arguments bundle, the presenter is never given values.
     */
    private void getArgs() {
        if (getArguments() != null) {
            getPresenter().setArguments(getArguments().getParcelable(SUBSCRIPTION),
                    getArguments().getParcelable(CHARGE));
        }
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bill_payment_success;
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    private IBillPaymentSuccessContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new BillPaymentSuccessPresenter();
        }
        // Attaching here means callers may use the presenter before setUp runs.
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        // Detaches before dropping the reference, so a later getPresenter call builds and attaches
        // a fresh instance.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    protected void onRetry2() {

    }

    @Override
    public void onFinishEvent() {
        getPresenter().destroyObject();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // presenter init
        getPresenter().onCreate(savedInstanceState);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getArgs();
    }

    @Override
    public String getFragmentTag() {
        return BillPaymentSuccessFragment.class.getName();
    }

    @OnClick(R.id.btn_finish)
    public void onViewClicked(View view) {
        // Only btn_finish is handled; any other id falls through with no effect.
        switch (view.getId()) {
            case R.id.btn_finish:
                getPresenter().closeScreen();
                break;
        }
    }

    @Override
    public void finish() {
        // Uses the same result code as the activity's back handling, so the caller gets one code
        // whichever way the screen closed.
        getBaseActivity().setResult(Constants.RESULT_BILL_PAYMENT_SUCCESS_SCREEN);
        getBaseActivity().finish();
    }
}
