/*
 * Drives the child money box list screen: it takes the initial boxes and card from arguments,
 * reloads accounts and then boxes through request controllers whose results come back as events,
 * and filters both lists through Utils.makeObservable before handing them to the view. A refresh
 * runs as loadAccountList, then on its success event loadMoneyBoxList, then on that success
 * filterMoneyBoxList and filterMoneyBoxListSuccess, which stores the boxes and filters accounts
 * before showing the list. The shared moneyBoxes field feeds the view, the detail click, the
 * create click's account filter and saved state, and the single disposable field holds whichever
 * async step ran last.
 */
package com.melrinia.rncbbeta.main.kindmode.childdebit.main.presenter;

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
import com.melrinia.rncbbeta.dataclasses.childdebit.ChildMoneyBox;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.kindmode.childdebit.create.event.UpdateChildMoneyBoxListEvent;
import com.melrinia.rncbbeta.main.kindmode.childdebit.main.IChildDebitsContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.permissions.utils.ObjectUtils;
import com.melrinia.rncbbeta.utils.AnalyticEvents;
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
 * Request results are handled only when the event carries this view's id; events with any other id
 * are checked for the list refresh event instead.
 */
@ConfigPersistent
public class ChildDebitsPresenter extends BaseEventBusPresenter<IChildDebitsContract.View> implements IChildDebitsContract.Presenter {

    /**
     * Key under which the box list is kept in StateManager between saveInstanceState and
     * restoreInstanceState; destroyObject deletes it.
     */
    public static final String SAVE_MONEY_BOX_LIST =  "ChildDebitsPresenter.SAVE_PURPOSE_LIST";

    /**
     * Starts as an empty disposable so the first undisposable call never gets null; each async
     * step overwrites it, so it refers only to the latest step while earlier ones were already
     * passed to addDisposable.
     */
    private Disposable disposable = Disposables.empty();

    /**
     * Its child eid decides which accounts belong to the child; it is set only by setArguments.
     */
    private Card card;
    /**
     * Boxes shown by the view; replaced by setArguments, restoreInstanceState and
     * filterMoneyBoxListSuccess, and indexed by list position in openMoneyBoxDetail.
     */
    private ArrayList<ChildMoneyBox> moneyBoxes;

    @Inject
    public ChildDebitsPresenter() {}

    // Keeps the child's deposit accounts that are not yet bound to a money box
    private ArrayList<Account> filterAccountList(ArrayList<Account> accountList) {
        ArrayList<Account> filteredAccountList = new ArrayList<>();
        if (!ObjectUtils.isEmpty(accountList)) {
            for (Account account : accountList) {
                // An account passes only when its deposit name contains both the literal EID_CHILD
                // and the card's child eid, and no box has the account's id as its deposit id; a
                // card with an empty child eid yields an empty list.
                if (account.getDepositName() != null && account.getDepositName().contains("EID_CHILD")) {
                    if (!ObjectUtils.isEmpty(card.getChildEid())) {
                        if (account.getDepositName().contains(card.getChildEid())) {
                            // With no boxes every matching account is kept; otherwise, for
                            // example, boxes with deposit ids 7 and 9 and matching accounts 7, 9
                            // and 12 leave only account 12.
                            if (!ObjectUtils.isEmpty(moneyBoxes)) {
                                boolean isAdd = true;
                                for (ChildMoneyBox box : moneyBoxes) {
                                    // A box without a deposit id matches no account.
                                    if (box.getDepositId() != null && box.getDepositId().equals(account.getId())) {
                                        isAdd = false;
                                        break;
                                    }
                                }
                                if (isAdd)
                                    filteredAccountList.add(account);
                            } else
                                filteredAccountList.add(account);
                        }
                    }
                }
            }
        }
        // The list may be empty but is never null, which filterCreateMoneyBoxSuccess depends on
        // for choosing its dialog branch.
        return filteredAccountList;
    }

    /**
     * Last step of a refresh; the filtered accounts are not used here, only the boxes stored just
     * before are pushed to the view and loading is ended.
     */
    private void filterAccountListSuccess(ArrayList<Account> accounts) {
        getMvpView().initView(moneyBoxes);
        getMvpView().completeLoading();
    }

    /**
     * Only the first free child account is offered to the create screen; with none left the view
     * shows its open-child-debit dialog.
     */
    private void filterCreateMoneyBoxSuccess(ArrayList<Account> accounts) {
        if (!ObjectUtils.isEmpty(accounts)) {
            getMvpView().showCreateMoneyBoxScreen(accounts.get(0));
        } else
            getMvpView().showOpenChildDebitDialog();
    }

    /**
     * Drops boxes without a deposit id and boxes whose deposit getEnableAccountById does not
     * return; each kept box has its current amount overwritten with that account's balance, so the
     * filter also changes the boxes themselves. Stream.ofNullable turns a null list into an empty
     * result.
     */
    private List<ChildMoneyBox> filterMoneyBoxList(ArrayList<ChildMoneyBox> moneyBoxes) {
        return Stream.ofNullable(moneyBoxes)
                .filter(value -> value.getDepositId() != null)
                .filter(value -> {
                    Account account =
                            (Account) getDataManager()
                                    .getDataSourceManager()
                                    .getEnableAccountById(String.valueOf(value.getDepositId()), true, true);
                    if (account != null) {
                        value.setCurrentAmount(account.getBalance());
                        return true;
                    } else
                        return false;
                })
                .toList();
    }

    /**
     * Copies into a new ArrayList because the field needs that type for saving and indexing, then
     * runs the account filter and, on its result, shows the boxes.
     */
    private void filterMoneyBoxListSuccess(List<ChildMoneyBox> moneyBoxes) {
        this.moneyBoxes = new ArrayList<>(moneyBoxes);
        final ArrayList<Account> accounts =
                getDataManager().getDataSourceManager().getAllAccountList();
        disposable = Utils.< ArrayList<Account> > makeObservable(() -> {
            return filterAccountList(accounts); })
                .subscribe(this::filterAccountListSuccess);
        addDisposable(disposable);
    }

    /**
     * Shows whatever boxes came from arguments or restored state, without any request.
     */
    private void initView() {
        getMvpView().initView(moneyBoxes);
    }

    @Override
    public void createMoneyBoxClick() {
        // The analytics event goes out before filtering; the accounts come from what the data
        // source manager currently holds, not from a new request.
        AnalyticEvents.getInstance().sendCreateChildModeMoneyBoxEvent();
        final ArrayList<Account> accounts =
                getDataManager().getDataSourceManager().getAllAccountList();
        disposable = Utils.< ArrayList<Account> > makeObservable(() -> {
            return filterAccountList(accounts); })
                .subscribe(this::filterCreateMoneyBoxSuccess);
        addDisposable(disposable);
    }

    @Override
    public void destroyObject() {
        // Called from the fragment's onFinishEvent, so the saved list is removed when the screen
        // finishes.
        StateManager.getInstance().deleteState(SAVE_MONEY_BOX_LIST);
    }

    @Override
    public void loadAccountList() {
        // First step of a refresh: the controller gets the event bus controller, the
        // GET_MY_ACCOUNT_ACTION code and the view's id, which onEvent matches on.
        getMvpView().startLoading();
        disposable = getDataManager().
                getAccountList(true,
                        new BaseMelriniaRequestDataController
                                (getDataManager().getAppDataManager(), getEventBusController(), Action.GET_MY_ACCOUNT_ACTION, getMvpView().getClassUniqueDeviceId()));
        addDisposable(disposable);
    }

    @Override
    public void loadMoneyBoxList() {
        // Called after accounts load and directly by the fragment after a create or edit result,
        // in which case no loading indicator is started.
        disposable = getDataManager().
                getRequestManager().
                getMoneyBoxListChild(true,new BaseSupportApiRequestDataController
                        (getEventBusController(), Action.GET_MONEY_BOX_LIST_ACTION, getMvpView().getClassUniqueDeviceId()));
        addDisposable(disposable);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The bundle only signals that state exists; the list itself is read from StateManager,
        // and no network load starts here.
        if (bundle != null)
            restoreInstanceState(bundle);
        AnalyticEvents.getInstance().sendOpenChildModeMoneyBoxEvent();
        initView();
    }

    @Override
    public void onEvent(Event event) {
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST: {
                    EventSuccessRequestData successEvent = (EventSuccessRequestData) event;
                    switch (successEvent.getActionCode()) {
                        case Action.GET_MONEY_BOX_LIST_ACTION: {
                            // Disposes the request subscription before the field is replaced by
                            // the filter subscription.
                            undisposable(disposable);
                            // Unchecked cast of the event value; a null value becomes an empty
                            // list in filterMoneyBoxList.
                            final ArrayList<ChildMoneyBox> moneyBoxList = (ArrayList<ChildMoneyBox>) successEvent.getData().getValue();
                            disposable = Utils.< List<ChildMoneyBox> >makeObservable(() -> {
                                return filterMoneyBoxList(moneyBoxList); })
                                    .subscribe(this::filterMoneyBoxListSuccess);
                            addDisposable(disposable);
                            break;
                        }
                        case Action.GET_MY_ACCOUNT_ACTION: {
                            undisposable(disposable);
                            // Boxes are requested only after accounts arrive, since both later
                            // filters read accounts from the data source manager.
                            loadMoneyBoxList();
                            break;
                        }
                    }
                    break;
                }
                case FAIL_REQUEST: {
                    EventFailRequestData failEvent = (EventFailRequestData) event;
                    switch (failEvent.getActionCode()) {
                        case Action.GET_MONEY_BOX_LIST_ACTION: {
                            // Error kinds not listed here are ignored and leave the loader as it
                            // was.
                            switch (failEvent.getErrorKind()) {
                                case DEFAULT_ERROR: {
                                    getMvpView().errorLoading(failEvent.getErrorData().getErrorMessage());
                                    break;
                                }
                                case REQUEST_ERROR: {
                                    getMvpView().errorLoading(failEvent.getThrowable());
                                    break;
                                }
                                case SUPPORT_UNAUTHORIZED_ERROR: {
                                    // With a stored api key the user is offered a logout dialog;
                                    // without one the support unauthorized text is shown as a load
                                    // error.
                                    final String apiKey = AppStorage.getStringValue("api_key", App.mInstance);
                                    if (apiKey != null && !apiKey.isEmpty()) {
                                        getMvpView().completeLoading();
                                        getMvpView().showLogoutDialog();
                                    } else
                                        getMvpView().errorLoading(FieldConverter.getString(R.string.message_support_error_un_authorized));
                                    break;
                                }
                            }
                            break;
                        }
                        case Action.GET_MY_ACCOUNT_ACTION: {
                            // Unauthorized and logout errors end loading before handing control to
                            // the view.
                            undisposable(disposable);
                            switch (failEvent.getErrorKind()) {
                                case DEFAULT_ERROR: {
                                    getMvpView().errorLoading(failEvent.getErrorData().getErrorMessage());
                                    break;
                                }
                                case REQUEST_ERROR: {
                                    getMvpView().errorLoading(failEvent.getThrowable());
                                    break;
                                }
                                case UNAUTHORIZED_ERROR: {
                                    getMvpView().completeLoading();
                                    getMvpView().unAuthorized();
                                    break;
                                }
                                case LOGOUT_ERROR: {
                                    getMvpView().completeLoading();
                                    getMvpView().logout();
                                    break;
                                }
                            }
                            break;
                        }
                    }
                    break;
                }
            }
        } else {
            switch (event.getEventType()) {
                case CUSTOM_EVENT: {
                    // An UpdateChildMoneyBoxListEvent from another screen restarts the full
                    // refresh from the account list.
                    if (event instanceof UpdateChildMoneyBoxListEvent)
                        loadAccountList();
                    break;
                }
            }
        }
    }

    @Override
    public void openMoneyBoxDetail(int position) {
        // position comes from the adapter click and indexes moneyBoxes directly, so the adapter
        // must show this same list in the same order.
        final ChildMoneyBox moneyBox = moneyBoxes.get(position);
        if (moneyBox != null) {
            // A box counts as achieved when its amount reaches or passes the target: 500 of 500
            // sends goal_achieved, 499 of 500 sends goal_not_reached.
            if (moneyBox.getCurrentAmount() >= moneyBox.getTargetSum())
                AnalyticEvents.getInstance().sendOpenChildModeMoneyBoxDetailEvent("goal_achieved");
            else
                AnalyticEvents.getInstance().sendOpenChildModeMoneyBoxDetailEvent("goal_not_reached");
            getMvpView().showBoxDetailScreen(moneyBox);
        }
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle bundle) {
        // The TypeToken carries the full generic type ArrayList<ChildMoneyBox> to getDataList.
        moneyBoxes = StateManager.getInstance().getDataList(SAVE_MONEY_BOX_LIST,
                new TypeToken<ArrayList<ChildMoneyBox>>() {}.getType());
    }

    @Override
    public void saveInstanceState(Bundle bundle) {
        // Stored in StateManager rather than in the bundle, under the same key
        // restoreInstanceState reads.
        StateManager.getInstance().setDataList(SAVE_MONEY_BOX_LIST, moneyBoxes);
    }

    @Override
    public void setArguments(Object... arguments) {
        if (arguments != null) {
            // Expects the box list at index 0 and the card at index 1, the order
            // ChildDebitsFragment.getArgs passes them; both casts are unchecked.
            moneyBoxes = (ArrayList<ChildMoneyBox>) arguments[0];
            card = (Card) arguments[1];
        }
    }
}
