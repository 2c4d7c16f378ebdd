/*
 * Wraps a server reply whose "data" array Gson maps to a list of Offer objects, along with a
 * "count" number, and lets that reply travel between Android components as a Parcel. The base
 * response fields come first in the parcel. This class's own fields follow in a fixed order that
 * the parcel constructor must read back the same way.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;

import com.melrinia.rncbbeta.base.response.BaseSupportApiResponse;
import com.melrinia.rncbbeta.dataclasses.offers.Offer;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OfferResponse extends BaseSupportApiResponse {

    /**
     * Primitive int, so a reply without "count" leaves it at 0 rather than null.
     */
    @Expose
    @SerializedName("count")
    private int count;

    @Expose
    @SerializedName("data")
    private ArrayList<Offer> offerList;

    public OfferResponse() {
    }

    public int getCount() {
        return count;
    }

    public ArrayList<Offer> getOfferList() {
        return offerList;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setOfferList(ArrayList<Offer> offerList) {
        this.offerList = offerList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The list goes before the count, the reverse of the declaration order. The parcel
        // constructor reads the list first too, and swapping either side alone would make each
        // read the other's bytes.
        dest.writeTypedList(this.offerList);
        dest.writeInt(this.count);
    }

    protected OfferResponse(Parcel in) {
        super(in);
        // The list and its elements are rebuilt with Offer.CREATOR. A list written as null comes
        // back as null, not as an empty list.
        this.offerList = in.createTypedArrayList(Offer.CREATOR);
        this.count = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OfferResponse> CREATOR = new Creator<OfferResponse>() {
        @Override
        public OfferResponse createFromParcel(Parcel source) {
            return new OfferResponse(source);
        }

        @Override
        public OfferResponse[] newArray(int size) {
            return new OfferResponse[size];
        }
    };
}
