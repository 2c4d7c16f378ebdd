/*
 * Wraps the ChangePin object found under "data" in a PIN-change reply, extends
 * BaseSupportApiResponse and declares Parcelable itself. The parcel defined in this class contains
 * just the nested ChangePin, written by writeParcelable and read back by the protected
 * constructor.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.base.response.BaseSupportApiResponse;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.changepin.ChangePin;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangePinResponse extends BaseSupportApiResponse implements Parcelable {

    @Expose
    @SerializedName("data")
    private ChangePin data;

    protected ChangePinResponse(Parcel in) {
        // Resolves the stored class name through ChangePin's class loader and gives null if null
        // was written.
        data = in.readParcelable(ChangePin.class.getClassLoader());
    }

    public static final Creator<ChangePinResponse> CREATOR = new Creator<ChangePinResponse>() {
        @Override
        public ChangePinResponse createFromParcel(Parcel in) {
            return new ChangePinResponse(in);
        }

        @Override
        public ChangePinResponse[] newArray(int size) {
            return new ChangePinResponse[size];
        }
    };

    /**
     * Null when Gson found no "data" object in the reply.
     */
    public ChangePin getData() {
        return data;
    }

    public void setData(ChangePin data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The only value written here, so the constructor reads exactly one parcelable back.
        dest.writeParcelable(data, flags);
    }
}
