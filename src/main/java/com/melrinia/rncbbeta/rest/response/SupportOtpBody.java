/*
 * Holds a type and phone pair that Gson serializes under the "type" and "phone" keys. It can be
 * built directly with both values, or left empty and filled by the setters. It flattens to a
 * Parcel as two strings and is rebuilt from one in that order.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SupportOtpBody implements Parcelable {

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("phone")
    private String phone;

    public SupportOtpBody(String type, String phone) {
        this.type = type;
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public String getType() {
        return type;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Type goes first, then phone, and the Parcel constructor reads them in the same order; a
        // null string is written and read back as null.
        dest.writeString(this.type);
        dest.writeString(this.phone);
    }

    public SupportOtpBody() {
    }

    protected SupportOtpBody(Parcel in) {
        this.type = in.readString();
        this.phone = in.readString();
    }

    public static final Parcelable.Creator<SupportOtpBody> CREATOR = new Parcelable.Creator<SupportOtpBody>() {
        @Override
        public SupportOtpBody createFromParcel(Parcel source) {
            return new SupportOtpBody(source);
        }

        @Override
        public SupportOtpBody[] newArray(int size) {
            return new SupportOtpBody[size];
        }
    };
}
