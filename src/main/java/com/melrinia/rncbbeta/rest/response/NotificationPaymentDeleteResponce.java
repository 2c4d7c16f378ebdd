/*
 * Wraps one NotificationPaymentObject that Gson maps from the "data" key, next to the fields of
 * BaseSupportApiResponse. It passes through a Parcel as the base part followed by that object. The
 * protected Parcel constructor calls super(in) and then reads the object, mirroring writeToParcel.
 * CREATOR hands parcels to that constructor.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;

import com.melrinia.rncbbeta.base.response.BaseSupportApiResponse;
import com.melrinia.rncbbeta.dataclasses.notification.NotificationPaymentObject;
import com.google.gson.annotations.SerializedName;

public class NotificationPaymentDeleteResponce extends BaseSupportApiResponse {

    @SerializedName("data")
    private NotificationPaymentObject data;

    /**
     * Leaves data null until Gson or setData sets it.
     */
    public NotificationPaymentDeleteResponce() {
    }

    public NotificationPaymentObject getData() {
        return data;
    }

    public void setData(NotificationPaymentObject data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.data, flags);
    }

    protected NotificationPaymentDeleteResponce(Parcel in) {
        super(in);
        // readParcelable needs the NotificationPaymentObject class loader to resolve the stored
        // class and returns null if null was written.
        this.data = in.readParcelable(NotificationPaymentObject.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NotificationPaymentDeleteResponce> CREATOR = new Creator<NotificationPaymentDeleteResponce>() {
        @Override
        public NotificationPaymentDeleteResponce createFromParcel(Parcel source) {
            return new NotificationPaymentDeleteResponce(source);
        }

        @Override
        public NotificationPaymentDeleteResponce[] newArray(int size) {
            return new NotificationPaymentDeleteResponce[size];
        }
    };

}
