/*
 * Drives a screen that shows one child money box and its account's operation history. onCreate
 * restores the box, shows it and requests operations for the filter's date range. The response
 * comes back through onEvent, is narrowed by credit or debit type and handed to the view. A
 * server-time request follows, and its reply, or the device clock if it fails, ends the loading
 * state. Requests and events are matched by the view's unique id, and the three disposables track
 * the requests in flight.
 */
package com.melrinia.rncbbeta.main.kindmode.debitdetail.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.dataclasses.childdebit.ChildMoneyBox;
import com.melrinia.rncbbeta.dataclasses.extract.Extract;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.dataclasses.operation.OperationFilterData;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.kindmode.debitdetail.IChildDebitDetailContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.rest.RequestParams;
import com.melrinia.rncbbeta.rest.response.ExtractResponse;
import com.melrinia.rncbbeta.utils.AnalyticEvents;
import com.melrinia.rncbbeta.utils.DateTimeUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

@ConfigPersistent
public class ChildDebitDetailPresenter extends BaseEventBusPresenter<IChildDebitDetailContract.View> implements IChildDebitDetailContract.Presenter {

    /**
     * Key under which the box is kept in StateManager across recreation instead of in the Bundle
     * itself; destroyObject removes it.
     */
    private static final String SAVE_MONEY_BOX_DATA = "ChildMoneyBoxEditPresenter.SAVE_MONEY_BOX_DATA";

    private ChildMoneyBox childMoneyBox;

    /**
     * Handle for the server-time request; operDisposable below holds the operation-history request
     * and is replaced on each reload.
     */
    private Disposable disposable = Disposables.empty();
    private Disposable operDisposable = Disposables.empty();
    private Disposable timeDisposable = Disposables.empty();

    private OperationFilterData operationFilterData;

    private ArrayList<Extract> operationList;
    /**
     * Falls back to the device clock when the server-time request fails.
     */
    private Date currentDate; // текущая/серверная дата


    @Inject
    public ChildDebitDetailPresenter() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Restoring first lets initView show the box kept in StateManager after recreation.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }
        initView();
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        // родительский метод не вызываем
        StateManager.getInstance().setData(SAVE_MONEY_BOX_DATA, childMoneyBox);
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        childMoneyBox = StateManager.getInstance().getData(SAVE_MONEY_BOX_DATA, ChildMoneyBox.class);
    }

    @Override
    public void detachView() {
        disposable = null;
        operDisposable = null;
        timeDisposable = null;

        super.detachView();
    }

    @Override
    public void setArguments(Object... arguments) {
        // Expects the first argument to be the ChildMoneyBox; a null array leaves the current box
        // unchanged.
        if (arguments != null) {
            childMoneyBox = (ChildMoneyBox) arguments[0];
        }
    }

    @Override
    public void destroyObject() {
        // удаляем состояние
        StateManager.getInstance().deleteState(SAVE_MONEY_BOX_DATA);
    }

    @Override
    public void setChildMoneyBox(ChildMoneyBox childMoneyBox) {
        this.childMoneyBox = childMoneyBox;
        // The box's current amount is overwritten with the live balance of the enabled account
        // whose id is the box's deposit id, so the view shows the account figure rather than the
        // stored one.
        this.childMoneyBox.setCurrentAmount(((Account) getDataManager().getDataSourceManager().
                getEnableAccountById(String.valueOf(childMoneyBox.getDepositId()), true, true)).getBalance());

        getMvpView().initView(childMoneyBox);
    }

    @Override
    public void openChildDebitEditScreen() {
        AnalyticEvents.getInstance().sendEditChildModeMoneyBoxEvent();
        getMvpView().showChildDebitEditScreen(childMoneyBox);
    }

    @Override
    public void openOperationFilterScreen() {
        // The filter is created here with kind 1, and also in loadAccountOperationHistory,
        // whichever of the two runs first.
        if (operationFilterData == null) {
            operationFilterData = new OperationFilterData(1);
        }

        final Account account = (Account) getDataManager().getDataSourceManager().getEnableAccountById(String.valueOf(childMoneyBox.getDepositId()), true, true);
        // The account's opening date sets the earliest date the filter screen can offer.
        Date minDate = DateTimeUtils.formatDate(account.getOpenDate().longValue());

        getMvpView().showOperationFilterScreen(operationFilterData.getStartDate(), operationFilterData.getEndDate(), minDate);
    }

    @Override
    public void loadAccountOperationHistory() {
        // Releases the previous history request before a new one starts.
        undisposable(operDisposable);

        // Without an access token no request is made and the user is logged out.
        if (getDataManager().getAppDataManager().getAccessToken() == null) {
            getMvpView().logout();
            return;
        }

        if (operationFilterData == null) {
            operationFilterData = new OperationFilterData(1);
        }

        // While loading, the view gets a label for the current filter period.
        getMvpView().startOperationLoading(DateTimeUtils.getFilterDate(operationFilterData));

        // Dates are sent as day, month and four-digit year with no separators, sorted descending.
        // The controller posts the result as an event tagged with GET_ACCOUNT_OPERATION_ACTION and
        // the view's unique id, which onEvent checks.
        operDisposable = getDataManager().getRequestManager().
                getAccountOperation(String.valueOf(childMoneyBox.getDepositId()), RequestParams.
                                getOperationParams(
                                        DateTimeUtils.formatWithPattern(operationFilterData.getStartDate(), "ddMMyyyy"),
                                        DateTimeUtils.formatWithPattern(operationFilterData.getEndDate(), "ddMMyyyy"),
                                        "desc"),
                        new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                                getEventBusController(),
                                Action.GET_ACCOUNT_OPERATION_ACTION,
                                getMvpView().getClassUniqueDeviceId()));

        // Added to the base presenter's collection as well as kept in the field.
        addDisposable(operDisposable);
    }

    @Override
    public void setOperationFilterData(int mode, Date fromDate, Date toDate) {
        operationFilterData.setFilterKind(mode);
        operationFilterData.setStartDate(fromDate);
        operationFilterData.setEndDate(toDate);

        loadAccountOperationHistory();
    }

    private void initView() {
        getMvpView().initView(childMoneyBox);
        loadAccountOperationHistory();
    }

    /**
     * Called only after operation data has reached the view; its reply ends the loading state in
     * onEvent.
     */
    private void getServerTime() {
        disposable = getDataManager().getRequestManager().
                getCurrentServerTime(new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                        getEventBusController(),
                        Action.GET_SERVER_TIME,
                        getMvpView().getClassUniqueDeviceId()));

        addDisposable(disposable);
    }

    /**
     * Narrows the list in place by the sign of each amount: credits (amount above 0) for
     * enrolment, debits (below 0) for write-off. With both flags or neither set, the whole list is
     * kept. With only one set, a list with amounts 500, -200 and 0 keeps only 500 or only -200, so
     * zero amounts are dropped. The result is stored and shown with the account, and then the
     * server time is requested.
     */
    private void setFilterTypeOperation(ArrayList<com.melrinia.rncbbeta.dataclasses.extract.Extract> operationList) {
        // фильтрация по типу операции
        if (operationList != null) {
            final ArrayList<com.melrinia.rncbbeta.dataclasses.extract.Extract> tempList = new ArrayList<>();
            boolean addFlag = false;

            if (!operationList.isEmpty()) {
                if (!tempList.isEmpty()) {
                    operationList.clear();
                    operationList.addAll(tempList);
                    tempList.clear();
                }
                if (operationFilterData.getTypeEnrolment() && operationFilterData.getTypeWriteOff()) {
                    tempList.addAll(operationList);
                } else {
                    if (operationFilterData.getTypeEnrolment()) { // зачисления
                        for (final com.melrinia.rncbbeta.dataclasses.extract.Extract item : operationList) {
                            if (Double.parseDouble(item.getAmount()) > 0) {
                                addFlag = true;
                            }
                            if (addFlag) {
                                tempList.add(item);
                            }
                            addFlag = false;
                        }
                    }

                    if (operationFilterData.getTypeWriteOff()) { // списания
                        for (final com.melrinia.rncbbeta.dataclasses.extract.Extract item : operationList) {
                            if (Double.parseDouble(item.getAmount()) < 0) {
                                addFlag = true;
                            }
                            if (addFlag) {
                                tempList.add(item);
                            }
                            addFlag = false;
                        }
                    }
                }

                if (!operationFilterData.getTypeEnrolment() && !operationFilterData.getTypeWriteOff()) {// - (Зачисления и Списания) - не ставить
                    tempList.addAll(operationList);
                }

                // An empty result clears the list, so the view receives an empty list; a null
                // input skips filtering and reaches the view as null.
                if (!tempList.isEmpty()) {
                    operationList.clear();
                    operationList.addAll(tempList);
                    tempList.clear();
                } else {
                    operationList.clear();
                }
            }
        }

        // The field refers to the same list object that was passed in.
        this.operationList = operationList;
        final Account account = (Account) getDataManager().getDataSourceManager().getEnableAccountById(String.valueOf(childMoneyBox.getDepositId()), true, true);

        getMvpView().setOperationData(operationList, account);

        // Server time is fetched after every successful load, so completeOperationLoading waits
        // for its reply.
        getServerTime();
    }

    @Override
    public void onEvent(Event event) {
        // Other screens share the event bus, and only events tagged with this view's id are
        // handled.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST:
                    EventSuccessRequestData successRequestData = (EventSuccessRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.GET_ACCOUNT_OPERATION_ACTION:
                            undisposable(operDisposable);

                            final ExtractResponse response = (ExtractResponse) successRequestData.getData().getValue();
                            if (response.getOperations() != null) {
                                // A copy of the response's operations is filtered, so the
                                // response's own list is not modified.
                                operationList = new ArrayList<>(response.getOperations());
                            } else {
                                operationList = null;
                            }

                            setFilterTypeOperation(operationList);
                            break;
                        case Action.GET_SERVER_TIME:
                            undisposable(disposable);
                            // The payload is epoch milliseconds, turned into a Date through
                            // Calendar.
                            long serverTime = (Long) successRequestData.getData().getValue();

                            Calendar calendar = Calendar.getInstance();
                            calendar.setTimeInMillis(serverTime);
                            currentDate = calendar.getTime();

                            getMvpView().setCurrentTime(currentDate);
                            getMvpView().completeOperationLoading();
                            break;
                    }
                    break;
                case FAIL_REQUEST:
                    EventFailRequestData failRequest = (EventFailRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.GET_ACCOUNT_OPERATION_ACTION:
                            undisposable(operDisposable);

                            // Default and request errors pass their details to the view.
                            // Unauthorized and logout errors first end the loading state and then
                            // call unAuthorized or logout.
                            switch (failRequest.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorOperationLoading(failRequest.getErrorData());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorOperationLoading(failRequest.getThrowable());
                                    break;
                                case UNAUTHORIZED_ERROR:
                                    getMvpView().completeOperationLoading();
                                    getMvpView().unAuthorized();
                                    break;

                                case LOGOUT_ERROR:
                                    getMvpView().completeOperationLoading();
                                    getMvpView().logout();
                                    break;
                            }

                            break;
                        case Action.GET_SERVER_TIME:
                            undisposable(disposable);
                            // A failed time request falls back to the device clock so that loading
                            // still completes.
                            currentDate = new Date();
                            getMvpView().setCurrentTime(currentDate);
                            getMvpView().completeOperationLoading();
                            break;
                    }
                    break;
            }
        }
    }
}
