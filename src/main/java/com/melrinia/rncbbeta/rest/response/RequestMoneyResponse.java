/*
 * Holds the list of request-money items found under the JSON key "data" of a server reply,
 * together with the base response fields, and copies the reply through a Parcel. In both
 * directions the base class part goes first and the list second, so write and read order must
 * match.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.base.response.BaseSupportApiResponse;
import com.melrinia.rncbbeta.dataclasses.requestmoney.RequestMoney;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RequestMoneyResponse extends BaseSupportApiResponse {

    @SerializedName("data")
    private ArrayList<RequestMoney> requestMoneyList;

    public RequestMoneyResponse() { }

    public ArrayList<RequestMoney> getRequestMoneyList() {
        return requestMoneyList;
    }

    public void setRequestMoneyList(ArrayList<RequestMoney> requestMoneyList) {
        this.requestMoneyList = requestMoneyList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null list is written as a length of -1, which createTypedArrayList turns back into
        // null rather than an empty list; each element is written by RequestMoney's own
        // writeToParcel.
        dest.writeTypedList(this.requestMoneyList);
    }

    protected RequestMoneyResponse(Parcel in) {
        super(in);
        this.requestMoneyList = in.createTypedArrayList(RequestMoney.CREATOR);
    }

    public static final Parcelable.Creator<RequestMoneyResponse> CREATOR = new Parcelable.Creator<RequestMoneyResponse>() {
        @Override
        public RequestMoneyResponse createFromParcel(Parcel source) {
            return new RequestMoneyResponse(source);
        }

        @Override
        public RequestMoneyResponse[] newArray(int size) {
            return new RequestMoneyResponse[size];
        }
    };
}
