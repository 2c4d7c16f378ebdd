/*
 * Holds one entry of a recipient's JSON tokens array and parcels it so LettersRecipient can carry
 * its token list between Android components. Gson fills the five fields by their @SerializedName
 * keys, and writeToParcel and the Parcel constructor move them in the same order.
 */
package com.melrinia.rncbbeta.dataclasses.letters;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LettersRecipientToken implements Parcelable{

    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("tokenScope")
    @Expose
    private Integer tokenScope;
    @SerializedName("serial")
    @Expose
    private String serial;

    public Long getId() {
        return id;
    }

    public String getSerial() {
        return serial;
    }

    public String getState() {
        return state;
    }

    public Integer getTokenScope() {
        return tokenScope;
    }

    public String getType() {
        return type;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTokenScope(Integer tokenScope) {
        this.tokenScope = tokenScope;
    }

    public void setType(String type) {
        this.type = type;
    }

    public LettersRecipientToken() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.type);
        dest.writeString(this.state);
        dest.writeValue(this.tokenScope);
        dest.writeString(this.serial);
    }

    /**
     * Reads in writeToParcel order; id and tokenScope come back as the boxed type written, or
     * null.
     */
    protected LettersRecipientToken(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.type = in.readString();
        this.state = in.readString();
        this.tokenScope = (Integer) in.readValue(Integer.class.getClassLoader());
        this.serial = in.readString();
    }

    /**
     * LettersRecipient passes this CREATOR to createTypedArrayList to rebuild each token.
     */
    public static final Parcelable.Creator<LettersRecipientToken> CREATOR = new Parcelable.Creator<LettersRecipientToken>() {
        @Override
        public LettersRecipientToken createFromParcel(Parcel source) {
            return new LettersRecipientToken(source);
        }

        @Override
        public LettersRecipientToken[] newArray(int size) {
            return new LettersRecipientToken[size];
        }
    };
}
