/*
 * Holds the timestamp object nested under "created_at" in a CbrExchange: a date string, an integer
 * timezone type and a timezone string. It is parcelled as string, int, string, and its constructor
 * reads them back in that order.
 */
package com.melrinia.rncbbeta.dataclasses.exchange;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreatedAt implements Parcelable {
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("timezone_type")
    private int timeZoneType;
    @Expose
    @SerializedName("timezone")
    private String timeZone;

    public CreatedAt() {
    }

    public String getDate() {
        return date;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public int getTimeZoneType() {
        return timeZoneType;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setTimeZoneType(int timeZoneType) {
        this.timeZoneType = timeZoneType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings survive the round trip, because writeString records null and readString
        // returns it.
        dest.writeString(this.date);
        dest.writeInt(this.timeZoneType);
        dest.writeString(this.timeZone);
    }

    /**
     * Keeps the string, int, string order of writeToParcel; a mismatch would read the int from the
     * wrong bytes.
     */
    protected CreatedAt(Parcel in) {
        this.date = in.readString();
        this.timeZoneType = in.readInt();
        this.timeZone = in.readString();
    }

    public static final Parcelable.Creator<CreatedAt> CREATOR = new Parcelable.Creator<CreatedAt>() {
        @Override
        public CreatedAt createFromParcel(Parcel source) {
            return new CreatedAt(source);
        }

        @Override
        public CreatedAt[] newArray(int size) {
            return new CreatedAt[size];
        }
    };
}
