/*
 * Describes payment content of one of three kinds (template, operation or QR): category,
 * recipient, amount, a list of Prop entries and nested PaymentData. Gson maps it from JSON, and it
 * is passed between components in a Parcel. writeToParcel and the Parcel constructor must keep the
 * same field sequence.
 */
package com.melrinia.rncbbeta.dataclasses.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.dataclasses.operation.Prop;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PaymentTypeContent implements Parcelable {

    /**
     * type defaults to 0 on a new object, which equals TYPE_TEMPLATE. An object whose type was
     * never set, or was missing from the JSON, therefore reads as a template.
     */
    public static final int TYPE_TEMPLATE = 0;
    public static final int TYPE_OPERATION = 1;
    public static final int TYPE_QR = 2;

    @SerializedName("type")
    private int type;

    @SerializedName("categoryName")
    private String categoryName;

    @SerializedName("recipientName")
    private String recipientName;

    /**
     * amount is kept as text, and nothing here parses it as a number.
     */
    @SerializedName("amount")
    private String amount;

    @SerializedName("propList")
    private ArrayList<Prop> propList;

    @SerializedName("paymentData")
    private PaymentData paymentData;

    public PaymentTypeContent() {
    }

    public String getAmount() {
        return amount;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public PaymentData getPaymentData() {
        return paymentData;
    }

    public ArrayList<Prop> getPropList() {
        return propList;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public int getType() {
        return type;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setPaymentData(PaymentData paymentData) {
        this.paymentData = paymentData;
    }

    public void setPropList(ArrayList<Prop> propList) {
        this.propList = propList;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.categoryName);
        dest.writeString(this.recipientName);
        dest.writeString(this.amount);
        // A null propList is written as a length of -1, and createTypedArrayList turns that back
        // into null rather than an empty list.
        dest.writeTypedList(propList);
        // writeParcelable stores the class name with the data, so readParcelable needs a class
        // loader that can find PaymentData. A null paymentData comes back as null.
        dest.writeParcelable(this.paymentData, flags);
    }

    protected PaymentTypeContent(Parcel in) {
        this.type = in.readInt();
        this.categoryName = in.readString();
        this.recipientName = in.readString();
        this.amount = in.readString();
        this.propList = in.createTypedArrayList(Prop.CREATOR);
        this.paymentData = in.readParcelable(PaymentData.class.getClassLoader());
    }

    public static final Parcelable.Creator<PaymentTypeContent> CREATOR = new Parcelable.Creator<PaymentTypeContent>() {
        @Override
        public PaymentTypeContent createFromParcel(Parcel source) {
            return new PaymentTypeContent(source);
        }

        @Override
        public PaymentTypeContent[] newArray(int size) {
            return new PaymentTypeContent[size];
        }
    };
}
