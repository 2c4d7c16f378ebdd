package com.melrinia.rncbbeta.main.event.detail;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.notification.Notification;

/**
 * Contract between the event (notification) detail screen and its presenter.
 */
public interface IEventDetailContract {
    interface View extends IBaseMvpProgressView {
        void initNotification(Notification notification);
    }

    interface Presenter extends IBaseMvpPresenter<View> {
        /**
         * Requests the notification by the id the screen was opened with.
         */
        void loadEventDetail();
    }
}
