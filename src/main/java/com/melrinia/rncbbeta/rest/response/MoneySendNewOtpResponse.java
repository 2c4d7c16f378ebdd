/*
 * Wraps one MoneySendOtp object that Gson maps from the "data" key, alongside the fields of
 * BaseSupportApiResponse, and makes the response Parcelable. writeToParcel writes the base part
 * and then the OTP object. The protected Parcel constructor reads them back in that order, and
 * CREATOR uses that constructor to rebuild instances.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.base.response.BaseSupportApiResponse;
import com.melrinia.rncbbeta.dataclasses.operation.MoneySendOtp;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MoneySendNewOtpResponse extends BaseSupportApiResponse {

    @Expose
    @SerializedName("data")
    private MoneySendOtp moneySendOtp;

    public MoneySendNewOtpResponse() {
    }

    public MoneySendOtp getMoneySendOtp() {
        return moneySendOtp;
    }

    public void setMoneySendOtp(MoneySendOtp moneySendOtp) {
        this.moneySendOtp = moneySendOtp;
    }

    public static final Parcelable.Creator<MoneySendNewOtpResponse> CREATOR = new Parcelable.Creator<MoneySendNewOtpResponse>() {
        @Override
        public MoneySendNewOtpResponse createFromParcel(Parcel source) {
            return new MoneySendNewOtpResponse(source);
        }

        @Override
        public MoneySendNewOtpResponse[] newArray(int size) {
            return new MoneySendNewOtpResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable stores the class name with the contents; a null moneySendOtp is written
        // as null and read back as null.
        dest.writeParcelable(this.moneySendOtp, flags);
    }

    protected MoneySendNewOtpResponse(Parcel in) {
        super(in);
        // The MoneySendOtp class loader lets readParcelable find the class recorded in the parcel.
        this.moneySendOtp = in.readParcelable(MoneySendOtp.class.getClassLoader());
    }
}
