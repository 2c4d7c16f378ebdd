/*
 * Converts RurTransferContent objects to and from a flat JSON object whose keys are the upper-case
 * string constants declared below, acting as a Gson TypeAdapter. write goes through a fixed list
 * of getters and emits a key only when Utils.isNullOrEmpty does not flag the value, so a missing
 * key stands for "nothing to send" rather than an explicit null. read builds a fresh
 * RurTransferContent and walks every member of the incoming object. A string switch sends each key
 * to its matching setter, JSON null becomes a null property and unrecognised keys are skipped.
 * Both directions take their keys from the same constants, so renaming one changes the wire name
 * for writing and reading together.
 */
package com.melrinia.rncbbeta.rest.typeadapter;

import com.melrinia.rncbbeta.dataclasses.transfer.RurTransferContent;
import com.melrinia.rncbbeta.utils.Utils;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gson uses this adapter only once it is registered for RurTransferContent, for example through
 * GsonBuilder.registerTypeAdapter or a JsonAdapter annotation; otherwise Gson falls back to its
 * reflective field mapping. The class has no instance fields, only static constants, so no state
 * carries over from one call to the next.
 */
public class RubleTransferContentTypeAdapter extends TypeAdapter<RurTransferContent> {
    /**
     * Every key is a compile-time constant, which a String switch needs for its case labels in
     * read; write passes the same constants to jsonWriter.name, so both directions spell each key
     * identically. Matching is exact and case-sensitive: an incoming "date_doc" would not match
     * DATE_DOC and would be skipped as unknown.
     */
    public static final String DATE_DOC = "DATE_DOC";
    public static final String NUM_DOC = "NUM_DOC";
    public static final String RCPT_INN = "RCPT_INN";
    public static final String RCPT_NAME = "RCPT_NAME";
    public static final String RCPT_ACCOUNT = "RCPT_ACCOUNT";
    public static final String RCPT_BANK_NAME = "RCPT_BANK_NAME";
    public static final String RCPT_BANK_BIC = "RCPT_BANK_BIC";
    /**
     * Its place among the constants does not set output order: write emits AMOUNT after
     * RCPT_BANK_BIC and before RCPT_BANK_ACC, because the order of the write statements alone
     * decides key order.
     */
    public static final String AMOUNT = "AMOUNT";
    public static final String RCPT_BANK_ACC = "RCPT_BANK_ACC";
    public static final String PAYER_BANK_NAME = "PAYER_BANK_NAME";
    public static final String PAYER_BANK_BIC = "PAYER_BANK_BIC";
    public static final String PAYER_BANK_ACC = "PAYER_BANK_ACC";
    public static final String PAYER_NAME = "PAYER_NAME";
    public static final String SCHEDULE_NAME = "SCHEDULE_NAME";
    public static final String SCHEDULE_DAY = "SCHEDULE_DAY";
    public static final String SCHEDULE_MONTH_FROM = "SCHEDULE_MONTH_FROM";
    public static final String SCHEDULE_YEAR_FROM = "SCHEDULE_YEAR_FROM";
    public static final String SCHEDULE_MONTH_TILL = "SCHEDULE_MONTH_TILL";
    public static final String SCHEDULE_YEAR_TILL = "SCHEDULE_YEAR_TILL";
    public static final String SCHEDULE_EXACT_DATE = "SCHEDULE_EXACT_DATE";
    /**
     * SCHEDULE is declared after its SCHEDULE_* detail keys, but write emits it ahead of them, and
     * read accepts the keys in any order.
     */
    public static final String SCHEDULE = "SCHEDULE";
    public static final String AGREEMENT = "AGREEMENT";
    public static final String AGREEMENT_TEXT = "AGREEMENT_TEXT";
    public static final String PAYER_INN = "PAYER_INN";
    public static final String PAYMENT_DETAILS = "PAYMENT_DETAILS";
    public static final String CODE = "CODE";
    public static final String RCPT_KPP = "RCPT_KPP";
    public static final String PAYER_KPP = "PAYER_KPP";
    public static final String IS_CHARGE = "IS_CHARGE";
    public static final String CHARGE_CREATOR = "CHARGE_CREATOR";
    public static final String CHARGE_OKATO = "CHARGE_OKATO";
    public static final String CHARGE_DATE_DOC = "CHARGE_DATE_DOC";
    public static final String CHARGE_PERIOD = "CHARGE_PERIOD";
    public static final String CHARGE_KBK = "CHARGE_KBK";
    public static final String CHARGE_BASIS = "CHARGE_BASIS";
    public static final String CHARGE_NUM_DOC = "CHARGE_NUM_DOC";
    public static final String QUEUE = "QUEUE";
    public static final String UIN = "UIN";
    public static final String RCPT_OGRN = "RCPT_OGRN";
    public static final String PAYER_CARD_NUMBER = "PAYER_CARD_NUMBER";
    public static final String PAYER_CARD_TYPE = "PAYER_CARD_TYPE";
    public static final String PAYER_ACCOUNT = "PAYER_ACCOUNT";
    public static final String PAYMENT_TYPE = "PAYMENT_TYPE";
    public static final String PAYMENT_TYPE_CODE = "PAYMENT_TYPE_CODE";
    public static final String PAYER_ACC_CONTRACT = "PAYER_ACC_CONTRACT";
    public static final String DISCOUNT_DATE = "DISCOUNT_DATE";
    public static final String DISCOUNT_SIZE = "DISCOUNT_SIZE";
    public static final String DISCOUNT_AMOUNT = "DISCOUNT_AMOUNT";
    public static final String BILL_SEARCH_PARAM_VALUE = "BILL_SEARCH_PARAM_VALUE";
    public static final String BILL_SEARCH_PARAM_TYPE = "BILL_SEARCH_PARAM_TYPE";
    public static final String VALID_UNTIL = "VALID_UNTIL";
    public static final String TRANSFER_TYPE = "TRANSFER_TYPE";
    public static final String CHARGE_AMOUNT = "CHARGE_AMOUNT";
    public static final String BANK_COMMISSION_AMOUNT = "BANK_COMMISSION_AMOUNT";
    public static final String TEMPLATE_NAME = "TEMPLATE_NAME";
    public static final String CHARGE_NUM_DOC_SERIES = "CHARGE_NUM_DOC_SERIES";
    public static final String CHARGE_NUM_DOC_TYPE_DOC = "CHARGE_NUM_DOC_TYPE_DOC";

    @Override
    public void write(JsonWriter jsonWriter, RurTransferContent transferContent) throws IOException {
        // The object has to be opened before any name call, because JsonWriter throws
        // IllegalStateException when name is used outside an object; this also means the adapter
        // always writes an object, never a bare value.
        jsonWriter.beginObject();

        // This is the pattern every field follows: test the getter with Utils.isNullOrEmpty, then
        // chain name and value, which works because name returns the writer. The skip happens
        // before name is called, so a flagged field produces no key at all, even when the Gson
        // instance is set to serialize nulls.
        if(!Utils.isNullOrEmpty(transferContent.getDATE_DOC())) jsonWriter.name(DATE_DOC).value(transferContent.getDATE_DOC());
        if(!Utils.isNullOrEmpty(transferContent.getNUM_DOC())) jsonWriter.name(NUM_DOC).value(transferContent.getNUM_DOC());
        if(!Utils.isNullOrEmpty(transferContent.getRCPT_INN())) jsonWriter.name(RCPT_INN).value(transferContent.getRCPT_INN());
        if(!Utils.isNullOrEmpty(transferContent.getRCPT_NAME())) jsonWriter.name(RCPT_NAME).value(transferContent.getRCPT_NAME());
        if(!Utils.isNullOrEmpty(transferContent.getRCPT_ACCOUNT())) jsonWriter.name(RCPT_ACCOUNT).value(transferContent.getRCPT_ACCOUNT());
        if(!Utils.isNullOrEmpty(transferContent.getRCPT_BANK_NAME())) jsonWriter.name(RCPT_BANK_NAME).value(transferContent.getRCPT_BANK_NAME());
        if(!Utils.isNullOrEmpty(transferContent.getRCPT_BANK_BIC())) jsonWriter.name(RCPT_BANK_BIC).value(transferContent.getRCPT_BANK_BIC());
        if(!Utils.isNullOrEmpty(transferContent.getRCPT_BANK_ACC())) jsonWriter.name(RCPT_BANK_ACC).value(transferContent.getRCPT_BANK_ACC());
        // If the getter returns a String, AMOUNT is written as a quoted JSON string such as
        // "1500.25", and read brings that exact text back through nextString without any numeric
        // conversion.
        if(!Utils.isNullOrEmpty(transferContent.getAMOUNT())) jsonWriter.name(AMOUNT).value(transferContent.getAMOUNT());


        // The payer bank block follows the recipient block. Each key is still tested on its own,
        // so a payer bank name can appear without its BIC or account when those are flagged as
        // empty.
        if(!Utils.isNullOrEmpty(transferContent.getPAYER_BANK_NAME())) jsonWriter.name(PAYER_BANK_NAME).value(transferContent.getPAYER_BANK_NAME());
        if(!Utils.isNullOrEmpty(transferContent.getPAYER_BANK_BIC())) jsonWriter.name(PAYER_BANK_BIC).value(transferContent.getPAYER_BANK_BIC());
        if(!Utils.isNullOrEmpty(transferContent.getPAYER_BANK_ACC())) jsonWriter.name(PAYER_BANK_ACC).value(transferContent.getPAYER_BANK_ACC());

        // PAYER_NAME is emitted apart from the payer bank fields and independently of them; read
        // restores it through its own case no matter where it appears in the input.
        if(!Utils.isNullOrEmpty(transferContent.getPAYER_NAME())) jsonWriter.name(PAYER_NAME).value(transferContent.getPAYER_NAME());

        // SCHEDULE goes out before its detail fields, but nothing ties them together: detail keys
        // are still emitted when SCHEDULE itself is skipped, and the reverse also holds.
        if(!Utils.isNullOrEmpty(transferContent.getSCHEDULE())) jsonWriter.name(SCHEDULE).value(transferContent.getSCHEDULE());
        if(!Utils.isNullOrEmpty(transferContent.getSCHEDULE_NAME())) jsonWriter.name(SCHEDULE_NAME).value(transferContent.getSCHEDULE_NAME());
        if(!Utils.isNullOrEmpty(transferContent.getSCHEDULE_DAY())) jsonWriter.name(SCHEDULE_DAY).value(transferContent.getSCHEDULE_DAY());
        if(!Utils.isNullOrEmpty(transferContent.getSCHEDULE_MONTH_FROM())) jsonWriter.name(SCHEDULE_MONTH_FROM).value(transferContent.getSCHEDULE_MONTH_FROM());
        if(!Utils.isNullOrEmpty(transferContent.getSCHEDULE_YEAR_FROM())) jsonWriter.name(SCHEDULE_YEAR_FROM).value(transferContent.getSCHEDULE_YEAR_FROM());
        if(!Utils.isNullOrEmpty(transferContent.getSCHEDULE_MONTH_TILL())) jsonWriter.name(SCHEDULE_MONTH_TILL).value(transferContent.getSCHEDULE_MONTH_TILL());
        if(!Utils.isNullOrEmpty(transferContent.getSCHEDULE_YEAR_TILL())) jsonWriter.name(SCHEDULE_YEAR_TILL).value(transferContent.getSCHEDULE_YEAR_TILL());
        // SCHEDULE_EXACT_DATE is written alongside the month/year range with no check that only
        // one form is filled; both are emitted whenever both are non-empty.
        if(!Utils.isNullOrEmpty(transferContent.getSCHEDULE_EXACT_DATE())) jsonWriter.name(SCHEDULE_EXACT_DATE).value(transferContent.getSCHEDULE_EXACT_DATE());

        if(!Utils.isNullOrEmpty(transferContent.getAGREEMENT())) jsonWriter.name(AGREEMENT).value(transferContent.getAGREEMENT());
        if(!Utils.isNullOrEmpty(transferContent.getAGREEMENT_TEXT())) jsonWriter.name(AGREEMENT_TEXT).value(transferContent.getAGREEMENT_TEXT());
        // PAYER_INN is written here, far from the other payer fields; its position only affects
        // key order, since read routes it by name.
        if(!Utils.isNullOrEmpty(transferContent.getPAYER_INN())) jsonWriter.name(PAYER_INN).value(transferContent.getPAYER_INN());
        if(!Utils.isNullOrEmpty(transferContent.getPAYMENT_DETAILS())) jsonWriter.name(PAYMENT_DETAILS).value(transferContent.getPAYMENT_DETAILS());

        if(!Utils.isNullOrEmpty(transferContent.getCODE())) jsonWriter.name(CODE).value(transferContent.getCODE());
        if(!Utils.isNullOrEmpty(transferContent.getRCPT_KPP())) jsonWriter.name(RCPT_KPP).value(transferContent.getRCPT_KPP());
        if(!Utils.isNullOrEmpty(transferContent.getPAYER_KPP())) jsonWriter.name(PAYER_KPP).value(transferContent.getPAYER_KPP());

        // IS_CHARGE goes through the same string path as the other fields, so the flag leaves as
        // text and read expects text back; a boolean token for this key would not be accepted by
        // read.
        if(!Utils.isNullOrEmpty(transferContent.getIS_CHARGE())) jsonWriter.name(IS_CHARGE).value(transferContent.getIS_CHARGE());
        if(!Utils.isNullOrEmpty(transferContent.getCHARGE_CREATOR())) jsonWriter.name(CHARGE_CREATOR).value(transferContent.getCHARGE_CREATOR());
        // The CHARGE_* group is emitted field by field whatever the value of IS_CHARGE; the
        // adapter never uses the flag to include or exclude these keys.
        if(!Utils.isNullOrEmpty(transferContent.getCHARGE_OKATO())) jsonWriter.name(CHARGE_OKATO).value(transferContent.getCHARGE_OKATO());
        if(!Utils.isNullOrEmpty(transferContent.getCHARGE_DATE_DOC())) jsonWriter.name(CHARGE_DATE_DOC).value(transferContent.getCHARGE_DATE_DOC());
        if(!Utils.isNullOrEmpty(transferContent.getCHARGE_PERIOD())) jsonWriter.name(CHARGE_PERIOD).value(transferContent.getCHARGE_PERIOD());
        if(!Utils.isNullOrEmpty(transferContent.getCHARGE_KBK())) jsonWriter.name(CHARGE_KBK).value(transferContent.getCHARGE_KBK());
        if(!Utils.isNullOrEmpty(transferContent.getCHARGE_BASIS())) jsonWriter.name(CHARGE_BASIS).value(transferContent.getCHARGE_BASIS());
        if(!Utils.isNullOrEmpty(transferContent.getCHARGE_NUM_DOC())) jsonWriter.name(CHARGE_NUM_DOC).value(transferContent.getCHARGE_NUM_DOC());

        // QUEUE sits alone between the charge block and UIN; as with the other statements, moving
        // it changes only where the key appears in the output object.
        if(!Utils.isNullOrEmpty(transferContent.getQUEUE())) jsonWriter.name(QUEUE).value(transferContent.getQUEUE());

        if(!Utils.isNullOrEmpty(transferContent.getUIN())) jsonWriter.name(UIN).value(transferContent.getUIN());
        if(!Utils.isNullOrEmpty(transferContent.getRCPT_OGRN())) jsonWriter.name(RCPT_OGRN).value(transferContent.getRCPT_OGRN());

        // The card number is emitted only when present and is passed through exactly as the getter
        // returns it; this adapter applies no formatting or masking.
        if(!Utils.isNullOrEmpty(transferContent.getPAYER_CARD_NUMBER())) jsonWriter.name(PAYER_CARD_NUMBER).value(transferContent.getPAYER_CARD_NUMBER());
        if(!Utils.isNullOrEmpty(transferContent.getPAYER_CARD_TYPE())) jsonWriter.name(PAYER_CARD_TYPE).value(transferContent.getPAYER_CARD_TYPE());
        if(!Utils.isNullOrEmpty(transferContent.getPAYER_ACCOUNT())) jsonWriter.name(PAYER_ACCOUNT).value(transferContent.getPAYER_ACCOUNT());

        if(!Utils.isNullOrEmpty(transferContent.getPAYMENT_TYPE())) jsonWriter.name(PAYMENT_TYPE).value(transferContent.getPAYMENT_TYPE());
        if(!Utils.isNullOrEmpty(transferContent.getPAYMENT_TYPE_CODE())) jsonWriter.name(PAYMENT_TYPE_CODE).value(transferContent.getPAYMENT_TYPE_CODE());
        if(!Utils.isNullOrEmpty(transferContent.getPAYER_ACC_CONTRACT())) jsonWriter.name(PAYER_ACC_CONTRACT).value(transferContent.getPAYER_ACC_CONTRACT());


        // The discount and bill-search fields are written independently, so DISCOUNT_SIZE can
        // appear without DISCOUNT_AMOUNT, and read restores whichever subset arrives.
        if(!Utils.isNullOrEmpty(transferContent.getDISCOUNT_DATE())) jsonWriter.name(DISCOUNT_DATE).value(transferContent.getDISCOUNT_DATE());
        if(!Utils.isNullOrEmpty(transferContent.getDISCOUNT_SIZE())) jsonWriter.name(DISCOUNT_SIZE).value(transferContent.getDISCOUNT_SIZE());
        if(!Utils.isNullOrEmpty(transferContent.getDISCOUNT_AMOUNT())) jsonWriter.name(DISCOUNT_AMOUNT).value(transferContent.getDISCOUNT_AMOUNT());
        if(!Utils.isNullOrEmpty(transferContent.getBILL_SEARCH_PARAM_VALUE())) jsonWriter.name(BILL_SEARCH_PARAM_VALUE).value(transferContent.getBILL_SEARCH_PARAM_VALUE());
        if(!Utils.isNullOrEmpty(transferContent.getBILL_SEARCH_PARAM_TYPE())) jsonWriter.name(BILL_SEARCH_PARAM_TYPE).value(transferContent.getBILL_SEARCH_PARAM_TYPE());
        if(!Utils.isNullOrEmpty(transferContent.getVALID_UNTIL())) jsonWriter.name(VALID_UNTIL).value(transferContent.getVALID_UNTIL());

        if(!Utils.isNullOrEmpty(transferContent.getTRANSFER_TYPE())) jsonWriter.name(TRANSFER_TYPE).value(transferContent.getTRANSFER_TYPE());
        if(!Utils.isNullOrEmpty(transferContent.getCHARGE_AMOUNT())) jsonWriter.name(CHARGE_AMOUNT).value(transferContent.getCHARGE_AMOUNT());
        // BANK_COMMISSION_AMOUNT is the last field written; a new key added to the adapter needs a
        // statement in this method as well as a case in read, or it will travel in only one
        // direction.
        if(!Utils.isNullOrEmpty(transferContent.getBANK_COMMISSION_AMOUNT())) jsonWriter.name(BANK_COMMISSION_AMOUNT).value(transferContent.getBANK_COMMISSION_AMOUNT());

        // This closes the object opened at the start. When every field is flagged, the output is
        // the empty object {}, which read turns back into an instance whose properties all keep
        // their constructor values.
        jsonWriter.endObject();
    }

    @Override
    public RurTransferContent read(JsonReader jsonReader) throws IOException {
        // A new instance is made for every call. Keys absent from the input leave their properties
        // as the no-argument constructor set them, which is how the keys that write omitted come
        // back.
        RurTransferContent transferContent = new RurTransferContent();

        jsonReader.beginObject();
        // The loop runs until the closing brace. Each pass has to consume exactly one name and one
        // value, as every branch below does; a missed value would leave nextName facing a value
        // token, which throws.
        while (jsonReader.hasNext()) {
            // nextName never returns null, and the String switch compares keys with equals. A key
            // that appears twice is handled twice, so for {"NUM_DOC":"1","NUM_DOC":"2"} the setter
            // runs with "1" and then "2", and "2" is kept.
            switch (jsonReader.nextName()) {
                case DATE_DOC:
                    // The null check has to come before nextString, which throws
                    // IllegalStateException on a NULL token. nextNull consumes the token so the
                    // loop stays in step, and the explicit null setter call replaces any default
                    // the constructor gave the property.
                    if( jsonReader.peek() == JsonToken.NULL ) {
                        jsonReader.nextNull(); transferContent.setDATE_DOC( null );
                    } else {
                        // nextString accepts string and number tokens alike and returns the text
                        // of either; a boolean, object or array under this key throws
                        // IllegalStateException instead of being skipped.
                        transferContent.setDATE_DOC(jsonReader.nextString());
                    }

                    // Each case must end with break. Falling through would run the next case's
                    // peek and nextString against the following name token, and nextString would
                    // throw IllegalStateException.
                    break;
                // Every known key repeats the DATE_DOC pattern. A new key needs its constant, a
                // case here and a matching write statement, or the property is silently dropped in
                // one direction.
                case NUM_DOC:
                    if( jsonReader.peek() == JsonToken.NULL ) {
                        jsonReader.nextNull(); transferContent.setNUM_DOC( null );
                    } else {
                        transferContent.setNUM_DOC(jsonReader.nextString());
                    }

                    break;
                case RCPT_INN:
                    if( jsonReader.peek() == JsonToken.NULL ) {
                        jsonReader.nextNull(); transferContent.setRCPT_INN( null );
                    } else {
                        transferContent.setRCPT_INN(jsonReader.nextString());
                    }

                    break;
                case RCPT_NAME:
                    if( jsonReader.peek() == JsonToken.NULL ) {
                        jsonReader.nextNull(); transferContent.setRCPT_NAME( null );
                    } else {
                        transferContent.setRCPT_NAME(jsonReader.nextString());
                    }
                    break;
                case RCPT_ACCOUNT:
                    if( jsonReader.peek() == JsonToken.NULL ) {
                        jsonReader.nextNull(); transferContent.setRCPT_ACCOUNT( null );
                    } else {
                        transferContent.setRCPT_ACCOUNT(jsonReader.nextString());
                    }
                    break;
                case RCPT_BANK_NAME:
                    if( jsonReader.peek() == JsonToken.NULL ) {
                        jsonReader.nextNull(); transferContent.setRCPT_BANK_NAME( null );
                    } else {
                        transferContent.setRCPT_BANK_NAME(jsonReader.nextString());
                    }
                    break;
                case RCPT_BANK_BIC:
                    if( jsonReader.peek() == JsonToken.NULL ) {
                        jsonReader.nextNull(); transferContent.setRCPT_BANK_BIC( null );
                    } else {
                        transferContent.setRCPT_BANK_BIC(jsonReader.nextString());
                    }
                    break;
                // AMOUNT shows why text is used. An input of "AMOUNT": 1500.25 arrives as the
                // number token 1500.25, and nextString returns "1500.25" as written, without
                // passing through a double that could change its digits.
                case AMOUNT:
                    if( jsonReader.peek() == JsonToken.NULL ) {
                        jsonReader.nextNull(); transferContent.setAMOUNT( null );
                    } else {
                        transferContent.setAMOUNT(jsonReader.nextString());
                    }

                    break;
                case RCPT_BANK_ACC:
                    if( jsonReader.peek() == JsonToken.NULL ) {
                        jsonReader.nextNull(); transferContent.setRCPT_BANK_ACC( null );
                    } else {
                        transferContent.setRCPT_BANK_ACC(jsonReader.nextString());
                    }
                    break;
                case PAYER_BANK_NAME:
                    if( jsonReader.peek() == JsonToken.NULL ) {
                        jsonReader.nextNull(); transferContent.setPAYER_BANK_NAME( null );
                    } else {
                        transferContent.setPAYER_BANK_NAME(jsonReader.nextString());
                    }
                    break;
                case PAYER_BANK_BIC:
                    if( jsonReader.peek() == JsonToken.NULL ) {
                        jsonReader.nextNull(); transferContent.setPAYER_BANK_BIC( null );
                    } else {
                        transferContent.setPAYER_BANK_BIC(jsonReader.nextString());
                    }
                    break;
                case PAYER_BANK_ACC:
                    if( jsonReader.peek() == JsonToken.NULL ) {
                        jsonReader.nextNull(); transferContent.setPAYER_BANK_ACC( null );
                    } else {
                        transferContent.setPAYER_BANK_ACC(jsonReader.nextString());
                    }
                    break;
                case PAYER_NAME:
                    if( jsonReader.peek() == JsonToken.NULL ) {
                        jsonReader.nextNull(); transferContent.setPAYER_NAME( null );
                    } else {
                        transferContent.setPAYER_NAME(jsonReader.nextString());
                    }
                    break;
                case SCHEDULE_NAME:
                    if( jsonReader.peek() == JsonToken.NULL ) {
                        jsonReader.nextNull(); transferContent.setSCHEDULE_NAME( null );
                    } else {
                        transferContent.setSCHEDULE_NAME(jsonReader.nextString());
                    }
                    break;
                // The day, month and year schedule values are stored as received text. No range
                // check happens here, so a day of 31 paired with a 30-day month passes through
                // unchanged.
                case SCHEDULE_DAY:
                    if( jsonReader.peek() == JsonToken.NULL ) {
                        jsonReader.nextNull(); transferContent.setSCHEDULE_DAY( null );
                    } else {
                        transferContent.setSCHEDULE_DAY(jsonReader.nextString());
                    }
                    break;
                // The FROM and TILL values are set independently, with no check of their order, so
                // a TILL year earlier than the FROM year is accepted as it is.
                case SCHEDULE_MONTH_FROM:
                    if( jsonReader.peek() == JsonToken.NULL ) {
                        jsonReader.nextNull(); transferContent.setSCHEDULE_MONTH_FROM( null );
                    } else {
                        transferContent.setSCHEDULE_MONTH_FROM(jsonReader.nextString());
                    }
                    break;
                case SCHEDULE_YEAR_FROM:
                    if( jsonReader.peek() == JsonToken.NULL ) {
                        jsonReader.nextNull(); transferContent.setSCHEDULE_YEAR_FROM( null );
                    } else {
                        transferContent.setSCHEDULE_YEAR_FROM(jsonReader.nextString());
                    }
                    break;
                case SCHEDULE_MONTH_TILL:
                    if( jsonReader.peek() == JsonToken.NULL ) {
                        jsonReader.nextNull(); transferContent.setSCHEDULE_MONTH_TILL( null );
                    } else {
                        transferContent.setSCHEDULE_MONTH_TILL(jsonReader.nextString());
                    }
                    break;
                case SCHEDULE_YEAR_TILL:
                    if( jsonReader.peek() == JsonToken.NULL ) {
                        jsonReader.nextNull(); transferContent.setSCHEDULE_YEAR_TILL( null );
                    } else {
                        transferContent.setSCHEDULE_YEAR_TILL(jsonReader.nextString());
                    }
                    break;
                case SCHEDULE_EXACT_DATE:
                    if( jsonReader.peek() == JsonToken.NULL ) {
                        jsonReader.nextNull(); transferContent.setSCHEDULE_EXACT_DATE( null );
                    } else {
                        transferContent.setSCHEDULE_EXACT_DATE(jsonReader.nextString());
                    }
                    break;
                // SCHEDULE can arrive before or after its detail keys; every case sets just its
                // own property, so the order in the input has no effect on the result.
                case SCHEDULE:
                    if( jsonReader.peek() == JsonToken.NULL ) {
                        jsonReader.nextNull(); transferContent.setSCHEDULE( null );
                    } else {
                        transferContent.setSCHEDULE(jsonReader.nextString());
                    }
                    break;
                case AGREEMENT:
                    if( jsonReader.peek() == JsonToken.NULL ) {
                        jsonReader.nextNull(); transferContent.setAGREEMENT( null );
                    } else {
                        transferContent.setAGREEMENT(jsonReader.nextString());
                    }
                    break;
                case AGREEMENT_TEXT:
                    if( jsonReader.peek() == JsonToken.NULL ) {
                        jsonReader.nextNull(); transferContent.setAGREEMENT_TEXT( null );
                    } else {
                        transferContent.setAGREEMENT_TEXT(jsonReader.nextString());
                    }
                    break;
                case PAYER_INN:
                    if( jsonReader.peek() == JsonToken.NULL ) {
                        jsonReader.nextNull(); transferContent.setPAYER_INN( null );
                    } else {
                        transferContent.setPAYER_INN(jsonReader.nextString());
                    }
                    break;
                // PAYMENT_DETAILS must be a string, number or null. A nested object or array under
                // this known key makes nextString throw rather than being skipped, because
                // skipValue runs only for unknown keys.
                case PAYMENT_DETAILS:
                    if( jsonReader.peek() == JsonToken.NULL ) {
                        jsonReader.nextNull(); transferContent.setPAYMENT_DETAILS( null );
                    } else {
                        transferContent.setPAYMENT_DETAILS(jsonReader.nextString());
                    }
                    break;
                case CODE:
                    if( jsonReader.peek() == JsonToken.NULL ) {
                        jsonReader.nextNull(); transferContent.setCODE( null );
                    } else {
                        transferContent.setCODE(jsonReader.nextString());
                    }
                    break;
                case RCPT_KPP:
                    if( jsonReader.peek() == JsonToken.NULL ) {
                        jsonReader.nextNull(); transferContent.setRCPT_KPP( null );
                    } else {
                        transferContent.setRCPT_KPP(jsonReader.nextString());
                    }
                    break;
                case PAYER_KPP:
                    if( jsonReader.peek() == JsonToken.NULL ) {
                        jsonReader.nextNull(); transferContent.setPAYER_KPP( null );
                    } else {
                        transferContent.setPAYER_KPP(jsonReader.nextString());
                    }
                    break;
                // IS_CHARGE is read as text like the others. A JSON true or false under this key
                // makes nextString throw IllegalStateException and aborts the whole read, so
                // senders must quote the flag.
                case IS_CHARGE:
                    if( jsonReader.peek() == JsonToken.NULL ) {
                        jsonReader.nextNull(); transferContent.setIS_CHARGE( null );
                    } else {
                        transferContent.setIS_CHARGE(jsonReader.nextString());
                    }
                    break;
                case CHARGE_CREATOR:
                    if( jsonReader.peek() == JsonToken.NULL ) {
                        jsonReader.nextNull(); transferContent.setCHARGE_CREATOR( null );
                    } else {
                        transferContent.setCHARGE_CREATOR(jsonReader.nextString());
                    }
                    break;
                case CHARGE_OKATO:
                    if( jsonReader.peek() == JsonToken.NULL ) {
                        jsonReader.nextNull(); transferContent.setCHARGE_OKATO( null );
                    } else {
                        transferContent.setCHARGE_OKATO(jsonReader.nextString());
                    }
                    break;
                // CHARGE_DATE_DOC is stored exactly as received, as DATE_DOC is; this adapter
                // parses no dates, so whatever date text the sender uses is kept unchanged.
                case CHARGE_DATE_DOC:
                    if( jsonReader.peek() == JsonToken.NULL ) {
                        jsonReader.nextNull(); transferContent.setCHARGE_DATE_DOC( null );
                    } else {
                        transferContent.setCHARGE_DATE_DOC(jsonReader.nextString());
                    }
                    break;
                case CHARGE_PERIOD:
                    if( jsonReader.peek() == JsonToken.NULL ) {
                        jsonReader.nextNull(); transferContent.setCHARGE_PERIOD( null );
                    } else {
                        transferContent.setCHARGE_PERIOD(jsonReader.nextString());
                    }
                    break;
                case CHARGE_KBK:
                    if( jsonReader.peek() == JsonToken.NULL ) {
                        jsonReader.nextNull(); transferContent.setCHARGE_KBK( null );
                    } else {
                        transferContent.setCHARGE_KBK(jsonReader.nextString());
                    }
                    break;
                case CHARGE_BASIS:
                    if( jsonReader.peek() == JsonToken.NULL ) {
                        jsonReader.nextNull(); transferContent.setCHARGE_BASIS( null );
                    } else {
                        transferContent.setCHARGE_BASIS(jsonReader.nextString());
                    }
                    break;
                case CHARGE_NUM_DOC:
                    if( jsonReader.peek() == JsonToken.NULL ) {
                        jsonReader.nextNull(); transferContent.setCHARGE_NUM_DOC( null );
                    } else {
                        transferContent.setCHARGE_NUM_DOC(jsonReader.nextString());
                    }
                    break;
                case QUEUE:
                    if( jsonReader.peek() == JsonToken.NULL ) {
                        jsonReader.nextNull(); transferContent.setQUEUE( null );
                    } else {
                        transferContent.setQUEUE(jsonReader.nextString());
                    }
                    break;
                // UIN is kept as text, so a numeric token loses nothing: nextString returns its
                // digits as written rather than a converted number.
                case UIN:
                    if( jsonReader.peek() == JsonToken.NULL ) {
                        jsonReader.nextNull(); transferContent.setUIN( null );
                    } else {
                        transferContent.setUIN(jsonReader.nextString());
                    }
                    break;
                case RCPT_OGRN:
                    if( jsonReader.peek() == JsonToken.NULL ) {
                        jsonReader.nextNull(); transferContent.setRCPT_OGRN( null );
                    } else {
                        transferContent.setRCPT_OGRN(jsonReader.nextString());
                    }
                    break;
                // The card number is stored exactly as received, with no validation or masking on
                // the way in; null clears it, following the same pattern as the other keys.
                case PAYER_CARD_NUMBER:
                    if( jsonReader.peek() == JsonToken.NULL ) {
                        jsonReader.nextNull(); transferContent.setPAYER_CARD_NUMBER( null );
                    } else {
                        transferContent.setPAYER_CARD_NUMBER(jsonReader.nextString());
                    }
                    break;
                case PAYER_CARD_TYPE:
                    if( jsonReader.peek() == JsonToken.NULL ) {
                        jsonReader.nextNull(); transferContent.setPAYER_CARD_TYPE( null );
                    } else {
                        transferContent.setPAYER_CARD_TYPE(jsonReader.nextString());
                    }
                    break;
                case PAYER_ACCOUNT:
                    if( jsonReader.peek() == JsonToken.NULL ) {
                        jsonReader.nextNull(); transferContent.setPAYER_ACCOUNT( null );
                    } else {
                        transferContent.setPAYER_ACCOUNT(jsonReader.nextString());
                    }
                    break;
                case PAYMENT_TYPE:
                    if( jsonReader.peek() == JsonToken.NULL ) {
                        jsonReader.nextNull(); transferContent.setPAYMENT_TYPE( null );
                    } else {
                        transferContent.setPAYMENT_TYPE(jsonReader.nextString());
                    }
                    break;
                case PAYMENT_TYPE_CODE:
                    if( jsonReader.peek() == JsonToken.NULL ) {
                        jsonReader.nextNull(); transferContent.setPAYMENT_TYPE_CODE( null );
                    } else {
                        transferContent.setPAYMENT_TYPE_CODE(jsonReader.nextString());
                    }
                    break;
                case PAYER_ACC_CONTRACT:
                    if( jsonReader.peek() == JsonToken.NULL ) {
                        jsonReader.nextNull(); transferContent.setPAYER_ACC_CONTRACT( null );
                    } else {
                        transferContent.setPAYER_ACC_CONTRACT(jsonReader.nextString());
                    }
                    break;
                case DISCOUNT_DATE:
                    if( jsonReader.peek() == JsonToken.NULL ) {
                        jsonReader.nextNull(); transferContent.setDISCOUNT_DATE( null );
                    } else {
                        transferContent.setDISCOUNT_DATE(jsonReader.nextString());
                    }
                    break;
                // DISCOUNT_SIZE and DISCOUNT_AMOUNT are read independently; the adapter does not
                // work out either one from the other or from AMOUNT.
                case DISCOUNT_SIZE:
                    if( jsonReader.peek() == JsonToken.NULL ) {
                        jsonReader.nextNull(); transferContent.setDISCOUNT_SIZE( null );
                    } else {
                        transferContent.setDISCOUNT_SIZE(jsonReader.nextString());
                    }
                    break;
                case DISCOUNT_AMOUNT:
                    if( jsonReader.peek() == JsonToken.NULL ) {
                        jsonReader.nextNull(); transferContent.setDISCOUNT_AMOUNT( null );
                    } else {
                        transferContent.setDISCOUNT_AMOUNT(jsonReader.nextString());
                    }
                    break;
                case BILL_SEARCH_PARAM_VALUE:
                    if( jsonReader.peek() == JsonToken.NULL ) {
                        jsonReader.nextNull(); transferContent.setBILL_SEARCH_PARAM_VALUE( null );
                    } else {
                        transferContent.setBILL_SEARCH_PARAM_VALUE(jsonReader.nextString());
                    }
                    break;
                case BILL_SEARCH_PARAM_TYPE:
                    if( jsonReader.peek() == JsonToken.NULL ) {
                        jsonReader.nextNull(); transferContent.setBILL_SEARCH_PARAM_TYPE( null );
                    } else {
                        transferContent.setBILL_SEARCH_PARAM_TYPE(jsonReader.nextString());
                    }
                    break;
                case VALID_UNTIL:
                    if( jsonReader.peek() == JsonToken.NULL ) {
                        jsonReader.nextNull(); transferContent.setVALID_UNTIL( null );
                    } else {
                        transferContent.setVALID_UNTIL(jsonReader.nextString());
                    }
                    break;
                // TRANSFER_TYPE is not checked against any set of allowed values; any string or
                // number token is stored as its text.
                case TRANSFER_TYPE:
                    if( jsonReader.peek() == JsonToken.NULL ) {
                        jsonReader.nextNull(); transferContent.setTRANSFER_TYPE( null );
                    } else {
                        transferContent.setTRANSFER_TYPE(jsonReader.nextString());
                    }
                    break;
                case CHARGE_AMOUNT:
                    if( jsonReader.peek() == JsonToken.NULL ) {
                        jsonReader.nextNull(); transferContent.setCHARGE_AMOUNT( null );
                    } else {
                        transferContent.setCHARGE_AMOUNT(jsonReader.nextString());
                    }
                    break;
                // BANK_COMMISSION_AMOUNT is the last recognised key; any name not listed among
                // these cases falls through to default.
                case BANK_COMMISSION_AMOUNT:
                    if( jsonReader.peek() == JsonToken.NULL ) {
                        jsonReader.nextNull(); transferContent.setBANK_COMMISSION_AMOUNT( null );
                    } else {
                        transferContent.setBANK_COMMISSION_AMOUNT(jsonReader.nextString());
                    }
                    break;
                // Unknown keys are dropped whatever their value type, nested objects and arrays
                // included, so extra fields from the sender do not break parsing. They are kept
                // nowhere, so a read followed by a write leaves them out.
                default:
                    // unknown field: consume its value so the next name can be read
                    jsonReader.skipValue();
                    break;
            }
        }
        // endObject consumes the closing brace and leaves the reader just after this object, so an
        // enclosing array or object can go on parsing. Its precondition, no remaining members, is
        // already met once hasNext returns false.
        jsonReader.endObject  ();
        // A successful read always returns a non-null instance, even for {}; missing keys and null
        // keys differ only in that null keys explicitly set their property to null.
        return transferContent;
    }
}
