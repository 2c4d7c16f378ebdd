/*
 * Lets the user start full or partial early repayment of a credit and handles what comes back from
 * that screen. The credit arrives in the fragment arguments and is passed to the presenter in
 * onCreate. The presenter calls back initView to show the allowed rows, and either
 * showRepayEarlyScreen or showInfoDialog after a row tap. The repayment activity is started with a
 * request code, and onActivityResult closes the host activity when a repayment went through. The
 * presenter is created on demand when injection left it empty, and it is attached to this view on
 * every access.
 */
package com.melrinia.rncbbeta.main.myproduct.product_actions.management.credit.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.Credit;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.dialogs.InfoDialog;
import com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.main.view.EarlyCreditRepaymentActivity;
import com.melrinia.rncbbeta.main.myproduct.product_actions.management.credit.ICreditActionsManagementContract;
import com.melrinia.rncbbeta.main.myproduct.product_actions.management.credit.presenter.CreditActionsManagementPresenter;
import com.melrinia.rncbbeta.view.ProgressView;

import javax.inject.Inject;

/**
 * Management tab of a credit: full and partial early repayment. A tap checks the server's date
 * through the presenter, which then opens the repayment screen or explains why it can't.
 */
public class CreditActionsManagementFragment extends BaseMvpFragment implements ICreditActionsManagementContract.View {

    /**
     * Key under which the Credit parcelable must be put in the fragment arguments for getArgs to
     * find it.
     */
    public static final String CREDIT = "CreditActionsManagementFragment.CREDIT";

    /**
     * Repay types as the early repayment screen reads them.
     */
    private static final int REPAY_PARTIAL = 1;
    private static final int REPAY_FULL = 2;

    @BindView(R.id.rl_full_repayment)
    RelativeLayout rlFullRepayment;
    @BindView(R.id.rl_partial_repayment)
    RelativeLayout rlPartialRepayment;

    @Inject
    ICreditActionsManagementContract.Presenter mPresenter;

    /**
     * Runs in onCreate before any view exists, so the presenter receives the credit and is
     * attached to this view before the layout is built. Without arguments the presenter gets no
     * credit at all.
     */
    private void getArgs() {
        if (getArguments() != null) {
            getPresenter().setArguments((Credit) getArguments().getParcelable(CREDIT));
        }
    }

    /**
     * Falls back to a new presenter when injection did not set one, or after tearDown cleared it.
     * It attaches this view whenever the presenter reports it is not attached, so any caller may
     * use the result straight away.
     */
    private ICreditActionsManagementContract.Presenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = new CreditActionsManagementPresenter();
        }
        if (!mPresenter.isViewAttached()) {
            mPresenter.attachView(this);
        }
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_credit_actions_management;
    }

    @Override
    protected ProgressView createProgressView() {
        // A null progress view means this screen shows no loading indicator of its own.
        return null;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    /**
     * getPresenter has already attached the view, so the check that follows is normally false by
     * the time it runs.
     */
    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()) {
            mPresenter.attachView(this);
        }
    }

    /**
     * The field is cleared even when it was null, so the next getPresenter call builds a fresh
     * presenter rather than reusing the injected one.
     */
    @Override
    protected void tearDown() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mPresenter = null;
    }

    @Override
    protected void onRetry2() {
    }

    @Override
    public String getFragmentTag() {
        return CreditActionsManagementFragment.class.getName();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgs();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The saved state is handed to the presenter only once the view exists, so state it
        // restores can be shown at once.
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state before super, so everything goes into the same Bundle the
        // framework stores.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onFinishEvent() {
        getPresenter().destroyObject();
    }

    /**
     * Shows the rows the credit allows by its prepayment type (1 partial, 2 full, 3 both).
     */
    @Override
    public void initView(Credit credit) {
        Integer type = credit != null ? credit.getPrepaymentType() : null;
        // Example: a prepayment type of 2 hides the partial row and leaves full; 1 hides full;
        // null, 3 or any other value keeps both rows visible.
        rlPartialRepayment.setVisibility(type == null || type != REPAY_FULL ? View.VISIBLE : View.GONE);
        rlFullRepayment.setVisibility(type == null || type != REPAY_PARTIAL ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showRepayEarlyScreen(long creditId, int repayType) {
        Bundle bundle = new Bundle();
        bundle.putLong(EarlyCreditRepaymentActivity.CREDIT_ID, creditId);
        bundle.putInt(EarlyCreditRepaymentActivity.CREDIT_REPAY_TYPE, repayType);
        // The request code must match the check in onActivityResult, or the result from the
        // repayment screen is ignored.
        getScreenCreator().startActivity(this, getBaseActivity(), EarlyCreditRepaymentActivity.class, bundle, Constants.START_EARLY_CREDIT_REPAYMENT_SCREEN);
    }

    @Override
    public void showInfoDialog(String info) {
        InfoDialog dialog = InfoDialog.newInstance(info);
        // Any result from the dialog simply closes it; nothing else is done with it.
        dialog.setOnResultListener(which -> dialog.dismiss());
        dialog.show(getBaseActivity().getSupportFragmentManager(), "InfoDialog.TAG");
    }

    /**
     * A repaid credit (10114 partial, 10115 full) closes the actions screen with 10116, so the
     * credit's screen reloads the products.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from other request codes fall through untouched, and an unlisted result code
        // from the repayment screen is ignored.
        if (requestCode == Constants.START_EARLY_CREDIT_REPAYMENT_SCREEN) {
            switch (resultCode) {
                case Constants.RESULT_EARLY_CREDIT_REPAYMENT_PARTIAL_SCREEN:
                case Constants.RESULT_EARLY_CREDIT_REPAYMENT_FULL_SCREEN:
                    getBaseActivity().setResult(Constants.RESULT_EARLY_CREDIT_REPAYMENT_SCREEN);
                    getBaseActivity().finish();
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

    @OnClick({R.id.rl_full_repayment, R.id.rl_partial_repayment})
    public void onViewClicked(View view) {
        // Maps each row to its repay type before asking the presenter. The presenter, not this
        // fragment, decides whether to open the repayment screen.
        switch (view.getId()) {
            case R.id.rl_full_repayment:
                getPresenter().checkPaymentDate(REPAY_FULL);
                break;
            case R.id.rl_partial_repayment:
                getPresenter().checkPaymentDate(REPAY_PARTIAL);
                break;
        }
    }
}
