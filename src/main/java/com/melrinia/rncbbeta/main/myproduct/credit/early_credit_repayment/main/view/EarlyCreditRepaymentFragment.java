/*
 * Shows partial and full repayment as two tabs in a ViewPager backed by
 * EarlyCreditRepaymentAdapter. Arguments go to the presenter in onCreate. onViewCreated builds the
 * adapter and then lets the presenter push the credit detail and payment back through initView,
 * which hands them to the adapter. Saving and finishing are forwarded to the presenter, which
 * keeps the data in StateManager, and tearDown detaches the presenter and drops it.
 */
package com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.main.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.CreditDetail;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.Payment;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.main.IEarlyCreditRepaymentContract;
import com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.main.adapter.EarlyCreditRepaymentAdapter;
import com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.main.presenter.EarlyCreditRepaymentPresenter;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.view.ProgressView;
import com.google.android.material.tabs.TabLayout;

import javax.inject.Inject;

public class EarlyCreditRepaymentFragment extends BaseMvpFragment
        implements IEarlyCreditRepaymentContract.View {
    /**
     * Argument keys; EarlyCreditRepaymentActivity fills them when it opens this fragment for repay
     * type 3.
     */
    public static final String CREDIT_DETAIL = "EarlyCreditRepaymentFragment.CREDIT_DETAIL";
    public static final String CREDIT_PAYMENT = "EarlyCreditRepaymentFragment.CREDIT_PAYMENT";

    @Inject
    EarlyCreditRepaymentPresenter mPresenter;

    @BindView(R.id.tl_early_loan_repayment)
    TabLayout tlEarlyLoanRepayment;
    @BindView(R.id.vp_early_loan_repayment)
    ViewPager vpEarlyLoanRepayment;

    private EarlyCreditRepaymentAdapter mEarlyCreditRepaymentAdapter;

    /**
     * Передача аргументов фрагмента в презентер
     */
    private void getArgs() {
        // Uses the field directly rather than getPresenter, so the presenter must already be
        // injected when onCreate runs. Missing values reach the presenter as null.
        if (getArguments() != null) {
            mPresenter.setArguments(
                    getArguments().getParcelable(CREDIT_DETAIL),
                    getArguments().getParcelable(CREDIT_PAYMENT)
            );
        }
    }

    private IEarlyCreditRepaymentContract.Presenter getPresenter() {
        // After tearDown sets the field to null, a plain presenter is built here without injection
        // and attached to this view.
        if (mPresenter == null) {
            mPresenter = new EarlyCreditRepaymentPresenter();
        }
        if (!mPresenter.isViewAttached()) {
            mPresenter.attachView(this);
        }
        return mPresenter;
    }

    /**
     * Инициализация и привязка адаптера
     */
    private void initAdapters() {
        mEarlyCreditRepaymentAdapter = new EarlyCreditRepaymentAdapter(
                getChildFragmentManager(), getScreenCreator()
        );
        // setupWithViewPager creates one tab per adapter page, so it must run after setAdapter for
        // getTabAt in initTabLayout to find both tabs. A limit of 2 keeps both pages alive.
        vpEarlyLoanRepayment.setAdapter(mEarlyCreditRepaymentAdapter);
        tlEarlyLoanRepayment.setupWithViewPager(vpEarlyLoanRepayment);
        initTabLayout();
        vpEarlyLoanRepayment.setOffscreenPageLimit(2);
    }


    /**
     * Кастомизация вкладок, установка заголовков
     */
    private void initTabLayout() {
        TabLayout.Tab tabPartial = tlEarlyLoanRepayment.getTabAt(EarlyCreditRepaymentAdapter.TAB_PARTIAL);
        // Each tab gets its own inflated TextView with an upper-cased title. Inflating with a null
        // parent leaves the layout root's parameters unused.
        TextView tabPartialTv = (TextView) LayoutInflater.from(getBaseActivity()).inflate(
                R.layout.include_my_product_tab, null
        );
        tabPartialTv.setText(FieldConverter.getString(R.string.credit_partial).toUpperCase());
        tabPartial.setCustomView(tabPartialTv);

        TabLayout.Tab tabFull = tlEarlyLoanRepayment.getTabAt(EarlyCreditRepaymentAdapter.TAB_FULL);
        TextView tabFullTv = (TextView) LayoutInflater.from(getBaseActivity()).inflate(
                R.layout.include_my_product_tab, null
        );
        tabFullTv.setText(FieldConverter.getString(R.string.credit_full).toUpperCase());
        tabFull.setCustomView(tabFullTv);
    }

    @Override
    protected void setUp() {
        // getPresenter already attaches the view, so this check normally finds it attached.
        if (!getPresenter().isViewAttached()) {
            mPresenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // Cleared so that the next getPresenter call builds and attaches a fresh presenter.
        mPresenter = null;
    }

    @Override
    protected void injectDependencies(FragmentComponent buildComponent) {
        buildComponent.inject(this);
    }

    @Override
    public String getFragmentTag() {
        return EarlyCreditRepaymentFragment.class.getName();
    }

    @Override
    public void initView(CreditDetail creditDetail, Payment payment) {
        // Fragments the adapter builds after this call get these values in their arguments; those
        // built earlier keep theirs.
        mEarlyCreditRepaymentAdapter.setCreditDetail(creditDetail, payment);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgs();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so the tab fragments are removed from the child manager
        // before this fragment is gone. The adapter is made in onViewCreated, so this is skipped
        // if the view was never created.
        if (mEarlyCreditRepaymentAdapter != null) {
            mEarlyCreditRepaymentAdapter.destroyAllItem(vpEarlyLoanRepayment);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_erly_credit_repayment;
    }

    @Override
    public void onFinishEvent() {
        // Removes the data the presenter saved in StateManager.
        getPresenter().destroyObject();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter stores its data in StateManager before the base class saves the fragment
        // state.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAdapters();
        // Must follow initAdapters, because the presenter calls initView, which needs the adapter
        // to exist.
        getPresenter().onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    protected ProgressView createProgressView() {
        // No progress view is created for this screen.
        return null;
    }

    @Override
    protected void onRetry2() {

    }
}
