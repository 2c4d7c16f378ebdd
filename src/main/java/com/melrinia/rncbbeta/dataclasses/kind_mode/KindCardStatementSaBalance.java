/*
 * Holds the list of balance entries of a card statement heading and carries it as a Parcelable.
 * The list is written and read as a typed list through the element type's CREATOR.
 */
package com.melrinia.rncbbeta.dataclasses.kind_mode;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class KindCardStatementSaBalance implements Parcelable {

    private ArrayList<KindCardStatementSaBalanceObject> balanceList;

    public KindCardStatementSaBalance() {

    }

    public ArrayList<KindCardStatementSaBalanceObject> getBalanceList() {
        return balanceList;
    }

    public void setBalanceList(ArrayList<KindCardStatementSaBalanceObject> balanceList) {
        this.balanceList = balanceList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the element count, or -1 for a null list, and then each element
        // through its own writeToParcel.
        dest.writeTypedList(this.balanceList);
    }

    protected KindCardStatementSaBalance(Parcel in) {
        // createTypedArrayList returns null when it reads the -1 count, so a null list before
        // parceling comes back as null rather than as an empty list.
        this.balanceList = in.createTypedArrayList(KindCardStatementSaBalanceObject.CREATOR);
    }

    public static final Parcelable.Creator<KindCardStatementSaBalance> CREATOR = new Parcelable.Creator<KindCardStatementSaBalance>() {
        @Override
        public KindCardStatementSaBalance createFromParcel(Parcel source) {
            return new KindCardStatementSaBalance(source);
        }

        @Override
        public KindCardStatementSaBalance[] newArray(int size) {
            return new KindCardStatementSaBalance[size];
        }
    };
}
