/*
 * Drives the kind-mode main tab: it shows the child card with its limits, lists offers, and opens
 * offer, card, payment and deposit screens on request. onCreate restores saved state when a Bundle
 * is given. initView then shows the view, checks in the background whether a cached account
 * belongs to the card's child EID, and requests offers. Each request hands a controller the event
 * bus, an action code and the view id, and onEvent turns the results into view calls. A successful
 * limits result chains into an account-list reload before the view is rebuilt. The card, limits,
 * offers and accounts live in fields that are mirrored to StateManager under the SAVE_ keys.
 */
package com.melrinia.rncbbeta.main.kindmode.main_tab.presenter;

import android.os.Bundle;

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
import com.melrinia.rncbbeta.dataclasses.kind_mode.KindCardLimits;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.dataclasses.offers.Offer;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.kindmode.main_tab.IMainTabContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.permissions.utils.ObjectUtils;
import com.melrinia.rncbbeta.rest.RequestParams;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Every request started here passes getMvpView().getClassUniqueDeviceId() to its controller, and
 * onEvent acts only on events carrying that same id, so results for other screens on the shared
 * bus are skipped. A view must be attached when a request starts or an event arrives, because both
 * paths call getMvpView() directly.
 */
@ConfigPersistent
public class MainTabPresenter extends BaseEventBusPresenter<IMainTabContract.View>
        implements IMainTabContract.Presenter {
    /**
     * StateManager keys: saveInstanceState writes the four fields under them, restoreInstanceState
     * reads them back, and destroyObject deletes them so a later presenter cannot pick up stale
     * entries.
     */
    public static final String SAVE_OFFER_LIST = "MainTabPresenter.SAVE_OFFER_LIST";
    public static final String SAVE_KIND_CARD_LIMITS = "MainTabPresenter.SAVE_KIND_CARD_LIMITS";
    public static final String SAVE_CARD_DATA = "MainTabPresenter.SAVE_CARD_DATA";
    public static final String SAVE_ACCOUNT_LIST = "MainTabPresenter.SAVE_ACCOUNT_LIST";
    /**
     * mDisposable tracks the offers and limits work, and childDepositDisposable tracks the
     * child-deposit lookup. moneyBoxDisposable
     * tracks the account-list and money-box requests. Each is released by undisposable when its
     * event arrives.
     */
    private Disposable mDisposable = Disposables.empty();
    private Disposable moneyBoxDisposable = Disposables.empty();
    private Disposable childDepositDisposable = Disposables.empty();
    /**
     * The offers result itself, kept for onItemOfferClick. setOfferData receives a copy in the
     * same order, so a list position maps to the same index here. It is null until the first
     * offers success or a restore.
     */
    private ArrayList<Offer> mOfferList;
    /**
     * Filled by setArguments, a restore or the limits request. A limits failure of kind
     * DEFAULT_ERROR replaces it with an empty KindCardLimits rather than keeping the previous
     * value.
     */
    private KindCardLimits mKindCardLimits;
    /**
     * Must be set before getLimits, findChildDeposit or the money-box branch of onEvent run,
     * because they read card.getNumber() or card.getChildEid() without a null check.
     */
    private Card card;
    /**
     * Supplies balances for child money boxes and candidate child accounts in the money-box branch
     * of onEvent; the account-list success branch does not replace it.
     */
    private ArrayList<Account> accounts;

    @Inject()
    public MainTabPresenter() {
        // Seeded from the cached account-and-debit list at injection, so the field holds data even
        // when no saved state is restored; findChildDeposit reads a different list,
        // getAccountList.
        accounts = getDataManager().getDataSourceManager().getAccountAndDebitList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restoring before initView matters: initView hands card and limits to the view and the
        // child-deposit check reads card, so both must already hold the saved values.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }
        initView();
    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {
        // Reads from the StateManager singleton, not from the Bundle, which only signals that a
        // restore is due. The anonymous TypeToken subclasses keep the list element types, which
        // Gson needs because generic type arguments are erased at runtime.
        mOfferList = StateManager.getInstance().getDataList
                (SAVE_OFFER_LIST, new TypeToken<ArrayList<Offer>>() {
                }.getType());
        mKindCardLimits = StateManager.getInstance().getData
                (SAVE_KIND_CARD_LIMITS, KindCardLimits.class);
        card = StateManager.getInstance().getData
                (SAVE_CARD_DATA, Card.class);
        accounts = StateManager.getInstance().getDataList
                (SAVE_ACCOUNT_LIST, new TypeToken<ArrayList<Account>>() {
                }.getType());
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        // Saves into StateManager rather than outState, under the keys restoreInstanceState reads,
        // so both sides must change together.
        StateManager.getInstance().setDataList(SAVE_OFFER_LIST, mOfferList);
        StateManager.getInstance().setData(SAVE_KIND_CARD_LIMITS, mKindCardLimits);
        StateManager.getInstance().setData(SAVE_CARD_DATA, card);
        StateManager.getInstance().setDataList(SAVE_ACCOUNT_LIST, accounts);
    }

    @Override
    public void destroyObject() {
        StateManager.getInstance().deleteState(SAVE_CARD_DATA);
        StateManager.getInstance().deleteState(SAVE_KIND_CARD_LIMITS);
        StateManager.getInstance().deleteState(SAVE_OFFER_LIST);
        StateManager.getInstance().deleteState(SAVE_ACCOUNT_LIST);
    }


    @Override
    public void detachView() {
        // Clears the cached card, limits and offers before the base class detaches, so a
        // reattached presenter gets them again from setArguments or a restore; the accounts list
        // is kept.
        mDisposable = null;
        moneyBoxDisposable = null;
        card = null;
        mKindCardLimits = null;
        mOfferList = null;
        super.detachView();
    }

    @Override
    public void setArguments(Object... args) {
        // Arguments are positional: KindCardLimits at index 0 and Card at index 1. A wrong type
        // throws ClassCastException, fewer than two arguments throw
        // ArrayIndexOutOfBoundsException, and nulls pass through as they are.
        mKindCardLimits = (KindCardLimits) args[0];
        card = (Card) args[1];
    }

    @Override
    public void getLimits() {
        // This progress dialog is closed by the GET_MY_ACCOUNT_ACTION success that follows a
        // successful limits result, or by a limits error path in onEvent. Without a user profile
        // no request goes out, and errorLoading shows the generic message instead.
        getMvpView().startProgressDialog();
        if (getDataManager().getUserProfile() != null) {
            // The result comes back as action code 264. The short name is built as "Last F.M.",
            // taking the first letter of the first and middle names. An empty or missing first or
            // middle name is left out, and card must already be set.
            mDisposable = getDataManager().getRequestManager().getKindCardLimits
                    (RequestParams.getKindCardLimitsParams("PR", "0001",
                            getDataManager().getUserProfile().getFirstName(),
                            getDataManager().getUserProfile().getLastName(),
                            getDataManager().getUserProfile().getMiddleName(),
                            getDataManager().getUserProfile().getLastName() + " " +
                                    (ObjectUtils.isEmpty(getDataManager().getUserProfile().getFirstName()) ? "" :
                                            getDataManager().getUserProfile().getFirstName().substring(0, 1) + ".") +
                                    (ObjectUtils.isEmpty(getDataManager().getUserProfile().getMiddleName()) ? "" :
                                            getDataManager().getUserProfile().getMiddleName().substring(0, 1) + "."),
                            getDataManager().getUserProfile().getBirthday(),
                            card.getNumber(), null, null, null, null, null, null),
                            true,
                            new BaseSupportApiRequestDataController
                                    (getEventBusController(), Action.GET_KIND_CARD_LIMITS_ACTION,
                                            getMvpView().getClassUniqueDeviceId()));
            addDisposable(mDisposable);
        } else {
            getMvpView().errorLoading(FieldConverter.getString(R.string.message_universal_error_new));
        }
    }

    @Override
    public void getOffers() {
        getMvpView().startNewsLoading();
        // Both branches request offers with the same controller. With an access token the first
        // flag is true and the first offer parameter is the string "true"; without one the flag is
        // false and the parameter is null.
        if (getDataManager().getAccessToken() != null) {
            mDisposable = getDataManager().getRequestManager().getOffers(true, RequestParams.getOfferParams("true", null),
                    new BaseSupportApiRequestDataController
                            (
                                    getEventBusController(),
                                    Action.GET_OFFERS_ACTION,
                                    getMvpView().getClassUniqueDeviceId()
                            ));
        } else {
            mDisposable = getDataManager().getRequestManager().getOffers(false, RequestParams.getOfferParams(null, null),
                    new BaseSupportApiRequestDataController
                            (
                                    getEventBusController(),
                                    Action.GET_OFFERS_ACTION,
                                    getMvpView().getClassUniqueDeviceId()
                            ));
        }
        addDisposable(mDisposable);
    }

    @Override
    public void onItemOfferClick(int position) {
        // position indexes mOfferList directly, so it must come from the list last given to
        // setOfferData; a null entry is ignored without opening anything.
        Offer offer = mOfferList.get(position);
        if (offer != null) {
            getMvpView().openOfferDetailScreen(offer);
        }
    }

    @Override
    public void openChildCardDetailScreen() {
        getMvpView().showChildCardDetailScreen(mKindCardLimits, card);
    }

    @Override
    public void openMyDebitScreen() {
        loadMyDeposits();
    }

    @Override
    public void initPaymentScreen() {
        getMvpView().showPaymentScreen(card, mKindCardLimits);
    }

    @Override
    public void onEvent(Event event) {
        if (event.getClassUniqueId() == this.getMvpView().getClassUniqueDeviceId()) {
            // The outer switch splits success from failure. The inner switches branch on action
            // code and, for failures, on error kind; each handled action first releases the
            // disposable its request stored.
            switch (event.getEventType()) {
                case SUCCESS_REQUEST:
                    EventSuccessRequestData successRequestData = (EventSuccessRequestData) event;
                    switch (event.getActionCode()) {
                        // offers
                        case Action.GET_OFFERS_ACTION:
                            undisposable(mDisposable);
                            mOfferList = (ArrayList<Offer>) successRequestData.getData().getValue();
                            // The view gets a copy, or an empty list when the result is null or
                            // empty, so setOfferData never receives null while mOfferList keeps
                            // the result for click lookups.
                            ArrayList<Offer> list = new ArrayList<>();
                            if (!ObjectUtils.isEmpty(mOfferList)) {
                                list = new ArrayList<>(mOfferList);
                            }
                            getMvpView().completeNewsLoading();
                            getMvpView().setOfferData(list);
                            break;
                        // kind card limits
                        case Action.GET_KIND_CARD_LIMITS_ACTION:
                            undisposable(mDisposable);
                            mKindCardLimits = (KindCardLimits) successRequestData.getData().getValue();
                            // A null result counts as failure. Otherwise the account list is
                            // reloaded, and the view is rebuilt only when that request succeeds.
                            if (mKindCardLimits != null) {
                                getAccounts();
                            } else {
                                getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_universal_error_new));
                            }
                            break;
                        // account list
                        case Action.GET_MY_ACCOUNT_ACTION:
                            undisposable(moneyBoxDisposable);
                            // The account result is not read here. The view is rebuilt from the
                            // limits and card already held, and this closes the progress dialog
                            // opened by getLimits.
                            getMvpView().completeProgressDialog();
                            getMvpView().initView(mKindCardLimits, card,
                                    getDataManager().getDataSourceManager().getPhoneOperator());
                            break;
                        // child money boxes
                        case Action.GET_MONEY_BOX_LIST_ACTION:
                            undisposable(moneyBoxDisposable);
                            // Keeps only boxes whose non-null deposit id equals an id in accounts,
                            // and writes that account's balance into the box as its current
                            // amount, changing the box object. Example: boxes 5, 7 and null
                            // against accounts 5 and 9 leave just box 5, holding account 5's
                            // balance.
                            List<ChildMoneyBox> myList = Stream.ofNullable((List<ChildMoneyBox>) successRequestData.getData().getValue())
                                    .filter(value -> {
                                        boolean isFind = false;
                                        for (Account account : accounts) {
                                            if (value.getDepositId() != null && value.getDepositId().equals(account.getId())) {
                                                value.setCurrentAmount(account.getBalance());
                                                isFind = true;
                                                break;

                                            }
                                        }
                                        return value.getDepositId() != null && isFind;
                                    }).toList();
                            // Candidate child accounts: the deposit name must contain both
                            // "EID_CHILD" and the card's non-empty child EID, and the account must
                            // not already back a box in myList; with an empty myList every
                            // matching account qualifies.
                            List<Account> listAccounts = Stream.ofNullable(accounts)
                                    .filter(value -> value.getDepositName() != null &&
                                            value.getDepositName().contains("EID_CHILD") && !ObjectUtils.isEmpty(card.getChildEid())
                                            && value.getDepositName().contains(card.getChildEid()) && (ObjectUtils.isEmpty(myList) || listIsNotContainsValue(myList, value))).toList();
                            // If there is no box but at least one candidate, the add-debit screen
                            // opens for the first candidate. If any box exists, the debit screen
                            // shows them all; otherwise the open-child-debit dialog appears.
                            // Example: empty myList with candidates [account 9] calls
                            // showAddDebitScreen(account 9).
                            if (ObjectUtils.isEmpty(myList) && !ObjectUtils.isEmpty(listAccounts)) {
                                getMvpView().completeProgressDialog();
                                getMvpView().showAddDebitScreen(listAccounts.get(0));
                            } else if (!ObjectUtils.isEmpty(myList)) {
                                getMvpView().completeProgressDialog();
                                getMvpView().showMyDebitScreen(myList, card);
                            } else {
                                getMvpView().completeProgressDialog();
                                getMvpView().showOpenChildDebitDialog();
                            }
                            break;
                    }
                    break;
                case FAIL_REQUEST:
                    EventFailRequestData eventFailRequestData = (EventFailRequestData) event;
                    switch (event.getActionCode()) {
                        // offers
                        case Action.GET_OFFERS_ACTION:
                            undisposable(mDisposable);
                            switch (eventFailRequestData.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorNewsLoading(eventFailRequestData.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorNewsLoading(eventFailRequestData.getThrowable());
                                    break;
                            }
                            break;
                        // kind card limits
                        case Action.GET_KIND_CARD_LIMITS_ACTION:
                            undisposable(mDisposable);
                            switch (eventFailRequestData.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    // A server-side limits error still shows the tab, with an
                                    // empty KindCardLimits, and skips the account-list reload that
                                    // a successful result triggers.
                                    mKindCardLimits = new KindCardLimits();
                                    if (mKindCardLimits != null) {
                                        getMvpView().completeProgressDialog();
                                        getMvpView().initView(mKindCardLimits, card,
                                                getDataManager().getDataSourceManager().getPhoneOperator());
                                    } else {
                                        getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_universal_error_new));
                                    }
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorLoading(eventFailRequestData.getThrowable());
                                    break;
                                case SUPPORT_UNAUTHORIZED_ERROR:
                                    // With no stored api key the unauthorized message appears in
                                    // the progress dialog; with one, the dialog closes and a
                                    // logout dialog is offered instead.
                                    String apiKey = AppStorage.getStringValue("api_key", App.mInstance);
                                    if (apiKey == null || apiKey.isEmpty()) {
                                        getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_support_error_un_authorized));
                                    } else {
                                        getMvpView().completeProgressDialog();
                                        getMvpView().showLogoutDialog();
                                    }
                                    break;
                            }
                            break;
                        // account list
                        case Action.GET_MY_ACCOUNT_ACTION:
                            undisposable(moneyBoxDisposable);
                            // The unauthorized and logout kinds close the loading state before
                            // handing over to the view's unAuthorized or logout flow; the other
                            // two kinds report through errorLoading.
                            switch (eventFailRequestData.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorLoading(eventFailRequestData.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorLoading(eventFailRequestData.getThrowable());
                                    break;
                                case UNAUTHORIZED_ERROR:
                                    getMvpView().completeLoading();
                                    getMvpView().unAuthorized();
                                    break;
                                case LOGOUT_ERROR:
                                    getMvpView().completeLoading();
                                    getMvpView().logout();
                                    break;
                            }
                            break;
                        // child money boxes
                        case Action.GET_MONEY_BOX_LIST_ACTION:
                            undisposable(moneyBoxDisposable);
                            // Each handled kind ends the progress dialog started by
                            // loadMyDeposits, with the server message, the throwable, or the same
                            // api-key check used for limits.
                            switch (eventFailRequestData.getErrorKind()) {
                                case REQUEST_ERROR:
                                    getMvpView().errorProgressDialog(eventFailRequestData.getThrowable());
                                    break;
                                case DEFAULT_ERROR:
                                    getMvpView().errorProgressDialog(eventFailRequestData.getErrorData().getErrorMessage());
                                    break;
                                case SUPPORT_UNAUTHORIZED_ERROR:
                                    String apiKey = AppStorage.getStringValue("api_key", App.mInstance);
                                    if (apiKey == null || apiKey.isEmpty()) {
                                        getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_support_error_un_authorized));
                                    } else {
                                        getMvpView().completeProgressDialog();
                                        getMvpView().showLogoutDialog();
                                    }
                                    break;
                            }
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * Returns true when no box in myList has a deposit id == the account's id, and so true for an
     * empty list; the money-box filter uses this to drop accounts that already back a box.
     */
    private boolean listIsNotContainsValue(List<ChildMoneyBox> myList, Account value) {
        for (ChildMoneyBox box : myList) {
            if (box.getDepositId() == value.getId()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Uses the melrinia controller, unlike the support-API requests. The result arrives as action
     * code 112.
     */
    private void getAccounts() {
        moneyBoxDisposable = getDataManager().getAccountList(true,
                new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                        this.getEventBusController(), Action.GET_MY_ACCOUNT_ACTION, getMvpView().getClassUniqueDeviceId()));
        addDisposable(moneyBoxDisposable);
    }

    private void initView() {
        // The view is shown at once with whatever limits and card are held, which may be null
        // before arguments or a restore. The child-deposit check then runs through
        // Utils.makeObservable, and offers are requested.
        getMvpView().initView(mKindCardLimits, card,
                getDataManager().getDataSourceManager().getPhoneOperator());
        childDepositDisposable = Utils.makeObservable(() -> findChildDeposit()).subscribe(value -> successFindChildDeposit(value));
        addDisposable(childDepositDisposable);
        getOffers();
    }

    private void loadMyDeposits() {
        // Every success branch and each handled failure kind for GET_MONEY_BOX_LIST_ACTION ends
        // this progress dialog.
        getMvpView().startProgressDialog();
        moneyBoxDisposable = getDataManager().getRequestManager().getMoneyBoxListChild(true, new BaseSupportApiRequestDataController(this.getEventBusController(), Action.GET_MONEY_BOX_LIST_ACTION, getMvpView().getClassUniqueDeviceId()));
        addDisposable(moneyBoxDisposable);
    }

    private void successFindChildDeposit(boolean isChild) {
        undisposable(childDepositDisposable);

        // The stored flag makes the has-debit notice one-time. isChildDeposit is true only when a
        // child deposit exists and the flag is still false, and the flag is set after
        // showHasDebitDialog.
        boolean isChildDeposit = !AppStorage.getBooleanValue("is_show_child_debit_dialog", App.mInstance) &&
                isChild;
        // 61 is the installed app version
        if (getDataManager().getAppInfo() != null && getDataManager().getAppInfo().getAppVersionAndroid() != 0 &&
                61 < getDataManager().getAppInfo().getAppVersionAndroid() &&
                !getDataManager().isUpdateDialogShown()) {
            // The update dialog takes priority and receives isChildDeposit instead, and the stored
            // flag is not set on that path. Example: appVersionAndroid 62 with the dialog not yet
            // shown opens it; 0 or 61 falls through to the has-debit check.
            getMvpView().showUpdateDialog(getDataManager().getAppInfo().getAppDownload(), isChildDeposit);
            getDataManager().setUpdateDialogShown(true);
        } else if (isChildDeposit) {
            getMvpView().showHasDebitDialog();
            AppStorage.setBooleanValue("is_show_child_debit_dialog", true, App.mInstance);
        }
        // Offers are requested here as well as in initView, after the dialog choice is made.
        getOffers();
    }

    private boolean findChildDeposit() {
        // Reads getAccountList, not the accounts field, and counts an account whose deposit name
        // contains the card's child EID. An empty or missing EID, or no matching name, gives
        // false. Example: EID "X1" matches a deposit named "EID_CHILD_X1".
        List<Account> accounts = Stream.ofNullable(getDataManager().getDataSourceManager().getAccountList())
                .filter(value -> value.getDepositName() != null && !ObjectUtils.isEmpty(card.getChildEid())
                        && value.getDepositName().contains(card.getChildEid())).toList();
        return !ObjectUtils.isEmpty(accounts);
    }
}
