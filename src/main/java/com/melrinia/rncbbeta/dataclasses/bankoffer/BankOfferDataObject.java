/*
 * Holds two lists of BankOfferNew that Gson fills from the JSON keys "visible" and "invisible",
 * and carries the pair between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the lists in the same order, visible first.
 */
package com.melrinia.rncbbeta.dataclasses.bankoffer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BankOfferDataObject implements Parcelable {

    /**
     * This stays null until Gson fills it or the setter runs, so a response without the key leaves
     * it null.
     */
    @SerializedName("visible")
    @Expose
    private List<BankOfferNew> visibleBankOfferList;

    @SerializedName("invisible")
    @Expose
    private List<BankOfferNew> invisibleBankOfferList;

    public BankOfferDataObject() {
    }

    public List<BankOfferNew> getInvisibleBankOfferList() {
        return invisibleBankOfferList;
    }

    public List<BankOfferNew> getVisibleBankOfferList() {
        return visibleBankOfferList;
    }

    public void setInvisibleBankOfferList(List<BankOfferNew> invisibleBankOfferList) {
        this.invisibleBankOfferList = invisibleBankOfferList;
    }

    public void setVisibleBankOfferList(List<BankOfferNew> visibleBankOfferList) {
        this.visibleBankOfferList = visibleBankOfferList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList stores a count before the items, or -1 for a null list, so null and empty
        // lists come back apart.
        dest.writeTypedList(visibleBankOfferList);
        dest.writeTypedList(this.invisibleBankOfferList);
    }

    protected BankOfferDataObject(Parcel in) {
        // The reads must follow the write order; swapping these two lines would silently exchange
        // the visible and invisible lists.
        this.visibleBankOfferList = in.createTypedArrayList(BankOfferNew.CREATOR);
        this.invisibleBankOfferList = in.createTypedArrayList(BankOfferNew.CREATOR);
    }

    public static final Parcelable.Creator<BankOfferDataObject> CREATOR = new Parcelable.Creator<BankOfferDataObject>() {
        @Override
        public BankOfferDataObject createFromParcel(Parcel source) {
            return new BankOfferDataObject(source);
        }

        @Override
        public BankOfferDataObject[] newArray(int size) {
            return new BankOfferDataObject[size];
        }
    };
}
