/*
 * Holds one Fee under slq:fee and appears in Body as slq:fees. It is parcelled as that single
 * nested object.
 */
package com.melrinia.rncbbeta.dataclasses.moneysendnew;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Fees implements Parcelable {
    /**
     * Only a single object is mapped. If the JSON sends an array under slq:fee, Gson fails with a
     * syntax error instead of taking the first item.
     */
    @SerializedName("slq:fee")
    @Expose
    private Fee fee;

    /**
     * Reads the Fee with its own class loader, and a null written out comes back null.
     */
    protected Fees(Parcel in) {
        fee = in.readParcelable(Fee.class.getClassLoader());
    }

    public static final Creator<Fees> CREATOR = new Creator<Fees>() {
        @Override
        public Fees createFromParcel(Parcel in) {
            return new Fees(in);
        }

        @Override
        public Fees[] newArray(int size) {
            return new Fees[size];
        }
    };

    public Fee getFee() {
        return fee;
    }

    public void setFee(Fee fee) {
        this.fee = fee;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(fee, flags);
    }
}
