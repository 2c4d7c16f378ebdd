/*
 * Holds the list of child money boxes from the "data" key of the reply and passes it through a
 * Parcel after the base response fields. The write side stores super's fields and then the typed
 * list, and the Parcel constructor reads them in the same order through super(in) and
 * createTypedArrayList.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.base.response.BaseSupportApiResponse;
import com.melrinia.rncbbeta.dataclasses.childdebit.ChildMoneyBox;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MoneyBoxListResponse extends BaseSupportApiResponse {

    @Expose
    @SerializedName("data")
    private List<ChildMoneyBox> childMoneyBoxList;

    public List<ChildMoneyBox> getChildMoneyBoxList() {
        return childMoneyBoxList;
    }

    public void setChildMoneyBoxList(List<ChildMoneyBox> childMoneyBoxList) {
        this.childMoneyBoxList = childMoneyBoxList;
    }
    /* Parcelable */

    public MoneyBoxListResponse() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList accepts any List, writing its count, or -1 for null, followed by each box
        // without a class name.
        dest.writeTypedList(this.childMoneyBoxList);
    }

    protected MoneyBoxListResponse(Parcel in) {
        super(in);
        // Whatever List type was set before writing, reading always yields an ArrayList, because
        // createTypedArrayList builds one, or null when -1 was written.
        this.childMoneyBoxList = in.createTypedArrayList(ChildMoneyBox.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MoneyBoxListResponse> CREATOR = new Parcelable.Creator<MoneyBoxListResponse>() {
        @Override
        public MoneyBoxListResponse createFromParcel(Parcel source) {
            return new MoneyBoxListResponse(source);
        }

        @Override
        public MoneyBoxListResponse[] newArray(int size) {
            return new MoneyBoxListResponse[size];
        }
    };
}
