/*
 * Holds the list of state charges parsed from the "stateCharges" key and is Parcelable on its own,
 * with no base response class, so the list is the only thing written and read back. The field has
 * no access modifier, so classes in this package can set it directly as well as through the
 * setter.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.dataclasses.charge.StateCharge;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GmpBillDetailResponse implements Parcelable {

    @Expose
    @SerializedName("stateCharges")
    ArrayList<StateCharge> stateCharges;

    public ArrayList<StateCharge> getStateCharges() {
        return stateCharges;
    }

    public void setStateCharges(ArrayList<StateCharge> stateCharges) {
        this.stateCharges = stateCharges;
    }

    /* Parcelable */

    public GmpBillDetailResponse() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as -1, and each element is written without its class name.
        dest.writeTypedList(this.stateCharges);
    }

    protected GmpBillDetailResponse(Parcel in) {
        // StateCharge.CREATOR rebuilds each element, and the list comes back as null when -1 was
        // written, so callers of getStateCharges must handle null.
        this.stateCharges = in.createTypedArrayList(StateCharge.CREATOR);
    }

    public static final Parcelable.Creator<GmpBillDetailResponse> CREATOR = new Parcelable.Creator<GmpBillDetailResponse>() {
        @Override
        public GmpBillDetailResponse createFromParcel(Parcel source) {
            return new GmpBillDetailResponse(source);
        }

        @Override
        public GmpBillDetailResponse[] newArray(int size) {
            return new GmpBillDetailResponse[size];
        }
    };
}
