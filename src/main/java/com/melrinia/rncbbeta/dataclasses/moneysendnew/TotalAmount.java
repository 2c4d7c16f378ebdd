/*
 * Holds an amount and a currency taken from slq:-prefixed JSON keys, parcelled as two strings.
 */
package com.melrinia.rncbbeta.dataclasses.moneysendnew;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The total of the debited or credited side of a card-to-card transfer ("slq:totalAmount"):
 * amount and currency.
 */
public class TotalAmount implements Parcelable {

    /**
     * The amount stays a string, so this class does no number parsing or rounding.
     */
    @SerializedName("slq:amount")
    @Expose
    private String amount;
    @SerializedName("slq:currency")
    @Expose
    private String currency;

    /**
     * Reads amount and then currency, matching writeToParcel below.
     */
    protected TotalAmount(Parcel in) {
        amount = in.readString();
        currency = in.readString();
    }

    /**
     * Android calls createFromParcel through this CREATOR; newArray only sizes an empty array.
     */
    public static final Creator<TotalAmount> CREATOR = new Creator<TotalAmount>() {
        @Override
        public TotalAmount createFromParcel(Parcel in) {
            return new TotalAmount(in);
        }

        @Override
        public TotalAmount[] newArray(int size) {
            return new TotalAmount[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(amount);
        dest.writeString(currency);
    }
}
