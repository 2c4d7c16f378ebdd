/*
 * Carries the client number and card digits sent with a PIN-change check, serialized by Gson under
 * upper-case keys, and makes them Parcelable. The two-argument constructor sets both fields. The
 * parcel stores clientNumber then cardDigest, and the Parcel constructor reads them in that order.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangePinCheckBody implements Parcelable {
    @Expose
    @SerializedName("CLIENT_NUMBER")
    private String clientNumber;

    /**
     * Sent as "CARD_DIGITS"; the value is stored as given with no check on its length or content.
     */
    @Expose
    @SerializedName("CARD_DIGITS")
    private String cardDigest;


    /**
     * Both values are stored unchanged, and null is accepted for either.
     */
    public ChangePinCheckBody(String clientNumber, String cardDigest) {
        this.clientNumber = clientNumber;
        this.cardDigest = cardDigest;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.clientNumber);
        dest.writeString(this.cardDigest);
    }

    /**
     * No-argument form leaves both fields null until Gson or a caller fills them.
     */
    public ChangePinCheckBody() {
    }

    protected ChangePinCheckBody(Parcel in) {
        this.clientNumber = in.readString();
        this.cardDigest = in.readString();
    }

    public static final Parcelable.Creator<ChangePinCheckBody> CREATOR = new Parcelable.Creator<ChangePinCheckBody>() {
        @Override
        public ChangePinCheckBody createFromParcel(Parcel source) {
            return new ChangePinCheckBody(source);
        }

        @Override
        public ChangePinCheckBody[] newArray(int size) {
            return new ChangePinCheckBody[size];
        }
    };
}
