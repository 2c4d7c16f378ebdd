/*
 * Holds the reply to saving an account-closing request: the account document, the confirmation
 * data and the remoteChangedFields block, each bound by Gson to the JSON key in its annotation. It
 * has getters and setters only and does not implement Parcelable, so it is handed around as a
 * plain object reference.
 */
package com.melrinia.rncbbeta.rest.response;

import com.melrinia.rncbbeta.dataclasses.myproduct.account.AccountDocument;
import com.melrinia.rncbbeta.dataclasses.operation.Confirmation;
import com.melrinia.rncbbeta.dataclasses.payment.RemoteChangedFields;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveCloseAccountResponse {
    @Expose
    @SerializedName("document")
    private AccountDocument document;
    @Expose
    @SerializedName("confirmation")
    private Confirmation confirmation;
    @Expose
    @SerializedName("remoteChangedFields")
    private RemoteChangedFields remoteChangedFields;

    public Confirmation getConfirmation() {
        return confirmation;
    }

    public AccountDocument getDocument() {
        return document;
    }

    public RemoteChangedFields getRemoteChangedFields(){return remoteChangedFields;}

    public void setConfirmation(Confirmation confirmation) {
        this.confirmation = confirmation;
    }

    public void setDocument(AccountDocument document) {
        this.document = document;
    }

    public void setRemoteChangedFields(RemoteChangedFields remoteChangedFields){this.remoteChangedFields = remoteChangedFields;}
}
