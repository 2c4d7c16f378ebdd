/*
 * Models a money transfer between cards: transfer type, sender card number, expiry and CVV,
 * recipient card number or id, and amount, debit, credit and commission, all as Strings. Callers
 * build it empty and fill it with setters. Gson maps it under camelCase keys, and it is parcelled
 * as ten strings in field order. Static constants supply the transfer type values and default
 * display strings.
 */
package com.melrinia.rncbbeta.dataclasses.moneysendnew;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MoneySendNew implements Parcelable {

    @SerializedName("transferType")
    @Expose
    private String transferType;
    /**
     * These cover each pairing of a CARD or EXD_CARD source with a CARD, SAVE_CARD or EXD_CARD
     * target. setTransferType does not check against them, so any string, including null, is
     * stored.
     */
    public static final String CARD_TO_CARD = "CARD_2_CARD";
    public static final String CARD_TO_SAVE_CARD = "CARD_2_SAVE_CARD";
    public static final String CARD_TO_EXD_CARD = "CARD_2_EXD_CARD";
    public static final String EXD_CARD_TO_SAVE_CARD = "EXD_CARD_2_SAVE_CARD";
    public static final String EXD_CARD_TO_CARD = "EXD_CARD_2_CARD";
    public static final String EXD_CARD_TO_EXD_CARD = "EXD_CARD_2_EXD_CARD";

    @SerializedName("senderCardNumber")
    @Expose
    private String senderCardNumber;
    @SerializedName("senderCardExpired")
    @Expose
    private String senderCardExpired;
    @SerializedName("senderCardCvv")
    @Expose
    private String senderCardCvv;
    @SerializedName("recipientCardNumber")
    @Expose
    private String recipientCardNumber;
    /**
     * recipientCardId is independent of recipientCardNumber. Nothing here requires exactly one of
     * them to be set, so either, both or neither may be present.
     */
    @SerializedName("recipientCardId")
    @Expose
    private String recipientCardId;
    /**
     * Amounts are Strings, so Gson writes them as quoted JSON strings (for example "1500" rather
     * than 1500). Callers format and parse them.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("debitAmount")
    @Expose
    private String debitAmount;
    /**
     * These defaults contain a space or a comma as written, so they are display text.
     * Integer.parseInt("50 000") or Double.parseDouble("1,5%") throws NumberFormatException.
     */
    public static final String DEFAULT_MAX_SUM = "50 000";
    public static final String DEFAULT_COMMISSION = "1,5%";
    public static final String DEFAULT_LIMIT = "150 000";

    @SerializedName("creditAmount")
    @Expose
    private String creditAmount;

    @SerializedName("commission")
    @Expose
    private String commission;

    /**
     * An empty constructor for step-by-step building with setters; every field starts as null.
     */
    public MoneySendNew() {
    }

    /**
     * Reads ten Strings in writeToParcel's order. Since all of them are Strings, an order mismatch
     * is never detected, and reading amount before recipientCardId would swap those two values.
     */
    protected MoneySendNew(Parcel in) {
        transferType = in.readString();
        senderCardNumber = in.readString();
        senderCardExpired = in.readString();
        senderCardCvv = in.readString();
        recipientCardNumber = in.readString();
        recipientCardId = in.readString();
        amount = in.readString();
        debitAmount = in.readString();
        creditAmount = in.readString();
        commission = in.readString();
    }

    public static final Creator<MoneySendNew> CREATOR = new Creator<MoneySendNew>() {
        @Override
        public MoneySendNew createFromParcel(Parcel in) {
            return new MoneySendNew(in);
        }

        @Override
        public MoneySendNew[] newArray(int size) {
            return new MoneySendNew[size];
        }
    };

    public String getAmount() {
        return amount;
    }

    public String getCommission() {
        return commission;
    }

    public String getCreditAmount() {
        return creditAmount;
    }

    public String getDebitAmount() {
        return debitAmount;
    }

    public String getRecipientCardId() {
        return recipientCardId;
    }

    public String getRecipientCardNumber() {
        return recipientCardNumber;
    }

    public String getSenderCardCvv() {
        return senderCardCvv;
    }

    public String getSenderCardExpired() {
        return senderCardExpired;
    }

    public String getSenderCardNumber() {
        return senderCardNumber;
    }

    public String getTransferType() {
        return transferType;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public void setCreditAmount(String creditAmount) {
        this.creditAmount = creditAmount;
    }

    public void setDebitAmount(String debitAmount) {
        this.debitAmount = debitAmount;
    }

    public void setRecipientCardId(String recipientCardId) {
        this.recipientCardId = recipientCardId;
    }

    public void setRecipientCardNumber(String recipientCardNumber) {
        this.recipientCardNumber = recipientCardNumber;
    }

    public void setSenderCardCvv(String senderCardCvv) {
        this.senderCardCvv = senderCardCvv;
    }

    public void setSenderCardExpired(String senderCardExpired) {
        this.senderCardExpired = senderCardExpired;
    }

    public void setSenderCardNumber(String senderCardNumber) {
        this.senderCardNumber = senderCardNumber;
    }

    public void setTransferType(String transferType) {
        this.transferType = transferType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here defines the parcel layout, so a new field must be added at the same
     * position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(transferType);
        dest.writeString(senderCardNumber);
        dest.writeString(senderCardExpired);
        dest.writeString(senderCardCvv);
        dest.writeString(recipientCardNumber);
        dest.writeString(recipientCardId);
        dest.writeString(amount);
        dest.writeString(debitAmount);
        dest.writeString(creditAmount);
        dest.writeString(commission);
    }
}
