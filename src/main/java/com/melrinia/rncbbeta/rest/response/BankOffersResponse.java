/*
 * Holds the "data" object of a bank-offers reply as one BankOfferDataObject, extending
 * BaseSupportApiResponse, and makes the reply Parcelable. The base fields are written first and
 * the nested object second, and the protected constructor reads them back in the same sequence.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.base.response.BaseSupportApiResponse;
import com.melrinia.rncbbeta.dataclasses.bankoffer.BankOfferDataObject;
import com.google.gson.annotations.SerializedName;

public class BankOffersResponse extends BaseSupportApiResponse {

    @SerializedName("data")
    private BankOfferDataObject bankOfferDataObject;

    public BankOffersResponse() {
    }

    public BankOfferDataObject getBankOfferDataObject() {
        return bankOfferDataObject;
    }

    public void setBankOfferDataObject(BankOfferDataObject bankOfferDataObject) {
        this.bankOfferDataObject = bankOfferDataObject;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable records the object's class name before its fields, which is why the
        // reader needs a class loader.
        dest.writeParcelable(this.bankOfferDataObject, flags);
    }

    protected BankOffersResponse(Parcel in) {
        super(in);
        // Uses BankOfferDataObject's class loader to resolve the class name stored above; returns
        // null if null was written.
        this.bankOfferDataObject = in.readParcelable(BankOfferDataObject.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<BankOffersResponse> CREATOR = new Parcelable.Creator<BankOffersResponse>() {
        @Override
        public BankOffersResponse createFromParcel(Parcel source) {
            return new BankOffersResponse(source);
        }

        @Override
        public BankOffersResponse[] newArray(int size) {
            return new BankOffersResponse[size];
        }
    };
}
