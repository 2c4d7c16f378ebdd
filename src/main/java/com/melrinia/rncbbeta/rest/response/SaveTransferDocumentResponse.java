/*
 * Wraps the server's reply to saving a transfer: the TransferDocument, the confirmation data and
 * the remoteChangedFields block, each filled by Gson from the JSON key in its annotation. All
 * three are Parcelable and are written with writeParcelable, which puts each class name before its
 * contents. The Parcel constructor reads them back as document, confirmation, then
 * remoteChangedFields, matching writeToParcel step for step.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.dataclasses.operation.Confirmation;
import com.melrinia.rncbbeta.dataclasses.payment.RemoteChangedFields;
import com.melrinia.rncbbeta.dataclasses.transfer.TransferDocument;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveTransferDocumentResponse implements Parcelable {
    @Expose
    @SerializedName("document")
    private TransferDocument document;
    @Expose
    @SerializedName("confirmation")
    private Confirmation confirmation;
    @Expose
    @SerializedName("remoteChangedFields")
    private RemoteChangedFields remoteChangedFields;

    public SaveTransferDocumentResponse() {
    }

    public Confirmation getConfirmation() {
        return confirmation;
    }

    public TransferDocument getDocument() {
        return document;
    }

    public RemoteChangedFields getRemoteChangedFields(){return remoteChangedFields;}

    public void setConfirmation(Confirmation confirmation) {
        this.confirmation = confirmation;
    }

    public void setDocument(TransferDocument document) {
        this.document = document;
    }

    public void setRemoteChangedFields(RemoteChangedFields remoteChangedFields){this.remoteChangedFields = remoteChangedFields;}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null document, confirmation or changed-fields block is written as a null marker and
        // read back as null, so partial replies survive the copy.
        dest.writeParcelable(this.document, flags);
        dest.writeParcelable(this.confirmation, flags);
        dest.writeParcelable(this.remoteChangedFields, flags);
    }

    protected SaveTransferDocumentResponse(Parcel in) {
        this.document = in.readParcelable(TransferDocument.class.getClassLoader());
        this.confirmation = in.readParcelable(Confirmation.class.getClassLoader());
        this.remoteChangedFields = in.readParcelable(RemoteChangedFields.class.getClassLoader());
    }

    /**
     * Android looks this field up by name to rebuild the object; newArray only allocates, leaving
     * every slot null.
     */
    public static final Parcelable.Creator<SaveTransferDocumentResponse> CREATOR = new Parcelable.Creator<SaveTransferDocumentResponse>() {
        @Override
        public SaveTransferDocumentResponse createFromParcel(Parcel source) {
            return new SaveTransferDocumentResponse(source);
        }

        @Override
        public SaveTransferDocumentResponse[] newArray(int size) {
            return new SaveTransferDocumentResponse[size];
        }
    };
}
