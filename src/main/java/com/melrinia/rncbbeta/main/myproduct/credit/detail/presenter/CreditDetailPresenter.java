/*
 * Drives a credit detail screen by keeping a list of credits and a selected position, and by
 * pushing the selected credit, its repayment account and that account's balance into the view.
 * Early repayment starts with checkPaymentDate, which requests the server time. When that answer
 * arrives, onEvent either shows an info dialog because today is the payment day, or requests the
 * credit detail, whose success opens the repay-early screen. FAQ pages follow the same
 * request-then-event path, and every answer is filtered by the view's unique id. Across
 * recreation, the position goes into the Bundle and the credit objects and list go into the
 * StateManager singleton under the fixed keys below.
 */
package com.melrinia.rncbbeta.main.myproduct.credit.detail.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.base.request.BaseSupportApiRequestDataController;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.Credit;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.CreditDetail;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.CreditImage;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.CreditPaymentResultData;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.eventbus.EventBusController;
import com.melrinia.rncbbeta.main.myproduct.credit.detail.ICreditDetailContract;
import com.melrinia.rncbbeta.main.myproduct.event.UpdateProductEvent;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.rest.response.FaqPageResponse;
import com.melrinia.rncbbeta.utils.AnalyticEvents;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ConfigPersistent
public class CreditDetailPresenter extends BaseEventBusPresenter<ICreditDetailContract.View> implements ICreditDetailContract.Presenter {

    /**
     * The keys for saved state: the position goes into the Bundle, and every other key names an
     * entry in StateManager.
     */
    private static final String SAVE_CREDIT_POSITION = "CreditDetailPresenter.SAVE_CREDIT_POSITION";
    private static final String SAVE_CREDIT = "CreditDetailPresenter.SAVE_CREDIT";
    private static final String SAVE_CREDITS = "CreditDetailPresenter.SAVE_CREDITS";
    private static final String SAVE_CREDIT_DETAIL = "CreditDetailPresenter.SAVE_CREDIT_DETAIL";
    private static final String SAVE_CREDIT_IMAGE = "CreditDetailPresenter.SAVE_CREDIT_IMAGE";
    private static final String SAVE_CREDIT_PAYMENT_RESULT_DATA = "CreditDetailPresenter.SAVE_CREDIT_PAYMENT_RESULT_DATA";

    /**
     * No-arg injected constructor; the selected position arrives later through setArguments or
     * restoreInstanceState.
     */
    @Inject
    public CreditDetailPresenter() {

    }

    /**
     * The selected credit. Most methods below dereference it without a null check, so a credit
     * must have been selected first.
     */
    private Credit currentCredit;
    private CreditDetail mCreditDetail;
    private CreditImage mCreditImage;
    private CreditPaymentResultData mCreditPaymentResultData;
    /**
     * Starts as an empty Disposable, so undisposable and addDisposable never receive null before
     * the first request; it holds the server-time request.
     */
    private Disposable mDisposable = Disposables.empty();
    private Disposable mCreditDetailDisposable = Disposables.empty();
    private Disposable faqPageDisposable = Disposables.empty();
    /**
     * Taken from the app component at construction. detachView nulls it, which is why
     * replenishSuccess fetches it again.
     */
    private EventBusController mEventBusController = App.get(App.mInstance).getComponent().eventBusController();
    /**
     * Index into creditList. It is stored even when out of range, see setSelectedAccountPosition.
     */
    private int creditPosition;
    /**
     * updateCreditList refills this same instance in place, while restoreInstanceState swaps in
     * the list read from StateManager.
     */
    private ArrayList<Credit> creditList = new ArrayList<>();

    /**
     * Scans all accounts in order and returns the balance of the first one whose id matches. For
     * accounts with ids 5 and 9, asking for 9 returns account 9's balance. It returns null when
     * the list is null or empty, or when no id matches.
     */
    private Double findPayAmount(long repaymentAccountId) {
        List<Account> accountList = getDataManager().getDataSourceManager().getAllAccountList();
        if (accountList != null && !accountList.isEmpty()) {
            for (Account account : accountList) {
                if (account != null && account.getId() == repaymentAccountId)
                    return account.getBalance();
            }
        }
        return null;
    }

    /**
     * Requires currentCredit to be set. The repayment account decides whether the account view and
     * the replenish action are shown.
     */
    private void loadCreditData() {
        getMvpView().showCreditFunctionView(true);
        getMvpView().initCreditGraph(true);
        getMvpView().initCreditActions(true);
        // The balance is looked up by the credit's account id and may be null when no account
        // matches.
        getMvpView().initCreditDetail(currentCredit, findPayAmount(currentCredit.getAccountId()));
        if (currentCredit.getRepaymentAccount() != null) {
            getMvpView().initCreditAccountView(true, currentCredit.getRepaymentAccount());
            getMvpView().initCreditReplenish(true);
        } else {
            getMvpView().initCreditAccountView(false, null);
            getMvpView().initCreditReplenish(false);
        }
    }

    /**
     * The position is always stored, but the credit changes only when the list holds that index.
     * With 3 credits, position 3 fails 3 <= 2 and the previous credit stays selected. A negative
     * position passes the check and makes get throw.
     */
    private void setSelectedAccountPosition(int position) {
        creditPosition = position;
        if (creditList != null && creditPosition <= creditList.size() - 1) {
            currentCredit = creditList.get(position);
        }
        loadCreditData();
        // The title is set only after the data has been loaded, from whatever credit ended up
        // selected.
        getMvpView().setToolbarTitle(currentCredit.getCreditName());
    }

    /**
     * When the data source has no list, the previous contents are kept. Otherwise the list is
     * cleared and refilled, so the instance does not change.
     */
    private void updateCreditList() {
        if (getDataManager().getDataSourceManager().getCreditList() != null) {
            creditList.clear();
            creditList.addAll(getDataManager().getDataSourceManager().getCreditList());
        }
    }

    /**
     * Checking of payment date
     */
    @Override
    public void checkPaymentDate() {
        // This progress dialog stays open until onEvent handles the resulting server-time or
        // credit-detail event.
        getMvpView().startProgressDialog();
        // The answer returns as a GET_SERVER_TIME event tagged with this view's unique id.
        mDisposable = getDataManager().getRequestManager().getCurrentServerTime(
                new BaseMelriniaRequestDataController(
                        getDataManager().getAppDataManager(),
                        getEventBusController(),
                        Action.GET_SERVER_TIME,
                        getMvpView().getClassUniqueDeviceId()));
        // Registered with the base presenter so the request can be disposed along with the others.
        addDisposable(mDisposable);
    }

    /**
     * Destroy object - delete saved credit, credit detail and credit image
     */
    @Override
    public void destroyObject() {
        // Only these three entries are removed; the credit list and payment-result entries stay in
        // StateManager.
        StateManager.getInstance().deleteState(SAVE_CREDIT);
        StateManager.getInstance().deleteState(SAVE_CREDIT_DETAIL);
        StateManager.getInstance().deleteState(SAVE_CREDIT_IMAGE);
    }

    /**
     * Detach view - clear held references
     */
    @Override
    public void detachView() {
        // Drops the held data and the bus controller before the base class detaches the view; a
        // later replenishSuccess restores the controller.
        currentCredit = null;
        mCreditDetail = null;
        mCreditImage = null;
        mDisposable = null;
        mEventBusController = null;
        super.detachView();
    }

    /**
     * Must show faq icon - check is there detail screen in tags
     */
    @Override
    public void initOptionMenu() {
        // The FAQ item is shown only when app info exists and its tag list contains
        // "credit_detail", the same tag openFaqScreen requests.
        if (getDataManager().getAppInfo() != null) {
            boolean isInitiate = getDataManager().getAppInfo().isContainsTagInTagList("credit_detail");
            getMvpView().showFaqPageMenuItem(isInitiate);
        } else {
            getMvpView().showFaqPageMenuItem(false);
        }
    }

    /**
     * Make request for getting credit detail
     */
    @Override
    public void makeCreditDetailRequest() {
        // The credit id is sent as a string. The answer arrives as GET_CREDIT_DETAIL_EVENT, and
        // the progress dialog from checkPaymentDate is still open.
        mCreditDetailDisposable = getDataManager().getRequestManager().getCreditDetail(
                String.valueOf(currentCredit.getId()),
                new BaseMelriniaRequestDataController(
                        getDataManager().getAppDataManager(),
                        getEventBusController(),
                        Action.GET_CREDIT_DETAIL_EVENT,
                        getMvpView().getClassUniqueDeviceId()));
        addDisposable(mCreditDetailDisposable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The restore path also refreshes the list and reselects the saved position; a fresh start
        // selects the position given by setArguments.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        } else {
            setSelectedAccountPosition(creditPosition);
        }
    }

    /**
     * Subscription on event from server
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onEvent(Event event) {
        // Events carrying another screen's unique id are ignored.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST:
                    EventSuccessRequestData successEvent = (EventSuccessRequestData) event;
                    switch (event.getActionCode()) {
                        // credit detail
                        case Action.GET_CREDIT_DETAIL_EVENT:
                            undisposable(mDisposable);
                            // A null detail shows a load-error dialog instead of the repay-early
                            // screen.
                            mCreditDetail = (CreditDetail) (successEvent.getData()).getValue();
                            if (mCreditDetail != null) {
                                getMvpView().showRepayEarlyScreen(mCreditDetail);
                                getMvpView().completeProgressDialog();
                            } else {
                                getMvpView().errorProgressDialog(FieldConverter.getString(R.string.credit_detail_load_error));
                            }

                            break;

                        // current server time
                        case Action.GET_SERVER_TIME:
                            undisposable(mDisposable);
                            // The two timestamps are compared as yyyy-MM-dd strings, so two
                            // instants on the same calendar day count as equal even when their
                            // hours differ.
                            Long serverDate = (Long) (successEvent.getData()).getValue();
                            // If either timestamp is missing, the date check is skipped and the
                            // credit detail is requested at once.
                            if (serverDate != null && currentCredit.getPaymentDate() != null) {
                                if (DateTimeUtils.formatWithPattern(serverDate, "yyyy-MM-dd").equals(
                                        DateTimeUtils.formatWithPattern(currentCredit.getPaymentDate(), "yyyy-MM-dd"))) {
                                    // On the payment day, an info dialog replaces the repayment
                                    // flow and the progress dialog is closed without any detail
                                    // request.
                                    getMvpView().showInfoDialog(FieldConverter.getString(R.string.credit_repayment_not_repayment_in_this_date));
                                    getMvpView().completeProgressDialog();
                                } else makeCreditDetailRequest();
                            } else makeCreditDetailRequest();
                            break;

                        // faq page
                        case Action.GET_FAQ_PAGE:
                            undisposable(faqPageDisposable);
                            // The slides dialog appears only for a non-empty list, but the
                            // progress dialog is completed either way.
                            FaqPageResponse response = ((FaqPageResponse) (successEvent.getData()).getValue());
                            if (response.getSlides() != null && !response.getSlides().isEmpty()) {
                                getMvpView().showFaqPageDialog(response.getSlides());
                            }
                            getMvpView().completeProgressDialog();
                            break;
                    }

                    break;

                // Failure handling branches first on the action, then on the error kind.
                case FAIL_REQUEST:
                    EventFailRequestData failEvent = (EventFailRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.GET_CREDIT_DETAIL_EVENT:
                            undisposable(mDisposable);
                            switch (failEvent.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorProgressDialog(failEvent.getErrorData().getErrorMessage());
                                    break;
                                case UNAUTHORIZED_ERROR:
                                    // Both the unauthorized and logout branches close the progress
                                    // dialog before handing control to the view.
                                    getMvpView().completeProgressDialog();
                                    getMvpView().unAuthorized();
                                    break;
                                case LOGOUT_ERROR:
                                    getMvpView().completeProgressDialog();
                                    getMvpView().logout();
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorProgressDialog(failEvent.getThrowable());
                                    break;
                            }
                            break;

                        // A server-time failure is not shown to the user: the date check is
                        // skipped and the detail request proceeds.
                        case Action.GET_SERVER_TIME:
                            undisposable(mDisposable);
                            makeCreditDetailRequest();
                            break;

                        case Action.GET_FAQ_PAGE:
                            undisposable(faqPageDisposable);
                            // Support API failures also have their own unauthorized kind, which
                            // shows a fixed message.
                            switch (failEvent.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorProgressDialog(failEvent.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorProgressDialog(failEvent.getThrowable());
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
    }

    /**
     * When view has been created
     */
    @Override
    public void onViewCreated() {
        // Refreshes the list from the data source and hands it to the view together with the
        // stored position.
        updateCreditList();
        getMvpView().setCreditData(creditList, creditPosition);
    }

    /**
     * Open actions screen for current credit
     */
    @Override
    public void openActionsScreen() {
        // The getRu type name is compared, ignoring case, with three fixed names, each giving its
        // own analytics label under "credit||actions". Any other name sends nothing, and the
        // screen opens in every case.
        if (currentCredit.getLocalizedTypeNames() != null && currentCredit.getLocalizedTypeNames().getRu() != null) {
            if (currentCredit.getLocalizedTypeNames().getRu().equalsIgnoreCase("\u041f\u043e\u0442\u0440\u0435\u0431\u0438\u0442\u0435\u043b\u044c\u0441\u043a\u0438\u0439 \u043a\u0440\u0435\u0434\u0438\u0442")) {
                AnalyticEvents.getInstance().sendCreditFunctionButtonClickEvent("credit||actions", "credit_nal");
            } else if (currentCredit.getLocalizedTypeNames().getRu().equalsIgnoreCase("\u0410\u0432\u0442\u043e\u043a\u0440\u0435\u0434\u0438\u0442")) {
                AnalyticEvents.getInstance().sendCreditFunctionButtonClickEvent("credit||actions", "credit_car");
            } else if (currentCredit.getLocalizedTypeNames().getRu().equalsIgnoreCase("\u0418\u043f\u043e\u0442\u0435\u043a\u0430")) {
                AnalyticEvents.getInstance().sendCreditFunctionButtonClickEvent("credit||actions", "credit_house");
            }
        }
        getMvpView().showActionsScreen(currentCredit);
    }

    /**
     * Open credit graph screen for current credit
     */
    @Override
    public void openCreditGraphScreen() {
        // Same type-name matching as openActionsScreen, under the "credit||schedule" label.
        if (currentCredit.getLocalizedTypeNames() != null && currentCredit.getLocalizedTypeNames().getRu() != null) {
            if (currentCredit.getLocalizedTypeNames().getRu().equalsIgnoreCase("\u041f\u043e\u0442\u0440\u0435\u0431\u0438\u0442\u0435\u043b\u044c\u0441\u043a\u0438\u0439 \u043a\u0440\u0435\u0434\u0438\u0442")) {
                AnalyticEvents.getInstance().sendCreditFunctionButtonClickEvent("credit||schedule", "credit_nal");
            } else if (currentCredit.getLocalizedTypeNames().getRu().equalsIgnoreCase("\u0410\u0432\u0442\u043e\u043a\u0440\u0435\u0434\u0438\u0442")) {
                AnalyticEvents.getInstance().sendCreditFunctionButtonClickEvent("credit||schedule", "credit_car");
            } else if (currentCredit.getLocalizedTypeNames().getRu().equalsIgnoreCase("\u0418\u043f\u043e\u0442\u0435\u043a\u0430")) {
                AnalyticEvents.getInstance().sendCreditFunctionButtonClickEvent("credit||schedule", "credit_house");
            }
        }
        getMvpView().showCreditGraphScreen(currentCredit);
    }

    /**
     * Open faq(help) screen
     */
    @Override
    public void openFaqScreen() {
        // The FAQ request goes to the support API, whose controller takes no app data manager; the
        // answer comes back as GET_FAQ_PAGE.
        AnalyticEvents.getInstance().sendCreditHelpButtonClickEvent();
        getMvpView().startProgressDialog();
        faqPageDisposable = getDataManager().getRequestManager().getFaqPage(
                "credit_detail",
                new BaseSupportApiRequestDataController(
                        getEventBusController(),
                        Action.GET_FAQ_PAGE,
                        getMvpView().getClassUniqueDeviceId()));
        addDisposable(faqPageDisposable);
    }

    /**
     * Open replenish screen for current credit
     */
    @Override
    public void openReplenishScreen() {
        // Same type-name matching, under "credit||replenish"; the repayment account itself is
        // passed to the view.
        if (currentCredit.getLocalizedTypeNames() != null && currentCredit.getLocalizedTypeNames().getRu() != null) {
            if (currentCredit.getLocalizedTypeNames().getRu().equalsIgnoreCase("\u041f\u043e\u0442\u0440\u0435\u0431\u0438\u0442\u0435\u043b\u044c\u0441\u043a\u0438\u0439 \u043a\u0440\u0435\u0434\u0438\u0442")) {
                AnalyticEvents.getInstance().sendCreditFunctionButtonClickEvent("credit||replenish", "credit_nal");
            } else if (currentCredit.getLocalizedTypeNames().getRu().equalsIgnoreCase("\u0410\u0432\u0442\u043e\u043a\u0440\u0435\u0434\u0438\u0442")) {
                AnalyticEvents.getInstance().sendCreditFunctionButtonClickEvent("credit||replenish", "credit_car");
            } else if (currentCredit.getLocalizedTypeNames().getRu().equalsIgnoreCase("\u0418\u043f\u043e\u0442\u0435\u043a\u0430")) {
                AnalyticEvents.getInstance().sendCreditFunctionButtonClickEvent("credit||replenish", "credit_house");
            }
        }
        getMvpView().showReplenishScreen(currentCredit.getRepaymentAccount());
    }

    /**
     * When replenish process has been finished successfully
     */
    @Override
    public void replenishSuccess() {
        // After detachView this field is null, so it is fetched from the app component again.
        if (mEventBusController == null) {
            mEventBusController = App.get(App.mInstance).getComponent().eventBusController();
        }
        // Other listeners on the bus receive UpdateProductEvent to refresh products before this
        // screen closes.
        mEventBusController.notifyEvent(new UpdateProductEvent());
        getMvpView().back();
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedState) {
        // getInt yields 0 when the key is absent, which selects the first credit.
        creditPosition = savedState.getInt(SAVE_CREDIT_POSITION);
        currentCredit = StateManager.getInstance().getData(SAVE_CREDIT, Credit.class);
        mCreditDetail = StateManager.getInstance().getData(SAVE_CREDIT_DETAIL, CreditDetail.class);
        mCreditImage = StateManager.getInstance().getData(SAVE_CREDIT_IMAGE, CreditImage.class);
        mCreditPaymentResultData = StateManager.getInstance().getData(SAVE_CREDIT_PAYMENT_RESULT_DATA, CreditPaymentResultData.class);
        // A TypeToken keeps the generic element type so the list can be read back as Credit
        // objects.
        creditList = StateManager.getInstance().getDataList(SAVE_CREDITS, new TypeToken<ArrayList<Credit>>() {
        }.getType());
        // onViewCreated may replace the restored list with fresh data-source contents before the
        // position is reselected.
        onViewCreated();
        setSelectedAccountPosition(creditPosition);
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        // Only the position fits in the Bundle; the objects and the list go to StateManager under
        // the matching keys.
        outState.putInt(SAVE_CREDIT_POSITION, creditPosition);
        StateManager.getInstance().setData(SAVE_CREDIT, currentCredit);
        StateManager.getInstance().setData(SAVE_CREDIT_DETAIL, mCreditDetail);
        StateManager.getInstance().setData(SAVE_CREDIT_IMAGE, mCreditImage);
        StateManager.getInstance().setData(SAVE_CREDIT_PAYMENT_RESULT_DATA, mCreditPaymentResultData);
        StateManager.getInstance().setDataList(SAVE_CREDITS, creditList);

    }

    @Override
    public void setArguments(Object... args) {
        if (args != null) {
            // Only the first argument is read, and it is unboxed to int. A null array leaves the
            // position unchanged, while an empty array makes the index access throw.
            creditPosition = (int) args[0];
        }
    }

    @Override
    public void updateCreditItem(int position) {
        // Reselecting the current position is skipped, avoiding a reload of the same credit.
        if (position != creditPosition) {
            setSelectedAccountPosition(position);
        }
    }
}
