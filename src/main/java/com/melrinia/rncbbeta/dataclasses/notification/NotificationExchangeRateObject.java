/*
 * Holds a pair of rate snapshots that Gson reads from the JSON keys "new" and "current", each a
 * NotificationExchangeRateType, and passes them through an Android Parcel. writeToParcel writes
 * the new snapshot before the current one. The Parcel constructor reads them back in that same
 * order. The stream holds no names, so that order is the only thing that tells the two snapshots
 * apart.
 */
package com.melrinia.rncbbeta.dataclasses.notification;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationExchangeRateObject implements Parcelable {
    @Expose
    @SerializedName("new")
    private NotificationExchangeRateType newNotificationExchangeRateType;
    @Expose
    @SerializedName("current")
    private NotificationExchangeRateType currentNotificationExchangeRateType;

    public NotificationExchangeRateType getCurrentNotificationExchangeRateType() {
        return currentNotificationExchangeRateType;
    }

    public NotificationExchangeRateType getNewNotificationExchangeRateType() {
        return newNotificationExchangeRateType;
    }

    public void setCurrentNotificationExchangeRateType(NotificationExchangeRateType currentNotificationExchangeRateType) {
        this.currentNotificationExchangeRateType = currentNotificationExchangeRateType;
    }

    public void setNewNotificationExchangeRateType(NotificationExchangeRateType newNotificationExchangeRateType) {
        this.newNotificationExchangeRateType = newNotificationExchangeRateType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Either snapshot may be null, because writeParcelable records a null marker and
        // readParcelable returns null for it.
        dest.writeParcelable(this.newNotificationExchangeRateType, flags);
        dest.writeParcelable(this.currentNotificationExchangeRateType, flags);
    }

    public NotificationExchangeRateObject() {
    }

    protected NotificationExchangeRateObject(Parcel in) {
        // These reads must follow writeToParcel's order; swapping the two lines would silently
        // exchange the new and current values.
        this.newNotificationExchangeRateType = in.readParcelable(NotificationExchangeRateType.class.getClassLoader());
        this.currentNotificationExchangeRateType = in.readParcelable(NotificationExchangeRateType.class.getClassLoader());
    }

    /**
     * Android finds this static CREATOR field by name to rebuild instances; newArray only
     * allocates an array of nulls.
     */
    public static final Parcelable.Creator<NotificationExchangeRateObject> CREATOR = new Parcelable.Creator<NotificationExchangeRateObject>() {
        @Override
        public NotificationExchangeRateObject createFromParcel(Parcel source) {
            return new NotificationExchangeRateObject(source);
        }

        @Override
        public NotificationExchangeRateObject[] newArray(int size) {
            return new NotificationExchangeRateObject[size];
        }
    };
}
