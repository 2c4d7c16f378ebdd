/*
 * A Gson-mapped wrapper for a support API reply that holds only the nested status object under the
 * JSON key "status". It can write that object into a Parcel and read it back.
 */
package com.melrinia.rncbbeta.base.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BaseSupportApiResponse implements Parcelable {

    @SerializedName("status")
    private BaseSupportApiStatusResponse baseSupportStatusResponse;

    public BaseSupportApiResponse() {
    }

    public BaseSupportApiStatusResponse getBaseSupportStatusResponse() {
        return baseSupportStatusResponse;
    }

    public void setBaseSupportStatusResponse(BaseSupportApiStatusResponse baseSupportStatusResponse) {
        this.baseSupportStatusResponse = baseSupportStatusResponse;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags are passed through so the nested status is written under the same write
        // conditions as this object.
        dest.writeParcelable(this.baseSupportStatusResponse, flags);
    }

    /**
     * Reads the nested status with its own class loader, which mirrors the single writeParcelable
     * call in writeToParcel.
     */
    protected BaseSupportApiResponse(Parcel in) {
        this.baseSupportStatusResponse = in.readParcelable(BaseSupportApiStatusResponse.class.getClassLoader());
    }
}
