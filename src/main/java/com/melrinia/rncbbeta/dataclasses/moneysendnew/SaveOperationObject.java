/*
 * Holds the data of one money transfer as Strings: recipient and sender card numbers, amount,
 * commission, full amount and an original reference number. It has no Gson annotations. A Gson set
 * to exclude fields without @Expose therefore serializes none of these fields, while a default
 * Gson serializes all six. It moves between components as a Parcelable, written and read in one
 * fixed order.
 */
package com.melrinia.rncbbeta.dataclasses.moneysendnew;

import android.os.Parcel;
import android.os.Parcelable;

public class SaveOperationObject implements Parcelable {

    private String cardNumberRecipient;
    private String cardNumberSender;
    /**
     * Amount, commission and full amount are set separately. This class does not derive fullAmount
     * from the other two, and it does not compare them.
     */
    private String amount;
    private String commission;
    private String fullAmount;
    private String origRefNumber;


    public SaveOperationObject(){

    }

    public String getAmount() {
        return amount;
    }

    public String getCardNumberRecipient() {
        return cardNumberRecipient;
    }

    public String getCardNumberSender() {
        return cardNumberSender;
    }

    public String getCommission() {
        return commission;
    }

    public String getFullAmount() {
        return fullAmount;
    }

    public String getOrigRefNumber() {
        return origRefNumber;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCardNumberRecipient(String cardNumberRecipient) {
        this.cardNumberRecipient = cardNumberRecipient;
    }

    public void setCardNumberSender(String cardNumberSender) {
        this.cardNumberSender = cardNumberSender;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public void setFullAmount(String fullAmount) {
        this.fullAmount = fullAmount;
    }

    public void setOrigRefNumber(String origRefNumber) {
        this.origRefNumber = origRefNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The six strings go in the order recipient, sender, amount, commission, full amount,
        // reference. The constructor reads them by position, so a field inserted on one side only
        // shifts every later field by one.
        dest.writeString(this.cardNumberRecipient);
        dest.writeString(this.cardNumberSender);
        dest.writeString(this.amount);
        dest.writeString(this.commission);
        dest.writeString(this.fullAmount);
        dest.writeString(this.origRefNumber);
    }

    protected SaveOperationObject(Parcel in) {
        this.cardNumberRecipient = in.readString();
        this.cardNumberSender = in.readString();
        this.amount = in.readString();
        this.commission = in.readString();
        this.fullAmount = in.readString();
        this.origRefNumber = in.readString();
    }

    public static final Parcelable.Creator<SaveOperationObject> CREATOR = new Parcelable.Creator<SaveOperationObject>() {
        @Override
        public SaveOperationObject createFromParcel(Parcel source) {
            return new SaveOperationObject(source);
        }

        @Override
        public SaveOperationObject[] newArray(int size) {
            return new SaveOperationObject[size];
        }
    };
}
