/*
 * Wraps one Notification object that Gson maps from the "data" key, next to the
 * BaseSupportApiResponse fields, and makes the response Parcelable. writeToParcel has the base
 * class write first and then appends the notification. The protected Parcel constructor calls
 * super(in) before reading the notification, and CREATOR uses that constructor.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.base.response.BaseSupportApiResponse;
import com.melrinia.rncbbeta.dataclasses.notification.Notification;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationDetailResponse extends BaseSupportApiResponse {

    @Expose
    @SerializedName("data")
    private Notification notification;

    public NotificationDetailResponse() {
    }

    public Notification getNotification() {
        return notification;
    }

    public void setNotification(Notification notification) {
        this.notification = notification;
    }

    public static final Parcelable.Creator<NotificationDetailResponse> CREATOR = new Parcelable.Creator<NotificationDetailResponse>() {
        @Override
        public NotificationDetailResponse createFromParcel(Parcel source) {
            return new NotificationDetailResponse(source);
        }

        @Override
        public NotificationDetailResponse[] newArray(int size) {
            return new NotificationDetailResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable stores the object's class with its data, and a null notification is
        // written and read as null.
        dest.writeParcelable(this.notification, flags);
    }

    protected NotificationDetailResponse(Parcel in) {
        super(in);
        // The Notification class loader is needed so readParcelable can resolve the class stored
        // in the parcel.
        this.notification = in.readParcelable(Notification.class.getClassLoader());
    }
}
