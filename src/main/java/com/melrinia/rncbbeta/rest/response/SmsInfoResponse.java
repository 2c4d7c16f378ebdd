/*
 * Wraps an SMS-info reply on top of BaseSupportApiResponse, adding a document from the "document"
 * key and a confirmation. Parceling builds on the base class: writeToParcel first lets the
 * superclass write its own fields and then appends the two objects. The Parcel constructor calls
 * super(in) before reading them back, so the base part always sits at the front of the stream.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.base.response.BaseSupportApiResponse;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.smsinfo.SmsInfoDocument;
import com.melrinia.rncbbeta.dataclasses.operation.Confirmation;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SmsInfoResponse extends BaseSupportApiResponse {

    @Expose
    @SerializedName("document")
    private SmsInfoDocument smsInfoDocument;

    @Expose
    @SerializedName("confirmation")
    private Confirmation confirmation;

    public Confirmation getConfirmation() {
        return confirmation;
    }

    public SmsInfoDocument getSmsInfoDocument() {
        return smsInfoDocument;
    }

    public void setConfirmation(Confirmation confirmation) {
        this.confirmation = confirmation;
    }

    public void setSmsInfoDocument(SmsInfoDocument smsInfoDocument) {
        this.smsInfoDocument = smsInfoDocument;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass fields must be written first because super(in) in the reading constructor
        // consumes them before this class reads its own.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.smsInfoDocument, flags);
        dest.writeParcelable(this.confirmation, flags);
    }

    public SmsInfoResponse() {
    }

    protected SmsInfoResponse(Parcel in) {
        super(in);
        this.smsInfoDocument = in.readParcelable(SmsInfoDocument.class.getClassLoader());
        this.confirmation = in.readParcelable(Confirmation.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR by name to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<SmsInfoResponse> CREATOR = new Parcelable.Creator<SmsInfoResponse>() {
        @Override
        public SmsInfoResponse createFromParcel(Parcel source) {
            return new SmsInfoResponse(source);
        }

        @Override
        public SmsInfoResponse[] newArray(int size) {
            return new SmsInfoResponse[size];
        }
    };
}
