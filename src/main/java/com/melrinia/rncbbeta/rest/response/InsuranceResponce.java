/*
 * Holds the list of insurance ages that the reply carries under "data" and makes it Parcelable
 * after the base response fields. The write and read sides follow the same order, base part first
 * and list second, and must stay in step because a Parcel keeps no field names.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.base.response.BaseSupportApiResponse;
import com.melrinia.rncbbeta.dataclasses.bankoffer.InsuranceAge;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class InsuranceResponce extends BaseSupportApiResponse {

    @SerializedName("data")
    private ArrayList<InsuranceAge> ages;

    public ArrayList<InsuranceAge> getAges() {
        return ages;
    }

    public void setAges(ArrayList<InsuranceAge> ages) {
        this.ages = ages;
    }

    /* Parcelable */

    public InsuranceResponce() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null list is written as the count -1, and each age is written without its class name.
        dest.writeTypedList(this.ages);
    }

    protected InsuranceResponce(Parcel in) {
        super(in);
        // InsuranceAge.CREATOR is needed because no class names were stored; the list reads back
        // as null if it was null when written.
        this.ages = in.createTypedArrayList(InsuranceAge.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<InsuranceResponce> CREATOR = new Parcelable.Creator<InsuranceResponce>() {
        @Override
        public InsuranceResponce createFromParcel(Parcel source) {
            return new InsuranceResponce(source);
        }

        @Override
        public InsuranceResponce[] newArray(int size) {
            return new InsuranceResponce[size];
        }
    };
}
