/*
 * Holds one subscription that Gson reads from JSON under the keys id and type, and carries it
 * between Android components as a Parcelable. writeToParcel writes id then type, and the Parcel
 * constructor reads them in that same order; the two must change together or the fields come back
 * swapped.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One GIS GMP subscription kept in the helpdesk profile ("gis_subs"): the identifier id of the
 * subscribed document and its type.
 */
public class MainSubscription implements Parcelable {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("type")
    private String type;

    public MainSubscription(String id, String type) {
        this.id = id;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.type);
    }

    /**
     * Used only by CREATOR; either string may come back null if it was null when written.
     */
    protected MainSubscription(Parcel in) {
        this.id = in.readString();
        this.type = in.readString();
    }

    public static final Creator<MainSubscription> CREATOR = new Creator<MainSubscription>() {
        @Override
        public MainSubscription createFromParcel(Parcel source) {
            return new MainSubscription(source);
        }

        @Override
        public MainSubscription[] newArray(int size) {
            return new MainSubscription[size];
        }
    };
}
