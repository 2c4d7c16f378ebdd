/*
 * The top-level model of an envelope whose mapped part is a SoapenvBody under the key
 * soapenv:Body, including the colon. It also has a header String with getter and setter. It passes
 * between components as a Parcelable through CREATOR and the protected Parcel constructor.
 */
package com.melrinia.rncbbeta.dataclasses.moneysendnew;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EvaluatePaymentObject implements Parcelable {
    @SerializedName("soapenv:Body")
    @Expose
    private SoapenvBody soapenvBody;

    private String soapenvHeader;

    /**
     * Reads the body with the SoapenvBody class loader; a null body written out is read back as
     * null.
     */
    protected EvaluatePaymentObject(Parcel in) {
        soapenvBody = in.readParcelable(SoapenvBody.class.getClassLoader());
    }

    public static final Creator<EvaluatePaymentObject> CREATOR = new Creator<EvaluatePaymentObject>() {
        @Override
        public EvaluatePaymentObject createFromParcel(Parcel in) {
            return new EvaluatePaymentObject(in);
        }

        @Override
        public EvaluatePaymentObject[] newArray(int size) {
            return new EvaluatePaymentObject[size];
        }
    };

    public SoapenvBody getSoapenvBody() {
        return soapenvBody;
    }

    public String getSoapenvHeader() {
        return soapenvHeader;
    }

    public void setSoapenvBody(SoapenvBody soapenvBody) {
        this.soapenvBody = soapenvBody;
    }

    public void setSoapenvHeader(String soapenvHeader) {
        this.soapenvHeader = soapenvHeader;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only soapenvBody is written, and the Parcel constructor reads exactly this one value, so
     * both sides must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(soapenvBody, flags);
    }
}
