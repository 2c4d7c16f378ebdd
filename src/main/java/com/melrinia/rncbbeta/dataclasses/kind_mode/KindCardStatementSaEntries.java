/*
 * Wraps the list of statement entries found under "sa:entry" and passes it through a parcel as a
 * typed list. Each element is written and rebuilt through KindCardStatementSaEntry's own
 * Parcelable methods.
 */
package com.melrinia.rncbbeta.dataclasses.kind_mode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class KindCardStatementSaEntries implements Parcelable {

    /**
     * Gson expects a JSON array here; if the key is missing the list stays null.
     */
    @Expose
    @SerializedName("sa:entry")
    private ArrayList<KindCardStatementSaEntry> entryList;

    public KindCardStatementSaEntries() {

    }

    public ArrayList<KindCardStatementSaEntry> getEntryList() {
        return entryList;
    }

    public void setEntryList(ArrayList<KindCardStatementSaEntry> entryList) {
        this.entryList = entryList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the count, or -1 for null, and then each entry in list order, so the entry order
        // is kept.
        dest.writeTypedList(this.entryList);
    }

    protected KindCardStatementSaEntries(Parcel in) {
        // A -1 count gives back a null list, so callers should handle null as well as empty.
        this.entryList = in.createTypedArrayList(KindCardStatementSaEntry.CREATOR);
    }

    public static final Parcelable.Creator<KindCardStatementSaEntries> CREATOR = new Parcelable.Creator<KindCardStatementSaEntries>() {
        @Override
        public KindCardStatementSaEntries createFromParcel(Parcel source) {
            return new KindCardStatementSaEntries(source);
        }

        @Override
        public KindCardStatementSaEntries[] newArray(int size) {
            return new KindCardStatementSaEntries[size];
        }
    };
}
