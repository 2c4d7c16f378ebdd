/*
 * Gson model for a name given in two languages, read from the JSON keys ru and en and parceled as
 * those two strings in that order.
 */
package com.melrinia.rncbbeta.dataclasses.qr;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.rest.ssl.SymbolUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BarcodeProviderName implements Parcelable {

    public static final Creator<BarcodeProviderName> CREATOR = new Creator<BarcodeProviderName>() {
        @Override
        public BarcodeProviderName createFromParcel(Parcel in) {
            return new BarcodeProviderName(in);
        }

        @Override
        public BarcodeProviderName[] newArray(int size) {
            return new BarcodeProviderName[size];
        }
    };

    @SerializedName("ru")
    @Expose
    private String ru;

    @SerializedName("en")
    @Expose
    private String en;

    public BarcodeProviderName() {
    }

    /**
     * Must read ru before en to match writeToParcel; swapping the order on either side swaps the
     * languages after unparceling.
     */
    protected BarcodeProviderName(Parcel in) {
        ru = in.readString();
        en = in.readString();
    }

    /**
     * Concatenates three SymbolUtils strings and parses them as a decimal int. It throws
     * NumberFormatException if the result is not a number, and it uses no instance state.
     */
    public static int getNum10() {
        return Integer.parseInt(SymbolUtils.getSix() + SymbolUtils.getSeven() + SymbolUtils.getZero());
    }

    public String getEn() {
        return en;
    }

    public String getRu() {
        return ru;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public void setRu(String ru) {
        this.ru = ru;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ru);
        dest.writeString(en);
    }
}
