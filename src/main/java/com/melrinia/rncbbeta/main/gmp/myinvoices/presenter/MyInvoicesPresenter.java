/*
 * Loads the user's bill subscriptions, keeps only bills valid for the app-info date, and flags
 * bills that appear paid by matching them against recent operations. The requests form a chain
 * driven by onEvent: subscriptions list, then operation list, then, only if matching ruble
 * transfers exist, their details. Each success handler starts the next step, and the view is
 * initialized at whichever step ends the chain. mDisposable is shared by the chain and by
 * deletion, while the FAQ request keeps its own disposable. The full subscription list survives
 * recreation through StateManager rather than the Bundle.
 */
package com.melrinia.rncbbeta.main.gmp.myinvoices.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;
import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.base.request.BaseSupportApiRequestDataController;
import com.melrinia.rncbbeta.dataclasses.gmp.Bill;
import com.melrinia.rncbbeta.dataclasses.gmp.GmpSubscription;
import com.melrinia.rncbbeta.dataclasses.operation.Operation;
import com.melrinia.rncbbeta.dataclasses.operation.OperationContent;
import com.melrinia.rncbbeta.dataclasses.operation.OperationFilterData;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.gmp.myinvoices.IMyInvoicesContract;
import com.melrinia.rncbbeta.main.gmp.myinvoices.event.UpdateInvoicesEvent;
import com.melrinia.rncbbeta.main.maincreen.block.functionblock.event.UpdateInvoicesCountEvent;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.rest.RequestParams;
import com.melrinia.rncbbeta.rest.response.FaqPageResponse;
import com.melrinia.rncbbeta.utils.AnalyticEvents;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

@ConfigPersistent
public class MyInvoicesPresenter extends BaseEventBusPresenter<IMyInvoicesContract.View>
    implements IMyInvoicesContract.Presenter {

  /**
   * Key for allSubscriptions in StateManager. saveInstanceState writes it, restoreInstanceState
   * reads it and destroyObject deletes it.
   */
  private final static String SAVE_SUBSCRIPTIONS = "MyInvoicesPresenter.SAVE_SUBSCRIPTIONS";

  /**
   * Subscriptions from the last list response, with null-bill entries dropped and bills outside
   * the app-info date removed. It is refilled in place on each successful list request.
   */
  private List<GmpSubscription> actualSubscriptions = new ArrayList<>();
  /**
   * Operations matched to bills by findRurOperations; their ids drive the detail request.
   */
  private List<Operation> rurOperations = new ArrayList<>();
  /**
   * Detail contents of the matched operations; their UIN values decide which bills are marked
   * paid.
   */
  private List<OperationContent> rurOperationsContent = new ArrayList<>();
  /**
   * Unfiltered subscriptions from the last list response. They are passed to the view beside the
   * filtered list and saved across recreation.
   */
  private ArrayList<GmpSubscription> allSubscriptions = new ArrayList<>();
  /**
   * Each chain request and each deletion overwrites this field, and the success handlers dispose
   * whatever it holds at that moment.
   */
  private Disposable mDisposable = Disposables.empty();
  /**
   * Kept apart from mDisposable so that disposing the FAQ request does not touch the load chain's
   * disposable.
   */
  private Disposable faqPageDisposable = Disposables.empty();

  @Inject
  public MyInvoicesPresenter() {
  }

  /**
   * For each actual subscription, every bill is run through a BillPaymentMarker over all operation
   * contents, and the bills are then sorted unpaid first. Subscriptions are changed in place and
   * returned in a new list. With no operation contents it returns an empty list, not the unmarked
   * subscriptions.
   */
  private List<GmpSubscription> filterSubscriptionsByOperations() {
    if (actualSubscriptions != null && rurOperationsContent != null && !rurOperationsContent.isEmpty()) {
      return Stream.of(actualSubscriptions)
          .map(subscription -> {
            // A null bill list is replaced by an empty list, so the sort below always gets a list.
            subscription.setBills(
                subscription.getBills() != null ? Stream.of(subscription.getBills()).map(bill -> {
                      // toList forces the lazy stream to run, so the marker sees every operation;
                      // the mapped results are discarded. Example: bill number AB12 and an
                      // operation with UIN ab12 leave the bill flagged paid.
                      Stream.of(rurOperationsContent).map(new BillPaymentMarker(bill)).toList();
                      return bill;
                    })
                    .toList() : Arrays.asList());
            // Boolean.compare ranks false before true, so unpaid bills come first. Example: [paid,
            // unpaid, paid] becomes [unpaid, paid, paid], and equal bills keep their order because
            // the sort is stable.
            Collections.sort(subscription.getBills(), (bill, bill1) -> Boolean.compare(bill.isPayed(), bill1.isPayed()));
            return subscription;
          })
          .toList();
    } else {
      return Arrays.asList();
    }
  }

  /**
   * Rebuilds rurOperations and reports whether any operation matches a bill. The walk over
   * actualSubscriptions runs only for a non-empty argument; otherwise rurOperations is left
   * untouched and false is returned. An operation that matches several bills is added once per
   * bill.
   */
  private boolean findRurOperations(List<GmpSubscription> gmpSubscriptions, ArrayList<Operation> operations) {
    if (gmpSubscriptions != null && gmpSubscriptions.size() > 0) {
      rurOperations.clear();
      Stream.of(actualSubscriptions)
          .filter(subscription -> subscription.getBills() != null)
          .forEach(subscription -> {
            for(Bill bill : subscription.getBills()) {
              // An operation matches when four conditions hold: its AMOUNT, converted with
              // Double.valueOf, equals the bill's amount to pay; its recipient name equals the
              // bill's, ignoring case; its type is doc/rur_ext_fund_transfer; and its state is not
              // REJECTED. Example: a bill of 150.0 and a transfer of 150.0 to the same recipient
              // match, but the same transfer in REJECTED state does not.
              List<Operation> currentRurOperations = Stream.of(operations).filter(operation ->
                  bill.getAmountToPay().equals(Double.valueOf(operation.getContent().getAMOUNT())) &&
                      bill.getRcptName().equalsIgnoreCase(operation.getContent().getRCPTNAME()) &&
                      operation.getType().equalsIgnoreCase("doc/rur_ext_fund_transfer") &&
                      !operation.getStateCode().equals("REJECTED"))
                  .toList();
              rurOperations.addAll(currentRurOperations);
            }
          });
      return rurOperations != null && !rurOperations.isEmpty();
    } else
      return false;
  }

  /**
   * Requests operations between the start and end dates of an OperationFilterData built with 14,
   * both formatted as ddMMyyyy. The result comes back through onEvent as
   * GET_OPERATION_LIST_ACTION.
   */
  private void loadOperation() {
    OperationFilterData operationFilterData = new OperationFilterData(14);
    mDisposable = getDataManager().getOperationList(RequestParams.getOperationListParams(
        DateTimeUtils.formatWithPattern(operationFilterData.getStartDate(), "ddMMyyyy"),
        DateTimeUtils.formatWithPattern(operationFilterData.getEndDate(), "ddMMyyyy")),
        new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
            getEventBusController(),
            Action.GET_OPERATION_LIST_ACTION,
            getMvpView().getClassUniqueDeviceId()));
    addDisposable(mDisposable);
  }

  /**
   * Sends the ids of all matched operations, each as a string. It is called only after
   * findRurOperations found matches, and the result comes back as GET_OPERATION_DETAIL_ACTION.
   */
  private void loadOperationsDetail() {
    mDisposable = getDataManager().getRequestManager().getOperationsDetail(Stream.of(rurOperations)
        .map(operation -> String.valueOf(operation.getId())).toList(),
        new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
            getEventBusController(),
            Action.GET_OPERATION_DETAIL_ACTION,
            getMvpView().getClassUniqueDeviceId()));
    addDisposable(mDisposable);
  }

  /**
   * Keeps subscriptions that have a bill list and trims each list to bills valid for the date from
   * getDateGisGmp. That date is null when app info or the date is missing. A null or empty input
   * gives an empty list.
   */
  private List<GmpSubscription> removeOldSubscriptions(List<GmpSubscription> gmpSubscriptions) {
    if (gmpSubscriptions != null && gmpSubscriptions.size() > 0) {
      Date appInfoDate = getDataManager().getAppInfo() != null && getDataManager().getAppInfo().getDateGisGmp() != null ? DateTimeUtils.formatDate(getDataManager().getAppInfo().getDateGisGmp()) : null;
      return Stream.of(gmpSubscriptions)
          .filter(subscription -> subscription.getBills() != null)
          .map(new SubscriptionDateFilter(appInfoDate))
          .toList();
    } else
      return Arrays.asList();
  }

  /**
   * Метод удаления подписки с информацией о выставленных счетах
   */
  @Override
  public void deleteSubscription(GmpSubscription gmpSubscription) {
    // The DELETE_SUBSCRIPTIONS success or failure branch of onEvent closes this progress dialog.
    getMvpView().startProgressDialog();

    AnalyticEvents.getInstance().sendRemoveSubscriptionEvent(gmpSubscription.getIdentifier().getType());

    mDisposable = getDataManager().getRequestManager().deleteSubscription(String.valueOf(gmpSubscription.getIdentifier().getId()),
        new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
            getEventBusController(),
            Action.DELETE_SUBSCRIPTIONS,
            getMvpView().getClassUniqueDeviceId()));
    addDisposable(mDisposable);
  }

  @Override
  public void destroyObject() {
    // Removes the saved subscription list from StateManager when the presenter object is
    // destroyed.
    StateManager.getInstance().deleteState(SAVE_SUBSCRIPTIONS);
  }

  @Override
  public void detachView() {
    mDisposable = null;
    super.detachView();
  }

  /**
   * Метод получения списка подписок на услуги
   */
  @Override
  public void getSubscriptionsList() {
    // Starts the load chain. Loading ends in onEvent at the step that finishes the chain, or an
    // error branch reports it.
    getMvpView().startLoading();

    mDisposable = getDataManager().getRequestManager().getSubscriptionsList(new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
        getEventBusController(),
        Action.GET_SUBSCRIPTIONS_LIST,
        getMvpView().getClassUniqueDeviceId()));
    addDisposable(mDisposable);
  }

  @Override
  public void initOptionMenu() {
    if (getDataManager().getAppInfo() != null) {
      // The same tag names the FAQ page requested in openFaqPageScreen, so the menu item shows
      // only when app info lists that tag. Without app info it stays hidden.
      boolean isContains = getDataManager().getAppInfo().isContainsTagInTagList("gis_gmp_invoices");
      getMvpView().showFaqPageMenuItem(isContains);
    } else {
      getMvpView().showFaqPageMenuItem(false);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Restoring first gives allSubscriptions a value until the new list request replaces it on
    // success.
    if (savedInstanceState != null)
      restoreInstanceState(savedInstanceState);

    AnalyticEvents.getInstance().sendOpenGmpScreenEvent();

    getSubscriptionsList();
  }

  @Override
  public void onEvent(Event event) {
    // Only events carrying this view's unique id are handled as request results. Events with any
    // other id are checked only as custom events.
    if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
      switch (event.getEventType()) {
        case SUCCESS_REQUEST:
          EventSuccessRequestData eventSuccess = (EventSuccessRequestData) event;
          switch (event.getActionCode()) {
            case Action.GET_SUBSCRIPTIONS_LIST: // subscriptions list
              // The list is copied into a new ArrayList, with its elements shared, and handed to
              // the data source manager before any filtering.
              allSubscriptions = new ArrayList<>((ArrayList) eventSuccess.getData().getValue());
              getDataManager().getDataSourceManager().setSubscriptions(allSubscriptions);

              actualSubscriptions.clear();
              // actualSubscriptions is refilled in place from the date-filtered list, and the
              // operation list request then continues the chain.
              actualSubscriptions.addAll(removeOldSubscriptions(allSubscriptions));
              loadOperation();
              break;
            case Action.DELETE_SUBSCRIPTIONS: // subscription deleted
              undisposable(mDisposable);

              // On a successful deletion, UpdateInvoicesEvent is posted on the event bus and the
              // dialog opened in deleteSubscription is closed.
              getEventBusController().notifyEvent(new UpdateInvoicesEvent());
              getMvpView().completeProgressDialog();
              break;
            case Action.GET_OPERATION_LIST_ACTION: // operation list
              undisposable(mDisposable);

              ArrayList<Operation> operations = new ArrayList<>((List<Operation>) eventSuccess.getData().getValue());
              // With matches, details are fetched and the view waits for them. Without matches,
              // the view gets the date-filtered subscriptions unmarked and loading ends here.
              if (findRurOperations(actualSubscriptions, operations)) {
                loadOperationsDetail();
              } else {
                getMvpView().initView(actualSubscriptions, allSubscriptions);
                getMvpView().completeLoading();
              }
              break;
            case Action.GET_OPERATION_DETAIL_ACTION: // operations detail
              undisposable(mDisposable);

              // The new contents replace the previous ones entirely, and
              // filterSubscriptionsByOperations then marks and sorts bills for the view. An empty
              // response leaves the view with an empty filtered list.
              List<OperationContent> operationsContent = (List<OperationContent>) eventSuccess.getData().getValue();
              rurOperationsContent.clear();
              rurOperationsContent.addAll(operationsContent);

              getMvpView().initView(filterSubscriptionsByOperations(), allSubscriptions);
              getMvpView().completeLoading();
              break;
            case Action.GET_FAQ_PAGE: // FAQ page
              undisposable(faqPageDisposable);

              FaqPageResponse faqPageResponse = (FaqPageResponse) eventSuccess.getData().getValue();
              // The FAQ dialog opens only when there is at least one slide; the progress dialog
              // closes either way.
              if (faqPageResponse.getSlides() != null && !faqPageResponse.getSlides().isEmpty())
                getMvpView().showFaqPageDialog(faqPageResponse.getSlides());

              getMvpView().completeProgressDialog();
              break;
          }
          break;
        case FAIL_REQUEST:
          EventFailRequestData eventFailRequestData = (EventFailRequestData) event;
          switch (event.getActionCode()) {
            case Action.GET_OPERATION_LIST_ACTION: // operation list
              undisposable(mDisposable);

              // DEFAULT_ERROR and REQUEST_ERROR report through errorLoading. The unauthorized and
              // logout kinds end loading first and then hand off to the matching view call.
              switch (eventFailRequestData.getErrorKind()) {
                case DEFAULT_ERROR:
                  getMvpView().errorLoading(eventFailRequestData.getErrorData().getErrorMessage());
                  break;
                case REQUEST_ERROR:
                  getMvpView().errorLoading(eventFailRequestData.getThrowable());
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
            case Action.GET_OPERATION_DETAIL_ACTION: // operations detail
            // Detail and list failures share one handler, which gives errorLoading the whole error
            // data rather than its message.
            case Action.GET_SUBSCRIPTIONS_LIST: // subscriptions list
              switch (eventFailRequestData.getErrorKind()) {
                case DEFAULT_ERROR:
                  getMvpView().errorLoading(eventFailRequestData.getErrorData());
                  break;
                case REQUEST_ERROR:
                  getMvpView().errorLoading(eventFailRequestData.getThrowable());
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
            case Action.GET_FAQ_PAGE: // FAQ page
              undisposable(faqPageDisposable);

              // The FAQ page comes from the support API, whose unauthorized error is
              // SUPPORT_UNAUTHORIZED_ERROR; every error kind closes the progress dialog.
              switch (eventFailRequestData.getErrorKind()) {
                case DEFAULT_ERROR:
                case SUPPORT_UNAUTHORIZED_ERROR:
                  getMvpView().errorProgressDialog(eventFailRequestData.getErrorData().getErrorMessage());
                  break;
                case REQUEST_ERROR:
                  getMvpView().errorProgressDialog(eventFailRequestData.getThrowable());
                  break;
              }
              break;
            case Action.DELETE_SUBSCRIPTIONS: // subscription deleted
              undisposable(mDisposable);

              // Deletion failures close or fail the progress dialog rather than the loading
              // indicator, because deleteSubscription opened a dialog.
              switch (eventFailRequestData.getErrorKind()) {
                case DEFAULT_ERROR:
                  getMvpView().errorProgressDialog(eventFailRequestData.getErrorData().getErrorMessage());
                  break;
                case REQUEST_ERROR:
                  getMvpView().errorProgressDialog(eventFailRequestData.getThrowable());
                  break;
                case UNAUTHORIZED_ERROR:
                  getMvpView().completeProgressDialog();
                  getMvpView().unAuthorized();
                  break;
                case LOGOUT_ERROR:
                  getMvpView().completeProgressDialog();
                  getMvpView().logout();
                  break;
              }
              break;
          }
          break;
      }
    } else {
      switch (event.getEventType()) {
        case CUSTOM_EVENT:
          // An UpdateInvoicesEvent from another id notifies the invoice count listeners and
          // restarts the subscription chain.
          if (event instanceof UpdateInvoicesEvent) {
            getEventBusController().notifyEvent(new UpdateInvoicesCountEvent());
            getSubscriptionsList();
          }
          break;
      }
    }
  }

  /**
   * Открытие экрана с FAQ информацией
   */
  @Override
  public void openFaqPageScreen() {
    // The GET_FAQ_PAGE branches of onEvent close this dialog. The request goes through the support
    // API controller, which takes no app data manager.
    getMvpView().startProgressDialog();

    faqPageDisposable = getDataManager().getRequestManager().getFaqPage("gis_gmp_invoices",
        new BaseSupportApiRequestDataController(getEventBusController(),
            Action.GET_FAQ_PAGE,
            getMvpView().getClassUniqueDeviceId()));
    addDisposable(faqPageDisposable);
  }

  @Override
  public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
    // Reads back what saveInstanceState stored under SAVE_SUBSCRIPTIONS; the Bundle itself is not
    // read.
    allSubscriptions = StateManager.getInstance().getDataList(SAVE_SUBSCRIPTIONS, new TypeToken<ArrayList<Bill>>() {
    }.getType());
  }

  @Override
  public void saveInstanceState(Bundle outState) {
    // The state goes to StateManager, not into outState.
    StateManager.getInstance().setDataList(SAVE_SUBSCRIPTIONS, allSubscriptions);
  }
}
