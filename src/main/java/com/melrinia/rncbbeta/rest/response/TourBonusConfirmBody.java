/*
 * Holds four strings from a tour bonus confirmation reply: a packet id, a code, a state and a
 * message, which Gson maps from the keys on each field. It is parceled as those four strings in
 * declaration order and rebuilt by the protected constructor through CREATOR.
 * SupportToutBonusConfirmResponce nests it under its "data" key.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TourBonusConfirmBody implements Parcelable {

    @SerializedName("packetID")
    private String packetID;

    @SerializedName("code")
    private String code;

    @SerializedName("state")
    private String state;

    @SerializedName("message")
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getPacketID() {
        return packetID;
    }

    public String getState() {
        return state;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPacketID(String packetID) {
        this.packetID = packetID;
    }

    public void setState(String state) {
        this.state = state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order packetID, code, state, message is the layout of the Parcel. The constructor
        // below reads the same sequence, so adding or moving a field on one side only shifts every
        // later value.
        dest.writeString(this.packetID);
        dest.writeString(this.code);
        dest.writeString(this.state);
        dest.writeString(this.message);
    }

    public TourBonusConfirmBody() {
    }

    protected TourBonusConfirmBody(Parcel in) {
        this.packetID = in.readString();
        this.code = in.readString();
        this.state = in.readString();
        this.message = in.readString();
    }

    public static final Creator<TourBonusConfirmBody> CREATOR = new Creator<TourBonusConfirmBody>() {
        @Override
        public TourBonusConfirmBody createFromParcel(Parcel source) {
            return new TourBonusConfirmBody(source);
        }

        @Override
        public TourBonusConfirmBody[] newArray(int size) {
            return new TourBonusConfirmBody[size];
        }
    };
}
