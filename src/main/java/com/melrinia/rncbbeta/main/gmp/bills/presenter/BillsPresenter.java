/*
 * Runs the bills screen of one subscription: it fetches a reference time for the list and, on
 * request, the help slides for it. Each request is started with a controller that carries an
 * action code and the view's unique id. The result comes back later through onEvent, which drops
 * events for other ids and then dispatches first on success or failure and then on the action
 * code. The subscription from setArguments is held until the time request answers. It is then
 * passed to initView with the server time, or with the device time if the request failed. Each
 * request's Disposable sits in its own field so the matching branch can pass it to undisposable.
 */
package com.melrinia.rncbbeta.main.gmp.bills.presenter;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.base.request.BaseSupportApiRequestDataController;
import com.melrinia.rncbbeta.dataclasses.gmp.GmpSubscription;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.gmp.bills.IBillsContract;
import com.melrinia.rncbbeta.rest.response.FaqPageResponse;
import com.melrinia.rncbbeta.utils.FieldConverter;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.Calendar;

import javax.inject.Inject;

/**
 * Presenter for the bills of one subscription: fetches the server time so the bills are dated
 * against the server's clock, then hands the subscription to the view.
 */
@ConfigPersistent
public class BillsPresenter extends BaseEventBusPresenter<IBillsContract.View> implements IBillsContract.Presenter {

    /**
     * Set only by setArguments. It stays null if the arguments were null, and initView then
     * receives null.
     */
    private GmpSubscription subscription;
    /**
     * Both start as empty disposables, so neither field is null before its first request.
     */
    private Disposable disposable = Disposables.empty();
    private Disposable faqPageDisposable = Disposables.empty();

    @Inject
    public BillsPresenter() {
    }

    @Override
    public void setArguments(Object... args) {
        // The subscription is expected as the first argument. A null varargs array leaves the
        // field unchanged.
        if (args != null) {
            subscription = (GmpSubscription) args[0];
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Every creation asks for the server time first. initView is reached only from that
        // request's success or failure event.
        getServerTime();
    }

    @Override
    public void getServerTime() {
        // The loading started here is ended by completeLoading in both the success and the failure
        // branch of GET_SERVER_TIME.
        getMvpView().startLoading();
        disposable = getDataManager().getRequestManager().getCurrentServerTime(
                new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                        getEventBusController(), Action.GET_SERVER_TIME, getMvpView().getClassUniqueDeviceId()));
        addDisposable(disposable);
    }

    @Override
    public void initOptionMenu() {
        // The FAQ item is shown only when app info is loaded and its tag list holds the same key
        // that openFaqPageScreen requests.
        getMvpView().showFaqPageMenuItem(getDataManager().getAppInfo() != null
                && getDataManager().getAppInfo().isContainsTagInTagList("gis_gmp_invoices"));
    }

    @Override
    public void openFaqPageScreen() {
        // This progress dialog is completed on success and ends in errorProgressDialog for each of
        // the three handled failure kinds.
        getMvpView().startProgressDialog();
        faqPageDisposable = getDataManager().getRequestManager().getFaqPage("gis_gmp_invoices",
                new BaseSupportApiRequestDataController(getEventBusController(), Action.GET_FAQ_PAGE, getMvpView().getClassUniqueDeviceId()));
        addDisposable(faqPageDisposable);
    }

    @Override
    public void onEvent(Event event) {
        // This presenter reads events for other screens too, so any event whose id differs from
        // this view's is ignored.
        if (event.getClassUniqueId() != getMvpView().getClassUniqueDeviceId()) {
            return;
        }
        switch (event.getEventType()) {
            case SUCCESS_REQUEST:
                EventSuccessRequestData success = (EventSuccessRequestData) event;
                switch (event.getActionCode()) {
                    case Action.GET_SERVER_TIME:
                        undisposable(disposable);
                        Calendar serverTime = Calendar.getInstance();
                        // The value is cast to long and taken as epoch milliseconds. The Calendar
                        // then holds the server's instant in the device's default time zone.
                        serverTime.setTimeInMillis((long) success.getData().getValue());
                        getMvpView().initView(subscription, serverTime);
                        getMvpView().completeLoading();
                        break;
                    case Action.GET_FAQ_PAGE:
                        undisposable(faqPageDisposable);
                        FaqPageResponse faqPageResponse = (FaqPageResponse) success.getData().getValue();
                        // An empty or missing slide list shows no dialog, but the progress dialog
                        // is still completed.
                        if (faqPageResponse.getSlides() != null && !faqPageResponse.getSlides().isEmpty())
                            getMvpView().showFaqPageDialog(faqPageResponse.getSlides());
                        getMvpView().completeProgressDialog();
                        break;
                }
                break;
            case FAIL_REQUEST:
                EventFailRequestData fail = (EventFailRequestData) event;
                switch (event.getActionCode()) {
                    case Action.GET_SERVER_TIME:
                        undisposable(disposable);
                        // Without the server time the device clock dates the bills.
                        getMvpView().initView(subscription, Calendar.getInstance());
                        getMvpView().completeLoading();
                        break;
                    case Action.GET_FAQ_PAGE:
                        undisposable(faqPageDisposable);
                        // Each failure kind maps to its own message: the server's error text, the
                        // throwable itself, or a fixed text for an unauthorised support call.
                        switch (fail.getErrorKind()) {
                            case DEFAULT_ERROR:
                                getMvpView().errorProgressDialog(fail.getErrorData().getErrorMessage());
                                break;
                            case REQUEST_ERROR:
                                getMvpView().errorProgressDialog(fail.getThrowable());
                                break;
                            case SUPPORT_UNAUTHORIZED_ERROR:
                                getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_support_error_un_authorized));
                                break;
                        }
                        break;
                }
                break;
        }
    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    public void saveInstanceState(Bundle outState) {
    }

    @Override
    public void destroyObject() {
    }
}
