package com.melrinia.rncbbeta.main.bankoffers.dearpeopledetail.view;

import android.os.Bundle;
import android.widget.Button;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentProvider;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.bankoffers.dearpeopledetail.IDearPeopleDetailContract;
import com.melrinia.rncbbeta.main.bankoffers.dearpeopledetail.presenter.DearPeopleDetailPresenter;
import com.melrinia.rncbbeta.main.payment.paymentexecute.view.PaymentExecuteActivity;
import com.melrinia.rncbbeta.view.ProgressView;

import javax.inject.Inject;

/**
 * Подробности "Забота о близких": по кнопке ищет поставщика и открывает оплату.
 */
public class DearPeopleDetailFragment extends BaseMvpFragment implements IDearPeopleDetailContract.View {

    public static final String PROVIDER_ID = "DearPeopleDetailFragment.PROVIDER_ID";

    @Inject
    IDearPeopleDetailContract.Presenter presenter;

    @BindView(R.id.btn_p11_dear_people_detail_pay)
    Button btnPay;

    private IDearPeopleDetailContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new DearPeopleDetailPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getPresenter().setArguments(getArguments().getString(PROVIDER_ID));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.p11_dear_people_detail;
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    protected void onRetry2() {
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
        return DearPeopleDetailFragment.class.getSimpleName();
    }

    @OnClick(R.id.btn_p11_dear_people_detail_pay)
    public void onViewClicked() {
        getPresenter().confirmClicked();
    }

    @Override
    public void openPayment(PaymentProvider provider) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("PaymentExecuteActivity.PROVIDER", provider);
        getScreenCreator().startActivity(this, getBaseActivity(), PaymentExecuteActivity.class, bundle, 1020);
    }
}
