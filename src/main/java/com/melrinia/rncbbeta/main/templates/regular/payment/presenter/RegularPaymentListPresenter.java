/*
 * Drives the regular-payment list screen: it loads the list and deletes single entries through the
 * data manager's request calls, then reacts to the results that come back as events on the event
 * bus. Each request carries the view's unique id, and onEvent ignores events whose id differs, so
 * only this screen's results are handled. The loaded list and the index picked for deletion are
 * kept between calls, and regularPaymentItemClicked must set that index before
 * deleteRegularPaymentRequest reads it. Across recreation the list goes into StateManager and the
 * index into the Bundle, and destroyObject removes the stored list.
 */
package com.melrinia.rncbbeta.main.templates.regular.payment.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.dataclasses.operation.Operation;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.templates.regular.payment.IRegularPaymentListContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;

import javax.inject.Inject;

@ConfigPersistent
public class RegularPaymentListPresenter
        extends BaseEventBusPresenter<IRegularPaymentListContract.View>
        implements IRegularPaymentListContract.Presenter {

    /**
     * Key for the list in StateManager rather than in the Bundle; destroyObject deletes it.
     */
    private static final String SAVE_REGULAR_PAYMENT_LIST =
            "RegularPaymentListPresenter.SAVE_REGULAR_PAYMENT_LIST";
    /**
     * Bundle key for mPosition, so a pending delete still targets the same row after recreation.
     */
    private static final String SAVE_DELETE_POSITION =
            "RegularPaymentListPresenter.SAVE_DELETE_POSITION";

    /**
     * Handle of the latest request. Each new request overwrites it, and the result handlers
     * release it with undisposable. It starts as an empty handle rather than null.
     */
    private Disposable mDisposable = Disposables.empty();

    /**
     * List last shown. It is null until it is loaded or restored, and again after detachView.
     */
    private ArrayList<Operation> mReqularPaymentList;

    /**
     * Row index of the last click, set for both open and delete. The delete request and
     * deleteRegularPayment both read it.
     */
    private int mPosition;


    /**
     * Takes no arguments, so the injector can build the presenter; the view is attached later.
     */
    @Inject
    public RegularPaymentListPresenter() {
    }

    /**
     * Returns the part of the operation type after "doc/", which the delete call uses as the
     * template type. For "x/doc/abc", indexOf gives 2 and substring from 6 returns "abc". It
     * returns null for a null operation or a null or empty type.
     */
    private String getType(Operation operation) {
        if (operation != null && operation.getType() != null && !operation.getType().isEmpty()) {

            String type = operation.getType();
            int start = type.indexOf("doc/");

            return operation.getType().substring(start + 4, operation.getType().length());

        } else {
            return null;
        }
    }

    @Override
    public void deleteRegularPaymentRequest() {
        // The progress dialog opens first; the delete branches in onEvent either close it or turn
        // it into an error.
        getMvpView().startProgressDialog();
        // Both the type and the id come from the row saved in mPosition, so a click with isDelete
        // must come first. The action code lets onEvent tell this result apart from a list load.
        mDisposable = (getDataManager())
                .getRequestManager()
                .deleteTemplate(getType(mReqularPaymentList.get(mPosition)),
                        String.valueOf(mReqularPaymentList.get(mPosition).getId()),
                        new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                                getEventBusController(),
                                Action.DELETE_REGULAR_PAYMENT_ACTION,
                                getMvpView().getClassUniqueDeviceId()));

        addDisposable(mDisposable);
    }

    @Override
    public void destroyObject() {
        // Removes only the stored list; the position lives in the Bundle.
        StateManager.getInstance().deleteState(SAVE_REGULAR_PAYMENT_LIST);
    }

    @Override
    public void detachView() {
        // Drops the request handle and the list before the base class detaches the view.
        mDisposable = null;
        mReqularPaymentList = null;
        super.detachView();
    }

    @Override
    public void getRegularPaymentList(boolean isRefresh) {
        // A pull-to-refresh already shows its own spinner, so the full loading view starts only
        // for first and retried loads.
        if (!isRefresh) {
            getMvpView().startLoading();
        }

        // The result arrives later through onEvent with GET_REGULAR_PAYMENT_LIST_ACTION.
        mDisposable = (getDataManager()).getRegularPaymentList(
                new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                        getEventBusController(),
                        Action.GET_REGULAR_PAYMENT_LIST_ACTION,
                        getMvpView().getClassUniqueDeviceId()));

        addDisposable(mDisposable);
    }

    /*
    Жизненный цикл
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // With saved state, the list comes from StateManager and no request is sent; otherwise the
        // list is fetched fresh.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        } else {
            getRegularPaymentList(false);
        }
    }

    /*
    Обработка результатов запросов
     */
    @Override
    public void onEvent(Event event) {
        // Events for other screens share the bus, and matching on the view's unique id skips them.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST:
                    EventSuccessRequestData successRequestData = (EventSuccessRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.GET_REGULAR_PAYMENT_LIST_ACTION:
                            undisposable(mDisposable);
                            // Unchecked cast: for this action code, the payload is taken to be an
                            // ArrayList of Operation.
                            mReqularPaymentList = (ArrayList<Operation>) successRequestData
                                    .getData().getValue();
                            getMvpView().completeLoading();
                            getMvpView().showRegularPayment(mReqularPaymentList);
                            break;

                        case Action.DELETE_REGULAR_PAYMENT_ACTION:
                            undisposable(mDisposable);
                            getMvpView().completeProgressDialog();
                            // Removes the row at the saved index in the view instead of reloading
                            // the whole list.
                            getMvpView().deleteRegularPayment(mPosition);
                            break;

                        default:
                            break;
                    }
                    break;

                case FAIL_REQUEST:
                    EventFailRequestData failRequestData = (EventFailRequestData) event;

                    switch (event.getActionCode()) {
                        case Action.GET_REGULAR_PAYMENT_LIST_ACTION:
                            undisposable(mDisposable);
                            // Server-reported errors show their message and transport errors pass
                            // the throwable. Auth and logout errors end the loading state before
                            // sending the user on.
                            switch (failRequestData.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorLoading(failRequestData.getErrorData()
                                            .getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorLoading(failRequestData.getThrowable());
                                    break;
                                case UNAUTHORIZED_ERROR:
                                    getMvpView().completeLoading();
                                    getMvpView().unAuthorized();
                                    break;
                                case LOGOUT_ERROR:
                                    getMvpView().completeLoading();
                                    getMvpView().logout();
                                    break;
                                default:
                                    break;
                            }
                            break;

                        case Action.DELETE_REGULAR_PAYMENT_ACTION:
                            undisposable(mDisposable);
                            // Same error handling as the list load, but through the progress
                            // dialog instead of the loading view.
                            switch (failRequestData.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorProgressDialog(failRequestData.getErrorData()
                                            .getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorProgressDialog(failRequestData.getThrowable());
                                    break;
                                case UNAUTHORIZED_ERROR:
                                    getMvpView().completeProgressDialog();
                                    getMvpView().unAuthorized();
                                    break;
                                case LOGOUT_ERROR:
                                    getMvpView().completeProgressDialog();
                                    getMvpView().logout();
                                    break;
                                default:
                                    break;
                            }
                            break;

                        default:
                            break;
                    }
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void regularPaymentItemClicked(int position, boolean isDelete) {
        // The index is stored before the branch, so a later delete confirmation uses the row the
        // user tapped.
        mPosition = position;
        if (!isDelete) {
            // Opening needs a loaded list; with a null or empty list the click is ignored.
            if (mReqularPaymentList != null && mReqularPaymentList.size() != 0) {
                Operation operation = mReqularPaymentList.get(position);
                if (operation != null) {
                    getMvpView().openRegularPaymentDetailScreen(operation);
                }
            }
        } else {
            // Delete only asks for confirmation here. The request is sent when the dialog reports
            // the positive button.
            getMvpView().showRegularPaymentDeleteDialog();
        }
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        // Reads the list from StateManager, with the TypeToken giving Gson the full ArrayList of
        // Operation type.
        mReqularPaymentList =
                StateManager.getInstance().getDataList(
                        SAVE_REGULAR_PAYMENT_LIST,
                        new TypeToken<ArrayList<Operation>>() {
                        }.getType());

        // Bundle.getInt gives 0 if the key is absent.
        mPosition = savedInstanceState.getInt(SAVE_DELETE_POSITION);

        // Shows the restored list right away; showRegularPayment turns a null or empty list into
        // the empty state.
        getMvpView().showRegularPayment(mReqularPaymentList);
    }

    /*
    Работа с состоянием
    */
    @Override
    public void saveInstanceState(Bundle outState) {
        // The list is kept in StateManager under a fixed key, and only the int index goes into the
        // Bundle.
        StateManager.getInstance().setDataList(SAVE_REGULAR_PAYMENT_LIST, mReqularPaymentList);
        outState.putInt(SAVE_DELETE_POSITION, mPosition);
    }
}
