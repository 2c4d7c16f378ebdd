/*
 * Wraps the list of BboDocs found under the JSON key BboDocsResponse so the whole list can be
 * parcelled as one object. writeToParcel writes it as a typed list, and the parcel constructor
 * rebuilds it through BboDocs.CREATOR, so each element keeps BboDocs's own field order.
 */
package com.melrinia.rncbbeta.dataclasses.bbo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BboDocsObject implements Parcelable {

    @SerializedName("BboDocsResponse")
    @Expose
    private List<BboDocs> bboDocsList;

    public BboDocsObject(){};

    public List<BboDocs> getBboDocsList() {
        return bboDocsList;
    }

    public void setBboDocsList(List<BboDocs> bboDocsList) {
        this.bboDocsList = bboDocsList;
    }

    public static final Creator<BboDocsObject> CREATOR = new Creator<BboDocsObject>() {
        @Override
        public BboDocsObject createFromParcel(Parcel in) {
            return new BboDocsObject(in);
        }

        @Override
        public BboDocsObject[] newArray(int size) {
            return new BboDocsObject[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(bboDocsList);
    }

    protected BboDocsObject(Parcel in) {
        // createTypedArrayList gives back a new ArrayList, not the list that was written. A null
        // list written by writeTypedList comes back as null.
        this.bboDocsList = in.createTypedArrayList(BboDocs.CREATOR);
    }
}
