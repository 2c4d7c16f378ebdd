/*
 * Wraps one question text that Gson reads from the value key, and parcels it as a single string.
 */
package com.melrinia.rncbbeta.dataclasses.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A security question offered at sign-up; its text is also what is sent back with the answer.
 */
public class Questions implements Parcelable {

    @Expose
    @SerializedName("value")
    private String value;

    /**
     * Gson uses this no-arg constructor to create the object before it fills value.
     */
    public Questions() {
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
        // This single string is the only thing the Parcel constructor reads back.
        dest.writeString(this.value);
    }

    protected Questions(Parcel in) {
        this.value = in.readString();
    }

    /**
     * Android looks this creator up by name to rebuild Questions.
     */
    public static final Parcelable.Creator<Questions> CREATOR = new Parcelable.Creator<Questions>() {
        @Override
        public Questions createFromParcel(Parcel source) {
            return new Questions(source);
        }

        @Override
        public Questions[] newArray(int size) {
            return new Questions[size];
        }
    };
}
