/*
 * Loads a child card's statement for a date range, then the server time, and hands both to the
 * history tab view. A load disposes any request still running, sends a statement request and waits
 * for the replies on the event bus. onEvent keeps only events tagged with this view's id; a
 * successful statement triggers the time request, and that request's success or failure ends
 * loading. The card, filter, amount data and list are kept in the process-wide StateManager under
 * fixed keys, not in the Bundle, and setArguments must supply the card before onCreate starts a
 * load.
 */
package com.melrinia.rncbbeta.main.kindmode.history_tab.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.base.request.BaseSupportApiRequestDataController;
import com.melrinia.rncbbeta.dataclasses.extract.Extract;
import com.melrinia.rncbbeta.dataclasses.extract.ExtractAmountData;
import com.melrinia.rncbbeta.dataclasses.kind_mode.ChildStatementData;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.dataclasses.operation.OperationFilterData;
import com.melrinia.rncbbeta.main.kindmode.history_tab.IHistoryTabContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.rest.RequestParams;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

public class HistoryTabPresenter extends BaseEventBusPresenter<IHistoryTabContract.View>
        implements IHistoryTabContract.Presenter {

    /**
     * Fixed keys into StateManager. destroyObject removes only these two, so the amount and list
     * entries stay.
     */
    private static final String SAVE_CARD_DATA = "HistoryTabPresenter.SAVE_CARD_DATA";
    private static final String SAVE_OPERATION_FILTER_DATA = "HistoryTabPresenter.SAVE_OPERATION_FILTER_DATA";

    /**
     * The card whose statement is loaded. It is set by setArguments or by restored state, and
     * every load and the filter screen need it.
     */
    private Card currentCard;
    private ArrayList<ChildStatementData> operationList;

    /**
     * Holds the date range and filter kind, and is created with OperationFilterData(1) the first
     * time a load or the filter screen needs it.
     */
    private OperationFilterData operationFilterData;
    private ExtractAmountData extractAmountData;

    /**
     * Server time from the last time reply, or the device clock if that request failed.
     */
    private Date currentDate;

    /**
     * Both disposables start empty, so the first dispose call acts on nothing harmful.
     */
    private Disposable operDisposable = Disposables.empty();
    private Disposable timeDisposable = Disposables.empty();

    @Inject
    public HistoryTabPresenter() {
        //do nothing
    }

    private void getServerTime() {
        // The time request is tagged with this view's id so that onEvent accepts its reply, and
        // its disposable is also registered through addDisposable.
        timeDisposable = getDataManager().getRequestManager().getCurrentServerTime(
                new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(),
                        Action.GET_SERVER_TIME,
                        getMvpView().getClassUniqueDeviceId()));
        addDisposable(timeDisposable);

    }

    @Override
    public void destroyObject() {
        StateManager.getInstance().deleteState(SAVE_CARD_DATA);
        StateManager.getInstance().deleteState(SAVE_OPERATION_FILTER_DATA);
    }

    @Override
    public void detachView() {
        // Fields are cleared before the base detach runs. loadCardOperationHistory checks
        // operDisposable for null before disposing it, so the null left here is handled.
        operDisposable = null;
        timeDisposable = null;
        operationList = null;
        currentCard = null;
        operationFilterData = null;
        extractAmountData = null;
        currentDate = null;
        super.detachView();
    }

    @Override
    public void loadCardOperationHistory() {
        // Without an access token no request is sent and the view is logged out instead.
        if (getDataManager().getAppDataManager().getAccessToken() != null ) {
            // The stored amount data entry is dropped before each load.
            StateManager.getInstance().deleteState("extract_data");
            if (operationFilterData == null) {
                operationFilterData = new OperationFilterData(1);
            }

            // The view gets the filter's date text before the request starts, so it can show which
            // range is loading.
            getMvpView().startOperationLoading(DateTimeUtils.getFilterDate(operationFilterData));

            // Disposing the previous request stops an older range's load from running on.
            if (operDisposable != null) {
                operDisposable.dispose();
            }

            // Both dates go out in yyyy-MM-dd form, and the two "true" strings are passed as they
            // stand.
            operDisposable = getDataManager().getRequestManager().getKindCardStatement(
                            RequestParams.getKindCardStatementParams(currentCard.getNumber(),
                                    "true", "true",
                                    DateTimeUtils.formatWithPattern(
                                            operationFilterData.getStartDate(), "yyyy-MM-dd"),
                                    DateTimeUtils.formatWithPattern(
                                            operationFilterData.getEndDate(), "yyyy-MM-dd")),
                            new BaseSupportApiRequestDataController(getEventBusController(),
                                    Action.GET_CARD_OPERATION_ACTION, getMvpView().getClassUniqueDeviceId()));
            addDisposable(operDisposable);

        } else {
            getMvpView().logout();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }
        // Every creation, fresh or restored, starts a load, so the card must already come from
        // setArguments or from restored state.
        loadCardOperationHistory();
    }

    @Override
    public void onEvent(Event message) {
        // Events whose id differs from this view's are ignored, so replies meant for other screens
        // pass by.
        if (message.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (message.getEventType()) {
                case SUCCESS_REQUEST:
                    EventSuccessRequestData eventSuccess = (EventSuccessRequestData) message;
                    switch (message.getActionCode()) {
                        case Action.GET_CARD_OPERATION_ACTION:
                            undisposable(operDisposable);

                            ArrayList<ChildStatementData> extractList = null;

                            // A success without data gives a null list, which is still stored and
                            // passed to the view.
                            if (eventSuccess.getData() != null) {
                                extractList = (ArrayList<ChildStatementData>)
                                        eventSuccess.getData().getValue();
                            }
                            operationList = extractList;

                            // Loading is not finished yet; it ends when the server time reply
                            // arrives, whether that request succeeds or fails.
                            getServerTime();

                            getMvpView().setOperationData(extractList);

                            break;

                        case Action.GET_SERVER_TIME:
                            undisposable(timeDisposable);

                            // Server time arrives as epoch milliseconds and is turned into a Date
                            // through Calendar.
                            long time = (Long) eventSuccess.getData().getValue();

                            Calendar cal = Calendar.getInstance();
                            cal.setTimeInMillis(time);

                            currentDate = cal.getTime();

                            getMvpView().setCurrentTime(currentDate);
                            getMvpView().completeOperationLoading();

                            break;
                    }
                    break;

                case FAIL_REQUEST:
                    EventFailRequestData eventFail = (EventFailRequestData) message;
                    switch (message.getActionCode()) {
                        case Action.GET_CARD_OPERATION_ACTION:
                            undisposable(operDisposable);

                            // Only these four error kinds are handled, and any other kind leaves
                            // the view as it is.
                            switch (((EventFailRequestData) message).getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorOperationLoading(eventFail.getErrorData());
                                    break;

                                case REQUEST_ERROR:
                                    getMvpView().errorOperationLoading(eventFail.getThrowable());
                                    break;

                                // For session errors, loading is ended before the dialog or
                                // logout, so the view leaves its loading state first.
                                case SUPPORT_UNAUTHORIZED_ERROR:
                                    getMvpView().completeOperationLoading();
                                    getMvpView().showLogoutDialog();
                                    break;
                                case LOGOUT_ERROR:
                                    getMvpView().completeOperationLoading();
                                    getMvpView().logout();
                                    break;
                            }
                            break;
                        case Action.GET_SERVER_TIME:
                            undisposable(timeDisposable);

                            // If the server time cannot be fetched, the device clock is used so
                            // that loading still completes.
                            currentDate = new Date();

                            getMvpView().setCurrentTime(currentDate);
                            getMvpView().completeOperationLoading();

                            break;
                    }
                    break;
            }
        }
    }

    @Override
    public void openOperationFilterScreen() {
        // Uses the same default filter as a load, so the screen always has a range to show.
        if (operationFilterData == null) {
            operationFilterData = new OperationFilterData(1);
        }

        // The current range is passed as the first two dates, and the card's open date, formatted
        // by DateTimeUtils, as the third.
        getMvpView().showOperationFilterScreen(operationFilterData.getStartDate(),
                operationFilterData.getEndDate(), DateTimeUtils.formatDate(currentCard.getOpenDate()));
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        // State is read from StateManager, not from the Bundle, which only shows that a restore is
        // due.
        currentCard = StateManager.getInstance().getData(SAVE_CARD_DATA, Card.class);
        extractAmountData = StateManager.getInstance().getData("extract_data", ExtractAmountData.class);
        operationList = StateManager.getInstance().getDataList("product_extract_list",
                new TypeToken<ArrayList<Extract>>(){}.getType());
        operationFilterData = StateManager.getInstance().getData(
                SAVE_OPERATION_FILTER_DATA, OperationFilterData.class);
        // restoreDate is applied only when a saved filter exists; a null filter is created again
        // on the next load.
        if (operationFilterData != null) {
            operationFilterData.restoreDate();
        }
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        // Everything is written to StateManager under fixed keys, and outState itself is left
        // untouched.
        StateManager.getInstance().setData(SAVE_CARD_DATA, currentCard);
        StateManager.getInstance().setData("extract_data", extractAmountData);
        StateManager.getInstance().setDataList("product_extract_list", operationList);
        StateManager.getInstance().setData(SAVE_OPERATION_FILTER_DATA, operationFilterData);
    }

    @Override
    public void setArguments(Object... arguments) {
        // arguments[0] must be a Card, because any other type fails the cast.
        currentCard = (Card) arguments[0];
    }

    @Override
    public void setOperationFilterData(int typeFilter, Date startDate, Date endDate) {
        // Expects a filter already created by a load or by the filter screen, then reloads with
        // the new range.
        operationFilterData.setFilterKind(typeFilter);
        operationFilterData.setStartDate(startDate);
        operationFilterData.setEndDate(endDate);
        loadCardOperationHistory();
    }
}
