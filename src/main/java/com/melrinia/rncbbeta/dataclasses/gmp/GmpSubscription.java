/*
 * Pairs an Identifier with the list of Bills for one subscription, filled by Gson from the
 * "identifier" and "bills" keys. identifier is parceled with writeParcelable and readParcelable
 * using Identifier's class loader. bills uses writeTypedList and createTypedArrayList with
 * Bill.CREATOR, so each bill goes through Bill's own parcel code.
 */
package com.melrinia.rncbbeta.dataclasses.gmp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GmpSubscription implements Parcelable {
    @SerializedName("identifier")
    @Expose
    private Identifier identifier;
    /**
     * bills starts as null and stays null when the JSON has no "bills" key, so callers of getBills
     * must handle null.
     */
    @SerializedName("bills")
    @Expose
    private List<Bill> bills = null;

    /**
     * No args constructor for use in serialization
     */
    public GmpSubscription() {
    }

    /**
     * Reads the identifier first and the bills second, as writeToParcel writes them; a null list
     * written by writeTypedList comes back as null from createTypedArrayList.
     */
    protected GmpSubscription(Parcel in) {
        identifier = in.readParcelable(Identifier.class.getClassLoader());
        bills = in.createTypedArrayList(Bill.CREATOR);
    }

    public static final Creator<GmpSubscription> CREATOR = new Creator<GmpSubscription>() {
        @Override
        public GmpSubscription createFromParcel(Parcel in) {
            return new GmpSubscription(in);
        }

        @Override
        public GmpSubscription[] newArray(int size) {
            return new GmpSubscription[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public List<Bill> getBills() {
        return bills;
    }

    public Identifier getIdentifier() {
        return identifier;
    }

    public void setBills(List<Bill> bills) {
        this.bills = bills;
    }

    public void setIdentifier(Identifier identifier) {
        this.identifier = identifier;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is passed on to the identifier's own writeToParcel; the bill list is written
        // element by element with Bill.writeToParcel.
        dest.writeParcelable(identifier, flags);
        dest.writeTypedList(bills);
    }
}
