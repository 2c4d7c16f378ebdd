/*
 * Carries one Offer object that Gson maps from the "data" key, next to the BaseSupportApiResponse
 * fields, and makes the response Parcelable. writeToParcel writes the base part first and then the
 * offer. The protected Parcel constructor reads them back in that order, and CREATOR uses that
 * constructor.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.base.response.BaseSupportApiResponse;
import com.melrinia.rncbbeta.dataclasses.offers.Offer;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OfferDetailResponse extends BaseSupportApiResponse {

    @Expose
    @SerializedName("data")
    private Offer offer;

    public OfferDetailResponse() {
    }

    public Offer getOffer() {
        return offer;
    }

    public void setOffer(Offer offer) {
        this.offer = offer;
    }

    public static final Parcelable.Creator<OfferDetailResponse> CREATOR = new Parcelable.Creator<OfferDetailResponse>() {
        @Override
        public OfferDetailResponse createFromParcel(Parcel source) {
            return new OfferDetailResponse(source);
        }

        @Override
        public OfferDetailResponse[] newArray(int size) {
            return new OfferDetailResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.offer, flags);
    }

    protected OfferDetailResponse(Parcel in) {
        super(in);
        // The Offer class loader lets readParcelable resolve the stored class, and a null offer is
        // read back as null.
        this.offer = in.readParcelable(Offer.class.getClassLoader());
    }
}
