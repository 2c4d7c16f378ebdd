/*
 * Maps a server reply whose "data" array of strings becomes a list of ids, and parcels that list
 * after the base response fields. The base part is written first and read first. The string list
 * follows, through the matching writeStringList and createStringArrayList pair.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;

import com.melrinia.rncbbeta.base.response.BaseSupportApiResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RemovedReferencesResponse extends BaseSupportApiResponse {
    @Expose
    @SerializedName("data")
    private List<String> ids;

    public RemovedReferencesResponse() {
    }

    public List<String> getIds() {
        return ids;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeStringList stores the size and then each string; null strings inside the list are
        // allowed.
        dest.writeStringList(this.ids);
    }

    protected RemovedReferencesResponse(Parcel in) {
        super(in);
        // Returns a new ArrayList of the strings, or null if a null list was written.
        this.ids = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RemovedReferencesResponse> CREATOR = new Creator<RemovedReferencesResponse>() {
        @Override
        public RemovedReferencesResponse createFromParcel(Parcel source) {
            return new RemovedReferencesResponse(source);
        }

        @Override
        public RemovedReferencesResponse[] newArray(int size) {
            return new RemovedReferencesResponse[size];
        }
    };
}
