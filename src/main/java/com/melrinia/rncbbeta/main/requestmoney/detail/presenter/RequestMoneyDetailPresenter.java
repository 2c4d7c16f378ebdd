/*
 * Drives the request-money detail screen: it decides whether a request passed in can be shown at
 * once or must be fetched by id, can check the card to pay to before opening a transfer, and can
 * reject the request. setArguments supplies the flag, id and request before onCreate, which either
 * restores saved state or first checks for an access token. Each network call posts its result to
 * the event bus tagged with the view's unique id, and onEvent turns that result into view calls.
 * mDisposable holds the subscription of the latest request started.
 */
package com.melrinia.rncbbeta.main.requestmoney.detail.presenter;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.base.request.BaseSupportApiRequestDataController;
import com.melrinia.rncbbeta.dataclasses.requestmoney.RequestMoney;
import com.melrinia.rncbbeta.dataclasses.transfer.TransferClientContent;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.requestmoney.detail.IRequestMoneyDetailContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.rest.response.RequestMoneyDetailResponse;
import com.melrinia.rncbbeta.session.AlarmReceiver;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.storage.AppStorage;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

@ConfigPersistent
public class RequestMoneyDetailPresenter extends
    BaseEventBusPresenter<IRequestMoneyDetailContract.View> implements
    IRequestMoneyDetailContract.Presenter {

  /**
   * Keys for saved state: the flag and id go into the Bundle, while the request object is kept in
   * StateManager under the third key.
   */
  private static final String SAVE_IS_INPUT_REQUEST =
      "RequestMoneyDetailPresenter.SAVE_IS_INPUT_REQUEST";
  private static final String SAVE_REQUEST_MONEY_ID =
      "RequestMoneyDetailPresenter.SAVE_REQUEST_MONEY_ID";
  private static final String SAVE_REQUEST_MONEY_DATA =
      "RequestMoneyDetailPresenter.SAVE_REQUEST_MONEY_DATA";

  private Context mContext;
  /**
   * Starts as an empty disposable rather than null; each request started overwrites it, and the
   * matching result handler passes it to undisposable.
   */
  private Disposable mDisposable = Disposables.empty();
  /**
   * Filled from arguments, from saved state or from a detail response; while it is null, loading
   * falls back to mId.
   */
  private RequestMoney mRequestMoney;
  /**
   * Selects the initView branch: when true, a held request that is not yet marked viewed is
   * reloaded from the server before it is shown.
   */
  private boolean isInputRequest;
  /**
   * Id used to load details only when no request object is held.
   */
  private long mId;

  @Inject
  public RequestMoneyDetailPresenter() {
  }

  /**
   * Falls back lazily to the application instance; detachView clears it, so the next call reads it
   * again.
   */
  private Context getContext() {
    if (mContext == null) {
      mContext = App.mInstance;
    }
    return mContext;
  }

  /**
   * Without an access token the sign-in screen opens first, and authSuccess later resumes with
   * initView.
   */
  private void initData() {
    if (getDataManager().getAccessToken() == null) {
      getMvpView().openSignInScreen();
    } else {
      initView();
    }
  }

  @Override
  public void authSuccess() {
    // When a token with a nonzero expiry exists, that expiry is passed to AlarmReceiver before the
    // screen is initialised.
    if (getDataManager().getAccessToken() != null &&
        getDataManager().getAccessToken().getExpiresDate() != 0) {

      AlarmReceiver.setAlarm(false,
          getDataManager().getAccessToken().getExpiresDate());
    }

    initView();
  }

  @Override
  public void checkData() {
    // Does nothing when no request is held, so no progress dialog is opened without a request
    // behind it.
    if (mRequestMoney != null) {
      getMvpView().startProgressDialog();

      // The held request's card becomes the recipient card for the check; the result comes back as
      // CHECK_USER_EXIST_ACTION.
      TransferClientContent dataRequest = new TransferClientContent();
      dataRequest.setRCPT_CARD_NUMBER(mRequestMoney.getCard());
      dataRequest.setTYPE(String.valueOf(2));

      mDisposable = getDataManager().getRequestManager().checkUser(
          "intrabank_transfer",
          "RCPT_CARD_NUMBER", dataRequest,
          new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
              getEventBusController(), Action.CHECK_USER_EXIST_ACTION,
              getMvpView().getClassUniqueDeviceId()));

      addDisposable(mDisposable);
    }
  }

  /**
   * Removes the stored request from StateManager so it does not remain after the presenter is
   * destroyed.
   */
  @Override
  public void destroyObject() {
    StateManager.getInstance().deleteState(SAVE_REQUEST_MONEY_DATA);
  }

  /**
   * Drops the subscription handle, the held request and the context before the base class detaches
   * the view.
   */
  @Override
  public void detachView() {
    mDisposable = null;
    mRequestMoney = null;
    mContext = null;
    super.detachView();
  }

  /**
   * Chooses between showing and loading. With the flag true, a held request not yet viewed is
   * reloaded by its own id and a viewed one is shown; with the flag false, a held request is
   * shown; with no request held, details load by mId in both cases. For example, flag true and a
   * held request with id 15 and isView false loads "15".
   */
  @Override
  public void initView() {
    if (isInputRequest) {
      if (mRequestMoney != null) {
        if (!mRequestMoney.isView()) {
          loadRequestMoneyDetailData(String.valueOf(mRequestMoney.getId()));
        } else {
          getMvpView().initView(isInputRequest, mRequestMoney);
        }
      } else {
        loadRequestMoneyDetailData(String.valueOf(mId));
      }
    } else {
      if (mRequestMoney != null) {
        getMvpView().initView(isInputRequest, mRequestMoney);
      } else {
        loadRequestMoneyDetailData(String.valueOf(mId));
      }
    }
  }

  @Override
  public void loadRequestMoneyDetailData(String requestId) {
    // The loading state starts first; completion or error arrives through onEvent as
    // GET_REQUEST_MONEY_DETAIL_ACTION.
    getMvpView().startLoading();

    mDisposable = getDataManager().getRequestManager().getRequestMoneyDetail(requestId,
        new BaseSupportApiRequestDataController(getEventBusController(),
            Action.GET_REQUEST_MONEY_DETAIL_ACTION,
            getMvpView().getClassUniqueDeviceId()));

    addDisposable(mDisposable);
  }

  @Override
  public void onCreate(Bundle savedState) {
    // The restore path goes straight to initView without the access token check done on a fresh
    // start.
    if (savedState != null) {
      restoreInstanceState(savedState);
    } else {
      initData();
    }
  }

  @Override
  public void onEvent(Event event) {
    // Events for other screens carry another unique id and are ignored; only success and failure
    // events are handled.
    if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
      switch (event.getEventType()) {
        case SUCCESS_REQUEST: {
          EventSuccessRequestData eventSuccessRequestData =
              (EventSuccessRequestData) event;
          switch (event.getActionCode()) {
            // check user
            case Action.CHECK_USER_EXIST_ACTION:
              // The handle is released before the view is updated, in each success case.
              undisposable(mDisposable);

              TransferClientContent dataResponse = (TransferClientContent) eventSuccessRequestData
                  .getData().getValue();
              getMvpView().completeProgressDialog();
              // The amount comes from the held request, not from the check response.
              getMvpView().openClientTransferScreen(dataResponse,
                  mRequestMoney.getAmount());
              break;
            // request money detail
            case Action.GET_REQUEST_MONEY_DETAIL_ACTION:
              undisposable(mDisposable);

              RequestMoneyDetailResponse dataRequestMoneyDetailResponse =
                  (RequestMoneyDetailResponse) eventSuccessRequestData.getData().getValue();
              getMvpView().completeLoading();
              // A first load takes the request from the response; a reload of a held request only
              // marks it viewed and shows the held object, so the response data is not copied into
              // it.
              if (mRequestMoney == null) {
                mRequestMoney = dataRequestMoneyDetailResponse.getRequestMoney();
                getMvpView().initView(isInputRequest, mRequestMoney);
              } else {
                mRequestMoney.setView(true);
                getMvpView().initView(isInputRequest, mRequestMoney);
              }
              break;
            // reject request money
            case Action.REJECT_REQUEST_MONEY_ACTION:
              undisposable(mDisposable);
              getMvpView().completeProgressDialog();
              getMvpView().rejectRequestMoney();
              break;
            default:
              break;
          }
        }
        break;
        case FAIL_REQUEST: {
          EventFailRequestData eventFailRequestData =
              (EventFailRequestData) event;
          switch (event.getActionCode()) {
            case Action.CHECK_USER_EXIST_ACTION:
              // Failure kinds map to progress dialog outcomes: a request error shows the
              // throwable, a default error the server message, and unauthorized or logout errors
              // close the dialog before handing over to the view.
              switch (eventFailRequestData.getErrorKind()) {
                case REQUEST_ERROR:
                  getMvpView().errorProgressDialog(eventFailRequestData.getThrowable());
                  break;
                case DEFAULT_ERROR:
                  getMvpView()
                      .errorProgressDialog(eventFailRequestData.getErrorData().getErrorMessage());
                  break;
                case UNAUTHORIZED_ERROR:
                  getMvpView().completeProgressDialog();
                  getMvpView().unAuthorized();
                  break;
                case LOGOUT_ERROR:
                  getMvpView().completeProgressDialog();
                  getMvpView().logout();
                  break;
                // A single field error shows that field's message, or a generic bad-request text
                // when none is attached.
                case FIELD_DOCUMENT_SINGLE_ERROR:
                  if (eventFailRequestData.getErrorData().getKeyValueObject() != null) {
                    getMvpView().errorProgressDialog(
                        eventFailRequestData.getErrorData().getKeyValueObject().getValue());
                  } else {
                    getMvpView().errorProgressDialog(
                        FieldConverter.getString(R.string.message_error_bad_request));
                  }
                  break;
                case FIELD_DOCUMENT_SEVERAL_ERROR: {
                  // Joins all field messages with ", " and no trailing separator, so values "A",
                  // "B", "C" give "A, B, C"; if the joined text is empty the dialog just closes,
                  // and a null or empty list shows the generic bad-request text.
                  StringBuilder errorMessage = new StringBuilder();
                  if (eventFailRequestData.getErrorData().getKeyValueObjectList() != null
                      && eventFailRequestData.getErrorData()
                      .getKeyValueObjectList().size() != 0) {

                    for (int i = 0; i < eventFailRequestData.getErrorData()
                        .getKeyValueObjectList().size(); i++) {

                      if (i == (eventFailRequestData.getErrorData().getKeyValueObjectList()
                          .size() - 1)) {
                        errorMessage
                            .append(eventFailRequestData.getErrorData().getKeyValueObjectList().get(i).getValue());
                      } else {
                        errorMessage.append(
                            eventFailRequestData.getErrorData().getKeyValueObjectList().get(i).getValue() + ", ");
                      }
                    }

                    if (!errorMessage.toString().isEmpty()) {
                      getMvpView().errorProgressDialog(errorMessage.toString());
                    } else {
                      getMvpView().completeProgressDialog();
                    }
                  } else {
                    getMvpView().errorProgressDialog(
                        FieldConverter.getString(R.string.message_error_bad_request));
                  }
                }
                  break;
                default:
                  break;
              }
              break;
            case Action.GET_REQUEST_MONEY_DETAIL_ACTION:
              undisposable(mDisposable);
              switch (eventFailRequestData.getErrorKind()) {
                case SUPPORT_UNAUTHORIZED_ERROR:
                  // With no stored api key the unauthorized text is shown; with a key present the
                  // loader closes and the logout dialog is offered instead.
                  String apiKey =
                      AppStorage.getStringValue("api_key", getContext());
                  if (apiKey == null || apiKey.isEmpty()) {
                    getMvpView().errorLoading(FieldConverter
                        .getString(R.string.message_support_error_un_authorized));
                  } else {
                    getMvpView().completeLoading();
                    getMvpView().showLogoutDialog();
                  }
                  break;
                case DEFAULT_ERROR:
                  getMvpView()
                      .errorLoading(eventFailRequestData.getErrorData().getErrorMessage());
                  break;
                case REQUEST_ERROR:
                  getMvpView().errorLoading(eventFailRequestData.getThrowable());
                  break;
                default:
                  break;
              }
              break;
            case Action.REJECT_REQUEST_MONEY_ACTION:
              // Same mapping as the detail load, except results go to the progress dialog that
              // reject opened.
              undisposable(mDisposable);
              switch (eventFailRequestData.getErrorKind()) {
                case SUPPORT_UNAUTHORIZED_ERROR:
                  String apiKey =
                      AppStorage.getStringValue("api_key", getContext());
                  if (apiKey == null || apiKey.isEmpty()) {
                    getMvpView().errorProgressDialog(FieldConverter
                        .getString(R.string.message_support_error_un_authorized));
                  } else {
                    getMvpView().completeProgressDialog();
                    getMvpView().showLogoutDialog();
                  }
                  break;
                case DEFAULT_ERROR:
                  getMvpView().errorProgressDialog(
                      eventFailRequestData.getErrorData().getErrorMessage());
                  break;
                case REQUEST_ERROR:
                  getMvpView().errorProgressDialog(eventFailRequestData.getThrowable());
                  break;
                default:
                  break;
              }
              break;
            default:
              break;
          }
        }
        break;
        default:
          break;
      }
    }
  }

  @Override
  public void reject() {
    // Ignored when no request is held; a successful result ends in the view's rejectRequestMoney.
    if (mRequestMoney != null) {
      getMvpView().startProgressDialog();

      mDisposable = getDataManager().getRequestManager().rejectRequestMoney(
          String.valueOf(mRequestMoney.getId()),
          new BaseSupportApiRequestDataController(getEventBusController(),
              Action.REJECT_REQUEST_MONEY_ACTION,
              getMvpView().getClassUniqueDeviceId()));

      addDisposable(mDisposable);
    }
  }

  @Override
  public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
    // Missing Bundle keys read as false and 0.
    isInputRequest = savedInstanceState.getBoolean(SAVE_IS_INPUT_REQUEST);
    mId = savedInstanceState.getLong(SAVE_REQUEST_MONEY_ID);

    // The request object comes from StateManager rather than the Bundle and may be null, in which
    // case initView loads by mId.
    mRequestMoney = StateManager.getInstance()
        .getData(SAVE_REQUEST_MONEY_DATA, RequestMoney.class);

    initView();
  }

  @Override
  public void saveInstanceState(Bundle outState) {
    // The request object is handed to StateManager, since only the flag and id go into the Bundle.
    outState.putBoolean(SAVE_IS_INPUT_REQUEST, isInputRequest);
    outState.putLong(SAVE_REQUEST_MONEY_ID, mId);
    StateManager.getInstance().setData(SAVE_REQUEST_MONEY_DATA, mRequestMoney);
  }

  @Override
  public void setArguments(Object... args) {
    // Arguments are positional: flag, id, then the request, which may be null; the first two are
    // unboxed, so they must not be null, and a null array leaves the fields unchanged.
    if (args != null) {
      isInputRequest = (Boolean) args[0];
      mId = (Long) args[1];
      mRequestMoney = (RequestMoney) args[2];
    }
  }

}
