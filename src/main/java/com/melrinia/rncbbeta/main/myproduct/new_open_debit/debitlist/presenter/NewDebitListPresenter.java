/*
 * Drives the debit list screen: on first creation it requests the list, and the reply arrives
 * later as an event on the bus, matched to this screen by the view's unique id. A success event
 * stores the list and pushes it to the view, while a fail event hands the view either an error
 * message or a throwable. The list survives recreation through StateManager under one key:
 * saveInstanceState writes it, restoreInstanceState reads it back, and destroyObject deletes it.
 */
package com.melrinia.rncbbeta.main.myproduct.new_open_debit.debitlist.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseSupportApiRequestDataController;
import com.melrinia.rncbbeta.dataclasses.opendebit.DebitListData;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.myproduct.new_open_debit.debitlist.INewDebitListContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.lang.reflect.Type;
import java.util.ArrayList;

import javax.inject.Inject;

@ConfigPersistent
public class NewDebitListPresenter
        extends BaseEventBusPresenter<INewDebitListContract.View>
        implements INewDebitListContract.Presenter {

    /**
     * Key under which the list is kept in StateManager; saving, restoring and deleting all use
     * this same key.
     */
    private static final String SAVE_DEBIT_LIST = "NewDebitListPresenter.SAVE_DEBIT_LIST";

    /**
     * Last list from a success event or from restored state; null before either and after
     * detachView.
     */
    private ArrayList<DebitListData> mDebitList;

    /**
     * Handle of the pending list request; it starts as an empty disposable, so it is not null
     * before the first load.
     */
    private Disposable mDisposable = Disposables.empty();

    @Inject
    public NewDebitListPresenter() {
    }

    @Override
    public void destroyObject() {
        StateManager.getInstance().deleteState(SAVE_DEBIT_LIST);
    }

    @Override
    public void detachView() {
        mDisposable = null;
        mDebitList = null;
        super.detachView();
    }

    @Override
    public void loadDebitList() {
        // The loading state is shown before the request starts; completeLoading or errorLoading
        // ends it when the matching event arrives.
        getMvpView().startLoading();
        // The controller carries the event bus, the action code and the view's unique id, and
        // onEvent uses that id and action to pick out this request's reply.
        mDisposable = getDataManager().getRequestManager()
                .getDebitList(new BaseSupportApiRequestDataController(
                        getEventBusController(),
                        Action.GET_DEBIT_LIST_ACTION,
                        getMvpView().getClassUniqueDeviceId()));
        // Registered with the base presenter's tracked disposables as well as kept in mDisposable.
        addDisposable(mDisposable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A saved state means the screen is being recreated, so the stored list is tried before
        // any new request.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        } else {
            loadDebitList();
        }
    }

    @Override
    public void onEvent(Event event) {
        // Other screens share the bus, so only events tagged with this view's id are handled.
        if (event.getClassUniqueId() != getMvpView().getClassUniqueDeviceId()) return;

        switch (event.getEventType()) {
            case FAIL_REQUEST: {
                switch (event.getActionCode()) {
                    case Action.GET_DEBIT_LIST_ACTION:
                        // The request has ended either way, so its handle is released before the
                        // view is updated.
                        undisposable(mDisposable);

                        EventFailRequestData eventFailRequestData = (EventFailRequestData) event;

                        // DEFAULT_ERROR carries an error message and REQUEST_ERROR a throwable;
                        // any other kind makes no view call, so the loading state stays on.
                        switch (eventFailRequestData.getErrorKind()) {
                            case DEFAULT_ERROR:
                                getMvpView().errorLoading(
                                        eventFailRequestData.getErrorData().getErrorMessage());
                                break;
                            case REQUEST_ERROR:
                                getMvpView().errorLoading(
                                        eventFailRequestData.getThrowable());
                                break;
                        }
                        break;
                }
                break;
            }
            case SUCCESS_REQUEST: {
                switch (event.getActionCode()) {
                    case Action.GET_DEBIT_LIST_ACTION:
                        undisposable(mDisposable);

                        EventSuccessRequestData eventSuccessRequestData = (EventSuccessRequestData) event;
                        // Unchecked cast: for this action the payload must be an ArrayList of
                        // DebitListData.
                        mDebitList = (ArrayList<DebitListData>) eventSuccessRequestData.getData().getValue();
                        getMvpView().completeLoading();
                        getMvpView().setDebitList(mDebitList);

                        break;

                }
                break;
            }

        }
    }

    @Override
    public void openOpenDebitInfoScreen(DebitListData data) {
        // A null item is ignored, so no screen opens.
        if (data != null) {
            getMvpView().showOpenDebitInfoScreen(data);
        }
    }

    @Override
    public void openOpenDebitScreen(DebitListData data) {
        if (data != null) {
            getMvpView().showOpenDebitScreen(data);
        }
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        Type token = new TypeToken<ArrayList<DebitListData>>() {
        }.getType();
        // Yields an empty list if nothing was saved; a new request is then issued.
        mDebitList = StateManager.getInstance().getDataList(SAVE_DEBIT_LIST, token);
        if (mDebitList == null || mDebitList.isEmpty()) {
            loadDebitList();
        } else {
            getMvpView().setDebitList(mDebitList);
        }
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        // A null or empty list deletes the key, which makes the restore issue a new request.
        StateManager.getInstance().setDataList(SAVE_DEBIT_LIST, mDebitList);
    }
}
