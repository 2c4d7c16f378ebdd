/*
 * Holds the "data" object of a BBO list reply as a single BboDocsObject, despite the list wording,
 * on top of BaseSupportApiResponse. The reply is Parcelable, with the base fields written first
 * and the nested object after them. The Parcel constructor must keep that order when either side
 * changes.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.base.response.BaseSupportApiResponse;
import com.melrinia.rncbbeta.dataclasses.bbo.BboDocsObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BboListResponse extends BaseSupportApiResponse {

    /**
     * Gson maps the JSON "data" key here; it stays null when the reply has no such key.
     */
    @SerializedName("data")
    @Expose
    private BboDocsObject bboDocsObject;

    public BboListResponse() {
    }

    public BboDocsObject getBboDocsObject() {
        return bboDocsObject;
    }

    public void setBboDocsObject(BboDocsObject bboDocsObject) {
        this.bboDocsObject = bboDocsObject;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Stored with its class name, so the nested type can be restored without the reader
        // hard-coding a Creator.
        dest.writeParcelable(this.bboDocsObject, flags);
    }

    protected BboListResponse(Parcel in) {
        super(in);
        // Must run after super(in), which has already read the base fields from the front of the
        // parcel.
        this.bboDocsObject = in.readParcelable(BboDocsObject.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<BboListResponse> CREATOR = new Parcelable.Creator<BboListResponse>() {
        @Override
        public BboListResponse createFromParcel(Parcel source) {
            return new BboListResponse(source);
        }

        @Override
        public BboListResponse[] newArray(int size) {
            return new BboListResponse[size];
        }
    };
}
