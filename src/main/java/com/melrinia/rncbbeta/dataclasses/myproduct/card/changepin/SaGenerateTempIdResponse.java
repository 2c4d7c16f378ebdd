/*
 * Middle level of the ChangePin chain, sitting under SoapenvBody and wrapping one SaBody read from
 * the JSON key "sa:body". Parceling writes that SaBody with writeParcelable and reads it back with
 * SaBody's class loader.
 */
package com.melrinia.rncbbeta.dataclasses.myproduct.card.changepin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaGenerateTempIdResponse implements Parcelable {

    @SerializedName("sa:body")
    @Expose
    private SaBody saBody;

    public SaBody getSaBody() {
        return saBody;
    }

    public void setSaBody(SaBody saBody) {
        this.saBody = saBody;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the SaBody class name before its contents, which is why the
        // reader must supply a loader that can find SaBody.
        dest.writeParcelable(this.saBody, flags);
    }

    protected SaGenerateTempIdResponse(Parcel in) {
        this.saBody = in.readParcelable(SaBody.class.getClassLoader());
    }


    public static final Creator<SaGenerateTempIdResponse> CREATOR = new Creator<SaGenerateTempIdResponse>() {
        @Override
        public SaGenerateTempIdResponse createFromParcel(Parcel in) {
            return new SaGenerateTempIdResponse(in);
        }

        @Override
        public SaGenerateTempIdResponse[] newArray(int size) {
            return new SaGenerateTempIdResponse[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }
}
