/*
 * Outer object of the nested chain ChangePin, SoapenvBody, SaGenerateTempIdResponse, SaBody, which
 * ends in one string under the key "sa:tempId". Gson matches the key "soapenv:Body" literally,
 * colon included. Parceling recurses down the same chain, with each level writing its child
 * through writeParcelable.
 */
package com.melrinia.rncbbeta.dataclasses.myproduct.card.changepin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangePin implements Parcelable {

    @SerializedName("soapenv:Body")
    @Expose
    private SoapenvBody soapenvBody;

    public SoapenvBody getSoapenvBody() {
        return soapenvBody;
    }

    public void setSoapenvBody(SoapenvBody soapenvBody) {
        this.soapenvBody = soapenvBody;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.soapenvBody, flags);
    }

    /**
     * The SoapenvBody class loader lets readParcelable find that class's CREATOR. A null written
     * by writeToParcel comes back as null.
     */
    protected ChangePin(Parcel in) {
        this.soapenvBody = in.readParcelable(SoapenvBody.class.getClassLoader());
    }

    public static final Creator<ChangePin> CREATOR = new Creator<ChangePin>() {
        @Override
        public ChangePin createFromParcel(Parcel source) {
            return new ChangePin(source);
        }

        @Override
        public ChangePin[] newArray(int size) {
            return new ChangePin[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
