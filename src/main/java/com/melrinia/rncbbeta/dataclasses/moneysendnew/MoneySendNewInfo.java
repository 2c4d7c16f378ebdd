/*
 * Holds the commission list and the limits that Gson reads from the JSON keys "commissions" and
 * "limits", and carries both through Android parcels. writeToParcel writes the list first and the
 * limits second, and the Parcel constructor reads them back in that same order. If one order
 * changes without the other, the two values are read into the wrong fields.
 */
package com.melrinia.rncbbeta.dataclasses.moneysendnew;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MoneySendNewInfo implements Parcelable {


    @Expose
    @SerializedName("commissions")
    private List<MoneySendNewCommission> moneySendNewCommissionList;

    @Expose
    @SerializedName("limits")
    private MoneySendNewLimits moneySendNewLimits;


    public MoneySendNewInfo(){

    }

    public List<MoneySendNewCommission> getMoneySendNewCommissionList() {
        return moneySendNewCommissionList;
    }

    public MoneySendNewLimits getMoneySendNewLimits() {
        return moneySendNewLimits;
    }

    public void setMoneySendNewCommissionList(List<MoneySendNewCommission> moneySendNewCommissionList) {
        this.moneySendNewCommissionList = moneySendNewCommissionList;
    }

    public void setMoneySendNewLimits(MoneySendNewLimits moneySendNewLimits) {
        this.moneySendNewLimits = moneySendNewLimits;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a marker that createTypedArrayList turns back into null, so a
        // missing "commissions" key stays null after a parcel round trip.
        dest.writeTypedList(moneySendNewCommissionList);
        dest.writeParcelable(moneySendNewLimits,flags);
    }

    public static final Creator<MoneySendNewInfo> CREATOR = new Creator<MoneySendNewInfo>() {
        @Override
        public MoneySendNewInfo createFromParcel(Parcel source) {
            return new MoneySendNewInfo(source);
        }

        @Override
        public MoneySendNewInfo[] newArray(int size) {
            return new MoneySendNewInfo[size];
        }
    };

    protected MoneySendNewInfo(Parcel in) {
        // Rebuilds each element through MoneySendNewCommission.CREATOR, so the element type must
        // match the typed list written in writeToParcel.
        this.moneySendNewCommissionList = in.createTypedArrayList(MoneySendNewCommission.CREATOR);
        // readParcelable needs a class loader that can find MoneySendNewLimits, so the loader of
        // that class is passed; it returns null if a null was written.
        this.moneySendNewLimits = in.readParcelable(MoneySendNewLimits.class.getClassLoader());
    }

}
