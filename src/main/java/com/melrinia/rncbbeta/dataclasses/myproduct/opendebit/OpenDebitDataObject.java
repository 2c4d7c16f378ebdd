/*
 * Bundles a flag, an OpenDebitDetail, a selected Rate, a day count, a name and an OpenDebit into
 * one object that Gson maps from snake_case JSON keys and that moves through a Parcel. Nested
 * objects are written with writeParcelable, which stores their class name, and are read back with
 * each class's own loader. It has no no-argument constructor, so it is built either from all six
 * values or from a Parcel.
 */
package com.melrinia.rncbbeta.dataclasses.myproduct.opendebit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OpenDebitDataObject implements Parcelable {

    @Expose
    @SerializedName("is_open_debit")
    private boolean isOpenDebit;
    @Expose
    @SerializedName("open_debit_detail")
    private OpenDebitDetail openDebitDetail;
    @Expose
    @SerializedName("selected_rate")
    private Rate rate;
    @Expose
    @SerializedName("day_count")
    private int dayCount;
    @Expose
    @SerializedName("debit_name")
    private String debitName;
    @Expose
    @SerializedName("open_debit")
    private OpenDebit openDebit;

    public OpenDebitDataObject(boolean isOpenDebit, OpenDebitDetail openDebitDetail, Rate rate, int dayCount, String debitName, OpenDebit openDebit) {
        this.isOpenDebit = isOpenDebit;
        this.openDebitDetail = openDebitDetail;
        this.rate = rate;
        this.dayCount = dayCount;
        this.debitName = debitName;
        this.openDebit = openDebit;
    }

    public int getDayCount() {
        return dayCount;
    }

    public String getDebitName() {
        return debitName;
    }

    public OpenDebit getOpenDebit() {
        return openDebit;
    }

    public OpenDebitDetail getOpenDebitDetail() {
        return openDebitDetail;
    }

    public Rate getRate() {
        return rate;
    }

    public boolean isOpenDebit() {
        return isOpenDebit;
    }

    public void setDayCount(int dayCount) {
        this.dayCount = dayCount;
    }

    public void setDebitName(String debitName) {
        this.debitName = debitName;
    }

    /**
     * This is an overload of setOpenDebit(OpenDebit) further down. A boolean argument changes only
     * the isOpenDebit flag, an OpenDebit argument replaces the nested object, and the compiler
     * picks the overload by argument type.
     */
    public void setOpenDebit(boolean openDebit) {
        isOpenDebit = openDebit;
    }

    public void setOpenDebitDetail(OpenDebitDetail openDebitDetail) {
        this.openDebitDetail = openDebitDetail;
    }

    public void setRate(Rate rate) {
        this.rate = rate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is written as one byte and read back as true for any nonzero byte. The fields
        // after it must be read in exactly this order.
        dest.writeByte(this.isOpenDebit ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.openDebitDetail, flags);
        dest.writeParcelable(this.rate, flags);
        dest.writeInt(this.dayCount);
        dest.writeString(this.debitName);
        dest.writeParcelable(this.openDebit, flags);
    }

    public void setOpenDebit(OpenDebit openDebit) {
        this.openDebit = openDebit;
    }

    /**
     * readParcelable returns null when writeToParcel was given a null nested object, so
     * openDebitDetail, rate and openDebit may be null after unparcelling.
     */
    protected OpenDebitDataObject(Parcel in) {
        this.isOpenDebit = in.readByte() != 0;
        this.openDebitDetail = in.readParcelable(OpenDebitDetail.class.getClassLoader());
        this.rate = in.readParcelable(Rate.class.getClassLoader());
        this.dayCount = in.readInt();
        this.debitName = in.readString();
        this.openDebit = in.readParcelable(OpenDebit.class.getClassLoader());
    }

    public static final Parcelable.Creator<OpenDebitDataObject> CREATOR = new Parcelable.Creator<OpenDebitDataObject>() {
        @Override
        public OpenDebitDataObject createFromParcel(Parcel source) {
            return new OpenDebitDataObject(source);
        }

        @Override
        public OpenDebitDataObject[] newArray(int size) {
            return new OpenDebitDataObject[size];
        }
    };
}
