/*
 * Holds the payment providers that the server returns under "data" and passes them through a
 * Parcel after the fields of the base response. writeToParcel and the Parcel constructor are a
 * matched pair: super first, then the typed list. Reading in any other order would take base
 * response bytes as list data.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.base.response.BaseSupportApiResponse;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentProvider;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FavoriteProviderResponse extends BaseSupportApiResponse {

    @Expose
    @SerializedName("data")
    private ArrayList<PaymentProvider> paymentProviderList;

    public ArrayList<PaymentProvider> getPaymentProviderList() {
        return paymentProviderList;
    }

    public void setPaymentProviderList(ArrayList<PaymentProvider> paymentProviderList) {
        this.paymentProviderList = paymentProviderList;
    }

    /* Parcelable */
    public FavoriteProviderResponse() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList writes the element count followed by each provider's own fields, or -1
        // when the list is null.
        dest.writeTypedList(this.paymentProviderList);
    }

    protected FavoriteProviderResponse(Parcel in) {
        super(in);
        // PaymentProvider.CREATOR turns each stored entry back into an object, and the result is
        // always a new ArrayList, or null when -1 was written.
        this.paymentProviderList = in.createTypedArrayList(PaymentProvider.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<FavoriteProviderResponse> CREATOR = new Parcelable.Creator<FavoriteProviderResponse>() {
        @Override
        public FavoriteProviderResponse createFromParcel(Parcel source) {
            return new FavoriteProviderResponse(source);
        }

        @Override
        public FavoriteProviderResponse[] newArray(int size) {
            return new FavoriteProviderResponse[size];
        }
    };
}
