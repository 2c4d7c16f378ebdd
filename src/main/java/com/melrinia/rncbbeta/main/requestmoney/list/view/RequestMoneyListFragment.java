/*
 * Shows the money-request list and forwards user actions to the presenter, which calls back
 * through the View contract to show the list, errors and dialogs. onCreate passes the
 * incoming/outgoing flag to the presenter, and onViewCreated builds the swipe layout and adapter
 * before letting the presenter load or restore. Row clicks open the detail screen for a result,
 * and onActivityResult turns that result into a reject update, a logout or closing the screen. The
 * list state survives recreation through onSaveInstanceState, which the presenter fills.
 */
package com.melrinia.rncbbeta.main.requestmoney.list.view;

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
import com.melrinia.rncbbeta.dataclasses.requestmoney.RequestMoney;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.dialogs.LogoutDialog;
import com.melrinia.rncbbeta.main.requestmoney.detail.view.RequestMoneyDetailActivity;
import com.melrinia.rncbbeta.main.requestmoney.dialog.DeleteRequestMoneyDialog;
import com.melrinia.rncbbeta.main.requestmoney.list.IRequestMoneyListContract;
import com.melrinia.rncbbeta.main.requestmoney.list.adapter.RequestMoneyListAdapter;
import com.melrinia.rncbbeta.main.requestmoney.list.presenter.RequestMoneyListPresenter;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.melrinia.rncbbeta.view.CustomSwipeToRefresh;
import com.melrinia.rncbbeta.view.ProgressView;

import java.util.ArrayList;

import javax.inject.Inject;

public class RequestMoneyListFragment extends BaseMvpFragment implements IRequestMoneyListContract.View,
        SwipeRefreshLayout.OnRefreshListener, RequestMoneyListAdapter.OnItemClickListener {

    public static final String IS_INPUT_REQUEST = "RequestMoneyListFragment.IS_INPUT_REQUEST";

    @BindView(R.id.rv_request_money_list)
    RecyclerView rvRequestMoneyList;
    @BindView(R.id.srl_request_money_list)
    CustomSwipeToRefresh srlRequestMoneyList;
    @BindView(R.id.v_empty_list)
    View emptyList;
    @BindView(R.id.pv_load)
    ProgressView pvLoad;
    @BindView(R.id.tv_list_empty)
    TextView tvListEmpty;
    /**
     * Injected through injectDependencies; getPresenter creates one directly if injection left it
     * null or tearDown cleared it.
     */
    @Inject
    IRequestMoneyListContract.Presenter mPresenter;

    private RequestMoneyListAdapter mRequestMoneyListAdapter;


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initAdapters();
        // initView and initAdapters must run before the presenter's onCreate, because a restore
        // calls initRequestMoneyList at once and needs the adapter.
        getPresenter().onCreate(savedInstanceState);
    }

    /**
     * Each call makes sure a presenter exists and is attached to this view, so callbacks after
     * tearDown reattach without extra code.
     */
    private IRequestMoneyListContract.Presenter getPresenter() {
        if (mPresenter == null) mPresenter = new RequestMoneyListPresenter();
        if (!mPresenter.isViewAttached()) mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public String getFragmentTag() {
        return RequestMoneyListFragment.class.getName();
    }

    @Override
    protected ProgressView createProgressView() {
        return pvLoad;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_request_money_list;
    }

    /**
     * A retry uses the full loading state, not the swipe spinner.
     */
    @Override
    protected void onRetry2() {
        getPresenter().loadRequestMoney(false);
    }

    @Override
    protected void tearDown() {
        // Detaching lets the presenter drop its list and context; the next getPresenter call
        // builds or reattaches one.
        if (mPresenter != null) mPresenter.detachView();
        mPresenter = null;
    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()) mPresenter.attachView(this);
    }

    public void initView() {
        // The same accent colour is passed four times, so the refresh spinner keeps a single
        // colour.
        srlRequestMoneyList.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent,
                R.color.colorAccent, R.color.colorAccent);
        srlRequestMoneyList.setOnRefreshListener(this);
    }

    private void initAdapters() {
        mRequestMoneyListAdapter = new RequestMoneyListAdapter();
        mRequestMoneyListAdapter.setOnItemClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseActivity(),
                LinearLayoutManager.VERTICAL, false);
        rvRequestMoneyList.setLayoutManager(layoutManager);
        rvRequestMoneyList.setAdapter(mRequestMoneyListAdapter);
    }

    /**
     * Called from onCreate, which runs before onViewCreated, so the presenter knows the list type
     * before its own onCreate loads data.
     */
    private void getArgs() {
        if (getArguments() != null) {
            getPresenter().setArguments(
                    getArguments().getBoolean(
                            IS_INPUT_REQUEST
                    )
            );
        }
    }

    @Override
    public void addItem(int position, RequestMoney requestMoney) {
        // The adapter exists only after onViewCreated, so presenter callbacks before that are
        // ignored.
        if (mRequestMoneyListAdapter != null)
            mRequestMoneyListAdapter.addItem(position, requestMoney);
    }

    @Override
    public void completeLoading() {
        super.completeLoading();
        // Shows the list container again after startLoading hid it, then stops any swipe spinner.
        srlRequestMoneyList.setVisibility(View.VISIBLE);
        goneSrl();
    }

    @Override
    public void deleteItem(int position) {
        if (mRequestMoneyListAdapter != null)
            mRequestMoneyListAdapter.deleteItem(position);
    }

    @Override
    public void errorLoading(String errorMessage) {
        super.errorLoading(errorMessage);
        // Both error variants hide the list container so that the base class's error view shows in
        // its place.
        srlRequestMoneyList.setVisibility(View.GONE);
        goneSrl();
    }

    @Override
    public void errorLoading(RequestDataException exception) {
        super.errorLoading(exception);
        srlRequestMoneyList.setVisibility(View.GONE);
        goneSrl();
    }

    @Override
    public void initRequestMoneyList(boolean isInputRequest, ArrayList<RequestMoney> requestMoneyList) {
        // A null or empty list shows the placeholder without touching the adapter, so the old rows
        // stay in the hidden RecyclerView.
        if (requestMoneyList == null || requestMoneyList.size() == 0) {
            rvRequestMoneyList.setVisibility(View.GONE);
            emptyList.setVisibility(View.VISIBLE);
        } else {
            emptyList.setVisibility(View.GONE);
            rvRequestMoneyList.setVisibility(View.VISIBLE);
            mRequestMoneyListAdapter.setData(isInputRequest, requestMoneyList);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results from the detail screen, started with this request code, are handled; other
        // codes are ignored.
        switch (requestCode) {
            case Constants.START_REQUEST_MONEY_DETAIL_SCREEN:
                switch (resultCode) {
                    case Constants.RESULT_REQUEST_MONEY_REJECT:
                        getPresenter().rejectRequestMoney();
                        break;
                    case Constants.RESULT_EXIT:
                        logout();
                        break;
                    case Constants.RESULT_LOGOUT:
                        unAuthorized();
                        break;
                    case Constants.RESULT_REQUEST_MONEY_DETAIL_SCREEN:
                        // Passes the result on to this activity's own caller and closes the list
                        // screen.
                        getBaseActivity().setResult(Constants.RESULT_REQUEST_MONEY_LIST_SCREEN);
                        getBaseActivity().finish();
                        break;
                }
                break;
        }
    }

    private void goneSrl() {
        // Posted to the view's queue and guarded by isAdded, so a callback that runs after the
        // fragment is detached does nothing.
        srlRequestMoneyList.post(new Runnable() {
            @Override
            public void run() {
                if (isAdded() && srlRequestMoneyList != null)
                    srlRequestMoneyList.setRefreshing(false);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgs();
    }

    @Override
    public void onDeleteItemClick(final int position) {
        final DeleteRequestMoneyDialog dialog = DeleteRequestMoneyDialog.newInstance();
        dialog.setOnResultListener(new DeleteRequestMoneyDialog.OnDialogResultListener() {
            @Override
            public void onResultDialog(int dialogResult) {
                // A result of -1 confirms the deletion; any other value only closes the dialog.
                if (dialogResult == -1) {
                    dialog.dismiss();
                    getPresenter().deleteRequestMoney(position);
                } else {
                    dialog.dismiss();
                }
            }
        });
        // The presenter's deleteRequestMoney opens a progress dialog and handles the reply through
        // onEvent.
        dialog.show(getActivity().getSupportFragmentManager(), "DeleteRequestMoneyDialog.TAG");
    }

    @Override
    public void onFinishEvent() {
        // Clears the list that the presenter kept in StateManager.
        getPresenter().destroyObject();
    }

    @Override
    public void onItemClick(int position) {
        getPresenter().openRequestMoneyDetailScreen(position);
    }

    @Override
    public void onRefresh() {
        // Passing true keeps the swipe spinner instead of the full loading view.
        getPresenter().loadRequestMoney(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its flag and position before the base class saves the Bundle.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void showLogoutDialog() {
        final LogoutDialog logoutDialog = LogoutDialog.newInstance(
                FieldConverter.getString(R.string.message_logout_dialog_title),
                FieldConverter.getString(R.string.message_logout_dialog_text));
        logoutDialog.setOnResultListener(new LogoutDialog.OnDialogResultListener() {
            @Override
            public void onResultDialog(int dialogResult) {
                if (dialogResult == -1) {
                    logoutDialog.dismiss();
                    // The push token is removed before unAuthorized runs; a result other than -1
                    // leaves the dialog open.
                    AppStorage.removeDataByKey("push_token", resolveContext()); // удаляем пуш-токен
                    unAuthorized();
                }
            }
        });
        logoutDialog.show(getBaseActivity().getSupportFragmentManager(), "LogoutDialog.TAG");
    }

    @Override
    public void showRequestMoneyDetailScreen(boolean isInputRequest, RequestMoney requestMoney) {
        Bundle requestMoneyBundle = new Bundle();
        // The detail activity's extra keys are written here as string literals, so they must match
        // the keys that activity reads.
        requestMoneyBundle.putBoolean("RequestMoneyDetailActivity.IS_INPUT_REQUEST", isInputRequest);
        requestMoneyBundle.putParcelable("RequestMoneyDetailActivity.REQUEST_MONEY_DATA",
                requestMoney);
        // Started for a result with START_REQUEST_MONEY_DETAIL_SCREEN, which onActivityResult
        // matches.
        getScreenCreator().startActivity(
                this,
                getBaseActivity(),
                RequestMoneyDetailActivity.class,
                requestMoneyBundle,
                Constants.START_REQUEST_MONEY_DETAIL_SCREEN);
    }

    @Override
    public void startLoading() {
        super.startLoading();
        // Hides the list container while the full loading view is shown; completeLoading shows it
        // again.
        srlRequestMoneyList.setVisibility(View.GONE);
    }

    @Override
    public void updateItem(int position, RequestMoney requestMoney){
        if (mRequestMoneyListAdapter != null)
            mRequestMoneyListAdapter.updateItem(position, requestMoney);
    }
}
