/*
 * Converts TransferClientContent to and from a flat JSON object whose keys are the upper-case
 * string constants declared below, for use as a Gson TypeAdapter. read walks the object one name
 * at a time and switches on the name to pick the matching setter, storing every value as a String
 * or as null when the JSON value is null. write goes the other way and emits one key per getter
 * whose value isNullOrEmpty rejects, in a fixed order. Both directions share the same constants,
 * so a key name changed in one place changes the JSON format for both reading and writing.
 */
package com.melrinia.rncbbeta.rest.typeadapter;

import com.melrinia.rncbbeta.dataclasses.transfer.TransferClientContent;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import static com.melrinia.rncbbeta.utils.Utils.isNullOrEmpty;

public class TransferClientContentTypeAdapter extends TypeAdapter<TransferClientContent> {
    /**
     * Each constant is both a case label in read and the name passed to out.name in write. Java
     * string switch cases must be compile-time constants, which static final String literals are.
     * Editing a value therefore renames the key in both directions at once.
     */
    public static final String DATE_DOC = "DATE_DOC";
    public static final String NUM_DOC = "NUM_DOC";
    public static final String CLIENT_BANK_NAME = "CLIENT_BANK_NAME";
    public static final String CLIENT_BANK_BIC = "CLIENT_BANK_BIC";
    public static final String CLIENT_LAST_NAME = "CLIENT_LAST_NAME";
    public static final String CLIENT_FIRST_NAME = "CLIENT_FIRST_NAME";
    public static final String CLIENT_MIDDLE_NAME = "CLIENT_MIDDLE_NAME";
    public static final String CLIENT_ACCOUNT_NUMBER = "CLIENT_ACCOUNT_NUMBER";
    public static final String CLIENT_CARD_NUMBER = "CLIENT_CARD_NUMBER";
    public static final String CLIENT_CARD_TYPE = "CLIENT_CARD_TYPE";
    /**
     * AMOUNT is held as text. In read, Gson's nextString also accepts a JSON number and returns
     * its textual form, so an incoming number still fits this String-typed field.
     */
    public static final String AMOUNT = "AMOUNT";
    public static final String TYPE = "TYPE";
    public static final String RCPT_PHONE_NUMBER = "RCPT_PHONE_NUMBER";
    public static final String RCPT_ACCOUNT_NUMBER = "RCPT_ACCOUNT_NUMBER";
    public static final String RCPT_CARD_NUMBER = "RCPT_CARD_NUMBER";
    public static final String RCPT_CARD_ID = "RCPT_CARD_ID";
    public static final String RCPT_CARD_ID_TYPE = "RCPT_CARD_ID_TYPE";
    public static final String RCPT_NAME = "RCPT_NAME";
    public static final String DETAILS = "DETAILS";
    public static final String AGREEMENT = "AGREEMENT";
    public static final String AGREEMENT_TEXT = "AGREEMENT_TEXT";
    public static final String COMMISSION = "COMMISSION";
    public static final String COMMISSION_CURRENCY = "COMMISSION_CURRENCY";
    public static final String COMMISSION_TYPE = "COMMISSION_TYPE";
    public static final String COMMISSION_COMMENT = "COMMISSION_COMMENT";
    /**
     * The schedule keys, like all the others, are read and written as plain strings; the adapter
     * parses no day, month or year numbers and checks no ranges.
     */
    public static final String SCHEDULE = "SCHEDULE";
    public static final String SCHEDULE_NAME = "SCHEDULE_NAME";
    public static final String SCHEDULE_DAY = "SCHEDULE_DAY";
    public static final String SCHEDULE_MONTH_FROM = "SCHEDULE_MONTH_FROM";
    public static final String SCHEDULE_YEAR_FROM = "SCHEDULE_YEAR_FROM";
    public static final String SCHEDULE_MONTH_TILL = "SCHEDULE_MONTH_TILL";
    public static final String SCHEDULE_YEAR_TILL = "SCHEDULE_YEAR_TILL";
    public static final String SCHEDULE_EXACT_DATE = "SCHEDULE_EXACT_DATE";

    @Override
    public TransferClientContent read(JsonReader in) throws IOException {
        TransferClientContent transferClientContent = new TransferClientContent();
        in.beginObject();
        // The loop runs until the closing brace of this object. If a key appears twice, its setter
        // runs twice and the later value wins: {"NUM_DOC":"1","NUM_DOC":"2"} yields NUM_DOC "2".
        while (in.hasNext()) {
            // A switch on a String compares with equals, so matching is exact and case-sensitive.
            // For example "num_doc" matches no case and is dropped by the default branch.
            switch (in.nextName()) {
                case DATE_DOC:
                    // The peek is needed because nextString throws on a NULL token. nextNull
                    // consumes the null so the reader moves on to the next name. The explicit null
                    // setter call also clears any value set by an earlier duplicate key.
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        transferClientContent.setDATEDOC(null);
                    } else {
                        // nextString succeeds for JSON strings and numbers. A boolean, object or
                        // array under a known key throws IllegalStateException and stops the whole
                        // read, unlike unknown keys, which are skipped.
                        transferClientContent.setDATEDOC(in.nextString());
                    }
                    break;
                case NUM_DOC:
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        transferClientContent.setNUMDOC(null);
                    } else {
                        transferClientContent.setNUMDOC(in.nextString());
                    }
                    break;
                case CLIENT_BANK_NAME:
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        transferClientContent.setCLIENT_BANK_NAME(null);
                    } else {
                        transferClientContent.setCLIENT_BANK_NAME(in.nextString());
                    }
                    break;
                case CLIENT_BANK_BIC:
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        transferClientContent.setCLIENT_BANK_BIC(null);
                    } else {
                        transferClientContent.setCLIENT_BANK_BIC(in.nextString());
                    }
                    break;
                case CLIENT_LAST_NAME:
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        transferClientContent.setCLIENT_LAST_NAME(null);
                    } else {
                        transferClientContent.setCLIENT_LAST_NAME(in.nextString());
                    }
                    break;
                case CLIENT_FIRST_NAME:
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        transferClientContent.setCLIENT_FIRST_NAME(null);
                    } else {
                        transferClientContent.setCLIENT_FIRST_NAME(in.nextString());
                    }
                    break;
                case CLIENT_MIDDLE_NAME:
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        transferClientContent.setCLIENT_MIDDLE_NAME(null);
                    } else {
                        transferClientContent.setCLIENT_MIDDLE_NAME(in.nextString());
                    }
                    break;
                case CLIENT_ACCOUNT_NUMBER:
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        transferClientContent.setCLIENT_ACCOUNT_NUMBER(null);
                    } else {
                        transferClientContent.setCLIENT_ACCOUNT_NUMBER(in.nextString());
                    }
                    break;
                case CLIENT_CARD_NUMBER:
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        transferClientContent.setCLIENT_CARD_NUMBER(null);
                    } else {
                        transferClientContent.setCLIENT_CARD_NUMBER(in.nextString());
                    }
                    break;
                case CLIENT_CARD_TYPE:
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        transferClientContent.setCLIENT_CARD_TYPE(null);
                    } else {
                        transferClientContent.setCLIENT_CARD_TYPE(in.nextString());
                    }
                    break;
                // Worked example: {"AMOUNT": 150.5} reaches the else branch, nextString returns
                // "150.5", and setAMOUNT receives that text; {"AMOUNT": null} calls
                // setAMOUNT(null) instead.
                case AMOUNT:
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        transferClientContent.setAMOUNT(null);
                    } else {
                        transferClientContent.setAMOUNT(in.nextString());
                    }
                    break;
                // TYPE is copied verbatim; no check is made against any set of allowed values.
                case TYPE:
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        transferClientContent.setTYPE(null);
                    } else {
                        transferClientContent.setTYPE(in.nextString());
                    }
                    break;
                case RCPT_PHONE_NUMBER:
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        transferClientContent.setRCPT_PHONE_NUMBER(null);
                    } else {
                        transferClientContent.setRCPT_PHONE_NUMBER(in.nextString());
                    }
                    break;
                case RCPT_ACCOUNT_NUMBER:
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        transferClientContent.setRCPT_ACCOUNT_NUMBER(null);
                    } else {
                        transferClientContent.setRCPT_ACCOUNT_NUMBER(in.nextString());
                    }
                    break;
                case RCPT_CARD_NUMBER:
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        transferClientContent.setRCPT_CARD_NUMBER(null);
                    } else {
                        transferClientContent.setRCPT_CARD_NUMBER(in.nextString());
                    }
                    break;
                case RCPT_CARD_ID:
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        transferClientContent.setRCPT_CARD_ID(null);
                    } else {
                        transferClientContent.setRCPT_CARD_ID(in.nextString());
                    }
                    break;
                case RCPT_CARD_ID_TYPE:
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        transferClientContent.setRCPT_CARD_ID_TYPE(null);
                    } else {
                        transferClientContent.setRCPT_CARD_ID_TYPE(in.nextString());
                    }
                    break;
                case RCPT_NAME:
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        transferClientContent.setRCPT_NAME(null);
                    } else {
                        transferClientContent.setRCPT_NAME(in.nextString());
                    }
                    break;
                case DETAILS:
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        transferClientContent.setDETAILS(null);
                    } else {
                        transferClientContent.setDETAILS(in.nextString());
                    }
                    break;
                // AGREEMENT and AGREEMENT_TEXT are separate keys with separate setters, so either
                // may be present without the other.
                case AGREEMENT:
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        transferClientContent.setAGREEMENT(null);
                    } else {
                        transferClientContent.setAGREEMENT(in.nextString());
                    }
                    break;
                case AGREEMENT_TEXT:
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        // The JSON key AGREEMENT_TEXT feeds setAGREEMENTTEXT. Several keys below
                        // pair with setters spelled without underscores in the same way, so a
                        // renamed key or setter must keep this exact pairing.
                        transferClientContent.setAGREEMENTTEXT(null);
                    } else {
                        transferClientContent.setAGREEMENTTEXT(in.nextString());
                    }
                    break;
                case COMMISSION:
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        transferClientContent.setCOMMISSION(null);
                    } else {
                        transferClientContent.setCOMMISSION(in.nextString());
                    }
                    break;
                case COMMISSION_CURRENCY:
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        transferClientContent.setCOMMISSIONCURRENCY(null);
                    } else {
                        transferClientContent.setCOMMISSIONCURRENCY(in.nextString());
                    }
                    break;
                case COMMISSION_TYPE:
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        transferClientContent.setCOMMISSIONTYPE(null);
                    } else {
                        transferClientContent.setCOMMISSIONTYPE(in.nextString());
                    }
                    break;
                case COMMISSION_COMMENT:
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        transferClientContent.setCOMMISSIONCOMMENT(null);
                    } else {
                        transferClientContent.setCOMMISSIONCOMMENT(in.nextString());
                    }
                    break;
                // SCHEDULE and the SCHEDULE_* keys are each handled on their own; nothing here
                // requires them to appear together or in any order.
                case SCHEDULE:
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        transferClientContent.setSCHEDULE(null);
                    } else {
                        transferClientContent.setSCHEDULE(in.nextString());
                    }
                    break;
                case SCHEDULE_NAME:
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        transferClientContent.setSCHEDULE_NAME(null);
                    } else {
                        transferClientContent.setSCHEDULE_NAME(in.nextString());
                    }
                    break;
                case SCHEDULE_DAY:
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        transferClientContent.setSCHEDULEDAY(null);
                    } else {
                        transferClientContent.setSCHEDULEDAY(in.nextString());
                    }
                    break;
                case SCHEDULE_MONTH_FROM:
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        transferClientContent.setSCHEDULEMONTHFROM(null);
                    } else {
                        transferClientContent.setSCHEDULEMONTHFROM(in.nextString());
                    }
                    break;
                case SCHEDULE_YEAR_FROM:
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        transferClientContent.setSCHEDULEYEARFROM(null);
                    } else {
                        transferClientContent.setSCHEDULEYEARFROM(in.nextString());
                    }
                    break;
                case SCHEDULE_MONTH_TILL:
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        transferClientContent.setSCHEDULEMONTHTILL(null);
                    } else {
                        transferClientContent.setSCHEDULEMONTHTILL(in.nextString());
                    }
                    break;
                case SCHEDULE_YEAR_TILL:
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        transferClientContent.setSCHEDULEYEARTILL(null);
                    } else {
                        transferClientContent.setSCHEDULEYEARTILL(in.nextString());
                    }
                    break;
                // The last known key follows the same null-or-string pattern; a new field needs a
                // constant, a case here and a matching line in write.
                case SCHEDULE_EXACT_DATE:
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        transferClientContent.setSCHEDULEEXACTDATE(null);
                    } else {
                        transferClientContent.setSCHEDULEEXACTDATE(in.nextString());
                    }
                    break;
                default:
                    // unknown field: consume its value so the next name can be read
                    in.skipValue();
                    break;
            }
        }
        // endObject consumes the closing brace so that a caller reading this object from inside an
        // array or parent object finds its reader positioned just after it.
        in.endObject();

        // The object is returned even when no keys matched, e.g. for {} or for an object holding
        // only unknown keys.
        return transferClientContent;
    }

    @Override
    public void write(JsonWriter out, TransferClientContent transferClientContent) throws IOException {
        // The opening brace is always written, so an object whose fields are all null or empty
        // serialises as {}.
        out.beginObject();
        // Each line tests the getter and then chains name and value. JsonWriter requires a name to
        // come before its value inside an object, so the two calls cannot be split or reordered.
        if(!isNullOrEmpty(transferClientContent.getDATEDOC())) out.name(DATE_DOC).value(transferClientContent.getDATEDOC());
        if(!isNullOrEmpty(transferClientContent.getNUMDOC())) out.name(NUM_DOC).value(transferClientContent.getNUMDOC());
        if(!isNullOrEmpty(transferClientContent.getCLIENT_BANK_NAME())) out.name(CLIENT_BANK_NAME).value(transferClientContent.getCLIENT_BANK_NAME());
        if(!isNullOrEmpty(transferClientContent.getCLIENT_BANK_BIC())) out.name(CLIENT_BANK_BIC).value(transferClientContent.getCLIENT_BANK_BIC());
        if(!isNullOrEmpty(transferClientContent.getCLIENT_LAST_NAME())) out.name(CLIENT_LAST_NAME).value(transferClientContent.getCLIENT_LAST_NAME());
        if(!isNullOrEmpty(transferClientContent.getCLIENT_FIRST_NAME())) out.name(CLIENT_FIRST_NAME).value(transferClientContent.getCLIENT_FIRST_NAME());
        if(!isNullOrEmpty(transferClientContent.getCLIENT_MIDDLE_NAME())) out.name(CLIENT_MIDDLE_NAME).value(transferClientContent.getCLIENT_MIDDLE_NAME());
        if(!isNullOrEmpty(transferClientContent.getCLIENT_ACCOUNT_NUMBER())) out.name(CLIENT_ACCOUNT_NUMBER).value(transferClientContent.getCLIENT_ACCOUNT_NUMBER());
        if(!isNullOrEmpty(transferClientContent.getCLIENT_CARD_NUMBER())) out.name(CLIENT_CARD_NUMBER).value(transferClientContent.getCLIENT_CARD_NUMBER());
        if(!isNullOrEmpty(transferClientContent.getCLIENT_CARD_TYPE())) out.name(CLIENT_CARD_TYPE).value(transferClientContent.getCLIENT_CARD_TYPE());
        // AMOUNT is written with value(String), so it always comes out as a JSON string. An input
        // number 150.5 read earlier as "150.5" is written back as "150.5" in quotes, not as a bare
        // number.
        if(!isNullOrEmpty(transferClientContent.getAMOUNT())) out.name(AMOUNT).value(transferClientContent.getAMOUNT());
        if(!isNullOrEmpty(transferClientContent.getTYPE())) out.name(TYPE).value(transferClientContent.getTYPE());
        if(!isNullOrEmpty(transferClientContent.getRCPT_PHONE_NUMBER())) out.name(RCPT_PHONE_NUMBER).value(transferClientContent.getRCPT_PHONE_NUMBER());
        if(!isNullOrEmpty(transferClientContent.getRCPT_ACCOUNT_NUMBER())) out.name(RCPT_ACCOUNT_NUMBER).value(transferClientContent.getRCPT_ACCOUNT_NUMBER());
        if(!isNullOrEmpty(transferClientContent.getRCPT_CARD_NUMBER())) out.name(RCPT_CARD_NUMBER).value(transferClientContent.getRCPT_CARD_NUMBER());
        if(!isNullOrEmpty(transferClientContent.getRCPT_CARD_ID())) out.name(RCPT_CARD_ID).value(transferClientContent.getRCPT_CARD_ID());
        // Worked example: with RCPT_CARD_ID_TYPE "" and RCPT_NAME "X", this line writes nothing
        // and the next writes "RCPT_NAME":"X".
        if(!isNullOrEmpty(transferClientContent.getRCPT_CARD_ID_TYPE())) out.name(RCPT_CARD_ID_TYPE).value(transferClientContent.getRCPT_CARD_ID_TYPE());
        if(!isNullOrEmpty(transferClientContent.getRCPT_NAME())) out.name(RCPT_NAME).value(transferClientContent.getRCPT_NAME());
        if(!isNullOrEmpty(transferClientContent.getDETAILS())) out.name(DETAILS).value(transferClientContent.getDETAILS());
        if(!isNullOrEmpty(transferClientContent.getAGREEMENT())) out.name(AGREEMENT).value(transferClientContent.getAGREEMENT());
        // Like read, write pairs the key AGREEMENT_TEXT with getAGREEMENTTEXT, and the
        // COMMISSION_* and SCHEDULE_* keys with getters spelled without underscores, so both
        // halves must change together.
        if(!isNullOrEmpty(transferClientContent.getAGREEMENTTEXT())) out.name(AGREEMENT_TEXT).value(transferClientContent.getAGREEMENTTEXT());
        if(!isNullOrEmpty(transferClientContent.getCOMMISSION())) out.name(COMMISSION).value(transferClientContent.getCOMMISSION());
        if(!isNullOrEmpty(transferClientContent.getCOMMISSIONCURRENCY())) out.name(COMMISSION_CURRENCY).value(transferClientContent.getCOMMISSIONCURRENCY());
        if(!isNullOrEmpty(transferClientContent.getCOMMISSIONTYPE())) out.name(COMMISSION_TYPE).value(transferClientContent.getCOMMISSIONTYPE());
        if(!isNullOrEmpty(transferClientContent.getCOMMISSIONCOMMENT())) out.name(COMMISSION_COMMENT).value(transferClientContent.getCOMMISSIONCOMMENT());
        // The schedule block is written last, after the commission fields, matching the order of
        // the case labels in read.
        if(!isNullOrEmpty(transferClientContent.getSCHEDULE())) out.name(SCHEDULE).value(transferClientContent.getSCHEDULE());
        if(!isNullOrEmpty(transferClientContent.getSCHEDULE_NAME())) out.name(SCHEDULE_NAME).value(transferClientContent.getSCHEDULE_NAME());
        if(!isNullOrEmpty(transferClientContent.getSCHEDULEDAY())) out.name(SCHEDULE_DAY).value(transferClientContent.getSCHEDULEDAY());
        if(!isNullOrEmpty(transferClientContent.getSCHEDULEMONTHFROM())) out.name(SCHEDULE_MONTH_FROM).value(transferClientContent.getSCHEDULEMONTHFROM());
        if(!isNullOrEmpty(transferClientContent.getSCHEDULEYEARFROM())) out.name(SCHEDULE_YEAR_FROM).value(transferClientContent.getSCHEDULEYEARFROM());
        if(!isNullOrEmpty(transferClientContent.getSCHEDULEMONTHTILL())) out.name(SCHEDULE_MONTH_TILL).value(transferClientContent.getSCHEDULEMONTHTILL());
        if(!isNullOrEmpty(transferClientContent.getSCHEDULEYEARTILL())) out.name(SCHEDULE_YEAR_TILL).value(transferClientContent.getSCHEDULEYEARTILL());
        // The final field follows the same check-then-write pattern; a new field needs its line
        // here as well as a case in read, or it will be read but never written.
        if(!isNullOrEmpty(transferClientContent.getSCHEDULEEXACTDATE())) out.name(SCHEDULE_EXACT_DATE).value(transferClientContent.getSCHEDULEEXACTDATE());
        // endObject closes the object opened at the top. JsonWriter requires begin and end calls
        // to balance before anything else is written at the enclosing level.
        out.endObject();
    }
}
