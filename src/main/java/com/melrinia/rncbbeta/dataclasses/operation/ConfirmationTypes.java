/*
 * Holds one confirmation method entry with a type code, a localized label and an optional maximum
 * length. Gson fills it from JSON, or callers build it directly with the three-argument
 * constructor. Instances are parceled inside a Confirmation's list, which rebuilds each one
 * through CREATOR.
 */
package com.melrinia.rncbbeta.dataclasses.operation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Класс, хранящий типы подтверждения</p>.
 *
 */

public class ConfirmationTypes implements Parcelable {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("localized")
    @Expose
    private String localized;
    @SerializedName("maxLength")
    @Expose
    private Integer maxLength;

    public ConfirmationTypes() {
    }

    public String getLocalized() {
        return localized;
    }

    public Integer getMaxLength() {
        return maxLength;
    }

    public String getType() {
        return type;
    }

    public void setLocalized(String value) {
        localized = value;
    }

    public void setMaxLength(Integer value) {
        maxLength = value;
    }

    public void setType(String value) {
        type = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.localized);
        // maxLength goes through writeValue rather than writeInt so a null survives; for example 6
        // is read back as Integer 6 and null as null.
        dest.writeValue(this.maxLength);
    }

    public ConfirmationTypes(String type, String localized, Integer maxLength) {
        this.type = type;
        this.localized = localized;
        this.maxLength = maxLength;
    }

    /**
     * Field order must match writeToParcel: type, localized, maxLength.
     */
    protected ConfirmationTypes(Parcel in) {
        this.type = in.readString();
        this.localized = in.readString();
        this.maxLength = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android finds this field by the name CREATOR, so it must not be renamed.
     */
    public static final Creator<ConfirmationTypes> CREATOR = new Creator<ConfirmationTypes>() {
        @Override
        public ConfirmationTypes createFromParcel(Parcel source) {
            return new ConfirmationTypes(source);
        }

        @Override
        public ConfirmationTypes[] newArray(int size) {
            return new ConfirmationTypes[size];
        }
    };
}
