/*
 * Models the "data" object of a PIN-change check as two strings, a status and a fee, and makes it
 * Parcelable without any base response class. The Parcel constructor and writeToParcel both handle
 * pinChangeStatus first and pinUpdateFee second, and that order is the parcel format.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangePinCheck implements Parcelable {
    /**
     * Known status strings; getPinChangeStatus returns the raw server text, and nothing in this
     * class checks that it matches one of them.
     */
    public static final String STATUS_ACTIVATE = "ACTIVE";
    public static final String STATUS_DISABLED = "DISABLED";
    public static final String STATUS_NO_PIN = "NO_PIN";

    @Expose
    @SerializedName("PIN_CHANGE_STATUS")
    private String pinChangeStatus;

    /**
     * Kept as a string, exactly as sent under "PIN_UPDATE_FEE", with no numeric parsing here.
     */
    @Expose
    @SerializedName("PIN_UPDATE_FEE")
    private String pinUpdateFee;

    protected ChangePinCheck(Parcel in) {
        // Reads in the same order as writeToParcel writes, status then fee.
        pinChangeStatus = in.readString();
        pinUpdateFee = in.readString();
    }

    public static final Creator<ChangePinCheck> CREATOR = new Creator<ChangePinCheck>() {
        @Override
        public ChangePinCheck createFromParcel(Parcel in) {
            return new ChangePinCheck(in);
        }

        @Override
        public ChangePinCheck[] newArray(int size) {
            return new ChangePinCheck[size];
        }
    };

    public String getPinChangeStatus() {
        return pinChangeStatus;
    }

    public String getPinUpdateFee() {
        return pinUpdateFee;
    }

    public void setPinChangeStatus(String pinChangeStatus) {
        this.pinChangeStatus = pinChangeStatus;
    }

    public void setPinUpdateFee(String pinUpdateFee) {
        this.pinUpdateFee = pinUpdateFee;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Status then fee; the constructor above relies on this order.
        dest.writeString(pinChangeStatus);
        dest.writeString(pinUpdateFee);
    }
}
