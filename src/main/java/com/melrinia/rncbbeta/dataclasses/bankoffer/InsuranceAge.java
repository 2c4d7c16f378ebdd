/*
 * Groups a list of InsuranceSum values under an integer id and a name, which Gson fills from the
 * keys "id", "name" and "object", and makes the group Parcelable. It also offers a static helper
 * that builds an int from three string pieces supplied by SymbolUtils.
 */
package com.melrinia.rncbbeta.dataclasses.bankoffer;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.rest.ssl.SymbolUtils;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class InsuranceAge implements Parcelable {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    /**
     * The JSON key "object" maps to this list; there is no key named sums.
     */
    @SerializedName("object")
    private ArrayList<InsuranceSum> sums;

    public InsuranceAge() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<InsuranceSum> getSums() {
        return sums;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSums(ArrayList<InsuranceSum> sums) {
        this.sums = sums;
    }

    /**
     * Joins the three strings from SymbolUtils in order and parses the result as a decimal int.
     * Integer.parseInt throws NumberFormatException if the joined text is not a valid int.
     */
    public static int getNum3() {
        return Integer.parseInt(SymbolUtils.getFour() +
                SymbolUtils.getSix() +
                SymbolUtils.getNigth());
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        // The list goes last, after the id and the name, and the Parcel constructor reads it last
        // with InsuranceSum.CREATOR.
        dest.writeTypedList(this.sums);
    }

    protected InsuranceAge(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.sums = in.createTypedArrayList(InsuranceSum.CREATOR);
    }

    public static final Parcelable.Creator<InsuranceAge> CREATOR = new Parcelable.Creator<InsuranceAge>() {
        @Override
        public InsuranceAge createFromParcel(Parcel source) {
            return new InsuranceAge(source);
        }

        @Override
        public InsuranceAge[] newArray(int size) {
            return new InsuranceAge[size];
        }
    };
}
