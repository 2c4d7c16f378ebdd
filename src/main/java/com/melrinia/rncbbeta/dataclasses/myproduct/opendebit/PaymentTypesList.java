/*
 * Describes one entry of OpenDebitDetail's paymentTypesList, with a nested NamePaymentType and two
 * flags. The flags use the Boolean wrapper rather than boolean, so a key missing from the JSON
 * stays null instead of turning into false. The Parcel code keeps that three-way state: writeValue
 * records a type tag before each value and can write null, and readValue gives back null, true or
 * false. The write order is name, onAccount, onCard, and the constructor must read in that same
 * order.
 */
package com.melrinia.rncbbeta.dataclasses.myproduct.opendebit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentTypesList implements Parcelable {

    @Expose
    @SerializedName("name")
    private NamePaymentType name;
    /**
     * May be null as well as true or false; unboxing it directly into a boolean throws
     * NullPointerException when it is null.
     */
    @Expose
    @SerializedName("onAccount")
    private Boolean onAccount;
    @Expose
    @SerializedName("onCard")
    private Boolean onCard;

    public PaymentTypesList() {
    }

    public NamePaymentType getName() {
        return this.name;
    }

    public void setName(NamePaymentType name) {
        this.name = name;
    }

    /**
     * May return null, so callers testing it with if or ! must check for null first.
     */
    public Boolean getOnAccount() {
        return this.onAccount;
    }

    public void setOnAccount(Boolean onAccount) {
        this.onAccount = onAccount;
    }

    public Boolean getOnCard() {
        return this.onCard;
    }

    public void setOnCard(Boolean onCard) {
        this.onCard = onCard;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.name, flags);
        // writeValue is used instead of writeByte so that a null Boolean survives the round trip.
        dest.writeValue(this.onAccount);
        dest.writeValue(this.onCard);
    }

    protected PaymentTypesList(Parcel in) {
        // The NamePaymentType loader lets readParcelable find the class named in the Parcel; a
        // name written as null reads back as null.
        this.name = in.readParcelable(NamePaymentType.class.getClassLoader());
        // The cast is safe only because writeToParcel wrote a Boolean or null in this position.
        this.onAccount = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.onCard = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Creator<PaymentTypesList> CREATOR = new Creator<PaymentTypesList>() {
        @Override
        public PaymentTypesList createFromParcel(Parcel source) {
            return new PaymentTypesList(source);
        }

        @Override
        public PaymentTypesList[] newArray(int size) {
            return new PaymentTypesList[size];
        }
    };
}
