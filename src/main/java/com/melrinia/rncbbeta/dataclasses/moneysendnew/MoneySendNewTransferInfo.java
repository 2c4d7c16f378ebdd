/*
 * Carries one transfer request: an amount, a debit card number, a credit card number and a uuid.
 * Each is a String exactly as Gson reads or writes it under the matching JSON key. It also moves
 * between Android components as a Parcelable, writing and reading the four strings in one fixed
 * order.
 */
package com.melrinia.rncbbeta.dataclasses.moneysendnew;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MoneySendNewTransferInfo implements Parcelable {

    /**
     * The amount is kept as text, not a number, so no parsing or rounding happens here; whatever
     * string is set is what gets serialized.
     */
    @Expose
    @SerializedName("amount")
    private String amount;

    @Expose
    @SerializedName("debitCardNumber")
    private String debitCardNumber;

    @Expose
    @SerializedName("creditCardNumber")
    private String creditCardNumber;

    @Expose
    @SerializedName("uuid")
    private String uuid;

    public MoneySendNewTransferInfo(){

    }

    public String getAmount() {
        return amount;
    }

    public String getCreditCardNumber() {
        return creditCardNumber;
    }

    public String getDebitCardNumber() {
        return debitCardNumber;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCreditCardNumber(String creditCardNumber) {
        this.creditCardNumber = creditCardNumber;
    }

    public void setDebitCardNumber(String debitCardNumber) {
        this.debitCardNumber = debitCardNumber;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is amount, debit, credit, uuid, and the Parcel constructor reads them by
        // position. Strings carry no field names, so swapping two lines on one side only would
        // silently exchange the card numbers.
        dest.writeString(this.amount);
        dest.writeString(this.debitCardNumber);
        dest.writeString(this.creditCardNumber);
        dest.writeString(this.uuid);
    }

    /**
     * readString returns null wherever writeString wrote a null, so unset fields stay unset.
     */
    protected MoneySendNewTransferInfo(Parcel in) {
        this.amount = in.readString();
        this.debitCardNumber = in.readString();
        this.creditCardNumber = in.readString();
        this.uuid = in.readString();
    }

    public static final Parcelable.Creator<MoneySendNewTransferInfo> CREATOR = new Parcelable.Creator<MoneySendNewTransferInfo>() {
        @Override
        public MoneySendNewTransferInfo createFromParcel(Parcel source) {
            return new MoneySendNewTransferInfo(source);
        }

        @Override
        public MoneySendNewTransferInfo[] newArray(int size) {
            return new MoneySendNewTransferInfo[size];
        }
    };

}
