/*
 * Carries three values for a regular payment. Gson maps them to JSON through the exposed field
 * names, and Android components pass them around as a Parcelable. The parcel form is a long, an
 * int and a string, written and read back in that order.
 */
package com.melrinia.rncbbeta.dataclasses.regular.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegularPaymentData implements Parcelable {
    public static final Creator<RegularPaymentData> CREATOR = new Creator<RegularPaymentData>() {
        @Override
        public RegularPaymentData createFromParcel(Parcel in) {
            return new RegularPaymentData(in);
        }

        @Override
        public RegularPaymentData[] newArray(int size) {
            return new RegularPaymentData[size];
        }
    };

    /**
     * When the Gson instance is set to require Expose, only fields marked with it take part in
     * mapping. The SerializedName values give the snake_case JSON keys.
     */
    @Expose
    @SerializedName("select_data")
    private long selectData;
    @Expose
    @SerializedName("repeat_count")
    private int repeatCount;
    @Expose
    @SerializedName("payment_title")
    private String paymentTitle;
    public RegularPaymentData() {
    }

    public String getPaymentTitle() {
        return paymentTitle;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public long getSelectData() {
        return selectData;
    }

    public void setPaymentTitle(String paymentTitle) {
        this.paymentTitle = paymentTitle;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void setSelectData(long selectData) {
        this.selectData = selectData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor: selectData, then repeatCount, then
        // paymentTitle, which may be null.
        dest.writeLong(this.selectData);
        dest.writeInt(this.repeatCount);
        dest.writeString(this.paymentTitle);
    }

    protected RegularPaymentData(Parcel in) {
        this.selectData = in.readLong();
        this.repeatCount = in.readInt();
        this.paymentTitle = in.readString();
    }
}
