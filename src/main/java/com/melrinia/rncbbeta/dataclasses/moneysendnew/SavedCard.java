/*
 * Represents one stored card returned under "slq:"-prefixed keys: id, display name, PAN, BIN, and
 * the securePerformed and hasExpiryDate flags. The two flags are kept as Strings, not booleans, so
 * whatever text the JSON carries is kept as is and must be compared as text. Besides the Gson and
 * Parcel paths, a copy constructor duplicates all six fields from another instance.
 */
package com.melrinia.rncbbeta.dataclasses.moneysendnew;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SavedCard implements Parcelable {


    @Expose
    @SerializedName("slq:id")
    private String id;

    @Expose
    @SerializedName("slq:displayName")
    private String displayName;

    @Expose
    @SerializedName("slq:pan")
    private String pan;

    @Expose
    @SerializedName("slq:bin")
    private String bin;

    @Expose
    @SerializedName("slq:securePerformed")
    private String securePerformed;

    @Expose
    @SerializedName("slq:hasExpiryDate")
    private String hasExpiryDate;

    public SavedCard(){

    }

    public String getBin() {
        return bin;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getHasExpiryDate() {
        return hasExpiryDate;
    }

    public String getId() {
        return id;
    }

    public String getPan() {
        return pan;
    }

    public String getSecurePerformed() {
        return securePerformed;
    }

    public void setBin(String bin) {
        this.bin = bin;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setHasExpiryDate(String hasExpiryDate) {
        this.hasExpiryDate = hasExpiryDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public void setSecurePerformed(String securePerformed) {
        this.securePerformed = securePerformed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is id, displayName, pan, bin, securePerformed, hasExpiryDate, and the Parcel
        // constructor reads this same sequence by position.
        dest.writeString(id);
        dest.writeString(displayName);
        dest.writeString(pan);
        dest.writeString(bin);
        dest.writeString(securePerformed);
        dest.writeString(hasExpiryDate);
    }

    protected SavedCard(Parcel in) {
        id = in.readString();
        displayName = in.readString();
        pan = in.readString();
        bin = in.readString();
        securePerformed = in.readString();
        hasExpiryDate = in.readString();
    }

    /**
     * Copies the six field references. They are Strings, which are immutable, so later setters on
     * either instance do not affect the other. A null argument throws NullPointerException on the
     * first field access.
     */
    public SavedCard(SavedCard savedCardNewSchemes) {
        this.id = savedCardNewSchemes.id;
        this.displayName = savedCardNewSchemes.displayName;
        this.pan = savedCardNewSchemes.pan;
        this.bin = savedCardNewSchemes.bin;
        this.securePerformed = savedCardNewSchemes.securePerformed;
        this.hasExpiryDate = savedCardNewSchemes.hasExpiryDate;
    }

    public static final Creator<SavedCard> CREATOR = new Creator<SavedCard>() {
        @Override
        public SavedCard createFromParcel(Parcel in) {
            return new SavedCard(in);
        }

        @Override
        public SavedCard[] newArray(int size) {
            return new SavedCard[size];
        }
    };
}
