/*
 * Presenter for the event detail screen. setArguments stores the notification and its id, and
 * onCreate first restores any saved state. It then either shows the stored notification or
 * requests it by id. The request goes through the request manager with action code 107 and this
 * view's unique id. The reply comes back as an event bus event, and onEvent keeps only events that
 * match both values. The notification and the id are both saved to the bundle, so a recreated
 * screen does not reload a notification already shown and keeps the id it needs to load one.
 */
package com.melrinia.rncbbeta.main.event.detail.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseSupportApiRequestDataController;
import com.melrinia.rncbbeta.dataclasses.notification.Notification;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.event.detail.IEventDetailContract;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

/**
 * Shows the notification the screen was given, or loads it by id (action code 107) when only the
 * id is known, as when the screen is opened from a push.
 */
@ConfigPersistent
public class EventDetailPresenter extends BaseEventBusPresenter<IEventDetailContract.View>
        implements IEventDetailContract.Presenter {

    private static final String SAVE_NOTIFICATION = "EventDetailPresenter.SAVE_NOTIFICATION";
    private static final String SAVE_ID = "EventDetailPresenter.SAVE_ID";

    /**
     * Null until arguments, a restore or a successful load set it; while it is null, onCreate
     * requests it.
     */
    private Notification mNotification;
    /**
     * Sent to the request as a decimal string; it is 0 when nothing set it.
     */
    private long mId;
    private Disposable mDisposable = Disposables.empty();

    @Inject
    public EventDetailPresenter() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }
        if (mNotification != null) {
            getMvpView().initNotification(mNotification);
        } else {
            loadEventDetail();
        }
    }

    @Override
    public void loadEventDetail() {
        getMvpView().startLoading();
        // Disposes any earlier request first, so a retry leaves only one request in flight
        // reporting under code 107.
        undisposable(mDisposable);
        mDisposable = getDataManager().getRequestManager().getDetailEvent(String.valueOf(mId),
                new BaseSupportApiRequestDataController(getEventBusController(), 107,
                        getMvpView().getClassUniqueDeviceId()));
        // Also handed to addDisposable so the base presenter tracks it.
        addDisposable(mDisposable);
    }

    @Override
    public void onEvent(Event event) {
        // Other screens share the bus; filtering on this view's unique id and code 107 keeps their
        // replies out of this screen.
        if (event.getClassUniqueId() != getMvpView().getClassUniqueDeviceId() || event.getActionCode() != 107) {
            return;
        }
        switch (event.getEventType()) {
            case SUCCESS_REQUEST:
                undisposable(mDisposable);
                // The cast expects the 107 reply value to be a Notification; storing it lets a
                // later save and restore show it without reloading.
                mNotification = (Notification) ((EventSuccessRequestData) event).getData().getValue();
                getMvpView().completeLoading();
                getMvpView().initNotification(mNotification);
                break;
            case FAIL_REQUEST:
                undisposable(mDisposable);
                EventFailRequestData eventFailRequestData = (EventFailRequestData) event;
                switch (eventFailRequestData.getErrorKind()) {
                    case REQUEST_ERROR:
                        getMvpView().errorLoading(eventFailRequestData.getThrowable());
                        break;
                    case DEFAULT_ERROR:
                        getMvpView().errorLoading(eventFailRequestData.getErrorData().getErrorMessage());
                        break;
                }
                break;
        }
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        mNotification = savedInstanceState.getParcelable(SAVE_NOTIFICATION);
        // getLong gives 0 when the key is absent.
        mId = savedInstanceState.getLong(SAVE_ID);
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        outState.putParcelable(SAVE_NOTIFICATION, mNotification);
        outState.putLong(SAVE_ID, mId);
    }

    /**
     * Expects the notification (may be null) and its id, in that order.
     */
    @Override
    public void setArguments(Object... args) {
        // Expects at least two entries; fewer throws. args[1] must be a boxed Long, because the
        // cast to long unboxes a Long, so an Integer there throws ClassCastException. A null array
        // leaves both fields unchanged.
        if (args != null) {
            mNotification = (Notification) args[0];
            mId = (long) args[1];
        }
    }
}
