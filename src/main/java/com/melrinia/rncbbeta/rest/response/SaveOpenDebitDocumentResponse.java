/*
 * Wraps the server's answer to saving a request to open a debit product: the OpenDebitDocument,
 * its confirmation data and the remoteChangedFields block, each bound to the JSON key named in its
 * annotation. The three objects are Parcelable themselves and are written one after another with
 * writeParcelable, which records each class name so the constructor can restore it. The
 * constructor must read them in the same order, document, confirmation, remoteChangedFields, or
 * each read would pick up the wrong object.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.dataclasses.operation.Confirmation;
import com.melrinia.rncbbeta.dataclasses.payment.RemoteChangedFields;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveOpenDebitDocumentResponse implements Parcelable {
    @Expose
    @SerializedName("document")
    private OpenDebitDocument document;
    @Expose
    @SerializedName("confirmation")
    private Confirmation confirmation;
    @Expose
    @SerializedName("remoteChangedFields")
    private RemoteChangedFields remoteChangedFields;

    public SaveOpenDebitDocumentResponse() {
    }

    public Confirmation getConfirmation() {
        return confirmation;
    }

    public OpenDebitDocument getDocument() {
        return document;
    }

    public RemoteChangedFields getRemoteChangedFields(){return remoteChangedFields;}

    public void setConfirmation(Confirmation confirmation) {
        this.confirmation = confirmation;
    }

    public void setDocument(OpenDebitDocument document) {
        this.document = document;
    }

    public void setRemoteChangedFields(RemoteChangedFields remoteChangedFields){this.remoteChangedFields = remoteChangedFields;}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null document, confirmation or changed-fields block is written as a null marker, so
        // partial replies still round-trip with the missing part null.
        dest.writeParcelable(this.document, flags);
        dest.writeParcelable(this.confirmation, flags);
        dest.writeParcelable(this.remoteChangedFields, flags);
    }

    protected SaveOpenDebitDocumentResponse(Parcel in) {
        this.document = in.readParcelable(OpenDebitDocument.class.getClassLoader());
        this.confirmation = in.readParcelable(Confirmation.class.getClassLoader());
        this.remoteChangedFields = in.readParcelable(RemoteChangedFields.class.getClassLoader());
    }

    /**
     * Required by Android under this exact name; newArray returns an array of the given size with
     * every slot null.
     */
    public static final Parcelable.Creator<SaveOpenDebitDocumentResponse> CREATOR = new Parcelable.Creator<SaveOpenDebitDocumentResponse>() {
        @Override
        public SaveOpenDebitDocumentResponse createFromParcel(Parcel source) {
            return new SaveOpenDebitDocumentResponse(source);
        }

        @Override
        public SaveOpenDebitDocumentResponse[] newArray(int size) {
            return new SaveOpenDebitDocumentResponse[size];
        }
    };
}
