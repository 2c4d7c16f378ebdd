/*
 * Drives the child money-box list screen. On creation it requests the account list, then the
 * child's money boxes, keeps boxes that have an enabled deposit account, and hands the view those
 * boxes plus the child's accounts not yet bound to a box. Replies come back through onEvent as bus
 * events matched to the view's unique id, and each success starts the next step, reusing one
 * shared disposable field. openAccountClick runs a second chain: proposals, one named deposit's
 * details, RUR rates, then the deposit-opening screen. FAQ requests keep their own handle, and the
 * child eid must be set by setArguments or restored state first.
 */
package com.melrinia.rncbbeta.main.myproduct.moneybox.list.presenter;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;
import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.base.request.BaseSupportApiRequestDataController;
import com.melrinia.rncbbeta.dataclasses.childdebit.ChildMoneyBox;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.dataclasses.myproduct.opendebit.DepositsName;
import com.melrinia.rncbbeta.dataclasses.myproduct.opendebit.OpenDebit;
import com.melrinia.rncbbeta.dataclasses.myproduct.opendebit.OpenDebitDataObject;
import com.melrinia.rncbbeta.dataclasses.myproduct.opendebit.OpenDebitDetail;
import com.melrinia.rncbbeta.dataclasses.myproduct.opendebit.Rate;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.myproduct.moneybox.list.IChildMoneyBoxListContract;
import com.melrinia.rncbbeta.main.myproduct.moneybox.list.event.UpdateMoneyBoxListEvent;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.permissions.utils.ObjectUtils;
import com.melrinia.rncbbeta.rest.response.FaqPageResponse;
import com.melrinia.rncbbeta.utils.AnalyticEvents;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ConfigPersistent
public class ChildMoneyBoxListPresenter extends BaseEventBusPresenter<IChildMoneyBoxListContract.View> implements IChildMoneyBoxListContract.Presenter {

    /**
     * Filled lazily by getContext from App.mInstance; read only when the stored api_key is looked
     * up after a support-unauthorized failure.
     */
    private Context mContext;

    /**
     * Handle for whichever step of the account, money-box, proposal or detail chain is running;
     * each step overwrites it, so only the latest request is held here.
     */
    private Disposable disposable = Disposables.empty();
    /**
     * Kept apart from disposable so a FAQ request and its reply never touch the handle of the list
     * or proposal chains.
     */
    private Disposable faqPageDisposable = Disposables.empty();

    /**
     * Sent with the money-box request and used to pick the child's accounts in filterAccountList;
     * set by setArguments or restoreInstanceState.
     */
    private String childEid;

    /**
     * Result of filterAccountList: the child's accounts with no money box bound to them.
     */
    private ArrayList<Account> accountArrayList;
    /**
     * Boxes kept by filterMoneyBoxList; it must be assigned before filterAccountList runs, because
     * that filter reads it to drop bound accounts, and openMoneyBoxDetail indexes it by list
     * position.
     */
    private List<ChildMoneyBox> moneyBoxArrayList;
    /**
     * Proposal reply kept so filterRateSuccess can pass it into the open-deposit data object.
     */
    private OpenDebit openDebit;
    /**
     * Detail of the chosen deposit; filterRateSuccess replaces its rates with the RUR-only list
     * before reading the first one.
     */
    private OpenDebitDetail openDebitDetail;

    /**
     * Key under which the money-box list is kept in the StateManager singleton rather than in the
     * Bundle; destroyObject deletes it.
     */
    public static final String SAVE_MONEY_BOX_LIST = "ChildMoneyBoxListPresenter.SAVE_PURPOSE_LIST";
    public static final String SAVE_CHILD_EID = "ChildMoneyBoxListPresenter.SAVE_CHILD_EID";

    /**
     * Empty injectable constructor; the child eid arrives later through setArguments.
     */
    @Inject
    public ChildMoneyBoxListPresenter() {

    }

    private Context getContext() {
        if (mContext == null) {
            mContext = App.mInstance;
        }
        return mContext;
    }

    @Override
    public void detachView() {
        // Drops the shared handle and the cached box list before the base detach; the boxes come
        // back only from a new load or restoreInstanceState.
        disposable = null;
        moneyBoxArrayList = null;
        super.detachView();
    }

    @Override
    public void destroyObject() {
        // Removes the list that saveInstanceState put in the StateManager singleton; the eid lives
        // in the Bundle and needs no cleanup here.
        StateManager.getInstance().deleteState(SAVE_MONEY_BOX_LIST);
    }


    @Override
    public void onEvent(Event event) {
        // Events whose class id equals the view's unique id are replies to this presenter's own
        // requests and are routed by type and action code.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                // Failures: the two full-screen loads (account list, money boxes) report through
                // the loading state, while proposal, detail and FAQ requests report through the
                // progress dialog.
                case FAIL_REQUEST:
                    EventFailRequestData eventFailRequestData = (EventFailRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.GET_MONEY_BOX_LIST_ACTION:
                            undisposable(disposable);
                            switch (eventFailRequestData.getErrorKind()) {
                                case REQUEST_ERROR:
                                    getMvpView().errorLoading(eventFailRequestData.getThrowable());
                                    break;
                                case DEFAULT_ERROR:
                                    getMvpView().errorLoading(eventFailRequestData.getErrorData().getErrorMessage());
                                    break;
                                // A non-empty stored api_key ends loading and shows the logout
                                // dialog; a null or empty key shows the fixed support
                                // not-authorized message instead.
                                case SUPPORT_UNAUTHORIZED_ERROR:
                                    String key = AppStorage.getStringValue("api_key", getContext());
                                    if (key != null && !key.isEmpty()) {
                                        getMvpView().completeLoading();
                                        getMvpView().showLogoutDialog();
                                    } else {
                                        getMvpView().errorLoading(FieldConverter.getString(R.string.message_support_error_un_authorized));
                                    }
                                    break;
                            }
                            break;
                        case Action.GET_PROPOSALS_LIST_ACTION:
                            undisposable(disposable);
                            switch (eventFailRequestData.getErrorKind()) {
                                // Unauthorized and logout errors close the dialog first, then hand
                                // control to the view's own unauthorized or logout handling.
                                case UNAUTHORIZED_ERROR:
                                    getMvpView().completeProgressDialog();
                                    getMvpView().unAuthorized();
                                    break;
                                case LOGOUT_ERROR:
                                    getMvpView().completeProgressDialog();
                                    getMvpView().logout();
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorProgressDialog(eventFailRequestData.getThrowable());
                                    break;
                                case DEFAULT_ERROR:
                                    getMvpView().errorProgressDialog(eventFailRequestData.getErrorData().getErrorMessage());
                                    break;
                            }
                            break;
                        case Action.GET_PRODUCT_DETAIL_ACTION:
                            undisposable(disposable);
                            switch (eventFailRequestData.getErrorKind()) {
                                case UNAUTHORIZED_ERROR:
                                    getMvpView().completeProgressDialog();
                                    getMvpView().unAuthorized();
                                    break;
                                case LOGOUT_ERROR:
                                    getMvpView().completeProgressDialog();
                                    getMvpView().logout();
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorProgressDialog(eventFailRequestData.getThrowable());
                                    break;
                                case DEFAULT_ERROR:
                                    getMvpView().errorProgressDialog(eventFailRequestData.getErrorData().getErrorMessage());
                                    break;
                            }
                            break;
                        case Action.GET_FAQ_PAGE:
                            undisposable(faqPageDisposable);
                            switch (eventFailRequestData.getErrorKind()) {
                                case REQUEST_ERROR:
                                    getMvpView().errorProgressDialog(eventFailRequestData.getThrowable());
                                    break;
                                case DEFAULT_ERROR:
                                    getMvpView().errorProgressDialog(eventFailRequestData.getErrorData().getErrorMessage());
                                    break;
                                // Same api_key check as for the money-box list, but reported
                                // through the progress dialog opened by openFaqPageScreen.
                                case SUPPORT_UNAUTHORIZED_ERROR:
                                    String faqKey = AppStorage.getStringValue("api_key", getContext());
                                    if (faqKey != null && !faqKey.isEmpty()) {
                                        getMvpView().completeProgressDialog();
                                        getMvpView().showLogoutDialog();
                                    } else {
                                        getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_support_error_un_authorized));
                                    }
                                    break;
                            }
                            break;
                        // The account list is the first step of the load, so its failure ends the
                        // chain before any money-box request is made.
                        case Action.GET_MY_ACCOUNT_ACTION:
                            undisposable(disposable);
                            switch (eventFailRequestData.getErrorKind()) {
                                case UNAUTHORIZED_ERROR:
                                    getMvpView().completeLoading();
                                    getMvpView().unAuthorized();
                                    break;
                                case LOGOUT_ERROR:
                                    getMvpView().completeLoading();
                                    getMvpView().logout();
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorLoading(eventFailRequestData.getThrowable());
                                    break;
                                case DEFAULT_ERROR:
                                    getMvpView().errorLoading(eventFailRequestData.getErrorData().getErrorMessage());
                                    break;
                            }
                            break;
                    }
                    break;
                // Successes: each step either finishes its chain or starts the next request.
                case SUCCESS_REQUEST:
                    EventSuccessRequestData eventSuccessRequestData = (EventSuccessRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.GET_MONEY_BOX_LIST_ACTION:
                            undisposable(disposable);
                            // This local list shadows the field; the field is set only after
                            // filtering, in filterMoneyBoxListSuccess.
                            ArrayList<ChildMoneyBox> moneyBoxArrayList = (ArrayList<ChildMoneyBox>) eventSuccessRequestData.getData().getValue();
                            // Filtering is wrapped in Utils.makeObservable; its result goes to
                            // filterMoneyBoxListSuccess, which starts the account filtering.
                            disposable = Utils.makeObservable(() -> filterMoneyBoxList(moneyBoxArrayList))
                                    .subscribe(moneyBoxList -> filterMoneyBoxListSuccess(moneyBoxList));
                            addDisposable(disposable);
                            break;
                        case Action.GET_PROPOSALS_LIST_ACTION:
                            undisposable(disposable);
                            openDebit = (OpenDebit) eventSuccessRequestData.getData().getValue();
                            // Only the first deposit whose name matches exactly, ignoring case,
                            // gets a detail request; with no match a universal error is shown.
                            if (openDebit != null && !ObjectUtils.isEmpty(openDebit.getDemandDepositsName())) {
                                boolean isFound = false;
                                for (DepositsName depositsName : openDebit.getDemandDepositsName()) {
                                    if (depositsName.getName().equalsIgnoreCase("Вклад \"НаКопи\" (веб)")) {
                                        isFound = true;
                                        // Stops at the first match, so at most one detail request
                                        // is sent even if the name occurs twice.
                                        loadDetailDebit(depositsName);
                                        break;
                                    }
                                }
                                if (!isFound) {
                                    getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_universal_error));
                                }
                            } else {
                                getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_universal_error));
                            }
                            break;
                        case Action.GET_PRODUCT_DETAIL_ACTION:
                            undisposable(disposable);
                            openDebitDetail = (OpenDebitDetail) eventSuccessRequestData.getData().getValue();
                            // When the detail has no rates list the dialog is closed and no screen
                            // opens; otherwise the RUR rates are filtered and passed to
                            // filterRateSuccess.
                            if (openDebitDetail.getRates() != null) {
                                disposable = Utils.makeObservable(() -> filterRateList(openDebitDetail.getRates()))
                                        .subscribe(rates -> filterRateSuccess(rates));
                                addDisposable(disposable);
                            } else {
                                getMvpView().completeProgressDialog();
                            }
                            break;
                        case Action.GET_FAQ_PAGE:
                            undisposable(faqPageDisposable);
                            FaqPageResponse pages = (FaqPageResponse) eventSuccessRequestData.getData().getValue();
                            // The FAQ dialog appears only for a non-empty slide list, but the
                            // progress dialog is closed in both cases.
                            if (pages.getSlides() != null && !pages.getSlides().isEmpty()) {
                                getMvpView().showFaqPageDialog(pages.getSlides());
                            }
                            getMvpView().completeProgressDialog();
                            break;
                        case Action.GET_MY_ACCOUNT_ACTION:
                            undisposable(disposable);
                            // Account list loaded, so the chain continues with the child's money
                            // boxes; filterMoneyBoxList later looks up their deposit accounts
                            // through the data source manager.
                            loadMoneyBoxList();
                            break;
                    }
                    break;
            }
        } else {
            // Events for other ids are ignored except an UpdateMoneyBoxListEvent, which reruns the
            // whole load starting with the account list.
            switch (event.getEventType()) {
                case CUSTOM_EVENT:
                    if (event instanceof UpdateMoneyBoxListEvent) {
                        loadAccountList();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Ends the deposit-opening chain: stores the RUR rates on the detail, builds the open-deposit
     * data object from the first rate and opens the screen for the child eid. Example: [USD, RUR,
     * rur] filters to [RUR, rur] and the RUR entry is used. An empty list shows the universal
     * error; in every case the progress dialog is closed at the end.
     */
    private void filterRateSuccess(ArrayList<Rate> rates) {
        undisposable(disposable);
        if (!ObjectUtils.isEmpty(rates)) {
            openDebitDetail.setRates(rates);

            // Only the first rate is used; a null first entry skips the screen but still reaches
            // the dialog close below.
            Rate rate = openDebitDetail.getRates().get(0);
            if (rate != null) {
                // The name passed here is the same fixed deposit name matched in the proposal
                // list.
                OpenDebitDataObject openDebitDataObject = new OpenDebitDataObject(
                        false,
                        openDebitDetail,
                        rate,
                        0,
                        "Вклад \"НаКопи\" (веб)",
                        openDebit
                );

                getMvpView().showOpenDebitScreen(openDebitDataObject, childEid);
            }
        } else {
            getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_universal_error));
        }
        getMvpView().completeProgressDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // State is restored before initView, so the eid from a non-null Bundle replaces the one
        // from setArguments and is in place when the money-box request is built.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }

        // Sent on every creation, including recreation with a saved Bundle.
        AnalyticEvents.getInstance().sendOpenChildMoneyBoxEvent();

        initView();
    }


    private void initView() {
        // Every creation restarts the load chain, even when a box list was restored.
        loadAccountList();
    }

    /**
     * Starts the load chain; the reply is tagged with GET_MY_ACCOUNT_ACTION and the view's unique
     * id so onEvent can route it. Also called for UpdateMoneyBoxListEvent.
     */
    @Override
    public void loadAccountList() {
        getMvpView().startLoading();
        disposable = getDataManager().getAccountList(
                true,
                new BaseMelriniaRequestDataController(
                        getDataManager().getAppDataManager(),
                        getEventBusController(),
                        Action.GET_MY_ACCOUNT_ACTION,
                        getMvpView().getClassUniqueDeviceId()
                )
        );
        addDisposable(disposable);
    }

    /**
     * Second step, sent with childEid; the two requests using the support-API controller, box list
     * and FAQ, are the ones whose failures handle SUPPORT_UNAUTHORIZED_ERROR in onEvent.
     */
    private void loadMoneyBoxList() {
        getMvpView().startLoading();
        disposable = getDataManager().getRequestManager().getMoneyBoxListParent(
                childEid,
                new BaseSupportApiRequestDataController(
                        getEventBusController(),
                        Action.GET_MONEY_BOX_LIST_ACTION,
                        getMvpView().getClassUniqueDeviceId()
                )
        );
        addDisposable(disposable);
    }

    /**
     * Opens the progress dialog for the proposal step; it is closed by filterRateSuccess or by an
     * error branch in onEvent.
     */
    private void loadDebitList() {
        getMvpView().startProgressDialog();

        disposable = getDataManager().getRequestManager().getProposalsInfoList(new BaseMelriniaRequestDataController(
                getDataManager().getAppDataManager(),
                getEventBusController(),
                Action.GET_PROPOSALS_LIST_ACTION,
                getMvpView().getClassUniqueDeviceId()
        ));

        addDisposable(disposable);
    }

    /**
     * Requests details for the matched deposit, passing its id as a string; in this class it is
     * called only from the proposal reply.
     */
    public void loadDetailDebit(DepositsName depositsName) {
        getMvpView().startProgressDialog();

        disposable = getDataManager().getRequestManager().getProposalsDetail(
                String.valueOf(depositsName.getId()),
                new BaseMelriniaRequestDataController(
                        getDataManager().getAppDataManager(),
                        getEventBusController(),
                        Action.GET_PRODUCT_DETAIL_ACTION,
                        getMvpView().getClassUniqueDeviceId()
                )
        );
        addDisposable(disposable);
    }

    /**
     * @param moneyBoxArrayList - получаем список копилок дочерних счетов
     * @return - возвращаем копилки, для которых найден активный счёт (с обновлённой суммой)
     */
    private List<ChildMoneyBox> filterMoneyBoxList(ArrayList<ChildMoneyBox> moneyBoxArrayList) {
        // Stream.ofNullable turns a null reply into an empty list. Boxes without a deposit id are
        // dropped; the rest stay only if an enabled account with that id exists, and their current
        // amount is then overwritten with that account's balance. Example: boxes with ids null, 7
        // and 9, where only 9 has an enabled account, leave one box whose amount equals account
        // 9's balance.
        List<ChildMoneyBox> moneyBoxList = Stream.ofNullable(moneyBoxArrayList)
                .filter(moneyBox -> moneyBox.getDepositId() != null)
                .filter(moneyBox -> {
                    // The filter changes each kept box as a side effect, so the boxes passed in
                    // are altered even though a new list is returned.
                    Account depositAccount = (Account) getDataManager().getDataSourceManager().getEnableAccountById(
                            String.valueOf(moneyBox.getDepositId()),
                            true,
                            true
                    );

                    if (depositAccount != null) {
                        moneyBox.setCurrentAmount(depositAccount.getBalance());
                        return true;
                    }
                    return false;
                }).toList();

        return moneyBoxList;
    }

    private void filterMoneyBoxListSuccess(List<ChildMoneyBox> moneyBoxList) {
        // Stores the filtered boxes first, since filterAccountList reads this field to exclude
        // bound accounts, then filters the full account list from the data source manager.
        this.moneyBoxArrayList = moneyBoxList;

        ArrayList<Account> accountArrayList = getDataManager().getDataSourceManager().getAllAccountList();

        disposable = Utils.makeObservable(() -> filterAccountList(accountArrayList))
                .subscribe(accountList -> filterAccountListSuccess(accountList));

        addDisposable(disposable);
    }

    private void filterAccountListSuccess(ArrayList<Account> accountList) {
        this.accountArrayList = accountList;

        // Last step of the load: the view gets boxes and free accounts together, then loading is
        // marked complete.
        getMvpView().initView(moneyBoxArrayList, this.accountArrayList);

        getMvpView().completeLoading();
    }

    /**
     * @param accountArrayList - список всех "главных" счетов
     * @return - возвращаем только дочерние счета, которые можно привязать (без уже привязанных к копилкам)
     */
    private ArrayList<Account> filterAccountList(ArrayList<Account> accountArrayList) {
        // Example: with childEid "42", an account whose deposit name contains both "EID_CHILD" and
        // "42" passes the name checks; it is then dropped if any box has a deposit id equal to its
        // id, and kept when no boxes exist. Both name checks are substring tests, and an empty
        // childEid keeps no account.
        ArrayList<Account> newAccountArrayList = new ArrayList<>();

        if (!ObjectUtils.isEmpty(accountArrayList)) {
            for (Account account : accountArrayList) {
                if ((account.getDepositName() != null && account.getDepositName().contains("EID_CHILD"))) {
                    if (!ObjectUtils.isEmpty(childEid) && (account.getDepositName().contains(childEid))) {
                        if (!ObjectUtils.isEmpty(moneyBoxArrayList)) {
                            boolean isAdd = true;
                            for (ChildMoneyBox childMoneyBox : moneyBoxArrayList) {
                                // A box without a deposit id matches no account.
                                if (childMoneyBox.getDepositId() != null && childMoneyBox.getDepositId().equals(account.getId())) {
                                    isAdd = false;
                                    break;
                                }
                            }
                            if (isAdd) {
                                newAccountArrayList.add(account);
                            }
                        } else {
                            newAccountArrayList.add(account);
                        }
                    }
                }
            }
        }
        return newAccountArrayList;
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        // Only the box list and eid are saved; accounts and open-deposit data come back when
        // onCreate reruns the load.
        StateManager.getInstance().setDataList(SAVE_MONEY_BOX_LIST, moneyBoxArrayList);
        outState.putString(SAVE_CHILD_EID, childEid);
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        // TypeToken supplies the full ArrayList<ChildMoneyBox> type, which a plain class literal
        // cannot express.
        this.moneyBoxArrayList = StateManager.getInstance().getDataList(SAVE_MONEY_BOX_LIST, new TypeToken<ArrayList<ChildMoneyBox>>() {
        }.getType());
        this.childEid = savedInstanceState.getString(SAVE_CHILD_EID);
    }

    @Override
    public void openMoneyBoxDetail(int position) {
        // The position indexes this field, so it must match the list the view received through
        // initView.
        getMvpView().showMoneyBoxDetailScreen(moneyBoxArrayList.get(position));
    }

    @Override
    public void openAccountClick() {
        loadDebitList();
    }

    @Override
    public void setArguments(Object... params) {
        if (params != null) {
            // Only the first parameter is read, as the child eid.
            this.childEid = (String) params[0];
        }
    }

    /**
     * Keeps rates whose currency equals RUR ignoring case, in their original order; rates without
     * a currency are skipped and a null or empty input gives an empty list. Example: [USD, null,
     * rur] becomes [rur].
     */
    public ArrayList<Rate> filterRateList(List<Rate> rateList) {
        ArrayList<Rate> newRateList = new ArrayList<>();
        if (!ObjectUtils.isEmpty(rateList)) {
            for (int i = 0; i < rateList.size(); i++) {
                if (rateList.get(i).getCurrency() != null && rateList.get(i).getCurrency().equalsIgnoreCase("RUR")) {
                    newRateList.add(rateList.get(i));
                }
            }
        }
        return newRateList;
    }

    @Override
    public void initOptionMenu() {
        // The FAQ menu item is shown only when app info exists and its tag list contains this
        // screen's tag, the same tag used as the page key in openFaqPageScreen.
        boolean isFaq = false;
        if (getDataManager().getAppInfo() != null) {
            isFaq = getDataManager().getAppInfo().isContainsTagInTagList("child_money_box_list");
            getMvpView().showFaqPageMenuItem(isFaq);
        } else {
            getMvpView().showFaqPageMenuItem(false);
        }
    }

    @Override
    public void openFaqPageScreen() {
        // Uses faqPageDisposable so the FAQ request does not replace the handle of a running list
        // or proposal step; the reply closes the dialog opened here.
        getMvpView().startProgressDialog();

        faqPageDisposable = getDataManager().getRequestManager().getFaqPage(
                "child_money_box_list",
                new BaseSupportApiRequestDataController(
                        getEventBusController(),
                        Action.GET_FAQ_PAGE,
                        getMvpView().getClassUniqueDeviceId()
                )
        );
        addDisposable(faqPageDisposable);
    }

}
