/*
 * Runs the SMS confirmation step of early credit repayment. It reads the saved repayment response
 * from the shared StateManager, sends the entered code or a resend request, and handles the
 * results that come back as bus events instead of direct callbacks. Each request carries an action
 * code and the view's unique id, and onEvent uses both to choose a branch and to ignore events
 * meant for other screens. A countdown restarts on each create and after each successful resend;
 * when it runs out, it replaces the timer text with a clickable resend link. setArguments is
 * expected before onCreate, because initView passes the check data it sets to the view.
 */
package com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.sms.presenter;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.dataclasses.event.AnalyticEventInfo;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.CreditRepaymentCheckData;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentSmsCode;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.sms.ICreditRepaymentSmsContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.progressdialog.ProgressDialog;
import com.melrinia.rncbbeta.rest.response.SaveCreditRepaymentResponse;
import com.melrinia.rncbbeta.utils.AnalyticEvents;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.view.TouchableSpan;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Also receives OK clicks from the expired and locked error dialogs and turns them into
 * smsTokenExpired or lockedSmsToken on the view.
 */
@ConfigPersistent
public class CreditRepaymentSmsPresenter extends BaseEventBusPresenter<ICreditRepaymentSmsContract.View>
    implements ICreditRepaymentSmsContract.Presenter, ProgressDialog.OnOkButtonClickCallbackListener {
  public static final char LETTER = 'a';
  public static final char NUMBER = '9';
  public static final char LETTER_OR_NUMBER = '*';
  private static final String SAVE_SMS_CODE = "CreditRepaymentSmsPresenter.SAVE_SMS_CODE";
  private static final String SAVE_TIMER = "CreditRepaymentSmsPresenter.SAVE_TIMER";
  private static final String SMS_CONFIRM_TYPE = "SMS";
  /**
   * These codes are passed along with the error dialog and come back in onOkButtonClick, which
   * uses them to tell which dialog was confirmed.
   */
  private static final int EXPIRED_DIALOG = 101;
  private static final int LOCKED_DIALOG = 102;

  /**
   * These start as empty disposables rather than null, so they hold a value before the first
   * request or timer. mDisposable is shared by whichever request is in flight, confirm or resend.
   */
  private Disposable mDisposable = Disposables.empty();
  private Disposable mTimerDisposable = Disposables.empty();
  private Disposable mValidationDisposable = Disposables.empty();

  private SaveCreditRepaymentResponse mSaveCreditRepaymentResponse;
  private CreditRepaymentCheckData creditRepaymentCheckData;

  private String mSmsCode;
  private Observable<Boolean> mCodeObservable;
  private AnalyticEventInfo analyticEventInfo;
  /**
   * The last tick shown by the countdown, saved into the Bundle across state loss.
   */
  private long mTimerValue;

  @Inject
  public CreditRepaymentSmsPresenter() {
  }

  @Override
  public void onCreate(Bundle arguments) {
    if (arguments != null) {
      restoreInstanceState(arguments);
    } else {
      initView();
    }
    AnalyticEvents.getInstance().sendCreditRepaymentOtpEvent();
  }

  @Override
  public void detachView() {
    mDisposable = null;
    mValidationDisposable = null;
    mTimerDisposable = null;
    mSaveCreditRepaymentResponse = null;
    mSmsCode = null;
    mCodeObservable = null;
    analyticEventInfo = null;

    super.detachView();
  }

  @Override
  public void confirmCode(String smsCode) {
    if (mSaveCreditRepaymentResponse.getConfirmation()
        .getConfirmationTypesList()
        .get(0)
        .getType()
        .equalsIgnoreCase(SMS_CONFIRM_TYPE)) {
      getMvpView().updateEnablingButton(false);
      getMvpView().updateEnablingSmsButton(false);
    }
    mSmsCode = smsCode;
    getMvpView().startProgressDialog();
    // The result is not returned here. The controller posts events tagged with
    // CONFIRM_CREDIT_REPAYMENT_ACTION and the view's unique id, and onEvent handles them.
    mDisposable =
        getDataManager().getRequestManager()
            .confirmPaymentSms(mSaveCreditRepaymentResponse.getConfirmation()
                    .getConfirmationTypesList()
                    .get(0)
                    .getType(), "struct_payment",
                String.valueOf(mSaveCreditRepaymentResponse.getDocument()
                    .getId()), new PaymentSmsCode(mSmsCode),
                new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                    getEventBusController(), Action.CONFIRM_CREDIT_REPAYMENT_ACTION,
                    getMvpView().getClassUniqueDeviceId()));
    addDisposable(mDisposable);
  }

  @Override
  public void onEvent(Event event) {
    // Events from other screens share the bus, so only those tagged with this view's unique id are
    // handled.
    if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
      switch (event.getEventType()) {
        case SUCCESS_REQUEST:
          EventSuccessRequestData eventSuccessRequestData = (EventSuccessRequestData) event;
          switch (event.getActionCode()) {
            // confirming the sms code
            case Action.CONFIRM_CREDIT_REPAYMENT_ACTION:
              // Both actions use mDisposable, so the request that just finished is released before
              // the view is updated.
              undisposable(mDisposable);
              AnalyticEvents.getInstance().sendCreditRepaymentOtpConfirmEvent("success");
              getMvpView().completeProgressDialog();
              getMvpView().confirmationSuccess(analyticEventInfo);
              break;
            // requesting a new sms code
            case Action.SEND_SMS_CREDIT_REPAYMENT_ACTION:
              undisposable(mDisposable);
              getMvpView().completeProgressDialog();
              // A new code was sent, so the resend link gives way to a fresh countdown.
              startTimer(Constants.TIMER_VALUE);
              break;
          }
          break;
        case FAIL_REQUEST:
          EventFailRequestData eventFailRequestData = (EventFailRequestData) event;
          switch (event.getActionCode()) {
            case Action.CONFIRM_CREDIT_REPAYMENT_ACTION:
              undisposable(mDisposable);
              // Each error kind chooses how the failure is shown. The lock and expiry cases pass
              // this presenter and a dialog code, so the dialog's OK button comes back to
              // onOkButtonClick. Unauthorized and logout close the progress dialog and hand
              // control to the view. Only request, default and lock errors send an analytics
              // result.
              switch (eventFailRequestData.getErrorKind()) {
                case REQUEST_ERROR:
                  AnalyticEvents.getInstance().sendCreditRepaymentOtpConfirmEvent("client_error");
                  getMvpView().errorProgressDialog(eventFailRequestData.getThrowable());
                  break;
                case DEFAULT_ERROR:
                  AnalyticEvents.getInstance().sendCreditRepaymentOtpConfirmEvent("valid_error");
                  getMvpView().errorProgressDialog(eventFailRequestData.getErrorData()
                      .getErrorMessage());
                  break;
                case ATTEMPT_COUNT_ERROR:
                  getMvpView().errorProgressDialog(eventFailRequestData.getErrorData()
                      .getErrorMessage());
                  break;
                case LOCKED_SMS_TOKEN_ERROR:
                  AnalyticEvents.getInstance().sendCreditRepaymentOtpConfirmEvent("error_block");
                  getMvpView().errorProgressDialog(LOCKED_DIALOG, CreditRepaymentSmsPresenter.this,
                      eventFailRequestData.getErrorData()
                          .getErrorMessage());
                  break;
                case EXPIRED_SMS_TOKEN_ERROR:
                  getMvpView().errorProgressDialog(EXPIRED_DIALOG, CreditRepaymentSmsPresenter.this,
                      eventFailRequestData.getErrorData()
                          .getErrorMessage());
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
            case Action.SEND_SMS_CREDIT_REPAYMENT_ACTION:
              undisposable(mDisposable);
              // Resend failures are shown the same way as confirm failures but send no analytics
              // event.
              switch (eventFailRequestData.getErrorKind()) {
                case REQUEST_ERROR:
                  getMvpView().errorProgressDialog(eventFailRequestData.getThrowable());
                  break;
                case DEFAULT_ERROR:
                  getMvpView().errorProgressDialog(eventFailRequestData.getErrorData()
                      .getErrorMessage());
                  break;
                case ATTEMPT_COUNT_ERROR:
                  getMvpView().errorProgressDialog(eventFailRequestData.getErrorData()
                      .getErrorMessage());
                  break;
                case LOCKED_SMS_TOKEN_ERROR:
                  getMvpView().errorProgressDialog(LOCKED_DIALOG, CreditRepaymentSmsPresenter.this,
                      eventFailRequestData.getErrorData()
                          .getErrorMessage());
                  break;
                case EXPIRED_SMS_TOKEN_ERROR:
                  getMvpView().errorProgressDialog(EXPIRED_DIALOG, CreditRepaymentSmsPresenter.this,
                      eventFailRequestData.getErrorData()
                          .getErrorMessage());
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
        case FINISH_REQUEST:
          // Any finished request, confirm or resend, turns the SMS button back on. The next button
          // is left as it is.
          getMvpView().updateEnablingSmsButton(true);
          break;
      }
    }
  }

  @Override
  public void saveInstanceState(Bundle outState) {
    // The SMS code and the last timer tick go into the Bundle. The analytics info is kept in
    // StateManager under EVENT_INFO_KEY until destroyObject deletes it.
    outState.putString(SAVE_SMS_CODE, mSmsCode);
    outState.putLong(SAVE_TIMER, mTimerValue);
    StateManager.getInstance().setData("EVENT_INFO_KEY", analyticEventInfo);
  }

  @Override
  public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
    // The repayment response is read from StateManager under credit_repayment_response, which must
    // already hold it. initView then finds it set and does not read it again.
    mSaveCreditRepaymentResponse = StateManager.getInstance().getData("credit_repayment_response",
            SaveCreditRepaymentResponse.class);
    mSmsCode = savedInstanceState.getString(SAVE_SMS_CODE);
    mTimerValue = savedInstanceState.getLong(SAVE_TIMER);

    analyticEventInfo = StateManager.getInstance().getData("EVENT_INFO_KEY", AnalyticEventInfo.class);

    initView();
  }

  @Override
  public void setArguments(Object... arguments) {
    // The caller must pass the check data first and the analytics info second; any other types
    // fail the casts.
    creditRepaymentCheckData = (CreditRepaymentCheckData) arguments[0];
    analyticEventInfo = (AnalyticEventInfo) arguments[1];
  }

  @Override
  public void setValidationFields(Observable<Boolean> isIncomplete) {
    // A null stream is ignored and leaves the next button as it was; otherwise each emitted value
    // becomes the button's enabled state.
    if (isIncomplete != null) {
      mCodeObservable = isIncomplete;
      mValidationDisposable = mCodeObservable.subscribe(
          aBoolean -> getMvpView().updateEnablingButton(aBoolean));
      addDisposable(mValidationDisposable);
    }
  }

  @Override
  public void initSmsCode(String smsCode) {
    mSmsCode = smsCode;
    getMvpView().initSmsCode(mSmsCode);
  }

  @Override
  public void destroyObject() {
    // Clears the two StateManager entries this presenter reads, so a later screen starts without
    // them.
    StateManager.getInstance().deleteState("credit_repayment_response");
    StateManager.getInstance().deleteState("EVENT_INFO_KEY");
  }

  private void initView() {
    // On a fresh start onCreate did not restore the response, so it is read here instead.
    if (mSaveCreditRepaymentResponse == null) {
      mSaveCreditRepaymentResponse = StateManager.getInstance().
              getData("credit_repayment_response", SaveCreditRepaymentResponse.class);
    }
    getMvpView().initView(mSaveCreditRepaymentResponse, creditRepaymentCheckData);
    startTimer(Constants.TIMER_VALUE);
  }

  private void startTimer(int timeout) {
    // Any running countdown is cancelled first, so a resend never leaves two timers writing to the
    // view. The resend link is disabled and the full count is shown before the first tick arrives.
    undisposable(mTimerDisposable);
    getMvpView().updateRequestSmsButton(false, getTimerText(timeout));
    // interval emits 0, 1, 2 and so on, one second apart, and take stops after timeout values, so
    // updateTime sees 1 through timeout. The ticks run off the main thread and are delivered on it
    // for the view.
    mTimerDisposable = Observable.interval(1L, TimeUnit.SECONDS)
        .take(timeout)
        .distinctUntilChanged()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(tick -> updateTime(tick + 1L));
    addDisposable(mTimerDisposable);
  }

  private void updateTime(long time) {
    // Example with a timer value of 60: tick 0 arrives as time 1 and shows 59, and time 59 shows
    // 1. Time 60, the last tick, stops the timer and switches the text to the resend link instead
    // of showing 0. The check compares against Constants.TIMER_VALUE, not the timeout passed to
    // startTimer, and every call here passes that same value.
    if (time != Constants.TIMER_VALUE) {
      mTimerValue = time;
      getMvpView().updateTime(getTimerText(Constants.TIMER_VALUE - time));
    } else {
      undisposable(mTimerDisposable);
      getMvpView().updateRequestSmsButton(true, getRequestText());
    }
  }

  private SpannableString getTimerText(long count) {
    // The timer string resource is a format with one placeholder, filled with the remaining
    // seconds.
    return new SpannableString(String.format(FieldConverter.getString(R.string.attach_device_sms_timer), String.valueOf(count)));
  }

  private SpannableString getRequestText() {
    SpannableString message =
        new SpannableString(FieldConverter.getString(R.string.attach_device_sms_resend));

    int clickableColor = FieldConverter.getColor(R.color.dustyOrange);
    int pressedColor = FieldConverter.getColor(R.color.dirtyOrange);

    TouchableSpan span1 =
        new TouchableSpan(clickableColor, FieldConverter.getColor(R.color.white), pressedColor,
            FieldConverter.getColor(R.color.white)) {
      @Override
      public void onClick(View widget) {
        getMvpView().redirectSmsCode();
      }
    };
    // Both spans cover the whole resend text, so the entire message is clickable and underlined. A
    // tap calls redirectSmsCode on the view.
    message.setSpan(span1, 0, FieldConverter.getString(R.string.attach_device_sms_resend).length(),
        0);
    message.setSpan(new UnderlineSpan(), 0,
        FieldConverter.getString(R.string.attach_device_sms_resend).length(), 0);
    return message;
  }

  @Override
  public void redirectSmsCode() {
    // Both buttons are disabled and a progress dialog is shown while the new code is requested.
    // The SMS button comes back on the finish event, and a successful send restarts the countdown.
    getMvpView().updateEnablingButton(false);
    getMvpView().updateEnablingSmsButton(false);
    getMvpView().startProgressDialog();
    mDisposable = getDataManager().getRequestManager()
        .sendPaymentSms("struct_payment",
            String.valueOf(mSaveCreditRepaymentResponse.getDocument()
                .getId()), new BaseMelriniaRequestDataController(
                getDataManager().getAppDataManager(),
                getEventBusController(), Action.SEND_SMS_CREDIT_REPAYMENT_ACTION,
                getMvpView().getClassUniqueDeviceId()));
    addDisposable(mDisposable);
  }

  @Override
  public void onOkButtonClick(int code) {
    switch (code) {
      case EXPIRED_DIALOG:
        getMvpView().smsTokenExpired();
        break;
      case LOCKED_DIALOG:
        getMvpView().lockedSmsToken();
        break;
    }
  }
}
