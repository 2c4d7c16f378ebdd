/*
 * Holds two string lists, read from the JSON keys "ru" and "en", and carries them through a
 * Parcel. writeToParcel writes ru first and then en, and the Parcel constructor reads them back in
 * that same order. Swapping either pair would silently exchange the two lists, because both have
 * the same type. A null list round-trips as null, and an empty list as an empty list.
 */
package com.melrinia.rncbbeta.dataclasses.myproduct.opendebit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentTypes implements Parcelable {

    @Expose
    @SerializedName("ru")
    private List<String> ru;
    @Expose
    @SerializedName("en")
    private List<String> en;

    public PaymentTypes() {
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it change this
     * object.
     */
    public List<String> getEn() {
        return this.en;
    }

    public List<String> getRu() {
        return this.ru;
    }

    public void setEn(List<String> en) {
        this.en = en;
    }

    public void setRu(List<String> ru) {
        this.ru = ru;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.ru);
        dest.writeStringList(this.en);
    }

    /**
     * ru must be read before en to match the write order.
     */
    protected PaymentTypes(Parcel in) {
        this.ru = in.createStringArrayList();
        this.en = in.createStringArrayList();
    }

    public static final Parcelable.Creator<PaymentTypes> CREATOR = new Parcelable.Creator<PaymentTypes>() {
        @Override
        public PaymentTypes createFromParcel(Parcel source) {
            return new PaymentTypes(source);
        }

        @Override
        public PaymentTypes[] newArray(int size) {
            return new PaymentTypes[size];
        }
    };
}
