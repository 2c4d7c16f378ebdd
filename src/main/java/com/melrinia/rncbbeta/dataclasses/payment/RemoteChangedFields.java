/*
 * An empty Parcelable with no fields: writing it adds nothing to the Parcel and reading it
 * consumes nothing. As a result, CREATOR always yields a fresh, empty instance.
 */
package com.melrinia.rncbbeta.dataclasses.payment;

import android.os.Parcel;
import android.os.Parcelable;

public class RemoteChangedFields implements Parcelable {


    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public RemoteChangedFields() {
    }

    /**
     * Reads nothing, to match the empty writeToParcel. Any added field needs both sides updated
     * together, in the same order.
     */
    protected RemoteChangedFields(Parcel in) {
    }


    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RemoteChangedFields> CREATOR = new Parcelable.Creator<RemoteChangedFields>() {
        @Override
        public RemoteChangedFields createFromParcel(Parcel source) {
            return new RemoteChangedFields(source);
        }

        @Override
        public RemoteChangedFields[] newArray(int size) {
            return new RemoteChangedFields[size];
        }
    };
}
