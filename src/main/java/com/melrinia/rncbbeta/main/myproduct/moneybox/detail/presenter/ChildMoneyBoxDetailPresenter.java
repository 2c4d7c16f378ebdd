/*
 * Drives the child money-box detail screen. It holds the current ChildMoneyBox, the operation
 * filter and the last operation list, and it turns view requests into server calls whose results
 * come back through onEvent. onCreate restores the box, sends an analytics event and calls
 * initView, which shows the box and loads the operation history for the filter's date range. A
 * history response is filtered by the sign of each amount and shown with the box's account, and
 * then the server time is requested; the success or failure of that request ends the loading
 * state. Other methods look up the box's account by deposit id and open the edit, detail, filter
 * or transfer screens.
 */
package com.melrinia.rncbbeta.main.myproduct.moneybox.detail.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.dataclasses.childdebit.ChildMoneyBox;
import com.melrinia.rncbbeta.dataclasses.extract.Extract;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.dataclasses.operation.OperationFilterData;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.myproduct.moneybox.detail.IChildMoneyBoxDetailContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.rest.RequestParams;
import com.melrinia.rncbbeta.rest.response.ExtractResponse;
import com.melrinia.rncbbeta.utils.AnalyticEvents;
import com.melrinia.rncbbeta.utils.DateTimeUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

@ConfigPersistent
public class ChildMoneyBoxDetailPresenter
    extends BaseEventBusPresenter<IChildMoneyBoxDetailContract.View>
    implements IChildMoneyBoxDetailContract.Presenter {
  /**
   * Key for the box in the StateManager singleton, shared by saveInstanceState and
   * restoreInstanceState; destroyObject deletes the entry.
   */
  private static final String SAVE_MONEY_BOX_DATA =
      "ChildMoneyBoxDetailPresenter.SAVE_MONEY_BOX_DATA";

  /**
   * Mode codes for showTransferScreen: source mode is sent by transferMoneyBoxClick, target mode
   * by replenishMoneyBoxClick, each with the box's account.
   */
  public static final int TRANSFER_OWN_ACCOUNT_SOURCE_MODE = 0x0;
  public static final int TRANSFER_OWN_ACCOUNT_TARGET_MODE = 0x1;

  /**
   * Both start as empty disposables, not null; disposable tracks the server-time request and
   * operDisposable tracks the operation-history request.
   */
  private Disposable disposable = Disposables.empty();
  private Disposable operDisposable = Disposables.empty();

  private ChildMoneyBox childMoneyBox;
  private OperationFilterData operationFilterData;
  /**
   * List last passed to the view after filtering; it is replaced on each history response and is
   * null when the response has no operations.
   */
  private ArrayList<Extract> operationList;
  /**
   * Server time from GET_SERVER_TIME, or the device clock if that request fails.
   */
  private Date currentDate;

  @Inject
  public ChildMoneyBoxDetailPresenter() {
  }

  /**
   * Загрузка текущего времени сервера.
   */
  private void getServerTime() {
    // The result arrives in onEvent as an event tagged with this view's unique id and
    // GET_SERVER_TIME; the disposable is kept so that handler can release it.
    disposable =
        getDataManager()
            .getRequestManager()
            .getCurrentServerTime(
                new BaseMelriniaRequestDataController(
                    getDataManager().getAppDataManager(),
                    getEventBusController(),
                    Action.GET_SERVER_TIME,
                    getMvpView().getClassUniqueDeviceId()
                )
            );
    addDisposable(disposable);
  }

  /**
   * Инициализация View.
   */
  private void initView() {
    getMvpView().initView(childMoneyBox);

    // Loading depends on childMoneyBox being set already, because the request uses its deposit id.
    loadAccountOperationHistory();
  }

  /**
   * Установка фильтра операций по списанию и зачислению.
   */
  private void setFilterTypeOperation(ArrayList<Extract> operationList) {
    // A null list skips filtering and reaches the view as null.
    if (operationList != null) {
      ArrayList<Extract> tempList = new ArrayList<Extract>();
      if (!operationList.isEmpty()) {
        if (!tempList.isEmpty()) {
          operationList.clear();
          operationList.addAll(tempList);
          tempList.clear();
        }
        // If both enrolment and write-off are selected, every operation is kept. If only one is
        // selected, only positive or only negative amounts are kept, and zero amounts are dropped.
        // Example: amounts 100, -50 and 0 with only write-off selected leave just -50.
        if (operationFilterData.getTypeEnrolment() && operationFilterData.getTypeWriteOff()) {
          tempList.addAll(operationList);
        } else {
          if (operationFilterData.getTypeEnrolment()) {
            for (Extract extract : operationList) {
              // Amounts are strings; an amount that does not parse as a number throws here and
              // stops the whole update.
              if (Double.parseDouble(extract.getAmount()) > 0) {
                tempList.add(extract);
              }
            }
          }
          if (operationFilterData.getTypeWriteOff()) {
            for (Extract extract : operationList) {
              if (Double.parseDouble(extract.getAmount()) < 0) {
                tempList.add(extract);
              }
            }
          }
        }
        // If neither type is selected, the filter counts as off and every operation is kept, the
        // same as when both are selected.
        if (!operationFilterData.getTypeEnrolment() && !operationFilterData.getTypeWriteOff()) {
          tempList.addAll(operationList);
        }
        // The list is rewritten in place, so the caller's list ends up holding the filtered
        // result; no match leaves it empty.
        if (!tempList.isEmpty()) {
          operationList.clear();
          operationList.addAll(tempList);
          tempList.clear();
        } else {
          operationList.clear();
        }
      }
    }

    this.operationList = operationList;
    Account account =
        (Account) getDataManager().getDataSourceManager().getEnableAccountById(
            String.valueOf(childMoneyBox.getDepositId()),
            true,
            true
        );
    getMvpView().setOperationData(operationList, account);
    // Server time is requested only after the operations are shown, and its event is what calls
    // completeOperationLoading.
    getServerTime();
  }

  @Override
  public void destroyObject() {
    StateManager.getInstance().deleteState(SAVE_MONEY_BOX_DATA);
  }

  @Override
  public void detachView() {
    disposable = null;
    operDisposable = null;
    super.detachView();
  }

  @Override
  public void loadAccountOperationHistory() {
    // Releases any earlier history request first, so only the response for the latest filter is
    // tracked.
    undisposable(operDisposable);

    // Without an access token, no request is sent and the view logs out instead.
    if (getDataManager().getAppDataManager().getAccessToken() != null) {
      if (operationFilterData == null) {
        // A default filter is created with the argument 1 when none exists yet, the same default
        // that openOperationFilterScreen uses.
        operationFilterData = new OperationFilterData(1);
      }

      getMvpView().startOperationLoading(DateTimeUtils.getFilterDate(operationFilterData));
      // The period bounds are sent as ddMMyyyy strings together with the "desc" parameter; the
      // response is handled under GET_ACCOUNT_OPERATION_ACTION.
      operDisposable =
          getDataManager()
              .getRequestManager()
              .getAccountOperation(
                  String.valueOf(childMoneyBox.getDepositId()),
                  RequestParams.getOperationParams(
                      DateTimeUtils.formatWithPattern(
                          operationFilterData.getStartDate(),
                          "ddMMyyyy"
                      ),
                      DateTimeUtils.formatWithPattern(
                          operationFilterData.getEndDate(),
                          "ddMMyyyy"
                      ),
                      "desc"
                  ),
                  new BaseMelriniaRequestDataController(
                      getDataManager().getAppDataManager(),
                      getEventBusController(),
                      Action.GET_ACCOUNT_OPERATION_ACTION,
                      getMvpView().getClassUniqueDeviceId()
                  )
              );
      addDisposable(operDisposable);
    } else {
      getMvpView().logout();
    }
  }

  @Override
  public void onCreate(Bundle arguments) {
    // Restoring reads from StateManager, not from the bundle's contents, so the bundle only has to
    // be non-null.
    if (arguments != null) {
      restoreInstanceState(arguments);
    }

    AnalyticEvents.getInstance().sendOpenMoneyBoxDetailEvent();

    // childMoneyBox must already be set by setArguments or by the restore above.
    initView();
  }

  @Override
  public void onEvent(Event event) {
    // Events from requests made by other screens carry a different id and are ignored.
    if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
      switch (event.getEventType()) {
        case SUCCESS_REQUEST:
          EventSuccessRequestData successData = (EventSuccessRequestData) event;

          switch (event.getActionCode()) {
            case Action.GET_SERVER_TIME:
              undisposable(disposable);
              // The payload is cast to long and used as epoch milliseconds for the Calendar.
              long timeServerInMillis = (long) (successData.getData().getValue());
              Calendar currentTimeCalendar = Calendar.getInstance();
              currentTimeCalendar.setTimeInMillis(timeServerInMillis);
              currentDate = currentTimeCalendar.getTime();
              getMvpView().setCurrentTime(currentDate);
              getMvpView().completeOperationLoading();
              break;
            case Action.GET_ACCOUNT_OPERATION_ACTION:
              undisposable(operDisposable);
              ExtractResponse operations = (ExtractResponse) successData.getData().getValue();
              // The copy means the in-place filtering changes this list, not the response's own
              // collection.
              if (operations.getOperations() != null) {
                operationList = new ArrayList<Extract>(operations.getOperations());
              } else {
                operationList = null;
              }

              // The view gets the filter settings before the filtered list.
              getMvpView().setOperationFilterData(operationFilterData);
              setFilterTypeOperation(operationList);
              break;
            default:
              break;
          }
          break;
        case FAIL_REQUEST:
          EventFailRequestData failData = (EventFailRequestData) event;

          switch (event.getActionCode()) {
            case Action.GET_SERVER_TIME:
              undisposable(disposable);
              // On failure the device clock is used, so loading still completes.
              currentDate = new Date();
              getMvpView().setCurrentTime(currentDate);
              getMvpView().completeOperationLoading();
              break;
            case Action.GET_ACCOUNT_OPERATION_ACTION:
              undisposable(operDisposable);

              // DEFAULT_ERROR passes the server's error data and REQUEST_ERROR passes the
              // throwable. Unauthorized and logout errors end loading first and then leave the
              // screen. Any other kind leaves the loading state unchanged.
              switch (failData.getErrorKind()) {
                case DEFAULT_ERROR:
                  getMvpView().errorOperationLoading(failData.getErrorData());
                  break;
                case REQUEST_ERROR:
                  getMvpView().errorOperationLoading(failData.getThrowable());
                  break;
                case UNAUTHORIZED_ERROR:
                  getMvpView().completeOperationLoading();
                  getMvpView().unAuthorized();
                  break;
                case LOGOUT_ERROR:
                  getMvpView().completeOperationLoading();
                  getMvpView().logout();
                  break;
                default:
                  break;
              }
              break;
            default:
              break;
          }
          break;
        default:
          break;
      }
    }
  }

  @Override
  public void openEditMoneyBoxScreen() {
    AnalyticEvents.getInstance().sendEditMoneyBoxEvent();
    getMvpView().showEditMoneyBoxScreen(childMoneyBox);
  }

  @Override
  public void openExtractDetailScreen(Extract extract) {
    Account account = (Account) getDataManager().getDataSourceManager().getEnableAccountById(
        String.valueOf(childMoneyBox.getDepositId()),
        true,
        true
    );
    // Nothing opens if either the extract or the account lookup is null.
    if (extract != null && account != null) {
      getMvpView().showExtractDetailScreen(extract, account);
    }
  }

  @Override
  public void openOperationFilterScreen() {
    if (operationFilterData == null) {
      operationFilterData = new OperationFilterData(1);
    }

    Account account = (Account) getDataManager().getDataSourceManager().getEnableAccountById(
        String.valueOf(childMoneyBox.getDepositId()),
        true,
        true
    );
    // Passes the current period and the account's formatted open date to the filter screen.
    getMvpView().showOperationFilterScreen(
        operationFilterData.getStartDate(),
        operationFilterData.getEndDate(),
        DateTimeUtils.formatDate(account.getOpenDate()));
  }

  @Override
  public void replenishMoneyBoxClick() {
    // The analytics label depends on whether the current amount has reached the target sum; an
    // equal amount counts as goal_achieved.
    if (childMoneyBox.getCurrentAmount() >= childMoneyBox.getTargetSum()) {
      AnalyticEvents.getInstance().sendReplenishMoneyBoxEvent("goal_achieved");
    } else {
      AnalyticEvents.getInstance().sendReplenishMoneyBoxEvent("goal_not_reached");
    }

    Account targetAccount =
        (Account) getDataManager().getDataSourceManager().getEnableAccountById(
            String.valueOf(childMoneyBox.getDepositId()),
            true,
            true
        );
    getMvpView().showTransferScreen(TRANSFER_OWN_ACCOUNT_TARGET_MODE, targetAccount);
  }

  @Override
  public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
    // Reads the box from StateManager under the shared key, so it is only found if
    // saveInstanceState stored it earlier.
    childMoneyBox =
        StateManager.getInstance().getData(SAVE_MONEY_BOX_DATA, ChildMoneyBox.class);
  }

  @Override
  public void saveInstanceState(Bundle outState) {
    StateManager.getInstance().setData(SAVE_MONEY_BOX_DATA, childMoneyBox);
  }

  @Override
  public void setArguments(Object... arguments) {
    if (arguments != null) {
      // Only the first argument is read, and it is cast to ChildMoneyBox.
      childMoneyBox = (ChildMoneyBox) arguments[0];
    }
  }

  @Override
  public void setChildMoneyBox(ChildMoneyBox childMoneyBox) {
    Account moneyBoxAccount =
        (Account) getDataManager().getDataSourceManager().getEnableAccountById(
            String.valueOf(childMoneyBox.getDepositId()),
            true,
            true
        );
    // The passed box is modified: its current amount is overwritten with the account's balance
    // before it is stored and shown.
    childMoneyBox.setCurrentAmount(moneyBoxAccount.getBalance());

    this.childMoneyBox = childMoneyBox;
    getMvpView().initView(childMoneyBox);
  }

  @Override
  public void setOperationFilterData(
      int filterKind,
      Date startDate,
      Date endDate
  ) {
    // Needs operationFilterData to exist, which is true once loadAccountOperationHistory has run
    // with a token or openOperationFilterScreen has run; a changed period then triggers a new
    // history load.
    operationFilterData.setFilterKind(filterKind);
    operationFilterData.setStartDate(startDate);
    operationFilterData.setEndDate(endDate);
    getMvpView().setOperationFilterData(operationFilterData);
    loadAccountOperationHistory();
  }

  @Override
  public void setOperationsFilterKind(int filterType, boolean checked) {
    // Toggling a type reloads the history from the server, and setFilterTypeOperation then applies
    // the new selection to the fresh list.
    operationFilterData.setFilterType(filterType, checked);
    getMvpView().setOperationFilterData(operationFilterData);
    loadAccountOperationHistory();
  }

  @Override
  public void transferMoneyBoxClick() {
    // Uses the same goal rule as replenishMoneyBoxClick, with equality counting as achieved.
    if (childMoneyBox.getCurrentAmount() >= childMoneyBox.getTargetSum()) {
      AnalyticEvents.getInstance().sendTransferMoneyBoxEvent("goal_achieved");
    } else {
      AnalyticEvents.getInstance().sendTransferMoneyBoxEvent("goal_not_reached");
    }

    Account sourceAccount =
        (Account) getDataManager().getDataSourceManager().getEnableAccountById(
            String.valueOf(childMoneyBox.getDepositId()),
            true,
            true
        );

    getMvpView().showTransferScreen(TRANSFER_OWN_ACCOUNT_SOURCE_MODE, sourceAccount);
  }
}
