/*
 * Shows the operation list with quick filter buttons, a date-period filter screen, pull-to-refresh
 * and a search action. Each user action goes to an IOperationListContract presenter, and the view
 * methods draw what comes back. getPresenter supplies the presenter (injected or created lazily)
 * and reattaches this view to it; tearDown detaches it and drops it. onViewCreated builds the
 * views and the adapter before passing saved state to the presenter. Loading, data and error
 * states then arrive through startLoading, setOperationData, completeLoading and errorLoading. The
 * quick filter buttons keep their own activated state; initFilterButtons reconciles this with the
 * "all operations" button, and the presenter then receives numeric kind and status codes.
 */
package com.melrinia.rncbbeta.main.operation.list.view;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.operation.Operation;
import com.melrinia.rncbbeta.dataclasses.operation.OperationFilterData;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.myproduct.filter.view.StatementFilterActivity;
import com.melrinia.rncbbeta.main.operation.detail.view.OperationDetailActivity;
import com.melrinia.rncbbeta.main.operation.list.IOperationListContract;
import com.melrinia.rncbbeta.main.operation.list.adapter.OperationListAdapter;
import com.melrinia.rncbbeta.main.operation.list.presenter.OperationListPresenter;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.CustomSwipeToRefresh;
import com.melrinia.rncbbeta.view.ProgressView;

import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

public class OperationListFragment extends BaseMvpFragment
        implements IOperationListContract.View, OperationListAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_operation_list)
    RecyclerView rvOperationList;

    @BindView(R.id.v_empty_list)
    View vEmptyList;

    @BindView(R.id.tv_list_empty)
    TextView tvListEmpty;

    @BindView(R.id.srl_operation_list)
    CustomSwipeToRefresh srlOperationList;

    @BindView(R.id.tv_period_history_period)
    TextView tvPeriodHistoryPeriod;

    @BindView(R.id.tv_open_filter)
    TextView tvOpenFilter;

    @BindView(R.id.btn_all_operations_filter)
    Button btnAllOperationsFilter;

    @BindView(R.id.btn_payment_filter)
    Button btnPaymentsFilter;

    @BindView(R.id.btn_self_account_filter)
    Button btnSelfAccountFilter;

    @BindView(R.id.btn_requisites_filter)
    Button btnRequisitesFilter;

    @BindView(R.id.btn_completed_filter)
    Button btnCompletedFilter;

    @BindView(R.id.btn_canceled_filter)
    Button btnCanceledFilter;

    @BindView(R.id.pv_load)
    ProgressView pvLoad;

    /**
     * Filled by dependency injection, but it can stay null; getPresenter covers that case and
     * tearDown resets it to null.
     */
    @Inject
    IOperationListContract.Presenter mPresenter;

    private OperationListAdapter mOperationListAdapter;
    /**
     * searchItem and searchView stay null until onCreateOptionsMenu runs, so every menu helper
     * checks them first.
     */
    private MenuItem searchItem;
    private SearchView searchView;

    /**
     * The framework re-creates fragments through a public no-argument constructor, so this
     * constructor must stay.
     */
    public OperationListFragment() {
    }

    @Override
    protected ProgressView createProgressView() {
        return pvLoad;
    }

    @Override
    protected void onRetry2() {
        // Retrying after an error reloads as a normal load, not a pull-to-refresh, so the search
        // menu may be shown or hidden again.
        getPresenter().loadOperation(false);
    }

    /**
     * Creates an OperationListPresenter when injection supplied none or tearDown cleared the
     * field. It attaches this view on every call where the view is detached, so callers never need
     * to check attachment themselves.
     */
    private IOperationListContract.Presenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = new OperationListPresenter();
        }
        if (!mPresenter.isViewAttached()) {
            mPresenter.attachView(this);
        }
        return mPresenter;
    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()) {
            // mPresenter is non-null here because the getPresenter call in the condition has just
            // ensured it.
            mPresenter.attachView(this);
        }
    }

    @OnClick({R.id.tv_open_filter, R.id.btn_all_operations_filter, R.id.btn_payment_filter, R.id.btn_self_account_filter,
            R.id.btn_requisites_filter, R.id.btn_completed_filter, R.id.btn_canceled_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_open_filter:
                getPresenter().openOperationFilterScreen();
                break;

            case R.id.btn_all_operations_filter:
                clearFilter();
                break;

            case R.id.btn_payment_filter:
                applyPaymentsFilter();
                break;

            case R.id.btn_self_account_filter:
                applySelfAccountFilter();
                break;

            case R.id.btn_requisites_filter:
                applyRequisitesFilter();
                break;

            case R.id.btn_completed_filter:
                applyCompletedFilter();
                break;

            case R.id.btn_canceled_filter:
                applyCanceledFilter();
                break;

            default:
                break;
        }
    }

    @Override
    protected void tearDown() {
        if (null != mPresenter) {
            mPresenter.detachView();
        }
        // Nulling the field makes the next getPresenter call build and attach a fresh presenter.
        mPresenter = null;
    }

    public void initView() {
        srlOperationList.setColorSchemeResources(
                R.color.colorAccent,
                R.color.colorAccent,
                R.color.colorAccent,
                R.color.colorAccent
        );
        srlOperationList.setOnRefreshListener(this);
        // No quick filter is active at start, so the "all operations" button starts activated.
        btnAllOperationsFilter.setActivated(true);
    }

    private void initAdapters() {
        mOperationListAdapter = new OperationListAdapter();
        mOperationListAdapter.setOnItemClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.VERTICAL, false);
        rvOperationList.setLayoutManager(linearLayoutManager);
        rvOperationList.setAdapter(mOperationListAdapter);
    }

    @Override
    public void showOperationDetailScreen(Operation operation) {
        Bundle args = new Bundle();
        // These keys, and the START_OPERATION_DETAIL_SCREEN request code, must match what
        // OperationDetailActivity reads and what onActivityResult handles below.
        args.putParcelable("OperationDetailActivity.OPERATION_DATA", operation);
        args.putBoolean("OperationDetailActivity.IS_REGULAR_PAYMENT", false);
        getScreenCreator().startActivity(this, getBaseActivity(), OperationDetailActivity.class, args, Constants.START_OPERATION_DETAIL_SCREEN);

    }

    @Override
    public void showOperationFilterScreen(Date start, Date end) {
        Bundle args = new Bundle();
        // The current period dates are passed in so the filter screen can open with them already
        // set.
        args.putSerializable("StatementFilterActivity.START_DATE", start);
        args.putSerializable("StatementFilterActivity.END_DATE", end);
        getScreenCreator().startActivity(this, getBaseActivity(), StatementFilterActivity.class, args, Constants.START_STATEMENT_FILTER_SCREEN);
    }

    @Override
    public void setOperationData(ArrayList<Operation> operationList, boolean refreshing) {
        // Search visibility changes only on a normal load; during a pull-to-refresh it is left
        // alone. For example, an empty list from a normal load hides search, while an empty list
        // during a refresh keeps it. The adapter gets new data only when the list is non-empty,
        // but the two visibility lines below still swap in the empty view.
        if (!(operationList == null || operationList.isEmpty())) {
            if (!refreshing) {
                showSearchMenu();
            }
            mOperationListAdapter.setData(operationList);
        } else {
            if (!refreshing) {
                hideSearchMenu();
            }
        }
        vEmptyList.setVisibility(operationList == null || operationList.isEmpty() ? View.VISIBLE : View.GONE);
        rvOperationList.setVisibility(operationList == null || operationList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showSearchMenu() {
        if (searchItem != null) {
            searchItem.setVisible(true);
        }
    }

    @Override
    public void hideSearchMenu() {
        if (searchView != null && searchItem != null) {
            // The search view is closed first, then collapsed. If the item was expanded,
            // collapsing fires the collapse listener set in onCreateOptionsMenu, which resets the
            // search to an empty query.
            if (!searchView.isIconified()) {
                searchView.setIconified(true);
            }
            searchItem.collapseActionView();
            searchItem.setVisible(false);
        }
    }

    @Override
    public void initView(OperationFilterData filter) {
        tvPeriodHistoryPeriod.setText(DateTimeUtils.getFilterDate(filter));
        // Recomputes the "all operations" button from whatever quick filter buttons are already
        // activated.
        initFilterButtons(btnAllOperationsFilter, btnPaymentsFilter, btnSelfAccountFilter, btnRequisitesFilter, btnCompletedFilter, btnCanceledFilter);
    }

    @Override
    public void setNoFilter() {
        // Resets both dimensions: kind -1 with true, and status 0, which the status methods below
        // also use when neither completed nor canceled is selected.
        getPresenter().setOperationsFilterKind(-1, true);
        getPresenter().setOperationStatusKind(0);
    }

    @Override
    public void startLoading() {
        super.startLoading();
        // Both the list and the empty view are hidden while the progress view is up. A later
        // setOperationData decides which one to show.
        rvOperationList.setVisibility(View.GONE);
        vEmptyList.setVisibility(View.GONE);
    }

    @Override
    public void completeLoading() {
        super.completeLoading();
        rvOperationList.setVisibility(View.VISIBLE);
        // Also ends the pull-to-refresh spinner if this load was a refresh.
        goneSrl();
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public void onFinishEvent() {
        // Lets the presenter release its own objects when the finish event arrives.
        getPresenter().destroyObject();
    }

    @Override
    public void onItemClick(Operation operation) {
        showOperationDetailScreen(operation);
    }

    @Override
    public String getFragmentTag() {
        return OperationListFragment.class.getName();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_operation_list;
    }

    private void applyPaymentsFilter() {
        // Each type button toggles itself first, then the "all" button is recomputed, then the
        // presenter gets that button's code with the new state. The payments button sends 11; the
        // self-account and requisites buttons below send 12 and 13.
        btnPaymentsFilter.setActivated(!btnPaymentsFilter.isActivated());
        initFilterButtons(btnAllOperationsFilter, btnPaymentsFilter, btnSelfAccountFilter, btnRequisitesFilter, btnCompletedFilter, btnCanceledFilter);
        if (btnPaymentsFilter.isActivated()) {
            getPresenter().setOperationsFilterKind(11, true);
        } else {
            getPresenter().setOperationsFilterKind(11, false);
        }
    }

    private void applySelfAccountFilter() {
        btnSelfAccountFilter.setActivated(!btnSelfAccountFilter.isActivated());
        initFilterButtons(btnAllOperationsFilter, btnPaymentsFilter, btnSelfAccountFilter, btnRequisitesFilter, btnCompletedFilter, btnCanceledFilter);
        if (btnSelfAccountFilter.isActivated()) {
            getPresenter().setOperationsFilterKind(12, true);
        } else {
            getPresenter().setOperationsFilterKind(12, false);
        }

    }

    private void applyRequisitesFilter() {
        btnRequisitesFilter.setActivated(!btnRequisitesFilter.isActivated());
        initFilterButtons(btnAllOperationsFilter, btnPaymentsFilter, btnSelfAccountFilter, btnRequisitesFilter, btnCompletedFilter, btnCanceledFilter);
        if (btnRequisitesFilter.isActivated()) {
            getPresenter().setOperationsFilterKind(13, true);
        } else {
            getPresenter().setOperationsFilterKind(13, false);
        }
    }

    private void applyCompletedFilter() {
        btnCompletedFilter.setActivated(!btnCompletedFilter.isActivated());
        // Status has two buttons that combine: both on gives 0, completed only gives 1, canceled
        // only gives 2, and neither gives 0. For example, with canceled on, turning completed on
        // sends 0, and turning it back off sends 2. The "all" button is recomputed only when
        // canceled is off.
        if (btnCanceledFilter.isActivated()) {
            if (btnCompletedFilter.isActivated() && btnCanceledFilter.isActivated()) {
                getPresenter().setOperationStatusKind(0);
            } else {
                getPresenter().setOperationStatusKind(2);
            }
        } else {
            initFilterButtons(btnAllOperationsFilter, btnPaymentsFilter, btnSelfAccountFilter, btnRequisitesFilter, btnCompletedFilter, btnCanceledFilter);
            if (btnCompletedFilter.isActivated()) {
                getPresenter().setOperationStatusKind(1);
            } else {
                getPresenter().setOperationStatusKind(0);
            }
        }
    }

    private void applyCanceledFilter() {
        btnCanceledFilter.setActivated(!btnCanceledFilter.isActivated());
        // Mirror of applyCompletedFilter with the roles swapped, so the same status codes come out
        // for the same pair of button states.
        if (btnCompletedFilter.isActivated()) {
            if (btnCanceledFilter.isActivated()) {
                getPresenter().setOperationStatusKind(0);
            } else {
                getPresenter().setOperationStatusKind(1);
            }
        } else {
            initFilterButtons(btnAllOperationsFilter, btnPaymentsFilter, btnSelfAccountFilter, btnRequisitesFilter, btnCompletedFilter, btnCanceledFilter);
            if (btnCanceledFilter.isActivated()) {
                getPresenter().setOperationStatusKind(2);
            } else {
                getPresenter().setOperationStatusKind(0);
            }
        }

    }

    private void initFilterButtons(Button allFilterButton, Button paymentsFilterButton, Button selfAccountFilterButton,
                                   Button requesitesFilterButton, Button completedFilterButton, Button canceledFilterButton) {
        // The "all" button is activated exactly when no other button is. If all five are active it
        // is treated as no filter: clearFilter resets them. Its nested call here finds every
        // button off, so it does not come back into this branch.
        if (!paymentsFilterButton.isActivated() && !selfAccountFilterButton.isActivated() && !requesitesFilterButton.isActivated()
                && !completedFilterButton.isActivated() && !canceledFilterButton.isActivated()) {
            allFilterButton.setActivated(true);
        } else {
            allFilterButton.setActivated(false);
        }
        if (paymentsFilterButton.isActivated() && selfAccountFilterButton.isActivated() && requesitesFilterButton.isActivated()
                && completedFilterButton.isActivated() && canceledFilterButton.isActivated()) {
            allFilterButton.setActivated(true);
            clearFilter();
        }
    }

    private void clearFilter() {
        // Deactivates every quick filter, recomputes the "all" button (which ends up activated),
        // and sends the presenter the no-filter codes.
        btnPaymentsFilter.setActivated(false);
        btnSelfAccountFilter.setActivated(false);
        btnRequisitesFilter.setActivated(false);
        btnCompletedFilter.setActivated(false);
        btnCanceledFilter.setActivated(false);
        initFilterButtons(btnAllOperationsFilter, btnPaymentsFilter, btnSelfAccountFilter, btnRequisitesFilter, btnCompletedFilter, btnCanceledFilter);
        setNoFilter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the framework never calls onCreateOptionsMenu for this fragment, and the
        // search action would never be built.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.searchable_menu, menu);
        searchItem = menu.findItem(R.id.action_search);
        SearchManager searchManager = (SearchManager) getBaseActivity().getSystemService(Context.SEARCH_SERVICE);
        if (searchItem != null) {
            searchView = (SearchView) searchItem.getActionView();
        }
        if (searchView != null) {
            // Ties the search view to the host activity's searchable configuration taken from
            // SearchManager.
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getBaseActivity().getComponentName()));
        }
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // On submit the keyboard is hidden and the text field's focusability is toggled so
                // it drops focus. Only then is the query sent to the presenter. Returning false
                // leaves the SearchView's default submit handling in place.
                Utils.hideKeyboard(getBaseActivity());
                EditText searchEditText = searchView.findViewById(R.id.search_src_text);
                searchEditText.setFocusable(false);
                searchEditText.setFocusableInTouchMode(true);
                getPresenter().searchOperation(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {

            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                // Returning true lets the item expand and collapse. Collapsing also clears the
                // search by sending an empty query.
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                getPresenter().searchOperation("");
                return true;
            }
        });
        ImageView closeButton = searchView.findViewById(R.id.search_close_btn);
        // The close button clears the field text and sends an empty query, so the list returns to
        // its unsearched state without collapsing the item.
        closeButton.setOnClickListener(view -> {
            EditText searchEditTex = searchView.findViewById(R.id.search_src_text);
            searchEditTex.setText("");
            getPresenter().searchOperation("");
        });
        // The presenter is told once the menu exists, so it can decide search visibility through
        // showSearchMenu or hideSearchMenu, which need searchItem.
        getPresenter().initOptionMenu(true);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    private void goneSrl() {
        // Posting runs the reset after the current frame. By then the fragment may be detached or
        // its views unbound, hence both checks.
        srlOperationList.post(() -> {
            if (isAdded()) {
                if (srlOperationList != null) {
                    srlOperationList.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case Constants.START_STATEMENT_FILTER_SCREEN:
                if (resultCode == Constants.RESULT_STATEMENT_FILTER_SCREEN) {
                    // A new filter comes back as a kind plus start and end dates under these extra
                    // keys. Search is hidden before the presenter applies them. Without extras
                    // nothing changes.
                    if (data != null && data.getExtras() != null) {
                        hideSearchMenu();
                        int oprationFilterKind = data.getExtras().getInt("statement_filter_content");
                        Date periodStart = (Date) data.getExtras().getSerializable("statement_filter_date_start");
                        Date periodEnd = (Date) data.getExtras().getSerializable("statement_filter_date_end");
                        getPresenter().setOperationFilterData(oprationFilterKind, periodStart, periodEnd);  // передаем даты
                    }


                }
                break;
            case Constants.START_OPERATION_DETAIL_SCREEN:
                switch (resultCode) {
                    // A finished operation detail closes this screen too and passes
                    // RESULT_OPERATION_LIST_SCREEN on to the caller. Exit and logout results go to
                    // logout and unAuthorized. Other result codes are ignored.
                    case Constants.RESULT_OPERATION_DETAIL_SCREEN:
                        getBaseActivity().setResult(Constants.RESULT_OPERATION_LIST_SCREEN);
                        getBaseActivity().finish();
                        break;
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
    public void errorLoading(String error) {
        super.errorLoading(error);
        // Both errorLoading variants hide the list and stop the refresh spinner after the base
        // class shows the error.
        rvOperationList.setVisibility(View.GONE);
        goneSrl();
    }


    @Override
    public void onRefresh() {
        // true marks this load as a refresh, so setOperationData leaves the search menu as it is.
        getPresenter().loadOperation(true);
    }

    @Override
    public void errorLoading(RequestDataException exceptionBody) {
        super.errorLoading(exceptionBody);
        rvOperationList.setVisibility(View.GONE);
        goneSrl();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views and the adapter are set up before the presenter starts, because setOperationData
        // writes into mOperationListAdapter.
        initView();
        initAdapters();
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its own state into the bundle before the base fragment saves the
        // rest.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }


}
