/*
 * Wraps a single Ru value taken from the JSON key "ru" and carries it across Parcels as a nested
 * Parcelable.
 */
package com.melrinia.rncbbeta.dataclasses.atm;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankAtmLockItems implements Parcelable {
    public BankAtmLockItems() {
    }

    @Expose
    @SerializedName("ru")
    private Ru ru;

    public Ru getRu() {
        return ru;
    }

    public void setRu(Ru ru) {
        this.ru = ru;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The value is written together with its class name, so the Parcel constructor below must
        // read it with Ru's class loader; a null Ru comes back as null.
        dest.writeParcelable(this.ru, flags);
    }

    protected BankAtmLockItems(Parcel in) {
        this.ru = in.readParcelable(Ru.class.getClassLoader());
    }

    public static final Parcelable.Creator<BankAtmLockItems> CREATOR = new Parcelable.Creator<BankAtmLockItems>() {
        @Override
        public BankAtmLockItems createFromParcel(Parcel source) {
            return new BankAtmLockItems(source);
        }

        @Override
        public BankAtmLockItems[] newArray(int size) {
            return new BankAtmLockItems[size];
        }
    };
}
