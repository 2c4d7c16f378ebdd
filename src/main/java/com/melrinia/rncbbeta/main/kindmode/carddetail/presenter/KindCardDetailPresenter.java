/*
 * Drives the child card detail screen. It holds the card and limits passed in through
 * setArguments, requests the card's statement for the current date filter, and pushes the results
 * to the view. Requests go through the request manager with a controller that carries an action
 * code and the view's unique id. Replies come back as event-bus events in onEvent, which handles
 * only events carrying that id. A successful statement reply triggers a server time request, and
 * loading is reported complete only when that time request succeeds or fails. The card, filter and
 * list survive recreation through the StateManager singleton, not through the Bundle.
 */
package com.melrinia.rncbbeta.main.kindmode.carddetail.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.base.request.BaseSupportApiRequestDataController;
import com.melrinia.rncbbeta.dataclasses.extract.ExtractAmountData;
import com.melrinia.rncbbeta.dataclasses.kind_mode.ChildStatementData;
import com.melrinia.rncbbeta.dataclasses.kind_mode.KindCardLimits;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.dataclasses.operation.OperationFilterData;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.kindmode.carddetail.IKindCardDetailContract;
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

@ConfigPersistent
public class KindCardDetailPresenter
        extends BaseEventBusPresenter<IKindCardDetailContract.View>
        implements IKindCardDetailContract.Presenter {

    private static final String SAVE_OPERATION_FILTER_DATA = "KindCardDetailPresenter.SAVE_OPERATION_FILTER_DATA";
    private static final String SAVE_CARD_DATA = "KindCardDetailPresenter.SAVE_CARD_DATA";

    /**
     * Set by setArguments or restored from StateManager. loadCardOperationHistory and
     * openOperationFilterScreen dereference it, so it must be set before onCreate runs.
     */
    private Card currentCard;
    private ExtractAmountData extractAmountData;
    private ArrayList<ChildStatementData> operationList;
    /**
     * Created with kind 1 on first need by loadCardOperationHistory or openOperationFilterScreen.
     * setOperationFilterData assumes one of them has already run.
     */
    private OperationFilterData operationFilterData;
    /**
     * Holds the server time from the last successful time reply, or the device clock if that
     * request failed.
     */
    private Date currentDate;
    private KindCardLimits mKindCardLimits;
    /**
     * Both disposables start as Disposables.empty() rather than null, so the first dispose in
     * loadCardOperationHistory has an object to act on.
     */
    private Disposable mDisposable = Disposables.empty();
    private Disposable timeDisposable = Disposables.empty();

    @Inject
    public KindCardDetailPresenter() {
    }

    /**
     * The reply arrives in onEvent under GET_SERVER_TIME. The disposable is kept in timeDisposable
     * and also registered through addDisposable.
     */
    private void getServerTime() {
        timeDisposable = getDataManager().getRequestManager().getCurrentServerTime(
                new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                        this.getEventBusController(),
                        Action.GET_SERVER_TIME,
                        this.getMvpView().getClassUniqueDeviceId())
        );
        this.addDisposable(timeDisposable);
    }

    /**
     * Gives the view the limits and the card, then starts the first statement load.
     */
    private void initView() {
        getMvpView().initView(mKindCardLimits, currentCard);
        loadCardOperationHistory();
    }

    /**
     * Removes only the card and filter entries; the extract_data and product_extract_list entries
     * written by saveInstanceState remain in StateManager.
     */
    @Override
    public void destroyObject() {
        StateManager.getInstance().deleteState(SAVE_CARD_DATA);
        StateManager.getInstance().deleteState(SAVE_OPERATION_FILTER_DATA);
    }

    @Override
    public void detachView() {
        // Both disposables are set to null here without dispose being called on them.
        mDisposable = null;
        timeDisposable = null;
        operationList = null;
        currentCard = null;
        operationFilterData = null;
        extractAmountData = null;
        currentDate = null;
        mKindCardLimits = null;
        super.detachView();
    }

    @Override
    public void initPaymentScreen() {
        getMvpView().showPaymentScreen(currentCard, mKindCardLimits);
    }

    /**
     * Without an access token, the view is told to log out and nothing is requested. Otherwise the
     * saved extract_data entry is removed and the filter defaults to kind 1. The view then enters
     * its loading state, labelled with the filter period. Any statement request still held in
     * mDisposable is disposed, so only the newest request stays active.
     */
    @Override
    public void loadCardOperationHistory() {
        if (getDataManager().getAppDataManager().getAccessToken() != null) {
            StateManager.getInstance().deleteState("extract_data");
            if (operationFilterData == null) {
                operationFilterData = new OperationFilterData(1);
            }
            getMvpView().startOperationLoading(DateTimeUtils.getFilterDate(operationFilterData));
            if (mDisposable != null) {
                mDisposable.dispose();
            }
            // The filter's start and end dates are sent as yyyy-MM-dd text; the two flag arguments
            // are passed as the text "true".
            mDisposable = getDataManager().getRequestManager().getKindCardStatement(RequestParams
                    .getKindCardStatementParams(
                            currentCard.getNumber(),
                            "true",
                            "true",
                            DateTimeUtils.formatWithPattern(operationFilterData.getStartDate(), "yyyy-MM-dd"),
                            DateTimeUtils.formatWithPattern(operationFilterData.getEndDate(), "yyyy-MM-dd")),
                    new BaseSupportApiRequestDataController(this.getEventBusController(),
                            Action.GET_CARD_OPERATION_ACTION,
                            this.getMvpView().getClassUniqueDeviceId())
            );
            this.addDisposable(mDisposable);
        } else {
            getMvpView().logout();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // On a fresh start, setArguments must already have run, because initView reads the card
        // and limits.
        super.onCreate(savedInstanceState);
        // When restoring, the card and filter come from StateManager, and the new view is set up
        // and the statement loaded again for that filter.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
            initView();
        } else {
            initView();
        }
    }

    @Override
    public void onEvent(Event event) {
        // Events addressed to other screens carry a different unique id and are ignored. Action
        // codes and error kinds with no case here are ignored as well.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST: {
                    EventSuccessRequestData eventSuccessRequestData = (EventSuccessRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.GET_CARD_OPERATION_ACTION: {
                            undisposable(mDisposable);
                            if (eventSuccessRequestData.getData() != null) {
                                // Unchecked cast of the reply value to a list of
                                // ChildStatementData. A reply without data leaves operationList
                                // null.
                                operationList = (ArrayList<ChildStatementData>) eventSuccessRequestData.getData().getValue();
                            } else {
                                operationList = null;
                            }
                            // The list goes to the view at once, but completeOperationLoading
                            // waits for the time reply, so the view stays in its loading state
                            // until then.
                            getServerTime();
                            getMvpView().setOperationData(operationList);
                        }
                        break;
                        case Action.GET_SERVER_TIME: {
                            undisposable(timeDisposable);
                            // The value is read as a millisecond timestamp and turned into a Date
                            // through Calendar.
                            long time = (long) eventSuccessRequestData.getData().getValue();
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTimeInMillis(time);
                            currentDate = calendar.getTime();
                            getMvpView().setCurrentTime(currentDate);
                            getMvpView().completeOperationLoading();
                        }
                        break;
                    }
                }
                break;
                case FAIL_REQUEST: {
                    EventFailRequestData eventFailRequestData = (EventFailRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.GET_CARD_OPERATION_ACTION: {
                            undisposable(mDisposable);
                            // DEFAULT_ERROR passes the server's error data and REQUEST_ERROR
                            // passes the exception. The two authorization kinds end loading first,
                            // then either show a logout dialog or log out directly. Any other kind
                            // leaves the view in its loading state.
                            switch (eventFailRequestData.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorOperationLoading(eventFailRequestData.getErrorData());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorOperationLoading(eventFailRequestData.getThrowable());
                                    break;
                                case SUPPORT_UNAUTHORIZED_ERROR: {
                                    getMvpView().completeOperationLoading();
                                    getMvpView().showLogoutDialog();
                                }
                                break;
                                case LOGOUT_ERROR: {
                                    getMvpView().completeOperationLoading();
                                    getMvpView().logout();
                                }
                                break;
                            }
                        }
                        break;
                        case Action.GET_SERVER_TIME: {
                            undisposable(timeDisposable);
                            // When the time request fails, the device clock is used instead, so
                            // loading still completes.
                            currentDate = new Date();
                            getMvpView().setCurrentTime(currentDate);
                            getMvpView().completeOperationLoading();
                        }
                        break;
                    }
                }
                break;
            }
        }
    }

    @Override
    public void openOperationFilterScreen() {
        // Uses the same kind-1 default as loadCardOperationHistory, so the filter screen opens on
        // the default period when no filter exists yet.
        if (operationFilterData == null) {
            operationFilterData = new OperationFilterData(1);
        }
        // The card's open date is parsed from its text form with DateTimeUtils.formatDate and
        // passed as the third argument.
        getMvpView().showOperationFilterScreen(operationFilterData.getStartDate(),
                operationFilterData.getEndDate(),
                DateTimeUtils.formatDate(currentCard.getOpenDate()));
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        this.currentCard = StateManager.getInstance().getData(SAVE_CARD_DATA, Card.class);
        this.extractAmountData = StateManager.getInstance().getData("extract_data", ExtractAmountData.class);
        this.operationList = StateManager.getInstance().getDataList("product_extract_list", new TypeToken<ArrayList<ChildStatementData>>() {
        }.getType());
        this.operationFilterData = StateManager.getInstance().getData(SAVE_OPERATION_FILTER_DATA, OperationFilterData.class);
        if (operationFilterData != null)
            operationFilterData.restoreDate();
    }

    @Override
    public void saveInstanceState(Bundle savedInstanceState) {
        StateManager.getInstance().setData(SAVE_CARD_DATA, currentCard);
        StateManager.getInstance().setData("extract_data", extractAmountData);
        StateManager.getInstance().setDataList("product_extract_list", operationList);
        StateManager.getInstance().setData(SAVE_OPERATION_FILTER_DATA, operationFilterData);
    }

    @Override
    public void setArguments(Object... args) {
        // Argument order matters: args[0] must be the KindCardLimits and args[1] the Card, or the
        // casts throw ClassCastException.
        this.mKindCardLimits = (KindCardLimits) args[0];
        this.currentCard = (Card) args[1];
    }

    @Override
    public void setOperationFilterData(int filterKind, Date startFilter, Date endFilter) {
        operationFilterData.setFilterKind(filterKind);
        operationFilterData.setStartDate(startFilter);
        operationFilterData.setEndDate(endFilter);
        loadCardOperationHistory();
    }
}
