/*
 * Holds a confirmation record read from JSON by Gson (an id, a document type string and a list of
 * ConfirmationTypes entries) and carries it between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor handle the three fields in one fixed order. The nested
 * list is rebuilt element by element through ConfirmationTypes.CREATOR.
 */
package com.melrinia.rncbbeta.dataclasses.operation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Класс, хранящий информацию о подтверждении</p>.
 *
 */

public class Confirmation implements Parcelable {

    @SerializedName("id")
    @Expose
    private Long id;

    @SerializedName("docType")
    @Expose
    private String docType;
    /**
     * Starts as null, so JSON without confirmTypes leaves it null rather than empty.
     */
    @SerializedName("confirmTypes")
    @Expose
    private List<ConfirmationTypes> confirmationTypesList = null;

    public final static String NONE = "NONE";
    public final static String SMS = "SMS";

    public Confirmation() {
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

    public void setConfirmationTypesList(List<ConfirmationTypes> value) {
        confirmationTypesList = value;
    }

    public void setDocType(String value) {
        docType = value;
    }

    public void setId(Long value) {
        id = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the value with its type, so a null id round-trips as null.
        dest.writeValue(this.id);
        dest.writeString(this.docType);
        dest.writeTypedList(this.confirmationTypesList);
    }

    /**
     * Order must match writeToParcel; adding a field after docType on one side only would make
     * createTypedArrayList read that field's bytes as the list length.
     */
    protected Confirmation(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.docType = in.readString();
        this.confirmationTypesList = in.createTypedArrayList(ConfirmationTypes.CREATOR);
    }

    public static final Creator<Confirmation> CREATOR = new Creator<Confirmation>() {
        @Override
        public Confirmation createFromParcel(Parcel source) {
            return new Confirmation(source);
        }

        @Override
        public Confirmation[] newArray(int size) {
            return new Confirmation[size];
        }
    };
}
