/*
 * Drives the flow that changes a card's 3-D Secure setting. It creates an operation document,
 * requests an SMS code for that operation, and then passes the result to the confirmation screen.
 * Requests go through the request manager and report back as bus events. onEvent matches those
 * events by the view's unique id and an action code, then either continues the chain or shows
 * errors. The card must be supplied through setArguments or restored state before onCreate,
 * because onCreate derives the document type from it. The document response must arrive before
 * getSms runs, since getSms reads its operation id.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.connectmiraccept.main.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.base.request.BaseSupportApiRequestDataController;
import com.melrinia.rncbbeta.dataclasses.miraccept.MirAccept;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.main.myproduct.card.actions.connectmiraccept.main.IConnectMirAcceptContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.rest.response.FaqPageResponse;
import com.melrinia.rncbbeta.rest.response.OperationDetailResponse;
import com.melrinia.rncbbeta.utils.FieldConverter;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

public class ConnectMirAcceptPresenter extends BaseEventBusPresenter<IConnectMirAcceptContract.View>
    implements IConnectMirAcceptContract.Presenter{

  /**
   * The card is kept in the StateManager singleton under this key rather than in the Bundle; the
   * other two keys are stored in the Bundle.
   */
  private static final String SAVE_CARD_DATA = "ConnectMirAcceptPresenter.SAVE_CARD_DATA";
  private static final String SAVE_DOC_TYPE = "ConnectMirAcceptPresenter.SAVE_DOC_TYPE";
  private static final String SAVE_TIMER = "ConnectMirAcceptPresenter.SAVE_TIMER";

  // request action codes
  private static final int DOC_CREATE = 127;
  private static final int GET_SMS = 128;
  private static final int GET_FAQ_PAGE = 260;

  /**
   * Either "disable_3d_secure" or "enable_3d_secure", chosen in onCreate from the card's flag and
   * sent with both the create and SMS requests.
   */
  private String mDocType;
  private Card mCard;
  /**
   * Response of the document-create request; getSms reads its operation id, and the confirm screen
   * receives the whole object.
   */
  private OperationDetailResponse mCreateDocMirAccept;
  private long mTimerValue;
  /**
   * Starts as an empty disposable so the field is not null before the first request is made.
   */
  private Disposable mDisposableCreateDoc = Disposables.empty();
  private Disposable mDisposableGetSms = Disposables.empty();
  private Disposable faqPageDisposable = Disposables.empty();

  @Inject
  public ConnectMirAcceptPresenter() {
  }

  private void initView() {
    getMvpView().initCard(mCard);
  }

  @Override
  public void destroyObject() {
    // Removes the card stored by saveInstanceState so the saved entry does not outlive the
    // presenter.
    StateManager.getInstance().deleteState(SAVE_CARD_DATA);
  }

  @Override
  public void detachView() {
    mDisposableCreateDoc = null;
    mCreateDocMirAccept = null;
    faqPageDisposable = null;
    mCard = null;
    mDocType = null;
    super.detachView();
  }

  @Override
  public void docCreate() {
    getMvpView().startProgressDialog();

    // The request body is built from the card's fields plus a fixed "1" flag and a fixed text
    // literal. The controller tags the reply with DOC_CREATE and the view's id so onEvent can
    // route it.
    mDisposableCreateDoc = getDataManager().getRequestManager()
        .getEnabled3dSecure(mDocType
            , new MirAccept(mCard.getCurrencyCode()
                , mCard.getNumber()
                , mCard.getBankBic()
                , mCard.getType()
                , mCard.getBankName()
                , "1"
                , "С тарифами банка ознакомлен и согласен")
            , new BaseMelriniaRequestDataController(getDataManager().getAppDataManager()
                , getEventBusController()
                , DOC_CREATE
                , getMvpView().getClassUniqueDeviceId()));
    addDisposable(mDisposableCreateDoc);
  }

  @Override
  public void getSms() {
    getMvpView().startProgressDialog();
    // Runs only after DOC_CREATE succeeds, which is when mCreateDocMirAccept holds the operation
    // whose id is sent here.
    mDisposableGetSms = getDataManager().getRequestManager()
        .getSmsCode(mDocType, String.valueOf(mCreateDocMirAccept.getOperation().getId())
            , new BaseMelriniaRequestDataController(getDataManager().getAppDataManager()
                , getEventBusController()
                , GET_SMS
                , getMvpView().getClassUniqueDeviceId()));
    addDisposable(mDisposableGetSms);
  }


  @Override
  public void initOptionMenu() {

    // Without app info the FAQ menu item stays hidden; otherwise it is shown only when the tag
    // list contains this screen's tag.
    if (getDataManager().getAppInfo() != null) {
      boolean tagInTagList = getDataManager().getAppInfo().isContainsTagInTagList(
              "card_action_miraccept");
      getMvpView().showFaqPageMenuItem(tagInTagList);
    } else {
      getMvpView().showFaqPageMenuItem(false);
    }
  }

  @Override
  public void makeMirAccept() {
    // Boolean.TRUE.equals treats a null flag as false, so a card with an unknown setting skips the
    // dialog and goes straight to docCreate.
    if (Boolean.TRUE.equals(mCard.getHas3dSecure())) {
      getMvpView().showConfirmDialog();
    } else {
      docCreate();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    if (savedInstanceState != null) {
      restoreInstanceState(savedInstanceState);
    }

    // Example: a card whose flag is TRUE gets "disable_3d_secure", while FALSE or null gets
    // "enable_3d_secure"; mCard must already be set when this runs.
    if (Boolean.TRUE.equals(mCard.getHas3dSecure())) {
      mDocType = "disable_3d_secure";
    } else {
      mDocType = "enable_3d_secure";
    }

    initView();
  }

  @Override
  public void onEvent(Event messageEvent) {
    // The bus carries events for other screens too, so only events tagged with this view's id are
    // handled.
    if (messageEvent.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
      switch (messageEvent.getEventType()) {
        case SUCCESS_REQUEST:
          EventSuccessRequestData eventSuccessRequestData = (EventSuccessRequestData) messageEvent;
          switch (messageEvent.getActionCode()) {
            case DOC_CREATE:
              // The create step is done, so its response is stored and the SMS request is chained
              // immediately, leaving the progress dialog open.
              undisposable(mDisposableCreateDoc);
              mCreateDocMirAccept = (OperationDetailResponse) eventSuccessRequestData.getData().getValue();
              getSms();
              break;
            case GET_SMS:
              undisposable(mDisposableGetSms);
              getMvpView().completeProgressDialog();
              // Only here, after both requests have succeeded, does the progress dialog close and
              // the confirm screen open.
              getMvpView().showConfirmScreen(mDocType, mCreateDocMirAccept);
              break;
            case GET_FAQ_PAGE:
              undisposable(faqPageDisposable);
              FaqPageResponse faqPageResponse = (FaqPageResponse) eventSuccessRequestData.getData().getValue();
              // A missing or empty slide list shows nothing, but the progress dialog is still
              // closed.
              if(faqPageResponse.getSlides() != null && !faqPageResponse.getSlides().isEmpty()) {
                getMvpView().showFaqPageDialog(faqPageResponse.getSlides());
              }
              getMvpView().completeProgressDialog();
              break;
          }
          break;
        case FAIL_REQUEST:
          EventFailRequestData eventFailRequestData = (EventFailRequestData) messageEvent;
          switch (messageEvent.getActionCode()) {
            // A failure at either step ends the chain, so both request disposables are released no
            // matter which step failed.
            case DOC_CREATE:
            case GET_SMS:
              undisposable(mDisposableCreateDoc);
              undisposable(mDisposableGetSms);
              // A key-value message from the server, when present, is shown before the error kind
              // is examined.
              if (eventFailRequestData.getErrorData() != null && eventFailRequestData.getErrorData().getKeyValueObject() != null) {
                getMvpView().errorProgressDialog(eventFailRequestData.getErrorData().getKeyValueObject().getValue());
              }
              // The unauthorized and logout kinds close the dialog and hand control to the view's
              // session handling instead of showing an error.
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
            // FAQ failures close the progress dialog with their message; an unauthorized one
            // shows the support's unauthorized message.
            case GET_FAQ_PAGE:
              undisposable(faqPageDisposable);
              switch (eventFailRequestData.getErrorKind()) {
                case DEFAULT_ERROR:
                  getMvpView().errorProgressDialog(eventFailRequestData.getErrorData().getErrorMessage());
                  break;
                case REQUEST_ERROR:
                  getMvpView().errorProgressDialog(eventFailRequestData.getThrowable());
                  break;
                case SUPPORT_UNAUTHORIZED_ERROR:
                  getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_support_error_un_authorized));
                  break;
              }
              break;
          }
          break;
      }
    }
  }

  @Override
  public void openFaqPageScreen() {
    getMvpView().startProgressDialog();
    // FAQ content comes through the support API controller, which takes no app data manager, using
    // the same tag that initOptionMenu checks.
    faqPageDisposable = getDataManager().getRequestManager()
            .getFaqPage("card_action_miraccept"
                    , new BaseSupportApiRequestDataController(getEventBusController()
                            , GET_FAQ_PAGE
                            , getMvpView().getClassUniqueDeviceId()));
    addDisposable(faqPageDisposable);
  }

  @Override
  public void restoreInstanceState(@NonNull Bundle outState) {
    // The card is read from StateManager, not from the Bundle, which matches where
    // saveInstanceState stored it.
    mCard = StateManager.getInstance().getData(SAVE_CARD_DATA, Card.class);
    mDocType = outState.getString(SAVE_DOC_TYPE);
    mTimerValue = outState.getLong(SAVE_TIMER);
  }

  @Override
  public void saveInstanceState(Bundle outState) {
    StateManager.getInstance().setData(SAVE_CARD_DATA, mCard);
    outState.putString(SAVE_DOC_TYPE, mDocType);
    outState.putLong(SAVE_TIMER, mTimerValue);
  }

  @Override
  public void setArguments(Object... args) {
    // Only the first argument is read, and it must be a Card; a null array leaves mCard unchanged.
    if (args != null) {
      mCard = (Card) args[0];
    }
  }
}
