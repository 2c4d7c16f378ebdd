/*
 * Holds the sa:name and sa:version strings of the protocol object inside KindCardLimitsSaHeader;
 * Gson reads them and they are copied through a Parcel as two strings.
 */
package com.melrinia.rncbbeta.dataclasses.kind_mode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KindCardLimitsSaProtocol implements Parcelable {
    @Expose
    @SerializedName("sa:name")
    private String name;
    /**
     * The version is held as raw text and is not parsed.
     */
    @Expose
    @SerializedName("sa:version")
    private String version;

    public KindCardLimitsSaProtocol() {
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
        // The name goes first and the version second, matching the reads in the constructor. Both
        // are strings, so a swapped order would not fail but would exchange the two values.
        dest.writeString(this.name);
        dest.writeString(this.version);
    }

    protected KindCardLimitsSaProtocol(Parcel in) {
        this.name = in.readString();
        this.version = in.readString();
    }

    public static final Parcelable.Creator<KindCardLimitsSaProtocol> CREATOR = new Parcelable.Creator<KindCardLimitsSaProtocol>() {
        @Override
        public KindCardLimitsSaProtocol createFromParcel(Parcel source) {
            return new KindCardLimitsSaProtocol(source);
        }

        @Override
        public KindCardLimitsSaProtocol[] newArray(int size) {
            return new KindCardLimitsSaProtocol[size];
        }
    };
}
