/*
 * Converts a credit repayment operation between its Java form and a flat JSON object with
 * upper-case keys, working as a Gson TypeAdapter. Reading walks the object's members in whatever
 * order they arrive, passes each recognised key's string or null to the matching setter, and skips
 * any other key. Writing emits the same keys in one fixed order, leaving out each field for which
 * Utils.isNullOrEmpty returns true. The key constants are shared by both directions, so renaming
 * one changes both the parsed and the produced JSON. The adapter keeps no state between calls
 * beyond these constants.
 */
package com.melrinia.rncbbeta.rest.typeadapter;

import com.melrinia.rncbbeta.dataclasses.operation.CreditRepaymentOperationContent;
import com.melrinia.rncbbeta.utils.Utils;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class CreditRepaymentOperationAdapter extends TypeAdapter<CreditRepaymentOperationContent> {

    /**
     * JSON key names shared by read and write. Each is a final field initialised with a string
     * literal, which makes it a constant expression that Java accepts as a case label in the read
     * switch; dropping final or computing the value would stop the switch from compiling. The
     * literal is also the exact, case-sensitive key matched on input and printed on output.
     */
    private final String NUM_DOC = "NUM_DOC";
    private final String DATE_DOC = "DATE_DOC";
    private final String FIO = "FIO";
    private final String AMOUNT = "AMOUNT";
    private final String DEBIT_CARD_TYPE = "DEBIT_CARD_TYPE";
    private final String DEBIT_CARD_NUMBER = "DEBIT_CARD_NUMBER";
    private final String DEBIT_ACCOUNT_NUMBER = "DEBIT_ACCOUNT_NUMBER";
    private final String DEBIT_CURRENCY = "DEBIT_CURRENCY";
    private final String DEBIT_BANK_NAME = "DEBIT_BANK_NAME";
    private final String DEBIT_BANK_BIC = "DEBIT_BANK_BIC";
    private final String DEBIT_BANK_ACC = "DEBIT_BANK_ACC";
    private final String AGREEMENT = "AGREEMENT";
    private final String CREDIT_ACCOUNT_NUMBER = "CREDIT_ACCOUNT_NUMBER";
    private final String CREDIT_CURRENCY = "CREDIT_CURRENCY";
    private final String CREDIT_BANK_NAME = "CREDIT_BANK_NAME";
    private final String CREDIT_BANK_BIC = "CREDIT_BANK_BIC";
    private final String CREDIT_BANK_ACC = "CREDIT_BANK_ACC";
    private final String CREDIT_NAME = "CREDIT_NAME";
    private final String CREDIT_REPAYMENT_TYPE = "CREDIT_REPAYMENT_TYPE";
    private final String CREDIT_CONTRACT = "CREDIT_CONTRACT";
    private final String IDCARD_TYPE = "IDCARD_TYPE";
    private final String IDCARD_SERIAL = "IDCARD_SERIAL";
    private final String IDCARD_NUMBER = "IDCARD_NUMBER";
    private final String IDCARD_ISSUER = "IDCARD_ISSUER";
    private final String IDCARD_ISSUER_CODE = "IDCARD_ISSUER_CODE";
    private final String IDCARD_ISSUE_DATE = "IDCARD_ISSUE_DATE";
    private final String BIRTHDAY = "BIRTHDAY";
    private final String ADDRESS = "ADDRESS";
    private final String PHONE_NUMBER = "PHONE_NUMBER";
    private final String CONTRACT_DATE = "CONTRACT_DATE";
    private final String REPAYMENT_ACCOUNT_NUMBER = "REPAYMENT_ACCOUNT_NUMBER";
    private final String NEXT_PAYMENT_DATE = "NEXT_PAYMENT_DATE";
    /**
     * Last key in both the switch and the write order. A new key needs a constant here, a case in
     * read and a line in write, or it is silently skipped on input or never produced on output.
     */
    private final String CALC_SCHEDULE = "CALC_SCHEDULE";

    /**
     * Fills one content object from one JSON object. Keys may come in any order, and a key that
     * appears twice keeps the value seen last, because each case simply calls the setter again.
     * Example: {"AMOUNT": 1500, "X": {"a": 1}, "FIO": null} yields amount "1500" and FIO set to
     * null, and the nested object under X is skipped whole.
     */
    @Override
    public CreditRepaymentOperationContent read(JsonReader reader) throws IOException {
        // A new object is made per call, so nothing carries over between reads; fields whose keys
        // never appear keep whatever the no-argument constructor set.
        CreditRepaymentOperationContent content = new CreditRepaymentOperationContent();
        // The next token must be the start of an object, or Gson throws IllegalStateException; a
        // bare JSON null here therefore fails rather than producing a null result.
        reader.beginObject();
        // Loops until the reader reaches this object's closing brace. Nested values are never
        // entered here, only skipped by the default case.
        while (reader.hasNext()) {
            // nextName consumes the member name, so every branch below must consume exactly one
            // value afterwards, or the next nextName call would find a value where it expects a
            // name. A switch on a String compares with equals, so matching is exact and
            // case-sensitive: "num_doc" falls to default.
            switch (reader.nextName()) {
                case NUM_DOC: {
                    // Every case follows this pattern: peek without consuming to see whether the
                    // value is JSON null, which nextString would reject with
                    // IllegalStateException. An explicit null is stored as null rather than
                    // ignored, so it also overwrites an earlier duplicate key.
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        content.setNumDoc(null);
                    } else {
                        // nextString accepts both JSON strings and numbers and returns a number's
                        // text, so 42 and "42" both become "42". A boolean, array or object here
                        // throws IllegalStateException and aborts the whole read.
                        String value = reader.nextString();
                        content.setNumDoc(value);
                    }
                } break;

                // DATE_DOC is stored as the raw string with no date parsing, so whatever format
                // the sender uses passes through unchanged; the same holds for every date-like key
                // below.
                case DATE_DOC: {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        content.setDateDoc(null);
                    } else {
                        String value = reader.nextString();
                        content.setDateDoc(value);
                    }
                } break;

                case FIO: {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        content.setFio(null);
                    } else {
                        String value = reader.nextString();
                        content.setFio(value);
                    }
                } break;

                // AMOUNT is kept as text like every other field, so no numeric parsing or rounding
                // happens here: 1500.50 arrives as "1500.50".
                case AMOUNT: {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        content.setAmount(null);
                    } else {
                        String value = reader.nextString();
                        content.setAmount(value);
                    }
                } break;

                case DEBIT_CARD_TYPE: {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        content.setDebitCardType(null);
                    } else {
                        String value = reader.nextString();
                        content.setDebitCardType(value);
                    }
                } break;

                case DEBIT_CARD_NUMBER: {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        content.setDebitCardNumber(null);
                    } else {
                        String value = reader.nextString();
                        content.setDebitCardNumber(value);
                    }
                } break;

                case DEBIT_ACCOUNT_NUMBER: {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        content.setDebitAccountNumber(null);
                    } else {
                        String value = reader.nextString();
                        content.setDebitAccountNumber(value);
                    }
                } break;

                case DEBIT_CURRENCY: {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        content.setDebitCurrency(null);
                    } else {
                        String value = reader.nextString();
                        content.setDebitCurrency(value);
                    }
                } break;

                case DEBIT_BANK_NAME: {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        content.setDebitBankName(null);
                    } else {
                        String value = reader.nextString();
                        content.setDebitBankName(value);
                    }
                } break;

                case DEBIT_BANK_BIC: {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        content.setDebitBankBic(null);
                    } else {
                        String value = reader.nextString();
                        content.setDebitBankBic(value);
                    }
                } break;

                case DEBIT_BANK_ACC: {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        content.setDebitBankAcc(null);
                    } else {
                        String value = reader.nextString();
                        content.setDebitBankAcc(value);
                    }
                } break;

                case AGREEMENT: {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        content.setAgreement(null);
                    } else {
                        String value = reader.nextString();
                        content.setAgreement(value);
                    }
                } break;

                case CREDIT_ACCOUNT_NUMBER: {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        content.setCreditAccountNumber(null);
                    } else {
                        String value = reader.nextString();
                        content.setCreditAccountNumber(value);
                    }
                } break;

                case CREDIT_CURRENCY: {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        content.setCreditCurrency(null);
                    } else {
                        String value = reader.nextString();
                        content.setCreditCurrency(value);
                    }
                } break;

                case CREDIT_BANK_NAME: {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        content.setCreditBankName(null);
                    } else {
                        String value = reader.nextString();
                        content.setCreditBankName(value);
                    }
                } break;

                case CREDIT_BANK_BIC: {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        content.setCreditBankBic(null);
                    } else {
                        String value = reader.nextString();
                        content.setCreditBankBic(value);
                    }
                } break;

                case CREDIT_BANK_ACC: {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        content.setCreditBankAcc(null);
                    } else {
                        String value = reader.nextString();
                        content.setCreditBankAcc(value);
                    }
                } break;

                case CREDIT_NAME: {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        content.setCreditName(null);
                    } else {
                        String value = reader.nextString();
                        content.setCreditName(value);
                    }
                } break;

                case CREDIT_REPAYMENT_TYPE: {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        content.setCreditRepaymentType(null);
                    } else {
                        String value = reader.nextString();
                        content.setCreditRepaymentType(value);
                    }
                } break;

                case CREDIT_CONTRACT: {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        content.setCreditContract(null);
                    } else {
                        String value = reader.nextString();
                        content.setCreditContract(value);
                    }
                } break;

                case IDCARD_TYPE: {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        content.setIdcardType(null);
                    } else {
                        String value = reader.nextString();
                        content.setIdcardType(value);
                    }
                } break;

                case IDCARD_SERIAL: {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        content.setIdcardSerial(null);
                    } else {
                        String value = reader.nextString();
                        content.setIdcardSerial(value);
                    }
                } break;

                case IDCARD_NUMBER: {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        content.setIdcardNumber(null);
                    } else {
                        String value = reader.nextString();
                        content.setIdcardNumber(value);
                    }
                } break;

                case IDCARD_ISSUER: {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        content.setIdcardIssuer(null);
                    } else {
                        String value = reader.nextString();
                        content.setIdcardIssuer(value);
                    }
                } break;

                case IDCARD_ISSUER_CODE: {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        content.setIdcardIssuerCode(null);
                    } else {
                        String value = reader.nextString();
                        content.setIdcardIssuerCode(value);
                    }
                } break;

                case IDCARD_ISSUE_DATE: {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        content.setIdcardIssueDate(null);
                    } else {
                        String value = reader.nextString();
                        content.setIdcardIssueDate(value);
                    }
                } break;

                case BIRTHDAY: {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        content.setBirthday(null);
                    } else {
                        String value = reader.nextString();
                        content.setBirthday(value);
                    }
                } break;

                case ADDRESS: {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        content.setAddress(null);
                    } else {
                        String value = reader.nextString();
                        content.setAddress(value);
                    }
                } break;

                case PHONE_NUMBER: {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        content.setPhoneNumber(null);
                    } else {
                        String value = reader.nextString();
                        content.setPhoneNumber(value);
                    }
                } break;

                case CONTRACT_DATE: {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        content.setContractDate(null);
                    } else {
                        String value = reader.nextString();
                        content.setContractDate(value);
                    }
                } break;

                case REPAYMENT_ACCOUNT_NUMBER: {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        content.setRepaymentAccountNumber(null);
                    } else {
                        String value = reader.nextString();
                        content.setRepaymentAccountNumber(value);
                    }
                } break;

                case NEXT_PAYMENT_DATE: {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        content.setNextPaymentDate(null);
                    } else {
                        String value = reader.nextString();
                        content.setNextPaymentDate(value);
                    }
                } break;

                // Last recognised key. CALC_SCHEDULE is read as a plain string like the rest, so a
                // JSON object or array under it throws rather than being kept.
                case CALC_SCHEDULE: {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        content.setCalcSchedule(null);
                    } else {
                        String value = reader.nextString();
                        content.setCalcSchedule(value);
                    }
                } break;

                default: {
                    // Unknown key: consume its value so the next name can be read
                    reader.skipValue();
                } break;
            }
        }
        // Consumes the closing brace so the reader sits just after this object. Without it, an
        // enclosing parser would next see END_OBJECT where it expects its own next token.
        reader.endObject();
        // The returned object holds only what the JSON supplied; no field is checked here for
        // presence or format.
        return content;
    }

    /**
     * Serialises content as one JSON object. Every value goes out as a JSON string, so an amount
     * read from the number 1500 is written back as "1500". A field is written only when
     * Utils.isNullOrEmpty returns false for it; fields it rejects are absent from the output
     * rather than written as null. A null content throws NullPointerException at the first getter
     * call, after the opening brace has already been written.
     */
    @Override
    public void write(JsonWriter writer, CreditRepaymentOperationContent content) throws IOException {
        // The object is opened before any field check, so content with every field rejected still
        // produces {} rather than nothing.
        writer.beginObject();

        // Each line below calls the getter twice, once for the check and once for the value. The
        // key is written only together with its value, so the writer never holds a dangling name.
        // The key order here is fixed and does not depend on the order the fields were read in.
        if (!Utils.isNullOrEmpty(content.getNumDoc())) writer.name(NUM_DOC).value(content.getNumDoc());
        if (!Utils.isNullOrEmpty(content.getDateDoc())) writer.name(DATE_DOC).value(content.getDateDoc());
        if (!Utils.isNullOrEmpty(content.getFio())) writer.name(FIO).value(content.getFio());
        // AMOUNT is written with value(String), so it is quoted in the output even when it holds
        // only digits.
        if (!Utils.isNullOrEmpty(content.getAmount())) writer.name(AMOUNT).value(content.getAmount());
        if (!Utils.isNullOrEmpty(content.getDebitCardType())) writer.name(DEBIT_CARD_TYPE).value(content.getDebitCardType());
        if (!Utils.isNullOrEmpty(content.getDebitCardNumber())) writer.name(DEBIT_CARD_NUMBER).value(content.getDebitCardNumber());
        if (!Utils.isNullOrEmpty(content.getDebitAccountNumber())) writer.name(DEBIT_ACCOUNT_NUMBER).value(content.getDebitAccountNumber());
        if (!Utils.isNullOrEmpty(content.getDebitCurrency())) writer.name(DEBIT_CURRENCY).value(content.getDebitCurrency());
        if (!Utils.isNullOrEmpty(content.getDebitBankName())) writer.name(DEBIT_BANK_NAME).value(content.getDebitBankName());
        if (!Utils.isNullOrEmpty(content.getDebitBankBic())) writer.name(DEBIT_BANK_BIC).value(content.getDebitBankBic());
        if (!Utils.isNullOrEmpty(content.getDebitBankAcc())) writer.name(DEBIT_BANK_ACC).value(content.getDebitBankAcc());
        if (!Utils.isNullOrEmpty(content.getAgreement())) writer.name(AGREEMENT).value(content.getAgreement());
        if (!Utils.isNullOrEmpty(content.getCreditAccountNumber())) writer.name(CREDIT_ACCOUNT_NUMBER).value(content.getCreditAccountNumber());
        if (!Utils.isNullOrEmpty(content.getCreditCurrency())) writer.name(CREDIT_CURRENCY).value(content.getCreditCurrency());
        if (!Utils.isNullOrEmpty(content.getCreditBankName())) writer.name(CREDIT_BANK_NAME).value(content.getCreditBankName());
        if (!Utils.isNullOrEmpty(content.getCreditBankBic())) writer.name(CREDIT_BANK_BIC).value(content.getCreditBankBic());
        if (!Utils.isNullOrEmpty(content.getCreditBankAcc())) writer.name(CREDIT_BANK_ACC).value(content.getCreditBankAcc());
        if (!Utils.isNullOrEmpty(content.getCreditName())) writer.name(CREDIT_NAME).value(content.getCreditName());
        if (!Utils.isNullOrEmpty(content.getCreditRepaymentType())) writer.name(CREDIT_REPAYMENT_TYPE).value(content.getCreditRepaymentType());
        if (!Utils.isNullOrEmpty(content.getCreditContract())) writer.name(CREDIT_CONTRACT).value(content.getCreditContract());
        if (!Utils.isNullOrEmpty(content.getIdcardType())) writer.name(IDCARD_TYPE).value(content.getIdcardType());
        if (!Utils.isNullOrEmpty(content.getIdcardSerial())) writer.name(IDCARD_SERIAL).value(content.getIdcardSerial());
        if (!Utils.isNullOrEmpty(content.getIdcardNumber())) writer.name(IDCARD_NUMBER).value(content.getIdcardNumber());
        if (!Utils.isNullOrEmpty(content.getIdcardIssuer())) writer.name(IDCARD_ISSUER).value(content.getIdcardIssuer());
        if (!Utils.isNullOrEmpty(content.getIdcardIssuerCode())) writer.name(IDCARD_ISSUER_CODE).value(content.getIdcardIssuerCode());
        if (!Utils.isNullOrEmpty(content.getIdcardIssueDate())) writer.name(IDCARD_ISSUE_DATE).value(content.getIdcardIssueDate());
        if (!Utils.isNullOrEmpty(content.getBirthday())) writer.name(BIRTHDAY).value(content.getBirthday());
        if (!Utils.isNullOrEmpty(content.getAddress())) writer.name(ADDRESS).value(content.getAddress());
        if (!Utils.isNullOrEmpty(content.getPhoneNumber())) writer.name(PHONE_NUMBER).value(content.getPhoneNumber());
        if (!Utils.isNullOrEmpty(content.getContractDate())) writer.name(CONTRACT_DATE).value(content.getContractDate());
        if (!Utils.isNullOrEmpty(content.getRepaymentAccountNumber())) writer.name(REPAYMENT_ACCOUNT_NUMBER).value(content.getRepaymentAccountNumber());
        if (!Utils.isNullOrEmpty(content.getNextPaymentDate())) writer.name(NEXT_PAYMENT_DATE).value(content.getNextPaymentDate());
        // Read accepts keys in any order, so reordering these lines changes only the output text,
        // not what a later read of that text produces.
        if (!Utils.isNullOrEmpty(content.getCalcSchedule())) writer.name(CALC_SCHEDULE).value(content.getCalcSchedule());

        // Closes the object opened above. Every name written inside has a value, so the writer is
        // in a valid state to close it.
        writer.endObject();
    }
}
