/*
 * Carries one request-money item that the server returns under the JSON key "data", alongside the
 * fields handled by BaseSupportApiResponse, and lets the whole reply travel through a Parcel.
 * writeToParcel and the Parcel constructor mirror each other: the base class writes and reads its
 * part first, then this class adds the single item, so both sides must keep that order.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.base.response.BaseSupportApiResponse;
import com.melrinia.rncbbeta.dataclasses.requestmoney.RequestMoney;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestMoneyDetailResponse extends BaseSupportApiResponse {

    @SerializedName("data")
    @Expose
    private RequestMoney mRequestMoney;

    public RequestMoneyDetailResponse() { }

    public RequestMoney getRequestMoney() {
        return mRequestMoney;
    }

    public void setRequestMoney(RequestMoney requestMoney) {
        this.mRequestMoney = requestMoney;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the base fields, so the constructor below must read it only after
        // super(in); a null item is stored as a null marker and read back as null.
        dest.writeParcelable(this.mRequestMoney, flags);
    }

    protected RequestMoneyDetailResponse(Parcel in) {
        super(in);
        // Reads the item with RequestMoney's class loader.
        this.mRequestMoney = in.readParcelable(RequestMoney.class.getClassLoader());
    }

    public static final Parcelable.Creator<RequestMoneyDetailResponse> CREATOR = new Parcelable.Creator<RequestMoneyDetailResponse>() {
        @Override
        public RequestMoneyDetailResponse createFromParcel(Parcel source) {
            return new RequestMoneyDetailResponse(source);
        }

        @Override
        public RequestMoneyDetailResponse[] newArray(int size) {
            return new RequestMoneyDetailResponse[size];
        }
    };
}
