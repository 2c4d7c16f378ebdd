/*
 * Maps the "data" JSON array of an API reply to a list of Atm objects, on top of
 * BaseSupportApiResponse, and makes the reply Parcelable. The parcel holds the base fields
 * followed by the typed list, and the Parcel constructor must read them in that order.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.base.response.BaseSupportApiResponse;
import com.melrinia.rncbbeta.dataclasses.atm.Atm;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AtmResponse extends BaseSupportApiResponse {

    @SerializedName("data")
    @Expose
    private ArrayList<Atm> atmList;

    public AtmResponse() {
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
        // Each Atm is flattened by its own writeToParcel after a count, so the reader has to know
        // the element type in advance.
        dest.writeTypedList(this.atmList);
    }

    protected AtmResponse(Parcel in) {
        super(in);
        // Mirrors the write order: base fields via super(in), then the list; a null list written
        // above comes back as null.
        this.atmList = in.createTypedArrayList(Atm.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AtmResponse> CREATOR = new Parcelable.Creator<AtmResponse>() {
        @Override
        public AtmResponse createFromParcel(Parcel source) {
            return new AtmResponse(source);
        }

        @Override
        public AtmResponse[] newArray(int size) {
            return new AtmResponse[size];
        }
    };
}
