/*
 * Holds a single name and value pair of strings that Android can pass as a Parcelable. It has no
 * Gson annotations, so default Gson settings would use the Java names FIELDVALUE and FIELDNAME as
 * JSON keys. The parcel layout is value first, then name, in both writeToParcel and the Parcel
 * constructor.
 */
package com.melrinia.rncbbeta.dataclasses.payment;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentProp implements Parcelable {

    private String FIELDVALUE;
    private String FIELDNAME;

    /**
     * Takes the value before the name. Both are strings, so swapped arguments compile and swap the
     * fields silently.
     */
    public PaymentProp(String value, String name) {
        this.FIELDVALUE = value;
        this.FIELDNAME = name;
    }


    public String getFIELDNAME() {
        return FIELDNAME;
    }

    public String getFIELDVALUE() {
        return FIELDVALUE;
    }

    public void setFIELDNAME(String FIELDNAME) {
        this.FIELDNAME = FIELDNAME;
    }

    public void setFIELDVALUE(String FIELDVALUE) {
        this.FIELDVALUE = FIELDVALUE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.FIELDVALUE);
        dest.writeString(this.FIELDNAME);
    }

    public PaymentProp() {
    }

    /**
     * Reads value then name, the same order writeToParcel writes. Both are strings, so reversing
     * this would swap them without an error.
     */
    protected PaymentProp(Parcel in) {
        this.FIELDVALUE = in.readString();
        this.FIELDNAME = in.readString();
    }

    public static final Parcelable.Creator<PaymentProp> CREATOR = new Parcelable.Creator<PaymentProp>() {
        @Override
        public PaymentProp createFromParcel(Parcel source) {
            return new PaymentProp(source);
        }

        @Override
        public PaymentProp[] newArray(int size) {
            return new PaymentProp[size];
        }
    };
}
