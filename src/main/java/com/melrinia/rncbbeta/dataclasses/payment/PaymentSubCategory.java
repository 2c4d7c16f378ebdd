/*
 * Holds a payment subcategory's category name, code and icon, copied to and from a Parcel in that
 * fixed order.
 */
package com.melrinia.rncbbeta.dataclasses.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentSubCategory implements Parcelable {

    public String categoryName;
    @SerializedName("name") @Expose public String code;
    public String icon;

    public PaymentSubCategory(String categoryName, String code, String icon) {
        this.categoryName = categoryName;
        this.code = code;
        this.icon = icon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.categoryName);
        dest.writeString(this.code);
        dest.writeString(this.icon);
    }

    /**
     * Reads the three strings in the order writeToParcel wrote them.
     */
    protected PaymentSubCategory(Parcel in) {
        this.categoryName = in.readString();
        this.code = in.readString();
        this.icon = in.readString();
    }

    public static final Parcelable.Creator<PaymentSubCategory> CREATOR = new Parcelable.Creator<PaymentSubCategory>() {
        @Override
        public PaymentSubCategory createFromParcel(Parcel source) {
            return new PaymentSubCategory(source);
        }

        @Override
        public PaymentSubCategory[] newArray(int size) {
            return new PaymentSubCategory[size];
        }
    };
}
