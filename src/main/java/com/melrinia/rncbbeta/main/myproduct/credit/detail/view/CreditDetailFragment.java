/*
 * Shows the client's credits as a horizontal carousel with a dot indicator. Below it are blocks
 * for the selected credit's detail, its repayment account and its function buttons. The fragment
 * only relays: clicks, carousel moves, menu actions and activity results go to the presenter, and
 * the presenter calls back through the View methods to fill blocks, toggle buttons and start the
 * replenish, schedule, actions and early repayment screens. getPresenter creates a
 * CreditDetailPresenter if none is set and attaches this view whenever it is detached, so after
 * tearDown the next call builds a new presenter rather than reusing the injected one. Startup runs
 * in this order: arguments in onCreate, then views, then the presenter's onViewCreated (first
 * creation only), then its onCreate with the saved state.
 */
package com.melrinia.rncbbeta.main.myproduct.credit.detail.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.faq.FaqSlide;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.Credit;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.CreditDetail;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.dialogs.InfoDialog;
import com.melrinia.rncbbeta.main.faq.dialog.FaqQuestionsDialog;
import com.melrinia.rncbbeta.main.myproduct.credit.detail.ICreditDetailContract;
import com.melrinia.rncbbeta.main.myproduct.credit.detail.adapter.CreditDetailAdapter;
import com.melrinia.rncbbeta.main.myproduct.credit.detail.block.CreditAccountView;
import com.melrinia.rncbbeta.main.myproduct.credit.detail.block.CreditDetailView;
import com.melrinia.rncbbeta.main.myproduct.credit.detail.block.CreditFunctionView;
import com.melrinia.rncbbeta.main.myproduct.credit.detail.block.callback.CreditFunctionCallback;
import com.melrinia.rncbbeta.main.myproduct.credit.detail.presenter.CreditDetailPresenter;
import com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.main.view.EarlyCreditRepaymentActivity;
import com.melrinia.rncbbeta.main.myproduct.credit.new_graph.view.NewCreditGraphActivity;
import com.melrinia.rncbbeta.main.myproduct.product_actions.main.view.ProductActionsActivity;
import com.melrinia.rncbbeta.main.transfer.own.account.main.view.TransferOwnAccountActivity;
import com.melrinia.rncbbeta.view.ProgressView;
import com.melrinia.rncbbeta.view.pagescrollview.Orientation;
import com.melrinia.rncbbeta.view.pagescrollview.PageScrollView;
import com.melrinia.rncbbeta.view.pagescrollview.circleindicator.CircleIndicator;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Detail of a credit: a carousel of the client's credits with the next payment, how much is
 * repaid, the repayment account, the function buttons (replenish, schedule, actions) and early
 * repayment.
 */
public class CreditDetailFragment extends BaseMvpFragment implements ICreditDetailContract.View,
        CreditFunctionCallback, PageScrollView.OnItemChangedListener {

    /**
     * Argument key read in onCreate. The host activity copies its own extra into it.
     */
    public static final String CREDIT_POSITION = "CreditDetailFragment.CREDIT_POSITION";

    @BindView(R.id.psv_credit)
    PageScrollView psvCredit;
    @BindView(R.id.ci_credit)
    CircleIndicator ciCredit;
    @BindView(R.id.v_credit_function_view)
    CreditFunctionView vCreditFunctionView;
    @BindView(R.id.v_credit_detail_view)
    CreditDetailView vCreditDetailView;
    @BindView(R.id.v_credit_account_view)
    CreditAccountView vCreditAccountView;
    @BindView(R.id.btn_repay_early)
    Button btnRepayEarly;

    /**
     * Filled by injectDependencies, replaced by getPresenter when null, and cleared by tearDown.
     */
    @Inject
    ICreditDetailContract.Presenter mPresenter;

    private CreditDetailAdapter creditAdapter;
    /**
     * Null until the options menu is created; showFaqPageMenuItem checks for that.
     */
    private MenuItem faqPageItem;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called, and the help
        // item never appears.
        setHasOptionsMenu(true);
        // With no arguments, the presenter is not told any position.
        if (getArguments() != null) {
            getPresenter().setArguments(getArguments().getInt(CREDIT_POSITION));
        }
    }

    /**
     * The list is handed over before onCreate selects the position in it.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must come first: setCreditData, which the presenter calls, uses creditAdapter,
        // and creditAdapter is null until initViews runs.
        initViews();
        // Skipped on recreation. The bundle filled by saveInstanceState is handed to the
        // presenter's onCreate on the next line instead.
        if (savedInstanceState == null) {
            getPresenter().onViewCreated();
        }
        getPresenter().onCreate(savedInstanceState);
    }

    private void initViews() {
        creditAdapter = new CreditDetailAdapter();
        psvCredit.setOrientation(Orientation.HORIZONTAL);
        psvCredit.setAdapter(creditAdapter);
        // Page changes reach onCurrentItemChanged, which tells the presenter which credit is
        // selected.
        psvCredit.addOnItemChangedListener(this);
        // The indicator follows the same adapter and scroll view. setCreditData hides it when
        // there is at most one credit.
        ciCredit.setScrollAdapter(psvCredit, creditAdapter);
        vCreditFunctionView.setCreditFunctionCallback(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes into the same bundle that onViewCreated later passes back to it.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.product_menu_white, menu);
        faqPageItem = menu.findItem(R.id.action_help);
        // faqPageItem is set before this call, since showFaqPageMenuItem ignores calls while it is
        // null.
        getPresenter().initOptionMenu();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true marks the help item as handled. Other items fall through to the default
        // handling.
        if (item.getItemId() == R.id.action_help) {
            getPresenter().openFaqScreen();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private ICreditDetailContract.Presenter getPresenter() {
        // Null after tearDown or when injection did not run. A presenter built here is not the
        // injected instance.
        if (mPresenter == null) {
            mPresenter = new CreditDetailPresenter();
        }
        if (!mPresenter.isViewAttached()) {
            mPresenter.attachView(this);
        }
        return mPresenter;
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
        // Detaching before clearing stops the presenter from calling back into a view that is
        // going away.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mPresenter = null;
    }

    @Override
    public void onFinishEvent() {
        getPresenter().destroyObject();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_credit_detail;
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
        return CreditDetailFragment.class.getName();
    }

    /**
     * A replenished or repaid credit, or one repaid from the actions screen (10116), reloads the
     * products and leaves; the session ends on 11112/11113.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode is checked, not requestCode, so any launched screen returning one of
        // these codes gets the same handling. Codes not listed, including a plain cancel, do
        // nothing.
        switch (resultCode) {
            case Constants.RESULT_EXIT:
                logout();
                break;
            case Constants.RESULT_LOGOUT:
                unAuthorized();
                break;
            case Constants.RESULT_TRANSFER_OWN_ACCOUNT_SCREEN:
            case Constants.RESULT_EARLY_CREDIT_REPAYMENT_PARTIAL_SCREEN:
            case Constants.RESULT_EARLY_CREDIT_REPAYMENT_FULL_SCREEN:
            case Constants.RESULT_EARLY_CREDIT_REPAYMENT_SCREEN:
                getPresenter().replenishSuccess();
                break;
        }
    }

    @OnClick(R.id.btn_repay_early)
    void onRepayEarlyClick() {
        getPresenter().checkPaymentDate();
    }

    // region CreditFunctionCallback
    @Override
    public void replenish() {
        getPresenter().openReplenishScreen();
    }

    @Override
    public void graph() {
        getPresenter().openCreditGraphScreen();
    }

    @Override
    public void actions() {
        getPresenter().openActionsScreen();
    }
    // endregion

    @Override
    public void onCurrentItemChanged(@Nullable RecyclerView.ViewHolder viewHolder, int adapterPosition) {
        // A negative position, such as RecyclerView.NO_POSITION (-1), is ignored so the presenter
        // gets no index outside the list.
        if (adapterPosition >= 0) {
            getPresenter().updateCreditItem(adapterPosition);
        }
    }

    @Override
    public void setToolbarTitle(String toolbarTitle) {
        getBaseActivity().setTitle(toolbarTitle);
    }

    @Override
    public void initCreditGraph(boolean isEnabled) {
        vCreditFunctionView.initCreditGraph(isEnabled);
    }

    @Override
    public void initCreditAccountView(boolean isCreditAccountTitleShow, Account creditAccount) {
        // The account block is hidden when the flag is false, but the account is set on it either
        // way.
        vCreditAccountView.setVisibility(isCreditAccountTitleShow ? View.VISIBLE : View.GONE);
        vCreditAccountView.setCreditAccount(creditAccount);
    }

    @Override
    public void initCreditReplenish(boolean isReplenish) {
        vCreditFunctionView.initCreditReplenish(isReplenish);
    }

    @Override
    public void initCreditActions(boolean isCreditAction) {
        vCreditFunctionView.initCreditActions(isCreditAction);
    }

    @Override
    public void initCreditDetail(Credit creditDetail, Double remainder) {
        vCreditDetailView.setCreditDetail(creditDetail, remainder);
    }

    @Override
    public void showReplenishScreen(BaseProduct currentProduct) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(TransferOwnAccountActivity.TARGET_SOURCE_PRODUCT, currentProduct);
        // Started for a result. The answer returns through onActivityResult, which matches on
        // resultCode only.
        getScreenCreator().startActivity(this, getBaseActivity(), TransferOwnAccountActivity.class, bundle, 1015);
    }

    @Override
    public void setCreditData(ArrayList<Credit> creditList, int currentPosition) {
        creditAdapter.setData(creditList);
        // The dots show only for two or more credits; a single credit or a null list gives GONE.
        ciCredit.setVisibility(creditList != null && creditList.size() > 1 ? View.VISIBLE : View.GONE);
        // The carousel scrolls only when the position is inside the list: with 3 credits,
        // positions 0 to 2 scroll, while 3 or more leave the carousel where it is.
        if (creditList != null && currentPosition < creditList.size()) {
            psvCredit.scrollToPosition(currentPosition);
        }
    }

    @Override
    public void showRepayEarlyScreen(CreditDetail data) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(EarlyCreditRepaymentActivity.CREDIT_DETAIL, data);
        // The credit id is also passed separately, read from the same object.
        bundle.putLong(EarlyCreditRepaymentActivity.CREDIT_ID, data.getId());
        getScreenCreator().startActivity(this, getBaseActivity(), EarlyCreditRepaymentActivity.class, bundle, Constants.START_EARLY_CREDIT_REPAYMENT_SCREEN);
    }

    @Override
    public void showActionsScreen(Credit currentProduct) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ProductActionsActivity.CREDIT, currentProduct);
        // As with the other screens started from here, the result comes back through
        // onActivityResult.
        getScreenCreator().startActivity(this, getBaseActivity(), ProductActionsActivity.class, bundle, 1012);
    }

    @Override
    public void showCreditGraphScreen(Credit currentProduct) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(NewCreditGraphActivity.CREDIT, currentProduct);
        getScreenCreator().startActivity(this, getBaseActivity(), NewCreditGraphActivity.class, bundle, 1119);
    }

    @Override
    public void showCreditFunctionView(boolean isCreditFunction) {
        vCreditFunctionView.setVisibility(isCreditFunction ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showFaqPageDialog(ArrayList<FaqSlide> faqPageSlideList) {
        FaqQuestionsDialog dialog = FaqQuestionsDialog.newInstance(faqPageSlideList);
        dialog.show(getBaseActivity().getSupportFragmentManager(), "FaqQuestionsDialog.TAG");
    }

    @Override
    public void showFaqPageMenuItem(boolean isVisible) {
        // The presenter may call this before the menu exists. That call is then dropped, and
        // initOptionMenu runs again once the menu is created.
        if (faqPageItem != null) {
            faqPageItem.setVisible(isVisible);
        }
    }

    @Override
    public void back() {
        // Closes the whole host activity, not just this fragment.
        getBaseActivity().finish();
    }

    @Override
    public void showInfoDialog(String message) {
        InfoDialog dialog = InfoDialog.newInstance(message);
        // The only button closes the dialog; nothing is reported to the presenter.
        dialog.setOnResultListener(which -> dialog.dismiss());
        dialog.show(getBaseActivity().getSupportFragmentManager(), "InfoDialog.TAG");
    }
}
