/*
 * Runs a card-to-card money transfer screen: it loads bank BIN data and commission/limit data on
 * creation, identifies the bank and brand of typed card numbers, shows commissions, and on submit
 * picks one of several request flows by card ownership and saved-card choice. Each request goes
 * through the request manager with a controller carrying an Action code and the view's unique id,
 * and the result comes back to onEvent, which starts the next step. One flow is provider, fields,
 * document, save, SMS, confirm; another is form payment, web view, continue payment, save
 * operation. Fields such as transferType, paymentContent, mTransferContent, saveOperationObject
 * and referenceId carry data between these steps.
 */
package com.melrinia.rncbbeta.main.moneysendnew.main.presenter;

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
import com.melrinia.rncbbeta.dataclasses.moneysendnew.MoneySendNewBanks;
import com.melrinia.rncbbeta.dataclasses.moneysendnew.MoneySendNewCommission;
import com.melrinia.rncbbeta.dataclasses.moneysendnew.MoneySendNewInfo;
import com.melrinia.rncbbeta.dataclasses.moneysendnew.MoneySendNewTransferInfo;
import com.melrinia.rncbbeta.dataclasses.moneysendnew.Parameter;
import com.melrinia.rncbbeta.dataclasses.moneysendnew.SaveCardObject;
import com.melrinia.rncbbeta.dataclasses.moneysendnew.SaveOperationObject;
import com.melrinia.rncbbeta.dataclasses.moneysendnew.SavedCard;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.dataclasses.operation.MoneySendOtp;
import com.melrinia.rncbbeta.dataclasses.operation.Operation;
import com.melrinia.rncbbeta.dataclasses.operation.Prop;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentContent;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentProvider;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentSmsCode;
import com.melrinia.rncbbeta.dataclasses.payment.ProviderField;
import com.melrinia.rncbbeta.dataclasses.transfer.TransferContent;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.moneysendnew.dataclasses.CardBrand;
import com.melrinia.rncbbeta.main.moneysendnew.main.IMoneySendNewContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.permissions.utils.ObjectUtils;
import com.melrinia.rncbbeta.progressdialog.ProgressDialog;
import com.melrinia.rncbbeta.rest.RequestParams;
import com.melrinia.rncbbeta.rest.response.MoneySendNewFormPaymentResponse;
import com.melrinia.rncbbeta.rest.response.SavePaymentDocumentResponse;
import com.melrinia.rncbbeta.rest.response.SaveTransferDocumentResponse;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.utils.storage.AppStorage;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

@ConfigPersistent
public class MoneySendNewPresenter extends BaseEventBusPresenter<IMoneySendNewContract.View>
    implements IMoneySendNewContract.Presenter, ProgressDialog.OnOkButtonClickCallbackListener {

  /**
   * Provider field name compared case-insensitively in transferCardToRncbCard; the matching field
   * gets the recipient card number and every other field gets "*".
   */
  private static final String CARD_NUMBER = "CARD_NUMBER";
  /**
   * Bundle key for the sender card number string, written in saveInstanceState and read in
   * restoreInstanceState.
   */
  private static final String SAVE_SENDER_CARD_NUMBER =
      "MoneySendNewPresenter.SAVE_SENDER_CARD_NUMBER";
  /**
   * Bundle key for the recipient card number string, paired with SAVE_SENDER_CARD_NUMBER.
   */
  private static final String SAVE_RECIPIENT_CARD_NUMBER =
      "MoneySendNewPresenter.SAVE_RECIPIENT_CARD_NUMBER";
  /**
   * Dialog id given to errorProgressDialog together with this listener, so onOkButtonClick can
   * tell the expired-token dialog apart from LOCKED_DIALOG.
   */
  private static final int EXPIRED_DIALOG = 101;
  /**
   * StateManager key for the recipient SavedCard object; it is kept outside the Bundle, read back
   * on restore and deleted in destroyObject.
   */
  private static final String SAVE_RECIPIENT_CARD =
      "MoneySendNewPresenter.SAVE_RECIPIENT_CARD";
  /**
   * Passed as both arguments to getPaymentProvider when the struct_payment flow loads its
   * provider.
   */
  private static final String PCARD = "pcard";
  /**
   * Dialog id for the locked-token error; onOkButtonClick routes it to lockedSmsToken.
   */
  private static final int LOCKED_DIALOG = 102;

  /**
   * Banks with their BIN prefix arrays, set by the MONEY_SEND_GET_BANKS_BINS response; a non-empty
   * list is required before the info request is made and before loading completes, and
   * findCardBankInfo searches it.
   */
  private List<MoneySendNewBanks> moneySendNewBanks;
  /**
   * Commission tags with percents and amount limits, set by the MONEY_SEND_GET_INFO response;
   * findCommission, checkAmount, fillAmountStatus and openMoneySendInfoScreen read it and fall
   * back to null or "" while it is unset.
   */
  private MoneySendNewInfo moneySendNewInfo;
  /**
   * Built in formPayment for CARD_TO_EXT_CARD transfers, given a uuid when the OTP response
   * arrives, then placed in StateManager for the OTP screen.
   */
  private MoneySendNewTransferInfo moneySendNewTransferInfo;

  /**
   * Set true once a bank is found for the sender number, so later keystrokes skip the lookup;
   * reset by a short number, a new saved card or a swap.
   */
  private boolean isLoadedSenderCardInfo = false;
  /**
   * Recipient counterpart of isLoadedSenderCardInfo, following the same set and reset rules.
   */
  private boolean isLoadedRecipientCardInfo = false;

  /**
   * Handle of the latest non-commission request; each new request overwrites it and the success
   * and fail branches of onEvent pass it to undisposable.
   */
  private Disposable mDisposable;
  /**
   * Handle of the info load request and of the background commission lookup, kept apart from
   * mDisposable.
   */
  private Disposable mCommissionDisposable;

  /**
   * Passed with saveCardObject to the OTP and success screens; formPayment sets it true when the
   * sender is an external card typed by hand.
   */
  private boolean isSaveSender = false;

  /**
   * Fields of the loaded payment provider; transferCardToRncbCard turns each into a Prop.
   */
  private ArrayList<ProviderField> providerFieldList;
  /**
   * Payment document body built in transferCardToRncbCard; initTransferContent later adds the
   * document number and date before paymentExecute sends it.
   */
  private PaymentContent paymentContent;

  /**
   * Provider from GET_DETAIL_PAYMENT_PROVIDER_ACTION; supplies names, bank data and commission
   * rules for paymentContent and initEnrollAmount.
   */
  private PaymentProvider paymentProvider;

  /**
   * Kept so confirmCode can read the document id and the SMS success branch can store it under
   * "transfer_response".
   */
  private SaveTransferDocumentResponse saveTransferDocumentResponse;
  /**
   * Payment counterpart of saveTransferDocumentResponse, stored under "payment_response" after the
   * SMS is sent.
   */
  private SavePaymentDocumentResponse savePaymentDocumentResponse;
  /**
   * Masked card numbers, amount, commission and origRefNumber gathered across steps and sent by
   * saveOperation; every make*Request method creates it if it is null.
   */
  private SaveOperationObject saveOperationObject;
  /**
   * Sender card data to store after success; only makeExdCardToCardRequest and
   * makeExdCardToExdCardRequest fill it, and formPayment clears it on some branches.
   */
  private SaveCardObject saveCardObject;
  /**
   * Reference id taken from a PHMPI-0001 form payment response and sent back by continuePayment.
   */
  private String referenceId;
  /**
   * Transfer document body for int_fund_transfer, built in transferCardToCard and completed in
   * initTransferContent.
   */
  private TransferContent mTransferContent;

  /**
   * Initial sender number from setArguments or the restored Bundle; the MONEY_SEND_GET_INFO
   * handler falls back to the priority card when both numbers are null.
   */
  private String senderCardNumber;
  private String recipientCardNumber;

  /**
   * Selects the branch in initTransferContent, createDocument, confirmCode and the SMS success
   * handler; formPayment sets it to "int_fund_transfer", "struct_payment" or "CARD_TO_EXT_CARD".
   */
  private String transferType = null;

  /**
   * Saved card chosen as sender; when non-null, formPayment uses the saved-card request builders
   * for the sender.
   */
  private SavedCard senderSavedCard;
  /**
   * Saved card chosen as recipient; its pan is masked for saveOperationObject and its id goes into
   * the saved-card request params.
   */
  private SavedCard recipientSavedCard;

  private Context mContext;

  /**
   * Starts mDisposable as Disposables.empty(), so it is non-null before the first request is made.
   */
  @Inject
  public MoneySendNewPresenter() {
    mDisposable = Disposables.empty();
  }

  /**
   * Lazily caches the application instance as the Context, used only to read the stored api_key.
   */
  private Context getContext() {
    if (mContext == null) {
      mContext = App.mInstance;
    }
    return mContext;
  }

  /**
   * Clears the loaded flag so the next number change looks up the bank again for the new card.
   */
  @Override public void setRecipientSavedCard(SavedCard recipientSavedCard) {
    isLoadedRecipientCardInfo = false;
    this.recipientSavedCard = recipientSavedCard;
    getMvpView().initRecipientCard(recipientSavedCard);
  }

  @Override public void setSenderSavedCard(SavedCard savedCard) {
    isLoadedSenderCardInfo = false;
    this.senderSavedCard = savedCard;
    getMvpView().initSenderCard(savedCard);
  }

  /**
   * Swaps the saved cards between the sender and recipient sides and resets both loaded flags so
   * bank info is looked up again. When both sides hold saved cards, copies are exchanged and both
   * views re-initialised. When only one side holds a saved card, it moves to the other side,
   * view.swapProducts swaps the typed fields, and only the receiving side is re-initialised. When
   * neither does, only the view swaps.
   */
  @Override public void swapProducts() {
    isLoadedSenderCardInfo = false;
    isLoadedRecipientCardInfo = false;
    if (senderSavedCard != null && recipientSavedCard != null) {
      SavedCard panSenderCard = new SavedCard(senderSavedCard);
      SavedCard panRecipientCard = new SavedCard(recipientSavedCard);
      SavedCard panTempCard = new SavedCard(panSenderCard);
      senderSavedCard = panRecipientCard;
      recipientSavedCard = panTempCard;
      getMvpView().initSenderCard(senderSavedCard);
      getMvpView().initRecipientCard(recipientSavedCard);
    } else if (senderSavedCard != null && recipientSavedCard == null) {
      SavedCard panRecipientCard = new SavedCard(senderSavedCard);
      senderSavedCard = null;
      recipientSavedCard = panRecipientCard;
      getMvpView().swapProducts();
      getMvpView().initRecipientCard(recipientSavedCard);
    } else if (senderSavedCard == null && recipientSavedCard != null) {
      SavedCard panSenderCard = new SavedCard(recipientSavedCard);
      senderSavedCard = panSenderCard;
      recipientSavedCard = null;
      getMvpView().swapProducts();
      getMvpView().initSenderCard(senderSavedCard);
    } else {
      getMvpView().swapProducts();
    }
  }

  /**
   * Handles only events whose class id equals the view's unique device id, so responses meant for
   * other screens on the same bus are ignored. Success events move a flow to its next request or
   * screen, and fail events map the error kind to a dialog, a loading error, unAuthorized or
   * logout.
   */
  @Override public void onEvent(Event event) {
    if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
      switch (event.getEventType()) {
        case SUCCESS_REQUEST: {
          EventSuccessRequestData successData = (EventSuccessRequestData) event;
          switch (event.getActionCode()) {
            // payment provider fields loaded
            case Action.GET_PAYMENT_PROVIDER_FIELDS_ACTION:
              undisposable(mDisposable);
              // The raw List cast assumes the response value holds ProviderField items.
              providerFieldList = new ArrayList<>((List) successData.getData().getValue());
              getMvpView().fillTransferFields();
              break;
            // document created
            case Action.CREATE_PAYMENT_DOCUMENT_ACTION:
            // Both document kinds share initTransferContent, which branches on transferType to
            // fill the right content and save it.
            case Action.CREATE_TRANSFER_DOCUMENT_ACTION:
              undisposable(mDisposable);
              initTransferContent((Operation) successData.getData().getValue());
              break;
            // payment document saved
            case Action.SAVE_PAYMENT_DOCUMENT_ACTION: {
              undisposable(mDisposable);
              savePaymentDocumentResponse =
                  (SavePaymentDocumentResponse) successData.getData().getValue();
              // Without a document and content there is no number to send an SMS for, so a generic
              // transfer error is shown.
              if (savePaymentDocumentResponse.getDocument() != null
                  && savePaymentDocumentResponse.getDocument().getContent() != null) {
                // When the confirmation list is null or empty, neither the confirm nor the SMS
                // branch runs.
                if (savePaymentDocumentResponse.getConfirmation().getConfirmationTypesList() != null
                    && savePaymentDocumentResponse.getConfirmation()
                    .getConfirmationTypesList()
                    .size() > 0) {
                  // Only the first confirmation type is checked; "NONE" confirms at once with a
                  // null code and skips the SMS step.
                  if (savePaymentDocumentResponse.getConfirmation()
                      .getConfirmationTypesList()
                      .get(0)
                      .getType()
                      .equalsIgnoreCase("NONE")) {
                    confirmCode(null);
                  } else {
                    sendSms(savePaymentDocumentResponse.getDocument().getContent().getNUM_DOC());
                  }
                }
              } else {
                getMvpView().errorProgressDialog(
                    FieldConverter.getString(R.string.money_send_transfer_error));
              }
              break;
            }
            // payment provider loaded
            case Action.GET_DETAIL_PAYMENT_PROVIDER_ACTION: {
              undisposable(mDisposable);
              paymentProvider = (PaymentProvider) successData.getData().getValue();
              // The provider's category and recipient names are needed next to request its fields.
              loadProviderFields();
              break;
            }
            // transfer document saved
            case Action.SAVE_TRANSFER_DOCUMENT_ACTION: {
              undisposable(mDisposable);
              saveTransferDocumentResponse =
                  (SaveTransferDocumentResponse) successData.getData().getValue();
              if (saveTransferDocumentResponse.getDocument() != null
                  && saveTransferDocumentResponse.getDocument().getContent() != null) {
                if (saveTransferDocumentResponse.getConfirmation().getConfirmationTypesList() != null
                    && saveTransferDocumentResponse.getConfirmation()
                    .getConfirmationTypesList()
                    .size()
                    > 0) {
                  if (saveTransferDocumentResponse.getConfirmation()
                      .getConfirmationTypesList()
                      .get(0)
                      .getType()
                      .equalsIgnoreCase("NONE")) {
                    confirmCode(null);
                  } else {
                    // Transfer content exposes the document number as getNUMDOC, while payment
                    // content uses getNUM_DOC.
                    sendSms(saveTransferDocumentResponse.getDocument().getContent().getNUMDOC());
                  }
                }
              } else {
                getMvpView().errorProgressDialog(
                    FieldConverter.getString(R.string.money_send_transfer_error));
              }
              break;
            }
            // sms code sent
            case Action.SEND_SMS_TRANSFER_ACTION:
              undisposable(mDisposable);
              getMvpView().completeProgressDialog();
              // Stores the response of the current flow in StateManager so the OTP screen can read
              // it; transferType must already be set here.
              if (transferType.equalsIgnoreCase("int_fund_transfer")) {
                StateManager.getInstance()
                    .setData("transfer_response", saveTransferDocumentResponse);
              } else if (transferType.equalsIgnoreCase("struct_payment")) {
                StateManager.getInstance()
                    .setData("payment_response", savePaymentDocumentResponse);
              } else if (transferType.equalsIgnoreCase("CARD_TO_EXT_CARD")) {
                StateManager.getInstance()
                    .setData("money_send_transfer_info", moneySendNewTransferInfo);
              }
              getMvpView().showConfirmOtpScreen(transferType, saveOperationObject, saveCardObject,
                  isSaveSender);
              break;
            // sms code confirmed
            case Action.CONFIRM_TRANSFER_ACTION:
              undisposable(mDisposable);
              getMvpView().completeProgressDialog();
              // Same success screen as MONEY_SEND_SAVE_OPERATION, with the card-save data passed
              // along.
              getMvpView().showSuccessOperationScreen(saveCardObject, isSaveSender);
              break;
            // form payment
            case Action.MONEY_SEND_FORM_PAYMENT: {
              undisposable(mDisposable);
              MoneySendNewFormPaymentResponse response =
                  (MoneySendNewFormPaymentResponse) successData.getData().getValue();
              // Every level of the nested response is checked, and the code must be non-empty
              // before it is compared.
              if (response != null
                  && response.getData() != null
                  && response.getData().getSoapenvBody() != null
                  && response.getData().getSoapenvBody().getPerformPaymentResponse() != null
                  && response.getData().getSoapenvBody().getPerformPaymentResponse().getBody()
                  != null
                  && response.getData()
                  .getSoapenvBody()
                  .getPerformPaymentResponse()
                  .getBody()
                  .getResponse() != null
                  && response.getData()
                  .getSoapenvBody()
                  .getPerformPaymentResponse()
                  .getBody()
                  .getResponse()
                  .getCode() != null
                  && !response.getData()
                  .getSoapenvBody()
                  .getPerformPaymentResponse()
                  .getBody()
                  .getResponse()
                  .getCode()
                  .isEmpty()) {
                // PHMPI-0001 leads to the web view step, which needs a non-empty ACS URL; without
                // one a generic error is shown.
                if (response.getData()
                    .getSoapenvBody()
                    .getPerformPaymentResponse()
                    .getBody()
                    .getResponse()
                    .getCode()
                    .equals("PHMPI-0001")) {
                  if (response.getData()
                      .getSoapenvBody()
                      .getPerformPaymentResponse()
                      .getBody()
                      .getSecureData() != null
                      && response.getData()
                      .getSoapenvBody()
                      .getPerformPaymentResponse()
                      .getBody()
                      .getSecureData()
                      .getAcsUrl() != null
                      && !response.getData()
                      .getSoapenvBody()
                      .getPerformPaymentResponse()
                      .getBody()
                      .getSecureData()
                      .getAcsUrl()
                      .isEmpty()) {
                    // Both stay null when the parameter list is missing and are then passed to
                    // startWebView as null.
                    String md = null;
                    String paReq = null;
                    if (response.getData()
                        .getSoapenvBody()
                        .getPerformPaymentResponse()
                        .getBody()
                        .getSecureData()
                        .getParameters() != null
                        && response.getData()
                        .getSoapenvBody()
                        .getPerformPaymentResponse()
                        .getBody()
                        .getSecureData()
                        .getParameters()
                        .getParameterList() != null
                        && !response.getData()
                        .getSoapenvBody()
                        .getPerformPaymentResponse()
                        .getBody()
                        .getSecureData()
                        .getParameters()
                        .getParameterList()
                        .isEmpty()) {
                      // Codes are compared exactly and the loop does not stop early, so with
                      // parameters MD=a, PaReq=b the result is md=a, paReq=b, and a code that
                      // repeats keeps its last text.
                      for (Parameter parameter : response.getData()
                          .getSoapenvBody()
                          .getPerformPaymentResponse()
                          .getBody()
                          .getSecureData()
                          .getParameters()
                          .getParameterList()) {
                        if (parameter != null && parameter.getCode() != null) {
                          if (parameter.getCode().equals("MD")) {
                            md = parameter.getText();
                          }
                        }
                        if (parameter != null && parameter.getCode() != null) {
                          if (parameter.getCode().equals("PaReq")) {
                            paReq = parameter.getText();
                          }
                        }
                      }
                    }
                    // Without a reference, referenceId keeps its previous value, which
                    // continuePayment then sends.
                    if (response.getData()
                        .getSoapenvBody()
                        .getPerformPaymentResponse()
                        .getBody()
                        .getReference() != null) {
                      referenceId = response.getData()
                          .getSoapenvBody()
                          .getPerformPaymentResponse()
                          .getBody()
                          .getReference()
                          .getId();

                      // saveOperationObject is non-null here because every request that reaches
                      // MONEY_SEND_FORM_PAYMENT creates it first.
                      saveOperationObject.setOrigRefNumber(response.getData()
                          .getSoapenvBody()
                          .getPerformPaymentResponse()
                          .getBody()
                          .getReference()
                          .getOrigRefNumber());
                    }
                    // The progress dialog is closed before the web view opens; continuePayment
                    // reopens it with the values the web view returns.
                    getMvpView().completeProgressDialog();
                    getMvpView().startWebView(response.getData()
                        .getSoapenvBody()
                        .getPerformPaymentResponse()
                        .getBody()
                        .getSecureData()
                        .getAcsUrl(), paReq, md);
                  } else {
                    getMvpView().errorProgressDialog(
                        FieldConverter.getString(R.string.money_send_transfer_error));
                  }
                } else if (response.getData()
                    .getSoapenvBody()
                    .getPerformPaymentResponse()
                    .getBody()
                    .getResponse()
                    .getCode()
                    .equals("SLR-0001")) {
                  if (response.getData()
                      .getSoapenvBody()
                      .getPerformPaymentResponse()
                      .getBody()
                      .getReference() != null) {
                    saveOperationObject.setOrigRefNumber(response.getData()
                        .getSoapenvBody()
                        .getPerformPaymentResponse()
                        .getBody()
                        .getReference()
                        .getOrigRefNumber());
                  }
                  saveOperation();
                } else if (response.getData()
                    .getSoapenvBody()
                    .getPerformPaymentResponse()
                    .getBody()
                    .getResponse()
                    .getMessage() != null && !response.getData()
                    .getSoapenvBody()
                    .getPerformPaymentResponse()
                    .getBody()
                    .getResponse()
                    .getMessage()
                    .isEmpty()) {
                  getMvpView().errorProgressDialog(response.getData()
                      .getSoapenvBody()
                      .getPerformPaymentResponse()
                      .getBody()
                      .getResponse()
                      .getMessage());
                } else {
                  getMvpView().errorProgressDialog(
                      FieldConverter.getString(R.string.money_send_transfer_error));
                }
              } else {
                getMvpView().errorProgressDialog(
                    FieldConverter.getString(R.string.money_send_transfer_error));
              }
              break;
            }
            // continue payment
            case Action.MONEY_SEND_CONTINUE_PAYMENT: {
              undisposable(mDisposable);
              MoneySendNewFormPaymentResponse response =
                  (MoneySendNewFormPaymentResponse) successData.getData().getValue();
              // Same null-chain check as MONEY_SEND_FORM_PAYMENT, but on the
              // continuePaymentResponse branch.
              if (response != null
                  && response.getData() != null
                  && response.getData().getSoapenvBody() != null
                  && response.getData().getSoapenvBody().getContinuePaymentResponse() != null
                  && response.getData().getSoapenvBody().getContinuePaymentResponse().getBody()
                  != null
                  && response.getData()
                  .getSoapenvBody()
                  .getContinuePaymentResponse()
                  .getBody()
                  .getResponse() != null
                  && response.getData()
                  .getSoapenvBody()
                  .getContinuePaymentResponse()
                  .getBody()
                  .getResponse()
                  .getCode() != null
                  && !response.getData()
                  .getSoapenvBody()
                  .getContinuePaymentResponse()
                  .getBody()
                  .getResponse()
                  .getCode()
                  .isEmpty()) {
                // Only SLR-0001 counts as success after the web view; saveOperation then records
                // the operation.
                if (response.getData()
                    .getSoapenvBody()
                    .getContinuePaymentResponse()
                    .getBody()
                    .getResponse()
                    .getCode()
                    .equals("SLR-0001")) {
                  saveOperation();
                } else if (response.getData()
                    .getSoapenvBody()
                    .getContinuePaymentResponse()
                    .getBody()
                    .getResponse()
                    .getMessage() != null && !response.getData()
                    .getSoapenvBody()
                    .getContinuePaymentResponse()
                    .getBody()
                    .getResponse()
                    .getMessage()
                    .isEmpty()) {
                  getMvpView().errorProgressDialog(response.getData()
                      .getSoapenvBody()
                      .getContinuePaymentResponse()
                      .getBody()
                      .getResponse()
                      .getMessage());
                } else {
                  getMvpView().errorProgressDialog(
                      FieldConverter.getString(R.string.money_send_transfer_error));
                }
              } else {
                getMvpView().errorProgressDialog(
                    FieldConverter.getString(R.string.money_send_transfer_error));
              }
              break;
            }
            // banks with their bins loaded
            case Action.MONEY_SEND_GET_BANKS_BINS: {
              // First of the two loading responses; a non-empty bank list leads to the info
              // request, otherwise loading fails.
              moneySendNewBanks = (List<MoneySendNewBanks>) successData.getData().getValue();
              undisposable(mDisposable);
              if (moneySendNewBanks != null && !moneySendNewBanks.isEmpty()) {
                makeGetCommissionRequest();
              } else {
                getMvpView().errorLoading(
                    FieldConverter.getString(R.string.money_send_transfer_error));
              }
              break;
            }
            // commissions and limits loaded
            case Action.MONEY_SEND_GET_INFO: {
              moneySendNewInfo = (MoneySendNewInfo) successData.getData().getValue();
              undisposable(mDisposable);
              // Loading completes only when the bank list is non-empty as well; the view is
              // initialised with the card numbers and the loaded info.
              if (moneySendNewBanks != null && !moneySendNewBanks.isEmpty()) {
                // The priority card is used as sender only when no card number came from arguments
                // or restored state.
                if (senderCardNumber == null
                    && recipientCardNumber == null
                    && getDataManager().getDataSourceManager().getPriorityCard() != null) {
                  senderCardNumber =
                      getDataManager().getDataSourceManager().getPriorityCard().getNumber();
                }
                getMvpView().initView(isAuthorized(), senderCardNumber, recipientCardNumber,
                    moneySendNewInfo);
                getMvpView().completeLoading();
              } else {
                getMvpView().errorLoading(
                    FieldConverter.getString(R.string.money_send_transfer_error));
              }
              break;
            }
            // operation saved
            case Action.MONEY_SEND_SAVE_OPERATION:
              undisposable(mDisposable);
              getMvpView().completeProgressDialog();
              // Ends both form-payment flows after the operation record is saved.
              getMvpView().showSuccessOperationScreen(saveCardObject, isSaveSender);
              break;
            // otp requested
            case Action.MONEY_SEND_OTP: {
              undisposable(mDisposable);
              getMvpView().completeProgressDialog();
              // A null response leaves the uuid unset but still opens the OTP screen.
              MoneySendOtp moneySendOtp = (MoneySendOtp) successData.getData().getValue();
              if (moneySendOtp != null) {
                // moneySendNewTransferInfo is set by formPayment on each branch that sends the OTP
                // request.
                moneySendNewTransferInfo.setUuid(moneySendOtp.getUuid());
              }
              StateManager.getInstance()
                  .setData("money_send_transfer_info", moneySendNewTransferInfo);
              getMvpView().showConfirmOtpScreen(transferType, saveOperationObject, saveCardObject,
                  isSaveSender);
              break;
            }
            default:
              break;
          }
          break;
        }
        case FAIL_REQUEST: {
          EventFailRequestData failData = (EventFailRequestData) event;
          switch (event.getActionCode()) {
            // Token expiry and lock pass a dialog id and this listener, so pressing OK reaches
            // onOkButtonClick; kinds not listed fall to default and nothing is shown.
            case Action.CONFIRM_TRANSFER_ACTION:
              undisposable(mDisposable);
              switch (failData.getErrorKind()) {
                case DEFAULT_ERROR:
                  getMvpView().errorProgressDialog(failData.getErrorData().getErrorMessage());
                  break;
                case REQUEST_ERROR:
                  getMvpView().errorProgressDialog(failData.getThrowable());
                  break;
                case UNAUTHORIZED_ERROR:
                  getMvpView().completeProgressDialog();
                  getMvpView().unAuthorized();
                  break;
                case LOGOUT_ERROR:
                  getMvpView().completeProgressDialog();
                  getMvpView().logout();
                  break;
                case ATTEMPT_COUNT_ERROR:
                  getMvpView().errorProgressDialog(failData.getErrorData().getErrorMessage());
                  break;
                case EXPIRED_SMS_TOKEN_ERROR:
                  getMvpView().errorProgressDialog(EXPIRED_DIALOG, this,
                      failData.getErrorData().getErrorMessage());
                  break;
                case LOCKED_SMS_TOKEN_ERROR:
                  getMvpView().errorProgressDialog(LOCKED_DIALOG, this,
                      failData.getErrorData().getErrorMessage());
                  break;
                default:
                  break;
              }
              break;
            case Action.SEND_SMS_TRANSFER_ACTION:
              undisposable(mDisposable);
              switch (failData.getErrorKind()) {
                case DEFAULT_ERROR:
                  getMvpView().errorProgressDialog(failData.getErrorData().getErrorMessage());
                  break;
                case REQUEST_ERROR:
                  getMvpView().errorProgressDialog(failData.getThrowable());
                  break;
                case UNAUTHORIZED_ERROR:
                  getMvpView().completeProgressDialog();
                  getMvpView().unAuthorized();
                  break;
                case LOGOUT_ERROR:
                  getMvpView().completeProgressDialog();
                  getMvpView().logout();
                  break;
                default:
                  break;
              }
              break;
            // A document-level field error is replaced by the generic transfer error rather than
            // the server text.
            case Action.SAVE_TRANSFER_DOCUMENT_ACTION:
            case Action.SAVE_PAYMENT_DOCUMENT_ACTION:
              undisposable(mDisposable);
              switch (failData.getErrorKind()) {
                case DEFAULT_ERROR:
                  getMvpView().errorProgressDialog(failData.getErrorData().getErrorMessage());
                  break;
                case REQUEST_ERROR:
                  getMvpView().errorProgressDialog(failData.getThrowable());
                  break;
                case UNAUTHORIZED_ERROR:
                  getMvpView().completeProgressDialog();
                  getMvpView().unAuthorized();
                  break;
                case LOGOUT_ERROR:
                  getMvpView().completeProgressDialog();
                  getMvpView().logout();
                  break;
                case FIELD_DOCUMENT_SINGLE_ERROR:
                  getMvpView().errorProgressDialog(
                      FieldConverter.getString(R.string.money_send_transfer_error));
                  break;
                default:
                  break;
              }
              break;
            case Action.GET_DETAIL_PAYMENT_PROVIDER_ACTION:
            case Action.GET_PAYMENT_PROVIDER_FIELDS_ACTION:
              undisposable(mDisposable);
              switch (failData.getErrorKind()) {
                case DEFAULT_ERROR:
                  getMvpView().errorProgressDialog(failData.getErrorData().getErrorMessage());
                  break;
                case REQUEST_ERROR:
                  getMvpView().errorProgressDialog(failData.getThrowable());
                  break;
                case UNAUTHORIZED_ERROR:
                  getMvpView().completeProgressDialog();
                  getMvpView().unAuthorized();
                  break;
                case LOGOUT_ERROR:
                  getMvpView().completeProgressDialog();
                  getMvpView().logout();
                  break;
                default:
                  break;
              }
              break;
            // Support-API flows report SUPPORT_UNAUTHORIZED instead of UNAUTHORIZED_ERROR; a
            // stored non-empty api_key leads to the logout dialog, otherwise an unauthorised error
            // message is shown.
            case Action.MONEY_SEND_OTP:
            case Action.MONEY_SEND_FORM_PAYMENT:
            case Action.MONEY_SEND_CONTINUE_PAYMENT:
              undisposable(mDisposable);
              switch (failData.getErrorKind()) {
                case DEFAULT_ERROR:
                  getMvpView().errorProgressDialog(failData.getErrorData().getErrorMessage());
                  break;
                case REQUEST_ERROR:
                  getMvpView().errorProgressDialog(failData.getThrowable());
                  break;
                case SUPPORT_UNAUTHORIZED_ERROR:
                  String apiKey =
                      AppStorage.getStringValue("api_key",
                          getContext());
                  if (apiKey != null && !apiKey.isEmpty()) {
                    getMvpView().completeProgressDialog();
                    getMvpView().showLogoutDialog();
                  } else {
                    getMvpView().errorProgressDialog(FieldConverter.getString(
                        R.string.message_support_error_un_authorized));
                  }
                  break;
                default:
                  break;
              }
              break;
            // the operation itself went through even if saving it failed
            case Action.MONEY_SEND_SAVE_OPERATION:
              // No error kind is examined here, and the handle is not passed to undisposable.
              getMvpView().completeProgressDialog();
              getMvpView().showSuccessOperationScreen(saveCardObject, isSaveSender);
              break;
            // Load failures go to errorLoading rather than the progress dialog because they occur
            // while the screen is still loading.
            case Action.MONEY_SEND_GET_INFO:
            case Action.MONEY_SEND_GET_BANKS_BINS:
              undisposable(mDisposable);
              switch (failData.getErrorKind()) {
                case DEFAULT_ERROR:
                  getMvpView().errorLoading(failData.getErrorData().getErrorMessage());
                  break;
                case REQUEST_ERROR:
                  getMvpView().errorLoading(failData.getThrowable());
                  break;
                default:
                  break;
              }
              break;
            default:
              break;
          }
          break;
        }
        default:
          break;
      }
    }
  }

  /**
   * Exact string match against the numbers of the user's card list; false when the list is null or
   * empty. cardNumber must be non-null whenever the list has cards.
   */
  @Override public boolean isMyCard(String cardNumber) {
    if (getDataManager().getDataSourceManager().getCardList() != null
        && !getDataManager().getDataSourceManager().getCardList().isEmpty()) {
      for (Card card : getDataManager().getDataSourceManager().getCardList()) {
        if (cardNumber.equals(card.getNumber())) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Second half of the web view step: sends the stored referenceId with the PaReq and MD values
   * returned from the web view.
   */
  @Override public void continuePayment(String pAReq, String mD) {
    getMvpView().startProgressDialog();
    mDisposable = getDataManager().getRequestManager()
        .continuePayment(
            RequestParams.getMoneySendNewContinueBody(referenceId,
                "83078472",
                pAReq, mD), new BaseSupportApiRequestDataController(getEventBusController(),
                Action.MONEY_SEND_CONTINUE_PAYMENT, getMvpView().getClassUniqueDeviceId()));
    addDisposable(mDisposable);
  }

  /**
   * Passes the limits, or null while the info is not yet loaded.
   */
  @Override public void fillAmountStatus() {
    if (moneySendNewInfo != null) {
      getMvpView().fillAmountStatus(moneySendNewInfo.getMoneySendNewLimits());
    } else {
      getMvpView().fillAmountStatus(null);
    }
  }

  /**
   * State is restored before the banks request, so the restored card numbers are in place when the
   * MONEY_SEND_GET_INFO handler calls initView.
   */
  @Override public void onCreate(Bundle savedInstanceState) {
    if (savedInstanceState != null) {
      restoreInstanceState(savedInstanceState);
    }
    makeGetBanksRequest();
  }

  /**
   * Receives the dialog ids set in the CONFIRM_TRANSFER_ACTION fail branch; any other id is
   * ignored.
   */
  @Override public void onOkButtonClick(int dialogType) {
    switch (dialogType) {
      case EXPIRED_DIALOG:
        getMvpView().smsTokenExpired();
        break;
      case LOCKED_DIALOG:
        getMvpView().lockedSmsToken();
        break;
    }
  }

  @Override public void openMoneySendInfoScreen() {
    if (moneySendNewInfo != null) {
      getMvpView().showMoneySendInfoScreen(moneySendNewInfo);
    } else {
      getMvpView().showMoneySendInfoScreen(null);
    }
  }

  /**
   * Drops both request handles before the base class detaches the view.
   */
  @Override public void detachView() {
    mDisposable = null;
    mCommissionDisposable = null;
    super.detachView();
  }

  /**
   * Removes the recipient card saved under SAVE_RECIPIENT_CARD.
   */
  @Override public void destroyObject() {
    StateManager.getInstance().deleteState(SAVE_RECIPIENT_CARD);
  }

  /**
   * Six digits are needed before a BIN prefix can match. The brand is computed at once, the bank
   * search runs through Utils.makeObservable, and a found bank sets the loaded flag so longer
   * input does not search again. An error still shows the brand with a null bank. Input shorter
   * than six digits clears both the flag and the shown info.
   */
  @Override public void changedRecipientCardNumber(String cardNumber) {
    if (cardNumber != null && cardNumber.length() >= 6) {
      if (!isLoadedRecipientCardInfo) {
        CardBrand currentCardBrand = getCardBrand(cardNumber);
        mDisposable =
            Utils.makeObservable(() -> findCardBankInfo(cardNumber))
                .subscribe(moneySendNewBanks -> foundRecipientCardBankInfo(moneySendNewBanks,
                    currentCardBrand), throwable -> {
                  completeFoundRecipientCardBankInfo(null, currentCardBrand);
                });
        addDisposable(mDisposable);
      }
    } else {
      isLoadedRecipientCardInfo = false;
      completeFoundRecipientCardBankInfo(null, null);
    }
  }

  /**
   * Sender counterpart of changedRecipientCardNumber, with the same six-digit rule, loaded flag
   * and error fallback.
   */
  @Override public void changeSenderCardNumber(String cardNumber) {
    if (cardNumber != null && cardNumber.length() >= 6) {
      if (!isLoadedSenderCardInfo) {
        CardBrand currentCardBrand = getCardBrand(cardNumber);
        mDisposable =
            Utils.makeObservable(() -> findCardBankInfo(cardNumber))
                .subscribe(moneySendNewBanks -> foundSenderCardBankInfo(moneySendNewBanks,
                    currentCardBrand), throwable -> {
                  completeFoundSenderCardBankInfo(null, currentCardBrand);
                });
        addDisposable(mDisposable);
      }
    } else {
      isLoadedSenderCardInfo = false;
      completeFoundSenderCardBankInfo(null, null);
    }
  }

  /**
   * Marks the recipient lookup done before showing the result, which stops further lookups until
   * the flag is reset.
   */
  private void foundRecipientCardBankInfo(MoneySendNewBanks moneySendNewBanks,
      CardBrand cardBrand) {
    isLoadedRecipientCardInfo = true;
    completeFoundRecipientCardBankInfo(moneySendNewBanks, cardBrand);
  }

  /**
   * Marks the sender lookup done before showing the result.
   */
  private void foundSenderCardBankInfo(MoneySendNewBanks moneySendNewBanks, CardBrand cardBrand) {
    isLoadedSenderCardInfo = true;
    completeFoundSenderCardBankInfo(moneySendNewBanks, cardBrand);
  }

  /**
   * Picks the commission tag by whether each card passes isRncbCard: both give CARD_2_CARD, sender
   * only gives CARD_2_EXD_CARD, recipient only gives EXD_CARD_2_CARD, neither gives
   * EXD_CARD_2_EXD_CARD. The lookup runs through Utils.makeObservable, and foundTransferCommission
   * applies it to the amount. Incomplete input shows the CARD_2_EXD_CARD percent with "%" and
   * clears the full amount; before info loads, findCommission returns "" and only "%" is shown.
   */
  @Override public void calculateCommission(String senderCard, String recipientCard,
      String amount) {
    if (amount != null
        && !amount.isEmpty()
        && recipientCard != null
        && !recipientCard.isEmpty()
        && recipientCard.length() >= 6
        && senderCard != null
        && !senderCard.isEmpty()
        && senderCard.length() >= 6) {
      if (isRncbCard(senderCard)) {
        getMvpView().startCommissionCalculateLoading();
        if (isRncbCard(recipientCard)) {
          mCommissionDisposable = Utils.makeObservable(
              () -> findCommission("CARD_2_CARD"))
              .subscribe(commission -> foundTransferCommission(commission, amount), throwable -> {
                foundTransferCommission(null, null);
              });
          addDisposable(mCommissionDisposable);
        } else {
          mCommissionDisposable = Utils.makeObservable(
              () -> findCommission("CARD_2_EXD_CARD"))
              .subscribe(commission -> foundTransferCommission(commission, amount), throwable -> {
                foundTransferCommission(null, null);
              });
          addDisposable(mCommissionDisposable);
        }
      } else {
        getMvpView().startCommissionCalculateLoading();
        if (isRncbCard(recipientCard)) {
          mCommissionDisposable = Utils.makeObservable(
              () -> findCommission("EXD_CARD_2_CARD"))
              .subscribe(commission -> foundTransferCommission(commission, amount), throwable -> {
                foundTransferCommission(null, null);
              });
          addDisposable(mCommissionDisposable);
        } else {
          mCommissionDisposable = Utils.makeObservable(
              () -> findCommission("EXD_CARD_2_EXD_CARD"))
              .subscribe(commission -> foundTransferCommission(commission, amount), throwable -> {
                foundTransferCommission(null, null);
              });
          addDisposable(mCommissionDisposable);
        }
      }
    } else {
      getMvpView().showCommission(findCommission("CARD_2_EXD_CARD") + "%");
      getMvpView().showFullAmount(null);
    }
  }

  /**
   * First request of the struct_payment flow; the provider response leads to loadProviderFields.
   */
  public void loadPaymentProvider() {
    getMvpView().startProgressDialog();
    mDisposable = getDataManager().getRequestManager()
        .getPaymentProvider(PCARD, PCARD,
            new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                getEventBusController(), Action.GET_DETAIL_PAYMENT_PROVIDER_ACTION,
                getMvpView().getClassUniqueDeviceId()));
    addDisposable(mDisposable);
  }

  /**
   * First of two chained loading requests; its success handler starts makeGetCommissionRequest.
   */
  @Override public void makeGetBanksRequest() {
    getMvpView().startLoading();
    mDisposable = getDataManager().getRequestManager()
        .getBanksBins(new BaseSupportApiRequestDataController(getEventBusController(),
            Action.MONEY_SEND_GET_BANKS_BINS, getMvpView().getClassUniqueDeviceId()));
    addDisposable(mDisposable);
  }

  /**
   * Shows the user's cards that the data source enables for this side of the transfer.
   */
  @Override public void selectFromMyCard(boolean isSender) {
    getMvpView().showSelectFromMyCard(
        getDataManager().getDataSourceManager().getEnableCardListForMoneySend(null, isSender),
        isSender);
  }

  /**
   * moneySendNewBanks must be loaded first, since the ArrayList copy constructor throws on null.
   */
  @Override public void selectFromSavedCard(boolean isSender) {
    List<MoneySendNewBanks> banks = new ArrayList<>(moneySendNewBanks);
    getMvpView().onShowSelectSavedCardScreen(isSender, (ArrayList<MoneySendNewBanks>) banks);
  }

  /**
   * The SavedCard object goes to StateManager and the card number strings go to the Bundle.
   */
  @Override public void saveInstanceState(Bundle outState) {
    StateManager.getInstance().setData(SAVE_RECIPIENT_CARD, recipientSavedCard);
    outState.putString(SAVE_SENDER_CARD_NUMBER, senderCardNumber);
    outState.putString(SAVE_RECIPIENT_CARD_NUMBER, recipientCardNumber);
  }

  @Override public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
    recipientSavedCard =
        StateManager.getInstance().getData(SAVE_RECIPIENT_CARD, SavedCard.class);
    senderCardNumber = savedInstanceState.getString(SAVE_SENDER_CARD_NUMBER);
    recipientCardNumber = savedInstanceState.getString(SAVE_RECIPIENT_CARD_NUMBER);
  }

  /**
   * Reads a "MM/YY"-shaped string: month from characters 0-1 and year from 3-4, compared with
   * DateTimeUtils values. A year below the current one fails. A month before the current month
   * passes only when the year is later, so with current month 6 and year Y, "03/Y" fails while
   * "03/(Y+1)" passes. Non-numeric parts throw NumberFormatException and return false; date must
   * be non-null.
   */
  @Override public boolean checkDate(String date) {
    boolean isDate = false;
    if (!date.isEmpty() && date.length() >= 5) {
      try {
        int month = Integer.parseInt(date.substring(0, 2));
        boolean isMonthCorrect = month <= 12 && month >= 0;
        int year = Integer.parseInt(date.substring(3, 5));
        int checkYear = DateTimeUtils.getYear();
        if (year < checkYear) {
          isMonthCorrect = false;
        }
        if (month < DateTimeUtils.getMonth()) {
          if (year > checkYear) {
            isMonthCorrect = true;
          } else {
            isMonthCorrect = false;
          }
        }
        isDate = isMonthCorrect;
      } catch (NumberFormatException e) {
        isDate = false;
      }
    } else {
      isDate = false;
    }
    return isDate;
  }

  /**
   * Passes the minimum and maximum limits, each null when the info or its limits are missing; the
   * view decides the result.
   */
  @Override public boolean checkAmount(boolean isKey) {
    return getMvpView().checkAmount(moneySendNewInfo != null
            && moneySendNewInfo.getMoneySendNewLimits() != null
        ? moneySendNewInfo.getMoneySendNewLimits().getP2pLimitsMin() : null,
        moneySendNewInfo != null && moneySendNewInfo.getMoneySendNewLimits() != null
            ? moneySendNewInfo.getMoneySendNewLimits().getP2pLimitsMax() : null, isKey);
  }

  /**
   * Expects at least two String elements, sender number first and recipient second; a null array
   * leaves both unchanged.
   */
  @Override public void setArguments(Object... params) {
    if (params != null) {
      senderCardNumber = (String) params[0];
      recipientCardNumber = (String) params[1];
    }
  }

  /**
   * Treats any access token as signed in.
   */
  @Override public boolean isAuthorized() {
    return getDataManager().getAccessToken() != null;
  }

  /**
   * Chooses the request by saved cards, then isRncbCard, then isMyCard. A saved sender uses the
   * saved-card form payments. A saved recipient uses the OTP request when the sender is the user's
   * card, otherwise an external form payment. With no saved cards, two of the user's cards make an
   * int_fund_transfer, the user's card to another isRncbCard card makes a struct_payment, the
   * user's card to any other card uses the OTP request, and all other cases use an external form
   * payment.
   */
  @Override public void formPayment(String cardNumber, String date, String fio,
      String recipientCard, String amount) {
    // A saved sender is never offered for saving, so the save flag and object are cleared.
    if (senderSavedCard != null) {
      isSaveSender = false;
      saveCardObject = null;
      if (recipientSavedCard != null) {
        makeSaveCardToSaveCardRequest(fio, amount);
      } else {
        if (isRncbCard(recipientCard)) {
          makeSaveCardToCardRequest(fio, amount, recipientCard);
        } else {
          makeSaveCardToExdCardRequest(fio, amount, recipientCard);
        }
      }
    } else {
      if (recipientSavedCard != null) {
        // The user's own card goes through the OTP request, and the transfer info is prepared for
        // the OTP screen.
        if (isMyCard(cardNumber)) {
          isSaveSender = false;
          transferType = "CARD_TO_EXT_CARD";
          moneySendNewTransferInfo = new MoneySendNewTransferInfo();
          moneySendNewTransferInfo.setAmount(amount);
          moneySendNewTransferInfo.setDebitCardNumber(cardNumber);
          moneySendNewTransferInfo.setCreditCardNumber(recipientCard);
          makeCardToSaveCardRequest(cardNumber, amount);
        } else {
          // A typed card that fails isRncbCard is marked for saving after success.
          isSaveSender = !isRncbCard(cardNumber);
          makeExtCardToSaveCardRequest(cardNumber, date, fio, amount);
        }
      } else {
        if (isRncbCard(cardNumber)) {
          isSaveSender = false;
          saveCardObject = null;
          if (isRncbCard(recipientCard)) {
            // Both cards belong to the user: the transfer document flow via createDocument.
            if (isMyCard(cardNumber) && isMyCard(recipientCard)) {
              transferType = "int_fund_transfer";
              transferCardToCard(cardNumber, recipientCard, amount);
            } else if (isMyCard(cardNumber) && !isMyCard(recipientCard)) {
              transferType = "struct_payment";
              loadPaymentProvider();
            } else {
              // The sender is not one of the user's cards here, so it is sent as an external card.
              if (!isMyCard(cardNumber)) {
                makeExdCardToCardRequest(cardNumber, date, fio, recipientCard, amount);
              }
            }
          } else {
            if (isMyCard(cardNumber)) {
              transferType = "CARD_TO_EXT_CARD";
              moneySendNewTransferInfo = new MoneySendNewTransferInfo();
              moneySendNewTransferInfo.setAmount(amount);
              moneySendNewTransferInfo.setDebitCardNumber(cardNumber);
              moneySendNewTransferInfo.setCreditCardNumber(recipientCard);
              makeTransferCardToExdCard(cardNumber, recipientCard, amount);
            } else {
              if (isRncbCard(cardNumber)) {
                makeExdCardToExdCardRequest(cardNumber, date, fio, recipientCard, amount);
              }
            }
          }
        } else {
          // The sender fails isRncbCard, so it is offered for saving and always goes through an
          // external form payment.
          isSaveSender = true;
          if (isRncbCard(recipientCard)) {
            makeExdCardToCardRequest(cardNumber, date, fio, recipientCard, amount);
          } else {
            makeExdCardToExdCardRequest(cardNumber, date, fio, recipientCard, amount);
          }
        }
      }
    }
  }

  /**
   * Passes the bank, which may be null, and the brand to the sender side of the view.
   */
  private void completeFoundSenderCardBankInfo(MoneySendNewBanks moneySendNewBanks,
      CardBrand cardBrand) {
    getMvpView().showSenderCardBankInfo(moneySendNewBanks, cardBrand);
  }

  /**
   * Passes the bank, which may be null, and the brand to the recipient side of the view.
   */
  private void completeFoundRecipientCardBankInfo(MoneySendNewBanks moneySendNewBanks,
      CardBrand cardBrand) {
    getMvpView().showRecipientCardBankInfo(moneySendNewBanks, cardBrand);
  }

  /**
   * Returns the first bank in list order that has any BIN which is a prefix of cardNumber, so list
   * order settles overlapping prefixes; returns null when none match or the list is empty.
   */
  private MoneySendNewBanks findCardBankInfo(String cardNumber) {
    if (!ObjectUtils.isEmpty(moneySendNewBanks)) {
      for (MoneySendNewBanks bank : moneySendNewBanks) {
        if (bank != null) {
          if (!ObjectUtils.isEmpty(bank.getBinsArray())) {
            for (String bin : bank.getBinsArray()) {
              if (cardNumber.startsWith(bin)) {
                return bank;
              }
            }
          }
        }
      }
    }
    return null;
  }

  /**
   * Requires paymentProvider from the detail response; its category and recipient names identify
   * the fields to load.
   */
  private void loadProviderFields() {
    mDisposable = getDataManager().getRequestManager()
        .getPaymentProviderFields(paymentProvider.getCategoryName(),
            paymentProvider.getRecipientName(),
            new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                getEventBusController(), Action.GET_PAYMENT_PROVIDER_FIELDS_ACTION,
                getMvpView().getClassUniqueDeviceId()));
    addDisposable(mDisposable);
  }

  /**
   * Copies the created document's number and date into the pending content for the current
   * transferType, then sends the save request for that type; other types send nothing.
   */
  private void initTransferContent(Operation operation) {
    if (operation.getContent() != null) {
      if (transferType.equalsIgnoreCase("struct_payment")) {
        paymentContent.setNUM_DOC(operation.getContent().getNUMDOC());
        paymentContent.setDATE_DOC(operation.getContent().getDATEDOC());
      } else if (transferType.equalsIgnoreCase("int_fund_transfer")) {
        mTransferContent.setNUMDOC(operation.getContent().getNUMDOC());
        mTransferContent.setDATEDOC(operation.getContent().getDATEDOC());
      }
    }
    if (transferType.equalsIgnoreCase("struct_payment")) {
      paymentExecute();
    } else if (transferType.equalsIgnoreCase("int_fund_transfer")) {
      transferExecute();
    }
  }

  /**
   * Builds the struct_payment document from the loaded provider, the user profile and the sender
   * card, then creates the document. Commas in the amount become dots, so "1500,50" parses as
   * 1500.5. Each provider field becomes a Prop holding the recipient number when named
   * CARD_NUMBER, otherwise "*". initEnrollAmount then recalculates ENROLL_AMOUNT. Without a
   * profile the view is told the user is unauthorised.
   */
  @Override public void transferCardToRncbCard(String senderCardNumber, String recipientCardNumber,
      String amount) {
    if (getDataManager().getUserProfile() != null) {
      BaseProduct senderProduct =
          getDataManager().getDataSourceManager().getEnableCardByCardNumber(senderCardNumber, true);
      paymentContent = new PaymentContent();
      paymentContent.setPAYER_INN(getDataManager().getUserProfile().getTaxCode() != null
          && !getDataManager().getUserProfile().getTaxCode().isEmpty() ? getDataManager()
          .getUserProfile()
          .getTaxCode() : null);
      paymentContent.setPAYMENT_CATEGORY(paymentProvider.getCategoryName());
      paymentContent.setRCPT_BANK_NAME(paymentProvider.getBankName());
      paymentContent.setRCPT_BANK_BIC(paymentProvider.getBankBic());
      paymentContent.setRCPT_NAME(paymentProvider.getRcptName());
      paymentContent.setRCPT_ACCOUNT(paymentProvider.getAccount());
      paymentContent.setAGREEMENT("1");
      paymentContent.setPAYMENT_RCPT(paymentProvider.getRecipientName());
      paymentContent.setRCPT_INN(paymentProvider.getInn());
      amount = amount.replace(",", ".");
      paymentContent.setAMOUNT(Utils.formatServerMoneyValue(Double.valueOf(amount)));
      paymentContent.setENROLL_AMOUNT(Utils.formatServerMoneyValue(Double.valueOf(amount)));

      if (senderProduct instanceof Card) {
        paymentContent.setCARD_NUMBER(senderProduct.getNumber());
        paymentContent.setCARD_TYPE(((Card) senderProduct).getType());
        paymentContent.setACCOUNT_NUMBER(null);
        paymentContent.setPAYER_BANK_NAME(((Card) senderProduct).getBankName());
        paymentContent.setPAYER_BANK_BIC(((Card) senderProduct).getBankBic());
        paymentContent.setPAYER_BANK_ACC(((Card) senderProduct).getBankCorrAccount());
      }
      paymentContent.setPAYER_NAME(getDataManager().getUserProfile().getFullName());
      // Reads the currency from senderProduct even when it is not a Card, so the sender must be
      // among the enabled cards.
      paymentContent.setCURRENCY(senderProduct.getCurrencyCode());
      ArrayList<Prop> propArrayList = new ArrayList<>();
      if (providerFieldList != null && !providerFieldList.isEmpty()) {
        for (ProviderField providerField : providerFieldList) {
          if (providerField.getFieldName().equalsIgnoreCase(CARD_NUMBER)) {
            propArrayList.add(new Prop(recipientCardNumber, providerField.getFieldName()));
          } else {
            propArrayList.add(new Prop("*", providerField.getFieldName()));
          }
        }
      }
      paymentContent.setPROPS(propArrayList);
      // Runs after AMOUNT and ENROLL_AMOUNT are first set, so branches that set only ENROLL_AMOUNT
      // keep that AMOUNT.
      initEnrollAmount(amount);
      createDocument();
    } else {
      getMvpView().unAuthorized();
    }
  }

  /**
   * Adds the provider commission to the amount for ENROLL_AMOUNT. Percent: 1000 at 1.5 gives 15,
   * so 1015; when minSum is set and non-zero and a commission minimum exists, a commission below
   * it is replaced, so a minimum of 30 gives 1030. Fixed: 1000 plus 25 gives 1025. A missing type,
   * "no", an unknown type or a fixed type without a sum all fall back to setEmptyCommission.
   */
  private void initEnrollAmount(String amount) {
    if (paymentProvider != null && paymentProvider.getCommission() != null) {
      double doubleAmount = Double.parseDouble(amount);
      if (paymentProvider.getCommission().equalsIgnoreCase("percent")) {
        double enroll = (doubleAmount / 100) * paymentProvider.getCommissionPercent();
        if (paymentProvider.getMinSum() != null
            && paymentProvider.getMinSum() != 0
            && paymentProvider.getCommissionMinSum() != null) {
          if (enroll < paymentProvider.getCommissionMinSum()) {
            enroll = doubleAmount + paymentProvider.getCommissionMinSum();
            paymentContent.setENROLL_AMOUNT(Utils.formatServerMoneyValue(enroll));
            return;
          }
        }
        paymentContent.setENROLL_AMOUNT(Utils.formatServerMoneyValue((doubleAmount + enroll)));
        paymentContent.setAMOUNT(Utils.formatServerMoneyValue(Double.parseDouble(amount)));
      } else if (paymentProvider.getCommission().equalsIgnoreCase("fixed")) {
        if (paymentProvider.getCommissionSum() != null) {
          double enroll = doubleAmount + paymentProvider.getCommissionSum();
          paymentContent.setENROLL_AMOUNT(Utils.formatServerMoneyValue(enroll));
          paymentContent.setAMOUNT(Utils.formatServerMoneyValue(Double.parseDouble(amount)));
        } else {
          setEmptyCommission(amount);
        }
      } else if (paymentProvider.getCommission().equalsIgnoreCase("no")) {
        setEmptyCommission(amount);
      } else {
        setEmptyCommission(amount);
      }
    } else {
      setEmptyCommission(amount);
    }
  }

  /**
   * Clears the provider's commission type and sets both amounts to the plain amount.
   */
  private void setEmptyCommission(String amount) {
    paymentProvider.setCommission(null);
    paymentContent.setENROLL_AMOUNT(Utils.formatServerMoneyValue(Double.parseDouble(amount)));
    paymentContent.setAMOUNT(Utils.formatServerMoneyValue(Double.parseDouble(amount)));
  }

  /**
   * Second loading request, started only after a non-empty bank list arrives.
   */
  private void makeGetCommissionRequest() {
    mCommissionDisposable = getDataManager().getRequestManager()
        .getMoneySendInfo(new BaseSupportApiRequestDataController(getEventBusController(),
            Action.MONEY_SEND_GET_INFO, getMvpView().getClassUniqueDeviceId()));
    addDisposable(mCommissionDisposable);
  }

  /**
   * Works out commission and full amount from a percent: amount "1000" with commission "1,5" gives
   * 15.0 and 1015.0. The values are stored as String.valueOf doubles such as "15.0" for
   * saveOperation, and formatted for display. A null or empty commission shows the fallback
   * percent; amount is parsed only when a commission exists.
   */
  private void foundTransferCommission(String commission, String amount) {
    undisposable(mCommissionDisposable);
    if (commission != null && !commission.isEmpty()) {
      double totalAmount = Double.valueOf(amount.replace(",", "."));
      double commissionPercent = Double.valueOf(commission.replace(",", "."));
      double commissionValue = (totalAmount * commissionPercent) / 100;
      double fullAmount = totalAmount + commissionValue;
      if (saveOperationObject == null) {
        saveOperationObject = new SaveOperationObject();
      }
      saveOperationObject.setAmount(String.valueOf(totalAmount).replace(",", "."));
      saveOperationObject.setCommission(String.valueOf(commissionValue).replace(",", "."));
      saveOperationObject.setFullAmount(String.valueOf(fullAmount).replace(",", "."));
      getMvpView().showCommission(Utils.formatDoubleValue(commissionValue)
          + " "
          + FieldConverter.getCurrency(null));
      getMvpView().showFullAmount(Utils.formatDoubleValue(fullAmount));
    } else {
      getMvpView().showCommission(findCommission("CARD_2_EXD_CARD") + "%");
      getMvpView().showFullAmount(null);
    }
    getMvpView().completeCommissionCalculateLoading();
  }

  /**
   * Returns the percent of the first entry whose tag equals commisType exactly, as a String;
   * returns "" when the info is not loaded or no tag matches.
   */
  private String findCommission(String commisType) {
    if (moneySendNewInfo != null && moneySendNewInfo.getMoneySendNewCommissionList() != null) {
      for (MoneySendNewCommission commission : moneySendNewInfo.getMoneySendNewCommissionList()) {
        if (commission.getTag().equals(commisType)) {
          return String.valueOf(commission.getPercent());
        }
      }
    }
    return "";
  }

  /**
   * Only struct_payment and int_fund_transfer create a document; each uses its own action code so
   * the create handler can tell them apart.
   */
  private void createDocument() {
    if (transferType.equalsIgnoreCase("struct_payment")) {
      mDisposable = getDataManager().getRequestManager()
          .createPaymentDocument("struct_payment",
              new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                  getEventBusController(), Action.CREATE_PAYMENT_DOCUMENT_ACTION,
                  getMvpView().getClassUniqueDeviceId()));
      addDisposable(mDisposable);
    } else if (transferType.equalsIgnoreCase("int_fund_transfer")) {
      mDisposable = getDataManager().getRequestManager()
          .createPaymentDocument(transferType,
              new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                  getEventBusController(), Action.CREATE_TRANSFER_DOCUMENT_ACTION,
                  getMvpView().getClassUniqueDeviceId()));
      addDisposable(mDisposable);
    }
  }

  /**
   * Sends paymentContent after initTransferContent has filled its document number and date.
   */
  public void paymentExecute() {
    mDisposable = getDataManager().getRequestManager()
        .savePaymentDocument("struct_payment", paymentContent,
            new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                getEventBusController(), Action.SAVE_PAYMENT_DOCUMENT_ACTION,
                getMvpView().getClassUniqueDeviceId()));
    addDisposable(mDisposable);
  }

  private void transferExecute() {
    mDisposable = getDataManager().getRequestManager()
        .saveTransferDocument(transferType, mTransferContent,
            new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                getEventBusController(), Action.SAVE_TRANSFER_DOCUMENT_ACTION,
                getMvpView().getClassUniqueDeviceId()));
    addDisposable(mDisposable);
  }

  /**
   * Sends the SMS for the saved document number; the success handler stores the response and opens
   * the OTP screen.
   */
  private void sendSms(String documentNumber) {
    mDisposable = getDataManager().getRequestManager()
        .sendPaymentSms(transferType, documentNumber,
            new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                getEventBusController(), Action.SEND_SMS_TRANSFER_ACTION,
                getMvpView().getClassUniqueDeviceId()));
    addDisposable(mDisposable);
  }

  /**
   * Confirms with the id of the document saved for the current transferType; it is called with a
   * null code when the first confirmation type is "NONE".
   */
  private void confirmCode(String sms) {
    getMvpView().startProgressDialog();
    if (transferType.equalsIgnoreCase("struct_payment")) {
      mDisposable = getDataManager().getRequestManager()
          .confirmPaymentSms("NONE", transferType,
              String.valueOf(savePaymentDocumentResponse.getDocument().getId()),
              new PaymentSmsCode(sms), new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                  getEventBusController(), Action.CONFIRM_TRANSFER_ACTION,
                  getMvpView().getClassUniqueDeviceId()));
      addDisposable(mDisposable);
    } else if (transferType.equalsIgnoreCase("int_fund_transfer")) {
      mDisposable = getDataManager().getRequestManager()
          .confirmPaymentSms("NONE", transferType,
              String.valueOf(saveTransferDocumentResponse.getDocument().getId()),
              new PaymentSmsCode(sms), new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                  getEventBusController(), Action.CONFIRM_TRANSFER_ACTION,
                  getMvpView().getClassUniqueDeviceId()));
      addDisposable(mDisposable);
    }
  }

  /**
   * Fills the transfer body for two of the user's cards; debit and credit fields are set only for
   * Card instances, the amount currency is fixed to "RUR", and commas become dots before parsing.
   */
  private void transferCardToCard(String senderCardNumber, String recipientCardNumber,
      String amount) {
    BaseProduct senderCard =
        getDataManager().getDataSourceManager().getEnableCardByCardNumber(senderCardNumber, true);
    BaseProduct recipientCard =
        getDataManager().getDataSourceManager().getEnableCardByCardNumber(recipientCardNumber,
            true);
    if (getDataManager().getUserProfile() != null) {
      getMvpView().startProgressDialog();
      mTransferContent = new TransferContent();
      mTransferContent.setINN(getDataManager().getUserProfile().getTaxCode() != null
          && !getDataManager().getUserProfile().getTaxCode().isEmpty() ? getDataManager()
          .getUserProfile()
          .getTaxCode() : null);
      mTransferContent.setAGREEMENT("1");
      mTransferContent.setFIO(getDataManager().getUserProfile().getFullName());
      double sum = Double.parseDouble(amount.replace(",", "."));
      mTransferContent.setAMOUNT(Utils.formatServerMoneyValue(sum));
      mTransferContent.setAMOUNTCURRENCY("RUR");

      if (senderCard instanceof Card) {
        mTransferContent.setDEBITCARDNUMBER(senderCard.getNumber());
        mTransferContent.setDEBITCARDTYPE(((Card) senderCard).getType());
        mTransferContent.setDEBITACCOUNTNUMBER(null);
        mTransferContent.setDEBITBANKNAME(((Card) senderCard).getBankName());
        mTransferContent.setDEBITBANKACC(((Card) senderCard).getBankCorrAccount());
        mTransferContent.setDEBITCURRENCY(senderCard.getCurrencyCode());
        mTransferContent.setDEBITBANKBIC(((Card) senderCard).getBankBic());
      }

      if (recipientCard instanceof Card) {
        mTransferContent.setCREDITCARDNUMBER(recipientCard.getNumber());
        mTransferContent.setCREDITCARDTYPE(((Card) recipientCard).getType());
        mTransferContent.setCREDITACCOUNTNUMBER(null);
        mTransferContent.setCREDITBANKNAME(((Card) recipientCard).getBankName());
        mTransferContent.setCREDITBANKACC(((Card) recipientCard).getBankCorrAccount());
        mTransferContent.setCREDITCURRENCY(recipientCard.getCurrencyCode());
        mTransferContent.setCREDITBANKBIC(((Card) recipientCard).getBankBic());
      }
      createDocument();
    } else {
      getMvpView().unAuthorized();
    }
  }

  /**
   * Own card to saved recipient: sends the OTP request with the sender given as the profile
   * external id followed by the card's last four digits, so an id "X" and a card ending 1234 give
   * "X1234".
   */
  private void makeCardToSaveCardRequest(String senderCard, String amount) {
    if (saveOperationObject == null) {
      saveOperationObject = new SaveOperationObject();
    }
    saveOperationObject.setCardNumberSender(getMaskedBodyCardNumber(senderCard));
    saveOperationObject.setCardNumberRecipient(getMaskedBodyCardNumber(recipientSavedCard.getPan()));
    getMvpView().startProgressDialog();
    mDisposable = getDataManager().getRequestManager()
        .moneySendOtp(
            RequestParams.getMoneySendFormPaymentSavedCardParams(
                "CARD_2_EXT_CARD", amount,
                "643",
                "83078472", getDataManager().getUserProfile().getExternalId()
                    + senderCard.substring(senderCard.length() - 4),
                null, null, null, null, null, null, null, null,
                "true", getDataManager().getUserProfile().getExternalId(),
                recipientSavedCard.getId(), null),
            new BaseSupportApiRequestDataController(getEventBusController(),
                Action.MONEY_SEND_OTP, getMvpView().getClassUniqueDeviceId()));
    addDisposable(mDisposable);
  }

  /**
   * Keeps the first and last four characters around "****", so "1234567890123456" becomes
   * "1234****3456"; shorter input throws StringIndexOutOfBoundsException.
   */
  private String getMaskedBodyCardNumber(String cardNumber) {
    String startValue = cardNumber.substring(0, 4);
    String endValue = "****" + cardNumber.substring(cardNumber.length() - 4);
    return startValue + endValue;
  }

  /**
   * External card to saved recipient: the type depends on whether the saved card's bin passes
   * isRncbCard. A "07/27" date gives month "07" and year "2027"; a non-empty date without "/"
   * throws ArrayIndexOutOfBoundsException.
   */
  private void makeExtCardToSaveCardRequest(String senderCard, String date, String fio,
      String amount) {
    if (saveOperationObject == null) {
      saveOperationObject = new SaveOperationObject();
    }
    saveOperationObject.setCardNumberSender(getMaskedBodyCardNumber(senderCard));
    saveOperationObject.setCardNumberRecipient(getMaskedBodyCardNumber(recipientSavedCard.getPan()));
    String month = "";
    String year = "";
    if (date != null && !date.isEmpty()) {
      month = date.split("/")[0];
      year = "20" + date.split("/")[1];
    }
    getMvpView().startProgressDialog();
    LinkedHashMap<String, String> params =
        RequestParams.getMoneySendFormPaymentParams(isRncbCard(recipientSavedCard.getBin())
                ? "EXT_CARD_2_CARD"
                : "EXT_CARD_2_EXT_CARD", amount,
            "643", senderCard, month, year,
            "Ivanov Ivan", fio, null, null, "83078472",
            "true",
            getDataManager().getUserProfile().getExternalId(), recipientSavedCard.getId());
    mDisposable = getDataManager().getRequestManager()
        .formPayment(params,
            new BaseSupportApiRequestDataController(getEventBusController(),
                Action.MONEY_SEND_FORM_PAYMENT, getMvpView().getClassUniqueDeviceId()));
    addDisposable(mDisposable);
  }

  /**
   * External sender to a typed card passing isRncbCard; when isSaveSender is set, the sender pan
   * and expiry are kept in saveCardObject for the success and OTP screens.
   */
  private void makeExdCardToCardRequest(String senderCard, String date, String fio,
      String recipientCard, String amount) {
    if (saveOperationObject == null) {
      saveOperationObject = new SaveOperationObject();
    }
    saveOperationObject.setCardNumberSender(getMaskedBodyCardNumber(senderCard));
    saveOperationObject.setCardNumberRecipient(getMaskedBodyCardNumber(recipientCard));
    String month = "";
    String year = "";
    if (date != null && !date.isEmpty()) {
      month = date.split("/")[0];
      year = "20" + date.split("/")[1];
    }
    if (isSaveSender) {
      saveCardObject = new SaveCardObject();
      saveCardObject.setCardPan(senderCard);
      saveCardObject.setCardExpiryDateMonth(month);
      saveCardObject.setCardExpiryDateYear(year);
      saveCardObject.setClientRefParametersId(getDataManager().getUserProfile().getExternalId());
    }
    getMvpView().startProgressDialog();
    LinkedHashMap<String, String> params =
        RequestParams.getMoneySendFormPaymentParams("EXT_CARD_2_CARD",
            amount, "643",
            senderCard, month, year, "Ivanov Ivan", fio,
            recipientCard, null, "83078472", null, null, null);

    mDisposable = getDataManager().getRequestManager()
        .formPayment(params, new BaseSupportApiRequestDataController(getEventBusController(),
            Action.MONEY_SEND_FORM_PAYMENT, getMvpView().getClassUniqueDeviceId()));
    addDisposable(mDisposable);
  }

  /**
   * External sender to an external typed card; it splits the date and fills saveCardObject the
   * same way as makeExdCardToCardRequest.
   */
  private void makeExdCardToExdCardRequest(String senderCard, String date, String fio,
      String recipientCard, String amount) {
    if (saveOperationObject == null) {
      saveOperationObject = new SaveOperationObject();
    }
    saveOperationObject.setCardNumberSender(getMaskedBodyCardNumber(senderCard));
    saveOperationObject.setCardNumberRecipient(getMaskedBodyCardNumber(recipientCard));
    String month = "";
    String year = "";
    if (date != null && !date.isEmpty()) {
      month = date.split("/")[0];
      year = "20" + date.split("/")[1];
    }
    if (isSaveSender) {
      saveCardObject = new SaveCardObject();
      saveCardObject.setCardPan(senderCard);
      saveCardObject.setCardExpiryDateMonth(month);
      saveCardObject.setCardExpiryDateYear(year);
      saveCardObject.setClientRefParametersId(getDataManager().getUserProfile().getExternalId());
    }
    getMvpView().startProgressDialog();
    LinkedHashMap<String, String> params =
        RequestParams.getMoneySendFormPaymentParams("EXT_CARD_2_EXT_CARD",
            amount, "643",
            senderCard, month, year, "Ivanov Ivan", fio,
            recipientCard, null, "83078472", null, null, null);
    mDisposable = getDataManager().getRequestManager()
        .formPayment(params, new BaseSupportApiRequestDataController(getEventBusController(),
            Action.MONEY_SEND_FORM_PAYMENT, getMvpView().getClassUniqueDeviceId()));
    addDisposable(mDisposable);
  }

  /**
   * Saved sender identified by its id to a typed card passing isRncbCard; no pan or expiry is sent
   * for the sender.
   */
  private void makeSaveCardToCardRequest(String fio, String amount, String recipientCard) {
    if (saveOperationObject == null) {
      saveOperationObject = new SaveOperationObject();
    }
    saveOperationObject.setCardNumberSender(getMaskedBodyCardNumber(senderSavedCard.getPan()));
    saveOperationObject.setCardNumberRecipient(getMaskedBodyCardNumber(recipientCard));
    getMvpView().startProgressDialog();
    mDisposable = getDataManager().getRequestManager()
        .formPayment(RequestParams.getMoneySendFormPaymentSavedCardParams(
            "EXT_CARD_2_CARD", amount,
            "643",
            "83078472", null, null, null, null, fio, null,
            "true", getDataManager().getUserProfile().getExternalId(),
            senderSavedCard.getId(), null, null, null, recipientCard),
            new BaseSupportApiRequestDataController(getEventBusController(),
                Action.MONEY_SEND_FORM_PAYMENT, getMvpView().getClassUniqueDeviceId()));
    addDisposable(mDisposable);
  }

  /**
   * Saved sender identified by its id to an external typed card.
   */
  private void makeSaveCardToExdCardRequest(String fio, String amount, String recipientCard) {
    if (saveOperationObject == null) {
      saveOperationObject = new SaveOperationObject();
    }
    saveOperationObject.setCardNumberSender(getMaskedBodyCardNumber(senderSavedCard.getPan()));
    saveOperationObject.setCardNumberRecipient(getMaskedBodyCardNumber(recipientCard));
    getMvpView().startProgressDialog();
    mDisposable = getDataManager().getRequestManager()
        .formPayment(RequestParams.getMoneySendFormPaymentSavedCardParams(
            "EXT_CARD_2_EXT_CARD", amount,
            "643",
            "83078472", null, null, null, null, fio, null,
            "true", getDataManager().getUserProfile().getExternalId(),
            senderSavedCard.getId(), null, null, null, recipientCard),
            new BaseSupportApiRequestDataController(getEventBusController(),
                Action.MONEY_SEND_FORM_PAYMENT, getMvpView().getClassUniqueDeviceId()));
    addDisposable(mDisposable);
  }

  /**
   * Both cards are saved; each is identified by the profile external id and its card id.
   */
  private void makeSaveCardToSaveCardRequest(String fio, String amount) {
    if (saveOperationObject == null) {
      saveOperationObject = new SaveOperationObject();
    }
    saveOperationObject.setCardNumberSender(getMaskedBodyCardNumber(senderSavedCard.getPan()));
    saveOperationObject.setCardNumberRecipient(getMaskedBodyCardNumber(recipientSavedCard.getPan()));
    getMvpView().startProgressDialog();
    mDisposable = getDataManager().getRequestManager()
        .formPayment(RequestParams.getMoneySendFormPaymentSavedCardParams(
            "EXT_CARD_2_EXT_CARD", amount,
            "643",
            "83078472", null, null, null, null, fio, null,
            "true", getDataManager().getUserProfile().getExternalId(),
            senderSavedCard.getId(), "true",
            getDataManager().getUserProfile().getExternalId(), recipientSavedCard.getId(), null),
            new BaseSupportApiRequestDataController(getEventBusController(),
                Action.MONEY_SEND_FORM_PAYMENT, getMvpView().getClassUniqueDeviceId()));
    addDisposable(mDisposable);
  }

  /**
   * Own card to external card: the OTP request sends the sender as the external id plus the last
   * four digits, and the response opens the OTP screen.
   */
  private void makeTransferCardToExdCard(String senderCard, String recipientCard, String amount) {
    if (saveOperationObject == null) {
      saveOperationObject = new SaveOperationObject();
    }
    saveOperationObject.setCardNumberSender(getMaskedBodyCardNumber(senderCard));
    saveOperationObject.setCardNumberRecipient(getMaskedBodyCardNumber(recipientCard));
    getMvpView().startProgressDialog();
    LinkedHashMap<String, String> params =
        RequestParams.getMoneySendFormPaymentParams("CARD_2_EXT_CARD",
            amount, "643",
            null, null, null, "Ivanov Ivan", null, recipientCard,
            getDataManager().getUserProfile().getExternalId() + senderCard.substring(senderCard.length() - 4),
            "83078472", null, null, null);
    mDisposable = getDataManager().getRequestManager()
        .moneySendOtp(params, new BaseSupportApiRequestDataController(getEventBusController(),
            Action.MONEY_SEND_OTP, getMvpView().getClassUniqueDeviceId()));
    addDisposable(mDisposable);
  }

  /**
   * Prefix check against three fixed BIN prefixes; a null number throws.
   */
  private boolean isRncbCard(String cardNumber) {
    return cardNumber.startsWith("220002")
        || cardNumber.startsWith("605470")
        || cardNumber.startsWith("220076");
  }

  /**
   * Sends the collected operation data after a successful payment; when saveOperationObject is
   * null no request is made.
   */
  private void saveOperation() {
    if (saveOperationObject != null) {
      mDisposable = getDataManager().getRequestManager()
          .saveOperation(RequestParams.getMoneySendNewSaveOperationBody(
              saveOperationObject.getOrigRefNumber(), saveOperationObject.getCardNumberSender(),
              saveOperationObject.getCardNumberRecipient(), saveOperationObject.getAmount(),
              saveOperationObject.getCommission()),
              new BaseSupportApiRequestDataController(getEventBusController(),
                  Action.MONEY_SEND_SAVE_OPERATION, getMvpView().getClassUniqueDeviceId()));
      addDisposable(mDisposable);
    }
  }

  /**
   * Chooses a CardBrand from the first two characters, so the number needs at least two; callers
   * pass six or more. A first digit of 2 or 4 decides at once; 5 and 6 also need the second digit,
   * and anything unmatched, such as "59", returns CardBrand.EMPTY.
   */
  private CardBrand getCardBrand(String cardNumber) {
    if (cardNumber != null) {
      char[] charPanArray = cardNumber.toCharArray();
      char firstNumber = charPanArray[0];
      char secondNumber = charPanArray[1];

      //MIR
      if (firstNumber == '2') {
        return CardBrand.MIR;
      }

      //VISA
      if (firstNumber == '4') {
        return CardBrand.VISA;
      }

      // 50, 56-58 -> Maestro; 51-55 -> MasterCard; 63, 67 -> Maestro
      if (firstNumber == '5') {
        if (secondNumber == '0'
            || secondNumber == '6'
            || secondNumber == '7'
            || secondNumber == '8') {
          return CardBrand.MAESTRO;
        }
        if (secondNumber == '1'
            || secondNumber == '2'
            || secondNumber == '3'
            || secondNumber == '4'
            || secondNumber == '5') {
          return CardBrand.MASTER_CARD;
        }
      } else if (firstNumber == '6') {
        if (secondNumber == '3' || secondNumber == '7') {
          return CardBrand.MAESTRO;
        }
      }
    }
    return CardBrand.EMPTY;
  }
}
