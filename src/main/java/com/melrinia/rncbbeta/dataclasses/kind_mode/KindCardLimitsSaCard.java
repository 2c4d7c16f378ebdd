/*
 * Wraps the single sa:pan string of a response body; Gson fills it and it is copied through a
 * Parcel as one string.
 */
package com.melrinia.rncbbeta.dataclasses.kind_mode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KindCardLimitsSaCard implements Parcelable {
    /**
     * Stays null when the JSON has no sa:pan key. The value is held as a String, and this class
     * does no parsing or checking of it.
     */
    @Expose
    @SerializedName("sa:pan")
    private String pan;

    public KindCardLimitsSaCard() {
    }

    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only one value is written, so the constructor reads only one. writeString keeps a null
        // pan as null.
        dest.writeString(this.pan);
    }

    protected KindCardLimitsSaCard(Parcel in) {
        this.pan = in.readString();
    }

    public static final Parcelable.Creator<KindCardLimitsSaCard> CREATOR = new Parcelable.Creator<KindCardLimitsSaCard>() {
        @Override
        public KindCardLimitsSaCard createFromParcel(Parcel source) {
            return new KindCardLimitsSaCard(source);
        }

        @Override
        public KindCardLimitsSaCard[] newArray(int size) {
            return new KindCardLimitsSaCard[size];
        }
    };
}
