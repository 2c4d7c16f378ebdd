/*
 * Maps a server reply whose "data" array becomes a list of Reference objects, and parcels the list
 * after the base response fields. Parcelling writes the base part through super.writeToParcel and
 * then the list. The parcel constructor reads them back in that order by calling super(in) first.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;

import com.melrinia.rncbbeta.base.response.BaseSupportApiResponse;
import com.melrinia.rncbbeta.dataclasses.letters.Reference;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReferencesResponse extends BaseSupportApiResponse {

    @Expose
    @SerializedName("data")
    private List<Reference> references;

    public ReferencesResponse() {
    }

    public List<Reference> getReferences() {
        return references;
    }

    public void setReferences(List<Reference> references) {
        this.references = references;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList stores the size and then each Reference's own parcel form; a null list
        // becomes a marker.
        dest.writeTypedList(this.references);
    }

    protected ReferencesResponse(Parcel in) {
        super(in);
        // Always rebuilt as an ArrayList through Reference.CREATOR, or as null if null was
        // written.
        this.references = in.createTypedArrayList(Reference.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ReferencesResponse> CREATOR = new Creator<ReferencesResponse>() {
        @Override
        public ReferencesResponse createFromParcel(Parcel source) {
            return new ReferencesResponse(source);
        }

        @Override
        public ReferencesResponse[] newArray(int size) {
            return new ReferencesResponse[size];
        }
    };
}
