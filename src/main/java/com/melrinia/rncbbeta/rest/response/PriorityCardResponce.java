/*
 * Maps a server reply whose "data" object becomes a PriorityCardDetail, and parcels it after the
 * base response fields. Parcelling writes the base part through super.writeToParcel and then the
 * nested detail. The parcel constructor calls super(in) first and then reads that detail.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;

import com.melrinia.rncbbeta.base.response.BaseSupportApiResponse;
import com.google.gson.annotations.SerializedName;

public class PriorityCardResponce extends BaseSupportApiResponse {

    /**
     * Gson fills this from the nested "data" object through PriorityCardDetail's "card_id"
     * mapping.
     */
    @SerializedName("data")
    private PriorityCardDetail data;

    public PriorityCardResponce() {
    }

    public PriorityCardDetail getData() {
        return data;
    }

    public void setData(PriorityCardDetail data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable stores the class name and then the detail's single long. A null detail
        // is written as a null marker.
        dest.writeParcelable(this.data, flags);
    }

    protected PriorityCardResponce(Parcel in) {
        super(in);
        // The class loader lets the parcel find PriorityCardDetail.CREATOR; a null marker gives
        // back null.
        this.data = in.readParcelable(PriorityCardDetail.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PriorityCardResponce> CREATOR = new Creator<PriorityCardResponce>() {
        @Override
        public PriorityCardResponce createFromParcel(Parcel source) {
            return new PriorityCardResponce(source);
        }

        @Override
        public PriorityCardResponce[] newArray(int size) {
            return new PriorityCardResponce[size];
        }
    };
}
