/*
 * Holds the outcome of a scan and carries it between Android components as a Parcelable: an int
 * result kind chosen from the constants below, two strings and two optional content objects.
 * Callers build it with the no-arg constructor and the setters. writeToParcel and the Parcel
 * constructor flatten and restore the five fields in one fixed order, and both must keep that
 * order.
 */
package com.melrinia.rncbbeta.dataclasses.qr;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.dataclasses.payment.PaymentTypeContent;
import com.melrinia.rncbbeta.dataclasses.payment.RubleTypeContent;

public class QrScanResult implements Parcelable {
    /**
     * The kind codes run from 0 to 8 but are not declared in numeric order. Because resultType
     * starts at 0, a result built with the no-arg constructor reads as ERROR until setResultType
     * is called.
     */
    public static final int ERROR = 0;
    public static final int FINE = 1;
    public static final int BUDGET_TRANSFER = 3;
    public static final int TAX = 2;
    public static final int ONE_D_PAYMENT = 4;
    public static final int TWO_D_PAYMENT = 6;
    public static final int PAYMENT_PROVIDER = 5;
    public static final int LEGAL_TRANSFER = 7;
    public static final int INDIVIDUAL_TRANSFER = 8;

    public static final Creator<QrScanResult> CREATOR = new Creator<QrScanResult>() {
        @Override
        public QrScanResult createFromParcel(Parcel in) {
            return new QrScanResult(in);
        }

        @Override
        public QrScanResult[] newArray(int size) {
            return new QrScanResult[size];
        }
    };

    private String oneDScanResult;
    private String uin;
    private int resultType;
    private RubleTypeContent rubleTypeContent;
    private PaymentTypeContent paymentTypeContent;

    public QrScanResult() {

    }

    public String getOneDScanResult() {
        return oneDScanResult;
    }

    public PaymentTypeContent getPaymentTypeContent() {
        return paymentTypeContent;
    }

    public int getResultType() {
        return resultType;
    }

    public RubleTypeContent getRubleTypeContent() {
        return rubleTypeContent;
    }

    public String getUin() {
        return uin;
    }

    public void setOneDScanResult(String oneDScanResult) {
        this.oneDScanResult = oneDScanResult;
    }

    public void setPaymentTypeContent(PaymentTypeContent paymentTypeContent) {
        this.paymentTypeContent = paymentTypeContent;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    public void setRubleTypeContent(RubleTypeContent rubleTypeContent) {
        this.rubleTypeContent = rubleTypeContent;
    }

    public void setUin(String uin) {
        this.uin = uin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is resultType, uin, oneDScanResult, paymentTypeContent,
        // rubleTypeContent. The Parcel constructor reads by position, so adding or reordering a
        // field means changing both methods the same way.
        dest.writeInt(this.resultType);
        dest.writeString(this.uin);
        dest.writeString(this.oneDScanResult);
        // writeParcelable accepts null, so either content object may be absent; an absent one
        // comes back as null.
        dest.writeParcelable(this.paymentTypeContent, flags);
        dest.writeParcelable(this.rubleTypeContent, flags);
    }

    protected QrScanResult(Parcel in) {
        this.resultType = in.readInt();
        this.uin = in.readString();
        this.oneDScanResult = in.readString();
        // Each content object is read with its own class's loader, so the parcel can find and
        // rebuild that type.
        this.paymentTypeContent = in.readParcelable(PaymentTypeContent.class.getClassLoader());
        this.rubleTypeContent = in.readParcelable(RubleTypeContent.class.getClassLoader());
    }
}
