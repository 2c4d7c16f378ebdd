/*
 * Holds a NotificationResponseObject from the JSON "data" key and an int from "count", both mapped
 * by Gson next to the BaseSupportApiResponse fields. The response is made Parcelable.
 * writeToParcel writes the base part, then the object, then the count. The protected Parcel
 * constructor reads those three pieces in the same order, so adding a field means changing both
 * methods at the same position.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;

import com.melrinia.rncbbeta.base.response.BaseSupportApiResponse;
import com.melrinia.rncbbeta.dataclasses.notification.NotificationResponseObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationResponse extends BaseSupportApiResponse {

    /**
     * A primitive int, so it defaults to 0 when the JSON has no "count".
     */
    @Expose
    @SerializedName("count")
    private int count;

    @Expose
    @SerializedName("data")
    private NotificationResponseObject notificationResponseObject;

    public NotificationResponse() {
    }

    public int getCount() {
        return count;
    }

    public NotificationResponseObject getNotificationResponseObject() {
        return notificationResponseObject;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setNotificationResponseObject(NotificationResponseObject notificationResponseObject) {
        this.notificationResponseObject = notificationResponseObject;
    }

    public static final Creator<NotificationResponse> CREATOR = new Creator<NotificationResponse>() {
        @Override
        public NotificationResponse createFromParcel(Parcel source) {
            return new NotificationResponse(source);
        }

        @Override
        public NotificationResponse[] newArray(int size) {
            return new NotificationResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The object is written before the count, and the constructor must read the object first
        // to stay aligned.
        dest.writeParcelable(this.notificationResponseObject, flags);
        dest.writeInt(this.count);
    }

    protected NotificationResponse(Parcel in) {
        super(in);
        this.notificationResponseObject = in.readParcelable(NotificationResponseObject.class.getClassLoader());
        // This is read last because it was written last; the parcel carries no field names, only
        // order.
        this.count = in.readInt();
    }
}
