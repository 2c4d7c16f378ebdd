/*
 * Holds a type name in English and Russian, which Gson maps from the JSON keys "en" and "ru", and
 * passes the pair between Android components as a Parcelable. Its fields, JSON keys and parcel
 * layout are the same as in LocalizedNames. The class has its own CREATOR, which rebuilds it from
 * the two strings writeToParcel writes.
 */
package com.melrinia.rncbbeta.dataclasses.myproduct.credit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocalizedTypeNames implements Parcelable {

    @SerializedName("en")
    @Expose
    private String en;
    /**
     * A key missing from the JSON leaves this field null, and writeString and readString carry
     * that null through a parcel unchanged.
     */
    @SerializedName("ru")
    @Expose
    private String ru;

    public LocalizedTypeNames() {
    }

    /////////////////////////////////////////////////
    // Getters
    //////////////////////////////////////////////////

    public String getEn() {
        return en;
    }

    public String getRu() {
        return ru;
    }

    /////////////////////////////////////////////////
    // Setters
    /////////////////////////////////////////////////

    public void setEn(String en) {
        this.en = en;
    }

    public void setRu(String ru) {
        this.ru = ru;
    }

    ///////////////////////////////////////////////////
    // Parcelable
    ///////////////////////////////////////////////////

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.en);
        dest.writeString(this.ru);
    }

    /**
     * Reads en and then ru, the order writeToParcel wrote them, so both sides must change
     * together.
     */
    protected LocalizedTypeNames(Parcel in) {
        this.en = in.readString();
        this.ru = in.readString();
    }

    public static final Parcelable.Creator<LocalizedTypeNames> CREATOR = new Parcelable.Creator<LocalizedTypeNames>() {
        @Override
        public LocalizedTypeNames createFromParcel(Parcel source) {
            return new LocalizedTypeNames(source);
        }

        @Override
        public LocalizedTypeNames[] newArray(int size) {
            return new LocalizedTypeNames[size];
        }
    };
}
