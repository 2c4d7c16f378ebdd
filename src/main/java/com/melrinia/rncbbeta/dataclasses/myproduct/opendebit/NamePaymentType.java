/*
 * Holds one name in two languages, under the JSON keys "ru" and "en", and writes both strings to a
 * Parcel; ActionsList embeds it through writeParcelable.
 */
package com.melrinia.rncbbeta.dataclasses.myproduct.opendebit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NamePaymentType implements Parcelable {

    @Expose
    @SerializedName("ru")
    private String ru;
    @Expose
    @SerializedName("en")
    private String en;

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
        // ru is written before en and read back in that order. Both are plain strings, so either
        // may be null and stays null after the round trip.
        dest.writeString(this.ru);
        dest.writeString(this.en);
    }

    public NamePaymentType() {
    }

    protected NamePaymentType(Parcel in) {
        this.ru = in.readString();
        this.en = in.readString();
    }

    public static final Parcelable.Creator<NamePaymentType> CREATOR = new Parcelable.Creator<NamePaymentType>() {
        @Override
        public NamePaymentType createFromParcel(Parcel source) {
            return new NamePaymentType(source);
        }

        @Override
        public NamePaymentType[] newArray(int size) {
            return new NamePaymentType[size];
        }
    };
}
