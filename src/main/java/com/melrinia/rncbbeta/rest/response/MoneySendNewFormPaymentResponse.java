/*
 * Wraps an EvaluatePaymentObject that Gson maps from the "data" key, alongside the
 * BaseSupportApiResponse fields, and exposes two fixed code strings. A CREATOR routes
 * createFromParcel to the protected Parcel constructor and newArray to a typed array.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;

import com.melrinia.rncbbeta.base.response.BaseSupportApiResponse;
import com.melrinia.rncbbeta.dataclasses.moneysendnew.EvaluatePaymentObject;
import com.google.gson.annotations.SerializedName;

public class MoneySendNewFormPaymentResponse extends BaseSupportApiResponse {

    /**
     * The success string matches the one in MoneySendNewEvaluatePaymentResponse, while the second
     * constant differs; nothing in this class reads either one.
     */
    public static final String RESPONSE_SUCCESS_CODE = "SLR-0001";
    public static final String RESPONSE_3D_SECURE_ENABLED_CODE = "PHMPI-0001";

    /**
     * Stays null until Gson finds "data" or setData is called.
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

    protected MoneySendNewFormPaymentResponse(Parcel in) {
    }

    public static final Creator<MoneySendNewFormPaymentResponse> CREATOR = new Creator<MoneySendNewFormPaymentResponse>() {

        @Override
        public MoneySendNewFormPaymentResponse createFromParcel(Parcel source) {
            return new MoneySendNewFormPaymentResponse(source);
        }

        @Override
        public MoneySendNewFormPaymentResponse[] newArray(int size) {
            return new MoneySendNewFormPaymentResponse[size];
        }
    };
}
