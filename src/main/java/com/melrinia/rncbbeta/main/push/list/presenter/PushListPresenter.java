/*
 * Drives a paged notification list: it loads notifications from the local database in pages of 20
 * on an IO thread, appends each page to an in-memory list and tells the view to show the list, an
 * empty state or an end marker. It also keeps a multi-select state, with per-item flags and a
 * running count, used to delete the chosen items or all of them. After a deletion the list reloads
 * silently from page 0. Loading runs only after initOptionMenu sets the menu flag. Page, filter,
 * list and menu flag survive recreation through the Bundle and StateManager.
 */
package com.melrinia.rncbbeta.main.push.list.presenter;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;
import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.mvp.BasePresenter;
import com.melrinia.rncbbeta.dataclasses.push.LocalPush;
import com.melrinia.rncbbeta.dataclasses.push.PushFilterData;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.push.list.IPushListContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ConfigPersistent
public class PushListPresenter extends BasePresenter<IPushListContract.View> implements IPushListContract.Presenter {

    /**
     * Page and menu flag are stored in the Bundle, while the filter and the list go to
     * StateManager under these keys.
     */
    private static final String SAVE_PAGE = "PushListPresenter.SAVE_PAGE";
    private static final String SAVE_PUSH_FILTER = "PushListPresenter.SAVE_PUSH_FILTER";
    private static final String SAVE_PUSH_LIST = "PushListPresenter.SAVE_PUSH_LIST";
    private static final String SAVE_IS_CREATE_OPTION_MENU = "PushListPresenter.SAVE_IS_CREATE_OPTION_MENU";

    private boolean isCreateOptionMenu;
    private int mPage = 0;
    private Context mContext;

    private PushFilterData mPushFilterData;
    private Disposable mDisposable = Disposables.empty();
    private ArrayList<LocalPush> mLocalPushList = new ArrayList<>();

    /**
     * Count of items flagged selected; selectItem, select-all, unselect-all, clearSelectList and
     * refresh keep it in step, and deleteSelectNotifications compares it with the list size.
     */
    private int countSelect = 0;

    @Inject
    public PushListPresenter() {
        // Default filter; loadPush and openPushFilterScreen rebuild it with the same argument if
        // it has become null.
        mPushFilterData = new PushFilterData(1);
    }

    private void errorPushLoading(Throwable throwable) {
        undisposable(mDisposable);
        // On the first page the whole screen shows the error; on later pages the loaded items stay
        // visible and only a toast reports it.
        if (mPage == 0) {
            getMvpView().errorLoading(FieldConverter.getString(R.string.push_list_error));
        } else {
            getMvpView().completeLoading();

            getMvpView().showToast(FieldConverter.getString(R.string.push_list_error));
        }
    }

    private void pushLoadingSuccess(List<LocalPush> localPushList) {
        undisposable(mDisposable);

        // The page is copied into a new list, and an empty result becomes null so initData takes
        // the empty-view or end-of-list path.
        initData(localPushList != null && localPushList.size() != 0 ? new ArrayList<>(localPushList) : null);

        getMvpView().completeLoading();
    }

    private void initData(ArrayList<LocalPush> pushList) {
        if (pushList != null && pushList.size() != 0) {
            if (mLocalPushList == null) mLocalPushList = new ArrayList<>();

            // Pages are appended, not replaced, so refresh must clear the list before page 0 is
            // loaded again.
            mLocalPushList.addAll(pushList);

            getMvpView().hideEmptyListView();

            // a page shorter than the page size means there is nothing more to load
            getMvpView().initPushListData(mLocalPushList, pushList.size() < 20);
        } else if (mPage == 0) {
            // An empty first page means nothing matches the filter; an empty later page means the
            // previous page was the last one.
            getMvpView().showEmptyListView();
        } else {
            getMvpView().finishLoadMore(true);
        }
    }

    public boolean isAuthorized() {
        // A non-null access token counts as authorized, and this flag is passed into the database
        // query.
        return getDataManager().getAccessToken() != null;
    }

    @Override
    public void detachView() {
        mContext = null;
        mDisposable = null;
        super.detachView();
    }

    @Override
    public void destroyObject() {
        // Only the saved list is removed from StateManager; the saved filter entry stays.
        StateManager.getInstance().deleteState(SAVE_PUSH_LIST);
    }

    @Override
    public void initOptionMenu(boolean isCreate) {
        isCreateOptionMenu = isCreate;
        // The first load waits for the options menu, because loadPush refuses to query while the
        // menu flag is false.
        loadPush(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // After recreation the list is rebuilt from saved state instead of querying the
            // database again.
            restoreInstanceState(savedInstanceState);
        } else {
            loadPush(false);
        }
    }

    @Override
    public void onClickSelectAll() {
        for (LocalPush push : mLocalPushList) {
            push.setSelected(true);
        }
        // Every item is selected, so the count equals the list size; -1 is passed where selectItem
        // passes a row index.
        countSelect = mLocalPushList.size();

        getMvpView().setSelectMode(true);

        getMvpView().updateNotificationList(countSelect, -1, mLocalPushList);
    }

    @Override
    public void onClickUnSelectAll() {
        for (LocalPush push : mLocalPushList) {
            push.setSelected(false);
        }
        countSelect = 0;

        getMvpView().setSelectMode(true);

        getMvpView().updateNotificationList(countSelect, -1, mLocalPushList);
    }

    @Override
    public void onClickClearHistory() {
        getMvpView().showDeleteAllNotificationsDialog();
    }

    @Override
    public void onDeleteSelectNotifications() {
        getMvpView().showDeleteSelectNotificationsDialog();
    }

    @Override
    public int getSelectCount() {
        return countSelect;
    }

    @Override
    public void clearSelectList() {
        for (LocalPush push : mLocalPushList) {
            push.setSelected(false);
        }
        countSelect = 0;
    }

    @Override
    public void refresh(boolean isSilent) {
        // Page and selection are reset before the load, so the result is handled as a first page
        // and an empty result shows the empty view.
        mPage = 0;
        countSelect = 0;

        if (mLocalPushList != null) {
            mLocalPushList.clear();
        }

        loadPush(isSilent);

        getMvpView().setSelectMode(false);
    }

    /**
     * Загружаем пуши из БД
     *
     * @param isSilent {@code}true{@code} - silent mode
     */
    @Override
    public void loadPush(boolean isSilent) {
        if (isCreateOptionMenu) {
            if (mPushFilterData == null) {
                mPushFilterData = new PushFilterData(1);
            }

            if (!isSilent) {
                // Silent loads show no indicator; otherwise page 0 gets the full loader and later
                // pages call showSrl.
                if (mPage == 0) {
                    getMvpView().hideEmptyListView();

                    getMvpView().startLoading();
                } else {
                    getMvpView().showSrl();
                }
            }

            // The offset is 20 * mPage, so page 2 asks for rows 40 to 59; results come back on the
            // main thread to pushLoadingSuccess or errorPushLoading.
            mDisposable = getDataManager().getDatabaseManager()
                    .getAllPushes(mPushFilterData, 20, 20 * mPage, isAuthorized())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::pushLoadingSuccess, this::errorPushLoading);

            addDisposable(mDisposable);
        } else {
            getMvpView().errorLoading(FieldConverter.getString(R.string.message_universal_error));
        }
    }

    @Override
    public void loadMore() {
        // The page is advanced before loading, so page 1 reads from offset 20.
        mPage++;

        loadPush(false);
    }

    @Override
    public void setPushListData(PushFilterData pushFilterData) {
        // A new filter invalidates the loaded pages, so the list restarts from page 0 with the
        // loading indicators shown.
        mPushFilterData = pushFilterData;

        refresh(false);
    }

    @Override
    public void openPushFilterScreen() {
        if (mPushFilterData == null) mPushFilterData = new PushFilterData(1);

        getMvpView().showPushFilterScreen(mPushFilterData);
    }

    @Override
    public void openPushDetailScreen(LocalPush localPush) {
        if (localPush != null) {
            getMvpView().showPushDetailScreen(localPush);
        }
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        mPage = savedInstanceState.getInt(SAVE_PAGE);

        mPushFilterData = StateManager.getInstance().getData(SAVE_PUSH_FILTER, PushFilterData.class);
        mLocalPushList = StateManager.getInstance().getDataList(SAVE_PUSH_LIST, new TypeToken<ArrayList<LocalPush>>() {
        }.getType());

        isCreateOptionMenu = savedInstanceState.getBoolean(SAVE_IS_CREATE_OPTION_MENU);

        // The restored list is taken out of the field and replayed through initData, which appends
        // it to a fresh list and picks the list, empty or end view just as after a load.
        ArrayList<LocalPush> restoredList = mLocalPushList;
        mLocalPushList = new ArrayList<>();
        initData(restoredList);
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        outState.putInt(SAVE_PAGE, mPage);
        StateManager.getInstance().setData(SAVE_PUSH_FILTER, mPushFilterData);
        // The list is kept in StateManager rather than the Bundle; destroyObject deletes this
        // entry again.
        StateManager.getInstance().setDataList(SAVE_PUSH_LIST, mLocalPushList);

        outState.putBoolean(SAVE_IS_CREATE_OPTION_MENU, isCreateOptionMenu);
    }

    @Override
    public void deleteAllNotifications() {
        getMvpView().startProgressDialog();
        mDisposable = getDataManager().getDatabaseManager().deleteAllPushes().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::successDeleteNotifications, e -> errorDeleteNotifications());

        addDisposable(mDisposable);
    }

    @Override
    public void deleteSelectNotifications() {
        // When every item is selected, the whole list is passed directly and the filter step is
        // skipped.
        if (countSelect == mLocalPushList.size()) {
            deleteNotificationList(mLocalPushList);
        } else {
            // Otherwise only the items whose selected flag is set are collected for deletion.
            List<LocalPush> deleteList = Stream.ofNullable(mLocalPushList).filter(LocalPush::isSelected).toList();

            deleteNotificationList(deleteList);
        }
    }

    private void deleteNotificationList(List<LocalPush> pushList) {
        getMvpView().startProgressDialog();
        mDisposable = getDataManager().getDatabaseManager().deletePushList(pushList).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::successDeleteNotifications, e -> errorDeleteNotifications());

        addDisposable(mDisposable);
    }

    @Override
    public void selectItem(int position) {
        // Flips one item's flag and moves the count by one; position must be a valid index into
        // the loaded list, or get throws.
        if (mLocalPushList.get(position).isSelected()) {
            mLocalPushList.get(position).setSelected(false);
            countSelect--;
        } else {
            mLocalPushList.get(position).setSelected(true);
            countSelect++;
        }

        getMvpView().updateNotificationList(countSelect, position, mLocalPushList);
    }

    private void successDeleteNotifications() {
        undisposable(mDisposable);
        // After a deletion the list reloads silently from page 0, which also clears the selection
        // and ends select mode.
        refresh(true);
        getMvpView().completeProgressDialog();
    }

    private void errorDeleteNotifications() {
        undisposable(mDisposable);
        // On failure the list and the selection stay as they were, and only the progress dialog
        // reports the error.
        getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_universal_error));
    }
}
