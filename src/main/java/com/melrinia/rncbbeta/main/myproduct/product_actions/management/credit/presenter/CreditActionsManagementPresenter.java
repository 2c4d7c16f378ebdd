/*
 * Runs the credit actions screen around the Credit given to setArguments. checkPaymentDate asks
 * the server for its current time and records the requested repayment type. The answer arrives
 * later in onEvent, which ignores events made for other views. It then shows an info dialog when
 * the server's day equals the credit's payment day, and otherwise opens the early repayment
 * screen. The credit survives recreation through StateManager under SAVE_CREDIT, while repayType
 * travels in the Bundle. setArguments or a restore must come before any repayment call, since
 * every path reads mCredit.
 */
package com.melrinia.rncbbeta.main.myproduct.product_actions.management.credit.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.Credit;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.myproduct.product_actions.management.credit.ICreditActionsManagementContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.utils.AnalyticEvents;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.utils.FieldConverter;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

@ConfigPersistent
public class CreditActionsManagementPresenter extends BaseEventBusPresenter<ICreditActionsManagementContract.View> implements ICreditActionsManagementContract.Presenter {
    private static final String SAVE_CREDIT = "CreditActionsManagementPresenter.SAVE_CREDIT";
    private static final String SAVE_REPAY_TYPE = "CreditActionsManagementPresenter.SAVE_REPAY_TYPE";

    private Credit mCredit;
    /**
     * Kept between the server time request and its event, so the response opens the screen for the
     * type that was asked for.
     */
    private int repayType;

    /**
     * Starts as an empty disposable so the field is never null before the first request.
     */
    private Disposable mDisposable = Disposables.empty();

    @Inject
    public CreditActionsManagementPresenter() {
    }

    @Override
    public void checkPaymentDate(int repayType) {
        // 2 logs a full repayment click and 1 a partial one; any other value logs nothing but
        // still goes on to the date check.
        if (repayType == 2) {
            AnalyticEvents.getInstance().sendCreditFullRepaymentButtonClickEvent();
        } else {
            if (repayType == 1) {
                AnalyticEvents.getInstance().sendCreditPartialRepaymentButtonClickEvent();
            }
        }
        this.repayType = repayType;
        // The progress dialog is closed in onEvent on both the success and the failure path.
        getMvpView().startProgressDialog();
        mDisposable = getDataManager().getRequestManager().getCurrentServerTime(
                new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                getEventBusController(),
                Action.GET_SERVER_TIME,
                getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    @Override
    public void destroyObject() {
        // Removes the credit kept in StateManager, which otherwise stays there after
        // saveInstanceState.
        StateManager.getInstance().deleteState(SAVE_CREDIT);
    }

    @Override
    public void detachView() {
        // The credit is dropped with the view; it comes back through setArguments or
        // restoreInstanceState.
        mCredit = null;
        super.detachView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onEvent(Event e) {
        // Each request is tagged with the view's unique id, so results meant for other screens
        // sharing the event bus are skipped.
        if (e.getClassUniqueId() != getMvpView().getClassUniqueDeviceId()) {
            return;
        }

        switch (e.getEventType()) {
            case SUCCESS_REQUEST: {
                EventSuccessRequestData eventSuccessRequestData = (EventSuccessRequestData) e;
                if (e.getActionCode() == Action.GET_SERVER_TIME) {
                    undisposable(mDisposable);

                    // A null server time is treated like a missing payment date: the check is
                    // skipped and repayment proceeds.
                    Long serverTime = (Long) eventSuccessRequestData.getData().getValue();

                    if (serverTime != null && mCredit.getPaymentDate() != null) {
                        // Both instants are reduced to a day string, so the comparison is by
                        // calendar day; two times hours apart on the same day give equal strings
                        // and block repayment.
                        String stringServerTime = DateTimeUtils
                                .formatWithPattern(serverTime.longValue(), "yyyy-MM-dd");
                        String stringPaymentDate = DateTimeUtils
                                .formatWithPattern(mCredit.getPaymentDate().longValue(), "yyyy-MM-dd");

                        if (stringServerTime.equals(stringPaymentDate)) {
                            AnalyticEvents.getInstance().sendCreditRepaymentDateErrorEvent();
                            getMvpView().showInfoDialog(FieldConverter.getString(R.string.credit_repayment_not_repayment_in_this_date));
                        } else {
                            getMvpView().showRepayEarlyScreen(mCredit.getId(), repayType);
                        }
                    } else {
                        // Without a server time or a payment date there is nothing to compare, so
                        // the repayment screen opens without the check.
                        getMvpView().showRepayEarlyScreen(mCredit.getId(), repayType);
                    }

                    getMvpView().completeProgressDialog();
                }
                break;
            }
            case FAIL_REQUEST: {
                EventFailRequestData eventFailRequestData = (EventFailRequestData) e;
                if (e.getActionCode() == Action.GET_SERVER_TIME) {
                    undisposable(mDisposable);

                    getMvpView().completeProgressDialog();
                    // A failed time request does not block the user; repayment opens as if the
                    // check had passed.
                    getMvpView().showRepayEarlyScreen(mCredit.getId(), repayType);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void openEarlyRepayScreen(int repayType) {
        // Skips both the analytics event and the server date check and goes straight to the
        // repayment screen.
        getMvpView().showRepayEarlyScreen(mCredit.getId(), repayType);
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        // The credit comes from StateManager and not from the Bundle; a missing SAVE_REPAY_TYPE
        // makes getInt return 0.
        mCredit = StateManager.getInstance().getData(SAVE_CREDIT, Credit.class);
        repayType = savedInstanceState.getInt(SAVE_REPAY_TYPE);
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        StateManager.getInstance().setData(SAVE_CREDIT, mCredit);
        outState.putInt(SAVE_REPAY_TYPE, repayType);
    }

    @Override
    public void setArguments(Object... arguments) {
        super.setArguments(arguments);
        // The first argument must be a Credit; an empty array or another type throws here.
        mCredit = (Credit) arguments[0];
    }
}
