/*
 * Models one bill as mapped by Gson: its identifier, number, details, recipient name, two amounts,
 * three timestamps and a discount size. It also carries a local paid flag. Boxed numbers are
 * parceled with writeValue and readValue so that nulls survive, and the paid flag travels last.
 * isValidByAppInfoDate compares the bill date with a caller-supplied date after converting it with
 * DateTimeUtils.formatDate.
 */
package com.melrinia.rncbbeta.dataclasses.gmp;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Bill implements Parcelable {
    @SerializedName("billIdentifierId")
    @Expose
    private Long billIdentifierId;
    @SerializedName("billNum")
    @Expose
    private String billNum;
    @SerializedName("details")
    @Expose
    private String details;
    @SerializedName("rcptName")
    @Expose
    private String rcptName;
    /**
     * The amounts are boxed Doubles, so a key absent from the JSON leaves them null instead of
     * 0.0.
     */
    @SerializedName("totalAmount")
    @Expose
    private Double totalAmount;
    @SerializedName("amountToPay")
    @Expose
    private Double amountToPay;
    @SerializedName("billDate")
    @Expose
    private Long billDate;
    @SerializedName("validUntil")
    @Expose
    private Long validUntil;
    @SerializedName("discountDate")
    @Expose
    private Long discountDate;
    @SerializedName("discountSize")
    @Expose
    private Long discountSize;
    private boolean isPayed = false;

    /**
     * No args constructor for use in serialization
     */
    public Bill() {
    }

    /**
     * The read order must match writeToParcel exactly. readValue restores the null that writeValue
     * wrote for an unset boxed field, and readString does the same for strings.
     */
    protected Bill(Parcel in) {
        billIdentifierId = (Long) in.readValue(Long.class.getClassLoader());
        billNum = in.readString();
        details = in.readString();
        rcptName = in.readString();
        totalAmount = (Double) in.readValue(Double.class.getClassLoader());
        amountToPay = (Double) in.readValue(Double.class.getClassLoader());
        billDate = (Long) in.readValue(Long.class.getClassLoader());
        validUntil = (Long) in.readValue(Long.class.getClassLoader());
        discountDate = (Long) in.readValue(Long.class.getClassLoader());
        discountSize = (Long) in.readValue(Long.class.getClassLoader());
        // The cast Boolean is unboxed into the primitive field; writeToParcel always writes a
        // Boolean from the primitive, so a parcel written by this class supplies a non-null value
        // here.
        isPayed = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Creator<Bill> CREATOR = new Creator<Bill>() {
        @Override
        public Bill createFromParcel(Parcel in) {
            return new Bill(in);
        }

        @Override
        public Bill[] newArray(int size) {
            return new Bill[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public Double getAmountToPay() {
        return amountToPay;
    }

    public Long getBillDate() {
        return billDate;
    }

    public Long getBillIdentifierId() {
        return billIdentifierId;
    }

    public String getBillNum() {
        return billNum;
    }

    public String getDetails() {
        return details;
    }

    public Long getDiscountDate() {
        return discountDate;
    }

    public Long getDiscountSize() {
        return discountSize;
    }

    public String getRcptName() {
        return rcptName;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public Long getValidUntil() {
        return validUntil;
    }

    public void setAmountToPay(Double amountToPay) {
        this.amountToPay = amountToPay;
    }

    public void setBillDate(Long billDate) {
        this.billDate = billDate;
    }

    public void setBillIdentifierId(Long billIdentifierId) {
        this.billIdentifierId = billIdentifierId;
    }

    public void setBillNum(String billNum) {
        this.billNum = billNum;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setDiscountDate(Long discountDate) {
        this.discountDate = discountDate;
    }

    public void setDiscountSize(Long discountSize) {
        this.discountSize = discountSize;
    }

    public void setPayed(boolean payed) {
        isPayed = payed;
    }

    public void setRcptName(String rcptName) {
        this.rcptName = rcptName;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setValidUntil(Long validUntil) {
        this.validUntil = validUntil;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, which lets a null or a boxed Long or Double
        // round-trip unchanged.
        dest.writeValue(billIdentifierId);
        dest.writeString(billNum);
        dest.writeString(details);
        dest.writeString(rcptName);
        dest.writeValue(totalAmount);
        dest.writeValue(amountToPay);
        dest.writeValue(billDate);
        dest.writeValue(validUntil);
        dest.writeValue(discountDate);
        dest.writeValue(discountSize);
        dest.writeValue(isPayed);
    }

    public boolean isPayed() {
        return isPayed;
    }

    /**
     * Returns true when either date is unknown, and otherwise when the bill date is the same as or
     * later than appInfoDate. before() is strict, so an identical instant counts as valid, while a
     * bill dated one day earlier than appInfoDate returns false.
     */
    public boolean isValidByAppInfoDate (Date appInfoDate) {
        // Сравниваем дату начисления счета с переданной датой.
        // Если какую-либо из дат определить нельзя, счет считаем валидным
        Date billDateDate = billDate == null ? null : DateTimeUtils.formatDate(billDate.longValue());

        if (appInfoDate == null || billDateDate == null) {
            return true;
        }

        // дата начисления счета больше или совпадает с переданной датой
        return !billDateDate.before(appInfoDate);
    }

}
