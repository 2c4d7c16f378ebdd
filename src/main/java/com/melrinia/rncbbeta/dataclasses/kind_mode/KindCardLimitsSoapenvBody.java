/*
 * Wraps the body element of a JSON form of a SOAP-style envelope, whose only child is the
 * card-limit response stored under "sa:cardSettGetLimitResponse". Gson fills that single nested
 * object, and the Parcelable methods pass it through as a nested Parcelable whose class is looked
 * up again on reading.
 */
package com.melrinia.rncbbeta.dataclasses.kind_mode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KindCardLimitsSoapenvBody implements Parcelable {

    /**
     * Gson builds the nested response object from the JSON object found under this key; if the key
     * is missing the field stays null.
     */
    @Expose
    @SerializedName("sa:cardSettGetLimitResponse")
    private KindCardLimitsSaResponse kindCardLimitsSaResponse;

    public KindCardLimitsSoapenvBody() {

    }

    public KindCardLimitsSaResponse getKindCardLimitsSaResponse() {
        return kindCardLimitsSaResponse;
    }

    public void setKindCardLimitsSaResponse(KindCardLimitsSaResponse kindCardLimitsSaResponse) {
        this.kindCardLimitsSaResponse = kindCardLimitsSaResponse;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable writes the nested object's class name before its contents and writes a
        // null marker when the field is null, so an empty body still parcels.
        dest.writeParcelable(this.kindCardLimitsSaResponse, flags);
    }

    protected KindCardLimitsSoapenvBody(Parcel in) {
        // The class loader of the nested type is needed to resolve the class name that
        // writeParcelable stored.
        this.kindCardLimitsSaResponse = in.readParcelable(KindCardLimitsSaResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<KindCardLimitsSoapenvBody> CREATOR = new Parcelable.Creator<KindCardLimitsSoapenvBody>() {
        @Override
        public KindCardLimitsSoapenvBody createFromParcel(Parcel source) {
            return new KindCardLimitsSoapenvBody(source);
        }

        @Override
        public KindCardLimitsSoapenvBody[] newArray(int size) {
            return new KindCardLimitsSoapenvBody[size];
        }
    };
}
