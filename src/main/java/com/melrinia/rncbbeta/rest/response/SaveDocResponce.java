/*
 * Adds one confirmation object, read from the JSON key "confirmation", to the fields handled by
 * BaseSupportApiResponse, and copies both parts through a Parcel, base part first.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.base.response.BaseSupportApiResponse;
import com.melrinia.rncbbeta.dataclasses.operation.Confirmation;
import com.google.gson.annotations.SerializedName;

public class SaveDocResponce extends BaseSupportApiResponse {
    @SerializedName("confirmation")
    private  Confirmation confirmation;

    public SaveDocResponce() {
    }

    public Confirmation getConfirmation() {
        return confirmation;
    }

    public void setConfirmation(Confirmation confirmation) {
        this.confirmation = confirmation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    // Must come after super.writeToParcel because the constructor below calls super(in) before
    // reading the confirmation; a null confirmation is written as a null marker and read back as
    // null.
    dest.writeParcelable(this.confirmation, flags);
    }

    protected SaveDocResponce(Parcel in) {
        super(in);
     this.confirmation = in.readParcelable(Confirmation.class.getClassLoader());
      }

    /**
     * Android finds this field by name when unmarshalling; createFromParcel hands the Parcel to
     * the protected constructor.
     */
    public static final Parcelable.Creator<SaveDocResponce> CREATOR = new Parcelable.Creator<SaveDocResponce>() {
        @Override
        public SaveDocResponce createFromParcel(Parcel source) {
            return new SaveDocResponce(source);
        }

        @Override
        public SaveDocResponce[] newArray(int size) {
            return new SaveDocResponce[size];
        }
    };
}
