package com.melrinia.rncbbeta.dataclasses.push;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The "data" part of the answer to a push status change; the app reads nothing from it.
 */
public class PushData implements Parcelable {

    public PushData() {
    }

    protected PushData(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<PushData> CREATOR = new Parcelable.Creator<PushData>() {
        @Override
        public PushData createFromParcel(Parcel source) {
            return new PushData(source);
        }

        @Override
        public PushData[] newArray(int size) {
            return new PushData[size];
        }
    };
}
