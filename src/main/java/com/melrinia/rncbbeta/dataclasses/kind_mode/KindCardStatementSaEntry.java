/*
 * Models one statement entry with its dates, its amount list, its reference, channel, account,
 * category and type fields, and a row number. Gson fills the fields from "sa:"-prefixed keys.
 * writeToParcel and the Parcel constructor must share one field order, with the amount list
 * written as a typed list between transactionDate and retrievalReferenceNumber. Reading relies on
 * that order, since the parcel holds no field names.
 */
package com.melrinia.rncbbeta.dataclasses.kind_mode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class KindCardStatementSaEntry implements Parcelable {

    @Expose
    @SerializedName("sa:postingDate")
    private String postingDate;

    @Expose
    @SerializedName("sa:transactionDate")
    private String transactionDate;

    /**
     * Reuses the balance object type, so each amount carries its own type, currency and value, and
     * one entry may hold several amounts; Gson expects a JSON array under this key.
     */
    @Expose
    @SerializedName("sa:amount")
    private ArrayList<KindCardStatementSaBalanceObject> amountList;

    /**
     * Every scalar field is a String, dates and numbers included, so callers parse or format them
     * themselves; a key missing from the JSON leaves its field null.
     */
    @Expose
    @SerializedName("sa:retrievalReferenceNumber")
    private String retrievalReferenceNumber;

    @Expose
    @SerializedName("sa:sourceRegNumber")
    private String sourceRegNumber;

    @Expose
    @SerializedName("sa:sourceChannel")
    private String sourceChannel;

    @Expose
    @SerializedName("sa:targetChannel")
    private String targetChannel;

    @Expose
    @SerializedName("sa:mainContractNumber")
    private String mainContractNumber;

    @Expose
    @SerializedName("sa:creditAccountNumber")
    private String creditAccountNumber;

    @Expose
    @SerializedName("sa:debitAccountNumber")
    private String debitAccountNumber;

    @Expose
    @SerializedName("sa:mcc")
    private String mcc;

    @Expose
    @SerializedName("sa:sourceDetails")
    private String sourceDetails;

    @Expose
    @SerializedName("sa:transactionDetails")
    private String transactionDetails;

    @Expose
    @SerializedName("sa:requestCategory")
    private String requestCategory;

    @Expose
    @SerializedName("sa:transactionType")
    private String transactionType;

    /**
     * The row number is text too, so sorting entries by it as a String would order "10" before
     * "9"; parse it first to order entries numerically.
     */
    @Expose
    @SerializedName("sa:rowNumber")
    private String rowNumber;

    /**
     * Gson can build the object through this no-arg constructor and then fill the fields by
     * reflection.
     */
    public KindCardStatementSaEntry() {

    }

    public ArrayList<KindCardStatementSaBalanceObject> getAmountList() {
        return amountList;
    }

    public String getCreditAccountNumber() {
        return creditAccountNumber;
    }

    public String getDebitAccountNumber() {
        return debitAccountNumber;
    }

    public String getMainContractNumber() {
        return mainContractNumber;
    }

    public String getMcc() {
        return mcc;
    }

    public String getPostingDate() {
        return postingDate;
    }

    public String getRequestCategory() {
        return requestCategory;
    }

    public String getRetrievalReferenceNumber() {
        return retrievalReferenceNumber;
    }

    public String getRowNumber() {
        return rowNumber;
    }

    public String getSourceChannel() {
        return sourceChannel;
    }

    public String getSourceDetails() {
        return sourceDetails;
    }

    public String getSourceRegNumber() {
        return sourceRegNumber;
    }

    public String getTargetChannel() {
        return targetChannel;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public String getTransactionDetails() {
        return transactionDetails;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setAmountList(ArrayList<KindCardStatementSaBalanceObject> amountList) {
        this.amountList = amountList;
    }

    public void setCreditAccountNumber(String creditAccountNumber) {
        this.creditAccountNumber = creditAccountNumber;
    }

    public void setDebitAccountNumber(String debitAccountNumber) {
        this.debitAccountNumber = debitAccountNumber;
    }

    public void setMainContractNumber(String mainContractNumber) {
        this.mainContractNumber = mainContractNumber;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public void setPostingDate(String postingDate) {
        this.postingDate = postingDate;
    }

    public void setRequestCategory(String requestCategory) {
        this.requestCategory = requestCategory;
    }

    public void setRetrievalReferenceNumber(String retrievalReferenceNumber) {
        this.retrievalReferenceNumber = retrievalReferenceNumber;
    }

    public void setRowNumber(String rowNumber) {
        this.rowNumber = rowNumber;
    }

    public void setSourceChannel(String sourceChannel) {
        this.sourceChannel = sourceChannel;
    }

    public void setSourceDetails(String sourceDetails) {
        this.sourceDetails = sourceDetails;
    }

    public void setSourceRegNumber(String sourceRegNumber) {
        this.sourceRegNumber = sourceRegNumber;
    }

    public void setTargetChannel(String targetChannel) {
        this.targetChannel = targetChannel;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public void setTransactionDetails(String transactionDetails) {
        this.transactionDetails = transactionDetails;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Layout order: postingDate, transactionDate, amount list, then retrievalReferenceNumber
        // through rowNumber as declared; adding a field means adding it at the same position in
        // both this method and the Parcel constructor.
        dest.writeString(this.postingDate);
        dest.writeString(this.transactionDate);
        // The typed list writes its count, or -1 for null, and then each amount, so the strings
        // after it start only after all amount elements.
        dest.writeTypedList(this.amountList);
        dest.writeString(this.retrievalReferenceNumber);
        dest.writeString(this.sourceRegNumber);
        dest.writeString(this.sourceChannel);
        dest.writeString(this.targetChannel);
        dest.writeString(this.mainContractNumber);
        dest.writeString(this.creditAccountNumber);
        dest.writeString(this.debitAccountNumber);
        dest.writeString(this.mcc);
        dest.writeString(this.sourceDetails);
        dest.writeString(this.transactionDetails);
        dest.writeString(this.requestCategory);
        dest.writeString(this.transactionType);
        dest.writeString(this.rowNumber);
    }

    /**
     * Reads the values back in the same order writeToParcel wrote them; a mismatch would not throw
     * but would shift every later value into the wrong field.
     */
    protected KindCardStatementSaEntry(Parcel in) {
        this.postingDate = in.readString();
        this.transactionDate = in.readString();
        // KindCardStatementSaBalanceObject.CREATOR rebuilds each amount, and a -1 count restores a
        // null list.
        this.amountList = in.createTypedArrayList(KindCardStatementSaBalanceObject.CREATOR);
        this.retrievalReferenceNumber = in.readString();
        this.sourceRegNumber = in.readString();
        this.sourceChannel = in.readString();
        this.targetChannel = in.readString();
        this.mainContractNumber = in.readString();
        this.creditAccountNumber = in.readString();
        this.debitAccountNumber = in.readString();
        this.mcc = in.readString();
        this.sourceDetails = in.readString();
        this.transactionDetails = in.readString();
        this.requestCategory = in.readString();
        this.transactionType = in.readString();
        this.rowNumber = in.readString();
    }

    /**
     * Used by KindCardStatementSaEntries to rebuild each list element, and by Android to unparcel
     * single entries.
     */
    public static final Parcelable.Creator<KindCardStatementSaEntry> CREATOR = new Parcelable.Creator<KindCardStatementSaEntry>() {
        @Override
        public KindCardStatementSaEntry createFromParcel(Parcel source) {
            return new KindCardStatementSaEntry(source);
        }

        @Override
        public KindCardStatementSaEntry[] newArray(int size) {
            return new KindCardStatementSaEntry[size];
        }
    };
}
