/*
 * Holds the result of saving a document: its numeric id, its docType string and the list of
 * confirmation types, each bound to the JSON key in its annotation, and copies them through a
 * Parcel. Writing and reading follow the same three steps, id, docType, then the list, and must
 * stay aligned.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.dataclasses.operation.ConfirmationTypes;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SaveDocumentResponse implements Parcelable {
    /**
     * A boxed Long, so an id absent from the JSON stays null rather than becoming 0.
     */
    @Expose
    @SerializedName("id")
    private Long id;
    @Expose
    @SerializedName("docType")
    private String docType;
    @Expose
    @SerializedName("confirmTypes")
    private List<ConfirmationTypes> confirmationTypesList;

    public SaveDocumentResponse() {
    }

    public List<ConfirmationTypes> getConfirmationTypesList() {
        return confirmationTypesList;
    }

    public String getDocType() {
        return docType;
    }

    public Long getId() {
        return id;
    }

    public void setConfirmationTypesList(List<ConfirmationTypes> confirmationTypesList) {
        this.confirmationTypesList = confirmationTypesList;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before the number, which lets a null id survive; readValue
        // in the constructor returns the Long, or null, that was written.
        dest.writeValue(this.id);
        dest.writeString(this.docType);
        // A null list is written as -1 and comes back null; otherwise createTypedArrayList
        // rebuilds it as an ArrayList using ConfirmationTypes.CREATOR.
        dest.writeTypedList(this.confirmationTypesList);
    }

    protected SaveDocumentResponse(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.docType = in.readString();
        this.confirmationTypesList = in.createTypedArrayList(ConfirmationTypes.CREATOR);
    }

    public static final Parcelable.Creator<SaveDocumentResponse> CREATOR = new Parcelable.Creator<SaveDocumentResponse>() {
        @Override
        public SaveDocumentResponse createFromParcel(Parcel source) {
            return new SaveDocumentResponse(source);
        }

        @Override
        public SaveDocumentResponse[] newArray(int size) {
            return new SaveDocumentResponse[size];
        }
    };
}
