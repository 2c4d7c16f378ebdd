/*
 * Describes a card to save: a client reference id, a display name, the PAN, and the expiry month
 * and year, each as a String. Its JSON keys are bracketed names such as
 * "card[expiry_date][month]". Gson treats each whole bracketed string as one flat key, so the
 * object serializes to five top-level entries, not nested objects. Parcelling writes and reads the
 * five strings in one fixed order.
 */
package com.melrinia.rncbbeta.dataclasses.moneysendnew;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveCardObject implements Parcelable {


    @Expose
    @SerializedName("client_ref[parameters][id]")
    private String clientRefParametersId;

    @Expose
    @SerializedName("card[display_name]")
    private String cardDisplayName;

    @Expose
    @SerializedName("card[pan]")
    private String cardPan;

    /**
     * Month and year are separate strings with no format check here, so the caller decides their
     * exact text, for example "07" versus "7".
     */
    @Expose
    @SerializedName("card[expiry_date][month]")
    private String cardExpiryDateMonth;

    @Expose
    @SerializedName("card[expiry_date][year]")
    private String cardExpiryDateYear;

    public SaveCardObject(){

    }

    public String getCardDisplayName() {
        return cardDisplayName;
    }

    public String getCardExpiryDateMonth() {
        return cardExpiryDateMonth;
    }

    public String getCardExpiryDateYear() {
        return cardExpiryDateYear;
    }

    public String getCardPan() {
        return cardPan;
    }

    public String getClientRefParametersId() {
        return clientRefParametersId;
    }

    public void setCardDisplayName(String cardDisplayName) {
        this.cardDisplayName = cardDisplayName;
    }

    public void setCardExpiryDateMonth(String cardExpiryDateMonth) {
        this.cardExpiryDateMonth = cardExpiryDateMonth;
    }

    public void setCardExpiryDateYear(String cardExpiryDateYear) {
        this.cardExpiryDateYear = cardExpiryDateYear;
    }

    public void setCardPan(String cardPan) {
        this.cardPan = cardPan;
    }

    public void setClientRefParametersId(String clientRefParametersId) {
        this.clientRefParametersId = clientRefParametersId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is reference id, display name, pan, month, year. The constructor below reads
        // in this sequence, so any change must be made in both places.
        dest.writeString(this.clientRefParametersId);
        dest.writeString(this.cardDisplayName);
        dest.writeString(this.cardPan);
        dest.writeString(this.cardExpiryDateMonth);
        dest.writeString(this.cardExpiryDateYear);
    }

    /**
     * Each readString returns null where a null was written, so fields never set before parcelling
     * stay null afterwards.
     */
    protected SaveCardObject(Parcel in) {
        this.clientRefParametersId = in.readString();
        this.cardDisplayName = in.readString();
        this.cardPan = in.readString();
        this.cardExpiryDateMonth = in.readString();
        this.cardExpiryDateYear = in.readString();
    }

    public static final Parcelable.Creator<SaveCardObject> CREATOR = new Parcelable.Creator<SaveCardObject>() {
        @Override
        public SaveCardObject createFromParcel(Parcel source) {
            return new SaveCardObject(source);
        }

        @Override
        public SaveCardObject[] newArray(int size) {
            return new SaveCardObject[size];
        }
    };

}
