/*
 * Holds an amount, an account and a card as plain strings that Gson fills from the JSON keys of
 * the same names and that Android can pass between components as a Parcelable. writeToParcel and
 * the Parcel constructor form one pair: they must handle the three fields in the same order.
 */
package com.melrinia.rncbbeta.dataclasses.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PaymentData implements Parcelable {
    @SerializedName("amount")
    private String amount;
    @SerializedName("account")
    private String account;
    @SerializedName("card")
    private String card;

    public PaymentData() {
    }

    public String getAccount() {
        return account;
    }

    public String getAmount() {
        return amount;
    }

    public String getCard() {
        return card;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCard(String card) {
        this.card = card;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.amount);
        dest.writeString(this.account);
        dest.writeString(this.card);
    }

    /**
     * Reads back in the order writeToParcel writes: amount, account, card. All three are strings,
     * so a swapped read still runs but quietly moves values between fields.
     */
    protected PaymentData(Parcel in) {
        this.amount = in.readString();
        this.account = in.readString();
        this.card = in.readString();
    }

    /**
     * Android rebuilds instances through CREATOR. newArray only allocates, and every slot starts
     * as null.
     */
    public static final Parcelable.Creator<PaymentData> CREATOR = new Parcelable.Creator<PaymentData>() {
        @Override
        public PaymentData createFromParcel(Parcel source) {
            return new PaymentData(source);
        }

        @Override
        public PaymentData[] newArray(int size) {
            return new PaymentData[size];
        }
    };
}
