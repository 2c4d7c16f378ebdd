/*
 * Data holder for one banking operation's details. Gson fills its fields from the JSON keys named
 * in @SerializedName, and Android's Parcelable support copies the same fields between components.
 * The no-argument constructor leaves every instance field null, so Gson sets only the keys present
 * in the JSON. The Parcel constructor rebuilds an instance from the exact sequence that
 * writeToParcel emits. Getters and setters only read and store fields, with no conversion or
 * validation. What ties the parts together is that writeToParcel and the Parcel constructor visit
 * the fields in the same order with matching call kinds.
 */
package com.melrinia.rncbbeta.dataclasses.operation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Every instance field is a reference type with no initializer, so a fresh or partly parsed
 * instance holds nulls rather than zeros or empty strings. Gson's reflective parsing skips JSON
 * keys that match no serialized name. It rejects a class in which two fields declare the same
 * serialized name, so a new field's key has to differ from all the keys listed here.
 */
public class OperationContent implements Parcelable {

    /**
     * Android finds this object by reflection on a public static field with exactly this name when
     * reading instances back. A different name or visibility would stop unparceling of this type.
     * createFromParcel hands the parcel to the protected Parcel constructor, so that constructor
     * does not need to be public.
     */
    public static final Creator<OperationContent> CREATOR = new Creator<OperationContent>() {
        @Override
        public OperationContent createFromParcel(Parcel in) {
            return new OperationContent(in);
        }

        @Override
        public OperationContent[] newArray(int size) {
            // Returns an array of nulls of the requested length, which the framework fills when it
            // unparcels an array of this type. A size of 0 gives an empty array.
            return new OperationContent[size];
        }
    };
    /**
     * Static, so Gson does not serialize it and writeToParcel does not include it. It is not part
     * of any instance's state.
     */
    public static final String PCARD = "pcard";

    @Expose
    @SerializedName("DATE_DOC")
    private String DATEDOC;

    @Expose
    @SerializedName("NUM_DOC")
    private String NUMDOC;

    /**
     * The Java name drops the underscore of the key RCPT_INN. Several fields below follow the same
     * pattern, so a text search for a JSON key finds the field only through its annotation.
     */
    @Expose
    @SerializedName("RCPT_INN")
    private String RCPTINN;

    @Expose
    @SerializedName("RCPT_NAME")
    private String RCPTNAME;

    @Expose
    @SerializedName("RCPT_ACCOUNT")
    private String RCPTACCOUNT;

    @Expose
    @SerializedName("RCPT_BANK_NAME")
    private String RCPTBANKNAME;

    @Expose
    @SerializedName("RCPT_BANK_BIC")
    private String RCPTBANKBIC;

    @Expose
    @SerializedName("RCPT_BANK_ACC")
    private String RCPTBANKACC;

    /**
     * Declared as a String, not a number. If the JSON carries a bare number such as 100.50, Gson
     * keeps its literal text "100.50". A Double field such as DEBITAMOUNT given the same JSON
     * would hold 100.5 and lose the trailing zero. Any arithmetic on this value needs an explicit
     * parse by the caller, which will throw on text that is not numeric.
     */
    @Expose
    @SerializedName("AMOUNT")
    private String AMOUNT;

    /**
     * The key ACCOUNT_NUMBER is distinct from DEBIT_ACCOUNT_NUMBER, CREDIT_ACCOUNT_NUMBER,
     * CLIENT_ACCOUNT_NUMBER, RCPT_ACCOUNT_NUMBER and REPAYMENT_ACCOUNT_NUMBER. Each key maps to
     * its own field, and Gson fills only the ones whose keys appear in the response.
     */
    @Expose
    @SerializedName("ACCOUNT_NUMBER")
    private String ACCOUNTNUMBER;

    @Expose
    @SerializedName("CARD_NUMBER")
    private String CARDNUMBER;

    @Expose
    @SerializedName("CURRENCY")
    private String CURRENCY;

    /**
     * Kept as a String, while RATE further down is a Double read from a different key. Nothing in
     * this class converts between the two or keeps them consistent.
     */
    @Expose
    @SerializedName("CURRENCY_RATE")
    private String CURRENCYRATE;

    /**
     * The only collection field. Gson builds it from a JSON array under PROPS, creating one Prop
     * per element. It is null, not empty, when the key is missing, so callers iterating it must
     * check for null first. On the parcel side it relies on Prop being Parcelable with its own
     * CREATOR.
     */
    @Expose
    @SerializedName("PROPS")
    private ArrayList<Prop> PROPS;

    @Expose
    @SerializedName("PAYMENT_CATEGORY")
    private String PAYMENTCATEGORY;

    @Expose
    @SerializedName("PAYER_BANK_NAME")
    private String PAYERBANKNAME;

    @Expose
    @SerializedName("PAYER_BANK_BIC")
    private String PAYERBANKBIC;

    @Expose
    @SerializedName("PAYER_BANK_ACC")
    private String PAYERBANKACC;

    @Expose
    @SerializedName("PAYMENT_RCPT")
    private String PAYMENTRCPT;

    @Expose
    @SerializedName("PAYER_NAME")
    private String PAYERNAME;

    /**
     * A String, unlike BANK_COMMISSION_AMOUNT, which is a Double. The two come from separate keys
     * and are not derived from each other here.
     */
    @Expose
    @SerializedName("COMMISSION")
    private String COMMISSION;

    @Expose
    @SerializedName("OPER_CODE")
    private String OPERCODE;

    @Expose
    @SerializedName("TIME")
    private String TIME;

    /**
     * This and the six SCHEDULE fields after it are all Strings, so month and year values are
     * never range-checked or parsed. Text such as "03" and "3" stays distinct, and any date logic
     * has to parse them first.
     */
    @Expose
    @SerializedName("SCHEDULE")
    private String SCHEDULE;

    @Expose
    @SerializedName("SCHEDULE_DAY")
    private String SCHEDULEDAY;

    @Expose
    @SerializedName("SCHEDULE_MONTH_FROM")
    private String SCHEDULEMONTHFROM;


    @Expose
    @SerializedName("SCHEDULE_YEAR_FROM")
    private String SCHEDULEYEARFROM;


    @Expose
    @SerializedName("SCHEDULE_MONTH_TILL")
    private String SCHEDULEMONTHTILL;

    @Expose
    @SerializedName("SCHEDULE_YEAR_TILL")
    private String SCHEDULEYEARTILL;

    @Expose
    @SerializedName("SCHEDULE_EXACT_DATE")
    private String SCHEDULEEXACTDATE;

    @Expose
    @SerializedName("AGREEMENT")
    private String AGREEMENT;

    @Expose
    @SerializedName("AGREEMENT_TEXT")
    private String AGREEMENTTEXT;

    @Expose
    @SerializedName("PAYER_INN")
    private String PAYERINN;

    @Expose
    @SerializedName("ENROLL_AMOUNT")
    private String ENROLLAMOUNT;

    @Expose
    @SerializedName("COMMISSION_TYPE")
    private String COMMISSIONTYPE;

    @Expose
    @SerializedName("CARD_ACCOUNT")
    private String CARDACCOUNT;

    /**
     * Here the Java name matches its JSON key exactly, which is not true of the fields declared
     * before it.
     */
    @Expose
    @SerializedName("BASE_CURRENCY")
    private String BASE_CURRENCY;

    /**
     * A boxed Double rather than double, so an absent key leaves null instead of 0.0. Unboxing it
     * into a primitive without a null check throws NullPointerException. Gson also accepts a
     * quoted numeric string such as "1" here, but non-numeric text makes the whole parse fail with
     * an exception, not just this field.
     */
    @Expose
    @SerializedName("BASE_CURRENCY_NOMINAL")
    private Double BASE_CURRENCY_NOMINAL;

    @Expose
    @SerializedName("BANK_BIC")
    private String BANKBIC;

    @Expose
    @SerializedName("BANK_NAME")
    private String BANKNAME;

    @Expose
    @SerializedName("AMOUNT_CURRENCY")
    private String AMOUNTCURRENCY;

    /**
     * A boxed Double like BASE_CURRENCY_NOMINAL, so null means the key was missing. In the parcel
     * it is written with writeValue and read with readValue so that the null survives.
     */
    @Expose
    @SerializedName("DEBIT_AMOUNT")
    private Double DEBITAMOUNT;

    @Expose
    @SerializedName("AGREED")
    private String AGREED;

    @Expose
    @SerializedName("CARD_TYPE")
    private String CARD_TYPE;

    @Expose
    @SerializedName("SCHEDULE_NAME")
    private String SCHEDULE_NAME;

    @Expose
    @SerializedName("FIO")
    private String FIO;

    @Expose
    @SerializedName("INN")
    private String INN;

    /**
     * This field starts a run of seven DEBIT_ String fields. writeToParcel and the Parcel
     * constructor handle them as one contiguous block in this declared order, between INN and the
     * CREDIT_ block.
     */
    @Expose
    @SerializedName("DEBIT_ACCOUNT_NUMBER")
    private String DEBIT_ACCOUNT_NUMBER;

    @Expose
    @SerializedName("DEBIT_CARD_NUMBER")
    private String DEBIT_CARD_NUMBER;

    @Expose
    @SerializedName("DEBIT_CARD_TYPE")
    private String DEBIT_CARD_TYPE;

    @Expose
    @SerializedName("DEBIT_CURRENCY")
    private String DEBIT_CURRENCY;

    @Expose
    @SerializedName("DEBIT_BANK_NAME")
    private String DEBIT_BANK_NAME;

    @Expose
    @SerializedName("DEBIT_BANK_BIC")
    private String DEBIT_BANK_BIC;

    @Expose
    @SerializedName("DEBIT_BANK_ACC")
    private String DEBIT_BANK_ACC;

    /**
     * This field starts the seven CREDIT_ String fields, which mirror the DEBIT_ block field for
     * field. The parcel handles them as one contiguous block right after the DEBIT_ block and
     * before CONVERTATION.
     */
    @Expose
    @SerializedName("CREDIT_ACCOUNT_NUMBER")
    private String CREDIT_ACCOUNT_NUMBER;

    @Expose
    @SerializedName("CREDIT_CARD_NUMBER")
    private String CREDIT_CARD_NUMBER;

    @Expose
    @SerializedName("CREDIT_CARD_TYPE")
    private String CREDIT_CARD_TYPE;

    @Expose
    @SerializedName("CREDIT_CURRENCY")
    private String CREDIT_CURRENCY;

    @Expose
    @SerializedName("CREDIT_BANK_NAME")
    private String CREDIT_BANK_NAME;

    @Expose
    @SerializedName("CREDIT_BANK_BIC")
    private String CREDIT_BANK_BIC;

    @Expose
    @SerializedName("CREDIT_BANK_ACC")
    private String CREDIT_BANK_ACC;

    @Expose
    @SerializedName("CONVERTATION")
    private String CONVERTATION;

    /**
     * A boxed Double that may be null. It is independent of the String CURRENCYRATE above, and a
     * JSON number here loses any trailing zeros of its text form.
     */
    @Expose
    @SerializedName("RATE")
    private Double RATE;

    /**
     * A String, while TRANSFER_AMOUNT, DEBITAMOUNT and the other Double amounts are parsed
     * numbers. Code comparing them must parse this one first.
     */
    @Expose
    @SerializedName("ENTRY_AMOUNT")
    private String ENTRY_AMOUNT;

    @Expose
    @SerializedName("COMMISSION_CURRENCY")
    private String COMMISSION_CURRENCY;

    @Expose
    @SerializedName("COMMISSION_COMMENT")
    private String COMMISSION_COMMENT;

    /**
     * A boxed Double. A JSON value that cannot be read as a number fails the parse of the whole
     * object, and a missing key leaves null.
     */
    @Expose
    @SerializedName("TRANSFER_AMOUNT")
    private Double TRANSFER_AMOUNT;

    @Expose
    @SerializedName("TRANSFER_CURRENCY")
    private String TRANSFER_CURRENCY;

    @Expose
    @SerializedName("PAYER_ACCOUNT")
    private String PAYER_ACCOUNT;

    @Expose
    @SerializedName("PAYMENT_DETAILS")
    private String PAYMENT_DETAILS;

    @Expose
    @SerializedName("QUEUE")
    private String QUEUE;

    /**
     * Held as a String, so no boolean parsing takes place. This field starts the nine
     * CHARGE-prefixed Strings that the parcel writes as one block. The Double CHARGE_AMOUNT is
     * declared and parcelled separately, further down.
     */
    @Expose
    @SerializedName("IS_CHARGE")
    private String IS_CHARGE;

    @Expose
    @SerializedName("CHARGE_CREATOR")
    private String CHARGE_CREATOR;

    @Expose
    @SerializedName("CHARGE_KBK")
    private String CHARGE_KBK;

    @Expose
    @SerializedName("CHARGE_OKATO")
    private String CHARGE_OKATO;

    @Expose
    @SerializedName("CHARGE_BASIS")
    private String CHARGE_BASIS;

    @Expose
    @SerializedName("CHARGE_PERIOD")
    private String CHARGE_PERIOD;

    @Expose
    @SerializedName("CHARGE_NUM_DOC")
    private String CHARGE_NUM_DOC;

    @Expose
    @SerializedName("CHARGE_DATE_DOC")
    private String CHARGE_DATE_DOC;

    @Expose
    @SerializedName("CHARGE_TYPE")
    private String CHARGE_TYPE;

    @Expose
    @SerializedName("STRUCT_REF_NOTE")
    private String STRUCT_REF_NOTE;

    @Expose
    @SerializedName("RCPT_KPP")
    private String RCPT_KPP;

    @Expose
    @SerializedName("PAYER_CARD_NUMBER")
    private String PAYER_CARD_NUMBER;

    @Expose
    @SerializedName("PAYER_CARD_TYPE")
    private String PAYER_CARD_TYPE;

    @Expose
    @SerializedName("PAYER_ACC_CONTRACT")
    private String PAYER_ACC_CONTRACT;

    @Expose
    @SerializedName("PAYER_ADDRESS")
    private String PAYER_ADDRESS;

    @Expose
    @SerializedName("PAYER_KPP")
    private String PAYER_KPP;

    @Expose
    @SerializedName("PAYMENT_TYPE_CODE")
    private String PAYMENT_TYPE_CODE;

    @Expose
    @SerializedName("PAYMENT_TYPE")
    private String PAYMENT_TYPE;

    @Expose
    @SerializedName("VALID_UNTIL")
    private String VALID_UNTIL;

    /**
     * A boxed Double and one of the writeValue/readValue pairs in the parcel. It is null when
     * absent.
     */
    @Expose
    @SerializedName("BANK_COMMISSION_AMOUNT")
    private Double BANK_COMMISSION_AMOUNT;

    @Expose
    @SerializedName("RCPT_OGRN")
    private String RCPT_OGRN;

    /**
     * A boxed Integer. Gson reads a whole JSON number such as 2 or 2.0 into it, but a fractional
     * value such as 2.5, or one outside the int range, makes the parse fail. A missing key leaves
     * null.
     */
    @Expose
    @SerializedName("TRANSFER_TYPE")
    private Integer TRANSFER_TYPE;

    @Expose
    @SerializedName("UIN")
    private String UIN;

    @Expose
    @SerializedName("CODE")
    private String CODE;

    /**
     * A boxed Integer with the same parsing limits as TRANSFER_TYPE. Its companion
     * BILL_SEARCH_PARAM_VALUE is a String, and the two are written next to each other in the
     * parcel.
     */
    @Expose
    @SerializedName("BILL_SEARCH_PARAM_TYPE")
    private Integer BILL_SEARCH_PARAM_TYPE;

    @Expose
    @SerializedName("BILL_SEARCH_PARAM_VALUE")
    private String BILL_SEARCH_PARAM_VALUE;

    /**
     * A boxed Double, while DISCOUNT_SIZE and DISCOUNT_DATE below are Strings. The parcel uses
     * writeValue for this field and writeString for the other two.
     */
    @Expose
    @SerializedName("DISCOUNT_AMOUNT")
    private Double DISCOUNT_AMOUNT;

    @Expose
    @SerializedName("DISCOUNT_SIZE")
    private String DISCOUNT_SIZE;

    @Expose
    @SerializedName("DISCOUNT_DATE")
    private String DISCOUNT_DATE;

    /**
     * A boxed Double that is separate from the CHARGE-prefixed Strings above. It sits in the
     * parcel after DISCOUNT_DATE and not inside their block.
     */
    @Expose
    @SerializedName("CHARGE_AMOUNT")
    private Double CHARGE_AMOUNT;

    /**
     * This field starts the eight CLIENT_ String fields, which are parcelled as one block in this
     * order just before TYPE.
     */
    @Expose
    @SerializedName("CLIENT_BANK_NAME")
    private String CLIENT_BANK_NAME;

    @Expose
    @SerializedName("CLIENT_BANK_BIC")
    private String CLIENT_BANK_BIC;

    @Expose
    @SerializedName("CLIENT_LAST_NAME")
    private String CLIENT_LAST_NAME;

    @Expose
    @SerializedName("CLIENT_FIRST_NAME")
    private String CLIENT_FIRST_NAME;

    @Expose
    @SerializedName("CLIENT_MIDDLE_NAME")
    private String CLIENT_MIDDLE_NAME;

    @Expose
    @SerializedName("CLIENT_ACCOUNT_NUMBER")
    private String CLIENT_ACCOUNT_NUMBER;

    @Expose
    @SerializedName("CLIENT_CARD_NUMBER")
    private String CLIENT_CARD_NUMBER;

    @Expose
    @SerializedName("CLIENT_CARD_TYPE")
    private String CLIENT_CARD_TYPE;

    /**
     * A generic key, distinct from CARD_TYPE, CHARGE_TYPE, PAYMENT_TYPE and the other keys ending
     * in _TYPE. Each of those maps to its own field.
     */
    @Expose
    @SerializedName("TYPE")
    private String TYPE;

    @Expose
    @SerializedName("RCPT_PHONE_NUMBER")
    private String RCPT_PHONE_NUMBER;

    /**
     * Separate from RCPTACCOUNT, which is bound to the key RCPT_ACCOUNT. Both can be present in
     * one response, and each keeps its own value.
     */
    @Expose
    @SerializedName("RCPT_ACCOUNT_NUMBER")
    private String RCPT_ACCOUNT_NUMBER;

    @Expose
    @SerializedName("RCPT_CARD_NUMBER")
    private String RCPT_CARD_NUMBER;

    @Expose
    @SerializedName("RCPT_CARD_ID")
    private String RCPT_CARD_ID;

    @Expose
    @SerializedName("RCPT_CARD_ID_TYPE")
    private String RCPT_CARD_ID_TYPE;

    @Expose
    @SerializedName("DETAILS")
    private String DETAILS;

    @Expose
    @SerializedName("CREDIT_NAME")
    private String CREDIT_NAME;

    @Expose
    @SerializedName("CREDIT_REPAYMENT_TYPE")
    private String CREDIT_REPAYMENT_TYPE;

    @Expose
    @SerializedName("CREDIT_CONTRACT")
    private String CREDIT_CONTRACT;

    /**
     * This field starts the six IDCARD_ String fields, which the parcel handles as one block right
     * after CREDIT_CONTRACT.
     */
    @Expose
    @SerializedName("IDCARD_TYPE")
    private String IDCARD_TYPE;

    @Expose
    @SerializedName("IDCARD_SERIAL")
    private String IDCARD_SERIAL;

    @Expose
    @SerializedName("IDCARD_NUMBER")
    private String IDCARD_NUMBER;

    @Expose
    @SerializedName("IDCARD_ISSUER")
    private String IDCARD_ISSUER;

    @Expose
    @SerializedName("IDCARD_ISSUER_CODE")
    private String IDCARD_ISSUER_CODE;

    @Expose
    @SerializedName("IDCARD_ISSUE_DATE")
    private String IDCARD_ISSUE_DATE;

    @Expose
    @SerializedName("BIRTHDAY")
    private String BIRTHDAY;

    @Expose
    @SerializedName("ADDRESS")
    private String ADDRESS;

    @Expose
    @SerializedName("PHONE_NUMBER")
    private String PHONE_NUMBER;

    @Expose
    @SerializedName("CONTRACT_DATE")
    private String CONTRACT_DATE;

    @Expose
    @SerializedName("REPAYMENT_ACCOUNT_NUMBER")
    private String REPAYMENT_ACCOUNT_NUMBER;

    @Expose
    @SerializedName("NEXT_PAYMENT_DATE")
    private String NEXT_PAYMENT_DATE;

    /**
     * The last declared field, and also the last value written and read in the parcel.
     */
    @Expose
    @SerializedName("CALC_SCHEDULE")
    private String CALC_SCHEDULE;

    /**
     * Gson calls this constructor when it creates instances during parsing. Code building an
     * operation by hand can also start here and fill fields through the setters. Nothing is
     * initialized, so every getter returns null until a value is set.
     */
    public OperationContent()
    {}

    /**
     * The getters are in alphabetical order of field name, not in declaration or parcel order.
     * Each returns the stored value as is, including null, without parsing or formatting.
     */
    public String getACCOUNTNUMBER() {
        return ACCOUNTNUMBER;
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    public String getAGREED() {
        return AGREED;
    }

    public String getAGREEMENT() {
        return AGREEMENT;
    }

    public String getAGREEMENTTEXT() {
        return AGREEMENTTEXT;
    }

    public String getAMOUNT() {
        return AMOUNT;
    }

    public String getAMOUNTCURRENCY() {
        return AMOUNTCURRENCY;
    }

    public String getBANKBIC() {
        return BANKBIC;
    }

    public String getBANKNAME() {
        return BANKNAME;
    }

    /**
     * Returns the boxed value, which may be null. Assigning it to a primitive double throws
     * NullPointerException when the key was absent.
     */
    public Double getBANK_COMMISSION_AMOUNT() {
        return BANK_COMMISSION_AMOUNT;
    }

    public String getBASE_CURRENCY() {
        return BASE_CURRENCY;
    }

    public Double getBASE_CURRENCY_NOMINAL() {
        return BASE_CURRENCY_NOMINAL;
    }

    /**
     * Returns a boxed Integer that is null when the key was absent. Switching on it or unboxing it
     * without a check throws NullPointerException.
     */
    public Integer getBILL_SEARCH_PARAM_TYPE() {
        return BILL_SEARCH_PARAM_TYPE;
    }

    public String getBILL_SEARCH_PARAM_VALUE() {
        return BILL_SEARCH_PARAM_VALUE;
    }

    public String getBIRTHDAY() {
        return BIRTHDAY;
    }

    public String getCALC_SCHEDULE() {
        return CALC_SCHEDULE;
    }

    public String getCARDACCOUNT() {
        return CARDACCOUNT;
    }

    public String getCARDNUMBER() {
        return CARDNUMBER;
    }

    public String getCARD_TYPE() {
        return CARD_TYPE;
    }

    public Double getCHARGE_AMOUNT() {
        return CHARGE_AMOUNT;
    }

    public String getCHARGE_BASIS() {
        return CHARGE_BASIS;
    }

    public String getCHARGE_CREATOR() {
        return CHARGE_CREATOR;
    }

    public String getCHARGE_DATE_DOC() {
        return CHARGE_DATE_DOC;
    }

    public String getCHARGE_KBK() {
        return CHARGE_KBK;
    }

    public String getCHARGE_NUM_DOC() {
        return CHARGE_NUM_DOC;
    }

    public String getCHARGE_OKATO() {
        return CHARGE_OKATO;
    }

    public String getCHARGE_PERIOD() {
        return CHARGE_PERIOD;
    }

    public String getCHARGE_TYPE() {
        return CHARGE_TYPE;
    }

    public String getCLIENT_ACCOUNT_NUMBER() {
        return CLIENT_ACCOUNT_NUMBER;
    }

    public String getCLIENT_BANK_BIC() {
        return CLIENT_BANK_BIC;
    }

    public String getCLIENT_BANK_NAME() {
        return CLIENT_BANK_NAME;
    }

    public String getCLIENT_CARD_NUMBER() {
        return CLIENT_CARD_NUMBER;
    }

    public String getCLIENT_CARD_TYPE() {
        return CLIENT_CARD_TYPE;
    }

    public String getCLIENT_FIRST_NAME() {
        return CLIENT_FIRST_NAME;
    }

    public String getCLIENT_LAST_NAME() {
        return CLIENT_LAST_NAME;
    }

    public String getCLIENT_MIDDLE_NAME() {
        return CLIENT_MIDDLE_NAME;
    }

    public String getCODE() {
        return CODE;
    }

    public String getCOMMISSION() {
        return COMMISSION;
    }

    public String getCOMMISSIONTYPE() {
        return COMMISSIONTYPE;
    }

    public String getCOMMISSION_COMMENT() {
        return COMMISSION_COMMENT;
    }

    public String getCOMMISSION_CURRENCY() {
        return COMMISSION_CURRENCY;
    }

    public String getCONTRACT_DATE() {
        return CONTRACT_DATE;
    }

    public String getCONVERTATION() {
        return CONVERTATION;
    }

    public String getCREDIT_ACCOUNT_NUMBER() {
        return CREDIT_ACCOUNT_NUMBER;
    }

    public String getCREDIT_BANK_ACC() {
        return CREDIT_BANK_ACC;
    }

    public String getCREDIT_BANK_BIC() {
        return CREDIT_BANK_BIC;
    }

    public String getCREDIT_BANK_NAME() {
        return CREDIT_BANK_NAME;
    }

    public String getCREDIT_CARD_NUMBER() {
        return CREDIT_CARD_NUMBER;
    }

    public String getCREDIT_CARD_TYPE() {
        return CREDIT_CARD_TYPE;
    }

    public String getCREDIT_CONTRACT() {
        return CREDIT_CONTRACT;
    }

    public String getCREDIT_CURRENCY() {
        return CREDIT_CURRENCY;
    }

    public String getCREDIT_NAME() {
        return CREDIT_NAME;
    }

    public String getCREDIT_REPAYMENT_TYPE() {
        return CREDIT_REPAYMENT_TYPE;
    }

    public String getCURRENCY() {
        return CURRENCY;
    }

    public String getCURRENCYRATE() {
        return CURRENCYRATE;
    }

    public String getDATEDOC() {
        return DATEDOC;
    }

    /**
     * May return null. Callers that add or compare amounts need a null check before unboxing.
     */
    public Double getDEBITAMOUNT() {
        return DEBITAMOUNT;
    }

    public String getDEBIT_ACCOUNT_NUMBER() {
        return DEBIT_ACCOUNT_NUMBER;
    }

    public String getDEBIT_BANK_ACC() {
        return DEBIT_BANK_ACC;
    }

    public String getDEBIT_BANK_BIC() {
        return DEBIT_BANK_BIC;
    }

    public String getDEBIT_BANK_NAME() {
        return DEBIT_BANK_NAME;
    }

    public String getDEBIT_CARD_NUMBER() {
        return DEBIT_CARD_NUMBER;
    }

    public String getDEBIT_CARD_TYPE() {
        return DEBIT_CARD_TYPE;
    }

    public String getDEBIT_CURRENCY() {
        return DEBIT_CURRENCY;
    }

    public String getDETAILS() {
        return DETAILS;
    }

    public Double getDISCOUNT_AMOUNT() {
        return DISCOUNT_AMOUNT;
    }

    public String getDISCOUNT_DATE() {
        return DISCOUNT_DATE;
    }

    public String getDISCOUNT_SIZE() {
        return DISCOUNT_SIZE;
    }

    public String getENROLLAMOUNT() {
        return ENROLLAMOUNT;
    }

    public String getENTRY_AMOUNT() {
        return ENTRY_AMOUNT;
    }

    public String getFIO() {
        return FIO;
    }

    public String getIDCARD_ISSUER() {
        return IDCARD_ISSUER;
    }

    public String getIDCARD_ISSUER_CODE() {
        return IDCARD_ISSUER_CODE;
    }

    public String getIDCARD_ISSUE_DATE() {
        return IDCARD_ISSUE_DATE;
    }

    public String getIDCARD_NUMBER() {
        return IDCARD_NUMBER;
    }

    public String getIDCARD_SERIAL() {
        return IDCARD_SERIAL;
    }

    public String getIDCARD_TYPE() {
        return IDCARD_TYPE;
    }

    public String getINN() {
        return INN;
    }

    public String getIS_CHARGE() {
        return IS_CHARGE;
    }

    public String getNEXT_PAYMENT_DATE() {
        return NEXT_PAYMENT_DATE;
    }

    public String getNUMDOC() {
        return NUMDOC;
    }

    public String getOPERCODE() {
        return OPERCODE;
    }

    public String getPAYERBANKACC() {
        return PAYERBANKACC;
    }

    public String getPAYERBANKBIC() {
        return PAYERBANKBIC;
    }

    public String getPAYERBANKNAME() {
        return PAYERBANKNAME;
    }

    public String getPAYERINN() {
        return PAYERINN;
    }

    public String getPAYERNAME() {
        return PAYERNAME;
    }

    public String getPAYER_ACCOUNT() {
        return PAYER_ACCOUNT;
    }

    public String getPAYER_ACC_CONTRACT() {
        return PAYER_ACC_CONTRACT;
    }

    public String getPAYER_ADDRESS() {
        return PAYER_ADDRESS;
    }

    public String getPAYER_CARD_NUMBER() {
        return PAYER_CARD_NUMBER;
    }

    public String getPAYER_CARD_TYPE() {
        return PAYER_CARD_TYPE;
    }

    public String getPAYER_KPP() {
        return PAYER_KPP;
    }

    public String getPAYMENTCATEGORY() {
        return PAYMENTCATEGORY;
    }

    public String getPAYMENTRCPT() {
        return PAYMENTRCPT;
    }

    public String getPAYMENT_DETAILS() {
        return PAYMENT_DETAILS;
    }

    public String getPAYMENT_TYPE() {
        return PAYMENT_TYPE;
    }

    public String getPAYMENT_TYPE_CODE() {
        return PAYMENT_TYPE_CODE;
    }

    public String getPHONE_NUMBER() {
        return PHONE_NUMBER;
    }

    /**
     * Returns the list object held by this instance itself, so additions or removals through it
     * change this object and the next writeToParcel. It is null when PROPS was never set or
     * parsed.
     */
    public ArrayList<Prop> getPROPS() {
        return PROPS;
    }

    public String getQUEUE() {
        return QUEUE;
    }

    public Double getRATE() {
        return RATE;
    }

    public String getRCPTACCOUNT() {
        return RCPTACCOUNT;
    }

    public String getRCPTBANKACC() {
        return RCPTBANKACC;
    }

    public String getRCPTBANKBIC() {
        return RCPTBANKBIC;
    }

    public String getRCPTBANKNAME() {
        return RCPTBANKNAME;
    }

    public String getRCPTINN() {
        return RCPTINN;
    }

    public String getRCPTNAME() {
        return RCPTNAME;
    }

    public String getRCPT_ACCOUNT_NUMBER() {
        return RCPT_ACCOUNT_NUMBER;
    }

    public String getRCPT_CARD_ID() {
        return RCPT_CARD_ID;
    }

    public String getRCPT_CARD_ID_TYPE() {
        return RCPT_CARD_ID_TYPE;
    }

    public String getRCPT_CARD_NUMBER() {
        return RCPT_CARD_NUMBER;
    }

    public String getRCPT_KPP() {
        return RCPT_KPP;
    }

    public String getRCPT_OGRN() {
        return RCPT_OGRN;
    }

    public String getRCPT_PHONE_NUMBER() {
        return RCPT_PHONE_NUMBER;
    }

    public String getREPAYMENT_ACCOUNT_NUMBER() {
        return REPAYMENT_ACCOUNT_NUMBER;
    }

    public String getSCHEDULE() {
        return SCHEDULE;
    }

    public String getSCHEDULEDAY() {
        return SCHEDULEDAY;
    }

    public String getSCHEDULEEXACTDATE() {
        return SCHEDULEEXACTDATE;
    }

    public String getSCHEDULEMONTHFROM() {
        return SCHEDULEMONTHFROM;
    }

    public String getSCHEDULEMONTHTILL() {
        return SCHEDULEMONTHTILL;
    }

    public String getSCHEDULEYEARFROM() {
        return SCHEDULEYEARFROM;
    }

    public String getSCHEDULEYEARTILL() {
        return SCHEDULEYEARTILL;
    }

    public String getSCHEDULE_NAME() {
        return SCHEDULE_NAME;
    }

    public String getSTRUCT_REF_NOTE() {
        return STRUCT_REF_NOTE;
    }

    public String getTIME() {
        return TIME;
    }

    /**
     * A boxed value that can be null, like the other Double getters.
     */
    public Double getTRANSFER_AMOUNT() {
        return TRANSFER_AMOUNT;
    }

    public String getTRANSFER_CURRENCY() {
        return TRANSFER_CURRENCY;
    }

    public Integer getTRANSFER_TYPE() {
        return TRANSFER_TYPE;
    }

    public String getTYPE() {
        return TYPE;
    }

    public String getUIN() {
        return UIN;
    }

    public String getVALID_UNTIL() {
        return VALID_UNTIL;
    }

    /**
     * The setters are also alphabetical and assign without checks. Passing null clears a field,
     * and the null survives a later parcel round trip because both writeString and writeValue
     * encode null.
     */
    public void setACCOUNTNUMBER(String ACCOUNTNUMBER) {
        this.ACCOUNTNUMBER = ACCOUNTNUMBER;
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public void setAGREED(String AGREED) {
        this.AGREED = AGREED;
    }

    public void setAGREEMENT(String AGREEMENT) {
        this.AGREEMENT = AGREEMENT;
    }

    public void setAGREEMENTTEXT(String AGREEMENTTEXT) {
        this.AGREEMENTTEXT = AGREEMENTTEXT;
    }

    public void setAMOUNT(String AMOUNT) {
        this.AMOUNT = AMOUNT;
    }

    public void setAMOUNTCURRENCY(String AMOUNTCURRENCY) {
        this.AMOUNTCURRENCY = AMOUNTCURRENCY;
    }

    public void setBANKBIC(String BANKBIC) {
        this.BANKBIC = BANKBIC;
    }

    public void setBANKNAME(String BANKNAME) {
        this.BANKNAME = BANKNAME;
    }

    /**
     * Accepts null as well as any Double, including NaN or negative values, because nothing here
     * validates amounts.
     */
    public void setBANK_COMMISSION_AMOUNT(Double BANK_COMMISSION_AMOUNT) {
        this.BANK_COMMISSION_AMOUNT = BANK_COMMISSION_AMOUNT;
    }

    public void setBASE_CURRENCY(String BASE_CURRENCY) {
        this.BASE_CURRENCY = BASE_CURRENCY;
    }

    public void setBASE_CURRENCY_NOMINAL(Double BASE_CURRENCY_NOMINAL) {
        this.BASE_CURRENCY_NOMINAL = BASE_CURRENCY_NOMINAL;
    }

    /**
     * Accepts any Integer or null. The value is written to the parcel through writeValue with an
     * Integer type tag.
     */
    public void setBILL_SEARCH_PARAM_TYPE(Integer BILL_SEARCH_PARAM_TYPE) {
        this.BILL_SEARCH_PARAM_TYPE = BILL_SEARCH_PARAM_TYPE;
    }

    public void setBILL_SEARCH_PARAM_VALUE(String BILL_SEARCH_PARAM_VALUE) {
        this.BILL_SEARCH_PARAM_VALUE = BILL_SEARCH_PARAM_VALUE;
    }

    public void setBIRTHDAY(String BIRTHDAY) {
        this.BIRTHDAY = BIRTHDAY;
    }

    public void setCALC_SCHEDULE(String CALC_SCHEDULE) {
        this.CALC_SCHEDULE = CALC_SCHEDULE;
    }

    public void setCARDACCOUNT(String CARDACCOUNT) {
        this.CARDACCOUNT = CARDACCOUNT;
    }

    public void setCARDNUMBER(String CARDNUMBER) {
        this.CARDNUMBER = CARDNUMBER;
    }

    public void setCARD_TYPE(String CARD_TYPE) {
        this.CARD_TYPE = CARD_TYPE;
    }

    public void setCHARGE_AMOUNT(Double CHARGE_AMOUNT) {
        this.CHARGE_AMOUNT = CHARGE_AMOUNT;
    }

    public void setCHARGE_BASIS(String CHARGE_BASIS) {
        this.CHARGE_BASIS = CHARGE_BASIS;
    }

    public void setCHARGE_CREATOR(String CHARGE_CREATOR) {
        this.CHARGE_CREATOR = CHARGE_CREATOR;
    }

    public void setCHARGE_DATE_DOC(String CHARGE_DATE_DOC) {
        this.CHARGE_DATE_DOC = CHARGE_DATE_DOC;
    }

    public void setCHARGE_KBK(String CHARGE_KBK) {
        this.CHARGE_KBK = CHARGE_KBK;
    }

    public void setCHARGE_NUM_DOC(String CHARGE_NUM_DOC) {
        this.CHARGE_NUM_DOC = CHARGE_NUM_DOC;
    }

    public void setCHARGE_OKATO(String CHARGE_OKATO) {
        this.CHARGE_OKATO = CHARGE_OKATO;
    }

    public void setCHARGE_PERIOD(String CHARGE_PERIOD) {
        this.CHARGE_PERIOD = CHARGE_PERIOD;
    }

    public void setCHARGE_TYPE(String CHARGE_TYPE) {
        this.CHARGE_TYPE = CHARGE_TYPE;
    }

    public void setCLIENT_ACCOUNT_NUMBER(String CLIENT_ACCOUNT_NUMBER) {
        this.CLIENT_ACCOUNT_NUMBER = CLIENT_ACCOUNT_NUMBER;
    }

    public void setCLIENT_BANK_BIC(String CLIENT_BANK_BIC) {
        this.CLIENT_BANK_BIC = CLIENT_BANK_BIC;
    }

    public void setCLIENT_BANK_NAME(String CLIENT_BANK_NAME) {
        this.CLIENT_BANK_NAME = CLIENT_BANK_NAME;
    }

    public void setCLIENT_CARD_NUMBER(String CLIENT_CARD_NUMBER) {
        this.CLIENT_CARD_NUMBER = CLIENT_CARD_NUMBER;
    }

    public void setCLIENT_CARD_TYPE(String CLIENT_CARD_TYPE) {
        this.CLIENT_CARD_TYPE = CLIENT_CARD_TYPE;
    }

    public void setCLIENT_FIRST_NAME(String CLIENT_FIRST_NAME) {
        this.CLIENT_FIRST_NAME = CLIENT_FIRST_NAME;
    }

    public void setCLIENT_LAST_NAME(String CLIENT_LAST_NAME) {
        this.CLIENT_LAST_NAME = CLIENT_LAST_NAME;
    }

    public void setCLIENT_MIDDLE_NAME(String CLIENT_MIDDLE_NAME) {
        this.CLIENT_MIDDLE_NAME = CLIENT_MIDDLE_NAME;
    }

    public void setCODE(String CODE) {
        this.CODE = CODE;
    }

    public void setCOMMISSION(String COMMISSION) {
        this.COMMISSION = COMMISSION;
    }

    public void setCOMMISSIONTYPE(String COMMISSIONTYPE) {
        this.COMMISSIONTYPE = COMMISSIONTYPE;
    }

    public void setCOMMISSION_COMMENT(String COMMISSION_COMMENT) {
        this.COMMISSION_COMMENT = COMMISSION_COMMENT;
    }

    public void setCOMMISSION_CURRENCY(String COMMISSION_CURRENCY) {
        this.COMMISSION_CURRENCY = COMMISSION_CURRENCY;
    }

    public void setCONTRACT_DATE(String CONTRACT_DATE) {
        this.CONTRACT_DATE = CONTRACT_DATE;
    }

    public void setCONVERTATION(String CONVERTATION) {
        this.CONVERTATION = CONVERTATION;
    }

    public void setCREDIT_ACCOUNT_NUMBER(String CREDIT_ACCOUNT_NUMBER) {
        this.CREDIT_ACCOUNT_NUMBER = CREDIT_ACCOUNT_NUMBER;
    }

    public void setCREDIT_BANK_ACC(String CREDIT_BANK_ACC) {
        this.CREDIT_BANK_ACC = CREDIT_BANK_ACC;
    }

    public void setCREDIT_BANK_BIC(String CREDIT_BANK_BIC) {
        this.CREDIT_BANK_BIC = CREDIT_BANK_BIC;
    }

    public void setCREDIT_BANK_NAME(String CREDIT_BANK_NAME) {
        this.CREDIT_BANK_NAME = CREDIT_BANK_NAME;
    }

    public void setCREDIT_CARD_NUMBER(String CREDIT_CARD_NUMBER) {
        this.CREDIT_CARD_NUMBER = CREDIT_CARD_NUMBER;
    }

    public void setCREDIT_CARD_TYPE(String CREDIT_CARD_TYPE) {
        this.CREDIT_CARD_TYPE = CREDIT_CARD_TYPE;
    }

    public void setCREDIT_CONTRACT(String CREDIT_CONTRACT) {
        this.CREDIT_CONTRACT = CREDIT_CONTRACT;
    }

    public void setCREDIT_CURRENCY(String CREDIT_CURRENCY) {
        this.CREDIT_CURRENCY = CREDIT_CURRENCY;
    }

    public void setCREDIT_NAME(String CREDIT_NAME) {
        this.CREDIT_NAME = CREDIT_NAME;
    }

    public void setCREDIT_REPAYMENT_TYPE(String CREDIT_REPAYMENT_TYPE) {
        this.CREDIT_REPAYMENT_TYPE = CREDIT_REPAYMENT_TYPE;
    }

    public void setCURRENCY(String CURRENCY) {
        this.CURRENCY = CURRENCY;
    }

    public void setCURRENCYRATE(String CURRENCYRATE) {
        this.CURRENCYRATE = CURRENCYRATE;
    }

    public void setDATEDOC(String DATEDOC) {
        this.DATEDOC = DATEDOC;
    }

    public void setDEBITAMOUNT(Double DEBITAMOUNT) {
        this.DEBITAMOUNT = DEBITAMOUNT;
    }

    public void setDEBIT_ACCOUNT_NUMBER(String DEBIT_ACCOUNT_NUMBER) {
        this.DEBIT_ACCOUNT_NUMBER = DEBIT_ACCOUNT_NUMBER;
    }

    public void setDEBIT_BANK_ACC(String DEBIT_BANK_ACC) {
        this.DEBIT_BANK_ACC = DEBIT_BANK_ACC;
    }

    public void setDEBIT_BANK_BIC(String DEBIT_BANK_BIC) {
        this.DEBIT_BANK_BIC = DEBIT_BANK_BIC;
    }

    public void setDEBIT_BANK_NAME(String DEBIT_BANK_NAME) {
        this.DEBIT_BANK_NAME = DEBIT_BANK_NAME;
    }

    public void setDEBIT_CARD_NUMBER(String DEBIT_CARD_NUMBER) {
        this.DEBIT_CARD_NUMBER = DEBIT_CARD_NUMBER;
    }

    public void setDEBIT_CARD_TYPE(String DEBIT_CARD_TYPE) {
        this.DEBIT_CARD_TYPE = DEBIT_CARD_TYPE;
    }

    public void setDEBIT_CURRENCY(String DEBIT_CURRENCY) {
        this.DEBIT_CURRENCY = DEBIT_CURRENCY;
    }

    public void setDETAILS(String DETAILS) {
        this.DETAILS = DETAILS;
    }

    public void setDISCOUNT_AMOUNT(Double DISCOUNT_AMOUNT) {
        this.DISCOUNT_AMOUNT = DISCOUNT_AMOUNT;
    }

    public void setDISCOUNT_DATE(String DISCOUNT_DATE) {
        this.DISCOUNT_DATE = DISCOUNT_DATE;
    }

    public void setDISCOUNT_SIZE(String DISCOUNT_SIZE) {
        this.DISCOUNT_SIZE = DISCOUNT_SIZE;
    }

    public void setENROLLAMOUNT(String ENROLLAMOUNT) {
        this.ENROLLAMOUNT = ENROLLAMOUNT;
    }

    public void setENTRY_AMOUNT(String ENTRY_AMOUNT) {
        this.ENTRY_AMOUNT = ENTRY_AMOUNT;
    }

    public void setFIO(String FIO) {
        this.FIO = FIO;
    }

    public void setIDCARD_ISSUER(String IDCARD_ISSUER) {
        this.IDCARD_ISSUER = IDCARD_ISSUER;
    }

    public void setIDCARD_ISSUER_CODE(String IDCARD_ISSUER_CODE) {
        this.IDCARD_ISSUER_CODE = IDCARD_ISSUER_CODE;
    }

    public void setIDCARD_ISSUE_DATE(String IDCARD_ISSUE_DATE) {
        this.IDCARD_ISSUE_DATE = IDCARD_ISSUE_DATE;
    }

    public void setIDCARD_NUMBER(String IDCARD_NUMBER) {
        this.IDCARD_NUMBER = IDCARD_NUMBER;
    }

    public void setIDCARD_SERIAL(String IDCARD_SERIAL) {
        this.IDCARD_SERIAL = IDCARD_SERIAL;
    }

    public void setIDCARD_TYPE(String IDCARD_TYPE) {
        this.IDCARD_TYPE = IDCARD_TYPE;
    }

    public void setINN(String INN) {
        this.INN = INN;
    }

    public void setIS_CHARGE(String IS_CHARGE) {
        this.IS_CHARGE = IS_CHARGE;
    }

    public void setNEXT_PAYMENT_DATE(String NEXT_PAYMENT_DATE) {
        this.NEXT_PAYMENT_DATE = NEXT_PAYMENT_DATE;
    }

    public void setNUMDOC(String NUMDOC) {
        this.NUMDOC = NUMDOC;
    }

    public void setOPERCODE(String OPERCODE) {
        this.OPERCODE = OPERCODE;
    }

    public void setPAYERBANKACC(String PAYERBANKACC) {
        this.PAYERBANKACC = PAYERBANKACC;
    }

    public void setPAYERBANKBIC(String PAYERBANKBIC) {
        this.PAYERBANKBIC = PAYERBANKBIC;
    }

    public void setPAYERBANKNAME(String PAYERBANKNAME) {
        this.PAYERBANKNAME = PAYERBANKNAME;
    }

    public void setPAYERINN(String PAYERINN) {
        this.PAYERINN = PAYERINN;
    }

    public void setPAYERNAME(String PAYERNAME) {
        this.PAYERNAME = PAYERNAME;
    }

    public void setPAYER_ACCOUNT(String PAYER_ACCOUNT) {
        this.PAYER_ACCOUNT = PAYER_ACCOUNT;
    }

    public void setPAYER_ACC_CONTRACT(String PAYER_ACC_CONTRACT) {
        this.PAYER_ACC_CONTRACT = PAYER_ACC_CONTRACT;
    }

    public void setPAYER_ADDRESS(String PAYER_ADDRESS) {
        this.PAYER_ADDRESS = PAYER_ADDRESS;
    }

    public void setPAYER_CARD_NUMBER(String PAYER_CARD_NUMBER) {
        this.PAYER_CARD_NUMBER = PAYER_CARD_NUMBER;
    }

    public void setPAYER_CARD_TYPE(String PAYER_CARD_TYPE) {
        this.PAYER_CARD_TYPE = PAYER_CARD_TYPE;
    }

    public void setPAYER_KPP(String PAYER_KPP) {
        this.PAYER_KPP = PAYER_KPP;
    }

    public void setPAYMENTCATEGORY(String PAYMENTCATEGORY) {
        this.PAYMENTCATEGORY = PAYMENTCATEGORY;
    }

    public void setPAYMENTRCPT(String PAYMENTRCPT) {
        this.PAYMENTRCPT = PAYMENTRCPT;
    }

    public void setPAYMENT_DETAILS(String PAYMENT_DETAILS) {
        this.PAYMENT_DETAILS = PAYMENT_DETAILS;
    }

    public void setPAYMENT_TYPE(String PAYMENT_TYPE) {
        this.PAYMENT_TYPE = PAYMENT_TYPE;
    }

    public void setPAYMENT_TYPE_CODE(String PAYMENT_TYPE_CODE) {
        this.PAYMENT_TYPE_CODE = PAYMENT_TYPE_CODE;
    }

    public void setPHONE_NUMBER(String PHONE_NUMBER) {
        this.PHONE_NUMBER = PHONE_NUMBER;
    }

    /**
     * Stores the caller's list reference itself. Later changes the caller makes to that list show
     * up here and in the next writeToParcel. Passing null makes writeToParcel emit the null marker
     * for PROPS.
     */
    public void setPROPS(ArrayList<Prop> PROPS) {
        this.PROPS = PROPS;
    }

    public void setQUEUE(String QUEUE) {
        this.QUEUE = QUEUE;
    }

    public void setRATE(Double RATE) {
        this.RATE = RATE;
    }

    public void setRCPTACCOUNT(String RCPTACCOUNT) {
        this.RCPTACCOUNT = RCPTACCOUNT;
    }

    public void setRCPTBANKACC(String RCPTBANKACC) {
        this.RCPTBANKACC = RCPTBANKACC;
    }

    public void setRCPTBANKBIC(String RCPTBANKBIC) {
        this.RCPTBANKBIC = RCPTBANKBIC;
    }

    public void setRCPTBANKNAME(String RCPTBANKNAME) {
        this.RCPTBANKNAME = RCPTBANKNAME;
    }

    public void setRCPTINN(String RCPTINN) {
        this.RCPTINN = RCPTINN;
    }

    public void setRCPTNAME(String RCPTNAME) {
        this.RCPTNAME = RCPTNAME;
    }

    public void setRCPT_ACCOUNT_NUMBER(String RCPT_ACCOUNT_NUMBER) {
        this.RCPT_ACCOUNT_NUMBER = RCPT_ACCOUNT_NUMBER;
    }

    public void setRCPT_CARD_ID(String RCPT_CARD_ID) {
        this.RCPT_CARD_ID = RCPT_CARD_ID;
    }

    public void setRCPT_CARD_ID_TYPE(String RCPT_CARD_ID_TYPE) {
        this.RCPT_CARD_ID_TYPE = RCPT_CARD_ID_TYPE;
    }

    public void setRCPT_CARD_NUMBER(String RCPT_CARD_NUMBER) {
        this.RCPT_CARD_NUMBER = RCPT_CARD_NUMBER;
    }

    public void setRCPT_KPP(String RCPT_KPP) {
        this.RCPT_KPP = RCPT_KPP;
    }

    public void setRCPT_OGRN(String RCPT_OGRN) {
        this.RCPT_OGRN = RCPT_OGRN;
    }

    public void setRCPT_PHONE_NUMBER(String RCPT_PHONE_NUMBER) {
        this.RCPT_PHONE_NUMBER = RCPT_PHONE_NUMBER;
    }

    public void setREPAYMENT_ACCOUNT_NUMBER(String REPAYMENT_ACCOUNT_NUMBER) {
        this.REPAYMENT_ACCOUNT_NUMBER = REPAYMENT_ACCOUNT_NUMBER;
    }

    public void setSCHEDULE(String SCHEDULE) {
        this.SCHEDULE = SCHEDULE;
    }

    public void setSCHEDULEDAY(String SCHEDULEDAY) {
        this.SCHEDULEDAY = SCHEDULEDAY;
    }

    public void setSCHEDULEEXACTDATE(String SCHEDULEEXACTDATE) {
        this.SCHEDULEEXACTDATE = SCHEDULEEXACTDATE;
    }

    public void setSCHEDULEMONTHFROM(String SCHEDULEMONTHFROM) {
        this.SCHEDULEMONTHFROM = SCHEDULEMONTHFROM;
    }

    public void setSCHEDULEMONTHTILL(String SCHEDULEMONTHTILL) {
        this.SCHEDULEMONTHTILL = SCHEDULEMONTHTILL;
    }

    public void setSCHEDULEYEARFROM(String SCHEDULEYEARFROM) {
        this.SCHEDULEYEARFROM = SCHEDULEYEARFROM;
    }

    public void setSCHEDULEYEARTILL(String SCHEDULEYEARTILL) {
        this.SCHEDULEYEARTILL = SCHEDULEYEARTILL;
    }

    public void setSCHEDULE_NAME(String SCHEDULE_NAME) {
        this.SCHEDULE_NAME = SCHEDULE_NAME;
    }

    public void setSTRUCT_REF_NOTE(String STRUCT_REF_NOTE) {
        this.STRUCT_REF_NOTE = STRUCT_REF_NOTE;
    }

    public void setTIME(String TIME) {
        this.TIME = TIME;
    }

    public void setTRANSFER_AMOUNT(Double TRANSFER_AMOUNT) {
        this.TRANSFER_AMOUNT = TRANSFER_AMOUNT;
    }

    public void setTRANSFER_CURRENCY(String TRANSFER_CURRENCY) {
        this.TRANSFER_CURRENCY = TRANSFER_CURRENCY;
    }

    /**
     * Accepts null. The value travels through writeValue and readValue, so null comes back as null
     * after parcelling.
     */
    public void setTRANSFER_TYPE(Integer TRANSFER_TYPE) {
        this.TRANSFER_TYPE = TRANSFER_TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public void setUIN(String UIN) {
        this.UIN = UIN;
    }

    public void setVALID_UNTIL(String VALID_UNTIL) {
        this.VALID_UNTIL = VALID_UNTIL;
    }

    @Override
    public int describeContents() {
        // 0 declares that the contents include no file descriptors. The fields here are strings,
        // boxed numbers and the PROPS list.
        return 0;
    }

    /**
     * Writes the fields in their declaration order, and the Parcel constructor reads them back in
     * the same order. A Parcel stores values by position without names, so this sequence is the
     * format. For example, if DATEDOC and NUMDOC were written in the opposite order to how they
     * are read, a document with DATEDOC "d" and NUMDOC "n" would come back with the two values
     * exchanged. The flags argument does not affect what is written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and records it so that readString returns null. A field left
        // unset by Gson therefore round-trips as null, not as an empty string.
        dest.writeString(this.DATEDOC);
        dest.writeString(this.NUMDOC);
        dest.writeString(this.RCPTINN);
        dest.writeString(this.RCPTNAME);
        dest.writeString(this.RCPTACCOUNT);
        dest.writeString(this.RCPTBANKNAME);
        dest.writeString(this.RCPTBANKBIC);
        dest.writeString(this.RCPTBANKACC);
        dest.writeString(this.AMOUNT);
        dest.writeString(this.ACCOUNTNUMBER);
        dest.writeString(this.CARDNUMBER);
        dest.writeString(this.CURRENCY);
        dest.writeString(this.CURRENCYRATE);
        // writeTypedList writes the element count and then each Prop through its own
        // writeToParcel. A null list is written as a count of -1, which createTypedArrayList reads
        // back as null rather than an empty list.
        dest.writeTypedList(this.PROPS);
        dest.writeString(this.PAYMENTCATEGORY);
        dest.writeString(this.PAYERBANKNAME);
        dest.writeString(this.PAYERBANKBIC);
        dest.writeString(this.PAYERBANKACC);
        dest.writeString(this.PAYMENTRCPT);
        dest.writeString(this.PAYERNAME);
        dest.writeString(this.COMMISSION);
        dest.writeString(this.OPERCODE);
        dest.writeString(this.TIME);
        dest.writeString(this.SCHEDULE);
        dest.writeString(this.SCHEDULEDAY);
        dest.writeString(this.SCHEDULEMONTHFROM);
        dest.writeString(this.SCHEDULEYEARFROM);
        dest.writeString(this.SCHEDULEMONTHTILL);
        dest.writeString(this.SCHEDULEYEARTILL);
        dest.writeString(this.SCHEDULEEXACTDATE);
        dest.writeString(this.AGREEMENT);
        dest.writeString(this.AGREEMENTTEXT);
        dest.writeString(this.PAYERINN);
        dest.writeString(this.ENROLLAMOUNT);
        dest.writeString(this.COMMISSIONTYPE);
        dest.writeString(this.CARDACCOUNT);
        dest.writeString(this.BASE_CURRENCY);
        // The boxed numbers go through writeValue because it writes a type tag before the value
        // and a separate tag for null, which a plain writeDouble could not express. For example, a
        // null BASE_CURRENCY_NOMINAL is written as the null tag and read back as null, while 1.0
        // is written as the Double tag followed by 1.0.
        dest.writeValue(this.BASE_CURRENCY_NOMINAL);
        dest.writeString(this.BANKBIC);
        dest.writeString(this.BANKNAME);
        dest.writeString(this.AMOUNTCURRENCY);
        // Uses a writeValue tag, as for the other Double fields. It must stay paired with the
        // readValue call at the same position in the constructor.
        dest.writeValue(this.DEBITAMOUNT);
        dest.writeString(this.AGREED);
        dest.writeString(this.CARD_TYPE);
        dest.writeString(this.SCHEDULE_NAME);
        dest.writeString(this.FIO);
        dest.writeString(this.INN);
        // The DEBIT_ block starts here, written in the same order the constructor reads it:
        // account number, card number, card type, currency, bank name, bank BIC, bank account.
        dest.writeString(this.DEBIT_ACCOUNT_NUMBER);
        dest.writeString(this.DEBIT_CARD_NUMBER);
        dest.writeString(this.DEBIT_CARD_TYPE);
        dest.writeString(this.DEBIT_CURRENCY);
        dest.writeString(this.DEBIT_BANK_NAME);
        dest.writeString(this.DEBIT_BANK_BIC);
        dest.writeString(this.DEBIT_BANK_ACC);
        // The CREDIT_ block follows the DEBIT_ block with the same seven-field pattern. The two
        // blocks are written back to back, so a reorder inside one must be repeated exactly in the
        // constructor.
        dest.writeString(this.CREDIT_ACCOUNT_NUMBER);
        dest.writeString(this.CREDIT_CARD_NUMBER);
        dest.writeString(this.CREDIT_CARD_TYPE);
        dest.writeString(this.CREDIT_CURRENCY);
        dest.writeString(this.CREDIT_BANK_NAME);
        dest.writeString(this.CREDIT_BANK_BIC);
        dest.writeString(this.CREDIT_BANK_ACC);
        dest.writeString(this.CONVERTATION);
        // A boxed Double written with a type tag. Writing it with writeString instead would
        // misalign the constructor's readValue and every read after it.
        dest.writeValue(this.RATE);
        dest.writeString(this.ENTRY_AMOUNT);
        dest.writeString(this.COMMISSION_CURRENCY);
        dest.writeString(this.COMMISSION_COMMENT);
        // A boxed Double that may be null, written with its tag.
        dest.writeValue(this.TRANSFER_AMOUNT);
        dest.writeString(this.TRANSFER_CURRENCY);
        dest.writeString(this.PAYER_ACCOUNT);
        dest.writeString(this.PAYMENT_DETAILS);
        dest.writeString(this.QUEUE);
        // The block of nine CHARGE-prefixed Strings starts here and runs through CHARGE_TYPE, in
        // declaration order.
        dest.writeString(this.IS_CHARGE);
        dest.writeString(this.CHARGE_CREATOR);
        dest.writeString(this.CHARGE_KBK);
        dest.writeString(this.CHARGE_OKATO);
        dest.writeString(this.CHARGE_BASIS);
        dest.writeString(this.CHARGE_PERIOD);
        dest.writeString(this.CHARGE_NUM_DOC);
        dest.writeString(this.CHARGE_DATE_DOC);
        dest.writeString(this.CHARGE_TYPE);
        dest.writeString(this.STRUCT_REF_NOTE);
        dest.writeString(this.RCPT_KPP);
        dest.writeString(this.PAYER_CARD_NUMBER);
        dest.writeString(this.PAYER_CARD_TYPE);
        dest.writeString(this.PAYER_ACC_CONTRACT);
        dest.writeString(this.PAYER_ADDRESS);
        dest.writeString(this.PAYER_KPP);
        dest.writeString(this.PAYMENT_TYPE_CODE);
        dest.writeString(this.PAYMENT_TYPE);
        dest.writeString(this.VALID_UNTIL);
        // A tagged Double between two Strings. The constructor's matching readValue sits between
        // the reads of VALID_UNTIL and RCPT_OGRN.
        dest.writeValue(this.BANK_COMMISSION_AMOUNT);
        dest.writeString(this.RCPT_OGRN);
        // writeValue writes an Integer type tag here, so the constructor must cast this read to
        // Integer. A cast to Double at this position would throw ClassCastException.
        dest.writeValue(this.TRANSFER_TYPE);
        dest.writeString(this.UIN);
        dest.writeString(this.CODE);
        // Also an Integer tag, read back with an Integer cast.
        dest.writeValue(this.BILL_SEARCH_PARAM_TYPE);
        dest.writeString(this.BILL_SEARCH_PARAM_VALUE);
        // A Double tag, followed by two Strings for DISCOUNT_SIZE and DISCOUNT_DATE.
        dest.writeValue(this.DISCOUNT_AMOUNT);
        dest.writeString(this.DISCOUNT_SIZE);
        dest.writeString(this.DISCOUNT_DATE);
        dest.writeValue(this.CHARGE_AMOUNT);
        // The CLIENT_ block starts here, eight Strings in declaration order.
        dest.writeString(this.CLIENT_BANK_NAME);
        dest.writeString(this.CLIENT_BANK_BIC);
        dest.writeString(this.CLIENT_LAST_NAME);
        dest.writeString(this.CLIENT_FIRST_NAME);
        dest.writeString(this.CLIENT_MIDDLE_NAME);
        dest.writeString(this.CLIENT_ACCOUNT_NUMBER);
        dest.writeString(this.CLIENT_CARD_NUMBER);
        dest.writeString(this.CLIENT_CARD_TYPE);
        dest.writeString(this.TYPE);
        dest.writeString(this.RCPT_PHONE_NUMBER);
        dest.writeString(this.RCPT_ACCOUNT_NUMBER);
        dest.writeString(this.RCPT_CARD_NUMBER);
        dest.writeString(this.RCPT_CARD_ID);
        dest.writeString(this.RCPT_CARD_ID_TYPE);
        dest.writeString(this.DETAILS);
        dest.writeString(this.CREDIT_NAME);
        dest.writeString(this.CREDIT_REPAYMENT_TYPE);
        dest.writeString(this.CREDIT_CONTRACT);
        // The IDCARD_ block starts here, six Strings in declaration order.
        dest.writeString(this.IDCARD_TYPE);
        dest.writeString(this.IDCARD_SERIAL);
        dest.writeString(this.IDCARD_NUMBER);
        dest.writeString(this.IDCARD_ISSUER);
        dest.writeString(this.IDCARD_ISSUER_CODE);
        dest.writeString(this.IDCARD_ISSUE_DATE);
        dest.writeString(this.BIRTHDAY);
        dest.writeString(this.ADDRESS);
        dest.writeString(this.PHONE_NUMBER);
        dest.writeString(this.CONTRACT_DATE);
        dest.writeString(this.REPAYMENT_ACCOUNT_NUMBER);
        dest.writeString(this.NEXT_PAYMENT_DATE);
        // The last value written. A new field added to the class is absent from the parcel unless
        // a write is added here and a matching read is added at the same position in the Parcel
        // constructor.
        dest.writeString(this.CALC_SCHEDULE);
    }

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them,
     * starting at the parcel's current position. It is reached through CREATOR.createFromParcel.
     * Each read advances the position, so one read of the wrong kind shifts the data that every
     * following field receives.
     */
    protected OperationContent(Parcel in) {
        // readString returns null where writeString recorded null, so unset fields stay null after
        // the round trip.
        this.DATEDOC = in.readString();
        this.NUMDOC = in.readString();
        this.RCPTINN = in.readString();
        this.RCPTNAME = in.readString();
        this.RCPTACCOUNT = in.readString();
        this.RCPTBANKNAME = in.readString();
        this.RCPTBANKBIC = in.readString();
        this.RCPTBANKACC = in.readString();
        this.AMOUNT = in.readString();
        this.ACCOUNTNUMBER = in.readString();
        this.CARDNUMBER = in.readString();
        this.CURRENCY = in.readString();
        this.CURRENCYRATE = in.readString();
        // createTypedArrayList reads the count written by writeTypedList and builds each element
        // with Prop.CREATOR. A count of -1 gives null, matching a null PROPS on the sending side.
        this.PROPS = in.createTypedArrayList(Prop.CREATOR);
        this.PAYMENTCATEGORY = in.readString();
        this.PAYERBANKNAME = in.readString();
        this.PAYERBANKBIC = in.readString();
        this.PAYERBANKACC = in.readString();
        this.PAYMENTRCPT = in.readString();
        this.PAYERNAME = in.readString();
        this.COMMISSION = in.readString();
        this.OPERCODE = in.readString();
        this.TIME = in.readString();
        this.SCHEDULE = in.readString();
        this.SCHEDULEDAY = in.readString();
        this.SCHEDULEMONTHFROM = in.readString();
        this.SCHEDULEYEARFROM = in.readString();
        this.SCHEDULEMONTHTILL = in.readString();
        this.SCHEDULEYEARTILL = in.readString();
        this.SCHEDULEEXACTDATE = in.readString();
        this.AGREEMENT = in.readString();
        this.AGREEMENTTEXT = in.readString();
        this.PAYERINN = in.readString();
        this.ENROLLAMOUNT = in.readString();
        this.COMMISSIONTYPE = in.readString();
        this.CARDACCOUNT = in.readString();
        this.BASE_CURRENCY = in.readString();
        // readValue returns Object, hence the cast. The class loader argument only matters for
        // custom Parcelable or Serializable values, not for Double. A null tag comes back as null,
        // and the cast to Double passes with null.
        this.BASE_CURRENCY_NOMINAL = (Double) in.readValue(Double.class.getClassLoader());
        this.BANKBIC = in.readString();
        this.BANKNAME = in.readString();
        this.AMOUNTCURRENCY = in.readString();
        // Paired with the writeValue of DEBITAMOUNT. If the value at this position were an
        // Integer, the cast would throw ClassCastException.
        this.DEBITAMOUNT = (Double) in.readValue(Double.class.getClassLoader());
        this.AGREED = in.readString();
        this.CARD_TYPE = in.readString();
        this.SCHEDULE_NAME = in.readString();
        this.FIO = in.readString();
        this.INN = in.readString();
        this.DEBIT_ACCOUNT_NUMBER = in.readString();
        this.DEBIT_CARD_NUMBER = in.readString();
        this.DEBIT_CARD_TYPE = in.readString();
        this.DEBIT_CURRENCY = in.readString();
        this.DEBIT_BANK_NAME = in.readString();
        this.DEBIT_BANK_BIC = in.readString();
        this.DEBIT_BANK_ACC = in.readString();
        this.CREDIT_ACCOUNT_NUMBER = in.readString();
        this.CREDIT_CARD_NUMBER = in.readString();
        this.CREDIT_CARD_TYPE = in.readString();
        this.CREDIT_CURRENCY = in.readString();
        this.CREDIT_BANK_NAME = in.readString();
        this.CREDIT_BANK_BIC = in.readString();
        this.CREDIT_BANK_ACC = in.readString();
        this.CONVERTATION = in.readString();
        // Reads the tagged Double written for RATE, which may be null.
        this.RATE = (Double) in.readValue(Double.class.getClassLoader());
        this.ENTRY_AMOUNT = in.readString();
        this.COMMISSION_CURRENCY = in.readString();
        this.COMMISSION_COMMENT = in.readString();
        // Reads the tagged Double written for TRANSFER_AMOUNT, which may be null.
        this.TRANSFER_AMOUNT = (Double) in.readValue(Double.class.getClassLoader());
        this.TRANSFER_CURRENCY = in.readString();
        this.PAYER_ACCOUNT = in.readString();
        this.PAYMENT_DETAILS = in.readString();
        this.QUEUE = in.readString();
        this.IS_CHARGE = in.readString();
        this.CHARGE_CREATOR = in.readString();
        this.CHARGE_KBK = in.readString();
        this.CHARGE_OKATO = in.readString();
        this.CHARGE_BASIS = in.readString();
        this.CHARGE_PERIOD = in.readString();
        this.CHARGE_NUM_DOC = in.readString();
        this.CHARGE_DATE_DOC = in.readString();
        this.CHARGE_TYPE = in.readString();
        this.STRUCT_REF_NOTE = in.readString();
        this.RCPT_KPP = in.readString();
        this.PAYER_CARD_NUMBER = in.readString();
        this.PAYER_CARD_TYPE = in.readString();
        this.PAYER_ACC_CONTRACT = in.readString();
        this.PAYER_ADDRESS = in.readString();
        this.PAYER_KPP = in.readString();
        this.PAYMENT_TYPE_CODE = in.readString();
        this.PAYMENT_TYPE = in.readString();
        this.VALID_UNTIL = in.readString();
        // Reads a tagged Double, placed between the String reads of VALID_UNTIL and RCPT_OGRN just
        // as on the write side.
        this.BANK_COMMISSION_AMOUNT = (Double) in.readValue(Double.class.getClassLoader());
        this.RCPT_OGRN = in.readString();
        // Cast to Integer because writeValue recorded an Integer tag for TRANSFER_TYPE. A null tag
        // yields null.
        this.TRANSFER_TYPE = (Integer) in.readValue(Integer.class.getClassLoader());
        this.UIN = in.readString();
        this.CODE = in.readString();
        // Cast to Integer, matching the Integer tag written for BILL_SEARCH_PARAM_TYPE.
        this.BILL_SEARCH_PARAM_TYPE = (Integer) in.readValue(Integer.class.getClassLoader());
        this.BILL_SEARCH_PARAM_VALUE = in.readString();
        // Reads a tagged Double for DISCOUNT_AMOUNT before the two discount Strings.
        this.DISCOUNT_AMOUNT = (Double) in.readValue(Double.class.getClassLoader());
        this.DISCOUNT_SIZE = in.readString();
        this.DISCOUNT_DATE = in.readString();
        // Reads a tagged Double for CHARGE_AMOUNT, which is parcelled apart from the
        // CHARGE-prefixed String block.
        this.CHARGE_AMOUNT = (Double) in.readValue(Double.class.getClassLoader());
        this.CLIENT_BANK_NAME = in.readString();
        this.CLIENT_BANK_BIC = in.readString();
        this.CLIENT_LAST_NAME = in.readString();
        this.CLIENT_FIRST_NAME = in.readString();
        this.CLIENT_MIDDLE_NAME = in.readString();
        this.CLIENT_ACCOUNT_NUMBER = in.readString();
        this.CLIENT_CARD_NUMBER = in.readString();
        this.CLIENT_CARD_TYPE = in.readString();
        this.TYPE = in.readString();
        this.RCPT_PHONE_NUMBER = in.readString();
        this.RCPT_ACCOUNT_NUMBER = in.readString();
        this.RCPT_CARD_NUMBER = in.readString();
        this.RCPT_CARD_ID = in.readString();
        this.RCPT_CARD_ID_TYPE = in.readString();
        this.DETAILS = in.readString();
        this.CREDIT_NAME = in.readString();
        this.CREDIT_REPAYMENT_TYPE = in.readString();
        this.CREDIT_CONTRACT = in.readString();
        this.IDCARD_TYPE = in.readString();
        this.IDCARD_SERIAL = in.readString();
        this.IDCARD_NUMBER = in.readString();
        this.IDCARD_ISSUER = in.readString();
        this.IDCARD_ISSUER_CODE = in.readString();
        this.IDCARD_ISSUE_DATE = in.readString();
        this.BIRTHDAY = in.readString();
        this.ADDRESS = in.readString();
        this.PHONE_NUMBER = in.readString();
        this.CONTRACT_DATE = in.readString();
        this.REPAYMENT_ACCOUNT_NUMBER = in.readString();
        this.NEXT_PAYMENT_DATE = in.readString();
        // The last read, matching the last write of CALC_SCHEDULE. Any extra trailing read would
        // take data that does not belong to this object.
        this.CALC_SCHEDULE = in.readString();
    }
}
