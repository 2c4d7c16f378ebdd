/*
 * Drives the payment notification list. Each request goes out through the data manager's request
 * manager with a controller tagged by an action code and the view's unique id, and its outcome
 * comes back as an event to onEvent, which keeps only events for this view and branches on success
 * or failure and then on the action. One response object holds the current data: its results list
 * is handed to the view, extended by later pages and shrunk by deletes, and its next link sets
 * hasMoreNotifications, which gates loadMore. On recreation the response is read back from
 * StateManager instead of being fetched again.
 */
package com.melrinia.rncbbeta.main.event.list.presenter;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseSupportApiRequestDataController;
import com.melrinia.rncbbeta.base.response.dataclasses.ErrorKind;
import com.melrinia.rncbbeta.dataclasses.notification.NotificationPaymentObject;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.event.list.IEventListContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.rest.RequestParams;
import com.melrinia.rncbbeta.rest.response.NotificationPaymentDeleteResponce;
import com.melrinia.rncbbeta.rest.response.NotificationPaymentResponse;
import com.melrinia.rncbbeta.rest.response.NotificationPaymentSupportRespose;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.storage.AppStorage;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

@ConfigPersistent
public class EventListPresenter extends BaseEventBusPresenter<IEventListContract.View> implements
        IEventListContract.Presenter {

    /**
     * Filled lazily by getContext from App.mInstance; it is used only to read the stored api_key.
     */
    private Context mContext;
    /**
     * Starts as an empty disposable so it holds a value before the first request; each request
     * replaces it with that request's subscription.
     */
    private Disposable mDisposable = Disposables.empty();
    /**
     * Null until the first page arrives or state is restored; the list it holds is the same one
     * passed to the view, so appends and removals here change what the view was given.
     */
    private NotificationPaymentResponse paymentNotificationResponse;

    /**
     * The response is kept in StateManager under this key rather than in the Bundle; only the int
     * position goes into the Bundle.
     */
    private static final String SAVE_NOTIFICATION_PAYMENT_RESPONSE = "EventListPresenter.SAVE_NOTIFICATION_PAYMENT_RESPONSE";
    private static final String SAVE_DELETE_POSITION = "EventListPresenter.SAVE_DELETE_POSITION";

    private int mDeletePosition;
    /**
     * Defaults to false, so loadMore sends nothing until a first page with a non-null next link
     * has set it; this also keeps loadMore from reading a null response.
     */
    private boolean hasMoreNotifications;

    @Inject
    public EventListPresenter() {
    }

    @Override
    public void loadPaymentNotification(boolean showLoading) {
        if (!showLoading) getMvpView().startLoading();
        mDisposable = getDataManager().getRequestManager().getPaymentNotifications(
                RequestParams.getPaymentNotificationParams(),
                new BaseSupportApiRequestDataController(getEventBusController(), Action.GET_PAYMENT_NOTIFICATIONS, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    @Override
    public void deletePaymentNotification(long id) {
        getMvpView().startProgressDialog();
        mDisposable = getDataManager().getRequestManager().deletePaymentNotifications(String.valueOf(id), new BaseSupportApiRequestDataController(getEventBusController(), Action.DELETE_PAYMENT_NOTIFICATION, getMvpView().getClassUniqueDeviceId()));
    }

    @Override
    public void loadMore() {
        if (hasMoreNotifications) {
            getMvpView().showSrl();
            mDisposable = getDataManager().getRequestManager().getExtraPaymentNotifications(getExtraNotificationsUrl(paymentNotificationResponse.getNext()),
                    new BaseSupportApiRequestDataController(getEventBusController(), Action.GET_EXTRA_PAYMENT_NOTIFICATIONS, getMvpView().getClassUniqueDeviceId()));
            addDisposable(mDisposable);
        }
    }

    @Override
    public void onCreate(Bundle state) {
        if (state != null) restoreInstanceState(state);
        else loadPaymentNotification(false);
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle state) {
        this.mDeletePosition = state.getInt(SAVE_DELETE_POSITION);
        this.paymentNotificationResponse = StateManager.getInstance().getData(SAVE_NOTIFICATION_PAYMENT_RESPONSE, NotificationPaymentResponse.class);
    }

    @Override
    public void saveInstanceState(@NonNull Bundle state) {
        state.putInt(SAVE_DELETE_POSITION, mDeletePosition);
        StateManager.getInstance().setData(SAVE_NOTIFICATION_PAYMENT_RESPONSE, paymentNotificationResponse);
    }

    @Override
    public void destroyObject() {
        StateManager.getInstance().deleteState(SAVE_NOTIFICATION_PAYMENT_RESPONSE);
    }

    @Override
    public void detachView() {
        super.detachView();
        mDisposable = null;
    }

    @Override
    public void onEvent(Event event) {
        // Every view instance shares the event bus, so events are filtered by the view's unique
        // id; events sent for other screens fall through with no effect.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST: {
                    EventSuccessRequestData eventData = (EventSuccessRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.GET_PAYMENT_NOTIFICATIONS: {
                            getMvpView().completeLoading();
                            // A fresh first page replaces any earlier response in full, and with
                            // it the accumulated results and next link.
                            this.paymentNotificationResponse = ((NotificationPaymentSupportRespose) eventData.getData().getValue()).getData();
                            hasMoreNotifications = (paymentNotificationResponse.getNext() != null);
                            (getMvpView()).initData(paymentNotificationResponse.getResults());
                            break;
                        }
                        case Action.GET_EXTRA_PAYMENT_NOTIFICATIONS: {
                            getMvpView().goneSrl();
                            // Appends the new page to the existing results and takes its next
                            // link; for example 20 held plus 20 fetched gives 40, and a last page
                            // with a null next sets hasMoreNotifications to false, so loadMore
                            // stops sending requests.
                            paymentNotificationResponse.getResults().addAll(((NotificationPaymentSupportRespose) eventData.getData().getValue()).getData().getResults());
                            paymentNotificationResponse.setNext(((NotificationPaymentSupportRespose) eventData.getData().getValue()).getData().getNext());
                            hasMoreNotifications = (paymentNotificationResponse.getNext() != null);
                            (getMvpView()).initData(paymentNotificationResponse.getResults());
                            break;
                        }
                        case Action.DELETE_PAYMENT_NOTIFICATION: {
                            // The server reply carries the deleted id, which is removed locally;
                            // the next link is left unchanged, so paging continues from where it
                            // was.
                            long id = ((NotificationPaymentDeleteResponce) eventData.getData().getValue()).getData().getId();
                            deleteNotificationById(id);
                            getMvpView().completeProgressDialog();
                            hasMoreNotifications = (paymentNotificationResponse.getNext() != null);
                            (getMvpView()).initData(paymentNotificationResponse.getResults());
                            break;
                        }
                    }
                    break;
                }
                case FAIL_REQUEST: {
                    EventFailRequestData eventData = (EventFailRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.GET_PAYMENT_NOTIFICATIONS: {
                            // The finished request's subscription is released before its error is
                            // reported.
                            undisposable(mDisposable);
                            switch (eventData.getErrorKind()) {
                                case DEFAULT_ERROR: {
                                    getMvpView().errorLoading(eventData.getErrorData().getErrorMessage());
                                    break;
                                }
                                case REQUEST_ERROR: {
                                    getMvpView().errorLoading(eventData.getThrowable());
                                    break;
                                }
                                case SUPPORT_UNAUTHORIZED_ERROR: {
                                    // With a stored non-empty api_key the logout dialog is
                                    // offered; without one a fixed unauthorized message is shown
                                    // as the load error.
                                    String key = AppStorage.getStringValue("api_key", getContext());
                                    if (key != null && !key.isEmpty()) {
                                        getMvpView().completeLoading();
                                        getMvpView().showLogoutDialog();
                                    } else {
                                        getMvpView().errorLoading(
                                                FieldConverter.getString(
                                                        R.string.message_support_error_un_authorized));
                                    }
                                    break;
                                }
                            }
                            break;
                        }
                        case Action.GET_EXTRA_PAYMENT_NOTIFICATIONS: {
                            undisposable(mDisposable);
                            getMvpView().goneSrl();
                            if (eventData.getErrorKind() == ErrorKind.SUPPORT_UNAUTHORIZED_ERROR) {
                                getMvpView().showLogoutDialog();
                            }
                            // falls through: the delete error handling below runs as well
                        }
                        // Reached on delete failures and, through the fall-through above, on
                        // extra-page failures; either way the error is reported through the
                        // progress dialog methods.
                        case Action.DELETE_PAYMENT_NOTIFICATION: {
                            undisposable(mDisposable);
                            switch (eventData.getErrorKind()) {
                                case DEFAULT_ERROR: {
                                    getMvpView().errorProgressDialog(eventData.getErrorData().getErrorMessage());
                                    break;
                                }
                                case REQUEST_ERROR: {
                                    getMvpView().errorProgressDialog(eventData.getThrowable());
                                    break;
                                }
                                case SUPPORT_UNAUTHORIZED_ERROR: {
                                    // Same key check as for the first page, but the outcome is
                                    // reported through the progress dialog instead of the loading
                                    // state.
                                    String key = AppStorage.getStringValue("api_key", getContext());
                                    if (key != null && !key.isEmpty()) {
                                        getMvpView().completeProgressDialog();
                                        getMvpView().showLogoutDialog();
                                    } else {
                                        getMvpView().errorProgressDialog(
                                                FieldConverter.getString(
                                                        R.string.message_support_error_un_authorized));
                                    }
                                    break;
                                }
                            }
                            break;
                        }

                    }
                    break;
                }
            }
        }
    }

    // rebuilds the next-page link on the fixed notifications endpoint, keeping only its query; the
    // host ends with a slash, and a second one ("//api_v2") would be read as a host, not the path
    private String getExtraNotificationsUrl(String page) {
        // A link with a query keeps only the part after the first '?' and puts it on the
        // notifications path under the base from the bank.url.appweb system property or its
        // default; for example a next link ending in "?page=3" becomes that base plus
        // "api_v2/functionality/notifications?page=3".
        String[] params = page.split("\\?");
        if (params.length > 1) return System.getProperty("bank.url.appweb", "https://appweb.bank.example/") + "api_v2/functionality/notifications?" + params[1];
        else return page.replace("http", "https");
    }

    private void deleteNotificationById(long id) {
        // Removes only the first item with a matching id and leaves the list unchanged when none
        // matches; the break right after remove is needed because continuing the for-each loop
        // over the changed list would throw ConcurrentModificationException.
        for (NotificationPaymentObject obj : paymentNotificationResponse.getResults()) {
            if (obj.getId() == id) {
                paymentNotificationResponse.getResults().remove(obj);
                break;
            }
        }
    }

    private Context getContext() {
        // App.mInstance is read on first use rather than when the presenter is built.
        if (mContext == null) {
            mContext = App.mInstance;
        }
        return mContext;
    }
}
