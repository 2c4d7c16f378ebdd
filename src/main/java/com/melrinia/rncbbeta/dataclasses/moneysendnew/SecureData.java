/*
 * Holds the data for a secure check step: the "slq:acsUrl" string and a nested Parameters object.
 * Both are read by Gson and parcelled with the string first and the nested Parcelable second.
 */
package com.melrinia.rncbbeta.dataclasses.moneysendnew;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SecureData implements Parcelable {


    @Expose
    @SerializedName("slq:acsUrl")
    private String acsUrl;

    @Expose
    @SerializedName("slq:parameters")
    private Parameters parameters;


    protected SecureData(Parcel in) {
        acsUrl = in.readString();
        // readParcelable loads Parameters through that class's loader and returns null if a null
        // was written. It must follow readString because writeToParcel writes acsUrl first.
        parameters = in.readParcelable(Parameters.class.getClassLoader());
    }

    public String getAcsUrl() {
        return acsUrl;
    }

    public Parameters getParameters() {
        return parameters;
    }

    public void setAcsUrl(String acsUrl) {
        this.acsUrl = acsUrl;
    }

    public void setParameters(Parameters parameters) {
        this.parameters = parameters;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(acsUrl);
        // writeParcelable records the class name before the contents, so readParcelable can find
        // Parameters.CREATOR; the flags are passed on unchanged.
        dest.writeParcelable(parameters,flags);
    }

    public static final Creator<SecureData> CREATOR = new Creator<SecureData>() {
        @Override
        public SecureData createFromParcel(Parcel in) {
            return new SecureData(in);
        }

        @Override
        public SecureData[] newArray(int size) {
            return new SecureData[size];
        }
    };
}
