/*
 * Holds two strings that Gson maps from the JSON keys NUM_DOC and DATE_DOC, and writes them to a
 * Parcel in that order. The fields have no @Expose, so a Gson built to skip non-exposed fields
 * would leave both null.
 */
package com.melrinia.rncbbeta.dataclasses.cardblock;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CardBlockContent implements Parcelable {

    @SerializedName("NUM_DOC")
    private String NUM_DOC;

    @SerializedName("DATE_DOC")
    private String DATE_DOC;

    /**
     * Leaves both fields null until Gson or the setters fill them.
     */
    public CardBlockContent() {
    }

    public String getDATE_DOC() {
        return DATE_DOC;
    }

    public String getNUM_DOC() {
        return NUM_DOC;
    }

    public void setDATE_DOC(String DATE_DOC) {
        this.DATE_DOC = DATE_DOC;
    }

    public void setNUM_DOC(String NUM_DOC) {
        this.NUM_DOC = NUM_DOC;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // NUM_DOC is written before DATE_DOC; the Parcel constructor reads them in the same order.
        dest.writeString(this.NUM_DOC);
        dest.writeString(this.DATE_DOC);
    }

    /**
     * Mirrors writeToParcel; a null string written there reads back as null here.
     */
    protected CardBlockContent(Parcel in) {
        this.NUM_DOC = in.readString();
        this.DATE_DOC = in.readString();
    }

    public static final Parcelable.Creator<CardBlockContent> CREATOR = new Parcelable.Creator<CardBlockContent>() {
        @Override
        public CardBlockContent createFromParcel(Parcel source) {
            return new CardBlockContent(source);
        }

        @Override
        public CardBlockContent[] newArray(int size) {
            return new CardBlockContent[size];
        }
    };
}
