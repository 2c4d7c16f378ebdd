/*
 * Carries one string read from the JSON key "ru" and flattens it into a Parcel and back, keeping
 * its value, null included, across the round trip.
 */
package com.melrinia.rncbbeta.dataclasses.myproduct.opendebit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MarketingInfo implements Parcelable {

    @Expose
    @SerializedName("ru")
    private String ru;

    public String getRu() {
        return ru;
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

    public MarketingInfo() {
    }

    protected MarketingInfo(Parcel in) {
        this.ru = in.readString();
    }

    /**
     * Android looks up this field by the exact name CREATOR when unparcelling, so it must stay
     * public, static and named this way; it is the only route to the protected Parcel constructor
     * from outside.
     */
    public static final Parcelable.Creator<MarketingInfo> CREATOR = new Parcelable.Creator<MarketingInfo>() {
        @Override
        public MarketingInfo createFromParcel(Parcel source) {
            return new MarketingInfo(source);
        }

        @Override
        public MarketingInfo[] newArray(int size) {
            return new MarketingInfo[size];
        }
    };
}
