/*
 * Maps a server reply whose "data" object becomes a Push settings object, and parcels it after the
 * base response fields. The order is the same on write and read: the base part first, then the
 * settings object.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;

import com.melrinia.rncbbeta.base.response.BaseSupportApiResponse;
import com.melrinia.rncbbeta.dataclasses.settings.Push;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PushSettingsResponse extends BaseSupportApiResponse{

    @Expose
    @SerializedName("data")
    private Push push;

    public PushSettingsResponse() {
    }

    public Push getPush() {
        return push;
    }

    public void setPush(Push push) {
        this.push = push;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable keeps a null Push as a null marker, which readParcelable turns back into
        // null.
        dest.writeParcelable(this.push, flags);
    }

    protected PushSettingsResponse(Parcel in) {
        super(in);
        // Uses Push's class loader to find its CREATOR from the stored class name.
        this.push = in.readParcelable(Push.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PushSettingsResponse> CREATOR = new Creator<PushSettingsResponse>() {
        @Override
        public PushSettingsResponse createFromParcel(Parcel source) {
            return new PushSettingsResponse(source);
        }

        @Override
        public PushSettingsResponse[] newArray(int size) {
            return new PushSettingsResponse[size];
        }
    };
}
