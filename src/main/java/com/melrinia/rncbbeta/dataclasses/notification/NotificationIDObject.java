/*
 * Wraps a single numeric id that Gson reads from the "id" key, and parcels it as one long.
 */
package com.melrinia.rncbbeta.dataclasses.notification;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationIDObject implements Parcelable {
    @Expose
    @SerializedName("id")
    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads back exactly this one long, so a parceled instance keeps
        // the id as it was given.
        dest.writeLong(this.id);
    }

    public NotificationIDObject() {
    }

    protected NotificationIDObject(Parcel in) {
        this.id = in.readLong();
    }

    public static final Parcelable.Creator<NotificationIDObject> CREATOR = new Parcelable.Creator<NotificationIDObject>() {
        @Override
        public NotificationIDObject createFromParcel(Parcel source) {
            return new NotificationIDObject(source);
        }

        @Override
        public NotificationIDObject[] newArray(int size) {
            return new NotificationIDObject[size];
        }
    };
}
