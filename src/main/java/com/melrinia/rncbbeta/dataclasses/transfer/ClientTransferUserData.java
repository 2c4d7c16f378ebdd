/*
 * Holds the recipient's card number, account number and phone number for a transfer, filled by
 * Gson from the RCPT_ JSON keys and passed between Android components as a Parcelable. Any of the
 * three strings may be null, which writeString and readString carry through.
 */
package com.melrinia.rncbbeta.dataclasses.transfer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClientTransferUserData implements Parcelable {

    @SerializedName("RCPT_CARD_NUMBER")
    @Expose
    private String rcptCardNumber;
    @SerializedName("RCPT_ACCOUNT_NUMBER")
    @Expose
    private String rcptAccountNumber;
    @SerializedName("RCPT_PHONE_NUMBER")
    @Expose
    private String rcptPhoneNumber;

    public String getRcptAccountNumber() {
        return rcptAccountNumber;
    }

    public String getRcptCardNumber() {
        return rcptCardNumber;
    }

    public String getRcptPhoneNumber() {
        return rcptPhoneNumber;
    }

    public void setRcptAccountNumber(String rcptAccountNumber) {
        this.rcptAccountNumber = rcptAccountNumber;
    }

    public void setRcptCardNumber(String rcptCardNumber) {
        this.rcptCardNumber = rcptCardNumber;
    }

    public void setRcptPhoneNumber(String rcptPhoneNumber) {
        this.rcptPhoneNumber = rcptPhoneNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these back as card number, account number, then phone
        // number, so both methods must stay in step.
        dest.writeString(this.rcptCardNumber);
        dest.writeString(this.rcptAccountNumber);
        dest.writeString(this.rcptPhoneNumber);
    }

    public ClientTransferUserData() {
    }

    protected ClientTransferUserData(Parcel in) {
        this.rcptCardNumber = in.readString();
        this.rcptAccountNumber = in.readString();
        this.rcptPhoneNumber = in.readString();
    }

    /**
     * Android requires this static CREATOR to rebuild the object and typed arrays from a Parcel.
     */
    public static final Parcelable.Creator<ClientTransferUserData> CREATOR = new Parcelable.Creator<ClientTransferUserData>() {
        @Override
        public ClientTransferUserData createFromParcel(Parcel source) {
            return new ClientTransferUserData(source);
        }

        @Override
        public ClientTransferUserData[] newArray(int size) {
            return new ClientTransferUserData[size];
        }
    };
}
