/*
 * Bundles one chosen Payment, an int position, a list of payments and an amount so they can be
 * passed between Android components as a Parcelable. setPaymentList reverses the supplied list in
 * place, while the Parcel constructor restores the list without reversing, so an unparceled copy
 * keeps the already reversed order. It has no Gson or Room annotations and is filled only through
 * setters or a Parcel.
 */
package com.melrinia.rncbbeta.dataclasses.myproduct.credit;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;

public class CreditPaymentResultData implements Parcelable {

    private Payment currentPayment;
    private int position;
    private ArrayList<Payment> paymentList;
    private double paymentAmount;

    public Payment getCurrentPayment() {
        return currentPayment;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public ArrayList<Payment> getPaymentList() {
        return paymentList;
    }

    public int getPosition() {
        return position;
    }

    public void setCurrentPayment(Payment currentPayment) {
        this.currentPayment = currentPayment;
    }

    public void setPaymentAmount(double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    // список сохраняется в обратном порядке
    public void setPaymentList(ArrayList<Payment> paymentList) {
        // The field keeps the caller's reference, and the in-place reverse also reorders the
        // caller's list. For example, [A, B, C] becomes [C, B, A]. Passing the same list a second
        // time flips it back, while a null or empty list is stored unchanged.
        this.paymentList = paymentList;
        if ((this.paymentList != null) && (this.paymentList.size() != 0))
            Collections.reverse(this.paymentList);
    }

    public void setPosition(int position) {
        this.position = position;
    }


    public CreditPaymentResultData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(currentPayment, i);
        parcel.writeInt(position);
        // writeTypedList writes the size and then each Payment, or -1 for a null list.
        // createTypedArrayList turns -1 back into null.
        parcel.writeTypedList(paymentList);
        parcel.writeDouble(paymentAmount);
    }

    public static final Creator<CreditPaymentResultData> CREATOR = new Creator<CreditPaymentResultData>() {
        @Override
        public CreditPaymentResultData createFromParcel(Parcel in) {
            return new CreditPaymentResultData(in);
        }

        @Override
        public CreditPaymentResultData[] newArray(int size) {
            return new CreditPaymentResultData[size];
        }
    };

    protected CreditPaymentResultData(Parcel in) {
        currentPayment = in.readParcelable(Payment.class.getClassLoader());
        position = in.readInt();
        // No reversal happens here, so the order written by writeToParcel, already reversed by
        // setPaymentList, is kept as is.
        paymentList = in.createTypedArrayList(Payment.CREATOR);
        paymentAmount = in.readDouble();
    }
}
