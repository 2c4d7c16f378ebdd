/*
 * Groups the two lists of central-bank rate entries, one read from the "EUR" key and one from
 * "USD", for Gson parsing and Parcelable transfer. Each entry is a CbrExchange, and the entries
 * are written and rebuilt through CbrExchange.CREATOR in the same EUR-then-USD order.
 */
package com.melrinia.rncbbeta.dataclasses.exchange;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CbrDataExchange implements Parcelable {
    @Expose
    @SerializedName("EUR")
    private ArrayList<CbrExchange> cbrEurExchange;
    @Expose
    @SerializedName("USD")
    private ArrayList<CbrExchange> cbrUsdExchange;

    public CbrDataExchange() {
    }

    public ArrayList<CbrExchange> getCbrEurExchange() {
        return cbrEurExchange;
    }

    public ArrayList<CbrExchange> getCbrUsdExchange() {
        return cbrUsdExchange;
    }

    public void setCbrEurExchange(ArrayList<CbrExchange> cbrEurExchange) {
        this.cbrEurExchange = cbrEurExchange;
    }

    public void setCbrUsdExchange(ArrayList<CbrExchange> cbrUsdExchange) {
        this.cbrUsdExchange = cbrUsdExchange;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the list size and then each element; a null list is written as -1,
        // which createTypedArrayList reads back as null.
        dest.writeTypedList(this.cbrEurExchange);
        dest.writeTypedList(this.cbrUsdExchange);
    }

    /**
     * Must read EUR before USD, mirroring writeToParcel, since the two lists share one Parcel
     * stream.
     */
    protected CbrDataExchange(Parcel in) {
        this.cbrEurExchange = in.createTypedArrayList(CbrExchange.CREATOR);
        this.cbrUsdExchange = in.createTypedArrayList(CbrExchange.CREATOR);
    }

    public static final Parcelable.Creator<CbrDataExchange> CREATOR = new Parcelable.Creator<CbrDataExchange>() {
        @Override
        public CbrDataExchange createFromParcel(Parcel source) {
            return new CbrDataExchange(source);
        }

        @Override
        public CbrDataExchange[] newArray(int size) {
            return new CbrDataExchange[size];
        }
    };
}
