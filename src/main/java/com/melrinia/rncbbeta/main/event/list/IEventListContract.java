/*
 * Pairs a presenter and a view for the payment notification list: the presenter loads the first
 * page, deletes notifications by id and asks for further pages, and the view toggles the refresh
 * indicator, shows a logout dialog and receives the full list to show.
 */
package com.melrinia.rncbbeta.main.event.list;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.notification.NotificationPaymentObject;

import java.util.ArrayList;

public interface IEventListContract {

    interface Presenter extends IBaseMvpPresenter<View> {
        void loadPaymentNotification(boolean showLoading);
        void deletePaymentNotification(long id);
        void loadMore();

    }

    interface View extends IBaseMvpProgressView {
        void showSrl();
        void goneSrl();
        void showLogoutDialog();
        void initData(ArrayList<NotificationPaymentObject> responses);
    }

}
