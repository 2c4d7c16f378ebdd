/*
 * Holds a list of MoneySendOperation entries that Gson maps from the "data" key, alongside the
 * BaseSupportApiResponse fields, and moves through a Parcel as the base part followed by the list.
 * The CREATOR calls the protected Parcel constructor, which calls super(in) first. Only after that
 * does it rebuild the list with MoneySendOperation.CREATOR, mirroring writeToParcel.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;

import com.melrinia.rncbbeta.base.response.BaseSupportApiResponse;
import com.melrinia.rncbbeta.dataclasses.operation.MoneySendOperation;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MoneySendNewOperationResponse extends BaseSupportApiResponse {

    public static final Creator<MoneySendNewOperationResponse> CREATOR = new Creator<MoneySendNewOperationResponse>() {
        public MoneySendNewOperationResponse createFromParcel(Parcel source) {
            return new MoneySendNewOperationResponse(source);
        }

        public MoneySendNewOperationResponse[] newArray(int size) {
            return new MoneySendNewOperationResponse[size];
        }
    };
    @SerializedName("data")
    private List<MoneySendOperation> operationList;

    /**
     * Leaves operationList null until Gson or setOperationList fills it.
     */
    public MoneySendNewOperationResponse() {
    }

    public List<MoneySendOperation> getOperationList() {
        return operationList;
    }

    public void setOperationList(List<MoneySendOperation> operationList) {
        this.operationList = operationList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null list is written as such and comes back null from createTypedArrayList, not as an
        // empty list.
        dest.writeTypedList(this.operationList);
    }

    protected MoneySendNewOperationResponse(Parcel in) {
        super(in);
        this.operationList = in.createTypedArrayList(MoneySendOperation.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
