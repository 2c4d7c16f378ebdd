/*
 * Wraps a single string mapped from the JSON key "ru" and makes it parcelable by writing and
 * reading that one string.
 */
package com.melrinia.rncbbeta.dataclasses.myproduct.opendebit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdditionalInfo  implements Parcelable {

    @Expose
    @SerializedName("ru")
    private String ru;

    public String getRu() {
        return ru;
    }

    public void setRu(String ru) {
        this.ru = ru;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the only field written. A null ru is written as null, and readString in the
        // constructor returns null again.
        dest.writeString(this.ru);
    }

    public AdditionalInfo() {
    }

    protected AdditionalInfo(Parcel in) {
        this.ru = in.readString();
    }

    public static final Parcelable.Creator<AdditionalInfo> CREATOR = new Parcelable.Creator<AdditionalInfo>() {
        @Override
        public AdditionalInfo createFromParcel(Parcel source) {
            return new AdditionalInfo(source);
        }

        @Override
        public AdditionalInfo[] newArray(int size) {
            return new AdditionalInfo[size];
        }
    };
}
