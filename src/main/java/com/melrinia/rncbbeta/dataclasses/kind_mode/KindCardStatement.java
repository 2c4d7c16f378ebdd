/*
 * Describes one card statement row with date, mcc, comment, amount and currency, all kept as
 * Strings for Gson to fill under their plain JSON keys. writeToParcel writes the five values in
 * declaration order, and the CREATOR below builds a different type from that data.
 */
package com.melrinia.rncbbeta.dataclasses.kind_mode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class KindCardStatement implements Parcelable {

    @SerializedName("transactionDate")
    private String transactionDate;

    @SerializedName("mcc")
    private String mcc;

    @SerializedName("comment")
    private String comment;

    @SerializedName("cardOperAmount")
    private String cardOperAmount;

    @SerializedName("cardOperCurrency")
    private String cardOperCurrency;

    /**
     * With no explicit constructor, Java supplies a public no-arg one, which Gson and callers can
     * use.
     */
    public String getCardOperAmount() {
        return cardOperAmount;
    }

    public String getCardOperCurrency() {
        return cardOperCurrency;
    }

    public String getComment() {
        return comment;
    }

    public String getMcc() {
        return mcc;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setCardOperAmount(String cardOperAmount) {
        this.cardOperAmount = cardOperAmount;
    }

    public void setCardOperCurrency(String cardOperCurrency) {
        this.cardOperCurrency = cardOperCurrency;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue puts a type tag before each value, so any reader of this parcel has to
        // consume five tagged values in this same order: date, mcc, comment, amount, currency.
        dest.writeValue(this.transactionDate);
        dest.writeValue(this.mcc);
        dest.writeValue(this.comment);
        dest.writeValue(this.cardOperAmount);
        dest.writeValue(this.cardOperCurrency);
    }

    // Unparcels into ChildStatementData, which shares this parcel layout
    public static final Parcelable.Creator<ChildStatementData> CREATOR = new Parcelable.Creator<ChildStatementData>() {
        @Override
        public ChildStatementData createFromParcel(Parcel source) {
            return new ChildStatementData(source);
        }

        @Override
        public ChildStatementData[] newArray(int size) {
            return new ChildStatementData[size];
        }
    };
}
