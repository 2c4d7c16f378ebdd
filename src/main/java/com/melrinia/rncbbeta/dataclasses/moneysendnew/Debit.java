/*
 * Has the same shape as Credit but sits in Body under slq:debit: one TotalAmount child, mapped by
 * Gson and parcelled as a single nested Parcelable.
 */
package com.melrinia.rncbbeta.dataclasses.moneysendnew;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Debit implements Parcelable {

    @SerializedName("slq:totalAmount")
    @Expose
    private TotalAmount totalAmount;

    /**
     * Reads the single child with the TotalAmount class loader; a null written by writeToParcel is
     * read back as null.
     */
    protected Debit(Parcel in) {
        totalAmount = in.readParcelable(TotalAmount.class.getClassLoader());
    }

    public static final Creator<Debit> CREATOR = new Creator<Debit>() {
        @Override
        public Debit createFromParcel(Parcel in) {
            return new Debit(in);
        }

        @Override
        public Debit[] newArray(int size) {
            return new Debit[size];
        }
    };

    public TotalAmount getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(TotalAmount totalAmount) {
        this.totalAmount = totalAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel layout is just this child, so any new field must be added here and in the Parcel
        // constructor in matching order.
        dest.writeParcelable(totalAmount, flags);
    }
}
