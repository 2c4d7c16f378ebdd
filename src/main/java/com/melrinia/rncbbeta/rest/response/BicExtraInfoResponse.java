/*
 * Carries four string fields of a BIC lookup reply, read by Gson from top-level JSON keys rather
 * than a nested "data" object, and extends BaseSupportApiResponse. The getters and setters only
 * read and write those fields. The parcel layout is the base fields, then bic, name, billCor and
 * state in that fixed order, which the Parcel constructor repeats exactly.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.base.response.BaseSupportApiResponse;
import com.google.gson.annotations.SerializedName;

public class BicExtraInfoResponse extends BaseSupportApiResponse {

    @SerializedName("bic")
    private String bic;
    @SerializedName("name")
    private String name;
    @SerializedName("billCor")
    private String billCor;
    @SerializedName("state")
    private String state;

    public BicExtraInfoResponse() {
    }

    public String getBic() {
        return this.bic;
    }

    public String getBillCor() {
        return this.billCor;
    }

    public String getName() {
        return this.name;
    }

    public String getState() {
        return this.state;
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

    public void setState(String state) {
        this.state = state;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The write order bic, name, billCor, state is the parcel format and differs from the
        // getter order, so keep it matched to the constructor.
        dest.writeString(this.bic);
        dest.writeString(this.name);
        dest.writeString(this.billCor);
        dest.writeString(this.state);
    }

    protected BicExtraInfoResponse(Parcel in) {
        super(in);
        // Strings come back by position, so reordering these reads would swap values silently;
        // nulls survive as nulls.
        this.bic = in.readString();
        this.name = in.readString();
        this.billCor = in.readString();
        this.state = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<BicExtraInfoResponse> CREATOR = new Parcelable.Creator<BicExtraInfoResponse>() {
        @Override
        public BicExtraInfoResponse createFromParcel(Parcel source) {
            return new BicExtraInfoResponse(source);
        }

        @Override
        public BicExtraInfoResponse[] newArray(int size) {
            return new BicExtraInfoResponse[size];
        }
    };
}
