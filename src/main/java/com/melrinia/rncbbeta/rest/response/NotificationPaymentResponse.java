/*
 * Holds one page that Gson parses from the keys next and results, and passes it between components
 * as a Parcelable. writeToParcel writes next and then the list, and the Parcel constructor reads
 * them back in that same order, rebuilding the list through NotificationPaymentObject's CREATOR.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.dataclasses.notification.NotificationPaymentObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One page of payment notifications: the items and the address of the next page, null on the
 * last one.
 */
public class NotificationPaymentResponse implements Parcelable {

    @Expose
    @SerializedName("next")
    private String next;

    @Expose
    @SerializedName("results")
    private ArrayList<NotificationPaymentObject> results;

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    /**
     * Null when the JSON had no results key, because Gson then leaves the field unset.
     */
    public ArrayList<NotificationPaymentObject> getResults() {
        return results;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.next);
        // writeTypedList writes a null list as a marker that createTypedArrayList reads back as
        // null, so an absent list stays absent after the round trip.
        dest.writeTypedList(this.results);
    }

    protected NotificationPaymentResponse(Parcel in) {
        this.next = in.readString();
        this.results = in.createTypedArrayList(NotificationPaymentObject.CREATOR);
    }

    public static final Creator<NotificationPaymentResponse> CREATOR = new Creator<NotificationPaymentResponse>() {
        @Override
        public NotificationPaymentResponse createFromParcel(Parcel source) {
            return new NotificationPaymentResponse(source);
        }

        @Override
        public NotificationPaymentResponse[] newArray(int size) {
            return new NotificationPaymentResponse[size];
        }
    };
}
