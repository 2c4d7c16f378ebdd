/*
 * Holds two string lists, keyed "ru" and "en", that Gson fills from JSON. It carries them through
 * a Parcel by writing and reading the lists in one fixed order.
 */
package com.melrinia.rncbbeta.dataclasses.myproduct.opendebit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Actions implements Parcelable {

    @Expose
    @SerializedName("ru")
    private List<String> ru;
    @Expose
    @SerializedName("en")
    private List<String> en;

    public List<String> getEn() {
        return en;
    }

    public List<String> getRu() {
        return ru;
    }

    public void setEn(List<String> en) {
        this.en = en;
    }

    public void setRu(List<String> ru) {
        this.ru = ru;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor below reads ru and then en, so these two writes must keep this order. A
        // null list is written as a length marker and comes back null, while an empty list comes
        // back empty.
        dest.writeStringList(this.ru);
        dest.writeStringList(this.en);
    }

    public Actions() {
    }

    protected Actions(Parcel in) {
        this.ru = in.createStringArrayList();
        this.en = in.createStringArrayList();
    }

    public static final Parcelable.Creator<Actions> CREATOR = new Parcelable.Creator<Actions>() {
        @Override
        public Actions createFromParcel(Parcel source) {
            return new Actions(source);
        }

        @Override
        public Actions[] newArray(int size) {
            return new Actions[size];
        }
    };
}
