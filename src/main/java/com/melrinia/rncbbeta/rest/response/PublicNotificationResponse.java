/*
 * Maps a server reply whose "data" object becomes a single PublicNotification, and parcels it
 * after the base response fields. Parcelling writes the base part through super.writeToParcel and
 * then the notification. The parcel constructor reads them back in that order by calling super(in)
 * first.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;

import com.melrinia.rncbbeta.base.response.BaseSupportApiResponse;
import com.melrinia.rncbbeta.dataclasses.notification.PublicNotification;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PublicNotificationResponse extends BaseSupportApiResponse{

    @Expose
    @SerializedName("data")
    private PublicNotification publicNotification;

    public PublicNotificationResponse() {
    }

    public PublicNotification getPublicNotification() {
        return publicNotification;
    }

    public void setPublicNotification(PublicNotification publicNotification) {
        this.publicNotification = publicNotification;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Stored with its class name so readParcelable can rebuild it. A null notification is
        // written as a null marker.
        dest.writeParcelable(this.publicNotification, flags);
    }

    protected PublicNotificationResponse(Parcel in) {
        super(in);
        // Must follow super(in), because the base fields come first in the parcel.
        this.publicNotification = in.readParcelable(PublicNotification.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PublicNotificationResponse> CREATOR = new Creator<PublicNotificationResponse>() {
        @Override
        public PublicNotificationResponse createFromParcel(Parcel source) {
            return new PublicNotificationResponse(source);
        }

        @Override
        public PublicNotificationResponse[] newArray(int size) {
            return new PublicNotificationResponse[size];
        }
    };
}
