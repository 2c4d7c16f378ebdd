/*
 * Holds one name in two language variants, which Gson annotations tie to the JSON keys "en" and
 * "ru". The pair can travel in a Parcel. Gson fills it through the no-argument constructor and
 * field reflection. CREATOR rebuilds it from the two strings that writeToParcel writes.
 */
package com.melrinia.rncbbeta.dataclasses.myproduct.credit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocalizedNames implements Parcelable {

    @SerializedName("en")
    @Expose
    private String en;
    @SerializedName("ru")
    @Expose
    private String ru;

    public LocalizedNames() {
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
        // English is written before Russian, and the constructor reads them in that order.
        // Swapping one side silently swaps the two languages.
        dest.writeString(this.en);
        dest.writeString(this.ru);
    }

    protected LocalizedNames(Parcel in) {
        this.en = in.readString();
        this.ru = in.readString();
    }

    public static final Parcelable.Creator<LocalizedNames> CREATOR = new Parcelable.Creator<LocalizedNames>() {
        @Override
        public LocalizedNames createFromParcel(Parcel source) {
            return new LocalizedNames(source);
        }

        @Override
        public LocalizedNames[] newArray(int size) {
            return new LocalizedNames[size];
        }
    };
}
