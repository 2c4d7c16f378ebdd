/*
 * Carries one MoneySendNewInfo object that Gson maps from the "data" key, next to the fields of
 * BaseSupportApiResponse, and makes the whole response Parcelable. writeToParcel lets the base
 * class write first and then appends the info object. The Parcel constructor calls super(in)
 * before reading the object back, which keeps the read order matched to the write order.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.base.response.BaseSupportApiResponse;
import com.melrinia.rncbbeta.dataclasses.moneysendnew.MoneySendNewInfo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MoneySendNewInfoResponse extends BaseSupportApiResponse {

    @Expose
    @SerializedName("data")
    private MoneySendNewInfo moneySendNewInfo;

    public MoneySendNewInfoResponse() {
    }

    public MoneySendNewInfo getMoneySendNewInfo() {
        return moneySendNewInfo;
    }

    public void setMoneySendNewInfo(MoneySendNewInfo moneySendNewInfo) {
        this.moneySendNewInfo = moneySendNewInfo;
    }

    public static final Parcelable.Creator<MoneySendNewInfoResponse> CREATOR = new Parcelable.Creator<MoneySendNewInfoResponse>() {
        @Override
        public MoneySendNewInfoResponse createFromParcel(Parcel source) {
            return new MoneySendNewInfoResponse(source);
        }

        @Override
        public MoneySendNewInfoResponse[] newArray(int size) {
            return new MoneySendNewInfoResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable records the object's class along with its contents, and a null object is
        // written and read back as null.
        dest.writeParcelable(this.moneySendNewInfo, flags);
    }

    protected MoneySendNewInfoResponse(Parcel in) {
        super(in);
        // The class loader of MoneySendNewInfo is passed so that readParcelable can resolve the
        // class name stored in the parcel.
        this.moneySendNewInfo = in.readParcelable(MoneySendNewInfo.class.getClassLoader());
    }
}
