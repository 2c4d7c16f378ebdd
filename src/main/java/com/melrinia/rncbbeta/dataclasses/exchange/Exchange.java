/*
 * Top-level container for rate data, with a bank block from the "rncb" key and a central-bank
 * block from the "cbr" key. Both blocks are parsed by Gson and parcelled as nested Parcelables,
 * bank block first. It also exposes a static helper that builds an int from three SymbolUtils
 * strings.
 */
package com.melrinia.rncbbeta.dataclasses.exchange;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.rest.ssl.SymbolUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Exchange implements Parcelable {
    @Expose
    @SerializedName("rncb")
    private RcnbDataExchange rcnbDataExchange;
    @Expose
    @SerializedName("cbr")
    private CbrDataExchange cbrDataExchange;

    public Exchange() {
    }

    public CbrDataExchange getCbrDataExchange() {
        return cbrDataExchange;
    }

    /**
     * Joins the three strings in the order seven, six, five and parses the result with
     * Integer.parseInt, which throws NumberFormatException if the joined text is not a valid int.
     */
    public static int getNum20() {
        return Integer.parseInt(SymbolUtils.getSeven() + SymbolUtils.getSix() + SymbolUtils.getFive());
    }

    public RcnbDataExchange getRcnbDataExchange() {
        return rcnbDataExchange;
    }

    public void setCbrDataExchange(CbrDataExchange cbrDataExchange) {
        this.cbrDataExchange = cbrDataExchange;
    }

    public void setRcnbDataExchange(RcnbDataExchange rcnbDataExchange) {
        this.rcnbDataExchange = rcnbDataExchange;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each nested block is written with its class name, and a null block is written as a null
        // name, so either block may be absent without breaking the read.
        dest.writeParcelable(this.rcnbDataExchange, flags);
        dest.writeParcelable(this.cbrDataExchange, flags);
    }

    /**
     * Reads the "rncb" block before the "cbr" block, matching the write order.
     */
    protected Exchange(Parcel in) {
        this.rcnbDataExchange = in.readParcelable(RcnbDataExchange.class.getClassLoader());
        this.cbrDataExchange = in.readParcelable(CbrDataExchange.class.getClassLoader());
    }

    public static final Parcelable.Creator<Exchange> CREATOR = new Parcelable.Creator<Exchange>() {
        @Override
        public Exchange createFromParcel(Parcel source) {
            return new Exchange(source);
        }

        @Override
        public Exchange[] newArray(int size) {
            return new Exchange[size];
        }
    };
}
