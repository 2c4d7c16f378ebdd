/*
 * Holds one string taken from the JSON key "ru", used as the prolongationDesc part of
 * OpenDebitDetail, and carries it through a Parcel. writeToParcel writes only this string, and the
 * Parcel constructor reads only this string, so a null value round-trips as null.
 */
package com.melrinia.rncbbeta.dataclasses.myproduct.opendebit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProlongationDesc implements Parcelable {

    @Expose
    @SerializedName("ru")
    private String ru;

    public ProlongationDesc() {
    }

    public String getRu() {
        return this.ru;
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
        dest.writeString(this.ru);
    }

    /**
     * Must read the same single string that writeToParcel writes; adding a field means changing
     * both methods in the same order.
     */
    protected ProlongationDesc(Parcel in) {
        this.ru = in.readString();
    }

    public static final Creator<ProlongationDesc> CREATOR = new Creator<ProlongationDesc>() {
        @Override
        public ProlongationDesc createFromParcel(Parcel source) {
            return new ProlongationDesc(source);
        }

        @Override
        public ProlongationDesc[] newArray(int size) {
            return new ProlongationDesc[size];
        }
    };
}
