/*
 * Describes one card entry with an identifier and a nullable registration flag. Gson maps them
 * from "card_id" and "is_register", and the entry is parcelled as an element of ApiToken's
 * children list.
 */
package com.melrinia.rncbbeta.dataclasses.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ChildrenCard implements Parcelable {
    public ChildrenCard() {
    }

    @SerializedName("card_id")
    private String cardId;

    /**
     * The flag is boxed, so a missing "is_register" key leaves null rather than false, and
     * getRegister can therefore return null.
     */
    @SerializedName("is_register")
    private Boolean isRegister;

    public String getCardId() {
        return cardId;
    }

    public Boolean getRegister() {
        return isRegister;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setRegister(Boolean register) {
        isRegister = register;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cardId);
        // writeValue tags the value's type so null, true and false all round-trip; readValue in
        // the constructor must come after readString, matching this order.
        dest.writeValue(this.isRegister);
    }

    protected ChildrenCard(Parcel in) {
        this.cardId = in.readString();
        this.isRegister = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Parcelable.Creator<ChildrenCard> CREATOR = new Parcelable.Creator<ChildrenCard>() {
        @Override
        public ChildrenCard createFromParcel(Parcel source) {
            return new ChildrenCard(source);
        }

        @Override
        public ChildrenCard[] newArray(int size) {
            return new ChildrenCard[size];
        }
    };
}
