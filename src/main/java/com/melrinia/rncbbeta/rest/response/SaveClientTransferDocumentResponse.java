/*
 * Wraps the server's answer to saving a client transfer: the saved document, its confirmation data
 * and the remoteChangedFields block, each read from the JSON key of the same name. All three are
 * Parcelable and are written with writeParcelable, which stores the class name before the contents
 * so each can be rebuilt with the class loader passed when reading. The read order in the
 * constructor, document, confirmation, remoteChangedFields, must match the write order exactly.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.dataclasses.operation.Confirmation;
import com.melrinia.rncbbeta.dataclasses.payment.RemoteChangedFields;
import com.melrinia.rncbbeta.dataclasses.transfer.TransferClientDocument;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveClientTransferDocumentResponse implements Parcelable {
    @Expose
    @SerializedName("document")
    private TransferClientDocument document;
    @Expose
    @SerializedName("confirmation")
    private Confirmation confirmation;
    @Expose
    @SerializedName("remoteChangedFields")
    private RemoteChangedFields remoteChangedFields;

    public SaveClientTransferDocumentResponse() {
    }

    public Confirmation getConfirmation() {
        return confirmation;
    }

    public TransferClientDocument getDocument() {
        return document;
    }

    public RemoteChangedFields getRemoteChangedFields(){return remoteChangedFields;}

    public void setConfirmation(Confirmation confirmation) {
        this.confirmation = confirmation;
    }

    public void setDocument(TransferClientDocument document) {
        this.document = document;
    }

    public void setRemoteChangedFields(RemoteChangedFields remoteChangedFields){this.remoteChangedFields = remoteChangedFields;}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable accepts null and records a null marker, so a reply missing any of the
        // three keys still round-trips, with that field null on the receiving side.
        dest.writeParcelable(this.document, flags);
        dest.writeParcelable(this.confirmation, flags);
        dest.writeParcelable(this.remoteChangedFields, flags);
    }

    protected SaveClientTransferDocumentResponse(Parcel in) {
        this.document = in.readParcelable(TransferClientDocument.class.getClassLoader());
        this.confirmation = in.readParcelable(Confirmation.class.getClassLoader());
        this.remoteChangedFields = in.readParcelable(RemoteChangedFields.class.getClassLoader());
    }

    /**
     * Android looks this public static field up by name to rebuild the object; newArray only
     * allocates an array whose slots are all null.
     */
    public static final Parcelable.Creator<SaveClientTransferDocumentResponse> CREATOR = new Parcelable.Creator<SaveClientTransferDocumentResponse>() {
        @Override
        public SaveClientTransferDocumentResponse createFromParcel(Parcel source) {
            return new SaveClientTransferDocumentResponse(source);
        }

        @Override
        public SaveClientTransferDocumentResponse[] newArray(int size) {
            return new SaveClientTransferDocumentResponse[size];
        }
    };
}
