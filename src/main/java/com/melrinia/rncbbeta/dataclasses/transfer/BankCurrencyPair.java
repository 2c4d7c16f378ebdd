/*
 * Describes one currency pair quoted by a bank branch, loaded from JSON by Gson and passed between
 * Android components as a Parcelable. The id, branch, nominal and two currency strings are written
 * in writeToParcel and read back in the Parcel constructor in the same fixed order. Adding or
 * moving a field therefore means changing both. CrossObject embeds an instance of this class as
 * its nested pair.
 */
package com.melrinia.rncbbeta.dataclasses.transfer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Сущность, описывающая пару валют
 */

public class BankCurrencyPair implements Parcelable {

    /**
     * Primitive fields stay 0 when the JSON lacks their key, because Gson then leaves the default
     * value in place.
     */
    @SerializedName("id")
    @Expose
    private long id;

    //Номер отделения банка
    @SerializedName("branchId")
    @Expose
    private long branchId;

    //Номинал базовой валюты для курса
    @SerializedName("nominal")
    @Expose
    private int nominal;

    //Базовая валюта для курса
    @SerializedName("baseCurrency")
    @Expose
    private String baseCurrency;

    //Валюта относительно базовой для курса
    @SerializedName("counterCurrency")
    @Expose
    private String counterCurrency;

    @Override
    public int describeContents() {
        return 0;
    }

    public long getId() {
        return id;
    }

    public long getBranchId() {
        return branchId;
    }

    public int getNominal() {
        return nominal;
    }

    public String getBaseCurrency() {
        return baseCurrency;
    }

    public String getCounterCurrency() {
        return counterCurrency;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setBranchId(long branchId) {
        this.branchId = branchId;
    }

    public void setNominal(int nominal) {
        this.nominal = nominal;
    }

    public void setBaseCurrency(String baseCurrency) {
        this.baseCurrency = baseCurrency;
    }

    public void setCounterCurrency(String counterCurrency) {
        this.counterCurrency = counterCurrency;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order long, long, int, then two strings must match the reads in the Parcel
        // constructor exactly, or later values are read from the wrong position.
        dest.writeLong(this.id);
        dest.writeLong(this.branchId);
        dest.writeInt(this.nominal);
        dest.writeString(this.baseCurrency);
        dest.writeString(this.counterCurrency);
    }

    /**
     * No-arg constructor used by Gson and by callers that fill the object through setters.
     */
    public BankCurrencyPair() {
    }

    protected BankCurrencyPair(Parcel in) {
        this.id = in.readLong();
        this.branchId = in.readLong();
        this.nominal = in.readInt();
        this.baseCurrency = in.readString();
        this.counterCurrency = in.readString();
    }

    public static final Parcelable.Creator<BankCurrencyPair> CREATOR = new Parcelable.Creator<BankCurrencyPair>() {
        @Override
        public BankCurrencyPair createFromParcel(Parcel source) {
            return new BankCurrencyPair(source);
        }

        @Override
        public BankCurrencyPair[] newArray(int size) {
            return new BankCurrencyPair[size];
        }
    };
}
