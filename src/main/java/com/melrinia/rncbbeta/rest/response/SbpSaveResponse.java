/*
 * Carries the reply to an SBP save call: the saved document and a confirmation object, filled by
 * Gson from the "document" and "confirmation" keys. As a Parcelable it flattens both nested
 * objects into a Parcel. The protected constructor, reached through CREATOR, rebuilds them in the
 * same order.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.dataclasses.operation.Confirmation;
import com.melrinia.rncbbeta.dataclasses.sbp.SbpSaveDocument;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SbpSaveResponse implements Parcelable {

    @Expose
    @SerializedName("document")
    private SbpSaveDocument document;

    @Expose
    @SerializedName("confirmation")
    private Confirmation confirmation;

    public Confirmation getConfirmation() {
        return confirmation;
    }

    public SbpSaveDocument getDocument() {
        return document;
    }

    public void setConfirmation(Confirmation confirmation) {
        this.confirmation = confirmation;
    }

    public void setDocument(SbpSaveDocument document) {
        this.document = document;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The document goes before the confirmation, and the reading constructor relies on that
        // order; swapping it on one side only would hand each field the other's data.
        dest.writeParcelable(this.document, flags);
        dest.writeParcelable(this.confirmation, flags);
    }

    public SbpSaveResponse() {
    }

    protected SbpSaveResponse(Parcel in) {
        // Each nested object is read with its own class's loader so the Parcel can create that
        // type.
        this.document = in.readParcelable(SbpSaveDocument.class.getClassLoader());
        this.confirmation = in.readParcelable(Confirmation.class.getClassLoader());
    }

    public static final Creator<SbpSaveResponse> CREATOR = new Creator<SbpSaveResponse>() {
        @Override
        public SbpSaveResponse createFromParcel(Parcel source) {
            return new SbpSaveResponse(source);
        }

        @Override
        public SbpSaveResponse[] newArray(int size) {
            return new SbpSaveResponse[size];
        }
    };
}
