/*
 * Holds the single informational banner object from the "data" key of the reply and makes it
 * Parcelable after the base response fields. The write side calls super before storing the banner,
 * and the read side calls super(in) before reading it, so any added field has to go at the same
 * position in both methods.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.base.response.BaseSupportApiResponse;
import com.melrinia.rncbbeta.dataclasses.informationalbanner.InformationalBanner;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InformationalBannerResponse extends BaseSupportApiResponse {

    @Expose
    @SerializedName("data")
    private InformationalBanner informationalBanner;

    public InformationalBanner getInformationalBanner() {
        return informationalBanner;
    }

    public void setInformationalBanner(InformationalBanner informationalBanner) {
        this.informationalBanner = informationalBanner;
    }

    /* Parcelable */
    public InformationalBannerResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable stores the banner's class name and then its content, and a null banner
        // is recorded so it can be restored as null.
        dest.writeParcelable(this.informationalBanner, flags);
    }

    protected InformationalBannerResponse(Parcel in) {
        super(in);
        // The class loader of InformationalBanner lets the stored class name be resolved; a banner
        // written as null comes back as null.
        this.informationalBanner = in.readParcelable(InformationalBanner.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<InformationalBannerResponse> CREATOR = new Parcelable.Creator<InformationalBannerResponse>() {
        @Override
        public InformationalBannerResponse createFromParcel(Parcel source) {
            return new InformationalBannerResponse(source);
        }

        @Override
        public InformationalBannerResponse[] newArray(int size) {
            return new InformationalBannerResponse[size];
        }
    };
}
