/*
 * Holds the PushData returned under "data" when a push-notification status is changed, on top of
 * BaseSupportApiResponse, and makes the reply Parcelable. The base fields are written first and
 * the PushData after them. The Parcel constructor reads in that same order, so additions must go
 * in the same position on both sides.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.base.response.BaseSupportApiResponse;
import com.melrinia.rncbbeta.dataclasses.push.PushData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangePushStatusResponse extends BaseSupportApiResponse {

    /**
     * Filled by Gson from "data"; stays null if the reply omits it.
     */
    @SerializedName("data")
    @Expose
    private PushData pushData;

    public ChangePushStatusResponse() {
    }

    public PushData getPushData() {
        return pushData;
    }

    public void setPushData(PushData pushData) {
        this.pushData = pushData;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Placed after the base part, and the class name is written too so the reader can find
        // PushData's Creator.
        dest.writeParcelable(this.pushData, flags);
    }

    protected ChangePushStatusResponse(Parcel in) {
        super(in);
        // super(in) must come first to consume the base fields before this nested object is read.
        this.pushData = in.readParcelable(PushData.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ChangePushStatusResponse> CREATOR = new Parcelable.Creator<ChangePushStatusResponse>() {
        @Override
        public ChangePushStatusResponse createFromParcel(Parcel source) {
            return new ChangePushStatusResponse(source);
        }

        @Override
        public ChangePushStatusResponse[] newArray(int size) {
            return new ChangePushStatusResponse[size];
        }
    };
}
