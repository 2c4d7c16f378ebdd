/*
 * Holds three strings of bank data, bic, name and billCor, parsed from JSON and passed through a
 * Parcel in a fixed order. writeToParcel writes bic, name, billCor and the Parcel constructor
 * reads them back in that same order; because all three are plain strings, swapping two lines on
 * only one side would put values into the wrong fields without any error.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RtcpBankDataResponse implements Parcelable {
    @Expose
    @SerializedName("bic")
    private String bic;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("billCor")
    private String billCor;

    public RtcpBankDataResponse() {
    }

    public String getBic() {
        return bic;
    }

    public String getBillCor() {
        return billCor;
    }

    public String getName() {
        return name;
    }

    public void setBic(String bic) {
        this.bic = bic;
    }

    public void setBillCor(String billCor) {
        this.billCor = billCor;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString keeps null as null, so a field missing from the JSON is still null after the
        // round trip.
        dest.writeString(this.bic);
        dest.writeString(this.name);
        dest.writeString(this.billCor);
    }

    protected RtcpBankDataResponse(Parcel in) {
        this.bic = in.readString();
        this.name = in.readString();
        this.billCor = in.readString();
    }

    public static final Parcelable.Creator<RtcpBankDataResponse> CREATOR = new Parcelable.Creator<RtcpBankDataResponse>() {
        @Override
        public RtcpBankDataResponse createFromParcel(Parcel source) {
            return new RtcpBankDataResponse(source);
        }

        @Override
        public RtcpBankDataResponse[] newArray(int size) {
            return new RtcpBankDataResponse[size];
        }
    };
}
