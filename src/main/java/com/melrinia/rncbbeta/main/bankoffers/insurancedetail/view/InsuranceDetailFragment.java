/*
 * Shows the insurance detail screen and passes user actions to the presenter. Arguments from the
 * hosting activity reach the presenter in onCreate. The confirm listener and the presenter's
 * onCreate start once the views exist. The presenter then calls back into initView to fill the
 * texts and into openInsurance to start the payment screen. Every presenter access goes through
 * getPresenter, which attaches this view when it is not yet attached.
 */
package com.melrinia.rncbbeta.main.bankoffers.insurancedetail.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.bankoffer.InsuranceSum;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentProvider;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.bankoffers.insurancedetail.IInsuranceDetailContract;
import com.melrinia.rncbbeta.main.bankoffers.insurancedetail.presenter.InsuranceDetailPresenter;
import com.melrinia.rncbbeta.main.payment.paymentexecute.view.PaymentExecuteActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.view.ProgressView;

import javax.inject.Inject;

public class InsuranceDetailFragment extends BaseMvpFragment implements IInsuranceDetailContract.View {

    @BindView(R.id.tv_insurance_detail_name)
    TextView tvInsuranceDetailName;
    @BindView(R.id.tv_insurance_detail_body)
    TextView tvInsuranceDetailBody;
    @BindView(R.id.tv_insurance_detail_sum)
    TextView tvInsuranceDetailSum;
    @BindView(R.id.btn_insurance_detail_confirm)
    Button btnInsuranceDetailConfirm;
    @BindView(R.id.rl_fragment_insurance_detail_main_container)
    RelativeLayout rlFragmentInsuranceDetailMainContainer;

    public static final String SUM = "InsuranceDetailFragment.SUM";
    public static final String AGES = "InsuranceDetailFragment.AGES";

    /**
     * Filled by injection; getPresenter creates a presenter directly if the field is still null.
     */
    @Inject
    IInsuranceDetailContract.Presenter presenter;

    /**
     * Each caller gets a presenter attached to this fragment, whichever lifecycle callback reaches
     * it first.
     */
    private IInsuranceDetailContract.Presenter getPresenter() {
        if (presenter == null) presenter = new InsuranceDetailPresenter();
        if (!presenter.isViewAttached())
            presenter.attachView(this);
        return presenter;
    }

    private void setListeners() {
        btnInsuranceDetailConfirm.setOnClickListener(view -> getPresenter().confirmClicked());
    }

    private void getArgs() {
        if (getArguments() != null) {
            // getInt gives 0 when AGES is missing; the order of the two values must match the
            // casts in setArguments.
            getPresenter().setArguments(getArguments().getParcelable(SUM), getArguments().getInt(AGES));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgs();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Presenter state goes into the same outState bundle that the presenter's
        // restoreInstanceState later reads.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setListeners();
        // Runs after the views are bound because the presenter's onCreate calls initView, which
        // writes into them. On recreation getArgs has already set sum and ages from the arguments,
        // and this call then overwrites them from the saved state.
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_insurance_detail;
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    protected void onRetry2() {
        // A retry repeats the same provider request that the confirm button starts.
        getPresenter().confirmClicked();
    }

    @Override
    protected void setUp() {
        getPresenter().attachView(this);
    }

    @Override
    protected void tearDown() {
        getPresenter().detachView();
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public String getFragmentTag() {
        return InsuranceDetailFragment.class.getName();
    }

    @Override
    public void initView(InsuranceSum sum) {
        tvInsuranceDetailName.setText(sum.getName());
        tvInsuranceDetailBody.setText(sum.getBody());
        // The amount is shown as a whole number with the currency text from FieldConverter
        // appended, e.g. value 500 gives "500" plus that text.
        tvInsuranceDetailSum.setText(String.valueOf(sum.getValue()) + FieldConverter.getCurrency(null));
    }

    @Override
    public void openInsurance(PaymentProvider provider, BaseProduct sourceProduct, int summ, int ages) {
        // Packs the provider, the source product (null from this presenter), the amount and the
        // age count under string keys for PaymentExecuteActivity.
        Bundle bundle = new Bundle();
        bundle.putParcelable("PaymentExecuteActivity.PROVIDER", provider);
        bundle.putParcelable("PaymentExecuteActivity.SOURCE_PRODUCT", sourceProduct);
        bundle.putInt("PaymentExecuteActivity.SUM", summ);
        bundle.putInt("PaymentExecuteActivity.AGES", ages);
        getScreenCreator().startActivity(this, getBaseActivity(), PaymentExecuteActivity.class, bundle, Constants.START_PAYMENT_EXECUTE_SCREEN);
    }
}
