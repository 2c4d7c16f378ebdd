/*
 * Carries one tag string from JSON, with Parcel support so the offer detail can be passed whole
 * between screens.
 */
package com.melrinia.rncbbeta.dataclasses.bankoffer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * What a bank offer leads to: its tag ("make_a_deposit", "to_issue_a_map"...) picks the screen.
 */
public class OfferTypeDetail implements Parcelable {

    @Expose
    @SerializedName("tag")
    private String tag;

    /**
     * The raw tag is returned as sent, and matching it to a screen is left to callers; an absent
     * tag gives null.
     */
    public String getTag() {
        return tag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only one field is written, and the Parcel constructor reads exactly one string back.
        dest.writeString(this.tag);
    }

    protected OfferTypeDetail(Parcel in) {
        this.tag = in.readString();
    }

    public static final Creator<OfferTypeDetail> CREATOR = new Creator<OfferTypeDetail>() {
        @Override
        public OfferTypeDetail createFromParcel(Parcel source) {
            return new OfferTypeDetail(source);
        }

        @Override
        public OfferTypeDetail[] newArray(int size) {
            return new OfferTypeDetail[size];
        }
    };
}
