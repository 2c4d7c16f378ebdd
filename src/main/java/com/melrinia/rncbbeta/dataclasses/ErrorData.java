/*
 * Carries an app error in one of several shapes: a message alone, a message with a numeric code, a
 * message with a remaining-attempts count, a single KeyValueObject, or a list of them. Each
 * constructor fills only its own fields and leaves the rest null or zero, so readers must check
 * which fields are set. The object moves between Android components as a Parcel, where
 * writeToParcel and the Parcel constructor handle the five fields in the same order.
 */
package com.melrinia.rncbbeta.dataclasses;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.base.response.dataclasses.KeyValueObject;

import java.util.List;

public class ErrorData implements Parcelable {

    private String errorMessage;
    private String remainingAttemptsCount;
    /**
     * Stays 0 unless the int constructor or setErrorCode sets it, so 0 also means no code was
     * given.
     */
    private int errorCode;

    private KeyValueObject keyValueObject;
    private List<KeyValueObject> keyValueObjectList;

    public ErrorData(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public ErrorData(String errorMessage, int errorCode) {
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
    }

    /**
     * Keeps the count as a String, and nothing here parses or checks it.
     */
    public ErrorData(String errorMessage, String remainingAttemptsCount) {
        this.errorMessage = errorMessage;
        this.remainingAttemptsCount = remainingAttemptsCount;
    }

    public ErrorData(KeyValueObject keyValueObject) {
        this.keyValueObject = keyValueObject;
    }

    public ErrorData(List<KeyValueObject> keyValueObjectList) {
        this.keyValueObjectList = keyValueObjectList;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public KeyValueObject getKeyValueObject() {
        return keyValueObject;
    }

    public List<KeyValueObject> getKeyValueObjectList() {
        return keyValueObjectList;
    }

    public String getRemainingAttemptsCount() {
        return remainingAttemptsCount;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setKeyValueObject(KeyValueObject keyValueObject) {
        this.keyValueObject = keyValueObject;
    }

    public void setKeyValueObjectList(List<KeyValueObject> keyValueObjectList) {
        this.keyValueObjectList = keyValueObjectList;
    }

    public void setRemainingAttemptsCount(String remainingAttemptsCount) {
        this.remainingAttemptsCount = remainingAttemptsCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the strings, then the int, then the nested parcelable and the list. The Parcel
        // constructor reads them back in exactly this order, so reordering either side shifts
        // every later field.
        dest.writeString(this.errorMessage);
        dest.writeString(this.remainingAttemptsCount);
        dest.writeInt(this.errorCode);
        dest.writeParcelable(this.keyValueObject, flags);
        // A null list is written as a marker that createTypedArrayList turns back into null, so
        // null and empty stay distinct after the round trip.
        dest.writeTypedList(this.keyValueObjectList);
    }

    protected ErrorData(Parcel in) {
        this.errorMessage = in.readString();
        this.remainingAttemptsCount = in.readString();
        this.errorCode = in.readInt();
        // Needs KeyValueObject's class loader so the nested object can be rebuilt from its stored
        // class name.
        this.keyValueObject = in.readParcelable(KeyValueObject.class.getClassLoader());
        this.keyValueObjectList = in.createTypedArrayList(KeyValueObject.CREATOR);
    }

    public static final Parcelable.Creator<ErrorData> CREATOR = new Parcelable.Creator<ErrorData>() {
        @Override
        public ErrorData createFromParcel(Parcel source) {
            return new ErrorData(source);
        }

        @Override
        public ErrorData[] newArray(int size) {
            return new ErrorData[size];
        }
    };
}
