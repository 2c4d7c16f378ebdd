/*
 * Bundles what a push message carries: a numeric notification id, a type string and an optional
 * NotificationIDObject, and passes them through a Parcel. It has no Gson annotations and no
 * no-argument constructor. The shown code builds it through its public constructor or from a
 * Parcel.
 */
package com.melrinia.rncbbeta.dataclasses.notification;

import android.os.Parcel;
import android.os.Parcelable;

public class PushObject implements Parcelable {
    private long notificationId;
    private String type;
    /**
     * This object holds its own id separately from notificationId, and nothing in this class keeps
     * the two equal.
     */
    private NotificationIDObject notificationIDObject;

    public PushObject(long notificationId, String type, NotificationIDObject notificationIDObject) {
        this.notificationId = notificationId;
        this.type = type;
        this.notificationIDObject = notificationIDObject;
    }

    public NotificationIDObject getNotificationIDObject() {
        return notificationIDObject;
    }

    public long getNotificationId() {
        return notificationId;
    }

    public String getType() {
        return type;
    }

    public void setNotificationIDObject(NotificationIDObject notificationIDObject) {
        this.notificationIDObject = notificationIDObject;
    }

    public void setNotificationId(long notificationId) {
        this.notificationId = notificationId;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.notificationId);
        dest.writeString(this.type);
        // This value may be null; writeParcelable then stores a null marker, and readParcelable
        // returns null for it.
        dest.writeParcelable(this.notificationIDObject, flags);
    }

    protected PushObject(Parcel in) {
        this.notificationId = in.readLong();
        this.type = in.readString();
        this.notificationIDObject = in.readParcelable(NotificationIDObject.class.getClassLoader());
    }

    public static final Parcelable.Creator<PushObject> CREATOR = new Parcelable.Creator<PushObject>() {
        @Override
        public PushObject createFromParcel(Parcel source) {
            return new PushObject(source);
        }

        @Override
        public PushObject[] newArray(int size) {
            return new PushObject[size];
        }
    };
}
