/*
 * Shows payment notifications in a pull-to-refresh list and passes user actions to an MVP
 * presenter. The presenter is injected, or built lazily by getPresenter, which also re-attaches
 * this view when it is detached. onViewCreated sets up the swipe layout and the adapter before
 * asking the presenter to start. The contract's View methods below switch between the list, the
 * empty view and the loading states. tearDown detaches and drops the presenter, so a later
 * getPresenter call builds a fresh EventListPresenter.
 */
package com.melrinia.rncbbeta.main.event.list.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.notification.NotificationPaymentObject;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.dialogs.LogoutDialog;
import com.melrinia.rncbbeta.main.event.list.IEventListContract;
import com.melrinia.rncbbeta.main.event.list.adapter.NotificationPaymentListAdapter;
import com.melrinia.rncbbeta.main.event.list.presenter.EventListPresenter;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.melrinia.rncbbeta.view.CustomSwipeToRefresh;
import com.melrinia.rncbbeta.view.ProgressView;

import java.util.ArrayList;

import javax.inject.Inject;

public class EventListFragment extends BaseMvpFragment implements IEventListContract.View,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.v_empty_list)
    View vEmptyList; 
    @BindView(R.id.rv_event_list)
    RecyclerView rvEventList; 
    @BindView(R.id.tv_list_empty)
    TextView tvListEmpty;
    @BindView(R.id.srl_event_list)
    CustomSwipeToRefresh srlEventList;
    @BindView(R.id.pv_load)
    ProgressView pvLoad;
    @Inject
    IEventListContract.Presenter presenter;

    private NotificationPaymentListAdapter notificationPaymentListAdapter;

    /**
     * Falls back to a directly constructed EventListPresenter when injection has not set the field
     * or tearDown has cleared it. It then attaches this view if needed, so adapter and swipe
     * callbacks still reach an attached presenter.
     */
    private IEventListContract.Presenter getPresenter(){
        if(presenter == null){
            presenter = new EventListPresenter();
        }

        if(!presenter.isViewAttached()){
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_event_list;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent){
        fragmentComponent.inject(this);
    }

    @Override
    protected ProgressView createProgressView() {
        return pvLoad;
    }

    /**
     * The adapter callbacks send paging requests and deletions by id to the presenter; the
     * RecyclerView needs both the adapter and a layout manager before it can show rows.
     */
    private void initAdapters() {
        notificationPaymentListAdapter = new NotificationPaymentListAdapter();
        notificationPaymentListAdapter.setIDelete(new NotificationPaymentListAdapter.IPaymentNotification() {
            @Override
            public void loadMore() {
                getPresenter().loadMore();
            }

            @Override
            public void delete(long id) {
                getPresenter().deletePaymentNotification(id);
            }
        });
        LinearLayoutManager llm = new LinearLayoutManager(resolveContext());
        rvEventList.setLayoutManager(llm);
        rvEventList.setAdapter(notificationPaymentListAdapter);
    }

    /**
     * A retry reloads with false, while a swipe in onRefresh passes true, so the presenter can
     * tell the two requests apart.
     */
    @Override
    protected void onRetry2() {
        getPresenter().loadPaymentNotification(false);
    }

    @Override
    protected void setUp() {
        // getPresenter creates the presenter when it is missing and attaches this view, so the
        // field is non-null here.
        if(!getPresenter().isViewAttached()){
            presenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        if(presenter != null){
            presenter.detachView();
        }
        // Clearing the field makes the next getPresenter call construct a new presenter instead of
        // reusing the injected one.
        presenter = null;
    }

    @Override
    public String getFragmentTag() {
        return EventListFragment.class.getName();
    }

    @Override
    public void initData(ArrayList<NotificationPaymentObject> list) {
        // Null and empty lists are treated alike. A list of 3 items hides the empty view, shows
        // the list and hands the items to the adapter; an empty list shows the empty view and
        // leaves the adapter's old rows in place, only hidden.
        vEmptyList.setVisibility(list != null && list.size() > 0  ? View.GONE : View.VISIBLE);
        rvEventList.setVisibility(list != null && list.size() > 0 ? View.VISIBLE : View.GONE);
        if(list != null && list.size() > 0)
            notificationPaymentListAdapter.setNotifications(list);
    }
    
    public void initView() {
        // The same accent colour is passed four times, so the refresh spinner shows a single
        // colour.
        srlEventList.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent
                , R.color.colorAccent);
        srlEventList.setOnRefreshListener(this);
    }

    @Override
    public void goneSrl() {
        // Posting defers the change to the view's message queue. The checks skip it if the
        // fragment was removed, or the binding cleared the field, before the runnable ran.
        srlEventList.post(() -> {
            if (isAdded() && srlEventList != null) {
                srlEventList.setRefreshing(false);
            }
        });
    }

    @Override
    public void showSrl() {
        srlEventList.post(() -> {
            if (isAdded() && srlEventList != null) {
                srlEventList.setRefreshing(true);
            }
        });
    }

    @Override
    public void onFinishEvent() {
        getPresenter().destroyObject();
    }

    @Override
    public void startLoading() {
        super.startLoading();
        // Hides the swipe layout while loading; completeLoading shows it again.
        srlEventList.setVisibility(View.GONE);
    }

    @Override
    public void completeLoading() {
        super.completeLoading();
        srlEventList.setVisibility(View.VISIBLE);
        // Also stops the pull-to-refresh spinner in case a swipe started the load.
        goneSrl();
    }

    @Override
    public void errorLoading(RequestDataException error) {
        super.errorLoading(error);
        // On either kind of error the swipe layout stays hidden and its spinner is stopped.
        srlEventList.setVisibility(View.GONE);
        goneSrl();
    }

    @Override
    public void errorLoading(String title) {
        super.errorLoading(title);
        srlEventList.setVisibility(View.GONE);
        goneSrl();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initAdapters must run before the presenter's onCreate, because initData writes into the
        // adapter that initAdapters creates.
        initView();
        initAdapters();
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void showLogoutDialog() {
        LogoutDialog logoutDialog = LogoutDialog.newInstance(
                FieldConverter.getString(R.string.message_logout_dialog_title),
                FieldConverter.getString(R.string.message_logout_dialog_text));
        // Only a confirmation acts: it removes the stored push token and then calls unAuthorized.
        // Any other result does nothing here.
        logoutDialog.setOnResultListener(result -> {
            if (result == Activity.RESULT_OK) {
                logoutDialog.dismiss();
                AppStorage.removeDataByKey("push_token", resolveContext());
                unAuthorized();
            }
        });
        logoutDialog.show(getBaseActivity().getSupportFragmentManager(), "LogoutDialog.TAG");
    }

    @Override
    public void onRefresh() {
        getPresenter().loadPaymentNotification(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state into the bundle before the superclass saves the
        // fragment's own state.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

}
