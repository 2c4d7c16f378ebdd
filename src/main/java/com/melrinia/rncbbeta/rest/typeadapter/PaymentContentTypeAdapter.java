/*
 * Converts a PaymentContent to and from a flat JSON object for Gson, using the upper-case string
 * constants below as the object keys. The write method emits a key only when its value passes a
 * Utils.isNullOrEmpty check, or, for PROPS, when the list is non-null and non-empty. The read
 * method does the reverse: it walks the keys in whatever order they arrive, routes each known key
 * to its setter through a string switch, and skips unknown keys. Both methods take their key names
 * from the same constants, so every key write can emit has a matching case in read.
 */
package com.melrinia.rncbbeta.rest.typeadapter;

import com.melrinia.rncbbeta.dataclasses.operation.Prop;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentContent;
import com.melrinia.rncbbeta.utils.Utils;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Stateless apart from its constants, so one instance can be registered with Gson and reused for
 * every PaymentContent it meets; nothing is carried from one call to the next.
 */
public class PaymentContentTypeAdapter extends TypeAdapter<PaymentContent> {

    //main
    public static final String DATE_DOC = "DATE_DOC";
    /**
     * Each constant is both the JSON key written by write and a case label in read's switch; case
     * labels must be compile-time constants, which is why these stay static final and are
     * initialised with literals. Changing a value changes the wire format in both directions at
     * once.
     */
    public static final String NUM_DOC = "NUM_DOC";
    public static final String OPER_CODE = "OPER_CODE";
    public static final String TIME = "TIME";
    public static final String AMOUNT = "AMOUNT";
    public static final String COMMISSION = "COMMISSION";
    //category
    public static final String PAYMENT_CATEGORY = "PAYMENT_CATEGORY";
    //payer
    public static final String PAYER_INN = "PAYER_INN";
    public static final String PAYER_NAME = "PAYER_NAME";
    //receiver
    public static final String RCPT_INN = "RCPT_INN";
    public static final String RCPT_NAME = "RCPT_NAME";
    public static final String RCPT_ACCOUNT = "RCPT_ACCOUNT";
    public static final String PAYMENT_RCPT = "PAYMENT_RCPT";
    //bank receiver
    public static final String RCPT_BANK_NAME = "RCPT_BANK_NAME";
    public static final String RCPT_BANK_ACC = "RCPT_BANK_ACC";
    public static final String RCPT_BANK_BIC = "RCPT_BANK_BIC";
    //bank payer
    public static final String PAYER_BANK_NAME = "PAYER_BANK_NAME";
    public static final String PAYER_BANK_ACC = "PAYER_BANK_ACC";
    public static final String PAYER_BANK_BIC = "PAYER_BANK_BIC";

    //schedule
    public static final String SCHEDULE = "SCHEDULE";
    public static final String SCHEDULE_NAME = "SCHEDULE_NAME";
    public static final String SCHEDULE_DAY = "SCHEDULE_DAY";
    public static final String SCHEDULE_MONTH_FROM = "SCHEDULE_MONTH_FROM";
    public static final String SCHEDULE_YEAR_FROM = "SCHEDULE_YEAR_FROM";
    public static final String SCHEDULE_MONTH_TILL = "SCHEDULE_MONTH_TILL";
    public static final String SCHEDULE_YEAR_TILL = "SCHEDULE_YEAR_TILL";
    public static final String SCHEDULE_EXACT_DATE = "SCHEDULE_EXACT_DATE";
    //agreement
    public static final String AGREEMENT_TEXT = "AGREEMENT_TEXT";
    public static final String AGREEMENT = "AGREEMENT";
    //props
    public static final String PROPS = "PROPS";
    /**
     * Keys of the small objects nested inside the PROPS array, not top-level keys; read only looks
     * for them inside that array, so at the top level they fall to the default branch.
     */
    public static final String FIELD_NAME = "FIELD_NAME";
    public static final String FIELD_VALUE = "FIELD_VALUE";
    //currency
    public static final String CURRENCY = "CURRENCY";
    public static final String CURRENCY_RATE = "CURRENCY_RATE";

    //card and account
    public static final String CARD_NUMBER = "CARD_NUMBER";
    public static final String ACCOUNT_NUMBER = "ACCOUNT_NUMBER";
    public static final String ENROLL_AMOUNT = "ENROLL_AMOUNT";
    public static final String COMMISSION_TYPE = "COMMISSION_TYPE";
    public static final String CARD_ACCOUNT = "CARD_ACCOUNT";
    public static final String CARD_TYPE = "CARD_TYPE";


    //base currency
    public static final String BASE_CURRENCY = "BASE_CURRENCY";
    /**
     * Last of the top-level keys; a new key needs a constant here, a guarded block in write and a
     * case in read, or it will be either dropped on output or skipped on input.
     */
    public static final String BASE_CURRENCY_NOMINAL = "BASE_CURRENCY_NOMINAL";


    /**
     * Writes one JSON object with a guarded name/value pair per populated field; value must not be
     * null, because the first getter call dereferences it and this adapter is not wrapped in any
     * null handling of its own.
     */
    @Override
    public void write(JsonWriter out, PaymentContent value) throws IOException {
        // The object is opened before any guard runs, so a PaymentContent with no populated fields
        // still yields an empty object rather than nothing.
        out.beginObject();

        // Each guard pairs a name() call with a value() call; writing a name without a following
        // value would leave the JsonWriter in a state where the next name() or endObject() throws.
        if (!Utils.isNullOrEmpty(value.getDATE_DOC())) {
            out.name(DATE_DOC).value(value.getDATE_DOC());
        }
        if (!Utils.isNullOrEmpty(value.getNUM_DOC())) {
            out.name(NUM_DOC).value(value.getNUM_DOC());
        }
        if (!Utils.isNullOrEmpty(value.getRCPT_INN())) {
            out.name(RCPT_INN).value(value.getRCPT_INN());
        }
        if (!Utils.isNullOrEmpty(value.getRCPT_NAME())) {
            out.name(RCPT_NAME).value(value.getRCPT_NAME());
        }
        if (!Utils.isNullOrEmpty(value.getRCPT_ACCOUNT())) {
            out.name(RCPT_ACCOUNT).value(value.getRCPT_ACCOUNT());
        }
        if (!Utils.isNullOrEmpty(value.getRCPT_BANK_NAME())) {
            out.name(RCPT_BANK_NAME).value(value.getRCPT_BANK_NAME());
        }
        if (!Utils.isNullOrEmpty(value.getRCPT_BANK_BIC())) {
            out.name(RCPT_BANK_BIC).value(value.getRCPT_BANK_BIC());
        }
        if (!Utils.isNullOrEmpty(value.getRCPT_BANK_ACC())) {
            out.name(RCPT_BANK_ACC).value(value.getRCPT_BANK_ACC());
        }
        // The order of these blocks fixes the key order in the output and differs from the
        // grouping of the constants; read does not depend on that order, so blocks can be moved
        // without affecting parsing.
        if (!Utils.isNullOrEmpty(value.getAMOUNT())) {
            out.name(AMOUNT).value(value.getAMOUNT());
        }
        if (!Utils.isNullOrEmpty(value.getACCOUNT_NUMBER())){
            out.name(ACCOUNT_NUMBER).value(value.getACCOUNT_NUMBER());
        }
        if (!Utils.isNullOrEmpty(value.getCARD_NUMBER())){
            out.name(CARD_NUMBER).value(value.getCARD_NUMBER());
        }
        if (!Utils.isNullOrEmpty(value.getCURRENCY())){
            out.name(CURRENCY).value(value.getCURRENCY());
        }
        if (!Utils.isNullOrEmpty(value.getCARD_TYPE())){
            out.name(CARD_TYPE).value(value.getCARD_TYPE());
        }
        if (!Utils.isNullOrEmpty(value.getCURRENCY_RATE())){
            out.name(CURRENCY_RATE).value(value.getCURRENCY_RATE());
        }
        // Both checks are needed: a null list is left out, and an empty list is left out too, so a
        // list of size 0 is never written as an empty array.
        if (value.getPROPS() != null && value.getPROPS().size() != 0){
            // The name is written only after the emptiness check has passed, so the array always
            // has at least one element when it appears.
            out.name(PROPS).beginArray();
            for (Prop prop : value.getPROPS()){
                // Every Prop becomes an object with exactly two keys, FIELD_NAME first and
                // FIELD_VALUE second; unlike the top-level fields, these two values are written
                // without any emptiness guard.
                out
                        .beginObject()
                        .name(FIELD_NAME).value(prop.getFIELDNAME())
                        .name(FIELD_VALUE).value(prop.getFIELDVALUE())
                        .endObject();
            }
            // Closes the array before the next top-level name is written; the writer rejects a
            // name while an array is still open.
            out.endArray();
        }
        // Remaining top-level fields follow the same guard-then-write pattern, starting after the
        // PROPS array has been closed.
        if (!Utils.isNullOrEmpty(value.getPAYMENT_CATEGORY())) {
            out.name(PAYMENT_CATEGORY).value(value.getPAYMENT_CATEGORY());
        }
        if (!Utils.isNullOrEmpty(value.getPAYER_BANK_NAME())) {
            out.name(PAYER_BANK_NAME).value(value.getPAYER_BANK_NAME());
        }
        if (!Utils.isNullOrEmpty(value.getPAYER_BANK_BIC())) {
            out.name(PAYER_BANK_BIC).value(value.getPAYER_BANK_BIC());
        }
        if (!Utils.isNullOrEmpty(value.getPAYER_BANK_ACC())) {
            out.name(PAYER_BANK_ACC).value(value.getPAYER_BANK_ACC());
        }
        if (!Utils.isNullOrEmpty(value.getPAYMENT_RCPT())) {
            out.name(PAYMENT_RCPT).value(value.getPAYMENT_RCPT());
        }
        if (!Utils.isNullOrEmpty(value.getPAYER_NAME())) {
            out.name(PAYER_NAME).value(value.getPAYER_NAME());
        }
        if (!Utils.isNullOrEmpty(value.getCOMMISSION())) {
            out.name(COMMISSION).value(value.getCOMMISSION());
        }
        if (!Utils.isNullOrEmpty(value.getOPER_CODE())) {
            out.name(OPER_CODE).value(value.getOPER_CODE());
        }
        if (!Utils.isNullOrEmpty(value.getTIME())) {
            out.name(TIME).value(value.getTIME());
        }

        // Schedule fields are written independently of one another; nothing here checks that a
        // from month comes with a from year, so any subset can appear.
        if (!Utils.isNullOrEmpty(value.getSCHEDULE_NAME())) {
            out.name(SCHEDULE_NAME).value(value.getSCHEDULE_NAME());
        }
        if (!Utils.isNullOrEmpty(value.getSCHEDULE())) {
            out.name(SCHEDULE).value(value.getSCHEDULE());
        }
        if (!Utils.isNullOrEmpty(value.getSCHEDULE_DAY())) {
            out.name(SCHEDULE_DAY).value(value.getSCHEDULE_DAY());
        }
        if (!Utils.isNullOrEmpty(value.getSCHEDULE_MONTH_FROM())) {
            out.name(SCHEDULE_MONTH_FROM).value(value.getSCHEDULE_MONTH_FROM());
        }
        if (!Utils.isNullOrEmpty(value.getSCHEDULE_YEAR_FROM())) {
            out.name(SCHEDULE_YEAR_FROM).value(value.getSCHEDULE_YEAR_FROM());
        }
        if (!Utils.isNullOrEmpty(value.getSCHEDULE_MONTH_TILL())) {
            out.name(SCHEDULE_MONTH_TILL).value(value.getSCHEDULE_MONTH_TILL());
        }
        if (!Utils.isNullOrEmpty(value.getSCHEDULE_YEAR_TILL())) {
            out.name(SCHEDULE_YEAR_TILL).value(value.getSCHEDULE_YEAR_TILL());
        }
        if (!Utils.isNullOrEmpty(value.getSCHEDULE_EXACT_DATE())) {
            out.name(SCHEDULE_EXACT_DATE).value(value.getSCHEDULE_EXACT_DATE());
        }
        if (!Utils.isNullOrEmpty(value.getAGREEMENT())) {
            out.name(AGREEMENT).value(value.getAGREEMENT());
        }
        if (!Utils.isNullOrEmpty(value.getAGREEMENT_TEXT())) {
            out.name(AGREEMENT_TEXT).value(value.getAGREEMENT_TEXT());
        }
        if (!Utils.isNullOrEmpty(value.getPAYER_INN())) {
            out.name(PAYER_INN).value(value.getPAYER_INN());
        }

        if (!Utils.isNullOrEmpty(value.getENROLL_AMOUNT())){
            out.name(ENROLL_AMOUNT).value(value.getENROLL_AMOUNT());
        }

        if (!Utils.isNullOrEmpty(value.getCOMMISSION_TYPE())){
            out.name(COMMISSION_TYPE).value(value.getCOMMISSION_TYPE());
        }
        if (!Utils.isNullOrEmpty(value.getCARD_ACCOUNT())){
            out.name(CARD_ACCOUNT).value(value.getCARD_ACCOUNT());
        }
        if (!Utils.isNullOrEmpty(value.getBASE_CURRENCY())){
            out.name(BASE_CURRENCY).value(value.getBASE_CURRENCY());
        }
        if (!Utils.isNullOrEmpty(value.getBASE_CURRENCY_NOMINAL())){
            out.name(BASE_CURRENCY_NOMINAL).value(value.getBASE_CURRENCY_NOMINAL());
        }
        // Matches the beginObject at the top; without it the writer would report an unterminated
        // document when flushed or closed.
        out.endObject();

    }

    /**
     * Builds a PaymentContent from one JSON object, consuming the object completely so the reader
     * is left positioned after it. The input must be an object; a top-level null or array makes
     * beginObject throw.
     */
    @Override
    public PaymentContent read(JsonReader in) throws IOException {

        // Starts from a freshly constructed PaymentContent, so any key absent from the JSON keeps
        // whatever value that constructor gives it; for example, a PROPS key left out by write for
        // an empty list comes back as the constructor's default, not as an empty list.
        PaymentContent content = new PaymentContent();
        // Consumes the opening brace; each iteration of the loop below then consumes exactly one
        // name and its whole value.
        in.beginObject();
        // Runs until the reader reports the end of the object; every branch must consume its value
        // fully, or the next nextName call would land on a value token and throw.
        while (in.hasNext()) {
            // Switching on the key string means a duplicated key is handled twice and the later
            // value overwrites the earlier one through the same setter.
            switch (in.nextName()) {
                case DATE_DOC: {
                    // Every scalar case follows this pattern: peek for a JSON null, consume it
                    // with nextNull and store null, otherwise read a string; without the peek,
                    // nextString would throw on a null token.
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        content.setDATE_DOC(null);
                    } else {
                        // JsonReader.nextString also accepts a JSON number and returns its text,
                        // so both "01.01.2020"-style strings and bare numbers end up stored as
                        // strings; booleans, objects and arrays make it throw.
                        content.setDATE_DOC(in.nextString());
                    }
                }
                // The break sits outside the case block's braces but still belongs to the case, so
                // control leaves the switch and returns to the outer while loop for the next key.
                break;
                case NUM_DOC: {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        content.setNUM_DOC(null);
                    } else {
                        content.setNUM_DOC(in.nextString());
                    }
                }
                break;
                case RCPT_INN: {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        content.setRCPT_INN(null);
                    } else {
                        content.setRCPT_INN(in.nextString());
                    }
                }
                break;
                case RCPT_NAME: {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        content.setRCPT_NAME(null);
                    } else {
                        content.setRCPT_NAME(in.nextString());
                    }
                }
                break;
                case RCPT_ACCOUNT: {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        content.setRCPT_ACCOUNT(null);
                    } else {
                        content.setRCPT_ACCOUNT(in.nextString());
                    }
                }
                break;
                case RCPT_BANK_NAME: {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        content.setRCPT_BANK_NAME(null);
                    } else {
                        content.setRCPT_BANK_NAME(in.nextString());
                    }
                }
                break;
                case RCPT_BANK_BIC: {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        content.setRCPT_BANK_BIC(null);
                    } else {
                        content.setRCPT_BANK_BIC(in.nextString());
                    }
                }
                break;
                // Worked example: for the input AMOUNT: 150.50 the token is a number, nextString
                // returns "150.50", and that text is stored unchanged; no numeric parsing or
                // rounding happens in this adapter.
                case AMOUNT: {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        content.setAMOUNT(null);
                    } else {
                        content.setAMOUNT(in.nextString());
                    }
                }
                break;
                case RCPT_BANK_ACC: {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        content.setRCPT_BANK_ACC(null);
                    } else {
                        content.setRCPT_BANK_ACC(in.nextString());
                    }
                }
                break;
                case ACCOUNT_NUMBER: {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        content.setACCOUNT_NUMBER(null);
                    } else {
                        content.setACCOUNT_NUMBER(in.nextString());
                    }
                }
                break;
                case CARD_NUMBER: {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        content.setCARD_NUMBER(null);
                    } else {
                        content.setCARD_NUMBER(in.nextString());
                    }
                }
                break;
                case CURRENCY: {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        content.setCURRENCY(null);
                    } else {
                        content.setCURRENCY(in.nextString());
                    }
                }
                break;
                case CARD_TYPE:{
                    if (in.peek() == JsonToken.NULL){
                        in.nextNull();
                        content.setCARD_TYPE(null);
                    } else{
                        content.setCARD_TYPE(in.nextString());
                    }
                }
                break;
                case CURRENCY_RATE:{
                    if (in.peek() == JsonToken.NULL){
                        in.nextNull();
                        content.setCURRENCY_RATE(null);
                    } else{
                        content.setCURRENCY_RATE(in.nextString());
                    }
                }
                break;
                // The only case whose value is a nested structure: an array of objects, each
                // turned into one Prop, with a JSON null accepted in place of the whole array.
                case PROPS:{
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        content.setPROPS(null);
                        // This break leaves the switch, not the outer while loop, so parsing
                        // continues with the next top-level key after a null PROPS value.
                        break;
                    }
                    // Anything other than null or an array here, such as a single object, makes
                    // beginArray throw.
                    in.beginArray();
                    // A new list is built on every PROPS key, so a second PROPS key in the same
                    // object replaces the first list rather than appending to it.
                    ArrayList<Prop> props = new ArrayList<Prop>();
                    while (in.hasNext()){
                        // Each array element must itself be an object; a bare string or number
                        // element makes beginObject throw.
                        in.beginObject();
                        Prop prop = new Prop();
                        // Reads the keys of one element in any order; a missing FIELD_NAME or
                        // FIELD_VALUE leaves that property of the Prop as its constructor set it.
                        while (in.hasNext()){
                            // FIELD_NAME and FIELD_VALUE go straight to nextString with no null
                            // peek, unlike the top-level cases.
                            switch (in.nextName()){
                                case FIELD_NAME:
                                    prop.setFIELDNAME(in.nextString());
                                    break;
                                case FIELD_VALUE:
                                    prop.setFIELDVALUE(in.nextString());
                                    break;
                                default:
                                    // Unknown keys inside an element are skipped with their whole
                                    // value, keeping the reader aligned for the next key or the
                                    // closing brace.
                                    in.skipValue();
                                    break;
                            }
                        }
                        // The Prop is added before endObject is called; the inner loop has already
                        // consumed every key, so endObject then only consumes the closing brace.
                        // For input [{"FIELD_NAME":"a","FIELD_VALUE":"b"},{}] the list ends up
                        // holding two Props, the second with neither value set.
                        props.add(prop);
                        in.endObject();
                    }
                    // An empty JSON array still reaches this line, so the content receives an
                    // empty list, whereas write would later omit that list entirely.
                    content.setPROPS(props);
                    in.endArray();
                }
                break;
                case PAYMENT_CATEGORY: {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        content.setPAYMENT_CATEGORY(null);
                    } else {
                        content.setPAYMENT_CATEGORY(in.nextString());
                    }
                }
                break;
                case PAYER_BANK_NAME: {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        content.setPAYER_BANK_NAME(null);
                    } else {
                        content.setPAYER_BANK_NAME(in.nextString());
                    }
                }
                break;
                case PAYER_BANK_BIC: {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        content.setPAYER_BANK_BIC(null);
                    } else {
                        content.setPAYER_BANK_BIC(in.nextString());
                    }
                }
                break;
                case PAYER_BANK_ACC: {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        content.setPAYER_BANK_ACC(null);
                    } else {
                        content.setPAYER_BANK_ACC(in.nextString());
                    }
                }
                break;
                case PAYMENT_RCPT: {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        content.setPAYMENT_RCPT(null);
                    } else {
                        content.setPAYMENT_RCPT(in.nextString());
                    }
                }
                break;
                case PAYER_NAME: {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        content.setPAYER_NAME(null);
                    } else {
                        content.setPAYER_NAME(in.nextString());
                    }
                }
                break;
                case COMMISSION: {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        content.setCOMMISSION(null);
                    } else {
                        content.setCOMMISSION(in.nextString());
                    }
                }
                break;
                case OPER_CODE: {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        content.setOPER_CODE(null);
                    } else {
                        content.setOPER_CODE(in.nextString());
                    }
                }
                break;
                case TIME: {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        content.setTIME(null);
                    } else {
                        content.setTIME(in.nextString());
                    }
                }
                break;

                // SCHEDULE and the schedule sub-fields are separate keys; reading one never sets
                // or clears another.
                case SCHEDULE: {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        content.setSCHEDULE(null);
                    } else {
                        content.setSCHEDULE(in.nextString());
                    }
                }
                break;
                case SCHEDULE_NAME: {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        content.setSCHEDULE_NAME(null);
                    } else {
                        content.setSCHEDULE_NAME(in.nextString());
                    }
                }
                break;
                case SCHEDULE_DAY: {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        content.setSCHEDULE_DAY(null);
                    } else {
                        content.setSCHEDULE_DAY(in.nextString());
                    }
                }
                break;
                case SCHEDULE_MONTH_FROM: {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        content.setSCHEDULE_MONTH_FROM(null);
                    } else {
                        content.setSCHEDULE_MONTH_FROM(in.nextString());
                    }
                }
                break;
                case SCHEDULE_YEAR_FROM: {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        content.setSCHEDULE_YEAR_FROM(null);
                    } else {
                        content.setSCHEDULE_YEAR_FROM(in.nextString());
                    }
                }
                break;
                case SCHEDULE_MONTH_TILL: {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        content.setSCHEDULE_MONTH_TILL(null);
                    } else {
                        content.setSCHEDULE_MONTH_TILL(in.nextString());
                    }
                }
                break;
                case SCHEDULE_YEAR_TILL: {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        content.setSCHEDULE_YEAR_TILL(null);
                    } else {
                        content.setSCHEDULE_YEAR_TILL(in.nextString());
                    }
                }
                break;
                case SCHEDULE_EXACT_DATE: {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        content.setSCHEDULE_EXACT_DATE(null);
                    } else {
                        content.setSCHEDULE_EXACT_DATE(in.nextString());
                    }
                }
                break;

                case AGREEMENT: {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        content.setAGREEMENT(null);
                    } else {
                        content.setAGREEMENT(in.nextString());
                    }
                }
                break;

                case AGREEMENT_TEXT: {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        content.setAGREEMENT_TEXT(null);
                    } else {
                        content.setAGREEMENT_TEXT(in.nextString());
                    }
                }
                break;

                case PAYER_INN: {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        content.setPAYER_INN(null);
                    } else {
                        content.setPAYER_INN(in.nextString());
                    }
                }
                break;

                case ENROLL_AMOUNT:{
                    if (in.peek() == JsonToken.NULL){
                        in.nextNull();
                        content.setENROLL_AMOUNT(null);
                    } else {
                        content.setENROLL_AMOUNT(in.nextString());
                    }
                }
                break;

                case COMMISSION_TYPE:{
                    if (in.peek() == JsonToken.NULL){
                        in.nextNull();
                        content.setCOMMISSION_TYPE(null);
                    } else {
                        content.setCOMMISSION_TYPE(in.nextString());
                    }
                }
                break;

                case CARD_ACCOUNT:{
                    if (in.peek() == JsonToken.NULL){
                        in.nextNull();
                        content.setCARD_ACCOUNT(null);
                    } else {
                        content.setCARD_ACCOUNT(in.nextString());
                    }
                }
                break;
                case BASE_CURRENCY:{
                    if (in.peek() == JsonToken.NULL){
                        in.nextNull();
                        content.setBASE_CURRENCY(null);
                    } else {
                        content.setBASE_CURRENCY(in.nextString());
                    }
                }
                break;
                case BASE_CURRENCY_NOMINAL:{
                    if (in.peek() == JsonToken.NULL){
                        in.nextNull();
                        content.setBASE_CURRENCY_NOMINAL(null);
                    } else {
                        content.setBASE_CURRENCY_NOMINAL(in.nextString());
                    }
                }
                break;
                default:
                    // Unknown top-level keys are skipped together with their whole value,
                    // including nested objects or arrays, so newer or extra fields in the JSON do
                    // not break parsing.
                    in.skipValue();
                    break;
            }
        }

        // Consumes the closing brace after hasNext has returned false; skipping this call would
        // leave the enclosing reader one level too deep for whatever parses next.
        in.endObject();
        // The returned object is always non-null when no exception occurred, even for an empty
        // JSON object.
        return content;
    }
}
