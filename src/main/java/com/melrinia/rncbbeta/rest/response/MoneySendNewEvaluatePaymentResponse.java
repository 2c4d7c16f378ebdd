/*
 * Wraps an EvaluatePaymentObject that Gson maps from the "data" key, on top of the fields of
 * BaseSupportApiResponse, and publishes two fixed code strings as constants. A CREATOR sends
 * createFromParcel to the protected Parcel constructor and builds typed arrays for newArray.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;

import com.melrinia.rncbbeta.base.response.BaseSupportApiResponse;
import com.melrinia.rncbbeta.dataclasses.moneysendnew.EvaluatePaymentObject;
import com.google.gson.annotations.SerializedName;

public class MoneySendNewEvaluatePaymentResponse extends BaseSupportApiResponse {

    /**
     * Nothing in this class reads these two constants; being public static final, any caller can
     * use them.
     */
    public static final String RESPONSE_SUCCESS_CODE = "SLR-0001";
    public static final String RESPONSE_3D_SECURE_ENABLED_CODE = "SPH-0001";

    /**
     * Stays null until Gson maps a "data" key or setData is called.
     */
    @SerializedName("data")
    private EvaluatePaymentObject data;

    public EvaluatePaymentObject getData() {
        return data;
    }

    public void setData(EvaluatePaymentObject data) {
        this.data = data;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected MoneySendNewEvaluatePaymentResponse(Parcel in) {
    }

    public static final Creator<MoneySendNewEvaluatePaymentResponse> CREATOR = new Creator<MoneySendNewEvaluatePaymentResponse>() {

        @Override
        public MoneySendNewEvaluatePaymentResponse createFromParcel(Parcel source) {
            return new MoneySendNewEvaluatePaymentResponse(source);
        }

        @Override
        public MoneySendNewEvaluatePaymentResponse[] newArray(int size) {
            return new MoneySendNewEvaluatePaymentResponse[size];
        }
    };
}
