/*
 * Describes one scheduled credit payment as Gson maps it from JSON: six Double figures, a version
 * number and date, a status, a credit id, and a pay date with its year. The Double fields are
 * boxed, so a key absent from the JSON stays null instead of becoming 0.0. version, creditId and
 * payDateYear are primitive longs that default to 0. writeToParcel and the protected constructor
 * form a pair that must list all twelve fields in the same order, with matching write and read
 * calls.
 */
package com.melrinia.rncbbeta.dataclasses.myproduct.credit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NextCreditPayment implements Parcelable {

    @SerializedName("debt")
    @Expose
    private Double debt;
    @SerializedName("percents")
    @Expose
    private Double percents;
    @SerializedName("commissions")
    @Expose
    private Double commissions;
    @SerializedName("payment")
    @Expose
    private Double payment;
    @SerializedName("remainder")
    @Expose
    private Double remainder;
    @SerializedName("repaymentSum")
    @Expose
    private Double repaymentSum;
    /**
     * A primitive long, so a key missing from the JSON leaves 0, and that cannot be told apart
     * from a real version of 0.
     */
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
     * Declared long here, while Payment stores the same JSON key in an int. Gson parses the number
     * into whichever type the field declares.
     */
    @SerializedName("payDateYear")
    @Expose
    private long payDateYear;

    public NextCreditPayment() {
    }

    /////////////////////////////////////////////////
    // Getters
    //////////////////////////////////////////////////

    public Double getCommissions() {
        return commissions;
    }

    public long getCreditId() {
        return creditId;
    }

    public Double getDebt() {
        return debt;
    }

    public String getPayDate() {
        return payDate;
    }

    public long getPayDateYear() {
        return payDateYear;
    }

    public Double getPayment() {
        return payment;
    }

    public Double getPercents() {
        return percents;
    }

    public Double getRemainder() {
        return remainder;
    }

    public Double getRepaymentSum() {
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

    public void setCommissions(Double commissions) {
        this.commissions = commissions;
    }

    public void setCreditId(long creditId) {
        this.creditId = creditId;
    }

    public void setDebt(Double debt) {
        this.debt = debt;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public void setPayDateYear(long payDateYear) {
        this.payDateYear = payDateYear;
    }

    public void setPayment(Double payment) {
        this.payment = payment;
    }

    public void setPercents(Double percents) {
        this.percents = percents;
    }

    public void setRemainder(Double remainder) {
        this.remainder = remainder;
    }

    public void setRepaymentSum(Double repaymentSum) {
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
        // writeValue puts a type tag before each Double, so a null is written as a null marker and
        // read back as null. writeDouble would have to unbox the field and would throw on null.
        dest.writeValue(this.debt);
        dest.writeValue(this.percents);
        dest.writeValue(this.commissions);
        dest.writeValue(this.payment);
        dest.writeValue(this.remainder);
        dest.writeValue(this.repaymentSum);
        // From here on the fields use fixed-type calls with no tag. The constructor must call
        // readLong, readString, readString, readLong, readString and readLong in this same
        // sequence.
        dest.writeLong(this.version);
        dest.writeString(this.versionDate);
        dest.writeString(this.status);
        dest.writeLong(this.creditId);
        dest.writeString(this.payDate);
        dest.writeLong(this.payDateYear);
    }

    protected NextCreditPayment(Parcel in) {
        // readValue returns Object, hence the cast. Where a Double was written the call yields a
        // boxed Double, and where a null was written it yields null.
        this.debt = (Double) in.readValue(Double.class.getClassLoader());
        this.percents = (Double) in.readValue(Double.class.getClassLoader());
        this.commissions = (Double) in.readValue(Double.class.getClassLoader());
        this.payment = (Double) in.readValue(Double.class.getClassLoader());
        this.remainder = (Double) in.readValue(Double.class.getClassLoader());
        this.repaymentSum = (Double) in.readValue(Double.class.getClassLoader());
        this.version = in.readLong();
        this.versionDate = in.readString();
        this.status = in.readString();
        this.creditId = in.readLong();
        this.payDate = in.readString();
        this.payDateYear = in.readLong();
    }

    /**
     * Parcel looks up this static CREATOR by name and calls createFromParcel, which delegates to
     * the protected constructor. newArray lets Parcel allocate typed arrays of this class.
     */
    public static final Parcelable.Creator<NextCreditPayment> CREATOR = new Parcelable.Creator<NextCreditPayment>() {
        @Override
        public NextCreditPayment createFromParcel(Parcel source) {
            return new NextCreditPayment(source);
        }

        @Override
        public NextCreditPayment[] newArray(int size) {
            return new NextCreditPayment[size];
        }
    };
}
