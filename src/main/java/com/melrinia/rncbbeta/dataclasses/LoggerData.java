/*
 * Collects one log record for a client error or warning. It is marked up for Gson so that, when
 * Gson is set to honour Expose, only the @Expose fields are written, each under its SerializedName
 * key. Device model, device id, OS and app version are filled in at construction. The caller
 * supplies the URL, network type, location, HTTP status and description through setters. The
 * record can also pass between components as a Parcel, with the write and read sequences kept in
 * the same eleven-field order.
 */
package com.melrinia.rncbbeta.dataclasses;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.utils.PhoneDataUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoggerData implements Parcelable {

    @Expose
    @SerializedName("type")
    private String mErrorType = "warning";

    @Expose
    @SerializedName("origin")
    private String mUrl;

    @Expose
    @SerializedName("client_os")
    private String mOsType = OS_TYPE;
    /**
     * Because this is a compile-time constant, the initializer above can read it even though it is
     * declared later.
     */
    private static final String OS_TYPE = "Android";

    @Expose
    @SerializedName("client_version")
    private String mAppVersion = "1.0.61";

    @Expose
    @SerializedName("client_device")
    private String clientDevice = PhoneDataUtils.getPhoneData().getModelDevice();

    @Expose
    @SerializedName("client_device_id")
    private String clientDeviceId = PhoneDataUtils.getPhoneData().getDeviceId();

    @Expose
    @SerializedName("client_connection_type")
    private String mNetworkType;

    @Expose
    @SerializedName("client_lat")
    private String mLocationLat;

    @Expose
    @SerializedName("client_lng")
    private String mLocationLng;

    @Expose
    @SerializedName("http_status_code")
    private String httpStatus_code;

    @Expose
    @SerializedName("description")
    private String description;

    public LoggerData() {
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHttpStatus_code(String httpStatus_code) {
        this.httpStatus_code = httpStatus_code;
    }

    public void setLocation(Location location) {
        // A null location stores empty strings for both coordinates rather than leaving them null.
        // Otherwise each coordinate is the decimal text of its degrees, so 52.5 becomes "52.5".
        mLocationLat = location != null ? String.valueOf(location.getLatitude()) : "";
        mLocationLng = location != null ? String.valueOf(location.getLongitude()) : "";
    }

    public void setmNetworkType(String mNetworkType) {
        this.mNetworkType = mNetworkType;
    }

    public void setmUrl(String mUrl) {
        this.mUrl = mUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mErrorType);
        dest.writeString(this.mUrl);
        dest.writeString(this.mOsType);
        dest.writeString(this.mAppVersion);
        dest.writeString(this.mNetworkType);
        dest.writeString(this.mLocationLat);
        dest.writeString(this.mLocationLng);
        dest.writeString(this.clientDevice);
        dest.writeString(this.clientDeviceId);
        dest.writeString(this.httpStatus_code);
        dest.writeString(this.description);
    }

    protected LoggerData(Parcel in) {
        this.mErrorType = in.readString();
        this.mUrl = in.readString();
        this.mOsType = in.readString();
        this.mAppVersion = in.readString();
        this.mNetworkType = in.readString();
        this.mLocationLat = in.readString();
        this.mLocationLng = in.readString();
        this.clientDevice = in.readString();
        this.clientDeviceId = in.readString();
        this.httpStatus_code = in.readString();
        this.description = in.readString();
    }

    public static final Parcelable.Creator<LoggerData> CREATOR = new Parcelable.Creator<LoggerData>() {
        @Override
        public LoggerData createFromParcel(Parcel source) {
            return new LoggerData(source);
        }

        @Override
        public LoggerData[] newArray(int size) {
            return new LoggerData[size];
        }
    };
}
