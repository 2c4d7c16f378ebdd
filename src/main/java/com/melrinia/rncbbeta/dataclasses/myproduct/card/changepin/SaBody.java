/*
 * Innermost level of the ChangePin chain: one string taken from the JSON key "sa:tempId", colon
 * included, and parceled as a single string.
 */
package com.melrinia.rncbbeta.dataclasses.myproduct.card.changepin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaBody implements Parcelable {

    @SerializedName("sa:tempId")
    @Expose
    private String saTempId;

    public String getSaTempId() {
        return saTempId;
    }

    public void setSaTempId(String saTempId) {
        this.saTempId = saTempId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.saTempId);
    }

    /**
     * This protected Parcel constructor is the only constructor, so code outside this package and
     * its subclasses gets instances from CREATOR rather than with new.
     */
    protected SaBody(Parcel in) {
        this.saTempId = in.readString();
    }


    public static final Creator<SaBody> CREATOR = new Creator<SaBody>() {
        @Override
        public SaBody createFromParcel(Parcel in) {
            return new SaBody(in);
        }

        @Override
        public SaBody[] newArray(int size) {
            return new SaBody[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }
}
