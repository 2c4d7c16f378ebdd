/*
 * Holds the reply for one operation's details: the operation itself from the "document" key, its
 * confirmation, and a statusMotive text. Gson fills the fields, and the object can be passed as a
 * Parcel. The class implements Parcelable directly, so no base response fields are parcelled. The
 * write and read methods must keep the same field order.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.dataclasses.operation.Confirmation;
import com.melrinia.rncbbeta.dataclasses.operation.Operation;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OperationDetailResponse implements Parcelable {

    @Expose
    @SerializedName("confirmation")
    private Confirmation confirmation;

    /**
     * The JSON key is "document", but the value lands in the operation field.
     */
    @Expose
    @SerializedName("document")
    private Operation operation;

    /**
     * Free text taken as sent; it may be null when the key is absent.
     */
    @Expose
    @SerializedName("statusMotive")
    private String statusMotive;

    public OperationDetailResponse() {
    }

    public Confirmation getConfirmation() {
        return confirmation;
    }

    public Operation getOperation() {
        return operation;
    }

    public String getStatusMotive() {
        return statusMotive;
    }

    public void setConfirmation(Confirmation confirmation) {
        this.confirmation = confirmation;
    }

    public void setOperation(Operation operation) {
        this.operation = operation;
    }

    public void setStatusMotive(String statusMotive) {
        this.statusMotive = statusMotive;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Operation is written before confirmation, the reverse of the declaration order. The
        // parcel constructor reads them in this same order. Changing only one side would hand each
        // field the other's object and fail the cast.
        dest.writeParcelable(this.operation, flags);
        dest.writeParcelable(this.confirmation, flags);
        dest.writeString(this.statusMotive);
    }

    protected OperationDetailResponse(Parcel in) {
        // Each readParcelable gets the class loader of the expected type, so it can locate that
        // type's CREATOR by the stored class name.
        this.operation = in.readParcelable(Operation.class.getClassLoader());
        this.confirmation = in.readParcelable(Confirmation.class.getClassLoader());
        // Last value in the parcel, matching the last writeString.
        this.statusMotive = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OperationDetailResponse> CREATOR = new Creator<OperationDetailResponse>() {
        @Override
        public OperationDetailResponse createFromParcel(Parcel source) {
            return new OperationDetailResponse(source);
        }

        @Override
        public OperationDetailResponse[] newArray(int size) {
            return new OperationDetailResponse[size];
        }
    };
}
