/*
 * Presents the merged list of debit and account products for the fragment. A load asks the data
 * manager for the list and does not return the result: success or failure comes back later through
 * onEvent, matched by action code and the view's class unique id. The list it keeps is the one
 * handed to the view, so the positions of clicked items index into it. When the screen is
 * recreated, the list is rebuilt from the data source caches instead of reloading. Opening details
 * runs an id lookup against the data source's combined list before calling the view.
 */
package com.melrinia.rncbbeta.main.myproduct.debit_with_account.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.myproduct.debit_with_account.IDebitWithAccountContract;
import com.melrinia.rncbbeta.main.myproduct.debit_with_account.event.UpdateDebitWithAccountListEvent;
import com.melrinia.rncbbeta.main.myproduct.event.UpdateProductEvent;
import com.melrinia.rncbbeta.utils.Utils;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ConfigPersistent
public class DebitWithAccountPresenter
        extends BaseEventBusPresenter<IDebitWithAccountContract.View>
        implements IDebitWithAccountContract.Presenter {
    /**
     * Holds the list shown by the adapter. It is null before the first load and after detach, and
     * it is replaced by a fresh copy on each success or restore.
     */
    private ArrayList<Account> mDebitAndAccountList;
    private Disposable findAccountPositionDisposable = Disposables.empty();
    /**
     * Holds the in-flight list request, so the success and fail branches can release it once a
     * result arrives.
     */
    private Disposable mDisposable = Disposables.empty();

    @Inject
    public DebitWithAccountPresenter() {
    }

    // Returns the index of the first entry with the same id, or 0 if none matches
    private int findAccountPosition(ArrayList<Account> result, Account account) {
        for (int i = 0; i < result.size(); i++) {
            if (account.getId() == result.get(i).getId()) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public void detachView() {
        mDisposable = null;
        mDebitAndAccountList = null;
        super.detachView();
    }

    @Override
    public void loadDebitAndAccounts(boolean isForceUpdate, boolean isOnPull) {
        // Pull-to-refresh shows its own spinner, so the full-screen loading state starts only for
        // loads that are not pulls.
        if (!isOnPull) getMvpView().startLoading();
        // The controller posts the result to the event bus, tagged with
        // GET_DEBIT_AND_ACCOUNT_LIST_EVENT and this view's class unique id, which are the two
        // values that onEvent checks.
        mDisposable = getDataManager().getDebitAndAccountList(isForceUpdate,
                new BaseMelriniaRequestDataController(
                        getDataManager().getAppDataManager(),
                        getEventBusController(),
                        Action.GET_DEBIT_AND_ACCOUNT_LIST_EVENT,
                        getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    @Override
    public void onCreate(Bundle savedBundleInstance) {
        // Any non-null bundle takes the restore path, which reads the cached lists rather than the
        // bundle itself.
        if (savedBundleInstance != null) {
            restoreInstanceState(savedBundleInstance);
        } else {
            loadDebitAndAccounts(false, false);
        }
    }

    @Override
    public void onEvent(Event event) {
        // Events with a different class id are handled only as custom update triggers. Events with
        // this view's id are the results of its own requests.
        if (event.getClassUniqueId() != getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case CUSTOM_EVENT:
                    if (event instanceof UpdateDebitWithAccountListEvent) {
                        loadDebitAndAccounts(false, false);
                    } else if (event instanceof UpdateProductEvent) {
                        // A product update forces a refresh (true), while a list update event
                        // allows cached data (false).
                        loadDebitAndAccounts(true, false);
                    }
                    break;
            }
        } else {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST:
                    // Results for other actions from the same view are ignored and leave the
                    // loading state untouched.
                    if (event.getActionCode() != Action.GET_DEBIT_AND_ACCOUNT_LIST_EVENT) {
                        return;
                    }
                    undisposable(mDisposable);
                    EventSuccessRequestData successEvent = (EventSuccessRequestData) event;
                    // The value is cast to a list of Account without a check and copied, so later
                    // changes by the view do not touch the source.
                    mDebitAndAccountList = new ArrayList<>((List<Account>) successEvent.getData().getValue());
                    getMvpView().completeLoading();
                    getMvpView().setAccountData(mDebitAndAccountList);
                    break;
                case FAIL_REQUEST:
                    if (event.getActionCode() != Action.GET_DEBIT_AND_ACCOUNT_LIST_EVENT) {
                        return;
                    }
                    undisposable(mDisposable);
                    EventFailRequestData errorEvent = (EventFailRequestData) event;
                    // Request and default errors show the error state. Unauthorized and logout
                    // first end loading, then route the user. Any other kind leaves the view as it
                    // is.
                    switch (errorEvent.getErrorKind()) {
                        case REQUEST_ERROR:
                            getMvpView().errorLoading(errorEvent.getThrowable());
                            break;
                        case DEFAULT_ERROR:
                            getMvpView().errorLoading(errorEvent.getErrorData().getErrorMessage());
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
        }
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        // Merges the cached debit and account lists into the same shape a network load delivers.
        mDebitAndAccountList = getDataManager().getDataSourceManager().mergeAccountList(
                getDataManager().getDataSourceManager().getDebitList(),
                getDataManager().getDataSourceManager().getAccountList()
        );
        getMvpView().setAccountData(mDebitAndAccountList);
    }

    @Override
    public void showAccountDetailScreen(int position) {
        // With no list to index into, a forced reload happens instead of opening details.
        if (mDebitAndAccountList == null || mDebitAndAccountList.size() == 0) {
            loadDebitAndAccounts(true, false);
            return;
        }
        Account account = mDebitAndAccountList.get(position);
        if (account != null) {
            getMvpView().startProgressDialog();
            // The index sent to the detail screen comes from the data source's combined list,
            // matched by id, not from the adapter position. For example, a click at position 2 on
            // the account with id 7, stored at index 5 there, opens details with 5.
            findAccountPositionDisposable = Utils.makeObservable(() -> {
                ArrayList<Account> result = getDataManager().getDataSourceManager().getDebitAndAccountList();
                return findAccountPosition(result, account);
            }).subscribe(positionResult -> {
                getMvpView().completeProgressDialog();
                getMvpView().openAccountDetailScreen(positionResult, account);
            });
            // Registered so that it is cleared together with the presenter's other subscriptions.
            addDisposable(findAccountPositionDisposable);
        }
    }

}
