/*
 * Maps the "data" array of an ATM list reply to Atm objects, extending BaseSupportApiResponse, and
 * makes the reply Parcelable. writeToParcel puts the base fields first and then the list, and the
 * Parcel constructor reads them in that same order. Swapping either side would misread every field
 * after the base part.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.base.response.BaseSupportApiResponse;
import com.melrinia.rncbbeta.dataclasses.atm.Atm;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AtmListResponse extends BaseSupportApiResponse {

    @SerializedName("data")
    @Expose
    private ArrayList<Atm> atmList;

    public AtmListResponse() {
    }

    public ArrayList<Atm> getAtmList() {
        return atmList;
    }

    public void setAtmList(ArrayList<Atm> atmList) {
        this.atmList = atmList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList stores a count and then each Atm's own fields with no type tag; a null
        // list is written as a count of -1.
        dest.writeTypedList(this.atmList);
    }

    protected AtmListResponse(Parcel in) {
        super(in);
        // Atm.CREATOR rebuilds each element directly, and a count of -1 gives back null rather
        // than an empty list.
        this.atmList = in.createTypedArrayList(Atm.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AtmListResponse> CREATOR = new Parcelable.Creator<AtmListResponse>() {
        @Override
        public AtmListResponse createFromParcel(Parcel source) {
            return new AtmListResponse(source);
        }

        @Override
        public AtmListResponse[] newArray(int size) {
            return new AtmListResponse[size];
        }
    };
}
