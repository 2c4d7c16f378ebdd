/*
 * Holds the parsed form of an operation: document number and date, currency, amounts, recipient
 * and payer bank details, card and account data, and a list of Prop entries under PROPS. Gson
 * fills the fields from upper-case JSON keys. The object can also be passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor handle all 21 fields in one
 * fixed order, so a field added to one must go into the other at the same spot. Getters and
 * setters hand values in and out directly, with no conversion or checks.
 */
package com.melrinia.rncbbeta.dataclasses.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.dataclasses.operation.Prop;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Структура операции
 */
public class PaymentObject implements Parcelable {
    @Expose
    @SerializedName("NUM_DOC")
    private String NUM_DOC;
    /**
     * Nested Prop entries from the PROPS array. The field stays null when the key is missing, and
     * the parcel code keeps that null.
     */
    @Expose
    @SerializedName("PROPS")
    private ArrayList<Prop> propList;
    @Expose
    @SerializedName("DATE_DOC")
    private String DATE_DOC;
    @Expose
    @SerializedName("CURRENCY")
    private String CURRENCY;
    @Expose
    @SerializedName("PAYMENT_CATEGORY")
    private String PAYMENT_CATEGORY;
    @Expose
    @SerializedName("RCPT_BANK_NAME")
    private String RCPT_BANK_NAME;
    @Expose
    @SerializedName("RCPT_BANK_BIC")
    private String RCPT_BANK_BIC;
    /**
     * Stored as text exactly as received, like ENROLL_AMOUNT. Nothing in this class parses or
     * validates it as a number.
     */
    @Expose
    @SerializedName("AMOUNT")
    private String AMOUNT;
    @Expose
    @SerializedName("RCPT_NAME")
    private String RCPT_NAME;
    @Expose
    @SerializedName("RCPT_ACCOUNT")
    private String RCPT_ACCOUNT;
    @Expose
    @SerializedName("AGREEMENT")
    private String AGREEMENT;
    @Expose
    @SerializedName("PAYMENT_RCPT")
    private String PAYMENT_RCPT;
    @Expose
    @SerializedName("RCPT_INN")
    private String RCPT_INN;
    @Expose
    @SerializedName("PAYER_BANK_NAME")
    private String PAYER_BANK_NAME;
    @Expose
    @SerializedName("PAYER_NAME")
    private String PAYER_NAME;
    @Expose
    @SerializedName("PAYER_BANK_BIC")
    private String PAYER_BANK_BIC;
    @Expose
    @SerializedName("ENROLL_AMOUNT")
    private String ENROLL_AMOUNT;
    @Expose
    @SerializedName("PAYER_BANK_ACC")
    private String PAYER_BANK_ACC;
    @Expose
    @SerializedName("CARD_NUMBER")
    private String CARD_NUMBER;
    @Expose
    @SerializedName("CARD_TYPE")
    private String CARD_TYPE;
    @Expose
    @SerializedName("ACCOUNT_NUMBER")
    private String ACCOUNT_NUMBER;

    public PaymentObject() {
    }

    public String getACCOUNT_NUMBER() {
        return ACCOUNT_NUMBER;
    }

    public String getAGREEMENT() {
        return AGREEMENT;
    }

    public String getAMOUNT() {
        return AMOUNT;
    }

    public String getCARD_NUMBER() {
        return CARD_NUMBER;
    }

    public String getCARD_TYPE() {
        return CARD_TYPE;
    }

    public String getCURRENCY() {
        return CURRENCY;
    }

    public String getDATE_DOC() {
        return DATE_DOC;
    }

    public String getENROLL_AMOUNT() {
        return ENROLL_AMOUNT;
    }

    public String getNUM_DOC() {
        return NUM_DOC;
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

    public String getPAYER_NAME() {
        return PAYER_NAME;
    }

    public String getPAYMENT_CATEGORY() {
        return PAYMENT_CATEGORY;
    }

    public String getPAYMENT_RCPT() {
        return PAYMENT_RCPT;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this object.
     */
    public ArrayList<Prop> getPropList() {
        return propList;
    }

    public String getRCPT_ACCOUNT() {
        return RCPT_ACCOUNT;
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

    public String getRCPT_NAME() {
        return RCPT_NAME;
    }

    public void setACCOUNT_NUMBER(String ACCOUNT_NUMBER) {
        this.ACCOUNT_NUMBER = ACCOUNT_NUMBER;
    }

    public void setAGREEMENT(String AGREEMENT) {
        this.AGREEMENT = AGREEMENT;
    }

    public void setAMOUNT(String AMOUNT) {
        this.AMOUNT = AMOUNT;
    }

    public void setCARD_NUMBER(String CARD_NUMBER) {
        this.CARD_NUMBER = CARD_NUMBER;
    }

    public void setCARD_TYPE(String CARD_TYPE) {
        this.CARD_TYPE = CARD_TYPE;
    }

    public void setCURRENCY(String CURRENCY) {
        this.CURRENCY = CURRENCY;
    }

    public void setDATE_DOC(String DATE_DOC) {
        this.DATE_DOC = DATE_DOC;
    }

    public void setENROLL_AMOUNT(String ENROLL_AMOUNT) {
        this.ENROLL_AMOUNT = ENROLL_AMOUNT;
    }

    public void setNUM_DOC(String NUM_DOC) {
        this.NUM_DOC = NUM_DOC;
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

    public void setPAYER_NAME(String PAYER_NAME) {
        this.PAYER_NAME = PAYER_NAME;
    }

    public void setPAYMENT_CATEGORY(String PAYMENT_CATEGORY) {
        this.PAYMENT_CATEGORY = PAYMENT_CATEGORY;
    }

    public void setPAYMENT_RCPT(String PAYMENT_RCPT) {
        this.PAYMENT_RCPT = PAYMENT_RCPT;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list show up here.
     */
    public void setPropList(ArrayList<Prop> propList) {
        this.propList = propList;
    }

    public void setRCPT_ACCOUNT(String RCPT_ACCOUNT) {
        this.RCPT_ACCOUNT = RCPT_ACCOUNT;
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

    public void setRCPT_NAME(String RCPT_NAME) {
        this.RCPT_NAME = RCPT_NAME;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here defines the parcel layout. The constructor below reads the same 21
     * fields in exactly this sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.NUM_DOC);
        // writeTypedList writes the size, or a null marker for a null list, and then each Prop
        // through its own writeToParcel. A fault in Prop's parceling therefore breaks this whole
        // object.
        dest.writeTypedList(this.propList);
        dest.writeString(this.DATE_DOC);
        dest.writeString(this.CURRENCY);
        dest.writeString(this.PAYMENT_CATEGORY);
        dest.writeString(this.RCPT_BANK_NAME);
        dest.writeString(this.RCPT_BANK_BIC);
        dest.writeString(this.AMOUNT);
        dest.writeString(this.RCPT_NAME);
        dest.writeString(this.RCPT_ACCOUNT);
        dest.writeString(this.AGREEMENT);
        dest.writeString(this.PAYMENT_RCPT);
        dest.writeString(this.RCPT_INN);
        dest.writeString(this.PAYER_BANK_NAME);
        dest.writeString(this.PAYER_NAME);
        dest.writeString(this.PAYER_BANK_BIC);
        dest.writeString(this.ENROLL_AMOUNT);
        dest.writeString(this.PAYER_BANK_ACC);
        dest.writeString(this.CARD_NUMBER);
        dest.writeString(this.CARD_TYPE);
        dest.writeString(this.ACCOUNT_NUMBER);
    }

    /**
     * Mirrors writeToParcel step for step. Nearly every field is a string, so a missed or extra
     * read does not fail but shifts every later value into the wrong field.
     */
    protected PaymentObject(Parcel in) {
        this.NUM_DOC = in.readString();
        // Rebuilds the list with Prop.CREATOR and returns null when a null list was written, so
        // propList round-trips as null, empty or filled.
        this.propList = in.createTypedArrayList(Prop.CREATOR);
        this.DATE_DOC = in.readString();
        this.CURRENCY = in.readString();
        this.PAYMENT_CATEGORY = in.readString();
        this.RCPT_BANK_NAME = in.readString();
        this.RCPT_BANK_BIC = in.readString();
        this.AMOUNT = in.readString();
        this.RCPT_NAME = in.readString();
        this.RCPT_ACCOUNT = in.readString();
        this.AGREEMENT = in.readString();
        this.PAYMENT_RCPT = in.readString();
        this.RCPT_INN = in.readString();
        this.PAYER_BANK_NAME = in.readString();
        this.PAYER_NAME = in.readString();
        this.PAYER_BANK_BIC = in.readString();
        this.ENROLL_AMOUNT = in.readString();
        this.PAYER_BANK_ACC = in.readString();
        this.CARD_NUMBER = in.readString();
        this.CARD_TYPE = in.readString();
        this.ACCOUNT_NUMBER = in.readString();
    }

    /**
     * Android rebuilds parcelled instances through CREATOR. newArray only allocates, and every
     * slot starts as null.
     */
    public static final Creator<PaymentObject> CREATOR = new Creator<PaymentObject>() {
        @Override
        public PaymentObject createFromParcel(Parcel source) {
            return new PaymentObject(source); }
        @Override
        public PaymentObject[] newArray(int size) {
            return new PaymentObject[size];
        }
    };
}
