/*
 * Package-private holder for a single "slq:system" string, read by Gson and passed through parcels
 * as one string.
 */
package com.melrinia.rncbbeta.dataclasses.moneysendnew;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

class Originator implements Parcelable {


    /**
     * The "slq:" prefix is part of the key itself, so Gson fills this field only when the payload
     * uses that exact name.
     */
    @Expose
    @SerializedName("slq:system")
    private String system;

    /**
     * Reads the one string that writeToParcel writes; a null system comes back as null.
     */
    protected Originator(Parcel in) {
        system = in.readString();
    }

    public String getSystem() {
        return system;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(system);
    }

    public static final Creator<Originator> CREATOR = new Creator<Originator>() {
        @Override
        public Originator createFromParcel(Parcel in) {
            return new Originator(in);
        }

        @Override
        public Originator[] newArray(int size) {
            return new Originator[size];
        }
    };
}
