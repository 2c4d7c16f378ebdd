/*
 * Holds the exchange object that the server reply carries under the JSON key "data", on top of the
 * fields of the base response class, and passes it between Android components as a Parcelable.
 * writeToParcel writes the base fields first and the exchange second, and the Parcel constructor
 * reads them back in the same order, so the two sides must always change together.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.base.response.BaseSupportApiResponse;
import com.melrinia.rncbbeta.dataclasses.exchange.Exchange;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExchangeResponse extends BaseSupportApiResponse {

    @Expose
    @SerializedName("data")
    private Exchange exchange;

    public Exchange getExchange() {
        return exchange;
    }

    public void setExchange(Exchange exchange) {
        this.exchange = exchange;
    }

    /* Parcelable */
    public ExchangeResponse() {
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable stores the class name with the object, so a null exchange is written as
        // well and reads back as null.
        dest.writeParcelable(this.exchange, flags);
    }

    protected ExchangeResponse(Parcel in) {
        super(in);
        // The class loader of Exchange is passed so the stored class name can be resolved while
        // reading.
        this.exchange = in.readParcelable(Exchange.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ExchangeResponse> CREATOR = new Parcelable.Creator<ExchangeResponse>() {
        @Override
        public ExchangeResponse createFromParcel(Parcel source) {
            return new ExchangeResponse(source);
        }

        @Override
        public ExchangeResponse[] newArray(int size) {
            return new ExchangeResponse[size];
        }
    };
}
