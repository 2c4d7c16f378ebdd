/*
 * The status block of a support API reply, filled by Gson from the JSON keys message, description,
 * status_code and status_http. It is passed between Android components as a Parcel. writeToParcel
 * and the Parcel constructor move the four fields in one fixed order, and CREATOR rebuilds
 * instances from a Parcel.
 */
package com.melrinia.rncbbeta.base.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BaseSupportApiStatusResponse implements Parcelable {

    @SerializedName("message")
    private String message;
    @SerializedName("description")
    private String description;
    /**
     * When these keys are missing from the JSON, the int fields keep their default of 0, so 0
     * cannot be told apart from an absent value.
     */
    @SerializedName("status_code")
    private int statusCode;
    @SerializedName("status_http")
    private int statusHttp;

    public BaseSupportApiStatusResponse() {
    }

    public String getDescription() {
        return description;
    }

    public String getMessage() {
        return message;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getStatusHttp() {
        return statusHttp;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusHttp(int statusHttp) {
        this.statusHttp = statusHttp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is message, description, statusCode, statusHttp, and the Parcel
        // constructor reads in exactly this order. Adding or reordering a field here needs the
        // same change there, or the values land in the wrong fields.
        dest.writeString(this.message);
        dest.writeString(this.description);
        dest.writeInt(this.statusCode);
        dest.writeInt(this.statusHttp);
    }

    protected BaseSupportApiStatusResponse(Parcel in) {
        this.message = in.readString();
        this.description = in.readString();
        this.statusCode = in.readInt();
        this.statusHttp = in.readInt();
    }

    /**
     * Parcelable needs this field so the system can rebuild single instances, and arrays of them,
     * from a Parcel.
     */
    public static final Parcelable.Creator<BaseSupportApiStatusResponse> CREATOR = new Parcelable.Creator<BaseSupportApiStatusResponse>() {
        @Override
        public BaseSupportApiStatusResponse createFromParcel(Parcel source) {
            return new BaseSupportApiStatusResponse(source);
        }

        @Override
        public BaseSupportApiStatusResponse[] newArray(int size) {
            return new BaseSupportApiStatusResponse[size];
        }
    };
}
