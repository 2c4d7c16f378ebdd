/*
 * Wraps a NotificationPaymentResponse object that Gson maps from the "data" key, on top of
 * BaseSupportApiResponse. It also declares Parcelable directly. writeToParcel stores the data
 * object with writeParcelable, and the protected Parcel constructor reads it back with that type's
 * class loader. CREATOR hands parcels to the protected constructor and builds typed arrays.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.base.response.BaseSupportApiResponse;
import com.google.gson.annotations.SerializedName;

public class NotificationPaymentSupportRespose extends BaseSupportApiResponse implements Parcelable {

    @SerializedName("data")
    private NotificationPaymentResponse data;

    /**
     * Leaves data null until Gson or setData fills it.
     */
    public NotificationPaymentSupportRespose() {
    }

    public NotificationPaymentResponse getData() {
        return data;
    }

    public void setData(NotificationPaymentResponse data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.data, flags);
    }

    protected NotificationPaymentSupportRespose(Parcel in) {
        // A null data object written by writeParcelable is read back as null here.
        this.data = in.readParcelable(NotificationPaymentResponse.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NotificationPaymentSupportRespose> CREATOR = new Creator<NotificationPaymentSupportRespose>() {
        @Override
        public NotificationPaymentSupportRespose createFromParcel(Parcel source) {
            return new NotificationPaymentSupportRespose(source);
        }

        @Override
        public NotificationPaymentSupportRespose[] newArray(int size) {
            return new NotificationPaymentSupportRespose[size];
        }
    };
}
