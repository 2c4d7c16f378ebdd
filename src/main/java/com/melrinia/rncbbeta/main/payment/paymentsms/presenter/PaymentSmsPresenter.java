/*
 * Drives the payment confirmation screen. It turns a saved payment document and its provider field
 * list, loaded from StateManager, into label/value rows for the view. It also sends or re-sends
 * the confirmation code and runs the countdown before a new code may be requested. Requests go out
 * through the request manager with a controller tagged by the view's unique id, and their outcomes
 * come back as events to onEvent, which also re-enables the buttons that redirectSmsCode and
 * confirmCode disable. mDisposable is shared by the parsing task and both requests, so each new
 * one replaces the previous reference. The entered code and the elapsed countdown seconds survive
 * recreation through the Bundle, while the document and fields are reloaded from StateManager.
 */
package com.melrinia.rncbbeta.main.payment.paymentsms.presenter;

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
import com.melrinia.rncbbeta.dataclasses.KeyValuePair;
import com.melrinia.rncbbeta.dataclasses.operation.Prop;
import com.melrinia.rncbbeta.dataclasses.payment.EnumItems;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentSmsCode;
import com.melrinia.rncbbeta.dataclasses.payment.ProviderField;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.payment.paymentsms.IPaymentSmsContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.progressdialog.ProgressDialog;
import com.melrinia.rncbbeta.rest.response.SavePaymentDocumentResponse;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.TouchableSpan;
import com.google.gson.reflect.TypeToken;
import com.redmadrobot.inputmask.helper.Mask;
import com.redmadrobot.inputmask.model.CaretString;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Also receives the OK click of the expired and locked code dialogs, which it passes on to the
 * view according to the dialog code.
 */
@ConfigPersistent
public class PaymentSmsPresenter extends BaseEventBusPresenter<IPaymentSmsContract.View>
        implements IPaymentSmsContract.Presenter, ProgressDialog.OnOkButtonClickCallbackListener {

    /**
     * Bundle keys for the entered code and the elapsed countdown seconds, written by
     * saveInstanceState and read by restoreInstanceState.
     */
    private static final String SAVE_SMS_CODE = "PaymentSmsPresenter.SAVE_SMS_CODE";
    private static final String SAVE_TIMER    = "PaymentSmsPresenter.SAVE_TIMER";

    /**
     * Prefix looked for in field-error keys; GLOBAL_ERROR is compared ignoring case to tell a
     * document-wide error from a field error.
     */
    private static final String PROPS = "PROPS.";
    private static final String GLOBAL_ERROR = "global";

    /**
     * Dialog codes passed with the error dialog and handed back to onOkButtonClick to choose
     * between the locked and expired follow-ups.
     */
    private static final int LOCKED_DIALOG  = 102;
    private static final int EXPIRED_DIALOG = 101;

    /**
     * Compared ignoring case with the first confirmation type; only this type makes confirmCode
     * disable the buttons while the request runs.
     */
    private static final String SMS_CONFIRM_TYPE  = "SMS";

    /**
     * mDisposable is reused for the parsing task and both requests; mTimerDisposable holds the
     * running countdown, and mValidationDisposable holds the code-validity subscription.
     */
    private Disposable mDisposable, mTimerDisposable, mValidationDisposable;

    private Observable<Boolean> mCodeObservable;

    /**
     * Code given to the view or last sent for confirmation; saved across recreation.
     */
    private String mSmsCode;
    /**
     * Seconds of the countdown already elapsed, stored by updateTime. It stays below
     * Constants.TIMER_VALUE because the final tick is not stored, so a resumed countdown always
     * has at least one second left.
     */
    private long mTimerValue;

    /**
     * Template characters that getMask turns into Mask blocks: letter, digit, and letter-or-digit.
     */
    public static final char LETTER = 'a';
    public static final char NUMBER = '9';
    public static final char LETTER_OR_NUMBER = '*';

    //response for save payment document, include prop list
    private SavePaymentDocumentResponse mSavePaymentDocumentResponse;
    /**
     * Provider field definitions that parsePaymentData walks in order, each yielding at most one
     * row.
     */
    private ArrayList<ProviderField> mProviderFieldList;

    /**
     * Disposables start empty rather than null, so each field holds an object before any request,
     * parse or timer replaces it.
     */
    @Inject
    public PaymentSmsPresenter() {
        mDisposable = Disposables.empty();
        mTimerDisposable = Disposables.empty();
        mValidationDisposable = Disposables.empty();
    }

    /**
     * Stores the code and pushes it straight to the view.
     */
    @Override
    public void initSmsCode(String smsCode) {
        mSmsCode = smsCode;
        getMvpView().initSmsCode(mSmsCode);
    }

    /**
     * Disables both buttons until onEvent sees FINISH_REQUEST, then asks the server to send a new
     * code for the saved document; the result arrives as an event tagged with
     * SEND_SMS_PAYMENT_ACTION and this view's unique id.
     */
    @Override
    public void redirectSmsCode() {
        getMvpView().updateEnablingButton(false);
        getMvpView().updateEnablingSmsButton(false);
        getMvpView().startProgressDialog();
        // Needs mSavePaymentDocumentResponse with a document; its id is sent as a string.
        mDisposable = getDataManager().getRequestManager().sendPaymentSms("struct_payment",
                String.valueOf(mSavePaymentDocumentResponse.getDocument().getId()),
                new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(),
                        Action.SEND_SMS_PAYMENT_ACTION, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    /**
     * Parses only when the document and a non-empty field list are both present; otherwise the
     * view shows the universal error and no countdown starts.
     */
    @Override
    public void initRequisites() {
        if (mSavePaymentDocumentResponse == null || mProviderFieldList == null || mProviderFieldList.size() == 0) {
            getMvpView().errorLoading(FieldConverter.getString(R.string.message_universal_error));
        } else {
            getMvpView().startLoading();
            // parsePaymentData runs inside the observable. Success and failure both end in
            // completeParsePaymentData, so the view is built and the timer starts even if parsing
            // throws.
            mDisposable = Utils.makeObservable(this::parsePaymentData)
                    .subscribe(this::successParsePaymentOperationData, this::errorParsePaymentOperationData);
            addDisposable(mDisposable);
        }
    }

    /**
     * The first confirmation type both decides whether the buttons are locked and is the type sent
     * to the server; other types leave the buttons enabled while the request runs.
     */
    @Override
    public void confirmCode(String smsCode) {
        if (mSavePaymentDocumentResponse.getConfirmation().getConfirmationTypesList()
                .get(0).getType().equalsIgnoreCase(SMS_CONFIRM_TYPE)) {
            getMvpView().updateEnablingButton(false);
            getMvpView().updateEnablingSmsButton(false);
        }
        // Stored before the request so that saveInstanceState keeps the code that was entered.
        mSmsCode = smsCode;
        getMvpView().startProgressDialog();
        // The result arrives in onEvent under CONFIRM_PAYMENT_ACTION; on success the view is told
        // that confirmation finished.
        mDisposable = getDataManager().getRequestManager().confirmPaymentSms(mSavePaymentDocumentResponse
                        .getConfirmation().getConfirmationTypesList().get(0).getType(),
                "struct_payment",
                String.valueOf(mSavePaymentDocumentResponse.getDocument().getId()),
                new PaymentSmsCode(mSmsCode),
                new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(),
                        Action.CONFIRM_PAYMENT_ACTION, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    @Override
    public void setValidationFields(Observable<Boolean> codeObservable) {
        // A null observable is ignored; each emitted value enables or disables the confirm button
        // directly, so the validity rule lives with whoever builds the observable.
        if (codeObservable != null) {
            mCodeObservable = codeObservable;
            mValidationDisposable = mCodeObservable.subscribe((valid) -> getMvpView().updateEnablingButton(valid));
            addDisposable(mValidationDisposable);
        }
    }

    /**
     * Clears references before the base class detaches the view; mProviderFieldList is not cleared
     * here.
     */
    @Override
    public void detachView() {
        mDisposable = null;
        mValidationDisposable = null;
        mTimerDisposable = null;
        mCodeObservable = null;
        mSavePaymentDocumentResponse = null;
        mSmsCode = null;
        super.detachView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // After recreation, restoreInstanceState rebuilds the state and initView is not called;
        // requisites are parsed again and the timer resumes from the saved value.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
            initRequisites();
        } else {
            initView();
        }
    }

    @Override
    public void onEvent(Event event) {
        // Events whose unique id differs from this view's are ignored, so responses meant for
        // other screens on the same bus do nothing here.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                // Comes for requests of either action and re-enables the buttons disabled before
                // the request.
                case FINISH_REQUEST:
                    getMvpView().updateEnablingButton(true);
                    getMvpView().updateEnablingSmsButton(true);
                    break;
                case SUCCESS_REQUEST:
                    EventSuccessRequestData successRequest = (EventSuccessRequestData) event;
                    switch (event.getActionCode()) {
                        // A new code was sent, so the countdown restarts in full:
                        // startTimer(Constants.TIMER_VALUE) gives an offset of zero and ticks 1
                        // through the constant.
                        case Action.SEND_SMS_PAYMENT_ACTION:
                            undisposable(mDisposable);
                            getMvpView().completeProgressDialog();
                            startTimer(Constants.TIMER_VALUE);
                            break;
                        case Action.CONFIRM_PAYMENT_ACTION:
                            undisposable(mDisposable);
                            getMvpView().completeProgressDialog();
                            getMvpView().confirmationSuccess();
                            break;
                    }
                    break;
                case FAIL_REQUEST:
                    // Only the two request actions are handled; failures with other action codes
                    // pass through untouched.
                    switch (event.getActionCode()) {
                        case Action.SEND_SMS_PAYMENT_ACTION:
                        case Action.CONFIRM_PAYMENT_ACTION:
                            undisposable(mDisposable);
                            EventFailRequestData failRequest = (EventFailRequestData) event;
                            switch (failRequest.getErrorKind()) {
                                case REQUEST_ERROR:
                                    getMvpView().errorProgressDialog(failRequest.getThrowable());
                                    break;
                                case UNAUTHORIZED_ERROR:
                                    getMvpView().completeProgressDialog();
                                    getMvpView().unAuthorized();
                                    break;
                                case LOGOUT_ERROR:
                                    getMvpView().completeProgressDialog();
                                    getMvpView().logout();
                                    break;
                                // Expired and locked tokens show a dialog with a code and this
                                // presenter as callback, so its OK button reaches onOkButtonClick.
                                case EXPIRED_SMS_TOKEN_ERROR:
                                    getMvpView().errorProgressDialog(EXPIRED_DIALOG, this, failRequest.getErrorData().getErrorMessage());
                                    break;
                                case LOCKED_SMS_TOKEN_ERROR:
                                    getMvpView().errorProgressDialog(LOCKED_DIALOG, this, failRequest.getErrorData().getErrorMessage());
                                    break;
                                // Attempt-count errors show the server message, just as the
                                // default error does.
                                case ATTEMPT_COUNT_ERROR:
                                case DEFAULT_ERROR:
                                    getMvpView().errorProgressDialog(failRequest.getErrorData().getErrorMessage());
                                    break;
                                // A document-wide key and a field key both end by showing the
                                // server's value; a missing pair falls back to the bad-request
                                // text.
                                case FIELD_DOCUMENT_SINGLE_ERROR:
                                    if (failRequest.getErrorData().getKeyValueObject() != null) {
                                        if (failRequest.getErrorData().getKeyValueObject().getKey().equalsIgnoreCase(GLOBAL_ERROR)) {
                                            getMvpView().errorProgressDialog(failRequest.getErrorData().getKeyValueObject().getValue());
                                        } else {
                                            if (failRequest.getErrorData().getKeyValueObject().getKey().contains(PROPS)) {
                                                failRequest.getErrorData().getKeyValueObject().getKey().replaceAll(PROPS, "");
                                            }
                                            getMvpView().errorProgressDialog(failRequest.getErrorData().getKeyValueObject().getValue());
                                        }
                                    } else {
                                        getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_error_bad_request));
                                    }
                                    break;
                                case FIELD_DOCUMENT_SEVERAL_ERROR:
                                    // Entries are joined with ", ", with no separator after the
                                    // last one. Each entry is appended through its value.
                                    StringBuilder message = new StringBuilder();
                                    if (failRequest.getErrorData().getKeyValueObjectList() != null
                                            && failRequest.getErrorData().getKeyValueObjectList().size() != 0) {
                                        for (int i = 0; i < failRequest.getErrorData().getKeyValueObjectList().size(); i++) {
                                            if (failRequest.getErrorData().getKeyValueObjectList().get(i).getKey().equalsIgnoreCase(GLOBAL_ERROR)) {
                                                if (i == failRequest.getErrorData().getKeyValueObjectList().size() - 1) {
                                                    message.append(failRequest.getErrorData().getKeyValueObjectList().get(i).getValue());
                                                } else {
                                                    message.append(failRequest.getErrorData().getKeyValueObjectList().get(i).getValue() + ", ");
                                                }
                                            } else {
                                                if (failRequest.getErrorData().getKeyValueObjectList().get(i).getKey().contains(PROPS)) {
                                                    failRequest.getErrorData().getKeyValueObjectList().get(i).getKey().replaceAll(PROPS, "");
                                                }
                                                if (i == failRequest.getErrorData().getKeyValueObjectList().size() - 1) {
                                                    message.append(failRequest.getErrorData().getKeyValueObjectList().get(i).getValue());
                                                } else {
                                                    message.append(failRequest.getErrorData().getKeyValueObjectList().get(i).getValue() + ", ");
                                                }
                                            }
                                        }
                                        // If the joined text is empty, the dialog is closed as
                                        // completed instead of showing an error with no text.
                                        if (!message.toString().isEmpty()) {
                                            getMvpView().errorProgressDialog(message.toString());
                                        } else {
                                            getMvpView().completeProgressDialog();
                                        }
                                    } else {
                                        getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_error_bad_request));
                                    }
                                    break;
                                // Unlisted error kinds fall back to the bad-request message.
                                default:
                                    getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_error_bad_request));
                            }
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * Called by the error dialog with the code passed in onEvent; any other code does nothing.
     */
    @Override
    public void onOkButtonClick(int dialogCode) {
        switch (dialogCode) {
            case EXPIRED_DIALOG:
                getMvpView().smsTokenExpired();
                break;
            case LOCKED_DIALOG:
                getMvpView().lockedSmsToken();
                break;
        }
    }

    /**
     * Only the code and the elapsed seconds go into the Bundle; restoreInstanceState reloads the
     * document and fields from StateManager.
     */
    @Override
    public void saveInstanceState(Bundle outState) {
        outState.putString(SAVE_SMS_CODE, mSmsCode);
        outState.putLong(SAVE_TIMER, mTimerValue);
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        // Uses the same StateManager keys as initView.
        mSavePaymentDocumentResponse = StateManager.getInstance().getData("payment_response", SavePaymentDocumentResponse.class);
        mProviderFieldList = StateManager.getInstance().getDataList("payment_field_list", new TypeToken<ArrayList<ProviderField>>(){}.getType());
        mSmsCode = savedInstanceState.getString(SAVE_SMS_CODE);
        // The restored timer value is stored here; onCreate restarts the countdown from it.
        mTimerValue = savedInstanceState.getLong(SAVE_TIMER);
    }

    /**
     * Returns the first prop whose FIELDNAME equals fieldName ignoring case. It returns null when
     * the response, document, content or prop list is missing or empty, or when nothing matches.
     */
    public Prop getProp(SavePaymentDocumentResponse savePaymentDocumentResponse, String fieldName) {
        Prop prop = null;
        if (savePaymentDocumentResponse != null && savePaymentDocumentResponse.getDocument() != null
                && savePaymentDocumentResponse.getDocument().getContent() != null
                && savePaymentDocumentResponse.getDocument().getContent().getPROPS() != null
                && savePaymentDocumentResponse.getDocument().getContent().getPROPS().size() != 0) {
            for (Prop tempProp : savePaymentDocumentResponse.getDocument().getContent().getPROPS()) {
                if (tempProp.getFIELDNAME().equalsIgnoreCase(fieldName)) {
                    prop = tempProp;
                    break;
                }
            }
        }
        return prop;
    }

    /**
     * Fresh start path: only fields that are still null are filled from StateManager, so values
     * this presenter already holds are kept; then the data is parsed.
     */
    private void initView() {
        if (mSavePaymentDocumentResponse == null) {
            mSavePaymentDocumentResponse = StateManager.getInstance().getData("payment_response", SavePaymentDocumentResponse.class);
        }
        if (mProviderFieldList == null) {
            mProviderFieldList = StateManager.getInstance().getDataList("payment_field_list", new TypeToken<ArrayList<ProviderField>>(){}.getType());
        }
        initRequisites();
    }

    /**
     * Returns the first enum item whose value equals the trimmed key ignoring case. A null key is
     * compared as an empty string, so only an item with an empty value can match; a missing or
     * empty item list gives null.
     */
    private EnumItems getSelectedEnumItem(ProviderField providerField, String enumKey) {
        EnumItems selectedEnumItem = null;
        if (providerField.getEnumItemList() != null && providerField.getEnumItemList().size() != 0) {
            for (EnumItems tempEnumItem : providerField.getEnumItemList()) {
                if (tempEnumItem.getValue().equalsIgnoreCase(enumKey != null ? enumKey.trim() : "")) {
                    selectedEnumItem = tempEnumItem;
                    break;
                }
            }
        }
        return selectedEnumItem;
    }

    /**
     * Builds the row for a field that needs no special handling: the prop value masked through the
     * field's template if it has one, otherwise the raw value. No matching prop gives null, and
     * the caller then leaves the field out.
     */
    private KeyValuePair initDefaultProp(ProviderField providerField) {
        KeyValuePair itemForView = null;
        Prop selectedProp = getProp(mSavePaymentDocumentResponse, providerField.getFieldName());
        if (selectedProp != null) {
            if (providerField.getTemplate() != null && !providerField.getTemplate().isEmpty()) {
                Mask mask = new Mask(getMask(providerField.getTemplate()));
                CaretString phoneCaretString = new CaretString(selectedProp.getFIELDVALUE(), selectedProp.getFIELDVALUE().length());
                String otherFormatPhone = mask.apply(phoneCaretString, true).getFormattedText().getString();
                itemForView = new KeyValuePair(providerField.getName(), otherFormatPhone);
            } else {
                itemForView = new KeyValuePair(providerField.getName(), selectedProp.getFIELDVALUE());
            }
        }
        return itemForView;
    }

    /**
     * Converts a template to Mask notation character by character; for example a9*-9 becomes
     * [A][0][_]-[0], and other characters are copied as fixed text. A null or empty template
     * returns null.
     */
    private String getMask(String template) {
        StringBuilder otherMask = new StringBuilder();
        if (template != null && !template.isEmpty()) {
            char[] template_arr = template.toCharArray();
            for (int i = 0; i < template_arr.length; i++) {
                if (template_arr[i] == LETTER) {
                    otherMask.append("[A]");
                } else if (template_arr[i] == NUMBER) {
                    otherMask.append("[0]");
                } else if (template_arr[i] == LETTER_OR_NUMBER) {
                    otherMask.append("[_]");
                } else {
                    otherMask.append(template_arr[i]);
                }
            }
        } else {
            return null;
        }
        return otherMask.toString();
    }

    /**
     * Builds the view rows in field-list order and skips fields without a name or field name. A
     * non-empty form field type takes precedence: phone, ref and select produce rows, and any
     * other type produces none. Otherwise the formatter decides; fixed-text handles phone
     * templates specially, and everything else goes through initDefaultProp.
     */
    private ArrayList<KeyValuePair> parsePaymentData() {
        ArrayList<KeyValuePair> itemsForViewList = new ArrayList<>();
        if (mProviderFieldList != null && mProviderFieldList.size() != 0) {
            for (ProviderField providerField : mProviderFieldList) {
                if (providerField.getName() == null || providerField.getName().isEmpty()
                        || providerField.getFieldName() == null || providerField.getFieldName().isEmpty()) {
                    continue;
                }
                if (providerField.getFormFieldType() != null && !providerField.getFormFieldType().isEmpty()) {
                    switch (providerField.getFormFieldType()) {
                        case "phone":
                            // The saved value gets a leading 7 before masking; a ten-digit value
                            // such as 9161234567 comes out as +7 (916) 123-45-67.
                            Mask phoneMask = new Mask("+7 ([000]) [000]-[00]-[00]");
                            Prop phoneProp = getProp(mSavePaymentDocumentResponse, providerField.getFieldName());
                            if (phoneProp != null) {
                                CaretString phoneCaretString = new CaretString("7" + phoneProp.getFIELDVALUE(), phoneProp.getFIELDVALUE().length());
                                String otherFormatPhone = phoneMask.apply(phoneCaretString, true).getFormattedText().getString();
                                itemsForViewList.add(new KeyValuePair(providerField.getName(), otherFormatPhone));
                            }
                            break;
                        case "ref":
                        case "select":
                            Prop selectProp = getProp(mSavePaymentDocumentResponse, providerField.getFieldName());
                            if (selectProp != null) {
                                // The stored value is the item's key, and the row shows the item's
                                // name; a value that matches no item adds no row.
                                EnumItems selectedEnum = getSelectedEnumItem(providerField, selectProp.getFIELDVALUE());
                                if (selectedEnum != null) {
                                    itemsForViewList.add(new KeyValuePair(providerField.getName(), selectedEnum.getName()));
                                }
                            }
                            break;
                    }
                    // Reached for every form field type, so the formatter checks below never run
                    // for these fields.
                    continue;
                }
                if (providerField.getFormatter() != null) {
                    switch (providerField.getFormatter()) {
                        case "fixed-text":
                            if (providerField.getTemplate() != null && !providerField.getTemplate().isEmpty()) {
                                // Templates that contain the (999)999-99-99 pattern get the same
                                // fixed +7 phone mask as the phone type; other templates are
                                // converted by getMask.
                                if (providerField.getTemplate().contains("(999)999-99-99")) {
                                    Mask phoneMask = new Mask("+7 ([000]) [000]-[00]-[00]");
                                    Prop phoneProp = getProp(mSavePaymentDocumentResponse, providerField.getFieldName());
                                    if (phoneProp != null) {
                                        CaretString phoneCaretString = new CaretString("7" + phoneProp.getFIELDVALUE(), phoneProp.getFIELDVALUE().length());
                                        String otherFormatPhone = phoneMask.apply(phoneCaretString, true).getFormattedText().getString();
                                        itemsForViewList.add(new KeyValuePair(providerField.getName(), otherFormatPhone));
                                    }
                                } else {
                                    Mask mask = new Mask(getMask(providerField.getTemplate()));
                                    Prop phoneProp = getProp(mSavePaymentDocumentResponse, providerField.getFieldName());
                                    if (phoneProp != null) {
                                        CaretString phoneCaretString = new CaretString(phoneProp.getFIELDVALUE(), phoneProp.getFIELDVALUE().length());
                                        String otherFormatPhone = mask.apply(phoneCaretString, true).getFormattedText().getString();
                                        itemsForViewList.add(new KeyValuePair(providerField.getName(), otherFormatPhone));
                                    }
                                }
                            } else {
                                KeyValuePair keyValuePair = initDefaultProp(providerField);
                                if (keyValuePair != null) {
                                    itemsForViewList.add(keyValuePair);
                                }
                            }
                            break;
                        default:
                            KeyValuePair keyValuePair = initDefaultProp(providerField);
                            if (keyValuePair != null) {
                                itemsForViewList.add(keyValuePair);
                            }
                            break;
                    }
                } else {
                    KeyValuePair keyValuePair = initDefaultProp(providerField);
                    if (keyValuePair != null) {
                        itemsForViewList.add(keyValuePair);
                    }
                }
            }
        }
        return itemsForViewList;
    }

    /**
     * Releases the parse subscription before building the view.
     */
    private void successParsePaymentOperationData(ArrayList<KeyValuePair> itemsForViewList) {
        undisposable(mDisposable);
        completeParsePaymentData(itemsForViewList);
    }

    /**
     * The error is dropped and the view is initialized with a null list.
     */
    private void errorParsePaymentOperationData(Throwable throwable) {
        undisposable(mDisposable);
        completeParsePaymentData(null);
    }

    /**
     * Shows the masked profile phone, or an empty string when there is no profile. It then resumes
     * the countdown from the elapsed seconds: with mTimerValue 0 it runs the full
     * Constants.TIMER_VALUE, and after restoring 30 it runs the constant minus 30.
     */
    private void completeParsePaymentData(ArrayList<KeyValuePair> itemsForViewList) {
        String phone = "";
        if (getDataManager().getUserProfile() != null) {
            phone = formatPhoneNumber(getDataManager().getUserProfile().getPhoneMobile());
        }
        getMvpView().initView(mSavePaymentDocumentResponse, itemsForViewList, phone);
        getMvpView().completeLoading();
        startTimer((int) (Constants.TIMER_VALUE - mTimerValue));
    }

    /**
     * Formats the number with spaces, then replaces its last four characters with bullets. A
     * result ending in 45 67 loses 5 67 and gains • ••, which hides the final three digits but
     * keeps the spacing.
     */
    private String formatPhoneNumber(String phoneNumber) {
        Mask decode = new Mask("+7 ([000]) [000] [00] [00]");
        CaretString phoneCaretString = new CaretString(phoneNumber, phoneNumber.length());
        String otherFormatPhone = decode.apply(phoneCaretString, true).getFormattedText().getString();

        otherFormatPhone = otherFormatPhone.substring(0, otherFormatPhone.length() - 4).concat("\u2022 \u2022\u2022");

        return otherFormatPhone;
    }

    /**
     * Releases any running countdown through undisposable before starting a new one. Ticks are
     * shifted so that the last one reaches Constants.TIMER_VALUE. Writing T for the constant and
     * resuming with second equal to T-30, tick 0 becomes 31 and tick T-31 becomes T.
     */
    private void startTimer(int second) {
        undisposable(mTimerDisposable);
        // Shows the full remaining seconds at once, since the first tick only arrives a second
        // later.
        getMvpView().updateRequestSmsButton(false, getTimerText(second));
        // Emits ticks 0..second-1, one per second; updateTime receives ticks counted up to 120.
        // interval values never repeat, so distinctUntilChanged has no effect.
        mTimerDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .take(second)
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((time) -> updateTime(time + 1 + Constants.TIMER_VALUE - second));
        addDisposable(mTimerDisposable);
    }

    /**
     * Each tick before the last saves the elapsed value and gives the view the remaining seconds,
     * as a long and as an int. The last tick stops the timer and swaps the label for the clickable
     * resend link.
     */
    private void updateTime(long time) {
        // The 120 here is hard-coded; startTimer offsets shorter countdowns so that they end at
        // tick 120 too, where the resend link comes back.
        if (time != Constants.TIMER_VALUE) {
            mTimerValue = time;
            getMvpView().updateTime(Constants.TIMER_VALUE - time, (int) (Constants.TIMER_VALUE - time));
        } else {
            undisposable(mTimerDisposable);
            getMvpView().updateRequestSmsButton(true, getRequestText());
        }
    }

    /**
     * Fills the remaining seconds into the timer string resource.
     */
    private SpannableString getTimerText(long time) {
        String timeText = String.format(FieldConverter.getString(R.string.attach_device_sms_timer), String.valueOf(time));
        return new SpannableString(timeText);
    }

    /**
     * The resend text is clickable and underlined over its whole length, measured from the same
     * resource; a click asks the view to redirect the code request.
     */
    private SpannableString getRequestText() {
        SpannableString spanString = new SpannableString(FieldConverter.getString(R.string.bill_payment_confirm_request_sms));
        int mainTextColor = FieldConverter.getColor(R.color.turquoiseBlueTwo);
        int pressedTextColor = FieldConverter.getColor(R.color.turquoiseBlueTwoPressed);
        TouchableSpan foregroundSpan = new TouchableSpan(mainTextColor, FieldConverter.getColor(R.color.white), pressedTextColor, FieldConverter.getColor(R.color.white)) {
            @Override
            public void onClick(View view) {
                getMvpView().redirectSmsCode();
            }
        };
        spanString.setSpan(foregroundSpan, 0, FieldConverter.getString(R.string.bill_payment_confirm_request_sms).length(), 0);
        spanString.setSpan(new UnderlineSpan(), 0, FieldConverter.getString(R.string.bill_payment_confirm_request_sms).length(), 0);
        return spanString;
    }

}
