/*
 * Holds a repayment receipt: a document number, a date, a list of line items and a footer. It
 * carries them between Android components as a Parcel. Instances are filled through the setters
 * after the no-argument constructor, or by CREATOR reading a parcel that writeToParcel produced. A
 * Parcel stores no field names, so the write sequence and the read sequence must list the fields
 * in the same order.
 */
package com.melrinia.rncbbeta.dataclasses.myproduct.credit;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CreditRepaymentCheckData implements Parcelable {

    private String docNumber;
    private String date;
    /**
     * The items are written with writeTypedList and rebuilt through the item type's CREATOR, so a
     * null list comes back as null rather than as an empty list.
     */
    private ArrayList<CreditRepaymentCheckItem> checkItemArrayList;
    private CreditRepaymentCheckFooter creditRepaymentCheckFooter;

    public CreditRepaymentCheckData() {
    }

    /////////////////////////////////////////////////
    // Getters
    //////////////////////////////////////////////////

    public ArrayList<CreditRepaymentCheckItem> getCheckItemArrayList() {
        return checkItemArrayList;
    }

    public CreditRepaymentCheckFooter getCreditRepaymentCheckFooter() {
        return creditRepaymentCheckFooter;
    }

    public String getDate() {
        return date;
    }

    public String getDocNumber() {
        return docNumber;
    }

    /////////////////////////////////////////////////
    // Setters
    /////////////////////////////////////////////////

    public void setCheckItemArrayList(ArrayList<CreditRepaymentCheckItem> checkItemArrayList) {
        this.checkItemArrayList = checkItemArrayList;
    }

    public void setCreditRepaymentCheckFooter(CreditRepaymentCheckFooter creditRepaymentCheckFooter) {
        this.creditRepaymentCheckFooter = creditRepaymentCheckFooter;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDocNumber(String docNumber) {
        this.docNumber = docNumber;
    }

    ///////////////////////////////////////////////////
    // Parcelable
    ///////////////////////////////////////////////////


    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.docNumber);
        dest.writeString(this.date);
        dest.writeTypedList(this.checkItemArrayList);
        dest.writeParcelable(this.creditRepaymentCheckFooter, flags);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: two strings, the item list,
     * then the footer. Reordering either side makes every later read land on the wrong bytes.
     */
    protected CreditRepaymentCheckData(Parcel in) {
        this.docNumber = in.readString();
        this.date = in.readString();
        this.checkItemArrayList = in.createTypedArrayList(CreditRepaymentCheckItem.CREATOR);
        // writeParcelable stored the footer's class name, and this loader resolves that name. A
        // null footer is written as a null name and read back as null.
        this.creditRepaymentCheckFooter = in.readParcelable(CreditRepaymentCheckFooter.class.getClassLoader());
    }

    public static final Parcelable.Creator<CreditRepaymentCheckData> CREATOR = new Parcelable.Creator<CreditRepaymentCheckData>() {
        @Override
        public CreditRepaymentCheckData createFromParcel(Parcel source) {
            return new CreditRepaymentCheckData(source);
        }

        @Override
        public CreditRepaymentCheckData[] newArray(int size) {
            return new CreditRepaymentCheckData[size];
        }
    };
}
