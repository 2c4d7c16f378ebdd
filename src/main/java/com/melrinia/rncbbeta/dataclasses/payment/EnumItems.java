/*
 * Holds one name and value pair of a list field, filled by Gson from JSON and carried between
 * Android components as a Parcelable.
 */
package com.melrinia.rncbbeta.dataclasses.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One choice of a provider's list field: the name shown and the value sent.
 */
public class EnumItems implements Parcelable {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("value")
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The name is written before the value, and the Parcel constructor reads them in that same
        // order. Changing the order on only one side would swap the two strings on the way back.
        dest.writeString(this.name);
        dest.writeString(this.value);
    }

    protected EnumItems(Parcel in) {
        this.name = in.readString();
        this.value = in.readString();
    }

    public static final Creator<EnumItems> CREATOR = new Creator<EnumItems>() {
        @Override
        public EnumItems createFromParcel(Parcel source) {
            return new EnumItems(source);
        }

        @Override
        public EnumItems[] newArray(int size) {
            return new EnumItems[size];
        }
    };
}
