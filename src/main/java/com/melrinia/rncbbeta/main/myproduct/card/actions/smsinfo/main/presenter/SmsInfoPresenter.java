/*
 * Switches SMS notifications on or off for a card and loads the card's FAQ page. smsInfoActivation
 * chooses connect or disconnect from the card's delivery phones and sends the request. onEvent
 * receives results from the event bus, filtered by the view's unique id, and chains the next step:
 * a NONE confirmation goes straight to confirmCode, and any other type goes to getSms and then the
 * confirm screen. The card, docType and the last response are shared across these steps, so
 * setArguments must supply the card before onCreate. The card survives recreation through
 * StateManager.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.smsinfo.main.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.base.request.BaseSupportApiRequestDataController;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.smsinfo.SmsInfoContent;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentSmsCode;
import com.melrinia.rncbbeta.dataclasses.userprofile.UserProfile;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.myproduct.card.actions.smsinfo.main.ISmsInfoContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.rest.response.FaqPageResponse;
import com.melrinia.rncbbeta.rest.response.SmsInfoResponse;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

@ConfigPersistent
public class SmsInfoPresenter extends BaseEventBusPresenter<ISmsInfoContract.View> implements ISmsInfoContract.Presenter {
    /**
     * StateManager key under which saveInstanceState stores the card and restoreInstanceState and
     * destroyObject find it.
     */
    private static final String SAVE_CARD_DATA = "SmsInfoPresenter.SAVE_CARD_DATA";

    private Card mCard;

    /**
     * Holds whichever activation, SMS or confirm request is in flight. Each step overwrites it,
     * and each result handler releases it.
     */
    private Disposable mDisposable = Disposables.empty();

    /**
     * Kept separate from mDisposable so a FAQ result never releases the activation chain's
     * request, and the reverse.
     */
    private Disposable faqPageDisposable = Disposables.empty();

    /**
     * Set only by smsInfoActivation and reused by getSms, confirmCode and the confirm screen, so
     * those steps depend on activation running first.
     */
    private String docType;

    /**
     * Saved from the activation result so the later GET_SMS_SMS_INFO success can hand it to the
     * confirm screen.
     */
    private SmsInfoResponse smsInfoResponse;

    @Inject
    public SmsInfoPresenter() {
    }

    @Override
    public void setArguments(Object... arguments) {
        // Only the first argument is read. A null array leaves mCard unchanged, an empty one
        // throws ArrayIndexOutOfBoundsException, and a non-Card value throws ClassCastException.
        if (arguments != null) {
            mCard = (Card) arguments[0];
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both branches end in initView, because restoreInstanceState calls it after reloading the
        // card.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        } else {
            initView();
        }
    }

    @Override
    public void initOptionMenu() {
        // Without app info the FAQ item is hidden. Otherwise it is shown only if the tag list
        // contains the same tag openFaqPageScreen requests.
        if (getDataManager().getAppInfo() != null) {
            boolean containsTag = getDataManager().getAppInfo().isContainsTagInTagList("card_action_sms_service");
            getMvpView().showFaqPageMenuItem(containsTag);
        } else {
            getMvpView().showFaqPageMenuItem(false);
        }

    }

    private void initView() {
        getMvpView().initView(mCard);
    }

    @Override
    public void destroyObject() {
        // Removes the saved card from the StateManager singleton so it does not outlive this
        // presenter.
        StateManager.getInstance().deleteState(SAVE_CARD_DATA);
    }

    @Override
    public void onEvent(Event event) {
        // Results meant for other screens are ignored. The id matches the one passed to every
        // request controller below.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST:
                    EventSuccessRequestData eventSuccessRequestData = (EventSuccessRequestData) event;
                    switch (event.getActionCode()) {
                        // Both codes are handled alike, although smsInfoActivation tags its
                        // requests with SMS_INFO_CONNECT for both directions.
                        case Action.SMS_INFO_CONNECT:
                        case Action.SMS_INFO_DISCONNECT:
                            undisposable(mDisposable);
                            smsInfoResponse = (SmsInfoResponse) eventSuccessRequestData.getData().getValue();

                            // With no confirmation types the flow stops here and the progress
                            // dialog is completed.
                            if (smsInfoResponse.getConfirmation() != null && smsInfoResponse.getConfirmation().getConfirmationTypesList() != null && smsInfoResponse.getConfirmation().getConfirmationTypesList().size() > 0) {

                                // Only the first confirmation type is checked, case-insensitively.
                                // For example, a list starting with "none" leads to confirmCode
                                // with a null code, and a list starting with anything else leads
                                // to getSms.
                                if (smsInfoResponse.getConfirmation().getConfirmationTypesList().get(0).getType().equalsIgnoreCase("NONE")) {

                                    confirmCode(null, smsInfoResponse);
                                } else {

                                    // The progress dialog started in smsInfoActivation stays open
                                    // through this chained request and is closed by the
                                    // GET_SMS_SMS_INFO or failure handler.
                                    getSms(smsInfoResponse);
                                }
                            } else {
                                getMvpView().completeProgressDialog();
                            }

                            break;

                        case Action.GET_SMS_SMS_INFO:
                            undisposable(mDisposable);
                            getMvpView().completeProgressDialog();
                            // Both values come from the activation step, not from this SMS
                            // response.
                            getMvpView().showConfirmScreen(docType, smsInfoResponse);
                            break;

                        case Action.CONFIRM_SMS_SMS_INFO:
                            undisposable(mDisposable);
                            getMvpView().completeProgressDialog();
                            // A successful confirmation ends the flow by leaving the screen.
                            getMvpView().doBack();
                            break;

                        case Action.GET_FAQ_PAGE:
                            undisposable(faqPageDisposable);
                            FaqPageResponse faqPageResponse = (FaqPageResponse) eventSuccessRequestData.getData().getValue();
                            // With null or empty slides no dialog opens, but the progress dialog
                            // is still completed below.
                            if (faqPageResponse.getSlides() != null && !faqPageResponse.getSlides().isEmpty()) {
                                getMvpView().showFaqPageDialog(faqPageResponse.getSlides());
                            }
                            getMvpView().completeProgressDialog();
                            break;
                    }
                    break;

                case FAIL_REQUEST:
                    EventFailRequestData eventFailRequestData = (EventFailRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.SMS_INFO_CONNECT:
                        case Action.SMS_INFO_DISCONNECT:
                            undisposable(mDisposable);

                            // Error kinds not listed here get no view call.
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

                        case Action.CONFIRM_SMS_SMS_INFO:
                        case Action.GET_SMS_SMS_INFO:
                            undisposable(mDisposable);

                            // Besides the activation errors, this handles attempt-count errors,
                            // which show the error message, and single-field document errors,
                            // which show the value of the key-value object.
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
                                case ATTEMPT_COUNT_ERROR:
                                    getMvpView().errorProgressDialog(eventFailRequestData.getErrorData().getErrorMessage());
                                    break;
                                case FIELD_DOCUMENT_SINGLE_ERROR:
                                    getMvpView().errorProgressDialog(eventFailRequestData.getErrorData().getKeyValueObject().getValue());
                                    break;
                            }

                            break;

                        case Action.GET_FAQ_PAGE:
                            undisposable(faqPageDisposable);

                            // An unauthorized FAQ request closes the progress dialog with the
                            // support's unauthorized message.
                            switch (eventFailRequestData.getErrorKind()) {
                                // Default errors show the server message, and request errors pass
                                // the throwable to the view.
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
    public void saveInstanceState(Bundle outState) {
        // The card goes into the StateManager singleton instead of outState, so the Bundle only
        // signals that state existed.
        StateManager.getInstance().setData(SAVE_CARD_DATA, mCard);
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        // If nothing was stored under the key, the card comes back from StateManager's lookup, and
        // initView shows whatever that returns.
        mCard = StateManager.getInstance().getData(SAVE_CARD_DATA, Card.class);
        initView();
    }


    @Override
    public void detachView() {
        // After these references are dropped, smsInfoActivation needs a new card from
        // setArguments, because mCard is null.
        mDisposable = null;
        faqPageDisposable = null;
        mCard = null;
        docType = null;
        smsInfoResponse = null;
        super.detachView();
    }

    @Override
    public void smsInfoActivation() {
        // A card with, say, two delivery phones is treated as active and gets
        // "disconnect_sms_card_order". A null or empty phone list gets "connect_sms_card_order".
        boolean isActive = false;
        if (mCard.getDeliveryPhones() != null && mCard.getDeliveryPhones().size() > 0) {
            isActive = true;
        }

        UserProfile userProfile = getDataManager().getUserProfile();
        // Without a user profile nothing happens: no progress dialog and no request.
        if (userProfile != null) {
            getMvpView().startProgressDialog();
            docType = isActive ? "disconnect_sms_card_order" : "connect_sms_card_order";
            // The request body combines card fields, the literal "1", the agreement text and the
            // profile's mobile number reformatted by Utils.refactorPhoneNumber. The result comes
            // back through the event bus under SMS_INFO_CONNECT.
            mDisposable = getDataManager().getRequestManager().
                    smsInfoActivation(docType, new SmsInfoContent(mCard.getNumber(), mCard.getType(), mCard.getCurrencyCode(), mCard.getBankName(), mCard.getBankBic(), "1", FieldConverter.getString(R.string.sms_info_agreement_message), Utils.refactorPhoneNumber(userProfile.getPhoneMobile())),
                            new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(), Action.SMS_INFO_CONNECT, getMvpView().getClassUniqueDeviceId()));

            // Registered with the base presenter as well as kept in mDisposable, which the result
            // handler releases.
            addDisposable(mDisposable);
        }
    }

    private void getSms(SmsInfoResponse smsInfoResponse) {
        // The document id from the activation response is sent as a string together with the
        // docType chosen earlier. The reply arrives as GET_SMS_SMS_INFO.
        mDisposable = getDataManager().getRequestManager().
                getSmsCode(docType, String.valueOf(smsInfoResponse.getSmsInfoDocument().getId()),
                        new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(), Action.GET_SMS_SMS_INFO, getMvpView().getClassUniqueDeviceId()));

        addDisposable(mDisposable);
    }

    private void confirmCode(String code, SmsInfoResponse smsInfoResponse) {
        // The confirmation type is fixed to "NONE". The only caller passes a null code, which is
        // wrapped in PaymentSmsCode, and the reply arrives as CONFIRM_SMS_SMS_INFO.
        mDisposable = getDataManager().getRequestManager().
                confirmPaymentSms("NONE", docType, String.valueOf(smsInfoResponse.getSmsInfoDocument().getId()),
                        new PaymentSmsCode(code),
                        new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(), Action.CONFIRM_SMS_SMS_INFO, getMvpView().getClassUniqueDeviceId()));

        addDisposable(mDisposable);
    }

    @Override
    public void openFaqPageScreen() {
        getMvpView().startProgressDialog();
        // The support-API controller takes no app data manager, unlike the other requests. Its
        // result returns as GET_FAQ_PAGE and is handled in onEvent.
        faqPageDisposable = getDataManager().getRequestManager().getFaqPage("card_action_sms_service",
                new BaseSupportApiRequestDataController(getEventBusController(),
                        Action.GET_FAQ_PAGE, getMvpView().getClassUniqueDeviceId()));
        // The FAQ disposable is registered on its own and released only by the GET_FAQ_PAGE
        // handlers.
        addDisposable(faqPageDisposable);
    }
}
