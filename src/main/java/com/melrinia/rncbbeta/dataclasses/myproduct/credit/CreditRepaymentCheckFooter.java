/*
 * Holds the closing part of a repayment receipt as two strings, a repayment amount and a partial
 * repayment date. It is parcelable so that CreditRepaymentCheckData can nest it with
 * writeParcelable and restore it with readParcelable.
 */
package com.melrinia.rncbbeta.dataclasses.myproduct.credit;

import android.os.Parcel;
import android.os.Parcelable;

public class CreditRepaymentCheckFooter implements Parcelable {

    private String repayment;
    private String partialRepaymentDate;

    public CreditRepaymentCheckFooter() {
    }

    /////////////////////////////////////////////////
    // Getters
    //////////////////////////////////////////////////

    public String getPartialRepaymentDate() {
        return partialRepaymentDate;
    }

    public String getRepayment() {
        return repayment;
    }

    /////////////////////////////////////////////////
    // Setters
    /////////////////////////////////////////////////

    public void setPartialRepaymentDate(String partialRepaymentDate) {
        this.partialRepaymentDate = partialRepaymentDate;
    }

    public void setRepayment(String repayment) {
        this.repayment = repayment;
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
        // The parcel has no keys, so the order here, repayment and then partialRepaymentDate, is
        // the only thing that tells the reader which string is which.
        dest.writeString(this.repayment);
        dest.writeString(this.partialRepaymentDate);
    }

    /**
     * Mirrors writeToParcel string for string, and a null written there comes back as null here.
     */
    protected CreditRepaymentCheckFooter(Parcel in) {
        this.repayment = in.readString();
        this.partialRepaymentDate = in.readString();
    }

    /**
     * Parcel finds this static field by the name CREATOR to rebuild a footer, including when
     * CreditRepaymentCheckData reads its footer back.
     */
    public static final Parcelable.Creator<CreditRepaymentCheckFooter> CREATOR = new Parcelable.Creator<CreditRepaymentCheckFooter>() {
        @Override
        public CreditRepaymentCheckFooter createFromParcel(Parcel source) {
            return new CreditRepaymentCheckFooter(source);
        }

        @Override
        public CreditRepaymentCheckFooter[] newArray(int size) {
            return new CreditRepaymentCheckFooter[size];
        }
    };
}
