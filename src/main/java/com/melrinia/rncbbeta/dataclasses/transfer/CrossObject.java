/*
 * Pairs a BankCurrencyPair with buy and sell rates, a startDate number and an id, as parsed by
 * Gson from JSON and passed between Android components as a Parcelable. Parcelling is nested.
 * writeToParcel writes the primitive fields first, then hands the pair to its own writeToParcel
 * through writeParcelable. The Parcel constructor reads the fields back in the same order and then
 * rebuilds the pair with its CREATOR.
 */
package com.melrinia.rncbbeta.dataclasses.transfer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Сущность, описывающая пару валют и курсы покупки/продажи
 */
public class CrossObject implements Parcelable {

    @SerializedName("id")
    @Expose
    private long id;

    @SerializedName("startDate")
    @Expose
    private long startDate;

    /**
     * Rates are kept as doubles with no rounding applied here, and a missing JSON key leaves 0.0.
     */
    @SerializedName("buyRate")
    @Expose
    private double buyRate;

    @SerializedName("sellRate")
    @Expose
    private double sellRate;

    @SerializedName("bankCurrencyPair")
    @Expose
    private BankCurrencyPair bankCurrencyPair;

    public BankCurrencyPair getBankCurrencyPair() {
        return bankCurrencyPair;
    }

    public double getBuyRate() {
        return buyRate;
    }

    public long getId() {
        return id;
    }

    public double getSellRate() {
        return sellRate;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setBankCurrencyPair(BankCurrencyPair bankCurrencyPair) {
        this.bankCurrencyPair = bankCurrencyPair;
    }

    public void setBuyRate(double buyRate) {
        this.buyRate = buyRate;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setSellRate(double sellRate) {
        this.sellRate = sellRate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.startDate);
        dest.writeDouble(this.buyRate);
        dest.writeDouble(this.sellRate);
        // writeParcelable records the class name before the pair's fields and also accepts null,
        // so an object without a pair still round-trips.
        dest.writeParcelable(this.bankCurrencyPair, flags);
    }

    public CrossObject() {
    }

    protected CrossObject(Parcel in) {
        this.id = in.readLong();
        this.startDate = in.readLong();
        this.buyRate = in.readDouble();
        this.sellRate = in.readDouble();
        // The class loader lets the nested BankCurrencyPair class be found when its name is read
        // back, and the result is null if null was written.
        this.bankCurrencyPair = in.readParcelable(BankCurrencyPair.class.getClassLoader());
    }

    public static final Parcelable.Creator<CrossObject> CREATOR = new Parcelable.Creator<CrossObject>() {
        @Override
        public CrossObject createFromParcel(Parcel source) {
            return new CrossObject(source);
        }

        @Override
        public CrossObject[] newArray(int size) {
            return new CrossObject[size];
        }
    };
}
