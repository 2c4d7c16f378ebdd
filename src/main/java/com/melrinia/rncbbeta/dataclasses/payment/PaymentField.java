/*
 * Records which field, named by a string key, sits at which integer position in a payment form,
 * and lets that pair travel as JSON through Gson and between Android components as a Parcelable.
 * The class has no no-argument constructor, so it is built from both values or from a Parcel.
 * writeToParcel writes the key then the position, and the Parcel constructor reads them in that
 * same order.
 */
package com.melrinia.rncbbeta.dataclasses.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentField implements Parcelable {

    //поля, которые будут изначально предустановл
    // ены после открытия формы платежа
    @Expose
    @SerializedName("fieldKey")
    private String fieldKey;
    @SerializedName("fieldPosition")
    private int fieldPosition;

    public PaymentField(String fieldKey, int fieldPosition) {
        this.fieldKey = fieldKey;
        this.fieldPosition = fieldPosition;
    }

    public String getFieldKey() {
        return fieldKey;
    }

    public int getFieldPosition() {
        return fieldPosition;
    }

    public void setFieldKey(String fieldkey) {
        this.fieldKey = fieldkey;
    }

    public void setFieldPosition(int fieldPosition) {
        this.fieldPosition = fieldPosition;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fieldKey);
        dest.writeInt(this.fieldPosition);
    }

    /**
     * Must read the string before the int, matching writeToParcel. Reversing the order would
     * misread the parcel bytes.
     */
    protected PaymentField(Parcel in) {
        this.fieldKey = in.readString();
        this.fieldPosition = in.readInt();
    }

    public static final Parcelable.Creator<PaymentField> CREATOR = new Parcelable.Creator<PaymentField>() {
        @Override
        public PaymentField createFromParcel(Parcel source) {
            return new PaymentField(source);
        }

        @Override
        public PaymentField[] newArray(int size) {
            return new PaymentField[size];
        }
    };
}
