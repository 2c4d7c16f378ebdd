/*
 * Drives the screen for ordering a reference for a card, account or credit. Arguments or restored
 * state supply the reference and the chosen product, then onCreate asks the server for the current
 * time. Results come back through the event bus to onEvent, which fills the view with that time,
 * or with device time if the request fails. The user picks a product through openSelectProductView
 * and setSelectedProduct, and dates through openCalendar and setDates; checkOrder validates the
 * input and orderReference sends the request, whose result also returns through onEvent. Server
 * time and order requests share one disposable, while the FAQ request has its own.
 */
package com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.detail.presenter;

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
import com.melrinia.rncbbeta.dataclasses.letters.Reference;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.Credit;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.detail.IOrderReferenceDetailContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.permissions.utils.ObjectUtils;
import com.melrinia.rncbbeta.rest.RequestParams;
import com.melrinia.rncbbeta.rest.response.FaqPageResponse;
import com.melrinia.rncbbeta.utils.AnalyticEvents;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.savvi.rangedatepicker.CalendarPickerView;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

/*
 *
 * presenter used to order reference
 *
 * */
@ConfigPersistent
public class OrderReferenceDetailPresenter extends BaseEventBusPresenter<IOrderReferenceDetailContract.View> implements IOrderReferenceDetailContract.Presenter {
    /**
     * Keys for saved state: the first three name entries in the StateManager singleton, and the
     * two date keys name Bundle entries.
     */
    private final String SAVE_REFERENCE = "OrderReferenceDetailPresenter.SAVE_REFERENCE";
    private final String SAVE_BASE_PRODUCT = "OrderReferenceDetailPresenter.SAVE_BASE_PRODUCT";
    private final String SAVE_CREDIT = "OrderReferenceDetailPresenter.SAVE_CREDIT";
    private final String SAVE_DATE_START = "OrderReferenceDetailPresenter.SAVE_DATE_START";
    private final String SAVE_DATE_END = "OrderReferenceDetailPresenter.SAVE_DATE_END";
    private Reference reference;
    private BaseProduct baseProduct;
    private Credit credit;
    /**
     * When only a start is given, setDates makes the end equal to the start.
     */
    private Date dateStart;
    private Date dateEnd;
    /**
     * These start as empty disposables so the first undisposable call has an object to act on;
     * disposable is reused by the server time and order requests, faqPageDisposable only by the
     * FAQ request.
     */
    private Disposable disposable = Disposables.empty();
    private Disposable faqPageDisposable = Disposables.empty();
    /**
     * Holds the current time, which is device time until the server time response overwrites it;
     * it is the default order date and the date initView shows.
     */
    private Calendar calendar;
    /**
     * Optional fourth argument; when it is non-empty it selects the product-specific analytics
     * event, and it is always passed to the success screen.
     */
    private String type;

    /**
     * Starts the calendar at device time; onCreate and restoreInstanceState build a fresh one
     * because detachView clears it.
     */
    @Inject
    public OrderReferenceDetailPresenter() {
        calendar = Calendar.getInstance();
    }

    /*
     *
     * view initialization
     *
     * */
    private void initView() {
        // Shows the calendar's date in 'd MMM, yyyy' form with the current product, credit and
        // reference; it runs after the server time arrives or fails, and after state is restored.
        getMvpView().initView(baseProduct, credit, reference, DateTimeUtils.formatWithPattern(calendar.getTime(), "d MMM, yyyy"));
    }

    @Override
    public boolean checkOrder() {
        // With no date chosen, the order defaults to a single day at the calendar's time, so
        // dateStart is set past this block and the result turns on whether a product or credit is
        // selected.
        if (dateStart == null) {
            dateStart = calendar.getTime();
            dateEnd = calendar.getTime();
        }
        // The view marks missing fields before the result is returned.
        getMvpView().initErrors(baseProduct, credit, dateStart);
        return (baseProduct != null || credit != null) && dateStart != null;
    }

    @Override
    public void destroyObject() {
        // Clears only the StateManager entries; the dates live in the Bundle and need no cleanup
        // here.
        StateManager stateManager = StateManager.getInstance();
        stateManager.deleteState(SAVE_BASE_PRODUCT);
        stateManager.deleteState(SAVE_CREDIT);
        stateManager.deleteState(SAVE_REFERENCE);
    }

    @Override
    public void detachView() {
        // Drops screen data on detach; onCreate rebuilds the calendar and state restore refills
        // the rest.
        reference = null;
        baseProduct = null;
        credit = null;
        calendar = null;
        dateStart = null;
        dateEnd = null;
        disposable = null;
        super.detachView();
    }

    /*
     *
     * request to get server time
     *
     * */
    @Override
    public void getServerTime() {
        getMvpView().startLoading();
        // Cancels any running server time or order request before the shared disposable is
        // replaced.
        undisposable(disposable);
        disposable = getDataManager().getRequestManager().
                getCurrentServerTime(new BaseMelriniaRequestDataController(
                        getDataManager().getAppDataManager(),
                        getEventBusController(),
                        Action.GET_SERVER_TIME,
                        getMvpView().getClassUniqueDeviceId()));
        addDisposable(disposable);
    }


    @Override
    public void initOptionMenu() {
        if (getDataManager().getAppInfo() != null) {
            // The FAQ menu item appears only when app info lists the same tag that
            // openFaqPageScreen requests; with no app info it stays hidden.
            boolean showFaqPageMenuItem = getDataManager().getAppInfo().isContainsTagInTagList("user_detail_reference");
            getMvpView().showFaqPageMenuItem(showFaqPageMenuItem);
        } else {
            getMvpView().showFaqPageMenuItem(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // State is restored before the server time request so initView has the reference and
        // product when the time arrives. The calendar, cleared on detach, starts again from device
        // time.
        calendar = Calendar.getInstance();
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }
        getServerTime();
    }

    /*
     *
     * event bus handling
     *
     * */
    @Override
    public void onEvent(Event event) {
        // Events carry the id of the screen that sent the request, so replies meant for other
        // screens are ignored.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST:
                    EventSuccessRequestData successRequestData = (EventSuccessRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.GET_SERVER_TIME:
                            undisposable(disposable);
                            // The server time arrives as epoch milliseconds; storing it in
                            // calendar makes initView and the default order date use server time
                            // instead of device time.
                            long currentTime = (long) successRequestData.getData().getValue();
                            calendar.setTimeInMillis(currentTime);
                            initView();
                            getMvpView().completeLoading();
                            break;
                        case Action.ORDER_REFERENCE:
                            undisposable(disposable);
                            // A non-empty type sends the product-specific analytics event,
                            // otherwise the generic one is sent.
                            if (!ObjectUtils.isEmpty(type)) {
                                AnalyticEvents.getInstance().sendOrderProductReferenceEvent(type);
                            } else {
                                AnalyticEvents.getInstance().sendOrderReferenceEvent();
                            }
                            getMvpView().completeProgressDialog();
                            getMvpView().showSuccessScreen(type);
                            break;
                        case Action.GET_FAQ_PAGE:
                            undisposable(faqPageDisposable);
                            FaqPageResponse faqPageResponse = (FaqPageResponse) successRequestData.getData().getValue();
                            // An empty slide list shows no dialog, but the progress dialog is
                            // still closed.
                            if (!ObjectUtils.isEmpty(faqPageResponse.getSlides())) {
                                getMvpView().showFaqPageDialog(faqPageResponse.getSlides());
                            }
                            getMvpView().completeProgressDialog();
                            break;
                    }
                    break;
                case FAIL_REQUEST:
                    EventFailRequestData failRequestData = (EventFailRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.GET_SERVER_TIME:
                            undisposable(disposable);
                            // Without server time the calendar keeps device time, so the screen
                            // still opens.
                            initView();
                            getMvpView().completeLoading();
                            break;
                        case Action.ORDER_REFERENCE:
                            undisposable(disposable);
                            AnalyticEvents.getInstance().sendOrderReferenceErrorEvent();
                            switch (failRequestData.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorProgressDialog(failRequestData.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorProgressDialog(failRequestData.getThrowable());
                                    break;
                                case SUPPORT_UNAUTHORIZED_ERROR:
                                    // With a stored API key the user is offered a logout; without
                                    // one, only an unauthorized message is shown.
                                    String apiKey = AppStorage.getStringValue("api_key", App.mInstance);
                                    if (apiKey != null && !apiKey.isEmpty()) {
                                        getMvpView().completeProgressDialog();
                                        getMvpView().showLogoutDialog();
                                    } else {
                                        getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_support_error_un_authorized));
                                    }
                                    break;
                            }
                            break;
                        case Action.GET_FAQ_PAGE:
                            undisposable(faqPageDisposable);
                            // Other error kinds for the FAQ request just close the progress
                            // dialog.
                            switch (failRequestData.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorProgressDialog(failRequestData.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorProgressDialog(failRequestData.getThrowable());
                                    break;
                                default:
                                    getMvpView().completeProgressDialog();
                                    break;
                            }
                            break;
                    }
                    break;
            }
        }
    }

    /*
     *
     * method for processing button calendar
     *
     */
    @Override
    public void openCalendar() {
        // An 'exact_date' order period in any letter case allows picking one day, and any other
        // period allows a range; reference must already be set.
        getMvpView().showCalendar(reference.getOrderPeriod().equalsIgnoreCase("exact_date") ? CalendarPickerView.SelectionMode.SINGLE : CalendarPickerView.SelectionMode.RANGE);
    }

    /*
     *
     * request of the FAQ page for this screen
     *
     * */
    @Override
    public void openFaqPageScreen() {
        getMvpView().startProgressDialog();
        // The request key matches the tag checked in initOptionMenu, and the separate disposable
        // means this request does not cancel a running order request.
        faqPageDisposable = getDataManager().getRequestManager().getFaqPage("user_detail_reference", new BaseSupportApiRequestDataController(
                getEventBusController(),
                Action.GET_FAQ_PAGE,
                getMvpView().getClassUniqueDeviceId()));
        addDisposable(faqPageDisposable);
    }

    /*
    *
    * processing card selection
    *
    */
    @Override
    public void openSelectProductView() {
        // Cards are kept for a CARD_DEBIT reference when they are not credit cards, and for
        // CARD_CREDIT when they are.
        Stream<Card> cardStream = Stream.ofNullable(getDataManager().getDataSourceManager().getEnabledCardList(baseProduct, true))
                .filter(item -> {
                    // Product type is tested by substring, so a reference whose type names both
                    // CARD_DEBIT and CARD_CREDIT keeps every card.
                    if (reference.getProductType().contains("CARD_DEBIT") && !item.isCreditCard()) {
                        return true;
                    } else
                        return reference.getProductType().contains("CARD_CREDIT") && item.isCreditCard();
                });
        /*
         *
         * processing account selection
         *
         */
        Stream<Account> accountStream = Stream.ofNullable(getDataManager().getDataSourceManager().getAccountList(baseProduct)).filter(item -> {
            // Account types map CREDIT_ACCOUNT to PCREDIT, ACCOUNT_DEBIT to PDEPOSIT and
            // ACCOUNT_CURRENT to PCURRENT, compared case-insensitively; an account matching none
            // of them is dropped.
            if (reference.getProductType().contains("CREDIT_ACCOUNT") && item.getType().equalsIgnoreCase("PCREDIT")) {
                return true;
            } else if (reference.getProductType().contains("ACCOUNT_DEBIT") && item.getType().equalsIgnoreCase("PDEPOSIT")) {
                return true;
            } else
                return reference.getProductType().contains("ACCOUNT_CURRENT") && item.getType().equalsIgnoreCase("PCURRENT");
        });
        /*
         *
         * processing credit selection
         *
         */
        Stream<Credit> creditStream = Stream.ofNullable(getDataManager().getDataSourceManager().getCreditList()).filter(item -> {
            // Credits are matched on their Russian type name; a credit without one, or whose name
            // fits no listed marker, is left out.
            if (item.getLocalizedTypeNames() == null || item.getLocalizedTypeNames().getRu() == null) {
                return false;
            }
            // Each CREDIT_ marker pairs with one fixed type name, compared case-insensitively.
            if (reference.getProductType().contains("CREDIT_CAR") && item.getLocalizedTypeNames().getRu().equalsIgnoreCase("Автокредит")) {
                return true;
            } else if (reference.getProductType().contains("CREDIT_HOME") && item.getLocalizedTypeNames().getRu().equalsIgnoreCase("Ипотека")) {
                return true;
            } else if (reference.getProductType().contains("CREDIT_NAL") && item.getLocalizedTypeNames().getRu().equalsIgnoreCase("Потребительский кредит"))  {
                return true;
            } else
                return false;
        });
        // A null source list becomes an empty stream, so the view always gets three lists, some of
        // which may be empty.
        getMvpView().showSelectProductView(cardStream.toList(), accountStream.toList(), creditStream.toList());
    }

    /*
     *
     * request to order certificate
     *
     * */
    @Override
    public void orderReference() {
        // Without a product or credit nothing is sent and no progress dialog appears.
        if (baseProduct != null || credit != null) {
            getMvpView().startProgressDialog();
            String creditNumber = "";
            if (credit != null) {
                // The credit's number comes from the credit account whose id equals the credit's
                // account id; if several match the last one wins, and if none match the number
                // stays empty.
                for (Account account : getDataManager().getDataSourceManager().getCreditAccountList()) {
                    if(account.getId() == credit.getAccountId()){
                        creditNumber = account.getNumber();
                    }
                }
            }
            undisposable(disposable);
            // Product kind is CARD, ACCOUNT or, for a credit alone, CREDIT. The display name is
            // the product alias if set, else CARD or ACCOUNT, else the credit name when non-empty,
            // else CREDIT. The number is the product number or the credit account number. Dates
            // are sent as yyyy-MM-dd, and the end falls back to the start, so a single day sends
            // the same value twice.
            disposable = getDataManager().getRequestManager().
                    orderReference(RequestParams.getOrderReferenceParams(
                            getDataManager().getUserProfile().getFullName(),
                            reference.getCode(),
                            reference.getName(),
                            baseProduct != null && baseProduct instanceof Card ? "Card".toUpperCase() : baseProduct != null && baseProduct instanceof Account ? "Account".toUpperCase() : credit != null ? "Credit".toUpperCase() : "",
                            baseProduct != null && baseProduct.getHasAlias() ? baseProduct.getAlias() : baseProduct != null && baseProduct instanceof Card ? "Card".toUpperCase() : baseProduct != null && baseProduct instanceof Account ? "Account".toUpperCase() : credit != null && !credit.getCreditName().isEmpty() ? credit.getCreditName() : "Credit".toUpperCase(),
                            baseProduct != null ? baseProduct.getNumber() : credit != null ? creditNumber : "",
                            dateStart != null ? DateTimeUtils.formatWithPattern(dateStart, "yyyy-MM-dd") : "",
                            DateTimeUtils.formatWithPattern(dateEnd != null ? dateEnd : dateStart, "yyyy-MM-dd")),
                            new BaseSupportApiRequestDataController(
                                    getEventBusController(),
                                    Action.ORDER_REFERENCE,
                                    getMvpView().getClassUniqueDeviceId()));
            addDisposable(disposable);

        }
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        // Product, credit and reference come from StateManager rather than the Bundle, because
        // saveInstanceState stored them there; initView then needs an attached view.
        reference = StateManager.getInstance().getData(SAVE_REFERENCE, Reference.class);
        baseProduct = StateManager.getInstance().getData(SAVE_BASE_PRODUCT, BaseProduct.class);
        credit = StateManager.getInstance().getData(SAVE_CREDIT, Credit.class);
        calendar = Calendar.getInstance();
        dateStart = (Date) savedInstanceState.getSerializable(SAVE_DATE_START);
        dateEnd = (Date) savedInstanceState.getSerializable(SAVE_DATE_END);
        initView();
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        // Must mirror restoreInstanceState: objects go under the StateManager keys and dates go in
        // the Bundle.
        StateManager.getInstance().setData(SAVE_BASE_PRODUCT, baseProduct);
        StateManager.getInstance().setData(SAVE_CREDIT, credit);
        StateManager.getInstance().setData(SAVE_REFERENCE, reference);
        outState.putSerializable(SAVE_DATE_START, dateStart);
        outState.putSerializable(SAVE_DATE_END, dateEnd);
    }

    @Override
    public void setArguments(Object... args) {
        // Expects reference, base product, credit and type in that order, so a non-null array
        // needs at least four entries.
        if (args != null) {
            reference = (Reference) args[0];
            baseProduct = (BaseProduct) args[1];
            credit = (Credit) args[2];
            type = (String) args[3];
        }
    }

    @Override
    public void setDates(Date dateStart, Date dateEnd) {
        // A missing start becomes the calendar's time and a missing end copies the start; equal
        // dates show one 'd MMM, yyyy' value, and different dates show 'start - end'.
        this.dateStart = dateStart == null ? calendar.getTime() : dateStart;
        this.dateEnd = dateEnd == null ? this.dateStart : dateEnd;
        String dateResult = this.dateStart.equals(this.dateEnd) ? DateTimeUtils.formatWithPattern(this.dateStart, "d MMM, yyyy") : DateTimeUtils.formatWithPattern(this.dateStart, "d MMM, yyyy") + " - " + DateTimeUtils.formatWithPattern(this.dateEnd, "d MMM, yyyy");
        getMvpView().updateDate(dateResult);
    }

    @Override
    public void setSelectedProduct(Account account, Card card, Credit credit) {
        // An account takes precedence over a card when both are passed; the credit is kept
        // separately, and orderReference describes baseProduct in preference to credit.
        this.baseProduct = account != null ? account : card;
        this.credit = credit;
        getMvpView().initBaseProduct(account, card, credit);
    }
}
