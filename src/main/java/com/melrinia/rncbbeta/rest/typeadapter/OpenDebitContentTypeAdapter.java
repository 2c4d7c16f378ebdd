/*
 * Converts OpenDebitContent to and from a flat JSON object whose keys are the upper-case strings
 * held by the class constants, each key tied to one getter and setter pair. write walks the keys
 * in a fixed order and emits a name and value only when Utils.isNullOrEmpty returns false for the
 * getter's result, so rejected fields are left out of the output entirely. read takes the keys in
 * any order, reads each known value as text or JSON null, and skips unknown keys. The constants
 * are the shared vocabulary: a key must be used both as a write name and as a read case label for
 * a field to survive a round trip.
 */
package com.melrinia.rncbbeta.rest.typeadapter;

import com.melrinia.rncbbeta.dataclasses.myproduct.opendebit.OpenDebitContent;
import com.melrinia.rncbbeta.utils.Utils;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * As a Gson TypeAdapter this works directly on the streaming JsonReader and JsonWriter, so the
 * mapping does not rely on reflection over OpenDebitContent's fields; each field that should
 * travel in JSON has to be handled explicitly in both write and read.
 */
public class OpenDebitContentTypeAdapter extends TypeAdapter<OpenDebitContent> {

    /**
     * Each constant is both the JSON key that write emits and a case label in read's switch.
     * Switch labels must be compile-time constants, which is why these are static final with
     * literal values, and two constants with the same text would stop the switch from compiling
     * because of a duplicate label. Adding a field means a new constant here, a guarded block in
     * write and a case in read.
     */
    public static final String DATE_DOC = "DATE_DOC";
    public static final String PAYER_BNK_NAME = "PAYER_BNK_NAME";
    public static final String PAYER_FIO = "PAYER_FIO";
    public static final String DEPOSIT = "DEPOSIT";
    public static final String DEPOSIT_CURRENCY = "DEPOSIT_CURRENCY";
    public static final String YEAR = "YEAR";
    public static final String DAY = "DAY";
    public static final String PERCENT = "PERCENT";
    public static final String AMOUNT = "AMOUNT";
    public static final String PAYER_ACC = "PAYER_ACC";
    public static final String PAYER_ACC_CONTRACT = "PAYER_ACC_CONTRACT";
    public static final String CARD_NUM = "CARD_NUM";
    public static final String CARD_TYPE = "CARD_TYPE";
    public static final String AGREEMENT = "AGREEMENT";
    public static final String DEPOSIT_PERIOD_ID = "DEPOSIT_PERIOD_ID";
    public static final String BRANCH = "BRANCH";
    public static final String RCPT_ACC = "RCPT_ACC";
    public static final String RCPT_ACC_CONTRACT = "RCPT_ACC_CONTRACT";
    public static final String RCPT_CARD_NUM = "RCPT_CARD_NUM";
    public static final String RCPT_CARD_TYPE = "RCPT_CARD_TYPE";
    public static final String PAYER_BNK_BIC = "PAYER_BNK_BIC";
    public static final String CURRENCY = "CURRENCY";
    public static final String PKO_AGREEMENT_TEXT = "PKO_AGREEMENT_TEXT";
    public static final String ACCEPT_AGREEMENT_TEXT = "ACCEPT_AGREEMENT_TEXT";
    public static final String AGREEMENT_TEXT = "AGREEMENT_TEXT";
    public static final String CONDITIONS_AGREEMENT_TEXT = "CONDITIONS_AGREEMENT_TEXT";
    public static final String CONVERT_AGREEMENT_TEXT = "CONVERT_AGREEMENT_TEXT";
    public static final String TRANSFER_AGREEMENT_TEXT = "TRANSFER_AGREEMENT_TEXT";
    public static final String MIN_BALANCE_AMOUNT = "MIN_BALANCE_AMOUNT";
    public static final String PARTIAL_PAYMENT = "PARTIAL_PAYMENT";
    public static final String RATE_TRANSFER_ORDER = "RATE_TRANSFER_ORDER";
    public static final String PAYER_ACC_BNK_BIC = "PAYER_ACC_BNK_BIC";
    public static final String NOT_REDUCABLE_AMOUNT = "NOT_REDUCABLE_AMOUNT";
    public static final String DESCRIPTION = "DESCRIPTION";
    public static final String ADDITIONAL_AGREEMENT_TEXT = "ADDITIONAL_AGREEMENT_TEXT";
    public static final String CHARITY_FUND_TRANSFER = "CHARITY_FUND_TRANSFER";
    public static final String CHARITY_FUND_NAME = "CHARITY_FUND_NAME";
    public static final String CHARITY_FUND_TRANSFER_AMOUNT = "CHARITY_FUND_TRANSFER_AMOUNT";
    public static final String OPEN_ON_DEMAND_ACCOUNT = "OPEN_ON_DEMAND_ACCOUNT";
    public static final String ON_DEMAND_ACCOUNT = "ON_DEMAND_ACCOUNT";
    public static final String TRANSFER_INTEREST_ON_CARD = "TRANSFER_INTEREST_ON_CARD";
    public static final String INTEREST_CARD_NUM = "INTEREST_CARD_NUM";
    public static final String INTEREST_CARD_TYPE = "INTEREST_CARD_TYPE";
    public static final String EXT_CLIENT_CATEGORY = "EXT_CLIENT_CATEGORY";
    public static final String NUM_DOC = "NUM_DOC";
    public static final String INTEREST_ACC = "INTEREST_ACC";
    public static final String INTEREST_ACC_CONTRACT = "INTEREST_ACC_CONTRACT";
    public static final String INTEREST_BNK_BIC = "INTEREST_BNK_BIC";
    public static final String INTEREST_BNK_NAME = "INTEREST_BNK_NAME";
    public static final String RATE = "RATE";
    public static final String BASE_CURRENCY = "BASE_CURRENCY";
    public static final String BASE_CURRENCY_NOMINAL = "BASE_CURRENCY_NOMINAL";
    public static final String DEBIT_AMOUNT = "DEBIT_AMOUNT";
    public static final String ALLOW_PROLONGATION = "ALLOW_PROLONGATION";
    public static final String PROLONGATION_DESC = "PROLONGATION_DESC";
    public static final String MIN_BALANCE_TYPE = "MIN_BALANCE_TYPE";
    /**
     * This is the last key both methods know. A key added after it needs the same three edits as
     * any other; its write block and read case can go anywhere in their lists, since write order
     * only shapes the output text and read matches by name.
     */
    public static final String ALLOW_PARTIAL_PAYMENT = "ALLOW_PARTIAL_PAYMENT";

    /**
     * Serialises one OpenDebitContent as a single JSON object. value must not be null, because the
     * first getter call would fail right after the opening brace is written. Keys come out in the
     * order of the blocks below, which follow the same order as the constants.
     */
    @Override
    public void write(JsonWriter out, OpenDebitContent value) throws IOException {

        // The object is opened before any field is checked, so an instance for which every check
        // fails still produces a valid empty object, {}.
        out.beginObject();

        // Each block tests the getter first and only then writes name and value together. Writing
        // the name and then skipping the value would leave JsonWriter holding a dangling name, and
        // the next name or endObject call would throw IllegalStateException. A field for which
        // Utils.isNullOrEmpty returns true is not written as null; it is simply absent.
        if (!Utils.isNullOrEmpty(value.getDATE_DOC())) {
            out.name(DATE_DOC).value(value.getDATE_DOC());
        }

        // The getter is called twice per field, once for the check and once for the value, so both
        // calls must return the same thing for the check to hold for the value actually written.
        if (!Utils.isNullOrEmpty(value.getPAYER_BNK_NAME())) {
            out.name(PAYER_BNK_NAME).value(value.getPAYER_BNK_NAME());
        }

        // Keys are written as the constants' literal text, so a consumer must use the same
        // upper-case spelling; read on its side matches names case-sensitively.
        if (!Utils.isNullOrEmpty(value.getPAYER_FIO())) {
            out.name(PAYER_FIO).value(value.getPAYER_FIO());
        }

        // Present keys appear in block order, so DATE_DOC, PAYER_BNK_NAME and PAYER_FIO precede
        // DEPOSIT when all are written. Consumers that match by name are unaffected, but any
        // comparison of the raw output text depends on this order.
        if (!Utils.isNullOrEmpty(value.getDEPOSIT())) {
            out.name(DEPOSIT).value(value.getDEPOSIT());
        }

        if (!Utils.isNullOrEmpty(value.getDEPOSIT_CURRENCY())) {
            out.name(DEPOSIT_CURRENCY).value(value.getDEPOSIT_CURRENCY());
        }

        // When Utils.isNullOrEmpty returns true for YEAR but false for DAY, the output holds a DAY
        // key and no YEAR key, and reading that output back never calls setYEAR.
        if (!Utils.isNullOrEmpty(value.getYEAR())) {
            out.name(YEAR).value(value.getYEAR());
        }

        if (!Utils.isNullOrEmpty(value.getDAY())) {
            out.name(DAY).value(value.getDAY());
        }

        if (!Utils.isNullOrEmpty(value.getPERCENT())) {
            out.name(PERCENT).value(value.getPERCENT());
        }

        if (!Utils.isNullOrEmpty(value.getAMOUNT())) {
            out.name(AMOUNT).value(value.getAMOUNT());
        }

        if (!Utils.isNullOrEmpty(value.getPAYER_ACC())) {
            out.name(PAYER_ACC).value(value.getPAYER_ACC());
        }

        if (!Utils.isNullOrEmpty(value.getPAYER_ACC_CONTRACT())) {
            out.name(PAYER_ACC_CONTRACT).value(value.getPAYER_ACC_CONTRACT());
        }

        if (!Utils.isNullOrEmpty(value.getCARD_NUM())) {
            out.name(CARD_NUM).value(value.getCARD_NUM());
        }

        if (!Utils.isNullOrEmpty(value.getCARD_TYPE())) {
            out.name(CARD_TYPE).value(value.getCARD_TYPE());
        }

        if (!Utils.isNullOrEmpty(value.getAGREEMENT())) {
            out.name(AGREEMENT).value(value.getAGREEMENT());
        }

        if (!Utils.isNullOrEmpty(value.getDEPOSIT_PERIOD_ID())) {
            out.name(DEPOSIT_PERIOD_ID).value(value.getDEPOSIT_PERIOD_ID());
        }

        if (!Utils.isNullOrEmpty(value.getBRANCH())) {
            out.name(BRANCH).value(value.getBRANCH());
        }

        if (!Utils.isNullOrEmpty(value.getRCPT_ACC())) {
            out.name(RCPT_ACC).value(value.getRCPT_ACC());
        }

        if (!Utils.isNullOrEmpty(value.getRCPT_ACC_CONTRACT())) {
            out.name(RCPT_ACC_CONTRACT).value(value.getRCPT_ACC_CONTRACT());
        }

        if (!Utils.isNullOrEmpty(value.getRCPT_CARD_NUM())) {
            out.name(RCPT_CARD_NUM).value(value.getRCPT_CARD_NUM());
        }

        if (!Utils.isNullOrEmpty(value.getRCPT_CARD_TYPE())) {
            out.name(RCPT_CARD_TYPE).value(value.getRCPT_CARD_TYPE());
        }

        if (!Utils.isNullOrEmpty(value.getPAYER_BNK_BIC())) {
            out.name(PAYER_BNK_BIC).value(value.getPAYER_BNK_BIC());
        }

        if (!Utils.isNullOrEmpty(value.getCURRENCY())) {
            out.name(CURRENCY).value(value.getCURRENCY());
        }

        if (!Utils.isNullOrEmpty(value.getPKO_AGREEMENT_TEXT())) {
            out.name(PKO_AGREEMENT_TEXT).value(value.getPKO_AGREEMENT_TEXT());
        }

        if (!Utils.isNullOrEmpty(value.getACCEPT_AGREEMENT_TEXT())) {
            out.name(ACCEPT_AGREEMENT_TEXT).value(value.getACCEPT_AGREEMENT_TEXT());
        }

        // If a getter returns a String, JsonWriter.value escapes quotes, backslashes and control
        // characters, so agreement texts spanning several lines still become one valid JSON
        // string.
        if (!Utils.isNullOrEmpty(value.getAGREEMENT_TEXT())) {
            out.name(AGREEMENT_TEXT).value(value.getAGREEMENT_TEXT());
        }

        if (!Utils.isNullOrEmpty(value.getCONDITIONS_AGREEMENT_TEXT())) {
            out.name(CONDITIONS_AGREEMENT_TEXT).value(value.getCONDITIONS_AGREEMENT_TEXT());
        }

        if (!Utils.isNullOrEmpty(value.getCONVERT_AGREEMENT_TEXT())) {
            out.name(CONVERT_AGREEMENT_TEXT).value(value.getCONVERT_AGREEMENT_TEXT());
        }

        if (!Utils.isNullOrEmpty(value.getTRANSFER_AGREEMENT_TEXT())) {
            out.name(TRANSFER_AGREEMENT_TEXT).value(value.getTRANSFER_AGREEMENT_TEXT());
        }

        if (!Utils.isNullOrEmpty(value.getMIN_BALANCE_AMOUNT())) {
            out.name(MIN_BALANCE_AMOUNT).value(value.getMIN_BALANCE_AMOUNT());
        }

        // PARTIAL_PAYMENT and ALLOW_PARTIAL_PAYMENT are separate keys with separate getters; each
        // is checked and written on its own, so either can appear without the other.
        if (!Utils.isNullOrEmpty(value.getPARTIAL_PAYMENT())) {
            out.name(PARTIAL_PAYMENT).value(value.getPARTIAL_PAYMENT());
        }

        if (!Utils.isNullOrEmpty(value.getRATE_TRANSFER_ORDER())) {
            out.name(RATE_TRANSFER_ORDER).value(value.getRATE_TRANSFER_ORDER());
        }

        if (!Utils.isNullOrEmpty(value.getPAYER_ACC_BNK_BIC())) {
            out.name(PAYER_ACC_BNK_BIC).value(value.getPAYER_ACC_BNK_BIC());
        }

        if (!Utils.isNullOrEmpty(value.getNOT_REDUCABLE_AMOUNT())) {
            out.name(NOT_REDUCABLE_AMOUNT).value(value.getNOT_REDUCABLE_AMOUNT());
        }

        if (!Utils.isNullOrEmpty(value.getDESCRIPTION())) {
            out.name(DESCRIPTION).value(value.getDESCRIPTION());
        }

        if (!Utils.isNullOrEmpty(value.getADDITIONAL_AGREEMENT_TEXT())) {
            out.name(ADDITIONAL_AGREEMENT_TEXT).value(value.getADDITIONAL_AGREEMENT_TEXT());
        }

        if (!Utils.isNullOrEmpty(value.getCHARITY_FUND_TRANSFER())) {
            out.name(CHARITY_FUND_TRANSFER).value(value.getCHARITY_FUND_TRANSFER());
        }

        if (!Utils.isNullOrEmpty(value.getCHARITY_FUND_NAME())) {
            out.name(CHARITY_FUND_NAME).value(value.getCHARITY_FUND_NAME());
        }

        if (!Utils.isNullOrEmpty(value.getCHARITY_FUND_TRANSFER_AMOUNT())) {
            out.name(CHARITY_FUND_TRANSFER_AMOUNT).value(value.getCHARITY_FUND_TRANSFER_AMOUNT());
        }

        // OPEN_ON_DEMAND_ACCOUNT and ON_DEMAND_ACCOUNT are written independently; this method
        // enforces no dependency between related keys, so any subset of them may appear in the
        // output.
        if (!Utils.isNullOrEmpty(value.getOPEN_ON_DEMAND_ACCOUNT())) {
            out.name(OPEN_ON_DEMAND_ACCOUNT).value(value.getOPEN_ON_DEMAND_ACCOUNT());
        }

        if (!Utils.isNullOrEmpty(value.getON_DEMAND_ACCOUNT())) {
            out.name(ON_DEMAND_ACCOUNT).value(value.getON_DEMAND_ACCOUNT());
        }

        if (!Utils.isNullOrEmpty(value.getTRANSFER_INTEREST_ON_CARD())) {
            out.name(TRANSFER_INTEREST_ON_CARD).value(value.getTRANSFER_INTEREST_ON_CARD());
        }

        if (!Utils.isNullOrEmpty(value.getINTEREST_CARD_NUM())) {
            out.name(INTEREST_CARD_NUM).value(value.getINTEREST_CARD_NUM());
        }

        if (!Utils.isNullOrEmpty(value.getINTEREST_CARD_TYPE())) {
            out.name(INTEREST_CARD_TYPE).value(value.getINTEREST_CARD_TYPE());
        }

        if (!Utils.isNullOrEmpty(value.getEXT_CLIENT_CATEGORY())) {
            out.name(EXT_CLIENT_CATEGORY).value(value.getEXT_CLIENT_CATEGORY());
        }

        if (!Utils.isNullOrEmpty(value.getNUM_DOC())) {
            out.name(NUM_DOC).value(value.getNUM_DOC());
        }

        if (!Utils.isNullOrEmpty(value.getINTEREST_ACC())) {
            out.name(INTEREST_ACC).value(value.getINTEREST_ACC());
        }

        if (!Utils.isNullOrEmpty(value.getINTEREST_ACC_CONTRACT())) {
            out.name(INTEREST_ACC_CONTRACT).value(value.getINTEREST_ACC_CONTRACT());
        }

        if (!Utils.isNullOrEmpty(value.getINTEREST_BNK_BIC())) {
            out.name(INTEREST_BNK_BIC).value(value.getINTEREST_BNK_BIC());
        }

        if (!Utils.isNullOrEmpty(value.getINTEREST_BNK_NAME())) {
            out.name(INTEREST_BNK_NAME).value(value.getINTEREST_BNK_NAME());
        }

        if (!Utils.isNullOrEmpty(value.getRATE())) {
            out.name(RATE).value(value.getRATE());
        }

        if (!Utils.isNullOrEmpty(value.getBASE_CURRENCY())) {
            out.name(BASE_CURRENCY).value(value.getBASE_CURRENCY());
        }

        if (!Utils.isNullOrEmpty(value.getBASE_CURRENCY_NOMINAL())) {
            out.name(BASE_CURRENCY_NOMINAL).value(value.getBASE_CURRENCY_NOMINAL());
        }

        if (!Utils.isNullOrEmpty(value.getDEBIT_AMOUNT())) {
            out.name(DEBIT_AMOUNT).value(value.getDEBIT_AMOUNT());
        }

        // Whatever this getter returns goes through the matching JsonWriter.value overload; for
        // read to accept it back, it has to come out as a JSON string or number, since read takes
        // every key through nextString.
        if (!Utils.isNullOrEmpty(value.getALLOW_PROLONGATION())) {
            out.name(ALLOW_PROLONGATION).value(value.getALLOW_PROLONGATION());
        }

        if (!Utils.isNullOrEmpty(value.getPROLONGATION_DESC())) {
            out.name(PROLONGATION_DESC).value(value.getPROLONGATION_DESC());
        }

        if (!Utils.isNullOrEmpty(value.getMIN_BALANCE_TYPE())) {
            out.name(MIN_BALANCE_TYPE).value(value.getMIN_BALANCE_TYPE());
        }

        // This is the last conditional pair; any new block must be placed before the endObject
        // call below, because once the object is closed there is no open object left to add a name
        // to.
        if (!Utils.isNullOrEmpty(value.getALLOW_PARTIAL_PAYMENT())) {
            out.name(ALLOW_PARTIAL_PAYMENT).value(value.getALLOW_PARTIAL_PAYMENT());
        }

        // Closes the object opened at the start. Without it the writer would stay nested inside
        // this object, and whatever Gson writes next for the enclosing document would land in the
        // wrong place or be rejected.
        out.endObject();
    }

    /**
     * Builds a fresh OpenDebitContent from the next JSON value, which must be an object:
     * beginObject throws IllegalStateException on anything else, including a top-level JSON null.
     * Keys may come in any order. A key that is missing from the input leaves its setter uncalled,
     * so that field keeps whatever the no-argument constructor gave it.
     */
    @Override
    public OpenDebitContent read(JsonReader in) throws IOException {

        // Created before anything is read; if parsing fails part way through, the exception leaves
        // the method and this partly filled instance is discarded.
        OpenDebitContent value = new OpenDebitContent();

        // Consumes the opening brace; hasNext below then returns false once the reader reaches the
        // matching closing brace.
        in.beginObject();

        // Each pass reads exactly one name and one value, which leaves the reader at either the
        // next name or the closing brace. Every branch must consume its value, or the following
        // nextName would meet a value token and throw.
        while (in.hasNext()) {
            // A switch on a String compares with equals, so matching is exact and case-sensitive.
            // When a key repeats, its case runs again and the later value overwrites the earlier
            // one: {"AMOUNT":"10","AMOUNT":"20"} leaves AMOUNT at "20".
            switch (in.nextName()) {
                // Every known case follows the same pattern: peek first, because nextString throws
                // IllegalStateException on a JSON null, then take either the null or the text. The
                // braces give each case its own block scope.
                case DATE_DOC: {
                    if (in.peek() == JsonToken.NULL) {
                        // An explicit JSON null calls the setter with null, whereas an absent key
                        // never calls the setter at all.
                        value.setDATE_DOC(null);
                        // nextNull is what moves the reader past the null token; without it the
                        // next nextName would meet the null and throw.
                        in.nextNull();
                    } else {
                        // nextString also accepts JSON numbers and returns their text, but throws
                        // IllegalStateException on booleans, objects and arrays, which aborts the
                        // whole read.
                        value.setDATE_DOC(in.nextString());
                    }
                    // Without this break, control would fall into the next case and call peek and
                    // nextString on the following name token, and nextString throws on a name.
                    break;
                }
                case PAYER_BNK_NAME: {
                    if (in.peek() == JsonToken.NULL) {
                        value.setPAYER_BNK_NAME(null);
                        in.nextNull();
                    } else {
                        value.setPAYER_BNK_NAME(in.nextString());
                    }
                    break;
                }
                case PAYER_FIO: {
                    if (in.peek() == JsonToken.NULL) {
                        value.setPAYER_FIO(null);
                        in.nextNull();
                    } else {
                        value.setPAYER_FIO(in.nextString());
                    }
                    break;
                }
                case DEPOSIT: {
                    if (in.peek() == JsonToken.NULL) {
                        value.setDEPOSIT(null);
                        in.nextNull();
                    } else {
                        value.setDEPOSIT(in.nextString());
                    }
                    break;
                }
                case DEPOSIT_CURRENCY: {
                    if (in.peek() == JsonToken.NULL) {
                        value.setDEPOSIT_CURRENCY(null);
                        in.nextNull();
                    } else {
                        value.setDEPOSIT_CURRENCY(in.nextString());
                    }
                    break;
                }
                // A JSON number under this key, such as 2 in {"YEAR":2}, reaches the setter as the
                // string "2"; the number type is not kept.
                case YEAR: {
                    if (in.peek() == JsonToken.NULL) {
                        value.setYEAR(null);
                        in.nextNull();
                    } else {
                        value.setYEAR(in.nextString());
                    }
                    break;
                }
                case DAY: {
                    if (in.peek() == JsonToken.NULL) {
                        value.setDAY(null);
                        in.nextNull();
                    } else {
                        value.setDAY(in.nextString());
                    }
                    break;
                }
                case PERCENT: {
                    if (in.peek() == JsonToken.NULL) {
                        value.setPERCENT(null);
                        in.nextNull();
                    } else {
                        value.setPERCENT(in.nextString());
                    }
                    break;
                }
                // For a decimal number nextString returns the literal text from the input, so
                // {"AMOUNT":1500.50} stores "1500.50" without passing through double and keeps the
                // trailing zero; an integral 1500 comes back as "1500".
                case AMOUNT: {
                    if (in.peek() == JsonToken.NULL) {
                        value.setAMOUNT(null);
                        in.nextNull();
                    } else {
                        value.setAMOUNT(in.nextString());
                    }
                    break;
                }
                case PAYER_ACC: {
                    if (in.peek() == JsonToken.NULL) {
                        value.setPAYER_ACC(null);
                        in.nextNull();
                    } else {
                        value.setPAYER_ACC(in.nextString());
                    }
                    break;
                }
                case PAYER_ACC_CONTRACT: {
                    if (in.peek() == JsonToken.NULL) {
                        value.setPAYER_ACC_CONTRACT(null);
                        in.nextNull();
                    } else {
                        value.setPAYER_ACC_CONTRACT(in.nextString());
                    }
                    break;
                }
                case CARD_NUM: {
                    if (in.peek() == JsonToken.NULL) {
                        value.setCARD_NUM(null);
                        in.nextNull();
                    } else {
                        value.setCARD_NUM(in.nextString());
                    }
                    break;
                }
                case CARD_TYPE: {
                    if (in.peek() == JsonToken.NULL) {
                        value.setCARD_TYPE(null);
                        in.nextNull();
                    } else {
                        value.setCARD_TYPE(in.nextString());
                    }
                    break;
                }
                case AGREEMENT: {
                    if (in.peek() == JsonToken.NULL) {
                        value.setAGREEMENT(null);
                        in.nextNull();
                    } else {
                        value.setAGREEMENT(in.nextString());
                    }
                    break;
                }
                case DEPOSIT_PERIOD_ID: {
                    if (in.peek() == JsonToken.NULL) {
                        value.setDEPOSIT_PERIOD_ID(null);
                        in.nextNull();
                    } else {
                        value.setDEPOSIT_PERIOD_ID(in.nextString());
                    }
                    break;
                }
                case BRANCH: {
                    if (in.peek() == JsonToken.NULL) {
                        value.setBRANCH(null);
                        in.nextNull();
                    } else {
                        value.setBRANCH(in.nextString());
                    }
                    break;
                }
                // nextString does no trimming, so a value sent as " 123 " reaches the setter with
                // its spaces intact.
                case RCPT_ACC: {
                    if (in.peek() == JsonToken.NULL) {
                        value.setRCPT_ACC(null);
                        in.nextNull();
                    } else {
                        value.setRCPT_ACC(in.nextString());
                    }
                    break;
                }
                case RCPT_ACC_CONTRACT: {
                    if (in.peek() == JsonToken.NULL) {
                        value.setRCPT_ACC_CONTRACT(null);
                        in.nextNull();
                    } else {
                        value.setRCPT_ACC_CONTRACT(in.nextString());
                    }
                    break;
                }
                case RCPT_CARD_NUM: {
                    if (in.peek() == JsonToken.NULL) {
                        value.setRCPT_CARD_NUM(null);
                        in.nextNull();
                    } else {
                        value.setRCPT_CARD_NUM(in.nextString());
                    }
                    break;
                }
                case RCPT_CARD_TYPE: {
                    if (in.peek() == JsonToken.NULL) {
                        value.setRCPT_CARD_TYPE(null);
                        in.nextNull();
                    } else {
                        value.setRCPT_CARD_TYPE(in.nextString());
                    }
                    break;
                }
                case PAYER_BNK_BIC: {
                    if (in.peek() == JsonToken.NULL) {
                        value.setPAYER_BNK_BIC(null);
                        in.nextNull();
                    } else {
                        value.setPAYER_BNK_BIC(in.nextString());
                    }
                    break;
                }
                case CURRENCY: {
                    if (in.peek() == JsonToken.NULL) {
                        value.setCURRENCY(null);
                        in.nextNull();
                    } else {
                        value.setCURRENCY(in.nextString());
                    }
                    break;
                }
                case PKO_AGREEMENT_TEXT: {
                    if (in.peek() == JsonToken.NULL) {
                        value.setPKO_AGREEMENT_TEXT(null);
                        in.nextNull();
                    } else {
                        value.setPKO_AGREEMENT_TEXT(in.nextString());
                    }
                    break;
                }
                case ACCEPT_AGREEMENT_TEXT: {
                    if (in.peek() == JsonToken.NULL) {
                        value.setACCEPT_AGREEMENT_TEXT(null);
                        in.nextNull();
                    } else {
                        value.setACCEPT_AGREEMENT_TEXT(in.nextString());
                    }
                    break;
                }
                // nextString undoes the JSON escaping, so an agreement text sent with \n escapes
                // reaches the setter containing real line breaks.
                case AGREEMENT_TEXT: {
                    if (in.peek() == JsonToken.NULL) {
                        value.setAGREEMENT_TEXT(null);
                        in.nextNull();
                    } else {
                        value.setAGREEMENT_TEXT(in.nextString());
                    }
                    break;
                }
                case CONDITIONS_AGREEMENT_TEXT: {
                    if (in.peek() == JsonToken.NULL) {
                        value.setCONDITIONS_AGREEMENT_TEXT(null);
                        in.nextNull();
                    } else {
                        value.setCONDITIONS_AGREEMENT_TEXT(in.nextString());
                    }
                    break;
                }
                case CONVERT_AGREEMENT_TEXT: {
                    if (in.peek() == JsonToken.NULL) {
                        value.setCONVERT_AGREEMENT_TEXT(null);
                        in.nextNull();
                    } else {
                        value.setCONVERT_AGREEMENT_TEXT(in.nextString());
                    }
                    break;
                }
                case TRANSFER_AGREEMENT_TEXT: {
                    if (in.peek() == JsonToken.NULL) {
                        value.setTRANSFER_AGREEMENT_TEXT(null);
                        in.nextNull();
                    } else {
                        value.setTRANSFER_AGREEMENT_TEXT(in.nextString());
                    }
                    break;
                }
                // A JSON empty string "" is passed to the setter as an empty string, not turned
                // into null; write's Utils.isNullOrEmpty check then decides whether the key
                // appears again on output.
                case MIN_BALANCE_AMOUNT: {
                    if (in.peek() == JsonToken.NULL) {
                        value.setMIN_BALANCE_AMOUNT(null);
                        in.nextNull();
                    } else {
                        value.setMIN_BALANCE_AMOUNT(in.nextString());
                    }
                    break;
                }
                case PARTIAL_PAYMENT: {
                    if (in.peek() == JsonToken.NULL) {
                        value.setPARTIAL_PAYMENT(null);
                        in.nextNull();
                    } else {
                        value.setPARTIAL_PAYMENT(in.nextString());
                    }
                    break;
                }
                case RATE_TRANSFER_ORDER: {
                    if (in.peek() == JsonToken.NULL) {
                        value.setRATE_TRANSFER_ORDER(null);
                        in.nextNull();
                    } else {
                        value.setRATE_TRANSFER_ORDER(in.nextString());
                    }
                    break;
                }
                case PAYER_ACC_BNK_BIC: {
                    if (in.peek() == JsonToken.NULL) {
                        value.setPAYER_ACC_BNK_BIC(null);
                        in.nextNull();
                    } else {
                        value.setPAYER_ACC_BNK_BIC(in.nextString());
                    }
                    break;
                }
                case NOT_REDUCABLE_AMOUNT: {
                    if (in.peek() == JsonToken.NULL) {
                        value.setNOT_REDUCABLE_AMOUNT(null);
                        in.nextNull();
                    } else {
                        value.setNOT_REDUCABLE_AMOUNT(in.nextString());
                    }
                    break;
                }
                case DESCRIPTION: {
                    if (in.peek() == JsonToken.NULL) {
                        value.setDESCRIPTION(null);
                        in.nextNull();
                    } else {
                        value.setDESCRIPTION(in.nextString());
                    }
                    break;
                }
                case ADDITIONAL_AGREEMENT_TEXT: {
                    if (in.peek() == JsonToken.NULL) {
                        value.setADDITIONAL_AGREEMENT_TEXT(null);
                        in.nextNull();
                    } else {
                        value.setADDITIONAL_AGREEMENT_TEXT(in.nextString());
                    }
                    break;
                }
                // An object or array under this key makes nextString throw as well; only the
                // default branch can skip a structured value.
                case CHARITY_FUND_TRANSFER: {
                    if (in.peek() == JsonToken.NULL) {
                        value.setCHARITY_FUND_TRANSFER(null);
                        in.nextNull();
                    } else {
                        value.setCHARITY_FUND_TRANSFER(in.nextString());
                    }
                    break;
                }
                case CHARITY_FUND_NAME: {
                    if (in.peek() == JsonToken.NULL) {
                        value.setCHARITY_FUND_NAME(null);
                        in.nextNull();
                    } else {
                        value.setCHARITY_FUND_NAME(in.nextString());
                    }
                    break;
                }
                case CHARITY_FUND_TRANSFER_AMOUNT: {
                    if (in.peek() == JsonToken.NULL) {
                        value.setCHARITY_FUND_TRANSFER_AMOUNT(null);
                        in.nextNull();
                    } else {
                        value.setCHARITY_FUND_TRANSFER_AMOUNT(in.nextString());
                    }
                    break;
                }
                case OPEN_ON_DEMAND_ACCOUNT: {
                    if (in.peek() == JsonToken.NULL) {
                        value.setOPEN_ON_DEMAND_ACCOUNT(null);
                        in.nextNull();
                    } else {
                        value.setOPEN_ON_DEMAND_ACCOUNT(in.nextString());
                    }
                    break;
                }
                case ON_DEMAND_ACCOUNT: {
                    if (in.peek() == JsonToken.NULL) {
                        value.setON_DEMAND_ACCOUNT(null);
                        in.nextNull();
                    } else {
                        value.setON_DEMAND_ACCOUNT(in.nextString());
                    }
                    break;
                }
                case TRANSFER_INTEREST_ON_CARD: {
                    if (in.peek() == JsonToken.NULL) {
                        value.setTRANSFER_INTEREST_ON_CARD(null);
                        in.nextNull();
                    } else {
                        value.setTRANSFER_INTEREST_ON_CARD(in.nextString());
                    }
                    break;
                }
                case INTEREST_CARD_NUM: {
                    if (in.peek() == JsonToken.NULL) {
                        value.setINTEREST_CARD_NUM(null);
                        in.nextNull();
                    } else {
                        value.setINTEREST_CARD_NUM(in.nextString());
                    }
                    break;
                }
                case INTEREST_CARD_TYPE: {
                    if (in.peek() == JsonToken.NULL) {
                        value.setINTEREST_CARD_TYPE(null);
                        in.nextNull();
                    } else {
                        value.setINTEREST_CARD_TYPE(in.nextString());
                    }
                    break;
                }
                case EXT_CLIENT_CATEGORY: {
                    if (in.peek() == JsonToken.NULL) {
                        value.setEXT_CLIENT_CATEGORY(null);
                        in.nextNull();
                    } else {
                        value.setEXT_CLIENT_CATEGORY(in.nextString());
                    }
                    break;
                }
                // A document number with leading zeros can only arrive intact as a JSON string
                // such as "0042", because strict JSON does not allow 0042 as a number literal.
                case NUM_DOC: {
                    if (in.peek() == JsonToken.NULL) {
                        value.setNUM_DOC(null);
                        in.nextNull();
                    } else {
                        value.setNUM_DOC(in.nextString());
                    }
                    break;
                }
                case INTEREST_ACC: {
                    if (in.peek() == JsonToken.NULL) {
                        value.setINTEREST_ACC(null);
                        in.nextNull();
                    } else {
                        value.setINTEREST_ACC(in.nextString());
                    }
                    break;
                }
                case INTEREST_ACC_CONTRACT: {
                    if (in.peek() == JsonToken.NULL) {
                        value.setINTEREST_ACC_CONTRACT(null);
                        in.nextNull();
                    } else {
                        value.setINTEREST_ACC_CONTRACT(in.nextString());
                    }
                    break;
                }
                case INTEREST_BNK_BIC: {
                    if (in.peek() == JsonToken.NULL) {
                        value.setINTEREST_BNK_BIC(null);
                        in.nextNull();
                    } else {
                        value.setINTEREST_BNK_BIC(in.nextString());
                    }
                    break;
                }
                case INTEREST_BNK_NAME: {
                    if (in.peek() == JsonToken.NULL) {
                        value.setINTEREST_BNK_NAME(null);
                        in.nextNull();
                    } else {
                        value.setINTEREST_BNK_NAME(in.nextString());
                    }
                    break;
                }
                // Exponent notation is kept as written: a rate sent as 1.5E1 is stored as the
                // string "1.5E1", not as "15".
                case RATE: {
                    if (in.peek() == JsonToken.NULL) {
                        value.setRATE(null);
                        in.nextNull();
                    } else {
                        value.setRATE(in.nextString());
                    }
                    break;
                }
                case BASE_CURRENCY: {
                    if (in.peek() == JsonToken.NULL) {
                        value.setBASE_CURRENCY(null);
                        in.nextNull();
                    } else {
                        value.setBASE_CURRENCY(in.nextString());
                    }
                    break;
                }
                case BASE_CURRENCY_NOMINAL: {
                    if (in.peek() == JsonToken.NULL) {
                        value.setBASE_CURRENCY_NOMINAL(null);
                        in.nextNull();
                    } else {
                        value.setBASE_CURRENCY_NOMINAL(in.nextString());
                    }
                    break;
                }
                case DEBIT_AMOUNT: {
                    if (in.peek() == JsonToken.NULL) {
                        value.setDEBIT_AMOUNT(null);
                        in.nextNull();
                    } else {
                        value.setDEBIT_AMOUNT(in.nextString());
                    }
                    break;
                }
                // A JSON true or false under this key makes nextString throw IllegalStateException
                // and aborts the whole read; the flag has to arrive as a string such as "true", as
                // a number, or as null.
                case ALLOW_PROLONGATION: {
                    if (in.peek() == JsonToken.NULL) {
                        value.setALLOW_PROLONGATION(null);
                        in.nextNull();
                    } else {
                        value.setALLOW_PROLONGATION(in.nextString());
                    }
                    break;
                }
                case PROLONGATION_DESC: {
                    if (in.peek() == JsonToken.NULL) {
                        value.setPROLONGATION_DESC(null);
                        in.nextNull();
                    } else {
                        value.setPROLONGATION_DESC(in.nextString());
                    }
                    break;
                }
                case MIN_BALANCE_TYPE: {
                    if (in.peek() == JsonToken.NULL) {
                        value.setMIN_BALANCE_TYPE(null);
                        in.nextNull();
                    } else {
                        value.setMIN_BALANCE_TYPE(in.nextString());
                    }
                    break;
                }
                // This is the last known key. Any key added to the constants needs its own case
                // before default, because a name not listed here ends up in skipValue and its
                // value is silently dropped.
                case ALLOW_PARTIAL_PAYMENT: {
                    if (in.peek() == JsonToken.NULL) {
                        value.setALLOW_PARTIAL_PAYMENT(null);
                        in.nextNull();
                    } else {
                        value.setALLOW_PARTIAL_PAYMENT(in.nextString());
                    }
                    break;
                }
                // Reached for every key not listed above, including case variants such as
                // "amount". skipValue discards a whole nested object or array, not just a single
                // token.
                default: {
                    // unknown field: consume its value so the next name can be read
                    in.skipValue();
                    break;
                }
            }
        }

        // Consumes the closing brace. Without it the reader would remain inside this object, and
        // Gson's next read of the enclosing JSON would fail or misread.
        in.endObject();

    // Each call returns a new instance, and the adapter has no fields, so no state carries over
    // from one read to the next.
    return value;
}
}
