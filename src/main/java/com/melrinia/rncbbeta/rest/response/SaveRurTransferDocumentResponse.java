/*
 * Wraps the server's answer to saving a ruble transfer: the RurTransferDocument, its confirmation
 * data and the remoteChangedFields block, each taken from the JSON key named in its annotation.
 * The three objects are Parcelable and go through writeParcelable, which stores each class name
 * before its contents. The Parcel constructor restores them in the same document, confirmation,
 * remoteChangedFields order, so write and read sides must change together.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.dataclasses.operation.Confirmation;
import com.melrinia.rncbbeta.dataclasses.payment.RemoteChangedFields;
import com.melrinia.rncbbeta.dataclasses.transfer.RurTransferDocument;
import com.melrinia.rncbbeta.dataclasses.transfer.TransferDocument;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveRurTransferDocumentResponse implements Parcelable {
    @Expose
    @SerializedName("document")
    private RurTransferDocument document;
    @Expose
    @SerializedName("confirmation")
    private Confirmation confirmation;
    @Expose
    @SerializedName("remoteChangedFields")
    private RemoteChangedFields remoteChangedFields;

    public SaveRurTransferDocumentResponse() {
    }

    public Confirmation getConfirmation() {
        return confirmation;
    }

    public RurTransferDocument getDocument() {
        return document;
    }

    public RemoteChangedFields getRemoteChangedFields(){return remoteChangedFields;}

    public void setConfirmation(Confirmation confirmation) {
        this.confirmation = confirmation;
    }

    public void setDocument(RurTransferDocument document) {
        this.document = document;
    }

    public void setRemoteChangedFields(RemoteChangedFields remoteChangedFields){this.remoteChangedFields = remoteChangedFields;}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each call accepts null and writes a null marker in its place, so a reply missing one of
        // the three keys still round-trips, with that field null.
        dest.writeParcelable(this.document, flags);
        dest.writeParcelable(this.confirmation, flags);
        dest.writeParcelable(this.remoteChangedFields, flags);
    }

    protected SaveRurTransferDocumentResponse(Parcel in) {
        this.document = in.readParcelable(TransferDocument.class.getClassLoader());
        this.confirmation = in.readParcelable(Confirmation.class.getClassLoader());
        this.remoteChangedFields = in.readParcelable(RemoteChangedFields.class.getClassLoader());
    }

    /**
     * Android reads this public static field by name when rebuilding the object; newArray returns
     * an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<SaveRurTransferDocumentResponse> CREATOR = new Parcelable.Creator<SaveRurTransferDocumentResponse>() {
        @Override
        public SaveRurTransferDocumentResponse createFromParcel(Parcel source) {
            return new SaveRurTransferDocumentResponse(source);
        }

        @Override
        public SaveRurTransferDocumentResponse[] newArray(int size) {
            return new SaveRurTransferDocumentResponse[size];
        }
    };
}
