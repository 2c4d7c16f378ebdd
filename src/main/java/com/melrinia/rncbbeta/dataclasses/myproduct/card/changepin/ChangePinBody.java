/*
 * Request body with two strings that Gson writes under the keys CLIENT_NUMBER and CARD_DIGITS, and
 * that is Parcelable so it can pass between Android components. The constructor, writeToParcel and
 * the Parcel constructor all take clientNumber first and cardDigits second.
 */
package com.melrinia.rncbbeta.dataclasses.myproduct.card.changepin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangePinBody implements Parcelable {


    /**
     * The Java names differ from the JSON keys, so renaming these fields leaves the JSON unchanged
     * as long as the SerializedName values stay.
     */
    @SerializedName("CLIENT_NUMBER")
    @Expose
    private String clientNumber;
    @SerializedName("CARD_DIGITS")
    @Expose
    private String cardDigits;

    public ChangePinBody(String clientNumber, String cardDigits) {
        this.clientNumber = clientNumber;
        this.cardDigits = cardDigits;
    }

    public String getCardDigits() {
        return cardDigits;
    }

    public String getClientNumber() {
        return clientNumber;
    }

    public void setCardDigits(String cardDigits) {
        this.cardDigits = cardDigits;
    }

    public void setClientNumber(String clientNumber) {
        this.clientNumber = clientNumber;
    }

    /**
     * The order must mirror the Parcel constructor. Swapping only one side would restore the card
     * digits into clientNumber and the client number into cardDigits.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(clientNumber);
        dest.writeString(cardDigits);
    }

    protected ChangePinBody(Parcel in) {
        clientNumber = in.readString();
        cardDigits = in.readString();
    }

    public static final Creator<ChangePinBody> CREATOR = new Creator<ChangePinBody>() {
        @Override
        public ChangePinBody createFromParcel(Parcel in) {
            return new ChangePinBody(in);
        }

        @Override
        public ChangePinBody[] newArray(int size) {
            return new ChangePinBody[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
