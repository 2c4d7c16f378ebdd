/*
 * A title-value pair built in code through its constructor, with no Gson annotations, and
 * parcelled as two strings.
 */
package com.melrinia.rncbbeta.dataclasses.myproduct.credit;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One line of a repayment check: its title and its value, both plain strings.
 */
public class CreditRepaymentCheckItem implements Parcelable {

    private String title;
    private String value;

    /**
     * Values are stored as given; any formatting, such as of amounts, happens before construction.
     */
    public CreditRepaymentCheckItem(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Title comes first and value second. The Parcel constructor reads them in this order, and
        // a swap would show values as titles.
        dest.writeString(this.title);
        dest.writeString(this.value);
    }

    protected CreditRepaymentCheckItem(Parcel in) {
        this.title = in.readString();
        this.value = in.readString();
    }

    /**
     * The public static CREATOR lets Android rebuild these items, including items inside parcelled
     * lists.
     */
    public static final Parcelable.Creator<CreditRepaymentCheckItem> CREATOR = new Parcelable.Creator<CreditRepaymentCheckItem>() {
        @Override
        public CreditRepaymentCheckItem createFromParcel(Parcel source) {
            return new CreditRepaymentCheckItem(source);
        }

        @Override
        public CreditRepaymentCheckItem[] newArray(int size) {
            return new CreditRepaymentCheckItem[size];
        }
    };
}
