/*
 * Holds a type code and its display title, filled by Gson and parcelled as two strings, type first
 * and then title.
 */
package com.melrinia.rncbbeta.dataclasses.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One way to identify oneself for sign-up (CARD, ACCOUNT, CREDIT_AGREEMENT, PHONE) with the title
 * shown in the list.
 */
public class SignUpType implements Parcelable {

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("title")
    private String title;

    /**
     * Gson needs this constructor to build the object; both fields stay null until the JSON sets
     * them.
     */
    public SignUpType() {
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Type goes before title, matching the read order in the Parcel constructor; swapping
        // either side would exchange the two values.
        dest.writeString(this.type);
        dest.writeString(this.title);
    }

    protected SignUpType(Parcel in) {
        this.type = in.readString();
        this.title = in.readString();
    }

    public static final Parcelable.Creator<SignUpType> CREATOR = new Parcelable.Creator<SignUpType>() {
        @Override
        public SignUpType createFromParcel(Parcel source) {
            return new SignUpType(source);
        }

        @Override
        public SignUpType[] newArray(int size) {
            return new SignUpType[size];
        }
    };
}
