/*
 * Holds one text in Russian and English, which Gson fills from the ru and en keys; the two are
 * parcelled in that order.
 */
package com.melrinia.rncbbeta.dataclasses.myproduct.opendebit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The conditions of a deposit product as text in two languages, "ru" and "en".
 */
public class Condition implements Parcelable {

    @Expose
    @SerializedName("ru")
    private String ru;

    @Expose
    @SerializedName("en")
    private String en;

    /**
     * Only the Russian text has a getter, but en is still carried through parcelling.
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
        // ru is written before en, matching the reads in the Parcel constructor.
        dest.writeString(this.ru);
        dest.writeString(this.en);
    }

    protected Condition(Parcel in) {
        this.ru = in.readString();
        this.en = in.readString();
    }

    /**
     * Android uses this CREATOR to rebuild a Condition from a Parcel.
     */
    public static final Creator<Condition> CREATOR = new Creator<Condition>() {
        @Override
        public Condition createFromParcel(Parcel source) {
            return new Condition(source);
        }

        @Override
        public Condition[] newArray(int size) {
            return new Condition[size];
        }
    };
}
