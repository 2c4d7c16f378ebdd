/*
 * Holds a mobile operator code, a phone number and a display name, filled from JSON by Gson or
 * rebuilt from an Android Parcel. The code also builds the icon URL, and the name, which has no
 * JSON key, can be cut at its first bracket in place.
 */
package com.melrinia.rncbbeta.dataclasses.myproduct.card.kindcard;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhoneOperator implements Parcelable {

    /**
     * Operator code values that callers can compare with getCode; nothing in this class parses or
     * checks them.
     */
    public final static String OPERATOR_CODE_WIN_MOBILE = "k_tel";
    public final static String OPERATOR_CODE_KRYM_TELECOM_MOBILE = "m2533323";
    public final static String OPERATOR_CODE_SEV_MOBILE = "m4229068";
    public final static String OPERATOR_CODE_MTS = "mts_new";
    public final static String OPERATOR_CODE_VOLNA_MOBILE = "mob4794136";

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("phoneNumber")
    private String phoneNumber;

    private String name;

    public PhoneOperator() {
    }

    public PhoneOperator(String code) {
        this.code = code;
    }

    public PhoneOperator(String code, String phoneNumber) {
        this.code = code;
        this.phoneNumber = phoneNumber;
    }

    public String getCode() {
        return code;
    }

    public String getImageTest(){
        // The code becomes the last path segment via %s, so a null code is written as the text
        // "null".
        String url = String.format("https://appmobile.bank.example/prest-api/public/i/struct_payment/%s/%s", "com_mob", code);
        return url;
    }

    public String getOperatorName() {
        return name;
    }

    public String getOperatorNameWithoutComission() {
        // The name must be set first, since a null name throws here. For "Operator (2%)" the
        // bracket is at index 9, so the result is "Operator " with its trailing space, and that
        // value also replaces the stored name.
        if (name.contains("(")) {
            int indexBracker = name.indexOf("(");
            name = name.substring(0, indexBracker);
        }
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order code, phoneNumber, name must match the reads in the Parcel constructor
        // exactly.
        dest.writeString(this.code);
        dest.writeString(this.phoneNumber);
        dest.writeString(this.name);
    }

    protected PhoneOperator(Parcel in) {
        this.code = in.readString();
        this.phoneNumber = in.readString();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<PhoneOperator> CREATOR = new Parcelable.Creator<PhoneOperator>() {
        @Override
        public PhoneOperator createFromParcel(Parcel source) {
            return new PhoneOperator(source);
        }

        @Override
        public PhoneOperator[] newArray(int size) {
            return new PhoneOperator[size];
        }
    };
}
