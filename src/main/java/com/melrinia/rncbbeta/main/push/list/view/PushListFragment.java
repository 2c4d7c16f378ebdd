/*
 * Shows the pushes stored on the device in a RecyclerView and passes user actions to an
 * IPushListContract.Presenter, which answers through this class's View methods. getPresenter makes
 * sure an attached presenter exists before every call. Creating the options menu triggers the
 * first read through initOptionMenu(true). mShownList mirrors the list the presenter last sent and
 * maps tapped positions to pushes. The filter screen is started for a result, and the chosen
 * filter comes back through onActivityResult.
 */
package com.melrinia.rncbbeta.main.push.list.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.push.LocalPush;
import com.melrinia.rncbbeta.dataclasses.push.PushFilterData;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.event.detail.view.EventDetailActivity;
import com.melrinia.rncbbeta.main.event.smspush.view.SmsPushActivity;
import com.melrinia.rncbbeta.main.exchange.view.ExchangeActivity;
import com.melrinia.rncbbeta.main.news.list.view.NewsListActivity;
import com.melrinia.rncbbeta.main.offers.list.view.OfferListActivity;
import com.melrinia.rncbbeta.main.push.filter.view.PushFilterActivity;
import com.melrinia.rncbbeta.main.push.list.IPushListContract;
import com.melrinia.rncbbeta.main.push.list.adapter.PushListAdapter;
import com.melrinia.rncbbeta.main.push.list.dialog.DeleteAllNotificationsDialog;
import com.melrinia.rncbbeta.main.push.list.dialog.DeleteSelectedNotificationsDialog;
import com.melrinia.rncbbeta.main.push.list.presenter.PushListPresenter;
import com.melrinia.rncbbeta.view.ProgressView;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Inbox of the pushes stored on the device, with a period filter, selection and deletion; a tap
 * opens what the push points to, as its notification does.
 */
public class PushListFragment extends BaseMvpFragment implements IPushListContract.View,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Used both to start the filter screen and to recognise its reply in onActivityResult.
     */
    private static final int REQUEST_PUSH_FILTER = 1094;

    /**
     * Set by injectDependencies; getPresenter builds a PushListPresenter when it is null, for
     * example after tearDown.
     */
    @Inject
    IPushListContract.Presenter presenter;

    @BindView(R.id.v_empty_list)
    View vEmptyList;
    @BindView(R.id.rv_push_list)
    RecyclerView rvPushList;
    @BindView(R.id.srl_push_list)
    SwipeRefreshLayout srlPushList;
    @BindView(R.id.pv_load)
    ProgressView pvLoad;

    private PushListAdapter mPushListAdapter;
    /**
     * Kept separate from the adapter so that getPushAt can turn a row position into a push.
     */
    private ArrayList<LocalPush> mShownList = new ArrayList<>();

    /**
     * Every call site goes through here, so a call made after tearDown creates a presenter and
     * attaches it again.
     */
    private IPushListContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new PushListPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    private void initAdapters() {
        mPushListAdapter = new PushListAdapter();
        mPushListAdapter.setOnItemListener(new PushListAdapter.OnItemListener() {
            @Override
            public void onItemClick(int position) {
                // In select mode a tap changes that row's selection; otherwise it opens the push.
                if (mPushListAdapter.isSelectMode()) {
                    getPresenter().selectItem(position);
                } else {
                    getPresenter().openPushDetailScreen(getPushAt(position));
                }
            }

            @Override
            public void onItemLongClick(int position) {
                // A long press turns on select mode and then selects the pressed row.
                setSelectMode(true);
                getPresenter().selectItem(position);
            }

            @Override
            public void onLoadMore() {
                getPresenter().loadMore();
            }
        });
        rvPushList.setLayoutManager(new LinearLayoutManager(resolveContext()));
        rvPushList.setAdapter(mPushListAdapter);
        // A swipe calls onRefresh, which refreshes silently.
        srlPushList.setOnRefreshListener(this);
    }

    /**
     * Returns null when the position is out of range, e.g. position 5 when three pushes are shown.
     */
    private LocalPush getPushAt(int position) {
        return position >= 0 && position < mShownList.size() ? mShownList.get(position) : null;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        // Dropping the presenter makes the next getPresenter call build a fresh one.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.push_fragment_list;
    }

    @Override
    protected ProgressView createProgressView() {
        return pvLoad;
    }

    @Override
    protected void onRetry2() {
        // Retry refreshes with isSilent false, unlike a swipe.
        getPresenter().refresh(false);
    }

    @Override
    public String getFragmentTag() {
        return PushListFragment.class.getName();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu to run, and the first load starts there.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is created first, so any View callback the presenter makes from onCreate
        // finds it.
        initAdapters();
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state before super saves the bundle.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onFinishEvent() {
        getPresenter().destroyObject();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.push_list, menu);
        super.onCreateOptionsMenu(menu, inflater);
        // The list is read only once the menu exists.
        getPresenter().initOptionMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_push_filter:
                getPresenter().openPushFilterScreen();
                return true;
            case R.id.action_push_select_all:
                getPresenter().onClickSelectAll();
                return true;
            case R.id.action_push_unselect_all:
                getPresenter().onClickUnSelectAll();
                return true;
            case R.id.action_push_delete_selected:
                // Does nothing when no push is selected, but still consumes the menu item.
                if (getPresenter().getSelectCount() > 0) {
                    getPresenter().onDeleteSelectNotifications();
                }
                return true;
            case R.id.action_push_clear_history:
                getPresenter().onClickClearHistory();
                return true;
        }
        // Items not handled above go to super.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to this request code with the custom result code RESULT_PUSH_FILTER_SCREEN.
        // Any other reply, or one with no extras, leaves the filter unchanged. The filter is read
        // under the literal key "push_filter_data".
        if (requestCode == REQUEST_PUSH_FILTER && resultCode == Constants.RESULT_PUSH_FILTER_SCREEN && data != null && data.getExtras() != null) {
            getPresenter().setPushListData(data.getExtras().getParcelable("push_filter_data"));
        }
    }

    @Override
    public void onRefresh() {
        getPresenter().refresh(true);
    }

    @Override
    public void completeLoading() {
        super.completeLoading();
        // Both the success and the error path stop the swipe spinner, so it does not keep turning
        // after a load ends.
        srlPushList.setRefreshing(false);
    }

    @Override
    public void errorLoading(String message) {
        super.errorLoading(message);
        srlPushList.setRefreshing(false);
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(resolveContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showEmptyListView() {
        vEmptyList.setVisibility(View.VISIBLE);
        rvPushList.setVisibility(View.GONE);
        // The adapter gets a fresh empty list with isLastPage true, so stale rows cannot ask for
        // another page.
        mShownList = new ArrayList<>();
        mPushListAdapter.setData(mShownList, true);
    }

    @Override
    public void hideEmptyListView() {
        vEmptyList.setVisibility(View.GONE);
        rvPushList.setVisibility(View.VISIBLE);
    }

    @Override
    public void initPushListData(ArrayList<LocalPush> pushList, boolean isLastPage) {
        // mShownList and the adapter hold the same list object.
        mShownList = pushList;
        mPushListAdapter.setData(pushList, isLastPage);
        srlPushList.setRefreshing(false);
    }

    @Override
    public void finishLoadMore(boolean isLastPage) {
        // Only the paging flag changes here; the adapter is not notified.
        mPushListAdapter.setLastPage(isLastPage);
        srlPushList.setRefreshing(false);
    }

    @Override
    public void showSrl() {
        srlPushList.setRefreshing(true);
    }

    @Override
    public void setSelectMode(boolean isSelectMode) {
        mPushListAdapter.setSelectMode(isSelectMode);
    }

    @Override
    public void updateNotificationList(int selectCount, int position, ArrayList<LocalPush> pushList) {
        // Only mShownList is reassigned; the adapter redraws either every row (-1) or the single
        // changed row of the list it holds.
        mShownList = pushList;
        if (position == -1) {
            mPushListAdapter.notifyDataSetChanged();
        } else {
            mPushListAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void showDeleteAllNotificationsDialog() {
        DeleteAllNotificationsDialog dialog = DeleteAllNotificationsDialog.newInstance();
        dialog.setOnResultListener(which -> {
            // The dialog closes on any result; only -1 goes on to delete every push.
            dialog.dismiss();
            if (which == -1) {
                getPresenter().deleteAllNotifications();
            }
        });
        dialog.show(getBaseActivity().getSupportFragmentManager(), DeleteAllNotificationsDialog.TAG);
    }

    @Override
    public void showDeleteSelectNotificationsDialog() {
        DeleteSelectedNotificationsDialog dialog = DeleteSelectedNotificationsDialog.newInstance();
        dialog.setOnResultListener(which -> {
            dialog.dismiss();
            // As above: only a result of -1 deletes the selected pushes.
            if (which == -1) {
                getPresenter().deleteSelectNotifications();
            }
        });
        dialog.show(getBaseActivity().getSupportFragmentManager(), DeleteSelectedNotificationsDialog.TAG);
    }

    @Override
    public void showPushFilterScreen(PushFilterData pushFilterData) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(PushFilterActivity.PUSH_FILTER_DATA, pushFilterData);
        // Started with REQUEST_PUSH_FILTER so the chosen filter reaches onActivityResult.
        getScreenCreator().startActivity(this, getBaseActivity(), PushFilterActivity.class, bundle,
                REQUEST_PUSH_FILTER);
    }

    /**
     * Opens the same screen as the push's notification would, chosen by the push type.
     */
    @Override
    public void showPushDetailScreen(LocalPush localPush) {
        Bundle bundle = new Bundle();
        Class screen = null;
        // A push with no type is treated like FINANCE: SmsPushActivity opens with the message
        // body.
        if (localPush.getType() == null || LocalPush.FINANCE.equals(localPush.getType())) {
            bundle.putString(SmsPushActivity.PUSH_BODY, localPush.getMessageBody());
            screen = SmsPushActivity.class;
        } else {
            switch (localPush.getType()) {
                case LocalPush.GENERAL:
                    // Long.parseLong throws NumberFormatException when the id is null or not a
                    // number; the same holds for the object ids below.
                    bundle.putLong(EventDetailActivity.EVENT_ID, Long.parseLong(localPush.getNotificationId()));
                    screen = EventDetailActivity.class;
                    break;
                case LocalPush.NEWS:
                    bundle.putLong(NewsListActivity.OFFER_ID, Long.parseLong(localPush.getObjectId()));
                    screen = NewsListActivity.class;
                    break;
                case LocalPush.PRODUCT:
                    bundle.putLong(OfferListActivity.OFFER_ID, Long.parseLong(localPush.getObjectId()));
                    screen = OfferListActivity.class;
                    break;
                case LocalPush.COURSE:
                    // COURSE opens ExchangeActivity with an empty bundle.
                    screen = ExchangeActivity.class;
                    break;
            }
        }
        // A type not listed above leaves screen null, so nothing opens.
        if (screen != null) {
            getScreenCreator().startActivity(getBaseActivity(), screen, bundle);
        }
    }
}
