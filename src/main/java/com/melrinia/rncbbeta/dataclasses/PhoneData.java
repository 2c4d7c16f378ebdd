/*
 * Holds the details that describe the running phone: device id, app version, device model, Android
 * version and OS type. An instance is built empty or with the four values, changed through
 * setters, and passed between components as a Parcel.
 */
package com.melrinia.rncbbeta.dataclasses;

import android.os.Parcel;
import android.os.Parcelable;

public class PhoneData implements Parcelable {
    private String mDeviceId;
    private String mAppVersion;
    private String mModelDevice;
    private String mAndroidVersion;

    private static final String OS_TYPE = "Android";
    /**
     * Starts as "Android" under both public constructors; only setOsType or unparcelling replaces
     * it.
     */
    private String mOsType = OS_TYPE;


    public PhoneData() {
    }

    public PhoneData(String deviceId, String appVersion, String modelDevice, String androidVersion) {
        this.mDeviceId = deviceId;
        this.mAppVersion = appVersion;
        this.mModelDevice = modelDevice;
        this.mAndroidVersion = androidVersion;
    }

    public String getAndroidVersion() {
        return mAndroidVersion;
    }

    public String getAppVersion() {
        return mAppVersion;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public String getModelDevice() {
        return mModelDevice;
    }

    public String getOsType() {
        return mOsType;
    }

    public void setAndroidVersion(String androidVersion) {
        this.mAndroidVersion = androidVersion;
    }

    public void setAppVersion(String appVersion) {
        this.mAppVersion = appVersion;
    }

    public void setDeviceId(String deviceId) {
        this.mDeviceId = deviceId;
    }

    public void setModelDevice(String modelDevice) {
        this.mModelDevice = modelDevice;
    }

    public void setOsType(String osType) {
        this.mOsType = osType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the five strings in the order the Parcel constructor reads them. A field added to
        // one side must be added at the same position on the other.
        dest.writeString(this.mDeviceId);
        dest.writeString(this.mAppVersion);
        dest.writeString(this.mModelDevice);
        dest.writeString(this.mAndroidVersion);
        dest.writeString(this.mOsType);
    }

    protected PhoneData(Parcel in) {
        this.mDeviceId = in.readString();
        this.mAppVersion = in.readString();
        this.mModelDevice = in.readString();
        this.mAndroidVersion = in.readString();
        // Read from the Parcel rather than defaulted, so a value set through setOsType before
        // writing survives the round trip.
        this.mOsType = in.readString();
    }

    public static final Parcelable.Creator<PhoneData> CREATOR = new Parcelable.Creator<PhoneData>() {
        @Override
        public PhoneData createFromParcel(Parcel source) {
            return new PhoneData(source);
        }

        @Override
        public PhoneData[] newArray(int size) {
            return new PhoneData[size];
        }
    };
}
