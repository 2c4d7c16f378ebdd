/*
 * Carries one transfer record as 55 string fields that Gson fills from, or writes to, JSON keys of
 * the same names, and that an Android Parcel copies between components. Callers read and change
 * values only through plain getters and setters. Nothing here parses, validates or relates one
 * field to another, so every amount, date and code stays as text, and an absent JSON key leaves
 * its field null. The Parcelable part writes the fields in declaration order, and the Parcel
 * constructor reads them back in that same order; that matching order is the one rule the class
 * depends on. A static helper builds an int from three SymbolUtils values and touches no instance
 * state.
 */
package com.melrinia.rncbbeta.dataclasses.transfer;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.rest.ssl.SymbolUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The JSON annotations and the Parcel methods are separate paths. A field added for one must be
 * added to the other by hand; otherwise it survives a JSON round trip but is lost in a Parcel
 * round trip, or the reverse.
 */
public class RurTransferContent implements Parcelable{

    /**
     * Joins the values from the three SymbolUtils getters with + and parses the result as a
     * base-ten int, recomputing it on every call. The + expression must yield a String for
     * parseInt to accept it. If the text is not a valid int, Integer.parseInt throws
     * NumberFormatException.
     */
    public static int getNum12(){
        return Integer.parseInt(SymbolUtils.getFive() + SymbolUtils.getZero() + SymbolUtils.getNigth());
    }

    @Expose @SerializedName("NUM_DOC") private String NUM_DOC;
    @Expose @SerializedName("DATE_DOC") private String DATE_DOC;
    @Expose @SerializedName("AGREEMENT") private String AGREEMENT;
    @Expose @SerializedName("AGREEMENT_TEXT") private String AGREEMENT_TEXT;

    /**
     * The eight SCHEDULE fields are stored as separate strings. Nothing here combines them or
     * checks one against another, so any agreement between the from and till values is left to the
     * code that sets or reads them.
     */
    @Expose @SerializedName("SCHEDULE") private String SCHEDULE;
    @Expose @SerializedName("SCHEDULE_NAME") private String SCHEDULE_NAME;
    @Expose @SerializedName("SCHEDULE_DAY") private String SCHEDULE_DAY;
    @Expose @SerializedName("SCHEDULE_MONTH_FROM") private String SCHEDULE_MONTH_FROM;
    @Expose @SerializedName("SCHEDULE_YEAR_FROM") private String SCHEDULE_YEAR_FROM;
    @Expose @SerializedName("SCHEDULE_MONTH_TILL") private String SCHEDULE_MONTH_TILL;
    @Expose @SerializedName("SCHEDULE_YEAR_TILL") private String SCHEDULE_YEAR_TILL;
    @Expose @SerializedName("SCHEDULE_EXACT_DATE") private String SCHEDULE_EXACT_DATE;

    /**
     * AMOUNT is text, not a number. A caller doing arithmetic must parse it and decide how to
     * handle null or malformed input, because this class passes the value through exactly as
     * received.
     */
    @Expose @SerializedName("AMOUNT") private String AMOUNT;
    @Expose @SerializedName("PAYMENT_DETAILS") private String PAYMENT_DETAILS;
    @Expose @SerializedName("CODE") private String CODE;

    /**
     * Fields prefixed RCPT appear in two places: these six, plus RCPT_INN and RCPT_OGRN further
     * down. The Parcel order follows each field's declaration position, not its prefix.
     */
    @Expose @SerializedName("RCPT_NAME") private String RCPT_NAME;
    @Expose @SerializedName("RCPT_BANK_BIC") private String RCPT_BANK_BIC;
    @Expose @SerializedName("RCPT_KPP") private String RCPT_KPP;
    @Expose @SerializedName("RCPT_ACCOUNT") private String RCPT_ACCOUNT;
    @Expose @SerializedName("RCPT_BANK_NAME") private String RCPT_BANK_NAME;
    @Expose @SerializedName("RCPT_BANK_ACC") private String RCPT_BANK_ACC;

    /**
     * PAYMENT_TYPE and PAYMENT_TYPE_CODE are independent fields. Setting one never updates the
     * other, and no check here keeps them consistent.
     */
    @Expose @SerializedName("PAYMENT_TYPE") private String PAYMENT_TYPE;
    @Expose @SerializedName("PAYMENT_TYPE_CODE") private String PAYMENT_TYPE_CODE;
    @Expose @SerializedName("PAYER_CARD_TYPE") private String PAYER_CARD_TYPE;
    @Expose @SerializedName("PAYER_CARD_NUMBER") private String PAYER_CARD_NUMBER;

    @Expose @SerializedName("PAYER_ACCOUNT") private String PAYER_ACCOUNT;
    @Expose @SerializedName("PAYER_BANK_NAME") private String PAYER_BANK_NAME;
    @Expose @SerializedName("PAYER_BANK_BIC") private String PAYER_BANK_BIC;
    @Expose @SerializedName("PAYER_BANK_ACC") private String PAYER_BANK_ACC;
    @Expose @SerializedName("PAYER_ACC_CONTRACT") private String PAYER_ACC_CONTRACT;
    @Expose @SerializedName("PAYER_INN") private String PAYER_INN;
    /**
     * RCPT_INN sits between PAYER_INN and PAYER_KPP, and both writeToParcel and the Parcel
     * constructor keep it in that slot. Moving this declaration alone changes nothing at runtime.
     * Moving only one of the two parcel lines, however, shifts every later field by one position.
     */
    @Expose @SerializedName("RCPT_INN") private String RCPT_INN;
    @Expose @SerializedName("PAYER_KPP") private String PAYER_KPP;

    /**
     * IS_CHARGE is a String, so any flag test has to compare text. The class itself never
     * interprets this value.
     */
    @Expose @SerializedName("IS_CHARGE") private String IS_CHARGE;
    @Expose @SerializedName("CHARGE_CREATOR") private String CHARGE_CREATOR;
    @Expose @SerializedName("CHARGE_OKATO") private String CHARGE_OKATO;
    @Expose @SerializedName("CHARGE_DATE_DOC") private String CHARGE_DATE_DOC;
    @Expose @SerializedName("CHARGE_PERIOD") private String CHARGE_PERIOD;
    @Expose @SerializedName("CHARGE_KBK") private String CHARGE_KBK;
    @Expose @SerializedName("CHARGE_BASIS") private String CHARGE_BASIS;
    @Expose @SerializedName("CHARGE_NUM_DOC") private String CHARGE_NUM_DOC;

    @Expose @SerializedName("QUEUE") private String QUEUE;
    @Expose @SerializedName("PAYER_NAME") private String PAYER_NAME;
    @Expose @SerializedName("BILL_SEARCH_PARAM_TYPE") private String BILL_SEARCH_PARAM_TYPE;
    @Expose @SerializedName("BILL_SEARCH_PARAM_VALUE") private String BILL_SEARCH_PARAM_VALUE;

    /**
     * These last ten fields close both Parcel sequences in the order declared here, ending with
     * SEARCH_TYPE_CODES. DISCOUNT_AMOUNT, CHARGE_AMOUNT and BANK_COMMISSION_AMOUNT are independent
     * strings; no total or difference is derived from them in this class.
     */
    @Expose @SerializedName("DISCOUNT_AMOUNT") private String DISCOUNT_AMOUNT;
    @Expose @SerializedName("DISCOUNT_SIZE") private String DISCOUNT_SIZE;
    @Expose @SerializedName("DISCOUNT_DATE") private String DISCOUNT_DATE;
    @Expose @SerializedName("CHARGE_AMOUNT") private String CHARGE_AMOUNT;
    @Expose @SerializedName("TRANSFER_TYPE") private String TRANSFER_TYPE;
    @Expose @SerializedName("BANK_COMMISSION_AMOUNT") private String BANK_COMMISSION_AMOUNT;
    @Expose @SerializedName("VALID_UNTIL") private String VALID_UNTIL;
    @Expose @SerializedName("UIN") private String UIN;
    @Expose @SerializedName("RCPT_OGRN") private String RCPT_OGRN;
    @Expose @SerializedName("SEARCH_TYPE_CODES") private String SEARCH_TYPE_CODES;

    /**
     * Getters return the stored value with no default substituted. Each may return null if the
     * field was never set, was absent from the JSON, or came through a Parcel as null.
     */
    public String getAGREEMENT() {
        return AGREEMENT;
    }

    public String getAGREEMENT_TEXT() {
        return AGREEMENT_TEXT;
    }

    public String getAMOUNT() {
        return AMOUNT;
    }

    public String getBANK_COMMISSION_AMOUNT() {
        return BANK_COMMISSION_AMOUNT;
    }

    public String getBILL_SEARCH_PARAM_TYPE() {
        return BILL_SEARCH_PARAM_TYPE;
    }

    public String getBILL_SEARCH_PARAM_VALUE() {
        return BILL_SEARCH_PARAM_VALUE;
    }

    public String getCHARGE_AMOUNT() {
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

    public String getCODE() {
        return CODE;
    }

    public String getDATE_DOC() {
        return DATE_DOC;
    }

    public String getDISCOUNT_AMOUNT() {
        return DISCOUNT_AMOUNT;
    }

    public String getDISCOUNT_DATE() {
        return DISCOUNT_DATE;
    }

    public String getDISCOUNT_SIZE() {
        return DISCOUNT_SIZE;
    }

    public String getIS_CHARGE() {
        return IS_CHARGE;
    }

    public String getNUM_DOC() {
        return NUM_DOC;
    }

    public String getPAYER_ACCOUNT() {
        return PAYER_ACCOUNT;
    }

    public String getPAYER_ACC_CONTRACT() {
        return PAYER_ACC_CONTRACT;
    }

    public String getPAYER_BANK_ACC() {
        return PAYER_BANK_ACC;
    }

    public String getPAYER_BANK_BIC() {
        return PAYER_BANK_BIC;
    }

    public String getPAYER_BANK_NAME() {
        return PAYER_BANK_NAME;
    }

    public String getPAYER_CARD_NUMBER() {
        return PAYER_CARD_NUMBER;
    }

    public String getPAYER_CARD_TYPE() {
        return PAYER_CARD_TYPE;
    }

    public String getPAYER_INN() {
        return PAYER_INN;
    }

    public String getPAYER_KPP() {
        return PAYER_KPP;
    }

    public String getPAYER_NAME() {
        return PAYER_NAME;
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

    public String getQUEUE() {
        return QUEUE;
    }

    public String getRCPT_ACCOUNT() {
        return RCPT_ACCOUNT;
    }

    public String getRCPT_BANK_ACC() {
        return RCPT_BANK_ACC;
    }

    public String getRCPT_BANK_BIC() {
        return RCPT_BANK_BIC;
    }

    public String getRCPT_BANK_NAME() {
        return RCPT_BANK_NAME;
    }

    public String getRCPT_INN() {
        return RCPT_INN;
    }

    public String getRCPT_KPP() {
        return RCPT_KPP;
    }

    public String getRCPT_NAME() {
        return RCPT_NAME;
    }

    public String getRCPT_OGRN() {
        return RCPT_OGRN;
    }

    public String getSCHEDULE() {
        return SCHEDULE;
    }

    public String getSCHEDULE_DAY() {
        return SCHEDULE_DAY;
    }

    public String getSCHEDULE_EXACT_DATE() {
        return SCHEDULE_EXACT_DATE;
    }

    public String getSCHEDULE_MONTH_FROM() {
        return SCHEDULE_MONTH_FROM;
    }

    public String getSCHEDULE_MONTH_TILL() {
        return SCHEDULE_MONTH_TILL;
    }

    public String getSCHEDULE_NAME() {
        return SCHEDULE_NAME;
    }

    public String getSCHEDULE_YEAR_FROM() {
        return SCHEDULE_YEAR_FROM;
    }

    public String getSCHEDULE_YEAR_TILL() {
        return SCHEDULE_YEAR_TILL;
    }

    public String getSEARCH_TYPE_CODES() {
        return SEARCH_TYPE_CODES;
    }

    public String getTRANSFER_TYPE() {
        return TRANSFER_TYPE;
    }

    public String getUIN() {
        return UIN;
    }

    public String getVALID_UNTIL() {
        return VALID_UNTIL;
    }

    /**
     * Setters store the argument as given, null included, with no trimming or format check.
     * Whatever is set here is exactly what writeToParcel and Gson serialisation will emit later.
     */
    public void setAGREEMENT(String AGREEMENT) {
        this.AGREEMENT = AGREEMENT;
    }

    public void setAGREEMENT_TEXT(String AGREEMENT_TEXT) {
        this.AGREEMENT_TEXT = AGREEMENT_TEXT;
    }

    public void setAMOUNT(String AMOUNT) {
        this.AMOUNT = AMOUNT;
    }

    public void setBANK_COMMISSION_AMOUNT(String BANK_COMMISSION_AMOUNT) {
        this.BANK_COMMISSION_AMOUNT = BANK_COMMISSION_AMOUNT;
    }

    public void setBILL_SEARCH_PARAM_TYPE(String BILL_SEARCH_PARAM_TYPE) {
        this.BILL_SEARCH_PARAM_TYPE = BILL_SEARCH_PARAM_TYPE;
    }

    public void setBILL_SEARCH_PARAM_VALUE(String BILL_SEARCH_PARAM_VALUE) {
        this.BILL_SEARCH_PARAM_VALUE = BILL_SEARCH_PARAM_VALUE;
    }

    public void setCHARGE_AMOUNT(String CHARGE_AMOUNT) {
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

    public void setCODE(String CODE) {
        this.CODE = CODE;
    }

    public void setDATE_DOC(String DATE_DOC) {
        this.DATE_DOC = DATE_DOC;
    }

    public void setDISCOUNT_AMOUNT(String DISCOUNT_AMOUNT) {
        this.DISCOUNT_AMOUNT = DISCOUNT_AMOUNT;
    }

    public void setDISCOUNT_DATE(String DISCOUNT_DATE) {
        this.DISCOUNT_DATE = DISCOUNT_DATE;
    }

    public void setDISCOUNT_SIZE(String DISCOUNT_SIZE) {
        this.DISCOUNT_SIZE = DISCOUNT_SIZE;
    }

    public void setIS_CHARGE(String IS_CHARGE) {
        this.IS_CHARGE = IS_CHARGE;
    }

    public void setNUM_DOC(String NUM_DOC) {
        this.NUM_DOC = NUM_DOC;
    }

    public void setPAYER_ACCOUNT(String PAYER_ACCOUNT) {
        this.PAYER_ACCOUNT = PAYER_ACCOUNT;
    }

    public void setPAYER_ACC_CONTRACT(String PAYER_ACC_CONTRACT) {
        this.PAYER_ACC_CONTRACT = PAYER_ACC_CONTRACT;
    }

    public void setPAYER_BANK_ACC(String PAYER_BANK_ACC) {
        this.PAYER_BANK_ACC = PAYER_BANK_ACC;
    }

    public void setPAYER_BANK_BIC(String PAYER_BANK_BIC) {
        this.PAYER_BANK_BIC = PAYER_BANK_BIC;
    }

    public void setPAYER_BANK_NAME(String PAYER_BANK_NAME) {
        this.PAYER_BANK_NAME = PAYER_BANK_NAME;
    }

    public void setPAYER_CARD_NUMBER(String PAYER_CARD_NUMBER) {
        this.PAYER_CARD_NUMBER = PAYER_CARD_NUMBER;
    }

    public void setPAYER_CARD_TYPE(String PAYER_CARD_TYPE) {
        this.PAYER_CARD_TYPE = PAYER_CARD_TYPE;
    }

    public void setPAYER_INN(String PAYER_INN) {
        this.PAYER_INN = PAYER_INN;
    }

    public void setPAYER_KPP(String PAYER_KPP) {
        this.PAYER_KPP = PAYER_KPP;
    }

    public void setPAYER_NAME(String PAYER_NAME) {
        this.PAYER_NAME = PAYER_NAME;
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

    public void setQUEUE(String QUEUE) {
        this.QUEUE = QUEUE;
    }

    public void setRCPT_ACCOUNT(String RCPT_ACCOUNT) {
        this.RCPT_ACCOUNT = RCPT_ACCOUNT;
    }

    public void setRCPT_BANK_ACC(String RCPT_BANK_ACC) {
        this.RCPT_BANK_ACC = RCPT_BANK_ACC;
    }

    public void setRCPT_BANK_BIC(String RCPT_BANK_BIC) {
        this.RCPT_BANK_BIC = RCPT_BANK_BIC;
    }

    public void setRCPT_BANK_NAME(String RCPT_BANK_NAME) {
        this.RCPT_BANK_NAME = RCPT_BANK_NAME;
    }

    public void setRCPT_INN(String RCPT_INN) {
        this.RCPT_INN = RCPT_INN;
    }

    public void setRCPT_KPP(String RCPT_KPP) {
        this.RCPT_KPP = RCPT_KPP;
    }

    public void setRCPT_NAME(String RCPT_NAME) {
        this.RCPT_NAME = RCPT_NAME;
    }

    public void setRCPT_OGRN(String RCPT_OGRN) {
        this.RCPT_OGRN = RCPT_OGRN;
    }

    public void setSCHEDULE(String SCHEDULE) {
        this.SCHEDULE = SCHEDULE;
    }

    public void setSCHEDULE_DAY(String SCHEDULE_DAY) {
        this.SCHEDULE_DAY = SCHEDULE_DAY;
    }

    public void setSCHEDULE_EXACT_DATE(String SCHEDULE_EXACT_DATE) {
        this.SCHEDULE_EXACT_DATE = SCHEDULE_EXACT_DATE;
    }

    public void setSCHEDULE_MONTH_FROM(String SCHEDULE_MONTH_FROM) {
        this.SCHEDULE_MONTH_FROM = SCHEDULE_MONTH_FROM;
    }

    public void setSCHEDULE_MONTH_TILL(String SCHEDULE_MONTH_TILL) {
        this.SCHEDULE_MONTH_TILL = SCHEDULE_MONTH_TILL;
    }

    public void setSCHEDULE_NAME(String SCHEDULE_NAME) {
        this.SCHEDULE_NAME = SCHEDULE_NAME;
    }

    public void setSCHEDULE_YEAR_FROM(String SCHEDULE_YEAR_FROM) {
        this.SCHEDULE_YEAR_FROM = SCHEDULE_YEAR_FROM;
    }

    public void setSCHEDULE_YEAR_TILL(String SCHEDULE_YEAR_TILL) {
        this.SCHEDULE_YEAR_TILL = SCHEDULE_YEAR_TILL;
    }

    public void setSEARCH_TYPE_CODES(String SEARCH_TYPE_CODES) {
        this.SEARCH_TYPE_CODES = SEARCH_TYPE_CODES;
    }

    public void setTRANSFER_TYPE(String TRANSFER_TYPE) {
        this.TRANSFER_TYPE = TRANSFER_TYPE;
    }

    public void setUIN(String UIN) {
        this.UIN = UIN;
    }

    public void setVALID_UNTIL(String VALID_UNTIL) {
        this.VALID_UNTIL = VALID_UNTIL;
    }

    /**
     * Android calls this Creator when unmarshalling the type from a Parcel. Reading works only
     * because the protected constructor consumes strings in exactly the order writeToParcel
     * produced them.
     */
    public static final Creator<RurTransferContent> CREATOR = new Creator<RurTransferContent>() {
        @Override
        public RurTransferContent createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which reads from the parcel's current position
            // onward, so the parcel must be positioned at the start of this object's data.
            return new RurTransferContent(in);
        }

        @Override
        public RurTransferContent[] newArray(int size) {
            // Returns an array of the requested size with every slot null, which is what the
            // Creator contract expects for typed-array unmarshalling.
            return new RurTransferContent[size];
        }
    };

    /**
     * Leaves every field null. Gson uses this no-argument constructor to create the instance
     * before filling fields from JSON, and callers can use it before applying setters.
     */
    public RurTransferContent() {

    }

    @Override
    public int describeContents() {
        // Returns 0 because the content holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(NUM_DOC);
        parcel.writeString(DATE_DOC);
        parcel.writeString(AGREEMENT);
        parcel.writeString(AGREEMENT_TEXT);
        parcel.writeString(SCHEDULE);
        parcel.writeString(SCHEDULE_NAME);
        parcel.writeString(SCHEDULE_DAY);
        parcel.writeString(SCHEDULE_MONTH_FROM);
        parcel.writeString(SCHEDULE_YEAR_FROM);
        parcel.writeString(SCHEDULE_MONTH_TILL);
        parcel.writeString(SCHEDULE_YEAR_TILL);
        parcel.writeString(SCHEDULE_EXACT_DATE);
        parcel.writeString(AMOUNT);
        parcel.writeString(PAYMENT_DETAILS);
        parcel.writeString(CODE);
        parcel.writeString(RCPT_NAME);
        parcel.writeString(RCPT_BANK_BIC);
        parcel.writeString(RCPT_KPP);
        parcel.writeString(RCPT_ACCOUNT);
        parcel.writeString(RCPT_BANK_NAME);
        parcel.writeString(RCPT_BANK_ACC);
        parcel.writeString(PAYMENT_TYPE);
        parcel.writeString(PAYMENT_TYPE_CODE);
        parcel.writeString(PAYER_CARD_TYPE);
        parcel.writeString(PAYER_CARD_NUMBER);
        parcel.writeString(PAYER_ACCOUNT);
        parcel.writeString(PAYER_BANK_NAME);
        parcel.writeString(PAYER_BANK_BIC);
        parcel.writeString(PAYER_BANK_ACC);
        parcel.writeString(PAYER_ACC_CONTRACT);
        parcel.writeString(PAYER_INN);
        parcel.writeString(RCPT_INN);
        parcel.writeString(PAYER_KPP);
        parcel.writeString(IS_CHARGE);
        parcel.writeString(CHARGE_CREATOR);
        parcel.writeString(CHARGE_OKATO);
        parcel.writeString(CHARGE_DATE_DOC);
        parcel.writeString(CHARGE_PERIOD);
        parcel.writeString(CHARGE_KBK);
        parcel.writeString(CHARGE_BASIS);
        parcel.writeString(CHARGE_NUM_DOC);
        parcel.writeString(QUEUE);
        parcel.writeString(PAYER_NAME);
        parcel.writeString(BILL_SEARCH_PARAM_TYPE);
        parcel.writeString(BILL_SEARCH_PARAM_VALUE);
        parcel.writeString(DISCOUNT_AMOUNT);
        parcel.writeString(DISCOUNT_SIZE);
        parcel.writeString(DISCOUNT_DATE);
        parcel.writeString(CHARGE_AMOUNT);
        parcel.writeString(TRANSFER_TYPE);
        parcel.writeString(BANK_COMMISSION_AMOUNT);
        parcel.writeString(VALID_UNTIL);
        parcel.writeString(UIN);
        parcel.writeString(RCPT_OGRN);
        parcel.writeString(SEARCH_TYPE_CODES);
    }

    /**
     * Reads the 55 strings back in the sequence writeToParcel used. readString carries no field
     * names, so a missing, extra or reordered line here puts values into the wrong fields. For
     * example, dropping the DATE_DOC read would store the written DATE_DOC value in AGREEMENT and
     * leave every later field one slot off.
     */
    protected RurTransferContent(Parcel in) {
        NUM_DOC = in.readString();
        DATE_DOC = in.readString();
        AGREEMENT = in.readString();
        AGREEMENT_TEXT = in.readString();
        SCHEDULE = in.readString();
        SCHEDULE_NAME = in.readString();
        SCHEDULE_DAY = in.readString();
        SCHEDULE_MONTH_FROM = in.readString();
        SCHEDULE_YEAR_FROM = in.readString();
        SCHEDULE_MONTH_TILL = in.readString();
        SCHEDULE_YEAR_TILL = in.readString();
        SCHEDULE_EXACT_DATE = in.readString();
        AMOUNT = in.readString();
        PAYMENT_DETAILS = in.readString();
        CODE = in.readString();
        RCPT_NAME = in.readString();
        RCPT_BANK_BIC = in.readString();
        RCPT_KPP = in.readString();
        RCPT_ACCOUNT = in.readString();
        RCPT_BANK_NAME = in.readString();
        RCPT_BANK_ACC = in.readString();
        PAYMENT_TYPE = in.readString();
        PAYMENT_TYPE_CODE = in.readString();
        PAYER_CARD_TYPE = in.readString();
        PAYER_CARD_NUMBER = in.readString();
        PAYER_ACCOUNT = in.readString();
        PAYER_BANK_NAME = in.readString();
        PAYER_BANK_BIC = in.readString();
        PAYER_BANK_ACC = in.readString();
        PAYER_ACC_CONTRACT = in.readString();
        PAYER_INN = in.readString();
        // RCPT_INN is read here, between PAYER_INN and PAYER_KPP, mirroring its write slot; it is
        // not grouped with the other RCPT reads above.
        RCPT_INN = in.readString();
        PAYER_KPP = in.readString();
        IS_CHARGE = in.readString();
        CHARGE_CREATOR = in.readString();
        CHARGE_OKATO = in.readString();
        CHARGE_DATE_DOC = in.readString();
        CHARGE_PERIOD = in.readString();
        CHARGE_KBK = in.readString();
        CHARGE_BASIS = in.readString();
        CHARGE_NUM_DOC = in.readString();
        QUEUE = in.readString();
        PAYER_NAME = in.readString();
        BILL_SEARCH_PARAM_TYPE = in.readString();
        BILL_SEARCH_PARAM_VALUE = in.readString();
        DISCOUNT_AMOUNT = in.readString();
        DISCOUNT_SIZE = in.readString();
        DISCOUNT_DATE = in.readString();
        CHARGE_AMOUNT = in.readString();
        TRANSFER_TYPE = in.readString();
        BANK_COMMISSION_AMOUNT = in.readString();
        VALID_UNTIL = in.readString();
        UIN = in.readString();
        RCPT_OGRN = in.readString();
        // SEARCH_TYPE_CODES is the final read and pairs with the final writeString. After it, the
        // parcel position sits just past this object's data, which matters when this object is
        // nested inside a larger Parcel whose reading continues afterwards.
        SEARCH_TYPE_CODES = in.readString();
    }
}
