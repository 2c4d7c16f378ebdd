/*
 * Shows the details of one bank operation (a payment, a transfer, a credit repayment or a
 * card-to-card send) as a list of OperationDetailData rows, and lets the user repeat it or share
 * it as a PDF. A MoneySendOperation is turned into rows at once. Any other operation is first
 * fetched by type and id, and structured payments then also fetch their provider field list before
 * the rows are built. Every server reply comes back through onEvent and is matched on its action
 * code. The operation objects survive recreation through StateManager, keyed by the SAVE_
 * constants, while the regular-payment flag goes into the Bundle.
 */
package com.melrinia.rncbbeta.main.operation.detail.presenter;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.dataclasses.date.CustomDate;
import com.melrinia.rncbbeta.dataclasses.operation.MoneySendOperation;
import com.melrinia.rncbbeta.dataclasses.operation.Operation;
import com.melrinia.rncbbeta.dataclasses.operation.OperationDetailData;
import com.melrinia.rncbbeta.dataclasses.operation.Prop;
import com.melrinia.rncbbeta.dataclasses.operation.ShareEventObject;
import com.melrinia.rncbbeta.dataclasses.payment.EnumItems;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentData;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentTypeContent;
import com.melrinia.rncbbeta.dataclasses.payment.ProviderField;
import com.melrinia.rncbbeta.dataclasses.payment.RubleTypeContent;
import com.melrinia.rncbbeta.dataclasses.transfer.TransferClientTypeContent;
import com.melrinia.rncbbeta.dataclasses.transfer.TransferTypeContent;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.operation.detail.IOperationDetailContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.permissions.utils.ObjectUtils;
import com.melrinia.rncbbeta.rest.response.OperationDetailResponse;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.redmadrobot.inputmask.helper.Mask;
import com.redmadrobot.inputmask.model.CaretString;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * Presenter for the operation detail screen; all network work is started through the data
 * manager's request manager, and each result comes back later as an Event rather than as a return
 * value.
 */
@ConfigPersistent
public class OperationDetailPresenter extends BaseEventBusPresenter<IOperationDetailContract.View>
            implements IOperationDetailContract.Presenter{

    /**
     * Keys under which saveInstanceState puts the three operation objects into the StateManager
     * singleton; destroyObject deletes these same keys, so the two must keep using the same
     * constants.
     */
    private static final String SAVE_OPERATION_DATA = "OperationDetailPresenter.SAVE_OPERATION_DATA";
    private static final String SAVE_CURRENT_OPERATION_DATA = "OperationDetailPresenter.SAVE_CURRENT_OPERATION_DATA";
    private static final String SAVE_OPERATION_DETAIL_RESPONSE = "OperationDetailPresenter.SAVE_OPERATION_DETAIL_RESPONSE";
    /**
     * Bundle key for isRegularPayment; this flag is the only state written into the Bundle itself.
     */
    private static final String SAVE_IS_REGULAR_PAYMENT = "OperationDetailPresenter.SAVE_IS_REGULAR_PAYMENT";


    /**
     * Operation handed in through setArguments; loadOperationDetail reads its type and id to
     * decide what to request.
     */
    private Operation mOperationDetail;
    /**
     * Operation whose rows are on screen; repayment and share read it, and both show an error
     * while it is still null.
     */
    private Operation mCurrentOperationDetail;
    /**
     * Last detail response from the server; its operation is what gets parsed after a successful
     * detail request.
     */
    private OperationDetailResponse mOperationDetailResponse;

    /**
     * Holds the most recent subscription only; each new request or parse replaces it, and the
     * success and fail handlers dispose of whatever it holds at that moment.
     */
    private Disposable mDisposable = Disposables.empty();

    /**
     * Set by initOptionMenu; until it is true, loadOperationDetail sends no detail request for
     * operations that are not MoneySendOperation.
     */
    private boolean isCreateOptionMenu;
    /**
     * Chosen in setArguments; when true, the parsers add a schedule-period row and the requisite
     * icon stays hidden.
     */
    private boolean isRegularPayment;

    @Inject
    public OperationDetailPresenter() {
    }

    /**
     * Reformats a timestamp such as "… 14:05:00" in yyyy-MM-dd HH:mm:ss form into time first, then
     * a run of spaces, then day/month/year. The two formats are built on every call.
     */
    private String formatMoneySendTransferDate(String date) {
        SimpleDateFormat inputDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat outputDate = new SimpleDateFormat("HH:mm        dd/MM/yyyy");
        try {
            Date dateStart = inputDate.parse(date);
            return outputDate.format(dateStart);
        } catch (ParseException e) {
            // A string that does not match the input pattern yields null, so the date row is still
            // added but its value is null.
            return null;
        }
    }

    // Converts a provider template ('a' letter, '9' digit, '*' any) into input mask syntax
    private String getMask(String template) {
        // A null or empty template returns null. Otherwise each character maps to one output
        // piece; for example "99 aa" becomes "[0][0] [A][A]".
        if (template != null && !template.isEmpty()) {
            StringBuilder mask = new StringBuilder();
            char[] chars = template.toCharArray();

            for (int i=0; i < chars.length; i++) {
                if (chars[i] =='a') {
                    mask.append("[A]");
                }
                else if (chars[i] =='9') {
                    mask.append("[0]");
                }
                else if (chars[i] == '*') {
                    mask.append("[_]");
                }
                else {
                    // Any other character, such as a space, bracket or dash, is copied into the
                    // mask unchanged and so acts as a fixed character.
                    mask.append(chars[i]);
                }
            }
            return mask.toString();
        }
        else {
            return null;
        }
    }

    /**
     * Finds the enum entry whose value equals the stored prop value, ignoring case. The first
     * match wins, and an empty or absent list returns null.
     */
    private EnumItems getSelectedEnumItem(ProviderField field, String value) {
        if (field.getEnumItemList() == null || field.getEnumItemList().size() == 0) {
            return null;
        }

        for (EnumItems item : field.getEnumItemList()) {
            // The prop value is trimmed before comparing, so " 05" matches an item value "05". A
            // null value is compared as "", which matches only an item whose value is empty.
            if (item.getValue().equalsIgnoreCase(value != null ? value.trim() : "")) {
                return item;
            }
        }

        return null;
    }

    /**
     * Returns the operation type with everything up to and including "doc/" removed; the request
     * manager uses it as the type part of the detail and PDF requests.
     */
    private String getType(Operation operation) {
        if (operation == null || operation.getType() == null || operation.getType().isEmpty()) {
            return null;
        }

        // The offset of 4 is the length of "doc/"; for "doc/struct_payment" the index is 0, so the
        // substring starts at 4 and gives "struct_payment".
        int index = operation.getType().indexOf("doc/");
        return operation.getType().substring(index + 4, operation.getType().length());
    }

    /**
     * Builds a plain row for one provider field from the matching prop. When the field has a
     * template, the prop value is first run through the mask made by getMask; otherwise the raw
     * value is used.
     */
    private OperationDetailData initDefaultProp(Operation operation, ProviderField field) {
        Prop prop = getProp(operation, field.getFieldName());

        if (prop != null) {
            if (field.getTemplate() != null && !field.getTemplate().isEmpty()) {
                Mask maskPropValue = new Mask(getMask(field.getTemplate()));
                // The caret is placed at the end of the raw value, and the apply call is given
                // true as its second argument before the formatted text is read back.
                CaretString propValueCaret = new CaretString(prop.getFIELDVALUE(), prop.getFIELDVALUE().length());
                String propValueBeautify = maskPropValue.apply(propValueCaret, true).getFormattedText().getString();
                return new OperationDetailData(0, field.getName(), propValueBeautify);
            }
            else {
                return new OperationDetailData(0, field.getName(), prop.getFIELDVALUE());
            }
        }
        else {
            // No prop with this field name means no row; callers check for null before adding.
            return null;
        }

    }

    /**
     * Asks for the provider's field definitions using the operation's payment category and
     * recipient. The list arrives in onEvent under GET_PAYMENT_PROVIDER_FIELDS_ACTION, where
     * parsePaymentData finishes the job.
     */
    private void loadProviderFields(Operation operation) {
        mDisposable = getDataManager()
                .getRequestManager()
                .getPaymentProviderFields(operation.getContent().getPAYMENTCATEGORY(),
                        operation.getContent().getPAYMENTRCPT(),
                        new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                                getEventBusController(), Action.GET_PAYMENT_PROVIDER_FIELDS_ACTION,
                                getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    /**
     * Builds the rows for a transfer to another client of the bank: amounts, a state row, the
     * recipient's name, the masked recipient card or account, the source card or account and, for
     * regular payments, the schedule period.
     */
    private ArrayList<OperationDetailData> parseClientTransferData(Operation operation) {
        ArrayList<OperationDetailData> operationDetailData = new ArrayList<>();

        if (operation.getContent().getAMOUNT() != null && !operation.getContent().getAMOUNT().isEmpty()) {
            // Both the credited and the debited amount come from the same AMOUNT, so the two rows
            // always show the same number, each with the currency text "RUR".
            operationDetailData.add(new OperationDetailData(2, FieldConverter.getString(R.string.transfer_client_amount_write_on),
                    Utils.formatMoneyValue(Double.parseDouble(operation.getContent().getAMOUNT())), "RUR"));
            operationDetailData.add(new OperationDetailData(2, FieldConverter.getString(R.string.transfer_client_amount_write_off),
                    Utils.formatMoneyValue(Double.parseDouble(operation.getContent().getAMOUNT())), "RUR"));
        }

        // A row built with only the number 1 is added when a non-zero state time exists; it
        // carries no text of its own.
        if (operation.getStateTime() != null && operation.getStateTime() != 0) {
            operationDetailData.add(new OperationDetailData(1));
        }

        if (operation.getContent().getRCPTNAME() != null && !operation.getContent().getRCPTNAME().isEmpty()) {
            operationDetailData.add(new OperationDetailData(0, FieldConverter.getString(R.string.transfer_client_fio),
                    operation.getContent().getRCPTNAME()));
        }

        // A recipient card number wins over an account number, and only one of the two is shown.
        // The card goes through Utils.getMaskedPan.
        if (operation.getContent().getRCPT_CARD_NUMBER() != null && !operation.getContent().getRCPT_CARD_NUMBER().isEmpty()) {
            operationDetailData.add(new OperationDetailData(0, FieldConverter.getString(R.string.transfer_client_card),
                    Utils.getMaskedPan(operation.getContent().getRCPT_CARD_NUMBER())));
        }
        else if (operation.getContent().getRCPT_ACCOUNT_NUMBER() != null && !operation.getContent().getRCPT_ACCOUNT_NUMBER().isEmpty()) {
            // Every digit of the account is replaced by '*', while other characters stay;
            // "40817-810" becomes "*****-***".
            operationDetailData.add(new OperationDetailData(0, FieldConverter.getString(R.string.transfer_client_account_sender),
                    operation.getContent().getRCPT_ACCOUNT_NUMBER().replaceAll("[0-9]", "*")));
        }

        // Needs both a card type and a number. The row shows the type followed by the last four
        // digits, so type "X" with a number ending in 1234 gives "X 1234"; otherwise the plain
        // source account number is used.
        if (operation.getContent().getCLIENT_CARD_TYPE() != null && !operation.getContent().getCLIENT_CARD_TYPE().isEmpty()
                && operation.getContent().getCLIENT_CARD_NUMBER() != null && !operation.getContent().getCLIENT_CARD_NUMBER().isEmpty()) {
            operationDetailData.add(new OperationDetailData(0, FieldConverter.getString(R.string.transfer_client_card_source),
                    operation.getContent().getCLIENT_CARD_TYPE() + " "
                            + operation.getContent().getCLIENT_CARD_NUMBER().substring(operation.getContent().getCLIENT_CARD_NUMBER().length() - 4, operation.getContent().getCLIENT_CARD_NUMBER().length())));
        }
        else if (operation.getContent().getCLIENT_ACCOUNT_NUMBER() != null && !operation.getContent().getCLIENT_ACCOUNT_NUMBER().isEmpty()) {
            operationDetailData.add(new OperationDetailData(0, FieldConverter.getString(R.string.transfer_client_card_source),
                    operation.getContent().getCLIENT_ACCOUNT_NUMBER()));
        }

        // The period row needs all five schedule fields. One SCHEDULEDAY is used for both the
        // start and the end date, so the two dates differ only in month and year.
        if (isRegularPayment) {
            if (operation.getContent().getSCHEDULEMONTHFROM() != null
                    && operation.getContent().getSCHEDULEYEARFROM() != null
                    && operation.getContent().getSCHEDULEDAY() != null
                    && operation.getContent().getSCHEDULEMONTHTILL() != null
                    && operation.getContent().getSCHEDULEYEARTILL() != null) {
                // If any field is not a whole number, or the date helpers throw, the exception is
                // swallowed and only the period row is left out; the rows already built are kept.
                try {
                    // The CustomDate constructor is given month, then day, then year. Both dates
                    // are then printed with the dd.MM.yyyy pattern into the period text resource.
                    CustomDate fromDate = new CustomDate(Integer.parseInt(operation.getContent().getSCHEDULEMONTHFROM()),
                            Integer.parseInt(operation.getContent().getSCHEDULEDAY()),
                            Integer.parseInt(operation.getContent().getSCHEDULEYEARFROM()));
                    CustomDate tillDate = new CustomDate(Integer.parseInt(operation.getContent().getSCHEDULEMONTHTILL()),
                            Integer.parseInt(operation.getContent().getSCHEDULEDAY()),
                            Integer.parseInt(operation.getContent().getSCHEDULEYEARTILL()));

                    Date startDate = DateTimeUtils.formatFromCustomDate(fromDate);
                    Date endDate = DateTimeUtils.formatFromCustomDate(tillDate);

                    String dateStart = DateTimeUtils.formatWithPattern(startDate, "dd.MM.yyyy");
                    String dateEnd = DateTimeUtils.formatWithPattern(endDate, "dd.MM.yyyy");

                    operationDetailData.add(new OperationDetailData(0, FieldConverter.getString(R.string.regular_payment_detail_date),
                            String.format(FieldConverter.getString(R.string.regular_payment_period_text), dateStart, dateEnd)));
                }
                catch (Exception e) {}
            }
        }

        return operationDetailData;
    }

    /**
     * Builds the rows for a card-to-card send from the fields of MoneySendOperation. It is reached
     * only for the "doc/p2p_transfer" type and relies on the operation being a MoneySendOperation
     * for the cast.
     */
    private ArrayList<OperationDetailData> parseMoneySendTransferData(Operation operation) {
        ArrayList<OperationDetailData> operationDetailData = new ArrayList<>();
        MoneySendOperation operationMoneySend = (MoneySendOperation) operation;

        // ObjectUtils.isEmpty guards each field. The amount and the commission rows pass null as
        // the currency, unlike the other parsers.
        if (!ObjectUtils.isEmpty(operationMoneySend.getAmount())) {
            operationDetailData.add(new OperationDetailData(2, FieldConverter.getString(R.string.operation_payment_amount_title),
                    Utils.formatMoneyValue(Double.parseDouble(operationMoneySend.getAmount())), null));
        }

        if (!ObjectUtils.isEmpty(operationMoneySend.getCommission())) {
            operationDetailData.add(new OperationDetailData(2, FieldConverter.getString(R.string.operation_commission),
                    Utils.formatMoneyValue(Double.parseDouble(operationMoneySend.getCommission())), null));
        }

        if (!ObjectUtils.isEmpty(operationMoneySend.getCardNumberSender())) {
            operationDetailData.add(new OperationDetailData(0, FieldConverter.getString(R.string.operation_sender), operationMoneySend.getCardNumberSender()));
        }

        if (!ObjectUtils.isEmpty(operationMoneySend.getCardNumberRecipient())) {
            operationDetailData.add(new OperationDetailData(0, FieldConverter.getString(R.string.operation_recipient), operationMoneySend.getCardNumberRecipient()));
        }

        if (!ObjectUtils.isEmpty(operationMoneySend.getCreatedAt())) {
            // The creation time is shown in the layout made by formatMoneySendTransferDate.
            operationDetailData.add(new OperationDetailData(0, FieldConverter.getString(R.string.operation_date), formatMoneySendTransferDate(operationMoneySend.getCreatedAt())));
        }

        if (!ObjectUtils.isEmpty(operationMoneySend.getOrigRefNumber())) {
            // The original reference number is shown as given, with no formatting.
            operationDetailData.add(new OperationDetailData(0, FieldConverter.getString(R.string.operation_orn), operationMoneySend.getOrigRefNumber()));
        }

        return operationDetailData;
    }

    /**
     * Chooses a parser from the operation type, compared without case. Each branch except
     * structured payments runs its parser through Utils.makeObservable and passes the list to
     * successParseOperationData; any type not listed falls through to parseRubleTransferData.
     */
    private void parseOperationData(Operation operation) {
        // Structured payments need the provider field definitions first, so the operation is
        // stored here and the rows are built later in onEvent once those fields arrive.
        if (operation.getType().equalsIgnoreCase("doc/struct_payment")) {
            mCurrentOperationDetail = operation;
            loadProviderFields(mCurrentOperationDetail);
        }
        else if (operation.getType().equalsIgnoreCase("doc/int_fund_transfer")) {
            // The subscription replaces mDisposable and is also added to the base presenter's set;
            // successParseOperationData disposes of it when the rows arrive.
            mDisposable = Utils.makeObservable(() -> parseTransferData(operation))
                    .subscribe(parseData -> successParseOperationData(operation, parseData));
            addDisposable(mDisposable);
        }
        else if (operation.getType().equalsIgnoreCase("doc/intrabank_transfer")) {
            mDisposable = Utils.makeObservable(() -> parseClientTransferData(operation))
                    .subscribe(parseData -> successParseOperationData(operation, parseData));
            addDisposable(mDisposable);
        }
        else if (operation.getType().equalsIgnoreCase("doc/credit_repayment")) {
            mDisposable = Utils.makeObservable(() -> parseRepaymentCreditData(operation))
                    .subscribe(parseData -> successParseOperationData(operation, parseData));
            addDisposable(mDisposable);
        }
        else if (operation.getType().equalsIgnoreCase("doc/p2p_transfer")) {
            mDisposable = Utils.makeObservable(() -> parseMoneySendTransferData(operation))
                    .subscribe(parseData -> successParseOperationData(operation, parseData));
            addDisposable(mDisposable);
        }
        else {
            // Every remaining type, including "doc/rur_ext_fund_transfer", is shown with the ruble
            // transfer layout.
            mDisposable = Utils.makeObservable(() -> parseRubleTransferData(operation))
                    .subscribe(parseData -> successParseOperationData(operation, parseData));
            addDisposable(mDisposable);
        }
    }

    /**
     * Builds the rows for a structured payment. Fixed fields come first, then one row per provider
     * field in the provider's order, read from the operation's props and formatted by the field's
     * form type, formatter or template, and last the account, payer source and schedule period.
     */
    private ArrayList<OperationDetailData> parsePaymentData(Operation operation, List<ProviderField> fields) {
        ArrayList<OperationDetailData> operationDetailData = new ArrayList<>();

        if (operation.getContent().getAMOUNT() != null && !operation.getContent().getAMOUNT().isEmpty()) {
            operationDetailData.add(new OperationDetailData(2, FieldConverter.getString(R.string.operation_payment_amount),
                    Utils.formatMoneyValue(Double.parseDouble(operation.getContent().getAMOUNT())), operation.getContent().getCURRENCY()));
        }

        // ENROLLAMOUNT is shown under the commission label, in the same currency as the amount.
        if (operation.getContent().getENROLLAMOUNT() != null && !operation.getContent().getENROLLAMOUNT().isEmpty()) {
            operationDetailData.add(new OperationDetailData(2, FieldConverter.getString(R.string.operation_payment_commission),
                    Utils.formatMoneyValue(Double.parseDouble(operation.getContent().getENROLLAMOUNT())), operation.getContent().getCURRENCY()));
        }

        if (operation.getStateTime() != null && operation.getStateTime() != 0) {
            operationDetailData.add(new OperationDetailData(1));
        }

        if (operation.getContent().getRCPTNAME() != null && !operation.getContent().getRCPTNAME().isEmpty()) {
            operationDetailData.add(new OperationDetailData(0, FieldConverter.getString(R.string.operation_recipient),
                    operation.getContent().getRCPTNAME()));
        }

        // A null or empty field list skips the loop, so only the fixed rows are built.
        if (fields != null && fields.size() != 0) {
            for (ProviderField f : fields) {
                // A field needs both a display name and a field name; the field name is the key
                // getProp uses to find the stored value.
                if (f.getName() != null && !f.getName().isEmpty() && f.getFieldName() != null && !f.getFieldName().isEmpty()) {
                    if (f.getFormFieldType() != null && !f.getFormFieldType().isEmpty()) {
                        // Only "phone", "select" and "ref" add rows here; a field with any other
                        // form type adds nothing, and its formatter is never looked at.
                        switch (f.getFormFieldType()) {
                            case "phone":
                                Prop prop = getProp(operation, f.getFieldName());
                                if (prop != null) {
                                    // The stored value lacks the country code, so "7" is prepended for the mask
                                    Mask maskPropValue = new Mask("+7 ([000]) [000]-[00]-[00]");
                                    // A ten-digit value such as 9161234567 becomes "79161234567"
                                    // before masking. The caret is placed at the length of the
                                    // original value, not of the prefixed one.
                                    CaretString propValueCaret = new CaretString("7" + prop.getFIELDVALUE(), prop.getFIELDVALUE().length());
                                    String propValueBeautify = maskPropValue.apply(propValueCaret, true).getFormattedText().getString();
                                    operationDetailData.add(new OperationDetailData(0, f.getName(), propValueBeautify));
                                }

                                break;
                            case "select":
                            case "ref":
                                Prop prop2 = getProp(operation, f.getFieldName());
                                if (prop2 != null) {
                                    // For select and ref fields the row shows the matching enum
                                    // item's name instead of the stored value. If no item matches,
                                    // no row is added.
                                    EnumItems item = getSelectedEnumItem(f, prop2.getFIELDVALUE());
                                    if (item != null) {
                                        operationDetailData.add(new OperationDetailData(0, f.getName(), item.getName()));
                                    }
                                }
                                break;
                        }
                    }
                    else {
                        // Fields without a form type are formatted by their formatter; a null
                        // formatter, or any formatter other than "fixed-text", falls back to
                        // initDefaultProp.
                        if (f.getFormatter() != null) {
                            switch (f.getFormatter()) {
                                case "fixed-text":
                                    if (f.getTemplate() != null && !f.getTemplate().isEmpty()) {
                                        // Any template that contains this phone pattern gets the
                                        // fixed +7 phone mask instead of a mask built from the
                                        // template.
                                        if (f.getTemplate().contains("(999)999-99-99")) {
                                            // As in the "phone" case and initDefaultProp, a
                                            // missing prop adds no row.
                                            Prop prop = getProp(operation, f.getFieldName());
                                            if (prop != null) {
                                            Mask maskPropValue = new Mask("+7 ([000]) [000]-[00]-[00]");
                                            CaretString propValueCaret = new CaretString("7" + prop.getFIELDVALUE(), prop.getFIELDVALUE().length());
                                            String propValueBeautify = maskPropValue.apply(propValueCaret, true).getFormattedText().getString();
                                            operationDetailData.add(new OperationDetailData(0, f.getName(), propValueBeautify));
                                            }
                                        }
                                        else {
                                            Prop prop2 = getProp(operation, f.getFieldName());
                                            if (prop2 != null) {
                                            // Other templates are turned into a mask by getMask,
                                            // so a template of "99-99" shows a stored "1234"
                                            // through the mask "[0][0]-[0][0]".
                                            Mask maskPropValue = new Mask(getMask(f.getTemplate()));
                                            CaretString propValueCaret = new CaretString(prop2.getFIELDVALUE(), prop2.getFIELDVALUE().length());
                                            String propValueBeautify = maskPropValue.apply(propValueCaret, true).getFormattedText().getString();
                                            operationDetailData.add(new OperationDetailData(0, f.getName(), propValueBeautify));
                                            }
                                        }
                                    }
                                    else {
                                        // A "fixed-text" field with no template shows its raw
                                        // value through initDefaultProp.
                                        OperationDetailData detailData = initDefaultProp(operation, f);
                                        if (detailData != null) {
                                            operationDetailData.add(detailData);
                                        }
                                    }
                                    break;
                                default:
                                    OperationDetailData detailData = initDefaultProp(operation, f);
                                    if (detailData != null) {
                                        operationDetailData.add(detailData);
                                    }
                                    break;
                            }
                        }
                        else {
                            OperationDetailData detailData = initDefaultProp(operation, f);
                            if (detailData != null) {
                                operationDetailData.add(detailData);
                            }
                        }
                    }
                }
            }
        }

        // The recipient account is added after the provider rows, so it always comes after them in
        // the list.
        if (operation.getContent().getRCPTACCOUNT() != null && !operation.getContent().getRCPTACCOUNT().isEmpty()) {
            operationDetailData.add(new OperationDetailData(0, FieldConverter.getString(R.string.operation_recipient_account_number),
                    operation.getContent().getRCPTACCOUNT()));
        }

        // A non-empty card type selects the card form: the type plus the last four digits of
        // CARDNUMBER. Otherwise the payer account number is shown as is.
        if (operation.getContent().getCARD_TYPE() != null && !operation.getContent().getCARD_TYPE().isEmpty()) {
            operationDetailData.add(new OperationDetailData(0, FieldConverter.getString(R.string.operation_payer_source),
                    operation.getContent().getCARD_TYPE() + " " +
                            operation.getContent().getCARDNUMBER().substring(operation.getContent().getCARDNUMBER().length() - 4, operation.getContent().getCARDNUMBER().length())));
        }
        else if (operation.getContent().getACCOUNTNUMBER() != null && !operation.getContent().getACCOUNTNUMBER().isEmpty()) {
            operationDetailData.add(new OperationDetailData(0, FieldConverter.getString(R.string.operation_payer_source),
                    operation.getContent().getACCOUNTNUMBER()));
        }

        // Same period row as in the other parsers: it needs all five schedule fields, and any
        // parse failure drops only this row.
        if (isRegularPayment) {
            if (operation.getContent().getSCHEDULEMONTHFROM() != null
                    && operation.getContent().getSCHEDULEYEARFROM() != null
                    && operation.getContent().getSCHEDULEDAY() != null
                    && operation.getContent().getSCHEDULEMONTHTILL() != null
                    && operation.getContent().getSCHEDULEYEARTILL() != null) {
                try {
                    CustomDate fromDate = new CustomDate(Integer.parseInt(operation.getContent().getSCHEDULEMONTHFROM()),
                            Integer.parseInt(operation.getContent().getSCHEDULEDAY()),
                            Integer.parseInt(operation.getContent().getSCHEDULEYEARFROM()));
                    CustomDate tillDate = new CustomDate(Integer.parseInt(operation.getContent().getSCHEDULEMONTHTILL()),
                            Integer.parseInt(operation.getContent().getSCHEDULEDAY()),
                            Integer.parseInt(operation.getContent().getSCHEDULEYEARTILL()));

                    Date startDate = DateTimeUtils.formatFromCustomDate(fromDate);
                    Date endDate = DateTimeUtils.formatFromCustomDate(tillDate);

                    String dateStart = DateTimeUtils.formatWithPattern(startDate, "dd.MM.yyyy");
                    String dateEnd = DateTimeUtils.formatWithPattern(endDate, "dd.MM.yyyy");

                    operationDetailData.add(new OperationDetailData(0, FieldConverter.getString(R.string.regular_payment_detail_date),
                            String.format(FieldConverter.getString(R.string.regular_payment_period_text), dateStart, dateEnd)));
                }
                catch (Exception e) {}
            }
        }

        return operationDetailData;
    }

    /**
     * Builds the rows for a credit repayment: amount in AMOUNTCURRENCY, repayment purpose, debit
     * bank name and debit card type. There is no schedule row, even for regular payments.
     */
    private ArrayList<OperationDetailData> parseRepaymentCreditData(Operation operation) {
        ArrayList<OperationDetailData> operationDetailData = new ArrayList<>();

        if (operation.getContent().getAMOUNT() != null && !operation.getContent().getAMOUNT().isEmpty()) {
            operationDetailData.add(new OperationDetailData(2, FieldConverter.getString(R.string.operation_payment_amount),
                    Utils.formatMoneyValue(Double.parseDouble(operation.getContent().getAMOUNT())), operation.getContent().getAMOUNTCURRENCY()));
        }

        if (operation.getContent().getCREDIT_REPAYMENT_TYPE() != null && !operation.getContent().getCREDIT_REPAYMENT_TYPE().isEmpty()) {
            // The repayment type is put into a format resource instead of being shown alone.
            operationDetailData.add(new OperationDetailData(0, FieldConverter.getString(R.string.operation_credit_repayment_destination),
                    String.format(FieldConverter.getString(R.string.operation_credit_repayment_destination_content), operation.getContent().getCREDIT_REPAYMENT_TYPE())));
        }

        if (operation.getContent().getDEBIT_BANK_NAME() != null && !operation.getContent().getDEBIT_BANK_NAME().isEmpty()) {
            operationDetailData.add(new OperationDetailData(0, FieldConverter.getString(R.string.operation_credit_repayment_debit_bank_name),
                    operation.getContent().getDEBIT_BANK_NAME()));
        }

        if (operation.getContent().getDEBIT_CARD_TYPE() != null && !operation.getContent().getDEBIT_CARD_TYPE().isEmpty()) {
            operationDetailData.add(new OperationDetailData(0, FieldConverter.getString(R.string.operation_credit_repayment_debit_card_type),
                    operation.getContent().getDEBIT_CARD_TYPE()));
        }

        return operationDetailData;
    }

    /**
     * Builds the rows for ruble transfers. An IS_CHARGE of "1" gives the budget layout with two
     * section headers, "0" gives either the organization or the person layout, and any other value
     * shows only the amount, the payment details and the schedule.
     */
    private ArrayList<OperationDetailData> parseRubleTransferData(Operation operation) {
        ArrayList<OperationDetailData> operationDetailData = new ArrayList<>();

        if (operation.getContent().getAMOUNT() != null && !operation.getContent().getAMOUNT().isEmpty()) {
            operationDetailData.add(new OperationDetailData(2, FieldConverter.getString(R.string.operation_payment_amount),
                    Utils.formatMoneyValue(Double.parseDouble(operation.getContent().getAMOUNT())), operation.getContent().getCURRENCY()));
        }

        if (operation.getContent().getPAYMENT_DETAILS() != null && !operation.getContent().getPAYMENT_DETAILS().isEmpty()) {
            operationDetailData.add(new OperationDetailData(0, FieldConverter.getString(R.string.operation_transfer_detail),
                    operation.getContent().getPAYMENT_DETAILS()));
        }

        // Only the exact text "1", in any case, selects the budget layout.
        if (operation.getContent().getIS_CHARGE() != null && !operation.getContent().getIS_CHARGE().isEmpty()
                && operation.getContent().getIS_CHARGE().equalsIgnoreCase("1")) {

            if (operation.getContent().getCODE() != null && !operation.getContent().getCODE().isEmpty()) {
                operationDetailData.add(new OperationDetailData(0, FieldConverter.getString(R.string.operation_transfer_uin),
                        operation.getContent().getCODE()));
            }

            // A row built with 3 and only a title starts the recipient section; it is added even
            // when every recipient field below it is empty.
            operationDetailData.add(new OperationDetailData(3, FieldConverter.getString(R.string.operation_recipient)));
            if (operation.getContent().getRCPTNAME() != null && !operation.getContent().getRCPTNAME().isEmpty()) {
                operationDetailData.add(new OperationDetailData(0, FieldConverter.getString(R.string.operation_transfer_organization),
                        operation.getContent().getRCPTNAME()));
            }

            if (operation.getContent().getRCPTACCOUNT() != null && !operation.getContent().getRCPTACCOUNT().isEmpty()) {
                operationDetailData.add(new OperationDetailData(0, FieldConverter.getString(R.string.operation_transfer_rub_account),
                        operation.getContent().getRCPTACCOUNT()));
            }

            if (operation.getContent().getRCPT_KPP() != null && !operation.getContent().getRCPT_KPP().isEmpty()) {
                operationDetailData.add(new OperationDetailData(0, FieldConverter.getString(R.string.operation_transfer_kpp),
                        operation.getContent().getRCPT_KPP()));
            }

            if (operation.getContent().getRCPTBANKBIC() != null && !operation.getContent().getRCPTBANKBIC().isEmpty()) {
                operationDetailData.add(new OperationDetailData(0, FieldConverter.getString(R.string.operation_transfer_bic),
                        operation.getContent().getRCPTBANKBIC()));
            }

            // A second title row starts the charge section, followed by the OKATO code shown under
            // the OKTMO label, the document date, the KBK and the document number.
            operationDetailData.add(new OperationDetailData(3, FieldConverter.getString(R.string.operation_transfer_сharge_payment)));
            if (operation.getContent().getCHARGE_OKATO() != null && !operation.getContent().getCHARGE_OKATO().isEmpty()) {
                operationDetailData.add(new OperationDetailData(0, FieldConverter.getString(R.string.operation_transfer_oktmo),
                        operation.getContent().getCHARGE_OKATO()));
            }

            if (operation.getContent().getCHARGE_DATE_DOC() != null && !operation.getContent().getCHARGE_DATE_DOC().isEmpty()) {
                operationDetailData.add(new OperationDetailData(0, FieldConverter.getString(R.string.operation_transfer_doc_date),
                        operation.getContent().getCHARGE_DATE_DOC()));
            }

            if (operation.getContent().getCHARGE_KBK() != null && !operation.getContent().getCHARGE_KBK().isEmpty()) {
                operationDetailData.add(new OperationDetailData(0, FieldConverter.getString(R.string.operation_transfer_kbk),
                        operation.getContent().getCHARGE_KBK()));
            }

            if (operation.getContent().getCHARGE_NUM_DOC() != null && !operation.getContent().getCHARGE_NUM_DOC().isEmpty()) {
                operationDetailData.add(new OperationDetailData(0, FieldConverter.getString(R.string.operation_transfer_doc_number),
                        operation.getContent().getCHARGE_NUM_DOC()));
            }
        }
        else if (operation.getContent().getIS_CHARGE() != null && !operation.getContent().getIS_CHARGE().isEmpty()
                && operation.getContent().getIS_CHARGE().equalsIgnoreCase("0")) {
            // A recipient INN marks an organization: organization name, account, BIC, then KPP.
            // With no INN the name is shown under the person label, and no KPP row is added.
            if (operation.getContent().getRCPTINN() != null && !operation.getContent().getRCPTINN().isEmpty()) {
                if (operation.getContent().getRCPTNAME() != null && !operation.getContent().getRCPTNAME().isEmpty()) {
                    operationDetailData.add(new OperationDetailData(0, FieldConverter.getString(R.string.operation_transfer_organization),
                            operation.getContent().getRCPTNAME()));
                }

                if (operation.getContent().getRCPTACCOUNT() != null && !operation.getContent().getRCPTACCOUNT().isEmpty()) {
                    operationDetailData.add(new OperationDetailData(0, FieldConverter.getString(R.string.operation_transfer_rub_account),
                            operation.getContent().getRCPTACCOUNT()));
                }

                if (operation.getContent().getRCPTBANKBIC() != null && !operation.getContent().getRCPTBANKBIC().isEmpty()) {
                    operationDetailData.add(new OperationDetailData(0, FieldConverter.getString(R.string.operation_transfer_bic),
                            operation.getContent().getRCPTBANKBIC()));
                }

                if (operation.getContent().getRCPT_KPP() != null && !operation.getContent().getRCPT_KPP().isEmpty()) {
                    operationDetailData.add(new OperationDetailData(0, FieldConverter.getString(R.string.operation_transfer_kpp),
                            operation.getContent().getRCPT_KPP()));
                }
            }
            else {
                if (operation.getContent().getRCPTNAME() != null && !operation.getContent().getRCPTNAME().isEmpty()) {
                    operationDetailData.add(new OperationDetailData(0, FieldConverter.getString(R.string.operation_transfer_fio),
                            operation.getContent().getRCPTNAME()));
                }

                if (operation.getContent().getRCPTACCOUNT() != null && !operation.getContent().getRCPTACCOUNT().isEmpty()) {
                    operationDetailData.add(new OperationDetailData(0, FieldConverter.getString(R.string.operation_transfer_rub_account),
                            operation.getContent().getRCPTACCOUNT()));
                }

                if (operation.getContent().getRCPTBANKBIC() != null && !operation.getContent().getRCPTBANKBIC().isEmpty()) {
                    operationDetailData.add(new OperationDetailData(0, FieldConverter.getString(R.string.operation_transfer_bic),
                            operation.getContent().getRCPTBANKBIC()));
                }
            }
        }

        // Same period row as in the other parsers, added after the recipient section.
        if (isRegularPayment) {
            if (operation.getContent().getSCHEDULEMONTHFROM() != null
                    && operation.getContent().getSCHEDULEYEARFROM() != null
                    && operation.getContent().getSCHEDULEDAY() != null
                    && operation.getContent().getSCHEDULEMONTHTILL() != null
                    && operation.getContent().getSCHEDULEYEARTILL() != null) {
                try {
                    CustomDate fromDate = new CustomDate(Integer.parseInt(operation.getContent().getSCHEDULEMONTHFROM()),
                            Integer.parseInt(operation.getContent().getSCHEDULEDAY()),
                            Integer.parseInt(operation.getContent().getSCHEDULEYEARFROM()));
                    CustomDate tillDate = new CustomDate(Integer.parseInt(operation.getContent().getSCHEDULEMONTHTILL()),
                            Integer.parseInt(operation.getContent().getSCHEDULEDAY()),
                            Integer.parseInt(operation.getContent().getSCHEDULEYEARTILL()));

                    Date startDate = DateTimeUtils.formatFromCustomDate(fromDate);
                    Date endDate = DateTimeUtils.formatFromCustomDate(tillDate);

                    String dateStart = DateTimeUtils.formatWithPattern(startDate, "dd.MM.yyyy");
                    String dateEnd = DateTimeUtils.formatWithPattern(endDate, "dd.MM.yyyy");

                    operationDetailData.add(new OperationDetailData(0, FieldConverter.getString(R.string.regular_payment_detail_date),
                            String.format(FieldConverter.getString(R.string.regular_payment_period_text), dateStart, dateEnd)));
                }
                catch (Exception e) {}
            }
        }

        return operationDetailData;
    }

    /**
     * Builds the rows for a transfer between the client's own products: amount, source product and
     * target product, each shown by card type when present and by account number otherwise, then
     * the schedule period.
     */
    private ArrayList<OperationDetailData> parseTransferData(Operation operation) {
        ArrayList<OperationDetailData> operationDetailData = new ArrayList<>();

        if (operation.getContent().getAMOUNT() != null && !operation.getContent().getAMOUNT().isEmpty()) {
            operationDetailData.add(new OperationDetailData(2, FieldConverter.getString(R.string.operation_payment_amount),
                    Utils.formatMoneyValue(Double.parseDouble(operation.getContent().getAMOUNT())), operation.getContent().getAMOUNTCURRENCY()));
        }

        // A non-empty card type hides the account number; only one source row is added.
        if (operation.getContent().getDEBIT_CARD_TYPE() != null && !operation.getContent().getDEBIT_CARD_TYPE().isEmpty()) {
            operationDetailData.add(new OperationDetailData(0, FieldConverter.getString(R.string.operation_source_product),
                    operation.getContent().getDEBIT_CARD_TYPE()));
        }
        else if (operation.getContent().getDEBIT_ACCOUNT_NUMBER() != null && !operation.getContent().getDEBIT_ACCOUNT_NUMBER().isEmpty()) {
            operationDetailData.add(new OperationDetailData(0, FieldConverter.getString(R.string.operation_source_product),
                    operation.getContent().getDEBIT_ACCOUNT_NUMBER()));
        }

        // The target follows the same card-over-account rule, using the credit-side fields.
        if (operation.getContent().getCREDIT_CARD_TYPE() != null && !operation.getContent().getCREDIT_CARD_TYPE().isEmpty()) {
            operationDetailData.add(new OperationDetailData(0, FieldConverter.getString(R.string.operation_target_product),
                    operation.getContent().getCREDIT_CARD_TYPE()));
        }
        else if (operation.getContent().getCREDIT_ACCOUNT_NUMBER() != null && !operation.getContent().getCREDIT_ACCOUNT_NUMBER().isEmpty()) {
            operationDetailData.add(new OperationDetailData(0, FieldConverter.getString(R.string.operation_target_product),
                    operation.getContent().getCREDIT_ACCOUNT_NUMBER()));
        }

        if (isRegularPayment) {
            if (operation.getContent().getSCHEDULEMONTHFROM() != null
                    && operation.getContent().getSCHEDULEYEARFROM() != null
                    && operation.getContent().getSCHEDULEDAY() != null
                    && operation.getContent().getSCHEDULEMONTHTILL() != null
                    && operation.getContent().getSCHEDULEYEARTILL() != null) {
                try {
                    CustomDate fromDate = new CustomDate(Integer.parseInt(operation.getContent().getSCHEDULEMONTHFROM()),
                            Integer.parseInt(operation.getContent().getSCHEDULEDAY()),
                            Integer.parseInt(operation.getContent().getSCHEDULEYEARFROM()));
                    CustomDate tillDate = new CustomDate(Integer.parseInt(operation.getContent().getSCHEDULEMONTHTILL()),
                            Integer.parseInt(operation.getContent().getSCHEDULEDAY()),
                            Integer.parseInt(operation.getContent().getSCHEDULEYEARTILL()));

                    Date startDate = DateTimeUtils.formatFromCustomDate(fromDate);
                    Date endDate = DateTimeUtils.formatFromCustomDate(tillDate);

                    String dateStart = DateTimeUtils.formatWithPattern(startDate, "dd.MM.yyyy");
                    String dateEnd = DateTimeUtils.formatWithPattern(endDate, "dd.MM.yyyy");

                    operationDetailData.add(new OperationDetailData(0, FieldConverter.getString(R.string.regular_payment_detail_date),
                            String.format(FieldConverter.getString(R.string.regular_payment_period_text), dateStart, dateEnd)));
                }
                catch (Exception e) {}
            }
        }

        return operationDetailData;
    }

    /**
     * Receives the built rows for every type except structured payments. It disposes of the parse
     * subscription, makes the operation current, ends loading and hands the operation, rows and
     * regular-payment flag to the view.
     */
    private void successParseOperationData(Operation operation, ArrayList<OperationDetailData> parseData) {
        undisposable(mDisposable);
        mCurrentOperationDetail = operation;
        getMvpView().completeLoading();
        getMvpView().initView(mCurrentOperationDetail, parseData, isRegularPayment);

        // The requisite icon is shown only for an executed operation that is not a regular payment
        // and not a card-to-card send. A null state code throws here.
        if (!isRegularPayment && operation.getStateCode().equalsIgnoreCase("EXECUTED") && !operation.getType().equalsIgnoreCase("doc/p2p_transfer")) {
            getMvpView().showRequisiteIcon(true);
        }
        else {
            getMvpView().showRequisiteIcon(false);
        }

    }

    /**
     * Finishes structured payments. It uses mCurrentOperationDetail, which parseOperationData set
     * before the provider fields were requested.
     */
    private void successParsePaymentOperationData(ArrayList<OperationDetailData> parseDataPayment) {
        undisposable(mDisposable);
        getMvpView().completeLoading();
        getMvpView().initView(mCurrentOperationDetail, parseDataPayment, isRegularPayment);

        // No type check is made here, since this path is only taken for structured payments.
        if (!isRegularPayment && mCurrentOperationDetail.getStateCode().equalsIgnoreCase("EXECUTED")) {
            getMvpView().showRequisiteIcon(true);
        }
        else {
            getMvpView().showRequisiteIcon(false);
        }

    }

    /**
     * Saves the PDF body into the public Downloads folder and returns a ShareEventObject with a
     * completion flag and a Uri for the file. Every IOException, during the copy or while closing,
     * gives an incomplete result and no Uri.
     */
    private ShareEventObject writeResponseBodyToDisk(ResponseBody body) {
        ShareEventObject shareEventObject = new ShareEventObject();

        try {
            // The name is built from the current operation id; id 42 gives
            // "Details_of_operation_42.pdf". A file with the same name is overwritten by the
            // FileOutputStream.
            String fileName = "Details_of_operation_" + String.valueOf(mCurrentOperationDetail.getId() + ".pdf");
            File dest = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + fileName);

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                // The body is copied in chunks of at most 4096 bytes, writing only the bytes that
                // each read returned.
                byte[] fileReader = new byte[4096];

                body.contentLength();

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(dest);

                while (true) {
                    int read = inputStream.read(fileReader);

                    // read returns -1 at the end of the stream; that is the only exit from the
                    // loop other than an exception.
                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);
                }

                outputStream.flush();
                shareEventObject.setComplete(true);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Uri contentUri = FileProvider.getUriForFile(App.mInstance, FieldConverter.getString(R.string.file_provider_authority), dest);
                    shareEventObject.setUri(contentUri);

                } else {
                    Uri contentUri = Uri.fromFile(dest);
                    shareEventObject.setUri(contentUri);

                }

                return shareEventObject;
            } catch (IOException e) {
                // A failed copy still runs the finally block; the result carries complete set to
                // false and no Uri.
                shareEventObject.setComplete(false);
                return shareEventObject;
            } finally {
                // Both streams are closed whether the copy worked or not. An IOException thrown by
                // close goes to the outer catch, which turns even a finished copy into a failed
                // result.
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            shareEventObject.setComplete(false);
            return shareEventObject;
        }
    }

    /**
     * Removes the three saved operation objects from StateManager so they do not outlive the
     * screen.
     */
    @Override
    public void destroyObject() {
        StateManager.getInstance().deleteState(SAVE_OPERATION_DATA);
        StateManager.getInstance().deleteState(SAVE_CURRENT_OPERATION_DATA);
        StateManager.getInstance().deleteState(SAVE_OPERATION_DETAIL_RESPONSE);
    }

    /**
     * Reads the operation objects back from StateManager by their keys and the flag from the
     * Bundle. Any key with nothing stored leaves the matching field as StateManager returns it.
     */
    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        mOperationDetail = StateManager.getInstance().getData(SAVE_OPERATION_DATA, Operation.class);
        mCurrentOperationDetail = StateManager.getInstance().getData(SAVE_CURRENT_OPERATION_DATA, Operation.class);
        mOperationDetailResponse = StateManager.getInstance().getData(SAVE_OPERATION_DETAIL_RESPONSE, OperationDetailResponse.class);
        isRegularPayment = savedInstanceState.getBoolean(SAVE_IS_REGULAR_PAYMENT);
    }

    /**
     * Clears the operation fields and the subscription reference before the base class detaches,
     * so nothing points at the old data after detach.
     */
    @Override
    public void detachView() {
        mDisposable = null;
        mOperationDetail = null;
        mCurrentOperationDetail = null;
        mOperationDetailResponse = null;
        super.detachView();
    }

    /**
     * The operation objects go into StateManager rather than into the Bundle; only the boolean
     * flag is written to outState.
     */
    @Override
    public void saveInstanceState(Bundle outState) {
        StateManager.getInstance().setData(SAVE_OPERATION_DATA, mOperationDetail);
        StateManager.getInstance().setData(SAVE_CURRENT_OPERATION_DATA, mCurrentOperationDetail);
        StateManager.getInstance().setData(SAVE_OPERATION_DETAIL_RESPONSE, mOperationDetailResponse);
        outState.putBoolean(SAVE_IS_REGULAR_PAYMENT, isRegularPayment);
    }

    /**
     * Restores any saved state before loading, so loadOperationDetail sees the restored operation
     * and flag instead of the setArguments values.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }
        loadOperationDetail();
    }

    /**
     * Expects the operation at index 0 and the regular-payment flag at index 1; a non-null array
     * with fewer than two entries throws here.
     */
    @Override
    public void setArguments(Object... objects) {
        if (objects != null) {
            mOperationDetail = (Operation) objects[0];
            isRegularPayment = (boolean) objects[1];
        }
    }

    /**
     * Called when the options menu is built. It stores the flag and loads again, so a
     * non-MoneySend operation is requested only once this has been called with true.
     */
    @Override
    public void initOptionMenu(boolean isCreate) {
        isCreateOptionMenu = isCreate;
        loadOperationDetail();
    }

    /**
     * Returns the first prop whose field name matches, ignoring case. It returns null when the
     * operation, its content or its prop list is null or empty, or when nothing matches.
     */
    public Prop getProp(Operation operation, String fieldName) {
        if (operation == null || operation.getContent() == null || operation.getContent().getPROPS() == null || operation.getContent().getPROPS().size() == 0) {
            return null;
        }

        for (Prop prop : operation.getContent().getPROPS()) {
            if (prop.getFIELDNAME().equalsIgnoreCase(fieldName)) {
                return prop;
            }
        }

        return null;
    }

    /**
     * A MoneySendOperation already holds everything it needs and is parsed straight away. Any
     * other operation must be fetched first, and the reply is handled in onEvent under
     * GET_OPERATION_DETAIL_ACTION.
     */
    @Override
    public void loadOperationDetail() {
        if (mOperationDetail instanceof MoneySendOperation) {
            getMvpView().startLoading();
            parseOperationData(mOperationDetail);
        }
        else {
            // With the flag false, nothing is requested and the loading indicator is not started.
            if (isCreateOptionMenu) {
                getMvpView().startLoading();
                mDisposable = getDataManager()
                        .getRequestManager()
                        .getOperationDetail(getType(mOperationDetail),
                                String.valueOf(mOperationDetail.getId()),
                                new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                                        getEventBusController(), Action.GET_OPERATION_DETAIL_ACTION,
                                        getMvpView().getClassUniqueDeviceId()));
                addDisposable(mDisposable);
            }
        }
    }

    /**
     * Opens the screen that repeats the current operation, chosen by its exact type string, and
     * fills it from the operation's content. Types not listed, such as credit repayments and
     * card-to-card sends, do nothing.
     */
    @Override
    public void repayment(boolean isCheckDraft) {
        if (mCurrentOperationDetail != null) {
            switch (mCurrentOperationDetail.getType()) {
                // The payment screen gets the category, the recipient and all props, so every
                // provider value is filled in again along with the amount.
                case "doc/struct_payment":
                    PaymentTypeContent paymentTypeContent = new PaymentTypeContent();
                    paymentTypeContent.setType(1);
                    paymentTypeContent.setCategoryName(mCurrentOperationDetail.getContent().getPAYMENTCATEGORY());
                    paymentTypeContent.setRecipientName(mCurrentOperationDetail.getContent().getPAYMENTRCPT());
                    paymentTypeContent.setPropList(mCurrentOperationDetail.getContent().getPROPS());

                    PaymentData paymentData = new PaymentData();
                    paymentData.setAmount(mCurrentOperationDetail.getContent().getAMOUNT());

                    // A non-null card type sends the card number as the payment source; otherwise
                    // the account number is used. Unlike the parsers, an empty card type still
                    // counts as a card here.
                    if (mCurrentOperationDetail.getContent().getCARD_TYPE() != null) {
                        paymentData.setCard(mCurrentOperationDetail.getContent().getCARDNUMBER());
                    }
                    else {
                        paymentData.setAccount(mCurrentOperationDetail.getContent().getACCOUNTNUMBER());
                    }

                    paymentTypeContent.setPaymentData(paymentData);
                    getMvpView().showPaymentScreen(paymentTypeContent, isCheckDraft);
                    break;
                // Own-account and client transfers pass the whole operation content to their
                // screens.
                case "doc/int_fund_transfer":
                    TransferTypeContent transferTypeContent = new TransferTypeContent();
                    transferTypeContent.setType(1);
                    transferTypeContent.setOperationContent(mCurrentOperationDetail.getContent());
                    getMvpView().showTransferOwnAccountScreen(transferTypeContent, isCheckDraft);
                    break;

                case "doc/intrabank_transfer":
                    TransferClientTypeContent transferClientTypeContent = new TransferClientTypeContent();
                    transferClientTypeContent.setType(1);
                    transferClientTypeContent.setOperationContent(mCurrentOperationDetail.getContent());
                    getMvpView().showTransferClientScreen(transferClientTypeContent, isCheckDraft);
                    break;

                // Ruble transfers are marked with type 3, while the other repeat paths above use
                // type 1.
                case "doc/rur_ext_fund_transfer":
                    RubleTypeContent rubleTypeContent = new RubleTypeContent();
                    rubleTypeContent.setType(3);
                    rubleTypeContent.setOperationContent(mCurrentOperationDetail.getContent());

                    // The target screen follows the same IS_CHARGE and INN rules as
                    // parseRubleTransferData. A missing IS_CHARGE is treated as not "1".
                    if ("1".equals(rubleTypeContent.getOperationContent().getIS_CHARGE())) {
                        getMvpView().showBudgetTransferScreen(rubleTypeContent, isCheckDraft);
                    }
                    else {
                        if (rubleTypeContent.getOperationContent().getRCPTINN() != null && !rubleTypeContent.getOperationContent().getRCPTINN().isEmpty()) {
                            getMvpView().showLegalTransferScreen(rubleTypeContent, isCheckDraft);
                        }
                        else {
                            getMvpView().showIndividualTransferScreen(rubleTypeContent, isCheckDraft);
                        }
                    }
                    break;
            }
        }
        else {
            getMvpView().showError();
        }
    }

    /**
     * Asks the server for the operation's PDF using the current operation's type and id. The file
     * arrives in onEvent under GET_OPERATION_PDF_ACTION, and a progress dialog stays open until
     * then.
     */
    @Override
    public void share() {
        if (mCurrentOperationDetail != null) {
            getMvpView().startProgressDialog();
            mDisposable = getDataManager()
                    .getRequestManager()
                    .getOperationPdf(getType(mCurrentOperationDetail),
                            String.valueOf(mCurrentOperationDetail.getId()),
                            new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                                    getEventBusController(), Action.GET_OPERATION_PDF_ACTION,
                                    getMvpView().getClassUniqueDeviceId()));
            addDisposable(mDisposable);
        }
        else {
            getMvpView().showError();
        }
    }

    @Override
    public void createTemplate() {

    }

    /**
     * Handles only events whose class id equals the view's id, so replies meant for other screens
     * are ignored. Success and failure are then split by action code.
     */
    @Override
    public void onEvent(Event event) {
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST:
                    EventSuccessRequestData successEvent = (EventSuccessRequestData) event;
                    switch (event.getActionCode()) {
                        // The response's status motive is copied onto its operation before
                        // parsing, so the view receives it along with the operation.
                        case Action.GET_OPERATION_DETAIL_ACTION:
                            undisposable(mDisposable);
                            mOperationDetailResponse = (OperationDetailResponse) successEvent.getData().getValue();
                            mOperationDetailResponse.getOperation().setStatusMotive(mOperationDetailResponse.getStatusMotive());
                            parseOperationData(mOperationDetailResponse.getOperation());
                            break;
                        // The provider field list is cast without a check and then used to build
                        // the structured payment rows for mCurrentOperationDetail.
                        case Action.GET_PAYMENT_PROVIDER_FIELDS_ACTION:
                            undisposable(mDisposable);
                            List<ProviderField> fields = (List<ProviderField>) successEvent.getData().getValue();
                            mDisposable = Utils.makeObservable(() -> parsePaymentData(mCurrentOperationDetail, fields))
                                    .subscribe(parseData -> successParsePaymentOperationData(parseData));
                            addDisposable(mDisposable);
                            break;
                        // The PDF body is written only while a current operation exists, because
                        // its id names the file. Both a missing operation and a failed write close
                        // the dialog with the same bad-request message.
                        case Action.GET_OPERATION_PDF_ACTION:
                            undisposable(mDisposable);
                            ResponseBody operationFile = (ResponseBody) successEvent.getData().getValue();

                            if (mCurrentOperationDetail != null) {
                                ShareEventObject shareEventObject = writeResponseBodyToDisk(operationFile);
                                if (shareEventObject.isComplete()) {
                                    getMvpView().completeProgressDialog();
                                    getMvpView().shareToEmail(shareEventObject);
                                }
                                else {
                                    getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_error_bad_request));
                                }
                            }
                            else {
                                getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_error_bad_request));
                            }
                            break;
                        // A saved template closes the progress dialog and tells the view it
                        // succeeded.
                        case Action.SAVE_OPERATION_TEMPLATE_ACTION:
                            undisposable(mDisposable);
                            getMvpView().completeProgressDialog();
                            getMvpView().successCreateTemplate();
                            break;

                    }
                    break;

                // Failures are routed by action code; each branch disposes of the request and then
                // reacts to the error kind.
                case FAIL_REQUEST:
                    EventFailRequestData errorEvent = (EventFailRequestData) event;
                    switch (event.getActionCode()) {
                        // Detail and provider field failures end the loading state. Request errors
                        // show the throwable, default errors show the server message, and
                        // unauthorized and logout errors end loading before handing over to the
                        // view.
                        case Action.GET_OPERATION_DETAIL_ACTION:
                        case Action.GET_PAYMENT_PROVIDER_FIELDS_ACTION:
                            undisposable(mDisposable);
                            switch (errorEvent.getErrorKind()) {
                                case REQUEST_ERROR:
                                    getMvpView().errorLoading(errorEvent.getThrowable());
                                    break;
                                case UNAUTHORIZED_ERROR:
                                    getMvpView().completeLoading();
                                    getMvpView().unAuthorized();
                                    break;
                                case LOGOUT_ERROR:
                                    getMvpView().completeLoading();
                                    getMvpView().logout();
                                    break;
                                case DEFAULT_ERROR:
                                    getMvpView().errorLoading(errorEvent.getErrorData().getErrorMessage());
                                    break;
                            }
                            break;

                        // PDF failures use the progress dialog instead of the loading state, with
                        // the same four error kinds.
                        case Action.GET_OPERATION_PDF_ACTION:
                            undisposable(mDisposable);
                            switch (errorEvent.getErrorKind()) {
                                case REQUEST_ERROR:
                                    getMvpView().errorProgressDialog(errorEvent.getThrowable());
                                    break;
                                case UNAUTHORIZED_ERROR:
                                    getMvpView().completeProgressDialog();
                                    getMvpView().unAuthorized();
                                    break;
                                case LOGOUT_ERROR:
                                    getMvpView().completeProgressDialog();
                                    getMvpView().logout();
                                    break;
                                case DEFAULT_ERROR:
                                    getMvpView().errorProgressDialog(errorEvent.getErrorData().getErrorMessage());
                                    break;
                            }
                            break;

                        // Template save failures are handled exactly like PDF failures, through
                        // the progress dialog.
                        case Action.SAVE_OPERATION_TEMPLATE_ACTION:
                            undisposable(mDisposable);
                            switch (errorEvent.getErrorKind()) {
                                case REQUEST_ERROR:
                                    getMvpView().errorProgressDialog(errorEvent.getThrowable());
                                    break;
                                case UNAUTHORIZED_ERROR:
                                    getMvpView().completeProgressDialog();
                                    getMvpView().unAuthorized();
                                    break;
                                case LOGOUT_ERROR:
                                    getMvpView().completeProgressDialog();
                                    getMvpView().logout();
                                    break;
                                case DEFAULT_ERROR:
                                    getMvpView().errorProgressDialog(errorEvent.getErrorData().getErrorMessage());
                                    break;
                            }
                            break;
                    }
                    break;
            }
        }
    }
}
