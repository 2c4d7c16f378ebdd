/*
 * Money transfer document: extends Operation with sender and recipient card numbers, amount,
 * commission, title, original reference number and creation time, all kept as strings and mapped
 * to JSON keys through SerializedName. For parceling it writes the inherited Operation fields
 * first and then its own seven strings. The Parcel constructor calls the superclass constructor
 * and then reads the seven strings back in the same order. CREATOR builds instances of this class
 * from a parcel.
 */
package com.melrinia.rncbbeta.dataclasses.operation;

import android.os.Parcel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Класс документа денежного перевода.
 */

public class MoneySendOperation extends Operation{

    /**
     * Card numbers, amount and commission are kept as the strings received, and no parsing or
     * formatting of them happens in this class.
     */
    @Expose
    @SerializedName("card_number_sender")
    private String cardNumberSender;

    @Expose
    @SerializedName("card_number_recipient")
    private String cardNumberRecipient;

    @Expose
    @SerializedName("amount")
    private String amount;

    @Expose
    @SerializedName("commission")
    private String commission;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("origRefNumber")
    private String origRefNumber;

    @Expose
    @SerializedName("created_at")
    private String createdAt;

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

    public String getCreatedAt() {
        return createdAt;
    }

    public String getOrigRefNumber() {
        return origRefNumber;
    }

    public String getTitle() {
        return title;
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

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setOrigRefNumber(String origRefNumber) {
        this.origRefNumber = origRefNumber;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public MoneySendOperation() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass fields must go first because the Parcel constructor below calls super(in)
        // before reading its own fields; writing them later would shift every read onto the wrong
        // value.
        super.writeToParcel(dest, flags);

        // The seven strings follow in a fixed order that the Parcel constructor mirrors exactly,
        // so a new field has to be added at the same position in both places; a null string
        // round-trips as null.
        dest.writeString(this.cardNumberSender);
        dest.writeString(this.cardNumberRecipient);
        dest.writeString(this.amount);
        dest.writeString(this.commission);
        dest.writeString(this.title);
        dest.writeString(this.origRefNumber);
        dest.writeString(this.createdAt);
    }

    protected MoneySendOperation(Parcel in) {
        super(in);

        this.cardNumberSender = in.readString();
        this.cardNumberRecipient = in.readString();
        this.amount = in.readString();
        this.commission = in.readString();
        this.title = in.readString();
        this.origRefNumber = in.readString();
        this.createdAt = in.readString();
    }

    /**
     * Declared again here, hiding Operation.CREATOR, so that a parcel written by this class is
     * rebuilt as a MoneySendOperation with its extra fields rather than as a plain Operation.
     */
    public static final Creator<MoneySendOperation> CREATOR = new Creator<MoneySendOperation>() {
        @Override
        public MoneySendOperation createFromParcel(Parcel source) {
            return new MoneySendOperation(source);
        }

        @Override
        public MoneySendOperation[] newArray(int size) {
            return new MoneySendOperation[size];
        }
    };
}
