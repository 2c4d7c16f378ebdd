/*
 * Wraps the server's reply to saving a payment: the PaymentDocument, the confirmation data and the
 * remoteChangedFields block, each read by Gson from the JSON key in its annotation. Each of the
 * three is Parcelable and is stored with writeParcelable, which writes the class name ahead of the
 * contents. The Parcel constructor reads them back in the same document, confirmation,
 * remoteChangedFields order, so any field added later must be written and read at matching
 * positions.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.dataclasses.operation.Confirmation;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentDocument;
import com.melrinia.rncbbeta.dataclasses.payment.RemoteChangedFields;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SavePaymentDocumentResponse implements Parcelable {
    @Expose
    @SerializedName("document")
    private PaymentDocument document;
    @Expose
    @SerializedName("confirmation")
    private Confirmation confirmation;
    @Expose
    @SerializedName("remoteChangedFields")
    private RemoteChangedFields remoteChangedFields;

    public SavePaymentDocumentResponse() {
    }

    public Confirmation getConfirmation() {
        return confirmation;
    }

    public PaymentDocument getDocument() {
        return document;
    }

    public RemoteChangedFields getRemoteChangedFields(){return remoteChangedFields;}

    public void setConfirmation(Confirmation confirmation) {
        this.confirmation = confirmation;
    }

    public void setDocument(PaymentDocument document) {
        this.document = document;
    }

    public void setRemoteChangedFields(RemoteChangedFields remoteChangedFields){this.remoteChangedFields = remoteChangedFields;}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable tolerates null, so if the reply lacked a document, confirmation or
        // changed-fields block, that field is simply null after the copy.
        dest.writeParcelable(this.document, flags);
        dest.writeParcelable(this.confirmation, flags);
        dest.writeParcelable(this.remoteChangedFields, flags);
    }

    protected SavePaymentDocumentResponse(Parcel in) {
        this.document = in.readParcelable(PaymentDocument.class.getClassLoader());
        this.confirmation = in.readParcelable(Confirmation.class.getClassLoader());
        this.remoteChangedFields = in.readParcelable(RemoteChangedFields.class.getClassLoader());
    }

    /**
     * Android locates this field by name to unmarshal the object; createFromParcel hands the
     * Parcel to the protected constructor, and newArray only allocates.
     */
    public static final Parcelable.Creator<SavePaymentDocumentResponse> CREATOR = new Parcelable.Creator<SavePaymentDocumentResponse>() {
        @Override
        public SavePaymentDocumentResponse createFromParcel(Parcel source) {
            return new SavePaymentDocumentResponse(source);
        }

        @Override
        public SavePaymentDocumentResponse[] newArray(int size) {
            return new SavePaymentDocumentResponse[size];
        }
    };
}
