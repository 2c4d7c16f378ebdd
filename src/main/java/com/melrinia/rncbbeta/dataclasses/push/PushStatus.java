/*
 * Parcelable wrapper around a single int status meant to be one of PROGRESS, SUCCESSFUL or FAILED.
 * Neither the constructor nor setStatus checks the range, so any int is carried as is.
 */
package com.melrinia.rncbbeta.dataclasses.push;

import android.os.Parcel;
import android.os.Parcelable;

public class PushStatus implements Parcelable {

    public static final int PROGRESS = 0;
    public static final int SUCCESSFUL = 1;
    public static final int FAILED = 2;
    public static final Creator<PushStatus> CREATOR = new Creator<PushStatus>() {
        @Override
        public PushStatus createFromParcel(Parcel in) {
            return new PushStatus(in);
        }

        @Override
        public PushStatus[] newArray(int size) {
            return new PushStatus[size];
        }
    };
    private int status;

    public PushStatus(int status) {
        this.status = status;
    }

    protected PushStatus(Parcel in) {
        status = in.readInt();
    }


    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
    }
}
