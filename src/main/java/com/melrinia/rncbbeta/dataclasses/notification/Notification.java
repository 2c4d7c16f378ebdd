/*
 * Holds one notification as Gson parses it from JSON, including its nested "mobile" object, and
 * carries it between Android components as a Parcelable. writeToParcel writes the five strings and
 * then the nested object, and the Parcel constructor reads them back in that same order. CREATOR
 * is what the platform calls to rebuild instances and arrays.
 */
package com.melrinia.rncbbeta.dataclasses.notification;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One bank notification (event): its kind ("general", "news", "product" or "course"), texts,
 * creation time and the object it points to under "mobile".
 */
public class Notification implements Parcelable {
    /**
     * Gson can build the object through this no-argument constructor and then set the fields.
     * Until that happens every field is null.
     */
    public Notification() {
    }

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("body")
    private String body;

    @Expose
    @SerializedName("small_body")
    private String smallBody;

    @Expose
    @SerializedName("created_at")
    private String createdAt;

    @Expose
    @SerializedName("mobile")
    private NotificationMobileObject notificationMobileObject;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getSmallBody() {
        return smallBody;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public NotificationMobileObject getNotificationMobileObject() {
        return notificationMobileObject;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.title);
        dest.writeString(this.body);
        dest.writeString(this.smallBody);
        dest.writeString(this.createdAt);
        // The nested object goes through its own Parcelable code, and writeParcelable also records
        // its class name so it can be rebuilt. A null object is written as null and reads back as
        // null.
        dest.writeParcelable(this.notificationMobileObject, flags);
    }

    protected Notification(Parcel in) {
        this.type = in.readString();
        this.title = in.readString();
        this.body = in.readString();
        this.smallBody = in.readString();
        this.createdAt = in.readString();
        // The class loader of NotificationMobileObject lets the Parcel find the class whose name
        // was written with the object.
        this.notificationMobileObject = in.readParcelable(NotificationMobileObject.class.getClassLoader());
    }

    public static final Parcelable.Creator<Notification> CREATOR = new Parcelable.Creator<Notification>() {
        @Override
        public Notification createFromParcel(Parcel source) {
            return new Notification(source);
        }

        @Override
        public Notification[] newArray(int size) {
            return new Notification[size];
        }
    };
}
