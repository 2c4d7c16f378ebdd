/*
 * Holds the text fields of a letter: seven come from upper-case JSON keys via Gson, while four
 * more strings and an expiry flag have no serialized name and are set only in code. All twelve
 * fields travel through the Parcel in one fixed order, shared by the Parcel constructor and
 * writeToParcel. Letter.mergeLettersContent builds new instances from the getters and setters
 * here.
 */
package com.melrinia.rncbbeta.dataclasses.letters;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LettersContent implements Parcelable {

    @Expose
    @SerializedName("LETTER_BODY")
    private String letterBody;
    @Expose
    @SerializedName("NUM_DOC")
    private String numDoc;
    @Expose
    @SerializedName("SENDER")
    private String sender;
    @Expose
    @SerializedName("REF")
    private String ref;
    @Expose
    @SerializedName("DATE_DOC")
    private String dateDoc;
    @Expose
    @SerializedName("SUBJ_LETTER")
    private String subjLetter;
    @Expose
    @SerializedName("RECIPIENT")
    private String recipient;
    private String whereProvided;
    private String shelfLife;
    private String orderPeriod;
    /**
     * Starts false and, unlike the strings, is never null; it goes into the Parcel as one byte.
     */
    private boolean isExpired = false;
    private String fullName;

    public LettersContent() {
    }

    /**
     * Reads in the same order writeToParcel writes: the ten strings, then the flag byte, then
     * fullName last; moving isExpired on only one side would shift every later field.
     */
    protected LettersContent(Parcel in) {
        letterBody = in.readString();
        numDoc = in.readString();
        sender = in.readString();
        ref = in.readString();
        dateDoc = in.readString();
        subjLetter = in.readString();
        recipient = in.readString();
        whereProvided = in.readString();
        shelfLife = in.readString();
        orderPeriod = in.readString();
        isExpired = in.readByte() != 0;
        fullName = in.readString();
    }

    public static final Creator<LettersContent> CREATOR = new Creator<LettersContent>() {
        @Override
        public LettersContent createFromParcel(Parcel in) {
            return new LettersContent(in);
        }

        @Override
        public LettersContent[] newArray(int size) {
            return new LettersContent[size];
        }
    };

    public String getDateDoc() {
        return dateDoc;
    }

    public String getFullName() {
        return fullName;
    }

    public String getLetterBody() {
        return letterBody;
    }

    public String getNumDoc() {
        return numDoc;
    }

    public String getOrderPeriod() {
        return orderPeriod;
    }

    public String getRecipient() {
        return recipient;
    }

    public String getRef() {
        return ref;
    }

    public String getSender() {
        return sender;
    }

    public String getShelfLife() {
        return shelfLife;
    }

    public String getSubjLetter() {
        return subjLetter;
    }

    public String getWhereProvided() {
        return whereProvided;
    }

    public boolean isExpired() {
        return isExpired;
    }

    public void setDateDoc(String dateDoc) {
        this.dateDoc = dateDoc;
    }

    public void setExpired(boolean expired) {
        isExpired = expired;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setLetterBody(String letterBody) {
        this.letterBody = letterBody;
    }

    public void setNumDoc(String numDoc) {
        this.numDoc = numDoc;
    }

    public void setOrderPeriod(String orderPeriod) {
        this.orderPeriod = orderPeriod;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setShelfLife(String shelfLife) {
        this.shelfLife = shelfLife;
    }

    public void setSubjLetter(String subjLetter) {
        this.subjLetter = subjLetter;
    }

    public void setWhereProvided(String whereProvided) {
        this.whereProvided = whereProvided;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * fullName is written after the isExpired byte, matching its place in the constructor rather
     * than its place among the other string fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(letterBody);
        dest.writeString(numDoc);
        dest.writeString(sender);
        dest.writeString(ref);
        dest.writeString(dateDoc);
        dest.writeString(subjLetter);
        dest.writeString(recipient);
        dest.writeString(whereProvided);
        dest.writeString(shelfLife);
        dest.writeString(orderPeriod);
        dest.writeByte((byte) (isExpired ? 1 : 0));
        dest.writeString(fullName);
    }
}
