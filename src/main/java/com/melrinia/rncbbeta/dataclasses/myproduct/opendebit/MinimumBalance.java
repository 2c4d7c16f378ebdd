/*
 * Stores one amount per currency, mapped from the JSON keys "USD", "RUR" and "EUR". It moves the
 * three amounts through a Parcel as doubles in the order usd, rur, eur.
 */
package com.melrinia.rncbbeta.dataclasses.myproduct.opendebit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MinimumBalance implements Parcelable {

    /**
     * Primitive doubles default to 0.0, so an amount missing from the JSON cannot be told apart
     * from an explicit zero.
     */
    @Expose
    @SerializedName("USD")
    private double usd;
    @Expose
    @SerializedName("RUR")
    private double rur;
    @Expose
    @SerializedName("EUR")
    private double eur;

    public double getEur() {
        return eur;
    }

    public double getRur() {
        return rur;
    }

    public double getUsd() {
        return usd;
    }

    public void setEur(double eur) {
        this.eur = eur;
    }

    public void setRur(double rur) {
        this.rur = rur;
    }

    public void setUsd(double usd) {
        this.usd = usd;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor reads the doubles back in this same order. Swapping two writes would
        // silently swap currencies, since all three share one type and nothing in the parcel names
        // them.
        dest.writeDouble(this.usd);
        dest.writeDouble(this.rur);
        dest.writeDouble(this.eur);
    }

    public MinimumBalance() {
    }

    protected MinimumBalance(Parcel in) {
        this.usd = in.readDouble();
        this.rur = in.readDouble();
        this.eur = in.readDouble();
    }

    public static final Parcelable.Creator<MinimumBalance> CREATOR = new Parcelable.Creator<MinimumBalance>() {
        @Override
        public MinimumBalance createFromParcel(Parcel source) {
            return new MinimumBalance(source);
        }

        @Override
        public MinimumBalance[] newArray(int size) {
            return new MinimumBalance[size];
        }
    };
}
