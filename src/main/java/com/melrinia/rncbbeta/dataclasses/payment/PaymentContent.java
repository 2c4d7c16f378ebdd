/*
 * Carries one payment record as a flat set of string values that Gson maps from upper-case JSON
 * keys. It also holds a list of Prop pairs and three name fields that have no JSON annotations.
 * Every field has a plain getter and setter with no checks, so values are stored exactly as given,
 * null included. The Parcelable path writes all 43 fields in declaration order and the Parcel
 * constructor reads them back in that same order, while CREATOR is the entry point Android uses to
 * rebuild an instance.
 */
package com.melrinia.rncbbeta.dataclasses.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.dataclasses.operation.Prop;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentContent implements Parcelable {

    /**
     * Leaves every field null. Gson can create the object through this constructor before it
     * assigns the keys it finds, so any key missing from the JSON stays null.
     */
    public PaymentContent() {
    }

    @SerializedName("DATE_DOC")
    @Expose
    private String DATE_DOC;
    @SerializedName("NUM_DOC")
    @Expose
    private String NUM_DOC;
    @SerializedName("RCPT_INN")
    @Expose
    private String RCPT_INN;
    @SerializedName("RCPT_NAME")
    @Expose
    private String RCPT_NAME;
    @SerializedName("RCPT_ACCOUNT")
    @Expose
    private String RCPT_ACCOUNT;
    @SerializedName("RCPT_BANK_NAME")
    @Expose
    private String RCPT_BANK_NAME;
    @SerializedName("RCPT_BANK_BIC")
    @Expose
    private String RCPT_BANK_BIC;
    @SerializedName("RCPT_BANK_ACC")
    @Expose
    private String RCPT_BANK_ACC;
    /**
     * The amount is held as text and never parsed here, so "1500.00" stays exactly "1500.00" after
     * a JSON or parcel round trip, with no rounding or reformatting.
     */
    @SerializedName("AMOUNT")
    @Expose
    private String AMOUNT;
    @SerializedName("ACCOUNT_NUMBER")
    @Expose
    private String ACCOUNT_NUMBER;
    @SerializedName("CARD_NUMBER")
    @Expose
    private String CARD_NUMBER;
    @SerializedName("CURRENCY")
    @Expose
    private String CURRENCY;
    @SerializedName("CARD_TYPE")
    @Expose
    private String CARD_TYPE;
    /**
     * CURRENCY_RATE is a plain string like the amounts. This class does no conversion between
     * CURRENCY and BASE_CURRENCY, so any arithmetic with the rate must parse it first.
     */
    @SerializedName("CURRENCY_RATE")
    @Expose
    private String CURRENCY_RATE;
    /**
     * The only field that is not a string: Gson builds it from a JSON array of objects with
     * FIELD_NAME and FIELD_VALUE keys, and it is parceled as a typed list of Prop.
     */
    @SerializedName("PROPS")
    @Expose
    private List<Prop> PROPS;
    @SerializedName("PAYMENT_CATEGORY")
    @Expose
    private String PAYMENT_CATEGORY;
    @SerializedName("PAYER_BANK_NAME")
    @Expose
    private String PAYER_BANK_NAME;

    @SerializedName("PAYER_BANK_BIC")
    @Expose
    private String PAYER_BANK_BIC;

    @SerializedName("PAYER_BANK_ACC")
    @Expose
    private String PAYER_BANK_ACC;

    @SerializedName("PAYMENT_RCPT")
    @Expose
    private String PAYMENT_RCPT;

    @SerializedName("PAYER_NAME")
    @Expose
    private String PAYER_NAME;

    /**
     * Held as text like AMOUNT. Any total of amount and commission has to be computed by the
     * caller after parsing both.
     */
    @SerializedName("COMMISSION")
    @Expose
    private String COMMISSION;

    @SerializedName("OPER_CODE")
    @Expose
    private String OPER_CODE;

    @SerializedName("TIME")
    @Expose
    private String TIME;

    /**
     * The schedule fields are separate strings set one by one, and no relation between them is
     * kept here. For example, nothing orders the "from" month and year against the "till" month
     * and year.
     */
    @SerializedName("SCHEDULE")
    @Expose
    private String SCHEDULE;

    @SerializedName("SCHEDULE_NAME")
    @Expose
    private String SCHEDULE_NAME;

    @SerializedName("SCHEDULE_DAY")
    @Expose
    private String SCHEDULE_DAY;

    @SerializedName("SCHEDULE_MONTH_FROM")
    @Expose
    private String SCHEDULE_MONTH_FROM;

    @SerializedName("SCHEDULE_YEAR_FROM")
    @Expose
    private String SCHEDULE_YEAR_FROM;

    @SerializedName("SCHEDULE_MONTH_TILL")
    @Expose
    private String SCHEDULE_MONTH_TILL;

    @SerializedName("SCHEDULE_YEAR_TILL")
    @Expose
    private String SCHEDULE_YEAR_TILL;

    @SerializedName("SCHEDULE_EXACT_DATE")
    @Expose
    private String SCHEDULE_EXACT_DATE;

    @SerializedName("AGREEMENT")
    @Expose
    private String AGREEMENT;

    @SerializedName("AGREEMENT_TEXT")
    @Expose
    private String AGREEMENT_TEXT;

    @SerializedName("PAYER_INN")
    @Expose
    private String PAYER_INN;

    /**
     * Kept apart from AMOUNT and COMMISSION and not computed from them in this class; whatever the
     * JSON sends is what getENROLL_AMOUNT returns.
     */
    @SerializedName("ENROLL_AMOUNT")
    @Expose
    private String ENROLL_AMOUNT;

    @SerializedName("COMMISSION_TYPE")
    @Expose
    private String COMMISSION_TYPE;

    @SerializedName("CARD_ACCOUNT")
    @Expose
    private String CARD_ACCOUNT;

    @SerializedName("BASE_CURRENCY")
    @Expose
    private String BASE_CURRENCY;

    @SerializedName("BASE_CURRENCY_NOMINAL")
    @Expose
    private String BASE_CURRENCY_NOMINAL;

    private String ownerName;
    private String firstName;
    private String middleName;

    /**
     *
     * @return
     * The ENROLL_AMOUNT
     */
    public String getENROLL_AMOUNT() {
        return ENROLL_AMOUNT;
    }

    /**
     *
     * @param ENROLL_AMOUNT
     * The ENROLL_AMOUNT
     */
    public void setENROLL_AMOUNT(String ENROLL_AMOUNT) {
        // Like every setter in this class, it stores the argument as is, with no format check. A
        // null is accepted and is parceled and read back as null.
        this.ENROLL_AMOUNT = ENROLL_AMOUNT;
    }

    /**
     * 
     * @return
     * The DATE_DOC
     */
    public String getDATE_DOC() {
        return DATE_DOC;
    }

    /**
     * 
     * @param DATE_DOC
     * The DATE_DOC
     */
    public void setDATE_DOC(String DATE_DOC) {
        this.DATE_DOC = DATE_DOC;
    }

    /**
     * 
     * @return
     * The NUM_DOC
     */
    public String getNUM_DOC() {
        return NUM_DOC;
    }

    /**
     * 
     * @param NUM_DOC
     * The NUM_DOC
     */
    public void setNUM_DOC(String NUM_DOC) {
        this.NUM_DOC = NUM_DOC;
    }

    /**
     * 
     * @return
     * The RCPT_INN
     */
    public String getRCPT_INN() {
        return RCPT_INN;
    }

    /**
     * 
     * @param RCPT_INN
     * The RCPT_INN
     */
    public void setRCPT_INN(String RCPT_INN) {
        this.RCPT_INN = RCPT_INN;
    }

    /**
     * 
     * @return
     * The RCPT_NAME
     */
    public String getRCPT_NAME() {
        return RCPT_NAME;
    }

    /**
     * 
     * @param RCPT_NAME
     * The RCPT_NAME
     */
    public void setRCPT_NAME(String RCPT_NAME) {
        this.RCPT_NAME = RCPT_NAME;
    }

    /**
     * 
     * @return
     * The RCPT_ACCOUNT
     */
    public String getRCPT_ACCOUNT() {
        return RCPT_ACCOUNT;
    }

    /**
     * 
     * @param RCPT_ACCOUNT
     * The RCPT_ACCOUNT
     */
    public void setRCPT_ACCOUNT(String RCPT_ACCOUNT) {
        this.RCPT_ACCOUNT = RCPT_ACCOUNT;
    }

    /**
     * 
     * @return
     * The RCPT_BANK_NAME
     */
    public String getRCPT_BANK_NAME() {
        return RCPT_BANK_NAME;
    }

    /**
     * 
     * @param RCPT_BANK_NAME
     * The RCPT_BANK_NAME
     */
    public void setRCPT_BANK_NAME(String RCPT_BANK_NAME) {
        this.RCPT_BANK_NAME = RCPT_BANK_NAME;
    }

    /**
     * 
     * @return
     * The RCPT_BANK_BIC
     */
    public String getRCPT_BANK_BIC() {
        return RCPT_BANK_BIC;
    }

    /**
     * 
     * @param RCPT_BANK_BIC
     * The RCPT_BANK_BIC
     */
    public void setRCPT_BANK_BIC(String RCPT_BANK_BIC) {
        this.RCPT_BANK_BIC = RCPT_BANK_BIC;
    }

    /**
     * 
     * @return
     * The RCPT_BANK_ACC
     */
    public String getRCPT_BANK_ACC() {
        return RCPT_BANK_ACC;
    }

    /**
     * 
     * @param RCPT_BANK_ACC
     * The RCPT_BANK_ACC
     */
    public void setRCPT_BANK_ACC(String RCPT_BANK_ACC) {
        this.RCPT_BANK_ACC = RCPT_BANK_ACC;
    }

    /**
     * 
     * @return
     * The AMOUNT
     */
    public String getAMOUNT() {
        return AMOUNT;
    }

    /**
     * 
     * @param AMOUNT
     * The AMOUNT
     */
    public void setAMOUNT(String AMOUNT) {
        this.AMOUNT = AMOUNT;
    }

    /**
     * 
     * @return
     * The ACCOUNT_NUMBER
     */
    public String getACCOUNT_NUMBER() {
        return ACCOUNT_NUMBER;
    }

    /**
     * 
     * @param ACCOUNT_NUMBER
     * The ACCOUNT_NUMBER
     */
    public void setACCOUNT_NUMBER(String ACCOUNT_NUMBER) {
        this.ACCOUNT_NUMBER = ACCOUNT_NUMBER;
    }

    /**
     * 
     * @return
     * The CARD_NUMBER
     */
    public String getCARD_NUMBER() {
        return CARD_NUMBER;
    }

    /**
     * 
     * @param CARD_NUMBER
     * The CARD_NUMBER
     */
    public void setCARD_NUMBER(String CARD_NUMBER) {
        this.CARD_NUMBER = CARD_NUMBER;
    }

    /**
     * 
     * @return
     * The CURRENCY
     */
    public String getCURRENCY() {
        return CURRENCY;
    }

    /**
     * 
     * @param CURRENCY
     * The CURRENCY
     */
    public void setCURRENCY(String CURRENCY) {
        this.CURRENCY = CURRENCY;
    }

    /**
     * 
     * @return
     * The CARD_TYPE
     */
    public String getCARD_TYPE() {
        return CARD_TYPE;
    }

    /**
     * 
     * @param CARD_TYPE
     * The CARD_TYPE
     */
    public void setCARD_TYPE(String CARD_TYPE) {
        this.CARD_TYPE = CARD_TYPE;
    }

    /**
     * 
     * @return
     * The CURRENCY_RATE
     */
    public String getCURRENCY_RATE() {
        return CURRENCY_RATE;
    }

    /**
     * 
     * @param CURRENCY_RATE
     * The CURRENCY_RATE
     */
    public void setCURRENCY_RATE(String CURRENCY_RATE) {
        this.CURRENCY_RATE = CURRENCY_RATE;
    }

    /**
     * 
     * @return
     * The PROPS
     */
    public List<Prop> getPROPS() {
        // Returns the stored list reference, which is null when neither the JSON nor setPROPS
        // supplied a list, so callers that loop over it must check for null first.
        return PROPS;
    }

    /**
     * 
     * @param PROPS
     * The PROPS
     */
    public void setPROPS(List<Prop> PROPS) {
        // Stores the caller's list itself rather than a copy, so later changes to that list show
        // through getPROPS. Parceling writes the elements out, and the copy built on the other
        // side holds new Prop objects.
        this.PROPS = PROPS;
    }

    /**
     * 
     * @return
     * The PAYMENT_CATEGORY
     */
    public String getPAYMENT_CATEGORY() {
        return PAYMENT_CATEGORY;
    }

    /**
     * 
     * @param PAYMENT_CATEGORY
     * The PAYMENT_CATEGORY
     */
    public void setPAYMENT_CATEGORY(String PAYMENT_CATEGORY) {
        this.PAYMENT_CATEGORY = PAYMENT_CATEGORY;
    }

    /**
     * 
     * @return
     * The PAYER_BANK_NAME
     */
    public String getPAYER_BANK_NAME() {
        return PAYER_BANK_NAME;
    }

    /**
     * 
     * @param PAYER_BANK_NAME
     * The PAYER_BANK_NAME
     */
    public void setPAYER_BANK_NAME(String PAYER_BANK_NAME) {
    this.PAYER_BANK_NAME = PAYER_BANK_NAME;
    }

    public String getPAYER_BANK_BIC() {
        return PAYER_BANK_BIC;
    }

    /**
     * 
     * @param PAYER_BANK_BIC
     * The PAYER_BANK_BIC
     */
    public void setPAYER_BANK_BIC(String PAYER_BANK_BIC) {
    this.PAYER_BANK_BIC = PAYER_BANK_BIC;
    }

    /**
     * 
     * @return
     * The PAYER_BANK_ACC
     */
    public String getPAYER_BANK_ACC() {
        return PAYER_BANK_ACC;
    }

    /**
     * 
     * @param PAYER_BANK_ACC
     * The PAYER_BANK_ACC
     */
    public void setPAYER_BANK_ACC(String PAYER_BANK_ACC) {
    this.PAYER_BANK_ACC = PAYER_BANK_ACC;
    }

    /**
     * 
     * @return
     * The PAYMENT_RCPT
     */
    public String getPAYMENT_RCPT() {
        return PAYMENT_RCPT;
    }

    /**
     * 
     * @param PAYMENT_RCPT
     * The PAYMENT_RCPT
     */
    public void setPAYMENT_RCPT(String PAYMENT_RCPT) {
    this.PAYMENT_RCPT = PAYMENT_RCPT;
    }

    /**
     * 
     * @return
     * The PAYER_NAME
     */
    public String getPAYER_NAME() {
        return PAYER_NAME;
    }

    /**
     * 
     * @param PAYER_NAME
     * The PAYER_NAME
     */
    public void setPAYER_NAME(String PAYER_NAME) {
    this.PAYER_NAME = PAYER_NAME;
    }

    /**
     * 
     * @return
     * The COMMISSION
     */
    public String getCOMMISSION() {
        return COMMISSION;
    }

    /**
     * 
     * @param COMMISSION
     * The COMMISSION
     */
    public void setCOMMISSION(String COMMISSION) {
    this.COMMISSION = COMMISSION;
    }

    /**
     * 
     * @return
     * The OPER_CODE
     */
    public String getOPER_CODE() {
        return OPER_CODE;
    }

    /**
     * 
     * @param OPER_CODE
     * The OPER_CODE
     */
    public void setOPER_CODE(String OPER_CODE) {
    this.OPER_CODE = OPER_CODE;
    }

    /**
     * 
     * @return
     * The TIME
     */
    public String getTIME() {
        return TIME;
    }

    /**
     * 
     * @param TIME
     * The TIME
     */
    public void setTIME(String TIME) {
    this.TIME = TIME;
    }


    public String getSCHEDULE() {
        return SCHEDULE;
    }

    public void setSCHEDULE(String SCHEDULE) {
    this.SCHEDULE = SCHEDULE;
    }


    public String getSCHEDULE_NAME() {
        return SCHEDULE_NAME;
    }

    public void setSCHEDULE_NAME(String SCHEDULE_NAME) {
    this.SCHEDULE_NAME = SCHEDULE_NAME;
    }

    public String getSCHEDULE_DAY() {
        return SCHEDULE_DAY;
    }

    public void setSCHEDULE_DAY(String SCHEDULE_DAY) {
    this.SCHEDULE_DAY = SCHEDULE_DAY;
    }

    public String getSCHEDULE_MONTH_FROM() {
        return SCHEDULE_MONTH_FROM;
    }

    public void setSCHEDULE_MONTH_FROM(String SCHEDULE_MONTH_FROM) {
    this.SCHEDULE_MONTH_FROM = SCHEDULE_MONTH_FROM;
    }

    /**
     * 
     * @return
     * The SCHEDULE_YEAR_FROM
     */
    public String getSCHEDULE_YEAR_FROM() {
        return SCHEDULE_YEAR_FROM;
    }

    /**
     * 
     * @param SCHEDULE_YEAR_FROM
     * The SCHEDULE_YEAR_FROM
     */
    public void setSCHEDULE_YEAR_FROM(String SCHEDULE_YEAR_FROM) {
    this.SCHEDULE_YEAR_FROM = SCHEDULE_YEAR_FROM;
    }

    /**
     * 
     * @return
     * The SCHEDULE_MONTH_TILL
     */
    public String getSCHEDULE_MONTH_TILL() {
        return SCHEDULE_MONTH_TILL;
    }

    /**
     * 
     * @param SCHEDULE_MONTH_TILL
     * The SCHEDULE_MONTH_TILL
     */
    public void setSCHEDULE_MONTH_TILL(String SCHEDULE_MONTH_TILL) {
    this.SCHEDULE_MONTH_TILL = SCHEDULE_MONTH_TILL;
    }

    /**
     * 
     * @return
     * The SCHEDULE_YEAR_TILL
     */
    public String getSCHEDULE_YEAR_TILL() {
        return SCHEDULE_YEAR_TILL;
    }

    /**
     * 
     * @param SCHEDULE_YEAR_TILL
     * The SCHEDULE_YEAR_TILL
     */
    public void setSCHEDULE_YEAR_TILL(String SCHEDULE_YEAR_TILL) {
    this.SCHEDULE_YEAR_TILL = SCHEDULE_YEAR_TILL;
    }

    /**
     * 
     * @return
     * The SCHEDULE_EXACT_DATE
     */
    public String getSCHEDULE_EXACT_DATE() {
        return SCHEDULE_EXACT_DATE;
    }

    /**
     * 
     * @param SCHEDULE_EXACT_DATE
     * The SCHEDULE_EXACT_DATE
     */
    public void setSCHEDULE_EXACT_DATE(String SCHEDULE_EXACT_DATE) {
    this.SCHEDULE_EXACT_DATE = SCHEDULE_EXACT_DATE;
    }

    /**
     * 
     * @return
     * The AGREEMENT
     */
    public String getAGREEMENT() {
        return AGREEMENT;
    }

    /**
     * 
     * @param AGREEMENT
     * The AGREEMENT
     */
    public void setAGREEMENT(String AGREEMENT) {
    this.AGREEMENT = AGREEMENT;
    }

    /**
     * 
     * @return
     * The AGREEMENT_TEXT
     */
    public String getAGREEMENT_TEXT() {
        return AGREEMENT_TEXT;
    }

    /**
     *
     * @return
     * The PAYER_INN
     */
    public String getPAYER_INN() {
        return PAYER_INN;
    }

    /**
     * 
     * @param AGREEMENT_TEXT
     * The AGREEMENT_TEXT
     */
    public void setAGREEMENT_TEXT(String AGREEMENT_TEXT) {
    this.AGREEMENT_TEXT = AGREEMENT_TEXT;
    }

    public void setPAYER_INN(String PAYER_INN) {
        this.PAYER_INN = PAYER_INN;
    }

    public String getCOMMISSION_TYPE() {
        return COMMISSION_TYPE;
    }

    public void setCOMMISSION_TYPE(String COMMISSION_TYPE) {
        this.COMMISSION_TYPE = COMMISSION_TYPE;
    }

    public String getCARD_ACCOUNT() {
        return CARD_ACCOUNT;
    }

    public void setCARD_ACCOUNT(String CARD_ACCOUNT) {
        this.CARD_ACCOUNT = CARD_ACCOUNT;
    }

    public String getBASE_CURRENCY() {
        return BASE_CURRENCY;
    }

    public void setBASE_CURRENCY(String BASE_CURRENCY) {
        this.BASE_CURRENCY = BASE_CURRENCY;
    }

    public String getBASE_CURRENCY_NOMINAL() {
        return BASE_CURRENCY_NOMINAL;
    }

    public void setBASE_CURRENCY_NOMINAL(String BASE_CURRENCY_NOMINAL) {
        this.BASE_CURRENCY_NOMINAL = BASE_CURRENCY_NOMINAL;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    /**
     * Returns 0 because only strings and Prop lists are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go out in declaration order and the Parcel constructor reads them in the same
        // sequence. A new field must be added at the same position in both methods, or every later
        // value lands in the wrong field.
        dest.writeString(this.DATE_DOC);
        dest.writeString(this.NUM_DOC);
        dest.writeString(this.RCPT_INN);
        dest.writeString(this.RCPT_NAME);
        dest.writeString(this.RCPT_ACCOUNT);
        dest.writeString(this.RCPT_BANK_NAME);
        dest.writeString(this.RCPT_BANK_BIC);
        dest.writeString(this.RCPT_BANK_ACC);
        dest.writeString(this.AMOUNT);
        dest.writeString(this.ACCOUNT_NUMBER);
        dest.writeString(this.CARD_NUMBER);
        dest.writeString(this.CURRENCY);
        dest.writeString(this.CARD_TYPE);
        dest.writeString(this.CURRENCY_RATE);
        // writeTypedList writes the list size and then each Prop through Prop.writeToParcel, value
        // then name. A null list is written as size -1.
        dest.writeTypedList(this.PROPS);
        // writeString marks null apart from "", so each field keeps its null or empty state
        // through the parcel.
        dest.writeString(this.PAYMENT_CATEGORY);
        dest.writeString(this.PAYER_BANK_NAME);
        dest.writeString(this.PAYER_BANK_BIC);
        dest.writeString(this.PAYER_BANK_ACC);
        dest.writeString(this.PAYMENT_RCPT);
        dest.writeString(this.PAYER_NAME);
        dest.writeString(this.COMMISSION);
        dest.writeString(this.OPER_CODE);
        dest.writeString(this.TIME);
        dest.writeString(this.SCHEDULE);
        dest.writeString(this.SCHEDULE_NAME);
        dest.writeString(this.SCHEDULE_DAY);
        dest.writeString(this.SCHEDULE_MONTH_FROM);
        dest.writeString(this.SCHEDULE_YEAR_FROM);
        dest.writeString(this.SCHEDULE_MONTH_TILL);
        dest.writeString(this.SCHEDULE_YEAR_TILL);
        dest.writeString(this.SCHEDULE_EXACT_DATE);
        dest.writeString(this.AGREEMENT);
        dest.writeString(this.AGREEMENT_TEXT);
        dest.writeString(this.PAYER_INN);
        dest.writeString(this.ENROLL_AMOUNT);
        dest.writeString(this.COMMISSION_TYPE);
        dest.writeString(this.CARD_ACCOUNT);
        dest.writeString(this.BASE_CURRENCY);
        dest.writeString(this.BASE_CURRENCY_NOMINAL);
        // The three unannotated name fields are parceled as well, so values set from code survive
        // being passed between components.
        dest.writeString(this.ownerName);
        dest.writeString(this.firstName);
        dest.writeString(this.middleName);
    }

    /**
     * Mirrors writeToParcel one step at a time. Reading in any other order would put, for example,
     * NUM_DOC's text into DATE_DOC and shift every later field.
     */
    protected PaymentContent(Parcel in) {
        this.DATE_DOC = in.readString();
        this.NUM_DOC = in.readString();
        this.RCPT_INN = in.readString();
        this.RCPT_NAME = in.readString();
        this.RCPT_ACCOUNT = in.readString();
        this.RCPT_BANK_NAME = in.readString();
        this.RCPT_BANK_BIC = in.readString();
        this.RCPT_BANK_ACC = in.readString();
        this.AMOUNT = in.readString();
        this.ACCOUNT_NUMBER = in.readString();
        this.CARD_NUMBER = in.readString();
        this.CURRENCY = in.readString();
        this.CARD_TYPE = in.readString();
        this.CURRENCY_RATE = in.readString();
        // createTypedArrayList rebuilds each element with Prop.CREATOR and returns an ArrayList,
        // or null when -1 was written. A null PROPS therefore comes back null, and an empty list
        // comes back as an empty ArrayList whatever List type was stored.
        this.PROPS = in.createTypedArrayList(Prop.CREATOR);
        this.PAYMENT_CATEGORY = in.readString();
        this.PAYER_BANK_NAME = in.readString();
        this.PAYER_BANK_BIC = in.readString();
        this.PAYER_BANK_ACC = in.readString();
        this.PAYMENT_RCPT = in.readString();
        this.PAYER_NAME = in.readString();
        this.COMMISSION = in.readString();
        this.OPER_CODE = in.readString();
        this.TIME = in.readString();
        this.SCHEDULE = in.readString();
        this.SCHEDULE_NAME = in.readString();
        this.SCHEDULE_DAY = in.readString();
        this.SCHEDULE_MONTH_FROM = in.readString();
        this.SCHEDULE_YEAR_FROM = in.readString();
        this.SCHEDULE_MONTH_TILL = in.readString();
        this.SCHEDULE_YEAR_TILL = in.readString();
        this.SCHEDULE_EXACT_DATE = in.readString();
        this.AGREEMENT = in.readString();
        this.AGREEMENT_TEXT = in.readString();
        this.PAYER_INN = in.readString();
        this.ENROLL_AMOUNT = in.readString();
        this.COMMISSION_TYPE = in.readString();
        this.CARD_ACCOUNT = in.readString();
        this.BASE_CURRENCY = in.readString();
        this.BASE_CURRENCY_NOMINAL = in.readString();
        // These three reads must stay last, to match the end of writeToParcel.
        this.ownerName = in.readString();
        this.firstName = in.readString();
        this.middleName = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR to unparcel a PaymentContent.
     */
    public static final Parcelable.Creator<PaymentContent> CREATOR = new Parcelable.Creator<PaymentContent>() {
        @Override
        public PaymentContent createFromParcel(Parcel source) {
            return new PaymentContent(source);
        }

        @Override
        public PaymentContent[] newArray(int size) {
            // Returns an array of the requested length with every slot null, for the Parcel code
            // to fill.
            return new PaymentContent[size];
        }
    };
}
