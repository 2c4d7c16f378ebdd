/*
 * Models the slq:body part of a payment response as eight nested objects: response, reference,
 * debit, credit, fees, one saved card, saved cards and secure data. Gson fills it from keys with
 * the slq: prefix. As a Parcelable it passes between Android components by writing each child in a
 * fixed order, and the Parcel constructor reads them back in that same order. Getters and setters
 * hand out and replace the child references directly.
 */
package com.melrinia.rncbbeta.dataclasses.moneysendnew;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Body implements Parcelable {

    /**
     * The prefix is part of the key name, so the JSON must carry "slq:response" literally; a key
     * without the prefix leaves the field null.
     */
    @SerializedName("slq:response")
    @Expose
    private Response response;
    @SerializedName("slq:reference")
    @Expose
    private Reference reference;
    @SerializedName("slq:debit")
    @Expose
    private Debit debit;
    @SerializedName("slq:credit")
    @Expose
    private Credit credit;
    @SerializedName("slq:fees")
    @Expose
    private Fees fees;
    @SerializedName("slq:card")
    @Expose
    private SavedCard savedCard;
    @SerializedName("slq:cards")
    @Expose
    private SavedCards savedCards;
    @SerializedName("slq:secureData")
    @Expose
    private SecureData secureData;

    /**
     * The eight children are read in exactly the order writeToParcel writes them. Each
     * readParcelable uses the child class's loader to resolve it, and a child written as null
     * comes back null. Changing the order on only one side breaks the round trip.
     */
    protected Body(Parcel in) {
        response = in.readParcelable(Response.class.getClassLoader());
        reference = in.readParcelable(Reference.class.getClassLoader());
        debit = in.readParcelable(Debit.class.getClassLoader());
        credit = in.readParcelable(Credit.class.getClassLoader());
        fees = in.readParcelable(Fees.class.getClassLoader());
        savedCard = in.readParcelable(SavedCard.class.getClassLoader());
        savedCards = in.readParcelable(SavedCards.class.getClassLoader());
        secureData = in.readParcelable(SecureData.class.getClassLoader());
    }

    /**
     * Android uses CREATOR to rebuild Body instances and arrays from a Parcel; newArray returns an
     * array of nulls of the requested size.
     */
    public static final Creator<Body> CREATOR = new Creator<Body>() {
        @Override
        public Body createFromParcel(Parcel in) {
            return new Body(in);
        }

        @Override
        public Body[] newArray(int size) {
            return new Body[size];
        }
    };

    public Credit getCredit() {
        return credit;
    }

    public Debit getDebit() {
        return debit;
    }

    public Fees getFees() {
        return fees;
    }

    public Reference getReference() {
        return reference;
    }

    public Response getResponse() {
        return response;
    }

    public SavedCard getSavedCard() {
        return savedCard;
    }

    public SavedCards getSavedCards() {
        return savedCards;
    }

    public SecureData getSecureData() {
        return secureData;
    }

    public void setCredit(Credit credit) {
        this.credit = credit;
    }

    public void setDebit(Debit debit) {
        this.debit = debit;
    }

    public void setFees(Fees fees) {
        this.fees = fees;
    }

    public void setReference(Reference reference) {
        this.reference = reference;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

    public void setSavedCard(SavedCard savedCard) {
        this.savedCard = savedCard;
    }

    public void setSavedCards(SavedCards savedCards) {
        this.savedCards = savedCards;
    }

    public void setSecureData(SecureData secureData) {
        this.secureData = secureData;
    }

    /**
     * Returns zero because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flags pass through to each child unchanged. Any new field must be written here and read in
     * the Parcel constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(response, flags);
        dest.writeParcelable(reference, flags);
        dest.writeParcelable(debit, flags);
        dest.writeParcelable(credit, flags);
        dest.writeParcelable(fees, flags);
        dest.writeParcelable(savedCard, flags);
        dest.writeParcelable(savedCards, flags);
        dest.writeParcelable(secureData, flags);
    }
}
