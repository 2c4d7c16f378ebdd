/*
 * Holds an id and an original reference number from the "slq:id" and "slq:origRefNumber" keys,
 * parcelled as two strings with the id first.
 */
package com.melrinia.rncbbeta.dataclasses.moneysendnew;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Reference implements Parcelable {

    @Expose
    @SerializedName("slq:id")
    private String id;

    @Expose
    @SerializedName("slq:origRefNumber")
    private String origRefNumber;

    /**
     * Reads the id, then origRefNumber, the same order writeToParcel uses. Both are Strings, so a
     * one-sided reorder would swap the values instead of throwing.
     */
    protected Reference(Parcel in) {
        id = in.readString();
        origRefNumber = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getOrigRefNumber() {
        return origRefNumber;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrigRefNumber(String origRefNumber) {
        this.origRefNumber = origRefNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null in either field is written as a null string and restored as null by readString.
        dest.writeString(id);
        dest.writeString(origRefNumber);
    }

    public static final Creator<Reference> CREATOR = new Creator<Reference>() {
        @Override
        public Reference createFromParcel(Parcel in) {
            return new Reference(in);
        }

        @Override
        public Reference[] newArray(int size) {
            return new Reference[size];
        }
    };
}
