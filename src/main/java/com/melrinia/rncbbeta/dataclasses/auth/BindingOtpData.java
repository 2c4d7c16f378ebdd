/*
 * Holds the single integer from the JSON key "otpExp" and carries it across Parcels as one int.
 */
package com.melrinia.rncbbeta.dataclasses.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BindingOtpData implements android.os.Parcelable {
    public BindingOtpData() {
    }

    /**
     * Defaults to 0 when Gson finds no "otpExp" key, because the no-argument constructor leaves
     * the primitive unset, so callers cannot tell a missing key from an explicit 0.
     */
    @Expose
    @SerializedName("otpExp")
    private int otpExp;

    public int getOtpExp() {
        return otpExp;
    }

    public void setOtpExp(int otpExp) {
        this.otpExp = otpExp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // One int goes out and the Parcel constructor reads one int back; any new field must be
        // added to both sides at the same position.
        dest.writeInt(this.otpExp);
    }

    protected BindingOtpData(Parcel in) {
        this.otpExp = in.readInt();
    }

    public static final Parcelable.Creator<BindingOtpData> CREATOR = new Parcelable.Creator<BindingOtpData>() {
        @Override
        public BindingOtpData createFromParcel(Parcel source) {
            return new BindingOtpData(source);
        }

        @Override
        public BindingOtpData[] newArray(int size) {
            return new BindingOtpData[size];
        }
    };
}
