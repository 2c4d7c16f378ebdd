/*
 * Holds three on/off flags, with only atmOn true by default, which Gson maps from JSON keys and
 * which travel through Parcels as one byte each.
 */
package com.melrinia.rncbbeta.dataclasses.atm;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FilterAtm implements Parcelable {
    public FilterAtm() {
    }

    @Expose
    @SerializedName("branchOn")
    private boolean branchOn = false;

    /**
     * The initializer holds for new FilterAtm() and when Gson, using the no-argument constructor,
     * finds no "atmOn" key; the Parcel constructor overwrites it.
     */
    @Expose
    @SerializedName("atmOn")
    private boolean atmOn = true;

    @Expose
    @SerializedName("terminalOn")
    private boolean terminalOn = false;

    public boolean isAtmOn() {
        return atmOn;
    }

    public boolean isBranchOn() {
        return branchOn;
    }

    public boolean isTerminalOn() {
        return terminalOn;
    }

    public void setAtmOn(boolean atmOn) {
        this.atmOn = atmOn;
    }

    public void setBranchOn(boolean branchOn) {
        this.branchOn = branchOn;
    }

    public void setTerminalOn(boolean terminalOn) {
        this.terminalOn = terminalOn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean goes out as byte 1 or 0, in the order branch, atm, terminal, and the Parcel
        // constructor reads them back in that same order.
        dest.writeByte(this.branchOn ? (byte) 1 : (byte) 0);
        dest.writeByte(this.atmOn ? (byte) 1 : (byte) 0);
        dest.writeByte(this.terminalOn ? (byte) 1 : (byte) 0);
    }

    protected FilterAtm(Parcel in) {
        // Any nonzero byte reads as true, so only a written 0 restores false.
        this.branchOn = in.readByte() != 0;
        this.atmOn = in.readByte() != 0;
        this.terminalOn = in.readByte() != 0;
    }

    public static final Parcelable.Creator<FilterAtm> CREATOR = new Parcelable.Creator<FilterAtm>() {
        @Override
        public FilterAtm createFromParcel(Parcel source) {
            return new FilterAtm(source);
        }

        @Override
        public FilterAtm[] newArray(int size) {
            return new FilterAtm[size];
        }
    };
}
