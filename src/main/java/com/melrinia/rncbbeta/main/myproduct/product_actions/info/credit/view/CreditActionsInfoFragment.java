/*
 * Shows the info row for one credit and, when it is tapped, starts ProductInfoActivity with that
 * credit. The credit is read from the fragment arguments in onCreate and handed to the presenter.
 * getPresenter creates and attaches the presenter on demand, onViewCreated starts it,
 * onSaveInstanceState has it save its state, and tearDown detaches and drops it. A click on
 * rl_info asks the presenter to open the info screen, and showInfoScreen is the view call that
 * starts the activity.
 */
package com.melrinia.rncbbeta.main.myproduct.product_actions.info.credit.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.Credit;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.myproduct.product_actions.info.credit.ICreditActionsInfoContract;
import com.melrinia.rncbbeta.main.myproduct.product_actions.info.credit.presenter.CreditActionsInfoPresenter;
import com.melrinia.rncbbeta.main.myproduct.product_info.view.ProductInfoActivity;
import com.melrinia.rncbbeta.view.ProgressView;

import javax.inject.Inject;

/**
 * Info tab of a credit: opens the credit's conditions on the product info screen.
 */
public class CreditActionsInfoFragment extends BaseMvpFragment implements ICreditActionsInfoContract.View {
    /**
     * ProductActionsFragment stores the credit under the literal string
     * "CreditActionsInfoFragment.CREDIT", which equals this value, so the two must change
     * together.
     */
    public static final String CREDIT = "CreditActionsInfoFragment.CREDIT";

    /**
     * Filled by the members injector. getPresenter falls back to a new CreditActionsInfoPresenter
     * when this field is null.
     */
    @Inject
    ICreditActionsInfoContract.Presenter mPresenter;

    private void getArgs() {
        if (getArguments() != null) {
            // Runs from onCreate, before onViewCreated calls the presenter's onCreate, so the
            // credit is set first. A missing key passes null, and any parcelable that is not a
            // Credit fails the cast.
            getPresenter().setArguments((Credit) getArguments().getParcelable(CREDIT));
        }
    }

    private ICreditActionsInfoContract.Presenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = new CreditActionsInfoPresenter();
        }
        if (!mPresenter.isViewAttached()) {
            mPresenter.attachView(this);
        }
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_credit_actions_info;
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()) {
            mPresenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // After this, getPresenter builds a fresh, uninjected presenter if the fragment is used
        // again.
        mPresenter = null;
    }

    @Override
    protected void onRetry2() {
    }

    @Override
    public String getFragmentTag() {
        return CreditActionsInfoFragment.class.getName();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgs();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter saves its state before the superclass saves the fragment's state.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onFinishEvent() {
        // Asks the presenter to drop its saved state when the screen finishes. If tearDown has
        // already run, getPresenter creates a presenter just for this call.
        getPresenter().destroyObject();
    }

    @Override
    public void showInfoScreen(Credit credit) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ProductInfoActivity.CREDIT, credit);
        getScreenCreator().startActivity(this, getBaseActivity(), ProductInfoActivity.class, bundle, Constants.START_PRODUCT_INFO_SCREEN);
    }

    @OnClick(R.id.rl_info)
    public void onViewClicked() {
        getPresenter().openInfoScreen();
    }
}
