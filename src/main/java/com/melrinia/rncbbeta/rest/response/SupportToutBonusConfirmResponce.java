/*
 * Extends the base support response with one nested TourBonusConfirmBody taken from the JSON
 * "data" key. When parceled, the base class writes its fields first and this class appends the
 * body. The Parcel constructor mirrors that by calling super(in) before reading the body, and
 * CREATOR exposes that constructor to Android.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.base.response.BaseSupportApiResponse;
import com.google.gson.annotations.SerializedName;

public class SupportToutBonusConfirmResponce extends BaseSupportApiResponse {

    @SerializedName("data")
    private TourBonusConfirmBody tourBonusConfirmBody;

    public TourBonusConfirmBody getTourBonusConfirmBody() {
        return tourBonusConfirmBody;
    }

    public void setTourBonusConfirmBody(TourBonusConfirmBody tourBonusConfirmBody) {
        this.tourBonusConfirmBody = tourBonusConfirmBody;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.tourBonusConfirmBody, flags);
    }

    public SupportToutBonusConfirmResponce() {
    }

    protected SupportToutBonusConfirmResponce(Parcel in) {
        super(in);
        // The body is restored through TourBonusConfirmBody's loader and its CREATOR, which reads
        // the body's four strings in the order they were written.
        this.tourBonusConfirmBody = in.readParcelable(TourBonusConfirmBody.class.getClassLoader());
    }

    public static final Parcelable.Creator<SupportToutBonusConfirmResponce> CREATOR = new Parcelable.Creator<SupportToutBonusConfirmResponce>() {
        @Override
        public SupportToutBonusConfirmResponce createFromParcel(Parcel source) {
            return new SupportToutBonusConfirmResponce(source);
        }

        @Override
        public SupportToutBonusConfirmResponce[] newArray(int size) {
            return new SupportToutBonusConfirmResponce[size];
        }
    };
}
