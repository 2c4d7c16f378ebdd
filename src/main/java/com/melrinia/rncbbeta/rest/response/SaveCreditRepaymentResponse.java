/*
 * Holds the reply to saving a credit repayment: the RepayCreditDocument, the confirmation data and
 * the remoteChangedFields block, each filled by Gson from the JSON key in its @SerializedName. It
 * is a plain getter-and-setter holder with no Parcel support and only the implicit default
 * constructor, so any key absent from the JSON leaves its field null.
 */
package com.melrinia.rncbbeta.rest.response;

import com.melrinia.rncbbeta.dataclasses.myproduct.credit.RepayCreditDocument;
import com.melrinia.rncbbeta.dataclasses.operation.Confirmation;
import com.melrinia.rncbbeta.dataclasses.payment.RemoteChangedFields;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveCreditRepaymentResponse {
    @Expose
    @SerializedName("document")
    private RepayCreditDocument document;
    @Expose
    @SerializedName("confirmation")
    private Confirmation confirmation;
    @Expose
    @SerializedName("remoteChangedFields")
    private RemoteChangedFields remoteChangedFields;

    public Confirmation getConfirmation() {
        return confirmation;
    }

    public RepayCreditDocument getDocument() {
        return document;
    }

    public RemoteChangedFields getRemoteChangedFields(){return remoteChangedFields;}

    public void setConfirmation(Confirmation confirmation) {
        this.confirmation = confirmation;
    }

    public void setDocument(RepayCreditDocument document) {
        this.document = document;
    }

    public void setRemoteChangedFields(RemoteChangedFields remoteChangedFields){this.remoteChangedFields = remoteChangedFields;}
}
