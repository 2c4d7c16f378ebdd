/*
 * Describes one element of OpenDebitDetail's rates list: an id, a currency string, two nested
 * period objects and three double values. Gson fills it from JSON through the no-argument
 * constructor. OpenDebitDetail writes its rates as a typed list, so each Rate is written here and
 * rebuilt through CREATOR without a class name. The Parcel constructor must read the seven fields
 * in the exact order writeToParcel writes them.
 */
package com.melrinia.rncbbeta.dataclasses.myproduct.opendebit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Rate implements Parcelable {

    @Expose
    @SerializedName("id")
    private long id;
    @Expose
    @SerializedName("currency")
    private String currency;
    @Expose
    @SerializedName("minPeriod")
    private MinPeriod minPeriod;
    @Expose
    @SerializedName("maxPeriod")
    private MaxPeriod maxPeriod;
    /**
     * minAmount, maxAmount and rate are doubles that default to 0.0 when their JSON keys are
     * absent, so a missing value cannot be told apart from a real 0.
     */
    @Expose
    @SerializedName("minAmount")
    private double minAmount;
    @Expose
    @SerializedName("maxAmount")
    private double maxAmount;
    @Expose
    @SerializedName("rate")
    private double rate;

    /**
     * Needed by Gson to create instances before filling the fields from JSON.
     */
    public Rate() {
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCurrency() {
        return this.currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public MinPeriod getMinPeriod() {
        return this.minPeriod;
    }

    public void setMinPeriod(MinPeriod minPeriod) {
        this.minPeriod = minPeriod;
    }

    public MaxPeriod getMaxPeriod() {
        return this.maxPeriod;
    }

    public void setMaxPeriod(MaxPeriod maxPeriod) {
        this.maxPeriod = maxPeriod;
    }

    public double getMinAmount() {
        return this.minAmount;
    }

    public void setMinAmount(double minAmount) {
        this.minAmount = minAmount;
    }

    public double getMaxAmount() {
        return this.maxAmount;
    }

    public void setMaxAmount(double maxAmount) {
        this.maxAmount = maxAmount;
    }

    public double getRate() {
        return this.rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The three trailing doubles have the same type, so swapping any of their writes would not
     * fail; it would only swap the values, such as minAmount with maxAmount.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.currency);
        // Each period object is written with its class name and may be null; readParcelable
        // returns null for it in that case.
        dest.writeParcelable(this.minPeriod, flags);
        dest.writeParcelable(this.maxPeriod, flags);
        dest.writeDouble(this.minAmount);
        dest.writeDouble(this.maxAmount);
        dest.writeDouble(this.rate);
    }

    /**
     * Reads id, currency, minPeriod, maxPeriod, minAmount, maxAmount and rate in that order,
     * matching writeToParcel field for field.
     */
    protected Rate(Parcel in) {
        this.id = in.readLong();
        this.currency = in.readString();
        // The nested class's own loader lets readParcelable find the class recorded in the Parcel.
        this.minPeriod = in.readParcelable(MinPeriod.class.getClassLoader());
        this.maxPeriod = in.readParcelable(MaxPeriod.class.getClassLoader());
        this.minAmount = in.readDouble();
        this.maxAmount = in.readDouble();
        this.rate = in.readDouble();
    }

    /**
     * OpenDebitDetail's createTypedArrayList(Rate.CREATOR) calls this creator once for each list
     * element.
     */
    public static final Creator<Rate> CREATOR = new Creator<Rate>() {
        @Override
        public Rate createFromParcel(Parcel source) {
            return new Rate(source);
        }

        @Override
        public Rate[] newArray(int size) {
            return new Rate[size];
        }
    };
}
