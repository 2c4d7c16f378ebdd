/*
 * Carries eight string fields of a document, each mapped by Gson to an upper-case JSON key of the
 * same name, and makes them Parcelable. The constructor, writeToParcel and the Parcel constructor
 * all list the fields in one fixed order, from DATE_DOC first to BLOCKING_REASON last. The parcel
 * path depends on that order being the same when writing and when reading.
 */
package com.melrinia.rncbbeta.dataclasses.myproduct.card.cardblock;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveDocBody implements Parcelable {

    /**
     * Every field carries Expose, so a Gson built with excludeFieldsWithoutExposeAnnotation still
     * serializes all eight keys. A field added without Expose would be left out in that setup.
     */
    @SerializedName("DATE_DOC")
    @Expose
    private String DATE_DOC;
    @SerializedName("NUM_DOC")
    @Expose
    private String NUM_DOC;
    @SerializedName("CARD_NUMBER")
    @Expose
    private String CARD_NUMBER;
    @SerializedName("CARD_TYPE")
    @Expose
    private String CARD_TYPE;
    @SerializedName("CURRENCY")
    @Expose
    private String CURRENCY;
    @SerializedName("BANK_NAME")
    @Expose
    private String BANK_NAME;
    @SerializedName("BANK_BIC")
    @Expose
    private String BANK_BIC;
    @SerializedName("BLOCKING_REASON")
    @Expose
    private String BLOCKING_REASON;

    /**
     * All parameters are Strings, so the compiler cannot catch two arguments passed in swapped
     * positions. Callers must follow the order DATE_DOC, NUM_DOC, CARD_NUMBER, CARD_TYPE,
     * CURRENCY, BANK_NAME, BANK_BIC, BLOCKING_REASON.
     */
    public SaveDocBody(String DATE_DOC, String NUM_DOC, String CARD_NUMBER, String CARD_TYPE, String CURRENCY, String BANK_NAME, String BANK_BIC, String BLOCKING_REASON) {
        this.DATE_DOC = DATE_DOC;
        this.NUM_DOC = NUM_DOC;
        this.CARD_NUMBER = CARD_NUMBER;
        this.CARD_TYPE = CARD_TYPE;
        this.CURRENCY = CURRENCY;
        this.BANK_NAME = BANK_NAME;
        this.BANK_BIC = BANK_BIC;
        this.BLOCKING_REASON = BLOCKING_REASON;
    }

    public String getBANK_BIC() {
        return BANK_BIC;
    }

    public String getBANK_NAME() {
        return BANK_NAME;
    }

    public String getBLOCKING_REASON() {
        return BLOCKING_REASON;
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

    public String getNUM_DOC() {
        return NUM_DOC;
    }

    public void setBANK_BIC(String BANK_BIC) {
        this.BANK_BIC = BANK_BIC;
    }

    public void setBANK_NAME(String BANK_NAME) {
        this.BANK_NAME = BANK_NAME;
    }

    public void setBLOCKING_REASON(String BLOCKING_REASON) {
        this.BLOCKING_REASON = BLOCKING_REASON;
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

    public void setNUM_DOC(String NUM_DOC) {
        this.NUM_DOC = NUM_DOC;
    }

    /**
     * The write order here must match the read order in the Parcel constructor, because a Parcel
     * stores values by position, not by name. For example, if BANK_NAME and BANK_BIC were swapped
     * only here, the restored object would hold the BIC in BANK_NAME and the name in BANK_BIC.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(DATE_DOC);
        dest.writeString(NUM_DOC);
        dest.writeString(CARD_NUMBER);
        dest.writeString(CARD_TYPE);
        dest.writeString(CURRENCY);
        dest.writeString(BANK_NAME);
        dest.writeString(BANK_BIC);
        dest.writeString(BLOCKING_REASON);
    }

    protected SaveDocBody(Parcel in) {
        DATE_DOC = in.readString();
        NUM_DOC = in.readString();
        CARD_NUMBER = in.readString();
        CARD_TYPE = in.readString();
        CURRENCY = in.readString();
        BANK_NAME = in.readString();
        BANK_BIC = in.readString();
        BLOCKING_REASON = in.readString();
    }

    public static final Creator<SaveDocBody> CREATOR = new Creator<SaveDocBody>() {
        @Override
        public SaveDocBody createFromParcel(Parcel in) {
            return new SaveDocBody(in);
        }

        @Override
        public SaveDocBody[] newArray(int size) {
            return new SaveDocBody[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
