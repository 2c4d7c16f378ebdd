/*
 * Holds a protocol name and version from "slq:name" and "slq:version", parcelled as two strings
 * with the name first.
 */
package com.melrinia.rncbbeta.dataclasses.moneysendnew;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Protocol implements Parcelable {


    @Expose
    @SerializedName("slq:name")
    private String name;

    @Expose
    @SerializedName("slq:version")
    private String version;

    /**
     * Reads the name, then the version, the same order writeToParcel writes. Both fields are
     * Strings, so swapping one side only would not fail; it would just exchange the two values.
     */
    protected Protocol(Parcel in) {
        name = in.readString();
        version = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor above reads these two strings by position, so any reordering here must
        // be matched there.
        dest.writeString(name);
        dest.writeString(version);
    }

    public static final Creator<Protocol> CREATOR = new Creator<Protocol>() {
        @Override
        public Protocol createFromParcel(Parcel in) {
            return new Protocol(in);
        }

        @Override
        public Protocol[] newArray(int size) {
            return new Protocol[size];
        }
    };
}
