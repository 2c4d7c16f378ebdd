package com.melrinia.rncbbeta.main.push.list;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.push.LocalPush;
import com.melrinia.rncbbeta.dataclasses.push.PushFilterData;

import java.util.ArrayList;

/**
 * Contract for the inbox of pushes stored on the device: paged list, filter, selection and
 * deletion.
 */
public interface IPushListContract {
    interface View extends IBaseMvpProgressView {
        void showToast(String message);

        void showEmptyListView();

        void hideEmptyListView();

        /**
         * isLastPage is true when the last page read was shorter than a page, so no more loads.
         */
        void initPushListData(ArrayList<LocalPush> pushList, boolean isLastPage);

        void finishLoadMore(boolean isLastPage);

        void showSrl();

        void setSelectMode(boolean isSelectMode);

        /**
         * position -1 means the whole list changed.
         */
        void updateNotificationList(int selectCount, int position, ArrayList<LocalPush> pushList);

        void showDeleteAllNotificationsDialog();

        void showDeleteSelectNotificationsDialog();

        void showPushFilterScreen(PushFilterData pushFilterData);

        void showPushDetailScreen(LocalPush localPush);
    }

    interface Presenter extends IBaseMvpPresenter<View> {
        void initOptionMenu(boolean isCreate);

        void onClickSelectAll();

        void onClickUnSelectAll();

        void onClickClearHistory();

        void onDeleteSelectNotifications();

        int getSelectCount();

        void clearSelectList();

        void refresh(boolean isSilent);

        void loadPush(boolean isSilent);

        void loadMore();

        void setPushListData(PushFilterData pushFilterData);

        void openPushFilterScreen();

        void openPushDetailScreen(LocalPush localPush);

        void deleteAllNotifications();

        void deleteSelectNotifications();

        void selectItem(int position);
    }
}
