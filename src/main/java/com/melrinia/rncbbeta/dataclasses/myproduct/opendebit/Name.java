/*
 * Holds a product name in Russian and English from the ru and en JSON keys, parcelled as two
 * strings.
 */
package com.melrinia.rncbbeta.dataclasses.myproduct.opendebit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The name of a deposit product in two languages, "ru" and "en".
 */
public class Name implements Parcelable {

    @Expose
    @SerializedName("ru")
    private String ru;

    @Expose
    @SerializedName("en")
    private String en;

    /**
     * Returns the Russian name only, which is null if the ru key was absent.
     */
    public String getRu() {
        return ru;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order ru, en here must match the reads in the Parcel constructor.
        dest.writeString(this.ru);
        dest.writeString(this.en);
    }

    protected Name(Parcel in) {
        this.ru = in.readString();
        this.en = in.readString();
    }

    /**
     * Android rebuilds Name objects through this CREATOR.
     */
    public static final Creator<Name> CREATOR = new Creator<Name>() {
        @Override
        public Name createFromParcel(Parcel source) {
            return new Name(source);
        }

        @Override
        public Name[] newArray(int size) {
            return new Name[size];
        }
    };
}
