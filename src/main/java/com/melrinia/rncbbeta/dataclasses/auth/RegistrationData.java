/*
 * Holds registration step data that Gson maps from "session", "needAccept", "agreementText" and
 * "passwordLength", and carries the four fields across Parcels in declaration order. A static
 * helper, getNum1, builds an int from SymbolUtils values; it is not part of the instance state or
 * of the parcel.
 */
package com.melrinia.rncbbeta.dataclasses.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.rest.ssl.SymbolUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegistrationData implements android.os.Parcelable {
    public RegistrationData() {
    }

    @Expose
    @SerializedName("session")
    private String session;

    /**
     * This is a primitive, so a missing "needAccept" key reads as false.
     */
    @Expose
    @SerializedName("needAccept")
    private boolean needAccept;

    @Expose
    @SerializedName("agreementText")
    private String agreementText;

    @Expose
    @SerializedName("passwordLength")
    private int passwordLength;

    // Number assembled from the digits provided by SymbolUtils
    public static int getNum1() {
        // The combined expression must yield a String for parseInt; if that text is not a valid
        // int, Integer.parseInt throws NumberFormatException. Nothing is cached, so the value is
        // rebuilt on every call.
        return Integer.parseInt(SymbolUtils.getSix() + SymbolUtils.getFour() + SymbolUtils.getZero());
    }

    public String getAgreementText() {
        return agreementText;
    }

    public int getPasswordLength() {
        return passwordLength;
    }

    public String getSession() {
        return session;
    }

    public boolean isNeedAccept() {
        return needAccept;
    }

    public void setAgreementText(String agreementText) {
        this.agreementText = agreementText;
    }

    public void setNeedAccept(boolean needAccept) {
        this.needAccept = needAccept;
    }

    public void setPasswordLength(int passwordLength) {
        this.passwordLength = passwordLength;
    }

    public void setSession(String session) {
        this.session = session;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.session);
        // The flag travels as a single byte between the two strings; the Parcel constructor reads
        // any nonzero byte as true and must keep this exact order.
        dest.writeByte(this.needAccept ? (byte) 1 : (byte) 0);
        dest.writeString(this.agreementText);
        dest.writeInt(this.passwordLength);
    }

    protected RegistrationData(Parcel in) {
        this.session = in.readString();
        this.needAccept = in.readByte() != 0;
        this.agreementText = in.readString();
        this.passwordLength = in.readInt();
    }

    public static final Parcelable.Creator<RegistrationData> CREATOR = new Parcelable.Creator<RegistrationData>() {
        @Override
        public RegistrationData createFromParcel(Parcel source) {
            return new RegistrationData(source);
        }

        @Override
        public RegistrationData[] newArray(int size) {
            return new RegistrationData[size];
        }
    };

}
