/*
 * Holds one attached-device record (name, numeric id, login and a Long status date), which Gson
 * fills from the JSON keys in the annotations and which Android can pass between components as a
 * Parcelable. writeToParcel and the Parcel constructor both use the order id, login, statusDate,
 * deviceName, which is not the declaration order. CREATOR rebuilds instances through that
 * constructor.
 */
package com.melrinia.rncbbeta.dataclasses.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AttachDevice implements Parcelable {

    @SerializedName("deviceName")
    @Expose
    private String deviceName;

    @SerializedName("id")
    @Expose
    private Long id;

    @SerializedName("login")
    @Expose
    private String login;

    @SerializedName("statusDate")
    @Expose
    private Long statusDate;

    public String getDeviceName() {
        return deviceName;
    }

    public Long getId() {
        return id;
    }

    public String getLogin() {
        return login;
    }

    public Long getStatusDate() {
        return statusDate;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public void setStatusDate(Long statusDate) {
        this.statusDate = statusDate;
    }

    public AttachDevice() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * id and statusDate are boxed Longs, so writeValue is used rather than writeLong; a null then
     * round-trips as null instead of failing on unboxing.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.login);
        dest.writeValue(this.statusDate);
        dest.writeString(this.deviceName);
    }

    /**
     * Reads in exactly the write order; swapping any two reads would mix up fields or misread the
     * stream.
     */
    protected AttachDevice(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.login = in.readString();
        this.statusDate = (Long) in.readValue(Long.class.getClassLoader());
        this.deviceName = in.readString();
    }

    public static final Creator<AttachDevice> CREATOR = new Creator<AttachDevice>() {
        @Override
        public AttachDevice createFromParcel(Parcel source) {
            return new AttachDevice(source);
        }

        @Override
        public AttachDevice[] newArray(int size) {
            return new AttachDevice[size];
        }
    };
}
