/*
 * Wraps the list of Notification items found under the JSON key "notification", and parcels it as
 * a typed list.
 */
package com.melrinia.rncbbeta.dataclasses.notification;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationResponseObject implements Parcelable {
    @Expose
    @SerializedName("notification")
    private List<Notification> notificationList;

    public List<Notification> getNotificationList() {
        return notificationList;
    }

    public void setNotificationList(List<Notification> notificationList) {
        this.notificationList = notificationList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the element count and then each element without its class name,
        // and it writes -1 for a null list.
        dest.writeTypedList(this.notificationList);
    }

    public NotificationResponseObject() {
    }

    protected NotificationResponseObject(Parcel in) {
        // createTypedArrayList uses Notification.CREATOR to rebuild each element and returns null
        // when the count is -1, so a null list stays null across a parcel.
        this.notificationList = in.createTypedArrayList(Notification.CREATOR);
    }

    public static final Parcelable.Creator<NotificationResponseObject> CREATOR = new Parcelable.Creator<NotificationResponseObject>() {
        @Override
        public NotificationResponseObject createFromParcel(Parcel source) {
            return new NotificationResponseObject(source);
        }

        @Override
        public NotificationResponseObject[] newArray(int size) {
            return new NotificationResponseObject[size];
        }
    };
}
