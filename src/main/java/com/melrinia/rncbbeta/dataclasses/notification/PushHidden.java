/*
 * Carries one push_hidden flag, which maps to the JSON key of the same name and parcels as a
 * single byte.
 */
package com.melrinia.rncbbeta.dataclasses.notification;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PushHidden implements Parcelable {
    @SerializedName("push_hidden")
    public boolean push_hidden = true;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.push_hidden ? (byte) 1 : (byte) 0);
    }

    public PushHidden() {
    }

    protected PushHidden(Parcel in) {
        // Any nonzero byte reads back as true, which matches the 1 or 0 that writeToParcel writes.
        this.push_hidden = in.readByte() != 0;
    }

    public static final Parcelable.Creator<PushHidden> CREATOR = new Parcelable.Creator<PushHidden>() {
        @Override
        public PushHidden createFromParcel(Parcel source) {
            return new PushHidden(source);
        }

        @Override
        public PushHidden[] newArray(int size) {
            return new PushHidden[size];
        }
    };
}
