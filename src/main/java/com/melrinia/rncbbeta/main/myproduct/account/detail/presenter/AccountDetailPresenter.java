/*
 * Drives the account detail screen: it picks an account from a cached or loaded account list,
 * shows what that account allows, and loads its operation history. Requests go through the data
 * manager, and their results come back as event bus events, which onEvent matches by the view's
 * unique id and an action code. History loading keeps a fixed order: a delayed history request,
 * then a local filter by enrolment or write-off, then a server time request whose reply ends the
 * loading state. Across recreation two ints are kept in the Bundle and the objects in the
 * StateManager singleton, which destroyObject clears.
 */
package com.melrinia.rncbbeta.main.myproduct.account.detail.presenter;

import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;
import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.event.EventType;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.base.request.BaseSupportApiRequestDataController;
import com.melrinia.rncbbeta.dataclasses.extract.Extract;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.dataclasses.operation.OperationFilterData;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.myproduct.account.detail.IAccountDetailContract;
import com.melrinia.rncbbeta.main.myproduct.account.detail.event.AccountListUpdateEvent;
import com.melrinia.rncbbeta.main.myproduct.event.UpdateProductEvent;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.rest.RequestParams;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.rest.response.ExtractResponse;
import com.melrinia.rncbbeta.rest.response.FaqPageResponse;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

@ConfigPersistent
public class AccountDetailPresenter extends BaseEventBusPresenter<IAccountDetailContract.View> implements IAccountDetailContract.Presenter {

    /**
     * Keys under which saveInstanceState stores objects in StateManager and ints in the Bundle;
     * destroyObject deletes the StateManager ones.
     */
    private final static String SAVE_OPERATION_FILTER_DATA = "AccountDetailPresenter.SAVE_OPERATION_FILTER_DATA";
    private final static String SAVE_ACCOUNT_DATA = "AccountDetailPresenter.SAVE_ACCOUNT_DATA";
    private final static String SAVE_ACCOUNT_POSITION = "AccountDetailPresenter.SAVE_ACCOUNT_POSITION";
    private final static String SAVE_TRANSITION_TYPE = "AccountDetailPresenter.SAVE_TRANSITION_TYPE";

    /**
     * Values of transitionType: mode 0 fills the list from getAccountAndDebitList, and any other
     * value fills it from getDebitAndAccountList.
     */
    public static final int TRANSFER_OWN_ACCOUNT_SOURCE_MODE = 0;
    public static final int TRANSFER_OWN_ACCOUNT_TARGET_MODE = 1;
    /**
     * Index into accountList; it is kept even when it is past the end, in which case no account
     * gets selected.
     */
    private int accountPosition;
    private int transitionType;
    /**
     * Time from the server, or from the device clock when that request fails; it is passed to the
     * view alongside the operations.
     */
    private Date currentDate;
    private Account currentAccount;

    /**
     * Unfiltered operations from the last history response; filteredOperations holds the subset
     * that passes the type filter.
     */
    private List<Extract> operationList;
    private List<Extract> filteredOperations;
    /**
     * Date range and type flags for the history; null until loadAccountOperationHistory or
     * openOperationFilterScreen creates a default one.
     */
    private OperationFilterData operationFilterData;

    private ArrayList<Account> accountList = new ArrayList<>();

    /**
     * Shared by the server time and account list requests; operDisposable covers both the history
     * request and the local filter run.
     */
    private Disposable disposable = Disposables.empty();
    private Disposable faqPageDisposable = Disposables.empty();
    private Disposable operDisposable = Disposables.empty();

    @Inject
    public AccountDetailPresenter() {
    }

    /**
     * Keeps operations by the sign of the amount: with only enrolment set, "200.00" passes and
     * "-150.00" fails, and with only write-off set it is the reverse. With both flags or neither
     * set, everything passes, including zero amounts, which fail either single flag. A null list
     * yields an empty one, and amounts are parsed only when exactly one flag is set.
     */
    private List<Extract> filterOperations(List<Extract> operations) {
        return Stream.ofNullable(operations)
                .filter(operation -> {
                    if (operationFilterData.getTypeEnrolment() && operationFilterData.getTypeWriteOff()) {
                        return true;
                    } else if (operationFilterData.getTypeEnrolment() && Double.parseDouble(operation.getAmount()) > 0.0) {
                        return true;
                    } else if (operationFilterData.getTypeWriteOff() && Double.parseDouble(operation.getAmount()) < 0.0) {
                        return true;
                    } else {
                        return !operationFilterData.getTypeEnrolment() && !operationFilterData.getTypeWriteOff();
                    }
                })
                .toList();
    }

    /**
     * The reply arrives in onEvent as GET_SERVER_TIME, where success sets currentDate and ends the
     * operation loading state.
     */
    private void getServerTime() {
        disposable = getDataManager().getRequestManager().getCurrentServerTime(new
                BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                getEventBusController(),
                Action.GET_SERVER_TIME,
                getMvpView().getClassUniqueDeviceId()));
        addDisposable(disposable);
    }

    /**
     * Shows the function and operation sections and hides the offer section, then enables
     * functions from the account's flags. A closed account gets all three disabled and the blocked
     * view; an open account gets each function enabled by its own check.
     */
    private void loadAccountData(boolean isUpdateAccountCall) {

        getMvpView().showAccountFunctionView(true);
        getMvpView().showAccountOfferView(false);
        getMvpView().showAccountOperationView(true);

        if (currentAccount.getClosed()) {
            getMvpView().initAccountReplenish(false);
            getMvpView().initAccountPayments(false);
            getMvpView().initAccountActions(false);
            getMvpView().showAccountBlockedView(true);
            // Other account types keep whatever status text the view already had.
            if (currentAccount.getType().equalsIgnoreCase("PCURRENT")) {
                getMvpView().setAccountBlockedViewStatus(FieldConverter.getString(R.string.account_closed_status));
            } else if (currentAccount.getType().equalsIgnoreCase("PDEPOSIT")) {
                getMvpView().setAccountBlockedViewStatus(FieldConverter.getString(R.string.debit_closed_status));
            }

        } else {
            // This true value is always replaced by the canCredit check below.
            getMvpView().initAccountReplenish(true);

            // Payments need a balance of at least 1 and canDebit true; a balance of 0.5 or a null
            // flag disables them.
            if (currentAccount.getBalance() != null && currentAccount.getBalance() >= 1 &&
                    currentAccount.getCanDebit() != null && currentAccount.getCanDebit()) {
                getMvpView().initAccountPayments(true);
            } else {
                getMvpView().initAccountPayments(false);
            }

            if (currentAccount.getCanCredit() != null && currentAccount.getCanCredit()) {
                getMvpView().initAccountReplenish(true);
            } else {
                getMvpView().initAccountReplenish(false);
            }

            getMvpView().showAccountBlockedView(false);
            getMvpView().initAccountActions(true);
        }
        // Passing true refreshes only the function buttons and leaves the loaded history in place.
        if(!isUpdateAccountCall) {
            loadAccountOperationHistory();
        }
    }

    /**
     * Starts a request only when isStartLoading is true; the reply,
     * GET_DEBIT_AND_ACCOUNT_LIST_EVENT, rebuilds the list and selects accountPosition in onEvent.
     */
    private void loadDebitsWithAccounts(boolean isStartLoading) {
        if (isStartLoading) {
            getMvpView().startLoading();
            disposable = getDataManager().getDebitAndAccountList(true, new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                    getEventBusController(), Action.GET_DEBIT_AND_ACCOUNT_LIST_EVENT, getMvpView().getClassUniqueDeviceId()));
        }
    }

    private void setFilterTypeOperation(List<Extract> operationList) {
        // Runs the filter through Utils.makeObservable; a failure while parsing an amount reaches
        // the error handler and is reported as an operation loading error.
        operDisposable = Utils.makeObservable(() -> filterOperations(operationList))
                .subscribe(this::successFilterOperation, throwable -> {
                    undisposable(operDisposable);
                    getMvpView().errorOperationLoading(RequestDataException.from(throwable));
                });
        addDisposable(operDisposable);
    }

    private void setSelectedAccountPosition(int accountPosition, boolean isUpdateAccountCall) {
        // The position is stored before the range check, so a later list refresh can still select
        // it.
        this.accountPosition = accountPosition;
        if (accountPosition <= accountList.size() - 1) {
            currentAccount = accountList.get(accountPosition);
            loadAccountData(isUpdateAccountCall);
            getMvpView().setToolbarTitle(currentAccount.getAccountName());
            initOptionMenu();
        }
    }

    /**
     * Ends the filter run and hands the result to the view together with the account it belongs
     * to.
     */
    private void successFilterOperation(List<Extract> operations) {
        undisposable(operDisposable);
        this.filteredOperations = operations;
        getMvpView().setOperationData(filteredOperations, currentAccount);
    }

    /**
     * Refills accountList from the data source in the order chosen by transitionType, or asks the
     * server when the data source is empty.
     */
    private void updateAccountList(boolean isStartLoading) {
        // Emptiness is judged on getAccountAndDebitList even when the other ordering is copied.
        if (!getDataManager().getDataSourceManager().getAccountAndDebitList().isEmpty()) {
            // Clearing first keeps repeated refreshes from duplicating entries.
            accountList.clear();
            if (transitionType == TRANSFER_OWN_ACCOUNT_SOURCE_MODE) {
                accountList.addAll(getDataManager().getDataSourceManager().getAccountAndDebitList());
            } else {
                accountList.addAll(getDataManager().getDataSourceManager().getDebitAndAccountList());
            }
        } else {
            // With isStartLoading false, as from AccountListUpdateEvent, nothing is loaded and
            // accountList keeps its current contents.
            loadDebitsWithAccounts(isStartLoading);
        }
    }

    @Override
    public void destroyObject() {
        // Removes the same four StateManager entries that saveInstanceState writes.
        StateManager.getInstance().deleteState(SAVE_ACCOUNT_DATA);
        StateManager.getInstance().deleteState("product_extract_list");
        StateManager.getInstance().deleteState("account_list");
        StateManager.getInstance().deleteState(SAVE_OPERATION_FILTER_DATA);
    }

    @Override
    public void detachView() {
        // With the filter data dropped, the next history load after reattaching builds a new
        // OperationFilterData(1).
        disposable = null;
        operDisposable = null;
        currentAccount = null;
        operationList = null;
        operationFilterData = null;
        filteredOperations = null;
        super.detachView();
    }

    @Override
    public void initOptionMenu() {
        // The FAQ item is shown only when the account type maps to a tag present in the app info
        // tag list: PCURRENT maps to account_detail and PDEPOSIT to deposit_detail, the same tags
        // that openFaqScreen requests.
        boolean showHelpMenu = false;
        if (currentAccount != null && getDataManager().getAppInfo() != null) {
            if (currentAccount.getType().equalsIgnoreCase("PCURRENT")) {
                showHelpMenu = getDataManager().getAppInfo().isContainsTagInTagList("account_detail");
            } else if (currentAccount.getType().equalsIgnoreCase("PDEPOSIT")) {
                showHelpMenu = getDataManager().getAppInfo().isContainsTagInTagList("deposit_detail");
            }

            getMvpView().showFaqPageMenuItem(showHelpMenu);
        } else {
            getMvpView().showFaqPageMenuItem(false);
        }

    }

    @Override
    public void loadAccountOperationHistory() {
        // Drops any running history request or filter run before scheduling a new one.
        undisposable(operDisposable);
        // The request runs 500 ms later on the calling thread's Looper, so the view may have
        // detached in the meantime and is checked again.
        new Handler().postDelayed(() -> {
            if (isViewAttached()) {
                // Without an access token the user is logged out instead of a request being made.
                if (getDataManager().getAppDataManager().getAccessToken() != null) {
                    if (operationFilterData == null) {
                        operationFilterData = new OperationFilterData(1);
                    }
                    getMvpView().startOperationLoading(DateTimeUtils.getFilterDate(operationFilterData));
                    // Dates are sent in the ddMMyyyy pattern, meaning day, month and four-digit
                    // year with no separators, and with sort order desc; the reply arrives as
                    // GET_ACCOUNT_OPERATION_ACTION.
                    operDisposable =
                            getDataManager().getRequestManager().getAccountOperation(String.valueOf(currentAccount.getId()),
                                    RequestParams.getOperationParams(DateTimeUtils.formatWithPattern(operationFilterData.getStartDate(), "ddMMyyyy"), DateTimeUtils.formatWithPattern(operationFilterData.getEndDate(), "ddMMyyyy"), "desc"),
                                    new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                                            getEventBusController(), Action.GET_ACCOUNT_OPERATION_ACTION, getMvpView().getClassUniqueDeviceId()));
                    addDisposable(operDisposable);
                } else {
                    getMvpView().logout();
                }

            }
        }, 500);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // On a fresh start accountPosition comes from setArguments; after recreation
        // restoreInstanceState selects the account itself.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        } else {
            setSelectedAccountPosition(accountPosition, false);
        }
    }

    @Override
    public void onEvent(Event event) {

        // Only events tagged with this view's unique id are handled as request replies; other
        // events are checked for CUSTOM_EVENT.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            EventType eventType = event.getEventType();

            switch (eventType) {
                case SUCCESS_REQUEST: {

                    EventSuccessRequestData successRequestData = (EventSuccessRequestData) event;
                    int actionCode = event.getActionCode();

                    switch (actionCode) {

                        // server time
                        case Action.GET_SERVER_TIME: {
                            undisposable(disposable);
                            // The value must be a Long; it is used as epoch milliseconds.
                            long timestamp = (long) successRequestData.getData().getValue();
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTimeInMillis(timestamp);
                            currentDate = calendar.getTime();
                            getMvpView().setCurrentTime(currentDate);
                            // Operation loading ends here, after the server time arrives, and not
                            // when the operations arrive.
                            getMvpView().completeOperationLoading();
                            break;
                        }

                        // FAQ page
                        case Action.GET_FAQ_PAGE: {
                            undisposable(faqPageDisposable);
                            FaqPageResponse pageResponse = (FaqPageResponse) successRequestData.getData().getValue();
                            // A response with no slides shows no dialog, but the progress dialog
                            // is still closed.
                            if (pageResponse.getSlides() != null && !pageResponse.getSlides().isEmpty()) {
                                getMvpView().showFaqPageDialog(pageResponse.getSlides());
                            }
                            getMvpView().completeProgressDialog();
                            break;
                        }

                        // account operations
                        case Action.GET_ACCOUNT_OPERATION_ACTION: {

                            undisposable(operDisposable);

                            ExtractResponse response = (ExtractResponse) successRequestData.getData().getValue();

                            if (response.getOperations() != null) {
                                // The operations are copied into a new ArrayList, and a null list
                                // becomes an empty one, so later filtering and saving get a list.
                                operationList = new ArrayList<>(response.getOperations());
                            } else {
                                operationList = Arrays.asList();
                            }
                            getMvpView().setOperationFilterData(operationFilterData);
                            // Filtering starts before the server time request, whose reply ends
                            // the loading state.
                            setFilterTypeOperation(this.operationList);
                            getServerTime();
                            break;
                        }

                        // debits with accounts
                        case Action.GET_DEBIT_AND_ACCOUNT_LIST_EVENT: {
                            undisposable(disposable);
                            // The data source is now filled, so onViewCreated copies it into
                            // accountList before the stored position is selected.
                            onViewCreated();
                            setSelectedAccountPosition(accountPosition, false);
                            getMvpView().completeLoading();
                            break;
                        }

                        default:
                            break;
                    }
                    break;
                }

                case FAIL_REQUEST: {
                    EventFailRequestData failRequestData = (EventFailRequestData) event;
                    int actionCode = event.getActionCode();

                    switch (actionCode) {

                        case Action.GET_SERVER_TIME: {
                            undisposable(disposable);
                            // Falls back to the device clock so that loading still ends.
                            currentDate = new Date();
                            getMvpView().setCurrentTime(currentDate);
                            getMvpView().completeOperationLoading();
                            break;
                        }

                        case Action.GET_FAQ_PAGE: {
                            undisposable(faqPageDisposable);
                            switch (failRequestData.getErrorKind()) {
                                // These kinds show the message from the error data; REQUEST_ERROR
                                // shows the throwable instead.
                                case DEFAULT_ERROR:
                                case SUPPORT_UNAUTHORIZED_ERROR:
                                    getMvpView().errorProgressDialog(failRequestData.getErrorData().getErrorMessage());
                                    break;

                                case REQUEST_ERROR:
                                    getMvpView().errorProgressDialog(failRequestData.getThrowable());
                                    break;
                            }
                            break;
                        }

                        case Action.GET_ACCOUNT_OPERATION_ACTION: {

                            undisposable(operDisposable);

                            switch (failRequestData.getErrorKind()) {

                                case DEFAULT_ERROR:
                                    getMvpView().errorOperationLoading(failRequestData.getErrorData());
                                    break;

                                case REQUEST_ERROR:
                                    getMvpView().errorOperationLoading(failRequestData.getThrowable());
                                    break;

                                case UNAUTHORIZED_ERROR: {
                                    // Loading is ended before the view is told, so no loading
                                    // state remains.
                                    getMvpView().completeOperationLoading();
                                    getMvpView().unAuthorized();
                                    break;
                                }

                                case LOGOUT_ERROR:
                                    getMvpView().completeOperationLoading();
                                    getMvpView().logout();
                                    break;

                                default:
                                    break;
                            }
                            break;
                        }

                        case Action.GET_DEBIT_AND_ACCOUNT_LIST_EVENT: {
                            undisposable(disposable);
                            getMvpView().completeProgressDialog();
                            // Without an account list the screen has nothing to show, so it
                            // closes.
                            getMvpView().back();
                            break;
                        }

                        default:
                            break;
                    }
                    break;
                }
            }
        } else if (event.getEventType() == EventType.CUSTOM_EVENT) {
            if (event instanceof AccountListUpdateEvent) {
                // The list is refreshed only from the data source, and the history is not
                // reloaded; only the current account and the title change.
                updateAccountList(false);
                // As in setSelectedAccountPosition, a position past the end of a shrunk list
                // is kept but nothing is shown.
                if (this.accountPosition < accountList.size()) {
                    currentAccount = accountList.get(this.accountPosition);
                    getMvpView().setToolbarTitle(currentAccount.getAccountName());
                }
                // Passes the change on as an UpdateProductEvent on the event bus.
                getEventBusController().notifyEvent(new UpdateProductEvent());
            }
        }
    }

    @Override
    public void onViewCreated() {
        // This may start a network load when the data source is empty; the view then gets the
        // current list, which may be empty, and is updated again when the load replies.
        updateAccountList(true);
        getMvpView().setAccountData(accountList, accountPosition);
    }

    @Override
    public void openAccountActionsScreen() {
        getMvpView().showAccountActionsScreen(currentAccount);
    }

    @Override
    public void openExtractDetailScreen(Extract extract) {
        if (extract != null) {
            getMvpView().showExtractDetailScreen(extract, currentAccount);
        }
    }

    @Override
    public void openFaqScreen() {
        getMvpView().startProgressDialog();
        String pageTag = null;
        // For other account types pageTag stays null and is sent that way.
        if (currentAccount.getType().equalsIgnoreCase("PCURRENT")) {
            pageTag = "account_detail";
        } else if (currentAccount.getType().equalsIgnoreCase("PDEPOSIT")) {
            pageTag = "deposit_detail";
        }
        // Uses the support API controller; the reply arrives as GET_FAQ_PAGE.
        faqPageDisposable = getDataManager().getRequestManager().getFaqPage(pageTag, new BaseSupportApiRequestDataController(getEventBusController(),
                Action.GET_FAQ_PAGE, getMvpView().getClassUniqueDeviceId()));
        addDisposable(faqPageDisposable);
    }

    @Override
    public void openOperationFilterScreen() {
        if (operationFilterData == null) {
            operationFilterData = new OperationFilterData(1);
        }
        // The account's formatted open date is passed along with the current range.
        getMvpView().showOperationFilterScreen(operationFilterData.getStartDate(), operationFilterData.getEndDate(), DateTimeUtils.formatDate(currentAccount.getOpenDate()));
    }

    @Override
    public void openPaymentCategoryScreen() {
        // Only RUR accounts that are not cumulative deposits get the payment category list; other
        // accounts go to the replenish screen with position 0. The currency check ignores case.
        if (currentAccount.getCurrencyCode().equalsIgnoreCase("RUR") &&
                currentAccount.getDepositTypeId() != Account.CUMULATIVE_DEIT_DEPOSIT_ID) {
            getMvpView().showPaymentCategoryScreen(currentAccount);
        } else {
            getMvpView().showReplenishScreen(currentAccount, 0);
        }
    }

    @Override
    public void openReplenishScreen(int currentAccountPosition) {
        getMvpView().showReplenishScreen(currentAccount, currentAccountPosition);
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        // The ints come from the Bundle and the objects from StateManager; transitionType must be
        // restored before onViewCreated, which uses it to pick the list ordering.
        accountPosition = savedInstanceState.getInt(SAVE_ACCOUNT_POSITION);
        transitionType = savedInstanceState.getInt(SAVE_TRANSITION_TYPE);
        currentAccount = StateManager.getInstance().getData(SAVE_ACCOUNT_DATA, Account.class);
        operationList = StateManager.getInstance().getDataList("product_extract_list", new TypeToken<ArrayList<Extract>>() {
        }.getType());
        accountList = StateManager.getInstance().getDataList("account_list", new TypeToken<ArrayList<Account>>() {
        }.getType());
        operationFilterData = StateManager.getInstance().getData(SAVE_OPERATION_FILTER_DATA, OperationFilterData.class);
        if (operationFilterData != null) {
            operationFilterData.restoreDate();
        }
        // When the data source already holds accounts, this replaces the restored accountList;
        // setSelectedAccountPosition then reloads the history for the selected account.
        onViewCreated();
        setSelectedAccountPosition(accountPosition, false);
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        outState.putInt(SAVE_ACCOUNT_POSITION, accountPosition);
        outState.putInt(SAVE_TRANSITION_TYPE, transitionType);
        // The objects go to the StateManager singleton rather than the Bundle, under the keys that
        // destroyObject removes.
        StateManager.getInstance().setData(SAVE_ACCOUNT_DATA, currentAccount);
        StateManager.getInstance().setDataList("account_list", accountList);
        StateManager.getInstance().setDataList("product_extract_list", operationList);
        StateManager.getInstance().setData(SAVE_OPERATION_FILTER_DATA, operationFilterData);
    }

    @Override
    public void setArguments(Object... argument) {
        // Expects argument[0] as the account position and argument[1] as the transition type, both
        // Integers; a null array leaves both at 0.
        if (argument != null) {
            this.accountPosition = (int) argument[0];
            this.transitionType = (int) argument[1];
        }
    }

    @Override
    public void setOperationFilterData(int filterKind, Date startDate, Date endDate) {
        // Needs operationFilterData to exist, as created by loadAccountOperationHistory or
        // openOperationFilterScreen; a new date range means a new server request.
        operationFilterData.setFilterKind(filterKind);
        operationFilterData.setStartDate(startDate);
        operationFilterData.setEndDate(endDate);
        getMvpView().setOperationFilterData(operationFilterData);
        loadAccountOperationHistory();
    }

    @Override
    public void setOperationsFilterKind(int viewId, boolean checked) {
        // Only the type flags change, so the cached operationList is filtered again locally
        // without a request.
        operationFilterData.setFilterType(viewId, checked);
        getMvpView().setOperationFilterData(operationFilterData);
        setFilterTypeOperation(operationList);
    }

    @Override
    public void updateAccountItem(int accountPosition) {
        // Selecting the position already shown does nothing, which avoids reloading its history.
        if (accountPosition != this.accountPosition) {
            setSelectedAccountPosition(accountPosition, false);
        }
    }

    @Override
    public void updateData() {
        // Notifies event bus listeners of a product change, then leaves the screen.
        getEventBusController().notifyEvent(new UpdateProductEvent());
        getMvpView().back();
    }
}
