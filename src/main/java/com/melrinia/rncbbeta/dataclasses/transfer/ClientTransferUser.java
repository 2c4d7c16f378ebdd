/*
 * Carries a transfer recipient's card id, card number, name and card id type as strings, mapped by
 * Gson from upper-case JSON keys and passed between Android components as a Parcelable. The four
 * strings go into the Parcel and come back in the same order, so writeToParcel and the Parcel
 * constructor must change together. It also exposes a static getNum13 helper that builds an int
 * from SymbolUtils values and uses none of the instance state.
 */
package com.melrinia.rncbbeta.dataclasses.transfer;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.rest.ssl.SymbolUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClientTransferUser implements Parcelable {

    /**
     * Parses the text built from getNigth, getSeven and getTwo, taken in that order, as a base-10
     * int, and recomputes it on every call. If that text is not a valid int, parseInt throws
     * NumberFormatException.
     */
    public static int getNum13() {
        return Integer.parseInt(SymbolUtils.getNigth() + SymbolUtils.getSeven() + SymbolUtils.getTwo());
    }

    @SerializedName("RCPT_CARD_ID")
    @Expose
    private String RCPT_CARD_ID;

    @SerializedName("RCPT_CARD_NUMBER")
    @Expose
    private String RCPT_CARD_NUMBER;

    @SerializedName("RCPT_NAME")
    @Expose
    private String RCPT_NAME;

    @SerializedName("RCPT_CARD_ID_TYPE")
    @Expose
    private String RCPT_CARD_ID_TYPE;

    public String getRCPT_CARD_ID() {
        return RCPT_CARD_ID;
    }

    public String getRCPT_CARD_ID_TYPE() {
        return RCPT_CARD_ID_TYPE;
    }

    public String getRCPT_CARD_NUMBER() {
        return RCPT_CARD_NUMBER;
    }

    public String getRCPT_NAME() {
        return RCPT_NAME;
    }

    public void setRCPT_CARD_ID(String RCPT_CARD_ID) {
        this.RCPT_CARD_ID = RCPT_CARD_ID;
    }

    public void setRCPT_CARD_ID_TYPE(String RCPT_CARD_ID_TYPE) {
        this.RCPT_CARD_ID_TYPE = RCPT_CARD_ID_TYPE;
    }

    public void setRCPT_CARD_NUMBER(String RCPT_CARD_NUMBER) {
        this.RCPT_CARD_NUMBER = RCPT_CARD_NUMBER;
    }

    public void setRCPT_NAME(String RCPT_NAME) {
        this.RCPT_NAME = RCPT_NAME;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every field is a String, so null values pass through writeString and readString
        // unchanged.
        dest.writeString(this.RCPT_CARD_ID);
        dest.writeString(this.RCPT_CARD_NUMBER);
        dest.writeString(this.RCPT_NAME);
        dest.writeString(this.RCPT_CARD_ID_TYPE);
    }

    public ClientTransferUser() {
    }

    protected ClientTransferUser(Parcel in) {
        this.RCPT_CARD_ID = in.readString();
        this.RCPT_CARD_NUMBER = in.readString();
        this.RCPT_NAME = in.readString();
        this.RCPT_CARD_ID_TYPE = in.readString();
    }

    public static final Parcelable.Creator<ClientTransferUser> CREATOR = new Parcelable.Creator<ClientTransferUser>() {
        @Override
        public ClientTransferUser createFromParcel(Parcel source) {
            return new ClientTransferUser(source);
        }

        @Override
        public ClientTransferUser[] newArray(int size) {
            return new ClientTransferUser[size];
        }
    };
}
