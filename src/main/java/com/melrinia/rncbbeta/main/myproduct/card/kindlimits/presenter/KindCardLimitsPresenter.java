/*
 * Loads, shows and changes one card's cash and retail limits for a day and a month, and lets the
 * user reset them or temporarily block the card. Each limits request is built from the stored user
 * profile and the card number and is tagged with the view's unique id, so results come back as
 * events through onEvent rather than as return values. Loading runs in two steps: the limits
 * arrive first and are kept in kindCardLimits, then the server time is fetched only to pick the
 * month name shown with them. Any successful change, reset or block starts the same load again.
 * The card must be set through setArguments or restored state before any limits request, since
 * each one reads its number.
 */
package com.melrinia.rncbbeta.main.myproduct.card.kindlimits.presenter;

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
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.base.request.BaseSupportApiRequestDataController;
import com.melrinia.rncbbeta.dataclasses.kind_mode.KindCardLimits;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.myproduct.card.kindlimits.IKindCardLimitsContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.rest.RequestParams;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.storage.AppStorage;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

@ConfigPersistent
public class KindCardLimitsPresenter extends BaseEventBusPresenter<IKindCardLimitsContract.View> implements IKindCardLimitsContract.Presenter {

    /**
     * Codes 0 to 3 pick which of the four limits changeLimit and openChangeAmountDialog act on,
     * and 4 and 5 are the status-dialog actions. All six must stay distinct, since
     * openChangeStatusDialog and onChangeStatusDialogResult compare against these same values.
     */
    public static final int CHANGE_DAY_CASH_AMOUNT_LIMIT = 0;
    public static final int CHANGE_DAY_RETAIL_AMOUNT_LIMIT = 1;
    public static final int CHANGE_MONTH_CASH_AMOUNT_LIMIT = 2;
    public static final int CHANGE_MONTH_RETAIL_AMOUNT_LIMIT = 3;
    public static final int TEMPORARY_BLOCKED_CARD = 4;
    public static final int RESET_KIND_CARD_LIMITS = 5;

    /**
     * StateManager keys shared by saveInstanceState and restoreInstanceState; the two must match
     * or restore reads a different slot.
     */
    private static final String SAVE_CARD = "KindCardLimitsPresenter.SAVE_CARD";
    private static final String SAVE_KIND_CARD_LIMITS = "KindCardLimitsPresenter.SAVE_KIND_CARD_LIMITS";

    /**
     * Kept as strings so they can fill the same argument slot that otherwise takes a loaded limit
     * value in openChangeAmountDialog.
     */
    public static final String MAX_DAY_CASH_AMOUNT_LIMIT = "150000";
    public static final String MAX_DAY_RETAIL_AMOUNT_LIMIT = "99999999";
    public static final String MAX_MONTH_CASH_AMOUNT_LIMIT = "1000000";
    public static final String MAX_MONTH_RETAIL_AMOUNT_LIMIT = "99999999";

    /**
     * Filled lazily by getContext and read only when a failed request needs the stored api_key.
     */
    private Context mContext;
    private Card card;
    /**
     * Last limits received from the server or from restored state; null until a load succeeds,
     * which is why each read of its day and month periods below is null-guarded.
     */
    private KindCardLimits kindCardLimits;
    /**
     * Holds only the most recently started request: each new request overwrites it, and
     * addDisposable also registers it with the base presenter.
     */
    private Disposable disposable = Disposables.empty();

    @Inject
    public KindCardLimitsPresenter() {
    }

    /**
     * Falls back to App.mInstance because the presenter is built with no arguments and is given no
     * Context anywhere in this class.
     */
    private Context getContext() {
        if (mContext == null) {
            mContext = App.mInstance;
        }
        return mContext;
    }

    /**
     * Returns the first character plus a dot, e.g. "Maria" gives "M.", and "" for null or empty
     * input, so a missing first or middle name adds nothing to the short name.
     */
    private static String getInitial(String name) {
        return name == null || name.isEmpty() ? "" : name.substring(0, 1) + ".";
    }

    // Turns the genitive month name produced by the formatter into the nominative form
    private String getMonthFromDate(Date date) {
        String month = DateTimeUtils.formatWithPattern(date, "MMMM");
        if (month.equalsIgnoreCase("мая")) {
            month = "май";
        } else if (month.equalsIgnoreCase("августа")) {
            month = "август";
        } else if (month.equalsIgnoreCase("марта")) {
            month = "март";
        } else {
            // Any other spelling loses its last character and gains "ь", e.g. "июня" becomes
            // "июнь"; the three cases above are the ones this rule would not fit.
            month = month.substring(0, month.length() - 1) + "ь";
        }
        return month;
    }

    /**
     * Second step of loading: the reply arrives as a GET_SERVER_TIME event and is used only to
     * name the current month. It uses a different controller type from the limit requests, built
     * with the app data manager.
     */
    private void getServerTime() {
        disposable = getDataManager().getRequestManager().getCurrentServerTime(
                new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(),
                        Action.GET_SERVER_TIME, getMvpView().getClassUniqueDeviceId()));
        addDisposable(disposable);
    }

    /**
     * Sends the temporary-block request, action code 267. Success reloads the limits, just as for
     * codes 265 and 266. The short name is built as "LastName F.M." from the first letters of the
     * first and middle names; an empty or missing name adds no initial.
     */
    @Override
    public void blockedLimits() {
        // A blocking progress dialog, not the screen loader, covers this request; onEvent closes
        // it on success or turns it into an error on failure.
        getMvpView().startProgressDialog();
        if (getDataManager().getUserProfile() != null) {
            disposable = getDataManager().getRequestManager().blockedKindCardLimits(
                    RequestParams.getKindCardLimitsParams(
                            "PR",
                            "0001",
                            getDataManager().getUserProfile().getFirstName(),
                            getDataManager().getUserProfile().getLastName(),
                            getDataManager().getUserProfile().getMiddleName(),
                            getDataManager().getUserProfile().getLastName() + " " + getInitial(getDataManager().getUserProfile().getFirstName()) + getInitial(getDataManager().getUserProfile().getMiddleName()),
                            getDataManager().getUserProfile().getBirthday(), card.getNumber(),
                            null, null, null, null, null, null),
                    false,
                    new BaseSupportApiRequestDataController(getEventBusController(), Action.BLOCKED_KIND_CARD_LIMITS_ACTION, getMvpView().getClassUniqueDeviceId()));
            addDisposable(disposable);
        } else {
            // Without a profile no request is sent, so the generic error is shown here directly.
            getMvpView().errorLoading(FieldConverter.getString(R.string.message_universal_error_new));
        }
    }

    @Override
    public void changeLimit(String newLimit, int code) {
        // Resends all four limits, with newLimit in the chosen slot and the other three copied
        // from the loaded data; e.g. a new month cash limit of 50000 with loaded day values A and
        // B and month retail C sends (A, B, 50000, C). A period that is not loaded sends null in
        // its slots, and codes outside 0 to 3 do nothing.
        switch (code) {
            case CHANGE_DAY_CASH_AMOUNT_LIMIT:
                setLimits(newLimit,
                        kindCardLimits != null && kindCardLimits.getKindCardLimitPeriodDay() != null ? kindCardLimits.getKindCardLimitPeriodDay().getUsageAmountRetail() : null,
                        kindCardLimits != null && kindCardLimits.getKindCardLimitPeriodMonth() != null ? kindCardLimits.getKindCardLimitPeriodMonth().getUsageAmountCash() : null,
                        kindCardLimits != null && kindCardLimits.getKindCardLimitPeriodMonth() != null ? kindCardLimits.getKindCardLimitPeriodMonth().getUsageAmountRetail() : null);
                break;
            case CHANGE_DAY_RETAIL_AMOUNT_LIMIT:
                setLimits(
                        kindCardLimits != null && kindCardLimits.getKindCardLimitPeriodDay() != null ? kindCardLimits.getKindCardLimitPeriodDay().getUsageAmountCash() : null,
                        newLimit,
                        kindCardLimits != null && kindCardLimits.getKindCardLimitPeriodMonth() != null ? kindCardLimits.getKindCardLimitPeriodMonth().getUsageAmountCash() : null,
                        kindCardLimits != null && kindCardLimits.getKindCardLimitPeriodMonth() != null ? kindCardLimits.getKindCardLimitPeriodMonth().getUsageAmountRetail() : null);
                break;
            case CHANGE_MONTH_CASH_AMOUNT_LIMIT:
                setLimits(
                        kindCardLimits != null && kindCardLimits.getKindCardLimitPeriodDay() != null ? kindCardLimits.getKindCardLimitPeriodDay().getUsageAmountCash() : null,
                        kindCardLimits != null && kindCardLimits.getKindCardLimitPeriodDay() != null ? kindCardLimits.getKindCardLimitPeriodDay().getUsageAmountRetail() : null,
                        newLimit,
                        kindCardLimits != null && kindCardLimits.getKindCardLimitPeriodMonth() != null ? kindCardLimits.getKindCardLimitPeriodMonth().getUsageAmountRetail() : null);
                break;
            case CHANGE_MONTH_RETAIL_AMOUNT_LIMIT:
                setLimits(
                        kindCardLimits != null && kindCardLimits.getKindCardLimitPeriodDay() != null ? kindCardLimits.getKindCardLimitPeriodDay().getUsageAmountCash() : null,
                        kindCardLimits != null && kindCardLimits.getKindCardLimitPeriodDay() != null ? kindCardLimits.getKindCardLimitPeriodDay().getUsageAmountRetail() : null,
                        kindCardLimits != null && kindCardLimits.getKindCardLimitPeriodMonth() != null ? kindCardLimits.getKindCardLimitPeriodMonth().getUsageAmountCash() : null,
                        newLimit);
                break;
        }
    }

    @Override
    public void getLimits() {
        // Uses the screen loader rather than a progress dialog; it is cleared by completeLoading
        // once the month name is known, or by errorLoading.
        getMvpView().startLoading();
        if (getDataManager().getUserProfile() != null) {
            // Same profile fields and card number as the other requests, with all six limit slots
            // null; the reply arrives as a GET_KIND_CARD_LIMITS_ACTION event.
            disposable = getDataManager().getRequestManager().getKindCardLimits(
                    RequestParams.getKindCardLimitsParams(
                            "PR",
                            "0001",
                            getDataManager().getUserProfile().getFirstName(),
                            getDataManager().getUserProfile().getLastName(),
                            getDataManager().getUserProfile().getMiddleName(),
                            getDataManager().getUserProfile().getLastName() + " " + getInitial(getDataManager().getUserProfile().getFirstName()) + getInitial(getDataManager().getUserProfile().getMiddleName()),
                            getDataManager().getUserProfile().getBirthday(), card.getNumber(),
                            null, null, null, null, null, null),
                    false,
                    new BaseSupportApiRequestDataController(getEventBusController(), Action.GET_KIND_CARD_LIMITS_ACTION, getMvpView().getClassUniqueDeviceId()));
            addDisposable(disposable);
        } else {
            getMvpView().errorLoading(FieldConverter.getString(R.string.message_universal_error_new));
        }
    }

    @Override
    public void onChangeStatusDialogResult(int actionCode) {
        // Only the two status actions are acted on; any other code is ignored.
        if (actionCode == TEMPORARY_BLOCKED_CARD) {
            blockedLimits();
        } else if (actionCode == RESET_KIND_CARD_LIMITS) {
            resetLimits();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores before loading so card is already set when getLimits reads its number.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }
        getLimits();
    }

    @Override
    public void onEvent(Event event) {
        // Only events tagged with this view's id are handled, since each request controller above
        // was given that id; events for other screens fall through untouched.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST: {
                    EventSuccessRequestData successRequestData = (EventSuccessRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.GET_SERVER_TIME: {
                            undisposable(disposable);
                            // The payload is a millisecond timestamp as a Long; Calendar only
                            // turns it into a Date, and the month name then comes from
                            // getMonthFromDate.
                            long date = (Long) successRequestData.getData().getValue();
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTimeInMillis(date);
                            Date now = calendar.getTime();
                            // initView gets the stored limits and the month name together, and
                            // completeLoading follows once the content is set.
                            getMvpView().initView(kindCardLimits, getMonthFromDate(now));
                            getMvpView().completeLoading();
                            break;
                        }
                        case Action.GET_KIND_CARD_LIMITS_ACTION: {
                            undisposable(disposable);
                            // A non-null reply moves on to the server-time step, which finishes
                            // loading; a null one leaves kindCardLimits null and shows the generic
                            // error instead.
                            kindCardLimits = (KindCardLimits) successRequestData.getData().getValue();
                            if (kindCardLimits != null) {
                                getServerTime();
                                break;
                            }
                            getMvpView().errorLoading(FieldConverter.getString(R.string.message_universal_error_new));
                            break;
                        }
                        // A successful change, reset or block closes the dialog and reloads, so
                        // the screen redraws from the server's copy rather than from local edits.
                        case Action.SET_KIND_CARD_LIMITS_ACTION:
                        case Action.RESET_KIND_CARD_LIMITS_ACTION:
                        case Action.BLOCKED_KIND_CARD_LIMITS_ACTION: {
                            undisposable(disposable);
                            getMvpView().completeProgressDialog();
                            getLimits();
                            break;
                        }
                    }
                    break;
                }
                case FAIL_REQUEST: {
                    EventFailRequestData failRequestData = (EventFailRequestData) event;
                    switch (event.getActionCode()) {
                        // If the time request fails, the device clock picks the month, so the
                        // limits are still shown.
                        case Action.GET_SERVER_TIME: {
                            undisposable(disposable);
                            Date date = new Date();
                            getMvpView().initView(kindCardLimits, getMonthFromDate(date));
                            getMvpView().completeLoading();
                            break;
                        }
                        case Action.GET_KIND_CARD_LIMITS_ACTION: {
                            // Three error kinds are handled; any other kind leaves the loader as
                            // it is.
                            switch (failRequestData.getErrorKind()) {
                                case REQUEST_ERROR:
                                    getMvpView().errorLoading(failRequestData.getThrowable());
                                    break;
                                case DEFAULT_ERROR:
                                    getMvpView().errorLoading(failRequestData.getErrorData().getErrorMessage());
                                    break;
                                case SUPPORT_UNAUTHORIZED_ERROR:
                                    // A non-empty stored api_key leads to the logout dialog; with
                                    // none, the unauthorized message goes to the screen's error
                                    // state.
                                    String savedToken = AppStorage.getStringValue("api_key", getContext());
                                    if (savedToken != null && !savedToken.isEmpty()) {
                                        getMvpView().completeProgressDialog();
                                        getMvpView().showLogoutDialog();
                                    } else {
                                        getMvpView().errorLoading(FieldConverter.getString(R.string.message_support_error_un_authorized));
                                    }
                                    break;
                            }
                            break;
                        }
                        case Action.SET_KIND_CARD_LIMITS_ACTION:
                        case Action.RESET_KIND_CARD_LIMITS_ACTION:
                        case Action.BLOCKED_KIND_CARD_LIMITS_ACTION: {
                            undisposable(disposable);
                            // The same error kinds end in the progress dialog rather than the
                            // screen, because these requests were started under
                            // startProgressDialog.
                            switch (failRequestData.getErrorKind()) {
                                case REQUEST_ERROR:
                                    getMvpView().errorProgressDialog(failRequestData.getThrowable());
                                    break;
                                case DEFAULT_ERROR:
                                    getMvpView().errorProgressDialog(failRequestData.getErrorData().getErrorMessage());
                                    break;
                                case SUPPORT_UNAUTHORIZED_ERROR:
                                    String savedToken = AppStorage.getStringValue("api_key", getContext());
                                    if (savedToken != null && !savedToken.isEmpty()) {
                                        getMvpView().completeProgressDialog();
                                        getMvpView().showLogoutDialog();
                                    } else {
                                        getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_support_error_un_authorized));
                                    }
                                    break;
                            }
                            break;
                        }
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void openChangeAmountDialog(int actionCode) {
        // Each dialog gets a title, the current value, two further values and the matching change
        // code. Day dialogs pass null third and the month value fourth, falling back to a MAX_
        // constant only when no month period is loaded; month dialogs pass the day value third and
        // their fixed MAX_ constant fourth.
        switch (actionCode) {
            case CHANGE_DAY_CASH_AMOUNT_LIMIT:
                getMvpView().showChangeAmountDialog(FieldConverter.getString(R.string.kind_card_limits_amount_cash_day_limit),
                        kindCardLimits != null && kindCardLimits.getKindCardLimitPeriodDay() != null ? kindCardLimits.getKindCardLimitPeriodDay().getUsageAmountCash() : null,
                        null, kindCardLimits != null && kindCardLimits.getKindCardLimitPeriodMonth() != null ? kindCardLimits.getKindCardLimitPeriodMonth().getUsageAmountCash() : MAX_DAY_CASH_AMOUNT_LIMIT,
                        CHANGE_DAY_CASH_AMOUNT_LIMIT);
                break;
            case CHANGE_DAY_RETAIL_AMOUNT_LIMIT:
                getMvpView().showChangeAmountDialog(FieldConverter.getString(R.string.kind_card_limits_amount_retail_day_limit),
                        kindCardLimits != null && kindCardLimits.getKindCardLimitPeriodDay() != null ? kindCardLimits.getKindCardLimitPeriodDay().getUsageAmountRetail() : null,
                        null, kindCardLimits != null && kindCardLimits.getKindCardLimitPeriodMonth() != null ? kindCardLimits.getKindCardLimitPeriodMonth().getUsageAmountRetail() : MAX_DAY_RETAIL_AMOUNT_LIMIT,
                        CHANGE_DAY_RETAIL_AMOUNT_LIMIT);
                break;
            case CHANGE_MONTH_CASH_AMOUNT_LIMIT:
                getMvpView().showChangeAmountDialog(FieldConverter.getString(R.string.kind_card_limits_amount_cash_month_limit),
                        kindCardLimits != null && kindCardLimits.getKindCardLimitPeriodMonth() != null ? kindCardLimits.getKindCardLimitPeriodMonth().getUsageAmountCash() : null,
                        kindCardLimits != null && kindCardLimits.getKindCardLimitPeriodDay() != null ? kindCardLimits.getKindCardLimitPeriodDay().getUsageAmountCash() : null,
                        MAX_MONTH_CASH_AMOUNT_LIMIT, CHANGE_MONTH_CASH_AMOUNT_LIMIT);
                break;
            case CHANGE_MONTH_RETAIL_AMOUNT_LIMIT:
                getMvpView().showChangeAmountDialog(FieldConverter.getString(R.string.kind_card_limits_amount_retail_month_limit),
                        kindCardLimits != null && kindCardLimits.getKindCardLimitPeriodMonth() != null ? kindCardLimits.getKindCardLimitPeriodMonth().getUsageAmountRetail() : null,
                        kindCardLimits != null && kindCardLimits.getKindCardLimitPeriodDay() != null ? kindCardLimits.getKindCardLimitPeriodDay().getUsageAmountRetail() : null,
                        MAX_MONTH_RETAIL_AMOUNT_LIMIT, CHANGE_MONTH_RETAIL_AMOUNT_LIMIT);
                break;
        }
    }

    @Override
    public void openChangeStatusDialog(int actionCode) {
        // Shows a confirm dialog for one of the two status actions, carrying that action's code in
        // its last argument; other codes show nothing.
        if (actionCode == TEMPORARY_BLOCKED_CARD) {
            getMvpView().showChangeStatusDialog(FieldConverter.getString(R.string.kind_card_limits_temporary_blocking_card_title),
                    FieldConverter.getString(R.string.kind_card_limits_temporary_blocking_card_description), TEMPORARY_BLOCKED_CARD);
        } else if (actionCode == RESET_KIND_CARD_LIMITS) {
            getMvpView().showChangeStatusDialog(FieldConverter.getString(R.string.kind_card_limits_reset_limits_title),
                    FieldConverter.getString(R.string.kind_card_limits_reset_limits_description), RESET_KIND_CARD_LIMITS);
        }
    }

    @Override
    public void resetLimits() {
        // Same request shape as getLimits, but run under the progress dialog and answered as a
        // RESET_KIND_CARD_LIMITS_ACTION event.
        getMvpView().startProgressDialog();
        if (getDataManager().getUserProfile() != null) {
            disposable = getDataManager().getRequestManager().resetKindCardLimits(
                    RequestParams.getKindCardLimitsParams(
                            "PR",
                            "0001",
                            getDataManager().getUserProfile().getFirstName(),
                            getDataManager().getUserProfile().getLastName(),
                            getDataManager().getUserProfile().getMiddleName(),
                            getDataManager().getUserProfile().getLastName() + " " + getInitial(getDataManager().getUserProfile().getFirstName()) + getInitial(getDataManager().getUserProfile().getMiddleName()),
                            getDataManager().getUserProfile().getBirthday(), card.getNumber(),
                            null, null, null, null, null, null),
                    false,
                    new BaseSupportApiRequestDataController(getEventBusController(), Action.RESET_KIND_CARD_LIMITS_ACTION, getMvpView().getClassUniqueDeviceId()));
            addDisposable(disposable);
        } else {
            getMvpView().errorLoading(FieldConverter.getString(R.string.message_universal_error_new));
        }
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        // Reads from the StateManager singleton rather than the Bundle, so each value is whatever
        // saveInstanceState last stored under its key.
        card = StateManager.getInstance().getData(SAVE_CARD, Card.class);
        kindCardLimits = StateManager.getInstance().getData(SAVE_KIND_CARD_LIMITS, KindCardLimits.class);
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        // Both values go to StateManager under the keys restoreInstanceState reads; outState
        // itself is left untouched.
        StateManager.getInstance().setData(SAVE_CARD, card);
        StateManager.getInstance().setData(SAVE_KIND_CARD_LIMITS, kindCardLimits);
    }

    @Override
    public void setArguments(Object... arguments) {
        super.setArguments(arguments);
        // The first argument must be the Card whose limits are shown; another type throws
        // ClassCastException, and an empty array throws ArrayIndexOutOfBoundsException.
        card = (Card) arguments[0];
    }

    @Override
    public void setLimits(String cashLimitDay, String retailLimitDay, String cashLimitMonth, String retailLimitMonth) {
        getMvpView().startProgressDialog();
        if (getDataManager().getUserProfile() != null) {
            // The six limit slots run day cash, null, day retail, month cash, null, month retail,
            // so the second slot of each period is always empty here.
            disposable = getDataManager().getRequestManager().setKindCardLimits(
                    RequestParams.getKindCardLimitsParams(
                            "PR",
                            "0001",
                            getDataManager().getUserProfile().getFirstName(),
                            getDataManager().getUserProfile().getLastName(),
                            getDataManager().getUserProfile().getMiddleName(),
                            getDataManager().getUserProfile().getLastName() + " " + getInitial(getDataManager().getUserProfile().getFirstName()) + getInitial(getDataManager().getUserProfile().getMiddleName()),
                            getDataManager().getUserProfile().getBirthday(), card.getNumber(),
                            cashLimitDay, null, retailLimitDay, cashLimitMonth, null, retailLimitMonth),
                    false,
                    new BaseSupportApiRequestDataController(getEventBusController(), Action.SET_KIND_CARD_LIMITS_ACTION, getMvpView().getClassUniqueDeviceId()));
            addDisposable(disposable);
        } else {
            getMvpView().errorLoading(FieldConverter.getString(R.string.message_universal_error_new));
        }
    }
}
