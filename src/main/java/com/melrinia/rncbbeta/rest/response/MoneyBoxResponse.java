/*
 * Holds a single child money box from the "data" key of the reply and makes it Parcelable after
 * the base response fields. writeToParcel stores super's part first and then the box, and the
 * Parcel constructor reads them in that order, so any new field must go at matching positions on
 * both sides.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.base.response.BaseSupportApiResponse;
import com.melrinia.rncbbeta.dataclasses.childdebit.ChildMoneyBox;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MoneyBoxResponse extends BaseSupportApiResponse {

    @Expose
    @SerializedName("data")
    private ChildMoneyBox childMoneyBox;

    public ChildMoneyBox getChildMoneyBox() {
        return childMoneyBox;
    }

    public void setChildMoneyBox(ChildMoneyBox childMoneyBox) {
        this.childMoneyBox = childMoneyBox;
    }

    /* Parcelable */
    public MoneyBoxResponse() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable stores the box's class name before its content, and records a null box
        // so that it reads back as null.
        dest.writeParcelable(this.childMoneyBox, flags);

    }

    protected MoneyBoxResponse(Parcel in) {
        super(in);
        // The class loader of ChildMoneyBox is used to resolve the class name written by
        // writeParcelable.
        this.childMoneyBox = in.readParcelable(ChildMoneyBox.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MoneyBoxResponse> CREATOR = new Parcelable.Creator<MoneyBoxResponse>() {
        @Override
        public MoneyBoxResponse createFromParcel(Parcel source) {
            return new MoneyBoxResponse(source);
        }

        @Override
        public MoneyBoxResponse[] newArray(int size) {
            return new MoneyBoxResponse[size];
        }
    };
}
