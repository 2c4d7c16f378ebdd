/*
 * Drives the money-request list screen. loadRequestMoney asks the request manager for either the
 * incoming or the outgoing list, chosen by isInputRequest, and the reply arrives later as an Event
 * in onEvent, which caches the list and passes it to the view. Opening details and deleting both
 * store the row in mPosition first, and later replies, pushes and the reject result all act on
 * that index, so the cached list and the adapter must keep the same order. setArguments has to run
 * before onCreate, because onCreate either restores saved state or starts the first load.
 */
package com.melrinia.rncbbeta.main.requestmoney.list.presenter;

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
import com.melrinia.rncbbeta.dataclasses.requestmoney.RequestMoney;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.requestmoney.detail.event.PushRequestMoneyEvent;
import com.melrinia.rncbbeta.main.requestmoney.list.IRequestMoneyListContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.rest.response.RequestMoneyResponse;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Results come back through the event bus into onEvent rather than as return values, so every
 * request made here is matched to its reply by action code and view id.
 */
@ConfigPersistent
public class RequestMoneyListPresenter extends BaseEventBusPresenter<IRequestMoneyListContract.View>
        implements IRequestMoneyListContract.Presenter {

    /**
     * Keys for saved state: the flag and the position go into the Bundle, while the list itself is
     * stored in StateManager under the list key and stays there until destroyObject deletes it.
     */
    private static final String SAVE_IS_INPUT_REQUEST = "RequestMoneyListPresenter.SAVE_IS_INPUT_REQUEST";
    private static final String SAVE_FAVORITE_PAYMENT_PROVIDER_LIST = "RequestMoneyListPresenter.SAVE_REQUEST_MONEY_LIST";
    private static final String SAVE_POSITION = "RequestMoneyListPresenter.SAVE_POSITION";

    /**
     * Filled lazily by getContext and cleared in detachView, so the next getContext call reads
     * App.mInstance again.
     */
    private Context mContext;
    /**
     * Starts as an empty disposable rather than null, and is replaced by whichever request was
     * started most recently.
     */
    private Disposable mDisposable = Disposables.empty();
    /**
     * Selects the incoming (true) or outgoing (false) list and its action code; it comes from
     * setArguments or from the restored Bundle, and defaults to false.
     */
    private boolean isInputRequest;
    /**
     * Stays null until the first successful load or a restore; every method that reads it checks
     * for null or empty first.
     */
    private ArrayList<RequestMoney> mRequestMoneyList;
    /**
     * Index of the item most recently opened or deleted, shifted down when a pushed item is
     * inserted above it. Replies to deletion (204) and
     * detail events (193) act on this index, so it has to stay set until those replies arrive.
     */
    private int mPosition;

    @Inject
    public RequestMoneyListPresenter() {
    }

    /**
     * Falls back to the application instance when no context is held, for example after detachView
     * has cleared it.
     */
    private Context getContext() {
        if (mContext == null) {
            mContext = App.mInstance;
        }
        return mContext;
    }

    /**
     * Удаление запроса
     *
     * @param position - номер позиция в списке
     */
    @Override
    public void deleteRequestMoney(int position) {
        // Stored before the list checks so that the DELETE success reply in onEvent removes this
        // same row. The position must be a valid index, or get throws.
        mPosition = position;
        if (mRequestMoneyList != null && mRequestMoneyList.size() != 0) {
            RequestMoney requestMoney = mRequestMoneyList.get(position);
            if (requestMoney != null) {
                getMvpView().startProgressDialog();
                // The controller carries the action code and this view's id, which onEvent uses to
                // recognise the reply as its own.
                mDisposable = getDataManager().getRequestManager()
                        .deleteRequestMoney(
                                requestMoney.getId() + "",
                                new BaseSupportApiRequestDataController(
                                        getEventBusController(),
                                        Action.DELETE_REQUEST_MONEY_ACTION,
                                        getMvpView().getClassUniqueDeviceId()
                                )
                        );
                addDisposable(mDisposable);
            }
        }
    }

    @Override
    public void destroyObject() {
        // Removes the stored list so that a later screen does not restore stale data; the fragment
        // calls this from onFinishEvent.
        StateManager.getInstance().deleteState(SAVE_FAVORITE_PAYMENT_PROVIDER_LIST);
    }

    @Override
    public void detachView() {
        // Drops the list and context references but keeps isInputRequest and mPosition, so a
        // reattached view still loads the same list type.
        mDisposable = null;
        mRequestMoneyList = null;
        mContext = null;
        super.detachView();
    }

    @Override
    public void loadRequestMoney(boolean isSwipeRefresh) {
        // A swipe refresh already shows its own spinner, and startLoading in the view hides the
        // swipe layout, so the full loading state is skipped in that case.
        if (!isSwipeRefresh)
            getMvpView().startLoading();
        // Both branches pass "new" and differ only in the manager method and the action code,
        // which onEvent uses to tell the replies apart.
        if (!isInputRequest) {
            mDisposable = getDataManager().getRequestManager()
                    .getRequestMoneyOutputList(
                            "new",
                            new BaseSupportApiRequestDataController(
                                    getEventBusController(),
                                    Action.GET_REQUEST_MONEY_OUTPUT_LIST_ACTION,
                                    getMvpView().getClassUniqueDeviceId()
                            )
                    );
            addDisposable(mDisposable);
        } else {
            mDisposable = getDataManager().getRequestManager()
                    .getRequestMoneyInputList(
                            "new",
                            new BaseSupportApiRequestDataController(
                                    getEventBusController(),
                                    Action.GET_REQUEST_MONEY_INPUT_LIST_ACTION,
                                    getMvpView().getClassUniqueDeviceId()
                            )
                    );
            addDisposable(mDisposable);
        }
    }

    @Override
    public void onCreate(Bundle savedState) {
        // With saved state, the list comes back from StateManager and no network request is sent;
        // otherwise a full (non-swipe) load starts.
        if (savedState != null) {
            restoreInstanceState(savedState);
        } else {
            loadRequestMoney(false);
        }
    }

    @Override
    public void onEvent(Event event) {
        // Replies to requests that this view sent carry its id; other events, such as the detail
        // screen's reply and pushes, fall through to the else branch.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST:
                    EventSuccessRequestData eventSuccessRequestData = (EventSuccessRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.GET_REQUEST_MONEY_OUTPUT_LIST_ACTION:
                        case Action.GET_REQUEST_MONEY_INPUT_LIST_ACTION:
                            undisposable(mDisposable);
                            RequestMoneyResponse requestMoneyResponse = (RequestMoneyResponse)
                                    eventSuccessRequestData.getData().getValue();
                            // Replaces the whole cached list; initRequestMoneyList then shows the
                            // empty placeholder if the list is null or empty.
                            mRequestMoneyList = requestMoneyResponse.getRequestMoneyList();
                            getMvpView().completeLoading();
                            getMvpView().initRequestMoneyList(isInputRequest, mRequestMoneyList);
                            break;
                        case Action.DELETE_REQUEST_MONEY_ACTION:
                            undisposable(mDisposable);
                            getMvpView().completeProgressDialog();
                            if (mRequestMoneyList != null && mRequestMoneyList.size() != 0) {
                                // Removes the row stored by deleteRequestMoney, shifted if pushes
                                // arrived meanwhile. With one item at index 0, the list becomes
                                // empty, the view gets null (showing the placeholder), and the
                                // adapter still drops row 0.
                                mRequestMoneyList.remove(mPosition);
                                if (mRequestMoneyList == null ||
                                        mRequestMoneyList.size() == 0)
                                    getMvpView().initRequestMoneyList(isInputRequest, null);
                                getMvpView().deleteItem(mPosition);
                            }
                            break;
                    }
                    break;
                case FAIL_REQUEST:
                    EventFailRequestData eventFailRequestData = (EventFailRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.GET_REQUEST_MONEY_OUTPUT_LIST_ACTION:
                        case Action.GET_REQUEST_MONEY_INPUT_LIST_ACTION:
                            undisposable(mDisposable);
                            // DEFAULT_ERROR carries a server message, REQUEST_ERROR carries the
                            // exception itself, and SUPPORT_UNAUTHORIZED_ERROR depends on whether
                            // an api_key is stored.
                            switch (eventFailRequestData.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorLoading(eventFailRequestData.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorLoading(eventFailRequestData.getThrowable());
                                    break;
                                case SUPPORT_UNAUTHORIZED_ERROR: {
                                    // A non-empty stored api_key leads to the logout dialog; a
                                    // missing or empty one shows the unauthorized message as a
                                    // load error instead.
                                    String apiKey = AppStorage.getStringValue("api_key", getContext());
                                    if (apiKey != null && !apiKey.isEmpty()) {
                                        // The loading state is closed first, so the dialog appears
                                        // over the list instead of over a spinner.
                                        getMvpView().completeLoading();
                                        getMvpView().showLogoutDialog();
                                    } else
                                        getMvpView().errorLoading(FieldConverter.getString(R.string.message_support_error_un_authorized));
                                    break;
                                }
                            }
                            break;
                        // A failed delete leaves the list untouched and reports the error through
                        // the progress dialog that deleteRequestMoney opened.
                        case Action.DELETE_REQUEST_MONEY_ACTION:
                            undisposable(mDisposable);
                            switch (eventFailRequestData.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorProgressDialog(eventFailRequestData.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorProgressDialog(eventFailRequestData.getThrowable());
                                    break;
                                case SUPPORT_UNAUTHORIZED_ERROR: {
                                    String apiKey = AppStorage.getStringValue("api_key", getContext());
                                    if (apiKey != null && !apiKey.isEmpty()) {
                                        getMvpView().completeProgressDialog();
                                        getMvpView().showLogoutDialog();
                                    } else
                                        getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_support_error_un_authorized));
                                    break;
                                }
                            }
                    }
                    break;
            }
        } else {
            // Events from other screens are handled no matter which id they carry.
            switch (event.getEventType()) {
                case SUCCESS_REQUEST:
                    switch (event.getActionCode()) {
                        // A successful detail request from the detail screen sets the view flag on
                        // the row recorded by openRequestMoneyDetailScreen and redraws only that
                        // row.
                        case Action.GET_REQUEST_MONEY_DETAIL_ACTION:
                            if (mRequestMoneyList != null && mRequestMoneyList.size() != 0) {
                                RequestMoney requestMoney = mRequestMoneyList.get(mPosition);
                                if (requestMoney != null) {
                                    requestMoney.setView(true);
                                    mRequestMoneyList.set(mPosition, requestMoney);
                                    getMvpView().updateItem(mPosition, requestMoney);
                                }
                            }
                            break;
                    }
                    break;
                case CUSTOM_EVENT:
                    // Pushes are applied only when a non-empty list is already shown; with no
                    // list, the push is ignored and appears on the next load.
                    if (event instanceof PushRequestMoneyEvent) {
                        if (mRequestMoneyList != null && mRequestMoneyList.size() != 0) {
                            // The new item goes on top, so mPosition moves down by one and a
                            // reply that follows still relates to the item opened earlier.
                            mPosition++;
                            PushRequestMoneyEvent pushRequestMoneyEvent = (PushRequestMoneyEvent) event;
                            RequestMoney requestMoney = pushRequestMoneyEvent.getRequestMoney();
                            // Inserting at 0 in both the cached list and the adapter keeps their
                            // indices aligned.
                            mRequestMoneyList.add(0, requestMoney);
                            getMvpView().addItem(0, requestMoney);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Открытие экрана детальной информации по запросу
     *
     * @param position - номер позиции в списке
     */
    @Override
    public void openRequestMoneyDetailScreen(int position) {
        // Remembered so that the detail reply and a later rejectRequestMoney both update this row.
        mPosition = position;
        if (mRequestMoneyList != null && mRequestMoneyList.size() != 0) {
            RequestMoney requestMoney = mRequestMoneyList.get(position);
            if (requestMoney != null) {
                getMvpView().showRequestMoneyDetailScreen(isInputRequest, requestMoney);
            }
        }
    }

    @Override
    public void rejectRequestMoney() {
        // Called when the detail screen returns its reject result; it sets the rejected flag on
        // the row stored in mPosition and refreshes that row.
        if (mRequestMoneyList != null && mRequestMoneyList.size() != 0) {
            RequestMoney requestMoney = mRequestMoneyList.get(mPosition);
            if (requestMoney != null) {
                requestMoney.setRejected(true);
                getMvpView().updateItem(mPosition, requestMoney);
            }
        }
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedState) {
        isInputRequest = savedState.getBoolean(SAVE_IS_INPUT_REQUEST);
        // If StateManager holds no list under the key, the view receives null and shows the empty
        // placeholder.
        mRequestMoneyList = StateManager.getInstance()
                .getDataList(
                        SAVE_FAVORITE_PAYMENT_PROVIDER_LIST,
                        new TypeToken<ArrayList<RequestMoney>>() {
                        }.getType());
        mPosition = savedState.getInt(SAVE_POSITION);
        getMvpView().initRequestMoneyList(isInputRequest, mRequestMoneyList);
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        outState.putBoolean(SAVE_IS_INPUT_REQUEST, isInputRequest);
        // The list is handed to StateManager instead of the Bundle; only the flag and index go
        // into outState.
        StateManager.getInstance().setDataList(SAVE_FAVORITE_PAYMENT_PROVIDER_LIST, mRequestMoneyList);
        outState.putInt(SAVE_POSITION, mPosition);
    }

    /**
     * Установка аргументов
     *
     * @param data - массив данных
     */
    @Override
    public void setArguments(final Object... data) {
        if (data != null) {
            // The first argument must be a Boolean; it is unboxed into the list-type flag.
            isInputRequest = (boolean) data[0];
        }
    }
}
