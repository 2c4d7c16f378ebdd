/*
 * Fragment that shows the debit and account list with pull-to-refresh and forwards all user
 * actions to the presenter. The presenter pushes loading, error and data states back through the
 * view contract. startLoading hides the list, completeLoading shows it, and the error variants
 * hide it again. Opening screens uses request codes, and onActivityResult turns exit and logout
 * results from those screens into logout or unauthorized handling. The presenter may come from
 * injection or be built directly, and getPresenter attaches it before every use.
 */
package com.melrinia.rncbbeta.main.myproduct.debit_with_account.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.myproduct.account.detail.view.AccountDetailActivity;
import com.melrinia.rncbbeta.main.myproduct.debit_with_account.IDebitWithAccountContract;
import com.melrinia.rncbbeta.main.myproduct.debit_with_account.adapter.DebitWithAccountAdapter;
import com.melrinia.rncbbeta.main.myproduct.debit_with_account.presenter.DebitWithAccountPresenter;
import com.melrinia.rncbbeta.main.myproduct.new_open_debit.debitlist.view.NewDebitListActivity;
import com.melrinia.rncbbeta.main.myproduct.opendebit.debitlist.view.DebitListActivity;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.CustomSwipeToRefresh;
import com.melrinia.rncbbeta.view.ProgressView;

import java.util.ArrayList;

import javax.inject.Inject;

public class DebitWithAccountFragment extends BaseMvpFragment implements IDebitWithAccountContract.View,
        SwipeRefreshLayout.OnRefreshListener, DebitWithAccountAdapter.OnClickListener {

    @Inject
    IDebitWithAccountContract.Presenter presenter;

    @BindView(R.id.rv_debit_with_account)
    RecyclerView rvDebitWithAccount;
    @BindView(R.id.tv_list_empty)
    TextView tvListEmpty;
    @BindView(R.id.srl_debit_with_account)
    CustomSwipeToRefresh srlDebitWithAccount;
    @BindView(R.id.pv_load)
    ProgressView pvLoad;

    private DebitWithAccountAdapter mDebitWithAccountAdapter;

    /**
     * Builds a presenter directly when none was injected or tearDown cleared it, and attaches this
     * view if needed. This way clicks, refresh and retry always reach an attached presenter.
     */
    private IDebitWithAccountContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new DebitWithAccountPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    private void goneSrl() {
        // Posting defers the call until the view's queue runs. By then the fragment may be
        // detached or the bindings cleared, hence the isAdded and null checks.
        srlDebitWithAccount.post(() -> {
            if (isAdded() && srlDebitWithAccount != null) {
                srlDebitWithAccount.setRefreshing(false);
            }
        });
    }

    private void initAdapters() {
        mDebitWithAccountAdapter = new DebitWithAccountAdapter(resolveContext());
        // Item clicks come back to onItemClick, which passes the adapter position to the
        // presenter.
        mDebitWithAccountAdapter.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseActivity(),
                LinearLayoutManager.VERTICAL, false);
        rvDebitWithAccount.setLayoutManager(layoutManager);
        rvDebitWithAccount.setAdapter(mDebitWithAccountAdapter);
    }

    @Override
    protected ProgressView createProgressView() {
        return pvLoad;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_debit_with_account_list;
    }

    @Override
    protected void onRetry2() {
        // Retry forces a fresh load with the full-screen loading state, unlike a pull.
        getPresenter().loadDebitAndAccounts(true, false);
    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached())
            presenter.attachView(this);
    }

    @Override
    protected void tearDown() {
        // Detaches and drops the presenter, so the next getPresenter call constructs a new one.
        if (presenter != null) presenter.detachView();
        presenter = null;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public void completeLoading() {
        super.completeLoading();
        srlDebitWithAccount.setVisibility(View.VISIBLE);
        // Stops the pull spinner as well, because a pull load ends through this same method.
        goneSrl();
    }

    @Override
    public void errorLoading(String errorMessage) {
        super.errorLoading(errorMessage);
        srlDebitWithAccount.setVisibility(View.GONE);
        goneSrl();
    }

    @Override
    public String getFragmentTag() {
        return DebitWithAccountFragment.class.getName();
    }

    public void initView() {
        srlDebitWithAccount.setColorSchemeResources(
                R.color.colorAccent,
                R.color.colorAccent,
                R.color.colorAccent,
                R.color.colorAccent);
        srlDebitWithAccount.setOnRefreshListener(this);
    }

    // Result 11112 means logout, 11113 means the session is no longer authorized
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // All four request codes behave alike: RESULT_EXIT leads to logout and RESULT_LOGOUT to
        // unAuthorized. Other result codes and request codes are ignored.
        switch (requestCode) {
            case Constants.START_DEBIT_LIST_SCREEN:
                switch (resultCode) {
                    case Constants.RESULT_EXIT:
                        logout();
                        break;
                    case Constants.RESULT_LOGOUT:
                        unAuthorized();
                        break;
                }
                break;
            case Constants.START_NEW_DEBIT_LIST_SCREEN:
                switch (resultCode) {
                    case Constants.RESULT_EXIT:
                        logout();
                        break;
                    case Constants.RESULT_LOGOUT:
                        unAuthorized();
                        break;
                }
                break;
            case Constants.START_ACCOUNT_DETAIL_SCREEN:
                switch (resultCode) {
                    case Constants.RESULT_EXIT:
                        logout();
                        break;
                    case Constants.RESULT_LOGOUT:
                        unAuthorized();
                        break;
                }
                break;
            case Constants.START_DEBIT_DETAIL_SCREEN:
                switch (resultCode) {
                    case Constants.RESULT_EXIT:
                        logout();
                        break;
                    case Constants.RESULT_LOGOUT:
                        unAuthorized();
                        break;
                }
                break;
        }
    }

    @Override
    public void onItemClick(int adapterPosition) {
        // The presenter indexes its own list with this position. That stays aligned because
        // setAccountData gives the adapter that same list.
        getPresenter().showAccountDetailScreen(adapterPosition);
    }

    @Override
    public void onRefresh() {
        // Forces an update, and the pull flag skips the full-screen loading state.
        getPresenter().loadDebitAndAccounts(true, true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initAdapters();
        // Views and the adapter are set up first because onCreate may call setAccountData at once
        // on the restore path. Without an adapter, that data would be dropped.
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void openAccountClick() {
        Utils.hideKeyboard(getBaseActivity());
        Bundle bundle = new Bundle();
        // Opens the debit list screen with IS_OPEN_DEBIT set to false.
        bundle.putBoolean("DebitListActivity.IS_OPEN_DEBIT", false);
        getScreenCreator().startActivity(this, getBaseActivity(), DebitListActivity.class, bundle,
                Constants.START_DEBIT_LIST_SCREEN);
    }

    @Override
    public void openAccountDetailScreen(int position, Account account) {
        Bundle bundle = new Bundle();
        // The bundle carries the index from the presenter's id lookup and a transition type of 1.
        bundle.putInt("AccountDetailActivity.CREDIT_POSITION", position);
        bundle.putInt("AccountDetailActivity.TRANSITION_TYPE",
                1);
        getScreenCreator().startActivity(this, getBaseActivity(), AccountDetailActivity.class, bundle, Constants.START_ACCOUNT_DETAIL_SCREEN);
    }

    @Override
    public void openDebitClick() {
        Utils.hideKeyboard(getBaseActivity());
        getScreenCreator().startActivity(this, getBaseActivity(), NewDebitListActivity.class, Constants.START_NEW_DEBIT_LIST_SCREEN);
    }

    @Override
    public void setAccountData(ArrayList<Account> debitList) {
        // Data arriving before initAdapters has run is ignored.
        if (mDebitWithAccountAdapter != null) {
            mDebitWithAccountAdapter.setData(debitList);
        }
    }

    @Override
    public void startLoading() {
        super.startLoading();
        // The list stays hidden while the full-screen progress view is shown.
        srlDebitWithAccount.setVisibility(View.GONE);
    }

    @Override
    public void errorLoading(RequestDataException throwable) {
        super.errorLoading(throwable);
        srlDebitWithAccount.setVisibility(View.GONE);
        goneSrl();
    }
}
