/*
 * Holds one formatting span from a JSON response, made of a color string and start and end ints,
 * and lets Android pass it between components as a Parcelable. writeToParcel and the parcel
 * constructor both handle the fields in the order color, start, end, so a new field must be added
 * at the same position in both.
 */
package com.melrinia.rncbbeta.dataclasses.bankoffer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TaxRecoupmentBodyFormat implements Parcelable {

    @SerializedName("color")
    @Expose
    private String color;

    @SerializedName("start")
    @Expose
    private int start;

    @SerializedName("end")
    @Expose
    private int end;

    public TaxRecoupmentBodyFormat(){};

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

    public static final Creator<TaxRecoupmentBodyFormat> CREATOR = new Creator<TaxRecoupmentBodyFormat>() {
        @Override
        public TaxRecoupmentBodyFormat createFromParcel(Parcel in) {
            return new TaxRecoupmentBodyFormat(in);
        }

        @Override
        public TaxRecoupmentBodyFormat[] newArray(int size) {
            return new TaxRecoupmentBodyFormat[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(color);
        dest.writeInt(start);
        dest.writeInt(end);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Reads in the same order that writeToParcel writes, and a null color comes back as null. An
     * extra read or a missing read here shifts start and end into the wrong fields.
     */
    protected TaxRecoupmentBodyFormat(Parcel in) {
        color = in.readString();
        start = in.readInt();
        end = in.readInt();
    }
}
