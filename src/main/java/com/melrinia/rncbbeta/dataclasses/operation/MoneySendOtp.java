/*
 * Holds a single uuid string, mapped to the JSON key uuid, and parcels it as one string, so
 * writeToParcel and the Parcel constructor each handle exactly that one value; CREATOR rebuilds
 * instances from a parcel.
 */
package com.melrinia.rncbbeta.dataclasses.operation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MoneySendOtp implements Parcelable {

    @Expose
    @SerializedName("uuid")
    private String uuid;

    public MoneySendOtp() {
        super();
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uuid);
    }

    /**
     * Reads back the only value writeToParcel stores; a null uuid round-trips as null.
     */
    protected MoneySendOtp(Parcel in) {
        this.uuid = in.readString();
    }

    public static final Parcelable.Creator<MoneySendOtp> CREATOR = new Parcelable.Creator<MoneySendOtp>() {
        @Override
        public MoneySendOtp createFromParcel(Parcel source) {
            return new MoneySendOtp(source);
        }

        @Override
        public MoneySendOtp[] newArray(int size) {
            return new MoneySendOtp[size];
        }
    };
}
