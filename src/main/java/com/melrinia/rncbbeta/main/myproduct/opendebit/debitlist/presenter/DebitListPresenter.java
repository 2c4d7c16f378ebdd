/*
 * Presenter for the debit list. It requests the proposals data, keeps the returned OpenDebit and
 * shows one of its two deposit name lists. The isOpenDebit flag selects which list is shown and
 * which list a click indexes into. Results arrive as bus events filtered by the view's unique id.
 * On recreation the flag comes back from the Bundle and the data object from the StateManager
 * singleton.
 */
package com.melrinia.rncbbeta.main.myproduct.opendebit.debitlist.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.dataclasses.myproduct.opendebit.DepositsName;
import com.melrinia.rncbbeta.dataclasses.myproduct.opendebit.OpenDebit;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.myproduct.opendebit.debitlist.IDebitListContract;
import com.melrinia.rncbbeta.managers.StateManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

@ConfigPersistent
public class DebitListPresenter extends BaseEventBusPresenter<IDebitListContract.View> implements IDebitListContract.Presenter{

    /**
     * Bundle key for the flag. The key below is used with StateManager, because the OpenDebit
     * object is kept there rather than in the Bundle.
     */
    private static final String SAVE_IS_OPEN_DEBIT = "DebitListPresenter.SAVE_IS_OPEN_DEBIT";
    private static final String SAVE_OPEN_DEBIT_DATA = "DebitListPresenter.SAVE_OPEN_DEBIT_DATA";

    private OpenDebit mOpenDebit;
    private boolean isOpenDebit;
    private Disposable mDisposable = Disposables.empty();

    @Inject
    public DebitListPresenter() {
    }

    private void initDebit () {
        // Requires mOpenDebit to be non-null. A true flag shows the deposits list and a false flag
        // shows the demand deposits list.
        getMvpView().setDebitList((isOpenDebit ? mOpenDebit.getDepositsName() : mOpenDebit.getDemandDepositsName()));
    }

    @Override
    public void destroyObject () {
        // Removes the saved OpenDebit from the singleton so it does not outlive this presenter.
        StateManager.getInstance().deleteState(SAVE_OPEN_DEBIT_DATA);
    }

    @Override
    public void detachView() {
        mDisposable = null;
        mOpenDebit = null;
        super.detachView();
    }

    @Override
    public void loadDebitList() {
        // The loading state opened here is closed by completeLoading or errorLoading in onEvent.
        getMvpView().startLoading();
        mDisposable = getDataManager().getRequestManager().getProposalsInfoList(
                new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                        getEventBusController(),
                        Action.GET_PROPOSALS_LIST_ACTION,
                        getMvpView().getClassUniqueDeviceId())
        );
        // The request subscription is kept both in mDisposable, so onEvent can dispose it, and in
        // the base tracking.
        addDisposable(mDisposable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // On recreation the data comes back from StateManager; a request is sent only if none was saved.
        if (savedInstanceState != null) {
            // Overwrites the flag with the saved value and takes mOpenDebit from StateManager; it
            // stays null if nothing was stored under the key.
            restoreInstanceState(savedInstanceState);
            if (mOpenDebit != null) {
                initDebit();
            } else {
                loadDebitList();
            }
        } else {
            loadDebitList();
        }
    }

    @Override
    public void onEvent(Event event) {
        // Events from requests made by other screens carry another id and are ignored.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case FAIL_REQUEST:
                    EventFailRequestData eventFailRequestData = (EventFailRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.GET_PROPOSALS_LIST_ACTION:
                            // Once a result or failure arrives the request is finished, so its
                            // subscription is released before the view is updated.
                            undisposable(mDisposable);
                            switch (eventFailRequestData.getErrorKind()) {
                                // Logout and unauthorized failures close the loading state and
                                // hand control to the view. Request and default errors go to
                                // errorLoading instead: the first with the throwable, the second
                                // with the server's message.
                                case LOGOUT_ERROR:
                                    getMvpView().completeLoading();
                                    getMvpView().logout();
                                    break;
                                case UNAUTHORIZED_ERROR:
                                    getMvpView().completeLoading();
                                    getMvpView().unAuthorized();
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
                case SUCCESS_REQUEST:
                    EventSuccessRequestData eventSuccessRequestData = (EventSuccessRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.GET_PROPOSALS_LIST_ACTION:
                            undisposable(mDisposable);
                            // The payload is cast without a check, so this action's response must
                            // carry an OpenDebit. It replaces any data held before.
                            mOpenDebit = (OpenDebit) eventSuccessRequestData.getData().getValue();
                            initDebit();
                            getMvpView().completeLoading();
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    public void openDebitRateListScreen(int selectPosition) {
        // The branch mirrors initDebit, so the position refers to the same list that is on screen.
        // The position is used as an index without a bounds check.
        if (isOpenDebit) {
            if (mOpenDebit != null && mOpenDebit.getDepositsName() != null && mOpenDebit.getDepositsName().size() != 0) {
                // For example, with the flag true and selectPosition 2, the third deposit name is
                // sent, together with the whole OpenDebit, to the rate list screen.
                DepositsName depositsName = mOpenDebit.getDepositsName().get(selectPosition);
                if (depositsName != null) {
                    getMvpView().showDebitRateListScreen(isOpenDebit, depositsName, mOpenDebit);
                }
            }
        } else {
            if (mOpenDebit != null && mOpenDebit.getDemandDepositsName() != null && mOpenDebit.getDemandDepositsName().size() != 0) {
                DepositsName depositsName = mOpenDebit.getDemandDepositsName().get(selectPosition);
                if (depositsName != null) {
                    getMvpView().showDebitRateListScreen(isOpenDebit, depositsName, mOpenDebit);
                }
            }
        }
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedState) {
        isOpenDebit = savedState.getBoolean(SAVE_IS_OPEN_DEBIT);
        mOpenDebit = StateManager.getInstance().getData(SAVE_OPEN_DEBIT_DATA, OpenDebit.class);
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        outState.putBoolean(SAVE_IS_OPEN_DEBIT, isOpenDebit);
        // Saves the current object, even if it is null; restoring then finds nothing and onCreate
        // sends a new request.
        StateManager.getInstance().setData(SAVE_OPEN_DEBIT_DATA, mOpenDebit);
    }

    @Override
    public void setArguments(Object... args) {
        if (args != null) {
            // The first argument must be a Boolean; it becomes the flag that chooses between the
            // two lists.
            this.isOpenDebit = (boolean) args[0];
        }
    }
}
