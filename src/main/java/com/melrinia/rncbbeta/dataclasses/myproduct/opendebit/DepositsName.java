/*
 * Pairs a numeric product id with its name; Gson fills both, and they are parcelled as a long
 * followed by a string.
 */
package com.melrinia.rncbbeta.dataclasses.myproduct.opendebit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A deposit product that can be opened: its id (for its proposal details) and name.
 */
public class DepositsName implements Parcelable {

    /**
     * The id is a primitive long, so an id missing from the JSON reads as 0 rather than null.
     */
    @Expose
    @SerializedName("id")
    private long id;

    @Expose
    @SerializedName("name")
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeLong and readLong must stay in step with writeString and readString; reading the
        // string first would corrupt both values.
        dest.writeLong(this.id);
        dest.writeString(this.name);
    }

    protected DepositsName(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
    }

    /**
     * Android looks this creator up by name when a DepositsName is unparcelled.
     */
    public static final Creator<DepositsName> CREATOR = new Creator<DepositsName>() {
        @Override
        public DepositsName createFromParcel(Parcel source) {
            return new DepositsName(source);
        }

        @Override
        public DepositsName[] newArray(int size) {
            return new DepositsName[size];
        }
    };
}
