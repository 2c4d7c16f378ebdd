/*
 * Describes one credit payment with every figure stored as a primitive; Gson maps it from JSON and
 * it is carried across components as a Parcelable. Unlike NextCreditPayment, its six amounts are
 * plain double, so absent keys read as 0.0 and null is never held, and payDateYear is an int.
 * writeToParcel writes the fields with writeDouble, writeLong, writeString and writeInt. The
 * protected constructor reads them back with the matching calls in the same order.
 */
package com.melrinia.rncbbeta.dataclasses.myproduct.credit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payment implements Parcelable {

    @SerializedName("debt")
    @Expose
    private double debt;
    @SerializedName("percents")
    @Expose
    private double percents;
    @SerializedName("commissions")
    @Expose
    private double commissions;
    @SerializedName("payment")
    @Expose
    private double payment;
    @SerializedName("remainder")
    @Expose
    private double remainder;
    @SerializedName("repaymentSum")
    @Expose
    private double repaymentSum;
    @SerializedName("version")
    @Expose
    private long version;
    @SerializedName("versionDate")
    @Expose
    private String versionDate;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("creditId")
    @Expose
    private long creditId;
    @SerializedName("payDate")
    @Expose
    private String payDate;
    /**
     * An int here, unlike the long used for the same key in NextCreditPayment. Its parcel entry is
     * written with writeInt and read with readInt, so changing the type means changing both calls.
     */
    @SerializedName("payDateYear")
    @Expose
    private int payDateYear;


    public Payment() {
    }

    /////////////////////////////////////////////////
    // Getters
    //////////////////////////////////////////////////

    public double getCommissions() {
        return commissions;
    }

    public long getCreditId() {
        return creditId;
    }

    public double getDebt() {
        return debt;
    }

    public String getPayDate() {
        return payDate;
    }

    public int getPayDateYear() {
        return payDateYear;
    }

    public double getPayment() {
        return payment;
    }

    public double getPercents() {
        return percents;
    }

    public double getRemainder() {
        return remainder;
    }

    public double getRepaymentSum() {
        return repaymentSum;
    }

    public String getStatus() {
        return status;
    }

    public long getVersion() {
        return version;
    }

    public String getVersionDate() {
        return versionDate;
    }

    /////////////////////////////////////////////////
    // Setters
    /////////////////////////////////////////////////

    public void setCommissions(double commissions) {
        this.commissions = commissions;
    }

    public void setCreditId(long creditId) {
        this.creditId = creditId;
    }

    public void setDebt(double debt) {
        this.debt = debt;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public void setPayDateYear(int payDateYear) {
        this.payDateYear = payDateYear;
    }

    public void setPayment(double payment) {
        this.payment = payment;
    }

    public void setPercents(double percents) {
        this.percents = percents;
    }

    public void setRemainder(double remainder) {
        this.remainder = remainder;
    }

    public void setRepaymentSum(double repaymentSum) {
        this.repaymentSum = repaymentSum;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public void setVersionDate(String versionDate) {
        this.versionDate = versionDate;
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
        // writeDouble writes the raw value with no type tag. The reader relies on position alone,
        // so the six doubles must be read back in this exact order.
        dest.writeDouble(this.debt);
        dest.writeDouble(this.percents);
        dest.writeDouble(this.commissions);
        dest.writeDouble(this.payment);
        dest.writeDouble(this.remainder);
        dest.writeDouble(this.repaymentSum);
        dest.writeLong(this.version);
        dest.writeString(this.versionDate);
        dest.writeString(this.status);
        dest.writeLong(this.creditId);
        dest.writeString(this.payDate);
        // writeInt matches the int field, and readInt in the constructor expects exactly this
        // width.
        dest.writeInt(this.payDateYear);
    }

    /**
     * Rebuilds a Payment by reading the doubles, longs, strings and the int in the order
     * writeToParcel wrote them. A parcel written by NextCreditPayment would not decode here,
     * because that class tags its doubles with writeValue.
     */
    protected Payment(Parcel in) {
        this.debt = in.readDouble();
        this.percents = in.readDouble();
        this.commissions = in.readDouble();
        this.payment = in.readDouble();
        this.remainder = in.readDouble();
        this.repaymentSum = in.readDouble();
        this.version = in.readLong();
        this.versionDate = in.readString();
        this.status = in.readString();
        this.creditId = in.readLong();
        this.payDate = in.readString();
        this.payDateYear = in.readInt();
    }

    /**
     * Parcel finds this static CREATOR by name. createFromParcel delegates to the protected
     * constructor, and newArray supplies typed arrays.
     */
    public static final Parcelable.Creator<Payment> CREATOR = new Parcelable.Creator<Payment>() {
        @Override
        public Payment createFromParcel(Parcel source) {
            return new Payment(source);
        }

        @Override
        public Payment[] newArray(int size) {
            return new Payment[size];
        }
    };
}
