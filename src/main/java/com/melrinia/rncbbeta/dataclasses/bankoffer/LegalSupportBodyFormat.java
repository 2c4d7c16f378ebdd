/*
 * Holds a color string and two int positions, start and end, read by Gson from JSON, and carries
 * them through a Parcel as string, int, int. LegalSupport keeps a list of these and parcels them
 * with writeTypedList.
 */
package com.melrinia.rncbbeta.dataclasses.bankoffer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LegalSupportBodyFormat implements Parcelable {

    @SerializedName("color")
    @Expose
    private String color;

    /**
     * Nothing checks the range here: start and end are stored as received, and a missing key
     * leaves 0.
     */
    @SerializedName("start")
    @Expose
    private int start;

    @SerializedName("end")
    @Expose
    private int end;

    public LegalSupportBodyFormat() {
    }

    public String getColor() {
        return color;
    }

    public int getEnd() {
        return end;
    }

    public int getStart() {
        return start;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public void setStart(int start) {
        this.start = start;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is color, start, end. The constructor below must read in this order, or start
        // and end would be swapped or misread.
        dest.writeString(this.color);
        dest.writeInt(this.start);
        dest.writeInt(this.end);
    }

    protected LegalSupportBodyFormat(Parcel in) {
        this.color = in.readString();
        this.start = in.readInt();
        this.end = in.readInt();
    }

    public static final Parcelable.Creator<LegalSupportBodyFormat> CREATOR = new Parcelable.Creator<LegalSupportBodyFormat>() {
        @Override
        public LegalSupportBodyFormat createFromParcel(Parcel source) {
            return new LegalSupportBodyFormat(source);
        }

        @Override
        public LegalSupportBodyFormat[] newArray(int size) {
            return new LegalSupportBodyFormat[size];
        }
    };
}
