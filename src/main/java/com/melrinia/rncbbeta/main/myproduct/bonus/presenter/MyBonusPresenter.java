/*
 * Drives the bonus screen. It requests the bonus list, takes the first bonus as current, then
 * requests that bonus's operations for the filter's date range and filters them by the sign of the
 * amount. Each request carries a controller with an action code and the view's id. Its start,
 * success, failure and finish come back as events to onEvent, which routes them by action code.
 * The bonus list, current bonus, operation list and filter are shared by all methods and are kept
 * across recreation in the StateManager singleton; the page number is kept in the Bundle.
 */
package com.melrinia.rncbbeta.main.myproduct.bonus.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;
import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.dataclasses.extract.Extract;
import com.melrinia.rncbbeta.dataclasses.myproduct.bonus.Bonus;
import com.melrinia.rncbbeta.dataclasses.operation.OperationFilterData;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.myproduct.bonus.IMyBonusContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.rest.RequestParams;
import com.melrinia.rncbbeta.rest.response.ExtractResponse;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

@ConfigPersistent
public class MyBonusPresenter extends BaseEventBusPresenter<IMyBonusContract.View> implements IMyBonusContract.Presenter {

    /**
     * Keys for StateManager entries and for the Bundle page value. The class-name prefix keeps
     * them apart from other screens' keys.
     */
    private static final String SAVE_BONUS_LIST = "MyBonusPresenter.SAVE_BONUS_LIST";
    private static final String SAVE_BONUS = "MyBonusPresenter.SAVE_BONUS";
    private static final String SAVE_BONUS_OPERATION_LIST = "MyBonusPresenter.SAVE_BONUS_OPERATION_LIST";
    private static final String SAVE_OPERATION_FILTER_DATA = "MyBonusPresenter.SAVE_OPERATION_FILTER_DATA";
    private static final String SAVE_PAGE = "MyBonusPresenter.SAVE_PAGE";


    /**
     * Handle of the bonus-list request, released when its success or failure event arrives.
     */
    private Disposable mDisposable = Disposables.empty();
    /**
     * Handle of the operations request, replaced each time operations are requested.
     */
    private Disposable operDisposable = Disposables.empty();
    private ArrayList<Bonus> mBonusList;
    private int mPage;

    /**
     * Holds the filtered list once results arrive, so row positions from the view index into it.
     */
    private List<Extract> mBonusOperationList;
    /**
     * Default filter. It is recreated with the same argument when found null before the filter
     * screen opens or operations are requested.
     */
    private OperationFilterData mOperationFilterData = new OperationFilterData(1);


    /**
     * The bonus whose operations are requested: the first item of mBonusList, or null.
     */
    private Bonus mCurrentBonus;

    @Inject
    public MyBonusPresenter() {
    }

    /**
     * Keeps operations by the sign of the amount: with both types on, everything passes; with only
     * enrolment on, positive amounts pass; with only write-off on, negative amounts pass. For
     * example, with only enrolment on, amounts "150.00", "-20.5" and "0" leave just "150.00",
     * because zero is neither positive nor negative.
     */
    private List<Extract> filterOperations(List<Extract> bonusOperationList) {
        return Stream.of(bonusOperationList)
                .filter(operation -> {
                    if (mOperationFilterData.getTypeEnrolment() && mOperationFilterData.getTypeWriteOff()) {
                        return true;
                    }

                    if (mOperationFilterData.getTypeEnrolment()) {
                        if (Double.parseDouble(operation.getAmount()) > 0) {
                            return true;
                        }
                    }
                    if (mOperationFilterData.getTypeWriteOff()) {
                        if (Double.parseDouble(operation.getAmount()) < 0) {
                            return true;
                        }
                    }
                    // With neither type selected, every operation is kept
                    if (!mOperationFilterData.getTypeEnrolment() && !mOperationFilterData.getTypeWriteOff()) {
                        return true;
                    }
                    return false;
                })
                .toList();
    }

    /**
     * Returns the first bonus, or null when the list is missing or empty.
     */
    private Bonus getCurrentBonus() {
        return mBonusList == null || mBonusList.size() == 0 ? null : mBonusList.get(0);
    }

    @Override
    public void detachView() {
        // Drops the request handle and the cached screen data before the base class detaches the
        // view.
        mDisposable = null;

        mBonusList = null;
        mCurrentBonus = null;
        mBonusOperationList = null;
        mOperationFilterData = null;
        super.detachView();
    }

    @Override
    public void loadBonus(boolean refresh, boolean isSilent) {
        getMvpView().setFilterData(DateTimeUtils.getFilterDate(mOperationFilterData));
        if (!isSilent) getMvpView().startLoading();
        // The refresh flag goes to the data manager. The controller tags results with
        // GET_MY_BONUS_ACTION and this view's id, which onEvent uses to pick them out.
        mDisposable = getDataManager().getBonusList(refresh,
                new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(), Action.GET_MY_BONUS_ACTION, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // With saved state, cached data is restored and shown without a new request; only a first
        // start loads the bonus list, with the loader visible.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        } else {
            loadBonus(false, false);
        }
    }

    @Override
    public void onEvent(Event event) {
        // Events for other screens carry a different id and are ignored.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                // A bonus-list start already shows the operation loader, because operations are
                // fetched right after the list arrives. An operations start only disables
                // swipe-to-refresh until FINISH_REQUEST turns it back on.
                case START_REQUEST: {
                    if (event.getActionCode() == Action.GET_MY_BONUS_OPERATION_ACTION) {
                        getMvpView().enableSwipeToRefresh(false);
                    } else if (event.getActionCode() == Action.GET_MY_BONUS_ACTION) {
                        getMvpView().startOperationLoading();
                    }
                    break;
                }

                case SUCCESS_REQUEST: {
                    EventSuccessRequestData successfulRequestData = (EventSuccessRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.GET_MY_BONUS_ACTION: {
                            undisposable(mDisposable);
                            // Copies the returned list into an ArrayList owned by this presenter,
                            // then picks the first bonus as current.
                            mBonusList = new ArrayList<>((List<Bonus>) successfulRequestData.getData().getValue());
                            getMvpView().completeLoading();
                            mCurrentBonus = getCurrentBonus();
                            getMvpView().setBonusData(mCurrentBonus);
                            // Operations are fetched silently, because the operation loader has
                            // been running since START_REQUEST.
                            requestMyBonusOperation(true);
                            // With no bonus, requestMyBonusOperation sends nothing, so the
                            // operation loader started at START_REQUEST is stopped here instead.
                            if (mCurrentBonus == null) {
                                getMvpView().completeOperationLoading();
                            }
                            break;
                        }
                        case Action.GET_MY_BONUS_OPERATION_ACTION: {
                            undisposable(operDisposable);
                            ExtractResponse operationResponse = (ExtractResponse) successfulRequestData.getData().getValue();
                            // A null operations field becomes an empty list rather than being
                            // passed on.
                            if (operationResponse.getOperations() != null) {
                                mBonusOperationList = new ArrayList<>(operationResponse.getOperations());
                            } else {
                                mBonusOperationList = Arrays.asList();
                            }
                            getMvpView().completeOperationLoading();
                            // Filtering replaces the stored list with the visible one before the
                            // view receives it.
                            setFilterTypeOperation(mBonusOperationList);
                            break;
                        }
                    }
                    break;
                }
                case FAIL_REQUEST: {
                    EventFailRequestData failedRequestData = (EventFailRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.GET_MY_BONUS_ACTION: {
                            undisposable(mDisposable);
                            // Stops the operation loader started at START_REQUEST, because no
                            // operations request follows a failed bonus-list request.
                            getMvpView().completeOperationLoading();
                            // Server errors show their message and transport failures show the
                            // throwable. Session errors end the loader, then send the user to
                            // re-authorize or log out.
                            switch (failedRequestData.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorLoading(failedRequestData.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorLoading(failedRequestData.getThrowable());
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
                        }
                        case Action.GET_MY_BONUS_OPERATION_ACTION: {
                            undisposable(operDisposable);
                            // Same split as above, but errors go through the operation list's own
                            // error methods, and server errors pass the whole error data object
                            // instead of only its message.
                            switch (failedRequestData.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorOperationLoading(failedRequestData.getErrorData());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorOperationLoading(failedRequestData.getThrowable());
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
                        }
                    }
                    break;
                }
                case FINISH_REQUEST: {
                    // Turns swipe-to-refresh back on after START_REQUEST disabled it for an
                    // operations request; a finished bonus-list request changes nothing here.
                    if (event.getActionCode() == Action.GET_MY_BONUS_OPERATION_ACTION) {
                        getMvpView().enableSwipeToRefresh(true);
                    }
                    break;
                }
            }
        }
    }


    @Override
    public void openExtractDetailScreen(int position) {
        // position indexes the filtered list the view was given; a null entry at that position is
        // skipped.
        Extract currentOperation = mBonusOperationList.get(position);
        if (currentOperation != null) {
            getMvpView().showExtractDetailScreen(currentOperation);
        }
    }

    @Override
    public void openOperationFilterScreen() {
        // Recreates the default filter if detachView cleared it, so the filter screen has dates to
        // show.
        if (mOperationFilterData == null) {
            mOperationFilterData = new OperationFilterData(1);
        }
        getMvpView().showOperationFilterScreen(mOperationFilterData.getStartDate(), mOperationFilterData.getEndDate());
    }

    @Override
    public void requestMyBonusOperation(boolean isSilent) {
        undisposable(operDisposable);
        // Nothing is requested until a current bonus exists. The request sends the bonus's program
        // id as a string and its account number.
        if (mCurrentBonus != null) {
            if (mOperationFilterData == null) {
                mOperationFilterData = new OperationFilterData(1);
            }
            if (!isSilent) {
                getMvpView().startOperationLoading();
            }
            // Filter dates are sent as ddMMyyyy strings with no separators. Results return through
            // onEvent under GET_MY_BONUS_OPERATION_ACTION.
            operDisposable = getDataManager().getRequestManager().getBonusOperation(String.valueOf(mCurrentBonus.getBonusProgramId()), mCurrentBonus.getAccountNumber(),
                    RequestParams.getOperationParams(DateTimeUtils.formatWithPattern(mOperationFilterData.getStartDate(), "ddMMyyyy"), DateTimeUtils.formatWithPattern(mOperationFilterData.getEndDate(), "ddMMyyyy"), "desc"),
                    new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(), Action.GET_MY_BONUS_OPERATION_ACTION, getMvpView().getClassUniqueDeviceId()));
            addDisposable(operDisposable);
        }
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        // Reads lists and objects back from the StateManager singleton under the keys written by
        // saveInstanceState; only mPage comes from the Bundle.
        mBonusList = StateManager.getInstance().getDataList(SAVE_BONUS_LIST, new TypeToken<ArrayList<Bonus>>() {
        }.getType());
        mCurrentBonus = StateManager.getInstance().getData(SAVE_BONUS, Bonus.class);
        mBonusOperationList = StateManager.getInstance().getDataList(SAVE_BONUS_OPERATION_LIST, new TypeToken<ArrayList<Extract>>() {
        }.getType());
        mOperationFilterData = StateManager.getInstance().getData(SAVE_OPERATION_FILTER_DATA, OperationFilterData.class);
        mPage = savedInstanceState.getInt(SAVE_PAGE);

        if (mOperationFilterData != null) {
            // The restored filter gets restoreDate before its dates are used for the label below.
            mOperationFilterData.restoreDate();
        }

        // Pushes the restored bonus, operations and filter label to the view without sending any
        // request.
        getMvpView().setBonusData(mCurrentBonus);
        getMvpView().setOperationData(mBonusOperationList);
        getMvpView().setFilterData(DateTimeUtils.getFilterDate(mOperationFilterData));
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        // Writes the same keys that restoreInstanceState reads, so the two methods must stay in
        // step.
        StateManager.getInstance().setDataList(SAVE_BONUS_LIST, mBonusList);
        StateManager.getInstance().setData(SAVE_BONUS, mCurrentBonus);
        StateManager.getInstance().setDataList(SAVE_BONUS_OPERATION_LIST, mBonusOperationList);
        StateManager.getInstance().setData(SAVE_OPERATION_FILTER_DATA, mOperationFilterData);
        outState.putInt(SAVE_PAGE, mPage);
    }

    @Override
    public void setOperationFilterData(int filterType, Date startDate, Date endDate) {
        // Changes the filter kind and date range, refreshes the label and the view's filter, then
        // re-requests operations with the loader visible.
        mOperationFilterData.setFilterKind(filterType);
        mOperationFilterData.setStartDate(startDate);
        mOperationFilterData.setEndDate(endDate);
        getMvpView().setFilterData(DateTimeUtils.getFilterDate(mOperationFilterData));
        getMvpView().setOperationFilterData(mOperationFilterData);
        requestMyBonusOperation(false);
    }

    @Override
    public void setOperationsFilterKind(int filterType, boolean enabled) {
        // Only flips a type flag and updates the view. The flag takes effect when the next
        // operations response passes through setFilterTypeOperation.
        mOperationFilterData.setFilterType(filterType, enabled);
        getMvpView().setOperationFilterData(mOperationFilterData);
    }

    private void setFilterTypeOperation(List<Extract> bonusOperationList) {
        // Null or empty input becomes an empty fixed-size list; anything else goes through
        // filterOperations.
        mBonusOperationList = bonusOperationList == null || bonusOperationList.isEmpty() ? Arrays.asList() : filterOperations(bonusOperationList);

        getMvpView().setOperationData(mBonusOperationList);
    }
}
