/*
 * Carries three values read from a one-dimensional barcode scan (account number, amount and month)
 * and lets them be passed between Android components as a Parcelable. All three are strings and
 * nothing is parsed or validated here, so their format comes from whoever sets them.
 */
package com.melrinia.rncbbeta.dataclasses.qr;

import android.os.Parcel;
import android.os.Parcelable;

public class QrOneDScanResult implements Parcelable {

    public static final Creator<QrOneDScanResult> CREATOR = new Creator<QrOneDScanResult>() {
        @Override
        public QrOneDScanResult createFromParcel(Parcel in) {
            return new QrOneDScanResult(in);
        }

        @Override
        public QrOneDScanResult[] newArray(int size) {
            return new QrOneDScanResult[size];
        }
    };
    private String accountNumber;
    private String amount;
    private String month;

    public QrOneDScanResult() {
    }

    /**
     * Reads accountNumber, amount and month in the same order writeToParcel writes them; nulls
     * come back as null.
     */
    protected QrOneDScanResult(Parcel in) {
        accountNumber = in.readString();
        amount = in.readString();
        month = in.readString();
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAmount() {
        return amount;
    }

    public String getMonth() {
        return month;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accountNumber);
        dest.writeString(amount);
        dest.writeString(month);
    }
}
