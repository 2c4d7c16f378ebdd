/*
 * Holds the date range and quick-filter choice for a statement filter screen and pushes them to
 * its view. On a first start, onCreate requests the server's current time. The reply comes back
 * through onEvent, which sets currentDate, or the device time on failure, and then calls initView
 * to draw the calendar. On recreation, the values written by saveInstanceState are read back and
 * the view is set up at once. setArguments is meant to run before initView, and the quick filters
 * use currentDate, so they need it to be set first.
 */
package com.melrinia.rncbbeta.main.myproduct.filter.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.myproduct.filter.IStatementFilterContract;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.savvi.rangedatepicker.CalendarPickerView.SelectionMode;

import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

@ConfigPersistent
public class StatementFilterPresenter extends BaseEventBusPresenter<IStatementFilterContract.View>
    implements IStatementFilterContract.Presenter {

  private static final String SAVE_START_DATE = "StatementFilterPresenter.SAVE_START_DATE";
  private static final String SAVE_END_DATE = "StatementFilterPresenter.SAVE_END_DATE";
  private static final String SAVE_CURRENT_DATE = "StatementFilterPresenter.SAVE_CURRENT_DATE";
  private static final String SAVE_PRODUCT_OPEN_DATE =
      "StatementFilterPresenter.SAVE_PRODUCT_OPEN_DATE";

  private static final String SAVE_FILTER_KIND = "StatementFilterPresenter.SAVE_FILTER_KIND";
  private static final String SAVE_CALENDAR_MODE = "StatementFilterPresenter.SAVE_CALENDAR_MODE";

  private Date startDate;
  private Date endDate;
  private Date currentDate;
  private Date productOpenDate;
  private SelectionMode calendarMode;
  /**
   * -1 means no quick filter is chosen. It is the default both here and when restoring a Bundle
   * without the key.
   */
  private int filterKind = -1;
  private Disposable mDisposable;

  @Inject
  public StatementFilterPresenter() {
  }

  @Override
  public void onCreate(Bundle bundle) {
    // A null Bundle means a first creation, so the time must come from the server. Otherwise the
    // saved currentDate is reused without a request.
    if (bundle != null) {
      restoreInstanceState(bundle);
    } else {
      getServerTime();
    }
  }

  private void getServerTime() {
    getMvpView().startLoading();
    // The request carries Action.GET_SERVER_TIME and the view's unique id, and onEvent matches on
    // both to pick out its own reply.
    mDisposable = getDataManager().getRequestManager().getCurrentServerTime(
        new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
            getEventBusController(), Action.GET_SERVER_TIME, getMvpView().getClassUniqueDeviceId()));
    addDisposable(mDisposable);
  }

  @Override
  public void saveInstanceState(Bundle outState) {
    outState.putSerializable(SAVE_CALENDAR_MODE, calendarMode);
    outState.putSerializable(SAVE_CURRENT_DATE, currentDate);
    outState.putSerializable(SAVE_START_DATE, startDate);
    outState.putSerializable(SAVE_END_DATE, endDate);
    outState.putSerializable(SAVE_PRODUCT_OPEN_DATE, productOpenDate);
    outState.putInt(SAVE_FILTER_KIND, filterKind);
  }

  @Override
  public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
    calendarMode = (SelectionMode) savedInstanceState.getSerializable(SAVE_CALENDAR_MODE);
    currentDate = (Date) savedInstanceState.getSerializable(SAVE_CURRENT_DATE);
    startDate = (Date) savedInstanceState.getSerializable(SAVE_START_DATE);
    endDate = (Date) savedInstanceState.getSerializable(SAVE_END_DATE);
    productOpenDate = (Date) savedInstanceState.getSerializable(SAVE_PRODUCT_OPEN_DATE);
    // Restores -1 if the key is absent.
    filterKind = savedInstanceState.getInt(SAVE_FILTER_KIND, -1);
    // currentDate is already restored, so the calendar can be drawn without waiting for a server
    // reply.
    initView();
  }

  @Override
  public void setArguments(Object... args) {
    // args must hold at least four entries in the order start date, end date, product open date,
    // selection mode. Fewer entries throw on indexing.
    if (args != null) {
      startDate = (Date) args[0];
      endDate = (Date) args[1];
      productOpenDate = (Date) args[2];
      // If no open date is passed, it falls back to the user profile's registration date, or to a
      // fixed date literal when there is no profile.
      if (productOpenDate == null) {
        if (getDataManager().getUserProfile() != null) {
          productOpenDate = DateTimeUtils.formatDate(getDataManager().getUserProfile().getRegDate());
        } else {
          productOpenDate = DateTimeUtils.formatDate("18.03.2014");
        }
      }
      // A null mode defaults to RANGE selection.
      calendarMode = args[3] != null ? (SelectionMode) args[3] : SelectionMode.RANGE;
    }
  }

  @Override
  public void detachView() {
    // filterKind is not cleared here, unlike the dates and mode.
    currentDate = null;
    startDate = null;
    endDate = null;
    mDisposable = null;
    productOpenDate = null;
    calendarMode = null;

    super.detachView();
  }

  @Override
  public void destroyObject() {

  }

  @Override
  public void initView() {
    getMvpView().initCalendar(startDate, endDate, currentDate, productOpenDate, calendarMode);
  }

  @Override
  public void updateDates(Date startDate, Date endDate) {
    // Stores the manually chosen range and mirrors it to the view. filterKind is left as is, so
    // acceptFilter still reports the last quick-filter kind.
    setPeriod(startDate, endDate);
    getMvpView().updateDates(startDate, endDate);
  }

  @Override
  public void setOperationFilterKind(int filterKind) {
    this.filterKind = filterKind;
    // Kind 0 uses currentDate as the start. Kinds 1 to 4 take the start from
    // DateTimeUtils.addToCalendar with the offsets shown, and show it with currentDate as the end.
    // Unknown kinds hit default and leave startDate unchanged.
    switch (filterKind) {
      default:
        break;
      case 0:
        startDate = currentDate;
        getMvpView().setDayFilter(currentDate, currentDate);
        break;
      case 1:
        startDate = DateTimeUtils.addToCalendar(-7, 0, 0);
        getMvpView().setWeekFilter(startDate, currentDate);
        break;
      case 2:
        startDate = DateTimeUtils.addToCalendar(-30, 0, 0);
        getMvpView().setMonthFilter(startDate, currentDate);
        break;
      case 3:
        startDate = DateTimeUtils.addToCalendar(0, -3, 0);
        getMvpView().setQuarterFilter(startDate, currentDate);
        break;
      case 4:
        startDate = DateTimeUtils.addToCalendar(0, 0, -1);
        getMvpView().setYearFilter(startDate, currentDate);
        break;
    }

    // Any kind other than -1, including values outside 0 to 4, sets the end to currentDate. For
    // example, kind 2 yields the addToCalendar(-30, 0, 0) start and a currentDate end.
    if (filterKind != -1) {
      endDate = currentDate;
    }
  }

  @Override
  public void setPeriod(Date startDate, Date endDate) {
    this.startDate = startDate;
    this.endDate = endDate;
  }

  @Override
  public void acceptFilter() {
    getMvpView().setResult(filterKind, startDate, endDate);
  }

  @Override
  public void showEditDateDialog() {
    getMvpView().showEditDateDialog(startDate, endDate, currentDate, productOpenDate);
  }

  @Override
  public void onEvent(Event event) {
    // Replies for other screens sharing the event bus are ignored by comparing their id with this
    // view's.
    if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
      switch (event.getEventType()) {
        case SUCCESS_REQUEST:
          switch (event.getActionCode()) {
            case Action.GET_SERVER_TIME:
              EventSuccessRequestData d = (EventSuccessRequestData) event;

              // The finished request's subscription is released before its result is used.
              undisposable(mDisposable);

              // The payload is a Long of epoch milliseconds, turned into a Date through a
              // Calendar.
              long longDate = (Long) d.getData().getValue();
              Calendar c = Calendar.getInstance();
              c.setTimeInMillis(longDate);
              currentDate = c.getTime();

              initView();
              getMvpView().completeLoading();
              break;
          }
          break;
        case FAIL_REQUEST:
          switch (event.getActionCode()) {
            case Action.GET_SERVER_TIME:
              undisposable(mDisposable);

              // On failure, the device clock stands in for server time so the calendar still opens
              // and loading ends.
              currentDate = new Date();

              initView();
              getMvpView().completeLoading();
              break;
          }
          break;
      }
    }
  }
}
