/*
 * Wraps a ChangePinCheck found under the "data" key of a reply, extends BaseSupportApiResponse and
 * declares Parcelable itself. The parcel written and read here holds only the nested
 * ChangePinCheck, placed with writeParcelable and restored with readParcelable.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.base.response.BaseSupportApiResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangePinCheckResponse extends BaseSupportApiResponse implements Parcelable  {

    @Expose
    @SerializedName("data")
    private ChangePinCheck data;

    protected ChangePinCheckResponse(Parcel in) {
        // ChangePinCheck's class loader resolves the class name stored by writeParcelable, and a
        // null written there comes back as null.
        data = in.readParcelable(ChangePinCheck.class.getClassLoader());
    }

    public static final Creator<ChangePinCheckResponse> CREATOR = new Creator<ChangePinCheckResponse>() {
        @Override
        public ChangePinCheckResponse createFromParcel(Parcel in) {
            return new ChangePinCheckResponse(in);
        }

        @Override
        public ChangePinCheckResponse[] newArray(int size) {
            return new ChangePinCheckResponse[size];
        }
    };

    /**
     * Returns null when the reply had no "data" object.
     */
    public ChangePinCheck getData() {
        return data;
    }

    public void setData(ChangePinCheck data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the nested object with its class name, matching the single readParcelable call in
        // the constructor.
        dest.writeParcelable(data, flags);
    }
}
