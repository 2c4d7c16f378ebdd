/*
 * Converts a close-account operation between a flat JSON object of string fields and a
 * CloseAccountOperationContent through Gson's streaming API. read walks the object's members in
 * whatever order they arrive and passes each recognised key's string value, or null, to the
 * matching setter. write emits the same keys in one fixed order and leaves out each field whose
 * getter value Utils.isNullOrEmpty rejects. The two methods share only the key constants, so a key
 * renamed in one place changes both directions at once.
 */
package com.melrinia.rncbbeta.rest.typeadapter;

import com.melrinia.rncbbeta.dataclasses.operation.CloseAccountOperationContent;
import com.melrinia.rncbbeta.utils.Utils;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gson adapter that both parses and emits the fields one by one rather than through reflection, so
 * the JSON key names are the constants below and not the Java field names.
 */
public class CloseAccountTypeAdapter extends TypeAdapter<CloseAccountOperationContent> {
    /**
     * Wire names of the 26 JSON keys, each matched case-sensitively by the switch in read and
     * written verbatim by write; being public, other code can use them to build or inspect the
     * same JSON.
     */
    public static final String DATE_DOC = "DATE_DOC";
    public static final String NUM_DOC = "NUM_DOC";
    public static final String BANK_NAME = "BANK_NAME";
    public static final String BANK_BIC = "BANK_BIC";
    public static final String CURRENCY = "CURRENCY";
    public static final String AGREEMENT = "AGREEMENT";
    public static final String AGREEMENT_TEXT = "AGREEMENT_TEXT";
    public static final String CLN_FIO = "CLN_FIO";
    public static final String DEPOSIT = "DEPOSIT";
    public static final String ACCOUNT = "ACCOUNT";
    public static final String CREATE_DATE = "CREATE_DATE";
    public static final String CLOSE_TYPE = "CLOSE_TYPE";
    public static final String BRANCH = "BRANCH";
    public static final String IDCARD_TYPE = "IDCARD_TYPE";
    public static final String ACCOUNT_CONTRACT = "ACCOUNT_CONTRACT";
    public static final String IDCARD_SERIAL = "IDCARD_SERIAL";
    public static final String IDCARD_NUMBER = "IDCARD_NUMBER";
    public static final String CLN_INN = "CLN_INN";
    public static final String RECEIVE_BANK_BIC = "RECEIVE_BANK_BIC";
    public static final String RECEIVE_CURRENCY = "RECEIVE_CURRENCY";
    public static final String RECEIVE_BANK_NAME = "RECEIVE_BANK_NAME";
    public static final String RECEIVE_ACCOUNT = "RECEIVE_ACCOUNT";
    public static final String RECEIVE_CARD_TYPE = "RECEIVE_CARD_TYPE";
    public static final String RECEIVE_CARD_NUMBER = "RECEIVE_CARD_NUMBER";
    public static final String CLOSE_AMOUNT = "CLOSE_AMOUNT";
    public static final String PERIOD_DAY = "PERIOD_DAY";



    /**
     * Builds the result by filling a fresh object, so any key absent from the input keeps whatever
     * value the no-argument constructor gives that field.
     */
    @Override
    public CloseAccountOperationContent read(JsonReader reader) throws IOException {

        // One instance per call, so nothing is shared between parses and the adapter itself holds
        // no state.
        CloseAccountOperationContent res = new CloseAccountOperationContent();
        // The input must be positioned at a JSON object; Gson throws IllegalStateException if the
        // next token is anything else, including a top-level null.
        reader.beginObject();
        // hasNext turns false at the closing brace, which ends the loop without consuming it.
        while (reader.hasNext()){
            // Matching is exact, so "date_doc" or "Date_Doc" falls to the default branch and is
            // skipped; if a key appears twice, the setter runs twice and the later value wins.
            switch (reader.nextName()){
                case DATE_DOC:
                    // A JSON null must be consumed with nextNull, because nextString throws on a
                    // NULL token; this peek-then-branch pattern repeats for every known key.
                    if (reader.peek()== JsonToken.NULL) {
                        reader.nextNull();
                        // Stores null explicitly, so a null that follows an earlier duplicate of
                        // the same key clears the value set before it.
                        res.setDATEDOC(null);
                        break;
                    }
                    // nextString also accepts a number token and returns its text, so {"DATE_DOC":
                    // 20240101} stores "20240101"; a boolean, object or array here makes Gson
                    // throw IllegalStateException.
                    res.setDATEDOC(reader.nextString());
                    break;
                case NUM_DOC:
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        res.setNUMDOC(null);
                        break;
                    }
                    res.setNUMDOC(reader.nextString());
                    break;
                case BANK_NAME:
                    if (reader.peek()== JsonToken.NULL) {
                        reader.nextNull();
                        res.setBANKNAME(null);
                        break;
                    }
                    res.setBANKNAME(reader.nextString());
                    break;
                case BANK_BIC:
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        res.setBANKBIC(null);
                        break;
                    }
                    res.setBANKBIC(reader.nextString());
                    break;
                case CURRENCY:
                    if (reader.peek()== JsonToken.NULL) {
                        reader.nextNull();
                        res.setCURRENCY(null);
                        break;
                    }
                    res.setCURRENCY(reader.nextString());
                    break;
                case AGREEMENT:
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        res.setAGREEMENT(null);
                        break;
                    }
                    res.setAGREEMENT(reader.nextString());
                    break;
                case AGREEMENT_TEXT:
                    if (reader.peek()== JsonToken.NULL) {
                        reader.nextNull();
                        res.setAGREEMENTTEXT(null);
                        break;
                    }
                    res.setAGREEMENTTEXT(reader.nextString());
                    break;
                // From here the setters use camel-case names while the keys stay upper snake case,
                // so each pairing below must be kept by hand when fields are added.
                case CLN_FIO:
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        res.setClnFio(null);
                        break;
                    }
                    res.setClnFio(reader.nextString());
                    break;
                case DEPOSIT:
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        res.setDeposit(null);
                        break;
                    }
                    res.setDeposit(reader.nextString());
                    break;
                case ACCOUNT:
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        res.setAccount(null);
                        break;
                    }
                    res.setAccount(reader.nextString());
                    break;
                case CREATE_DATE:
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        res.setCreateDate(null);
                        break;
                    }
                    res.setCreateDate(reader.nextString());
                    break;
                case CLOSE_TYPE:
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        res.setCloseType(null);
                        break;
                    }
                    res.setCloseType(reader.nextString());
                    break;
                case BRANCH:
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        res.setBranch(null);
                        break;
                    }
                    res.setBranch(reader.nextString());
                    break;
                case IDCARD_TYPE:
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        res.setIdcardType(null);
                        break;
                    }
                    res.setIdcardType(reader.nextString());
                    break;
                case ACCOUNT_CONTRACT:
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        res.setAccountContract(null);
                        break;
                    }
                    res.setAccountContract(reader.nextString());
                    break;
                case IDCARD_SERIAL:
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        res.setIdcardSerial(null);
                        break;
                    }
                    res.setIdcardSerial(reader.nextString());
                    break;
                case IDCARD_NUMBER:
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        res.setIdcardNumber(null);
                        break;
                    }
                    res.setIdcardNumber(reader.nextString());
                    break;
                case CLN_INN:
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        res.setClnInn(null);
                        break;
                    }
                    res.setClnInn(reader.nextString());
                    break;

                // The RECEIVE_ keys fill a second set of bank, currency, account and card fields
                // kept separate from BANK_BIC, CURRENCY and ACCOUNT above.
                case RECEIVE_BANK_BIC:
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        res.setReceiveBankBic(null);
                        break;
                    }
                    res.setReceiveBankBic(reader.nextString());
                    break;

                case RECEIVE_CURRENCY:
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        res.setReceiveCurrency(null);
                        break;
                    }
                    res.setReceiveCurrency(reader.nextString());
                    break;

                case RECEIVE_BANK_NAME:
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        res.setReceiveBankName(null);
                        break;
                    }
                    res.setReceiveBankName(reader.nextString());
                    break;

                case RECEIVE_ACCOUNT:
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        res.setReceiveAccount(null);
                        break;
                    }
                    res.setReceiveAccount(reader.nextString());
                    break;

                case RECEIVE_CARD_TYPE:
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        res.setReceiveCardType(null);
                        break;
                    }
                    res.setReceiveCardType(reader.nextString());
                    break;

                case RECEIVE_CARD_NUMBER:
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        res.setReceiveCardNumber(null);
                        break;
                    }
                    res.setReceiveCardNumber(reader.nextString());
                    break;

                // The amount is kept as text; a numeric JSON value such as 1500.75 is stored as
                // "1500.75" with no parsing or rounding.
                case CLOSE_AMOUNT:
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        res.setCloseAmount(null);
                        break;
                    }
                    res.setCloseAmount(reader.nextString());
                    break;

                // The key is PERIOD_DAY, singular, while the setter is setPeriodDays; write uses
                // the same constant, so the pairing holds in both directions.
                case PERIOD_DAY:
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        res.setPeriodDays(null);
                        break;
                    }
                    res.setPeriodDays(reader.nextString());
                    break;

                default:
                    // unknown field: consume its value so the next name can be read
                    reader.skipValue();
                    break;

            }
        }
        // Consumes the closing brace that ended the loop; without it the reader would still be
        // inside this object and an enclosing parser would fail on its next token.
        reader.endObject();
        // Every field is either set from the input or left at its constructor value; no check here
        // requires any key to be present.
        return res;
    }

    /**
     * Fields go out in the order of the statements below, not the order they were read, so parsing
     * and rewriting a document can reorder its keys; value must not be null since its getters are
     * called directly.
     */
    @Override
    public void write(JsonWriter out, CloseAccountOperationContent value) throws IOException {
        // The object is opened unconditionally, so a value whose fields are all rejected still
        // produces {}.
        out.beginObject();

        // Null and rejected values both leave the key out rather than writing a JSON null, so
        // reading this output back does not call the setter for those fields and leaves them at
        // their constructor values.
        if (!Utils.isNullOrEmpty(value.getDATEDOC())) {
            // Each key/value pair is written as a JSON string, even for amounts and dates.
            out.name(DATE_DOC).value(value.getDATEDOC());
        }
        if (!Utils.isNullOrEmpty(value.getNUMDOC())) {
            out.name(NUM_DOC).value(value.getNUMDOC());
        }
        if (!Utils.isNullOrEmpty(value.getBANKNAME())) {
            out.name(BANK_NAME).value(value.getBANKNAME());
        }
        if (!Utils.isNullOrEmpty(value.getBANKBIC())) {
            out.name(BANK_BIC).value(value.getBANKBIC());
        }
        if (!Utils.isNullOrEmpty(value.getCURRENCY())) {
            out.name(CURRENCY).value(value.getCURRENCY());
        }
        if (!Utils.isNullOrEmpty(value.getAGREEMENT())) {
            out.name(AGREEMENT).value(value.getAGREEMENT());
        }
        if (!Utils.isNullOrEmpty(value.getAGREEMENTTEXT())) {
            out.name(AGREEMENT_TEXT).value(value.getAGREEMENTTEXT());
        }
        if (!Utils.isNullOrEmpty(value.getClnFio())) {
            out.name(CLN_FIO).value(value.getClnFio());
        }
        if (!Utils.isNullOrEmpty(value.getDeposit())) {
            out.name(DEPOSIT).value(value.getDeposit());
        }
        // ACCOUNT follows DEPOSIT here in the same relative order as the switch in read, which
        // keeps the two lists easy to compare when a field is added.
        if (!Utils.isNullOrEmpty(value.getAccount())) {
            out.name(ACCOUNT).value(value.getAccount());
        }
        if (!Utils.isNullOrEmpty(value.getCreateDate())) {
            out.name(CREATE_DATE).value(value.getCreateDate());
        }
        if (!Utils.isNullOrEmpty(value.getCloseType())) {
            out.name(CLOSE_TYPE).value(value.getCloseType());
        }
        if (!Utils.isNullOrEmpty(value.getBranch())) {
            out.name(BRANCH).value(value.getBranch());
        }
        if (!Utils.isNullOrEmpty(value.getIdcardType())) {
            out.name(IDCARD_TYPE).value(value.getIdcardType());
        }
        if (!Utils.isNullOrEmpty(value.getAccountContract())) {
            out.name(ACCOUNT_CONTRACT).value(value.getAccountContract());
        }
        if (!Utils.isNullOrEmpty(value.getIdcardSerial())) {
            out.name(IDCARD_SERIAL).value(value.getIdcardSerial());
        }
        if (!Utils.isNullOrEmpty(value.getIdcardNumber())) {
            out.name(IDCARD_NUMBER).value(value.getIdcardNumber());
        }
        if (!Utils.isNullOrEmpty(value.getClnInn())) {
            out.name(CLN_INN).value(value.getClnInn());
        }
        // The RECEIVE_ group is written after the client identity fields, mirroring the order of
        // the cases in read.
        if (!Utils.isNullOrEmpty(value.getReceiveBankBic())) {
            out.name(RECEIVE_BANK_BIC).value(value.getReceiveBankBic());
        }
        if (!Utils.isNullOrEmpty(value.getReceiveCurrency())) {
            out.name(RECEIVE_CURRENCY).value(value.getReceiveCurrency());
        }
        if (!Utils.isNullOrEmpty(value.getReceiveBankName())) {
            out.name(RECEIVE_BANK_NAME).value(value.getReceiveBankName());
        }
        if (!Utils.isNullOrEmpty(value.getReceiveAccount())) {
            out.name(RECEIVE_ACCOUNT).value(value.getReceiveAccount());
        }
        if (!Utils.isNullOrEmpty(value.getReceiveCardType())) {
            out.name(RECEIVE_CARD_TYPE).value(value.getReceiveCardType());
        }
        if (!Utils.isNullOrEmpty(value.getReceiveCardNumber())) {
            out.name(RECEIVE_CARD_NUMBER).value(value.getReceiveCardNumber());
        }

        // The amount string is written as a string, not a JSON number, so "1500.75" comes out as
        // "CLOSE_AMOUNT":"1500.75"; a receiver expecting a numeric type must convert it.
        if (!Utils.isNullOrEmpty(value.getCloseAmount())) {
            out.name(CLOSE_AMOUNT).value(value.getCloseAmount());
        }
        // Uses the singular PERIOD_DAY key for the value of getPeriodDays, matching the case in
        // read so a written document parses back into the same field.
        if (!Utils.isNullOrEmpty(value.getPeriodDays())) {
            out.name(PERIOD_DAY).value(value.getPeriodDays());
        }

        // Closes the object opened above; the JsonWriter expects each beginObject to be matched
        // before the enclosing structure continues.
        out.endObject();
    }

}
