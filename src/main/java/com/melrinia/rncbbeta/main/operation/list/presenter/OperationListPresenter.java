/*
 * Presents a list of bank operations that merges two server lists, then sorts, filters and
 * searches it for the view. loadOperation asks for the main list for the filter's date range. Its
 * success event, matched to this view by the class unique id in onEvent, starts the money-send
 * request. That result is appended, the combined list is sorted newest first, and
 * setFilterTypeOperation narrows it by type and status into mCurrentOperationList. Search works
 * only on that filtered list. Both lists and the filter are kept in the StateManager singleton
 * across recreation and removed in destroyObject.
 */
package com.melrinia.rncbbeta.main.operation.list.presenter;

import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.base.request.BaseSupportApiRequestDataController;
import com.melrinia.rncbbeta.dataclasses.operation.MoneySendOperation;
import com.melrinia.rncbbeta.dataclasses.operation.Operation;
import com.melrinia.rncbbeta.dataclasses.operation.OperationFilterData;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.operation.list.IOperationListContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.rest.RequestParams;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.utils.Utils;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

@ConfigPersistent
public class OperationListPresenter extends BaseEventBusPresenter<IOperationListContract.View> implements IOperationListContract.Presenter {

    private Disposable mDisposable = Disposables.empty();
    /**
     * Full merged list of main and money-send operations from the last load; it is replaced on
     * each main-list success and set to null on detach.
     */
    private ArrayList<Operation> mOperationList;
    /**
     * The list after type and status filtering; search reads it, and a blank search query shows it
     * again.
     */
    private ArrayList<Operation> mCurrentOperationList;
    private OperationFilterData mOperationFilterData = new OperationFilterData(1);
    /**
     * Set by initOptionMenu; the delayed load in loadOperation does nothing until this is true.
     */
    private boolean isCreateOptionMenu;

    /**
     * Ключи для сохранения состояния
     */
    private static final String SAVE_OPERATION_LIST = "OperationListPresenter.SAVE_OPERATION_LIST";
    /**
     * Only the boolean flag goes into the Bundle; both lists and the filter data are stored in
     * StateManager under these keys.
     */
    private static final String SAVE_CURRENT_OPERATION_LIST = "OperationListPresenter.SAVE_CURRENT_OPERATION_LIST";
    private static final String SAVE_OPERATION_FILTER_DATA = "OperationListPresenter.SAVE_OPERATION_FILTER_DATA";
    private static final String SAVE_IS_CREATE_OPTION_MENU = "OperationListPresenter.SAVE_IS_CREATE_OPTION_MENU";

    @Inject
    public OperationListPresenter() {
    }

    /**
     * Функция фильтрации переводов/платежей с учетом типа
     *
     * @param operationList список исходный операций для фильтрации
     */
    private void setFilterTypeOperation(final ArrayList<Operation> operationList) {
        // When all three type flags are on, or all are off, no type filter applies; otherwise the
        // result is the union of the selected types, built one type at a time.
        if (operationList != null) {
            ArrayList<Operation> filterOperations = new ArrayList<>();
            if (mOperationFilterData.isPayments() && mOperationFilterData.isTransferOwnAccount() && mOperationFilterData.isTransferRequisites()
                    || !mOperationFilterData.isPayments() && !mOperationFilterData.isTransferOwnAccount() && !mOperationFilterData.isTransferRequisites()) {
                filterOperations.addAll(operationList);
                if (mOperationFilterData.getStatusKind() != 0)
                    filterStatus(filterOperations, mOperationFilterData.getStatusKind());
                else {
                    // With no type or status filter, the filtered list holds every operation.
                    mCurrentOperationList = filterOperations;
                    getMvpView().setOperationData(operationList, false);
                }
            } else {

                if (mOperationFilterData.isPayments()) {
                    for (Operation operation : operationList) {
                        // Payments need an exact type match, while the two transfer kinds below
                        // match any type that contains the given text.
                        if (operation.getType().equals("doc/struct_payment")) {
                            filterOperations.add(operation);
                        }
                    }
                }
                if (mOperationFilterData.isTransferOwnAccount()) {
                    for (Operation operation : operationList) {
                        if (operation.getType().contains("doc/int_fund_transfer")) {
                            filterOperations.add(operation);
                        }
                    }
                }
                if (mOperationFilterData.isTransferRequisites()) {
                    for (Operation operation : operationList) {
                        if (operation.getType().contains("doc/rur_ext_fund_transfer")) {
                            filterOperations.add(operation);
                        }
                    }
                }

                // A status kind of 0 means no status filter; filterStatus then replaces
                // mCurrentOperationList and updates the view itself.
                if (mOperationFilterData.getStatusKind() != 0) {
                    filterStatus(filterOperations, mOperationFilterData.getStatusKind());
                } else {
                    mCurrentOperationList = filterOperations;
                    getMvpView().setOperationData(mCurrentOperationList, false);
                }

            }
        }
    }

    /**
     * Функция фильтрации переводов/платежей по статусу
     *
     * @param operationList список исходный операций для фильтрации
     */
    private void filterStatus(final ArrayList<Operation> operationList, int statusKind) {
        // The existing list is cleared and refilled rather than replaced; the argument here is
        // always a separate list built by setFilterTypeOperation.
        if (mCurrentOperationList == null)
            mCurrentOperationList = new ArrayList<>();
        else {
            mCurrentOperationList.clear();
        }

        if (operationList != null && operationList.size() != 0) {
            for (Operation operation : operationList) {
                // Only kinds 1 and 2 can match, because getStatus maps every other state code to
                // 0.
                if (getStatus(operation) == statusKind) {
                    mCurrentOperationList.add(operation);
                }
            }
        }
        getMvpView().setOperationData(mCurrentOperationList, false);
    }

    /**
     * Функция определения типа статуса операции
     */
    private int getStatus(Operation operation) {
        // Maps the server state code to the status kind used by the filter: EXECUTED is 1,
        // REJECTED is 2, and any other code is 0.
        switch (operation.getStateCode()) {
            case "EXECUTED":
                return 1;
            case "REJECTED":
                return 2;
            default:
                return 0;
        }
    }

    /**
     * Показ отфильтрованного списка
     */
    private void successFilterOperation(ArrayList<Operation> operationList) {
        // Called with search results, so the view gets true as the second argument here, while the
        // filter paths pass false.
        undisposable(mDisposable);
        getMvpView().completeLoading();
        getMvpView().setOperationData(operationList, true);
    }

    /**
     * Функция релизации функционала поиска
     *
     * @param text запрос пользователя
     * @return отфильтрованный список
     */
    private ArrayList<Operation> search(String text) {
        ArrayList<Operation> operationList = new ArrayList<>();
        // Matching ignores case and works on substrings: the query "500" matches an amount of
        // "1500.00", and the query "ivan" matches a recipient "Ivanov".
        if (mCurrentOperationList != null && !mCurrentOperationList.isEmpty()) {
            for (Operation operation : mCurrentOperationList) {
                if (operation.getContent() != null) {
                    if (operation.getContent().getRCPTNAME() != null && !operation.getContent().getRCPTNAME().isEmpty()) {
                        if (operation.getContent().getRCPTNAME().toLowerCase().contains(text.toLowerCase())) {
                            operationList.add(operation);
                            // Skips the amount check once the name has matched, so an operation is
                            // added at most once.
                            continue;
                        }
                    }

                    if (operation.getContent().getAMOUNT() != null && !operation.getContent().getAMOUNT().isEmpty()) {
                        if (operation.getContent().getAMOUNT().toLowerCase().contains(text.toLowerCase()))
                            operationList.add(operation);
                    }
                }

            }
        }
        return operationList;
    }

    /**
     * Загрузка списка денежных переводов
     */
    private void loadMoneySendOperation() {
        // Called only after the main list has loaded, from onEvent. This request formats its dates
        // as yyyy-MM-dd, while the main request uses ddMMyyyy. Its result also returns through
        // onEvent under MONEY_SEND_GET_OPERATION_LIST.
        mDisposable = getDataManager().getRequestManager().getMoneySendOperationList(RequestParams.getMoneySendOperationListParams(DateTimeUtils.formatWithPattern(mOperationFilterData.getStartDate(), "yyyy-MM-dd"),
                DateTimeUtils.formatWithPattern(mOperationFilterData.getEndDate(), "yyyy-MM-dd")), new BaseSupportApiRequestDataController(getEventBusController(), Action.MONEY_SEND_GET_OPERATION_LIST, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    /**
     * Returns -1 when the date cannot be parsed; the sort comparator treats -1 as "no time".
     */
    private long formatTimeStampToLong(String data) {
        return DateTimeUtils.formatDate(data) != null ? DateTimeUtils.formatDate(data).getTime() : -1;
    }

    @Override
    public void loadOperation(boolean isSilent) {
        // Cancels any request still running before a new load starts.
        undisposable(mDisposable);
        getMvpView().hideSearchMenu();
        // The Handler is bound to the looper of the calling thread. The load runs 500 ms later,
        // and only if the view is still attached and the option menu has been created.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            if (isViewAttached() && isCreateOptionMenu) {
                // detachView sets the filter to null, so it is rebuilt here with its default
                // value.
                if (mOperationFilterData == null)
                    mOperationFilterData = new OperationFilterData(1);
                getMvpView().initView(mOperationFilterData);

                if (!isSilent)
                    getMvpView().startLoading();
                // The main list comes back as an event to onEvent, tagged with
                // GET_OPERATION_LIST_ACTION and this view's class unique id.
                mDisposable = getDataManager().getOperationList(RequestParams.getOperationListParams(DateTimeUtils.formatWithPattern(mOperationFilterData.getStartDate(), "ddMMyyyy"),
                        DateTimeUtils.formatWithPattern(mOperationFilterData.getEndDate(), "ddMMyyyy")), new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(),
                        Action.GET_OPERATION_LIST_ACTION, getMvpView().getClassUniqueDeviceId()));
                addDisposable(mDisposable);
            }
        }, 500);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // After recreation, the saved lists are shown without asking the server again.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        } else {
            loadOperation(false);
        }
    }

    @Override
    public void initOptionMenu(boolean isCreateOptionMenu) {
        this.isCreateOptionMenu = isCreateOptionMenu;
        // If the list has not loaded yet, another load is requested now that the menu exists,
        // because the delayed task skips loading while the flag is false.
        if (mCurrentOperationList == null) {
            loadOperation(false);
        }
    }

    @Override
    public void searchOperation(String text) {
        // A query that is empty or only spaces restores the filtered list instead of searching.
        if (text.trim().length() > 0) {
            getMvpView().startLoading();
            // The result goes to successFilterOperation, which disposes this subscription and
            // hides the loading indicator.
            mDisposable = Utils.makeObservable(() -> OperationListPresenter.this.search(text))
                    .subscribe(this::successFilterOperation);
            addDisposable(mDisposable);
        } else {
            getMvpView().setOperationData(mCurrentOperationList, true);
        }
    }

    @Override
    public void setOperationStatusKind(int statusKind) {
        // Changing the status, dates or type always reloads both lists from the server; the filter
        // is not re-applied to data already held.
        mOperationFilterData.setStatusKind(statusKind);
        loadOperation(false);
    }

    @Override
    public void setOperationFilterData(int mFilterOperationKind, Date startDay, Date endDay) {
        mOperationFilterData.setFilterKind(mFilterOperationKind);
        mOperationFilterData.setStartDate(startDay);
        mOperationFilterData.setEndDate(endDay);
        loadOperation(false);
    }

    @Override
    public void openOperationFilterScreen() {
        // The filter can be null after detachView, so a default is created before its dates are
        // read.
        if (mOperationFilterData == null)
            mOperationFilterData = new OperationFilterData(1);
        getMvpView().showOperationFilterScreen(mOperationFilterData.getStartDate(), mOperationFilterData.getEndDate());
    }

    @Override
    public void setOperationsFilterKind(int itemId, boolean isChecked) {
        mOperationFilterData.setFilterType(itemId, isChecked);
        // The view is updated with the new type flags at once, before the reload finishes.
        getMvpView().initView(mOperationFilterData);
        loadOperation(false);
    }

    @Override
    public void onEvent(Event event) {
        // Events from other screens on the same bus are ignored by comparing class unique ids.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST: {
                    EventSuccessRequestData eventData = (EventSuccessRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.GET_OPERATION_LIST_ACTION: {
                            undisposable(mDisposable);
                            // Copies the received data into a new list, so appending money-send
                            // operations later does not change the event's own data.
                            mOperationList = new ArrayList<>((List<Operation>) eventData.getData().getValue());
                            loadMoneySendOperation();
                            break;
                        }
                        case Action.MONEY_SEND_GET_OPERATION_LIST:
                            undisposable(mDisposable);
                            List<Operation> moneyOperationList = new ArrayList<>((List<MoneySendOperation>) eventData.getData().getValue());
                            if (!moneyOperationList.isEmpty()) {
                                mOperationList.addAll(moneyOperationList);
                            }
                            //--------------------------- Сортировка объединенного списка ---------------------------
                            Collections.sort(mOperationList, (o1, o2) -> {
                                if (o1 instanceof MoneySendOperation && o2 instanceof MoneySendOperation) {
                                    if (formatTimeStampToLong(((MoneySendOperation) o1).getCreatedAt()) != -1 && formatTimeStampToLong((((MoneySendOperation) o2).getCreatedAt())) != -1) {
                                        if (formatTimeStampToLong(((MoneySendOperation) o1).getCreatedAt()) < formatTimeStampToLong((((MoneySendOperation) o2).getCreatedAt())))
                                            return 1;
                                        else if (formatTimeStampToLong(((MoneySendOperation) o1).getCreatedAt()) > formatTimeStampToLong((((MoneySendOperation) o2).getCreatedAt())))
                                            return -1;
                                        else return 0;
                                    } else if (formatTimeStampToLong(((MoneySendOperation) o1).getCreatedAt()) != -1) {
                                        // Only o1 has a time, so it goes first.
                                        return -1;
                                    } else if (formatTimeStampToLong(((MoneySendOperation) o2).getCreatedAt()) != -1) {
                                        return 1;
                                    }
                                } else if (o1 instanceof MoneySendOperation) {
                                    // Compares a money-send creation time with the state time of
                                    // an ordinary operation.
                                    if (formatTimeStampToLong(((MoneySendOperation) o1).getCreatedAt()) != -1 && o2.getStateTime() != null) {
                                        if (formatTimeStampToLong(((MoneySendOperation) o1).getCreatedAt()) < o2.getStateTime())
                                            return 1;
                                        else if (formatTimeStampToLong(((MoneySendOperation) o1).getCreatedAt()) > o2.getStateTime())
                                            return -1;
                                        else return 0;
                                    } else if (formatTimeStampToLong(((MoneySendOperation) o1).getCreatedAt()) != -1) {
                                        return -1;
                                    } else if (o2.getStateTime() != null) {
                                        return 1;
                                    }
                                } else if (o2 instanceof MoneySendOperation) {
                                    // The same comparison as above with the two sides swapped:
                                    // o1's state time against o2's creation time.
                                    if (o1.getStateTime() != null && formatTimeStampToLong(((MoneySendOperation) o2).getCreatedAt()) != -1) {
                                        if (o1.getStateTime() < formatTimeStampToLong(((MoneySendOperation) o2).getCreatedAt()))
                                            return 1;
                                        else if (o1.getStateTime() > formatTimeStampToLong(((MoneySendOperation) o2).getCreatedAt()))
                                            return -1;
                                        else return 0;
                                    } else if (o1.getStateTime() != null) {
                                        return -1;
                                    } else if (formatTimeStampToLong(((MoneySendOperation) o2).getCreatedAt()) != -1) {
                                        return 1;
                                    }
                                } else {
                                    // Both are ordinary operations, so only their state times are
                                    // compared.
                                    if (o1.getStateTime() != null && o2.getStateTime() != null) {
                                        if (o1.getStateTime() < o2.getStateTime())
                                            return 1;
                                        else if (o1.getStateTime() > o2.getStateTime())
                                            return -1;
                                        else return 0;
                                    } else if (o1.getStateTime() != null) {
                                        return -1;
                                    } else if (o2.getStateTime() != null) {
                                        return 1;
                                    }
                                }
                                return 0;
                            });
                            // Loading ends before filtering, since the filter methods only set
                            // data on the view.
                            getMvpView().completeLoading();
                            setFilterTypeOperation(mOperationList);
                            break;
                    }
                    break;
                }
                case FAIL_REQUEST:
                    EventFailRequestData eventFailRequest = (EventFailRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.GET_OPERATION_LIST_ACTION: {
                            undisposable(mDisposable);
                            // Each error kind has its own view reaction; logout and unauthorized
                            // stop the loading indicator before handing control to the view.
                            switch (eventFailRequest.getErrorKind()) {
                                case REQUEST_ERROR:
                                    getMvpView().errorLoading(eventFailRequest.getThrowable());
                                    break;
                                case DEFAULT_ERROR:
                                    getMvpView().errorLoading(eventFailRequest.getErrorData().getErrorMessage());
                                    break;
                                case LOGOUT_ERROR:
                                    getMvpView().completeLoading();
                                    getMvpView().logout();
                                    break;
                                case UNAUTHORIZED_ERROR:
                                    getMvpView().completeLoading();
                                    getMvpView().unAuthorized();
                                    break;
                            }
                            break;
                        }
                        // If the money-send request fails, the main operations loaded earlier are
                        // still filtered and shown on their own.
                        case Action.MONEY_SEND_GET_OPERATION_LIST:
                            undisposable(mDisposable);
                            getMvpView().completeLoading();
                            setFilterTypeOperation(mOperationList);
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    public void detachView() {
        // Clears cached data on detach; the load paths rebuild the filter, and onCreate or
        // initOptionMenu reloads the lists.
        mOperationList = null;
        mCurrentOperationList = null;
        mOperationFilterData = null;
        mDisposable = null;
        super.detachView();
    }

    @Override
    public void saveInstanceState(Bundle bundle) {
        // The lists and filter go to StateManager instead of the Bundle; only the menu flag is
        // written to the Bundle.
        StateManager.getInstance().setDataList(SAVE_OPERATION_LIST, mOperationList);
        StateManager.getInstance().setData(SAVE_OPERATION_FILTER_DATA, mOperationFilterData);
        StateManager.getInstance().setDataList(SAVE_CURRENT_OPERATION_LIST, mCurrentOperationList);
        bundle.putBoolean(SAVE_IS_CREATE_OPTION_MENU, isCreateOptionMenu);
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        // Gson needs a TypeToken to keep the generic element type of ArrayList<Operation> when
        // reading the list back.
        final Type mOperationListType = new TypeToken<ArrayList<Operation>>() {
        }.getType();
        mOperationList = StateManager.getInstance().getDataList(SAVE_OPERATION_LIST, mOperationListType);

        mOperationFilterData = StateManager.getInstance().getData(SAVE_OPERATION_FILTER_DATA, OperationFilterData.class);

        final Type mCurrentOperationListType = new TypeToken<ArrayList<Operation>>() {
        }.getType();
        mCurrentOperationList = StateManager.getInstance().getDataList(SAVE_CURRENT_OPERATION_LIST, mCurrentOperationListType);

        if (mOperationFilterData != null) {
            // restoreDate is called on the restored filter before any load uses its dates.
            mOperationFilterData.restoreDate();
        }
        isCreateOptionMenu = savedInstanceState.getBoolean(SAVE_IS_CREATE_OPTION_MENU);
        // Shows the restored filtered list right away, passing false as the non-search path does.
        getMvpView().setOperationData(mCurrentOperationList, false);
    }

    @Override
    public void destroyObject() {
        // Removes the three StateManager entries written by saveInstanceState; the menu flag lives
        // in the Bundle and needs no cleanup.
        StateManager.getInstance().deleteState(SAVE_OPERATION_LIST);
        StateManager.getInstance().deleteState(SAVE_CURRENT_OPERATION_LIST);
        StateManager.getInstance().deleteState(SAVE_OPERATION_FILTER_DATA);
    }
}
