/*
 * Wraps one SaGenerateTempIdResponse under the JSON key "sa:generateTempIdResponse" and is itself
 * the value ChangePin holds under "soapenv:Body". Parceling delegates to the child, so writing a
 * ChangePin writes four nested levels down to the sa:tempId string, and reading rebuilds them in
 * the same order.
 */
package com.melrinia.rncbbeta.dataclasses.myproduct.card.changepin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SoapenvBody implements Parcelable {

    @SerializedName("sa:generateTempIdResponse")
    @Expose
    private SaGenerateTempIdResponse saGenerateTempIdResponse;

    public SaGenerateTempIdResponse getSaGenerateTempIdResponse() {
        return saGenerateTempIdResponse;
    }

    public void setSaGenerateTempIdResponse(SaGenerateTempIdResponse saGenerateTempIdResponse) {
        this.saGenerateTempIdResponse = saGenerateTempIdResponse;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The caller's flags are passed on unchanged, so the child and its SaBody are written with
        // the same flags.
        dest.writeParcelable(this.saGenerateTempIdResponse, flags);
    }

    protected SoapenvBody(Parcel in) {
        this.saGenerateTempIdResponse = in.readParcelable(SaGenerateTempIdResponse.class.getClassLoader());
    }

    public static final Creator<SoapenvBody> CREATOR = new Creator<SoapenvBody>() {
        @Override
        public SoapenvBody createFromParcel(Parcel source) {
            return new SoapenvBody(source);
        }

        @Override
        public SoapenvBody[] newArray(int size) {
            return new SoapenvBody[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
