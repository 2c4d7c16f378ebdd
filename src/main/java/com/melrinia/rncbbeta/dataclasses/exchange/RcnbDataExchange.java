/*
 * Holds one bank rate record for each of the two currencies, taken from the "EUR" and "USD" keys.
 * Unlike CbrDataExchange, each key maps to a single RncbExchange rather than a list. Both records
 * are parcelled as nested Parcelables, EUR first.
 */
package com.melrinia.rncbbeta.dataclasses.exchange;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RcnbDataExchange implements Parcelable {
    /**
     * Null when the JSON has no "EUR" object; the same holds for the USD field under "USD".
     */
    @Expose
    @SerializedName("EUR")
    private RncbExchange rncbEurExchange;
    @Expose
    @SerializedName("USD")
    private RncbExchange rncbUsdExchange;

    public RcnbDataExchange() {
    }

    public RncbExchange getRncbEurExchange() {
        return rncbEurExchange;
    }

    public RncbExchange getRncbUsdExchange() {
        return rncbUsdExchange;
    }

    public void setRncbEurExchange(RncbExchange rncbEurExchange) {
        this.rncbEurExchange = rncbEurExchange;
    }

    public void setRncbUsdExchange(RncbExchange rncbUsdExchange) {
        this.rncbUsdExchange = rncbUsdExchange;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null record is written as a null class name and read back as null by readParcelable.
        dest.writeParcelable(this.rncbEurExchange, flags);
        dest.writeParcelable(this.rncbUsdExchange, flags);
    }

    /**
     * The read order, EUR then USD, must match writeToParcel, or the two currencies swap.
     */
    protected RcnbDataExchange(Parcel in) {
        this.rncbEurExchange = in.readParcelable(RncbExchange.class.getClassLoader());
        this.rncbUsdExchange = in.readParcelable(RncbExchange.class.getClassLoader());
    }

    public static final Parcelable.Creator<RcnbDataExchange> CREATOR = new Parcelable.Creator<RcnbDataExchange>() {
        @Override
        public RcnbDataExchange createFromParcel(Parcel source) {
            return new RcnbDataExchange(source);
        }

        @Override
        public RcnbDataExchange[] newArray(int size) {
            return new RcnbDataExchange[size];
        }
    };
}
