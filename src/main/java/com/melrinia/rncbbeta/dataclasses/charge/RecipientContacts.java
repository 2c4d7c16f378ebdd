/*
 * Holds ten contact strings that Gson fills from the JSON keys in the annotations, and parcels
 * them as ten strings in field-declaration order. Several field names drop the underscore of their
 * key, such as WEBSITE from WEB_SITE and MOBILEPHONE from MOBILE_PHONE, so the JSON mapping
 * depends on the annotations, not on the field names. Getters, setters and the no-arg constructor
 * add no logic; unset values stay null.
 */
package com.melrinia.rncbbeta.dataclasses.charge;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecipientContacts implements Parcelable {

    @SerializedName("FAX")
    @Expose
    private String FAX;

    /**
     * The key WEB_SITE does not match the field name, so removing this annotation would stop Gson
     * from filling the field under default naming.
     */
    @SerializedName("WEB_SITE")
    @Expose
    private String WEBSITE;

    @SerializedName("ICQ")
    @Expose
    private String ICQ;

    /**
     * Fed from INTERNAL_NUMBER; the getter and setter use the field's name without the underscore.
     */
    @SerializedName("INTERNAL_NUMBER")
    @Expose
    private String INTERNALNUMBER;

    @SerializedName("PAGER")
    @Expose
    private String PAGER;

    @SerializedName("UNKNOWN")
    @Expose
    private String UNKNOWN;

    /**
     * The same underscore-dropping applies to MOBILE_PHONE, E_MAIL, HOME_PHONE and WORK_PHONE
     * below.
     */
    @SerializedName("MOBILE_PHONE")
    @Expose
    private String MOBILEPHONE;

    @SerializedName("E_MAIL")
    @Expose
    private String EMAIL;

    @SerializedName("HOME_PHONE")
    @Expose
    private String HOMEPHONE;

    @SerializedName("WORK_PHONE")
    @Expose
    private String WORKPHONE;

    /**
     * All ten fields start null; Gson or the setters assign them afterwards.
     */
    public RecipientContacts() {
    }

    public String getEMAIL() {
        return EMAIL;
    }

    public String getFAX() {
        return FAX;
    }

    public String getHOMEPHONE() {
        return HOMEPHONE;
    }

    public String getICQ() {
        return ICQ;
    }

    public String getINTERNALNUMBER() {
        return INTERNALNUMBER;
    }

    public String getMOBILEPHONE() {
        return MOBILEPHONE;
    }

    public String getPAGER() {
        return PAGER;
    }

    public String getUNKNOWN() {
        return UNKNOWN;
    }

    public String getWEBSITE() {
        return WEBSITE;
    }

    public String getWORKPHONE() {
        return WORKPHONE;
    }

    public void setEMAIL(String EMAIL) {
        this.EMAIL = EMAIL;
    }

    public void setFAX(String FAX) {
        this.FAX = FAX;
    }

    public void setHOMEPHONE(String HOMEPHONE) {
        this.HOMEPHONE = HOMEPHONE;
    }

    public void setICQ(String ICQ) {
        this.ICQ = ICQ;
    }

    public void setINTERNALNUMBER(String INTERNALNUMBER) {
        this.INTERNALNUMBER = INTERNALNUMBER;
    }

    public void setMOBILEPHONE(String MOBILEPHONE) {
        this.MOBILEPHONE = MOBILEPHONE;
    }

    public void setPAGER(String PAGER) {
        this.PAGER = PAGER;
    }

    public void setUNKNOWN(String UNKNOWN) {
        this.UNKNOWN = UNKNOWN;
    }

    public void setWEBSITE(String WEBSITE) {
        this.WEBSITE = WEBSITE;
    }

    public void setWORKPHONE(String WORKPHONE) {
        this.WORKPHONE = WORKPHONE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in declaration order (FAX first, WORKPHONE last), not in the
        // alphabetical order of the getters. Adding a field means inserting it at the same
        // position here and in the Parcel constructor.
        dest.writeString(this.FAX);
        dest.writeString(this.WEBSITE);
        dest.writeString(this.ICQ);
        dest.writeString(this.INTERNALNUMBER);
        dest.writeString(this.PAGER);
        dest.writeString(this.UNKNOWN);
        dest.writeString(this.MOBILEPHONE);
        dest.writeString(this.EMAIL);
        dest.writeString(this.HOMEPHONE);
        dest.writeString(this.WORKPHONE);
    }

    /**
     * Must read the ten strings in exactly the order of writeToParcel; a Parcel holds no names, so
     * a shifted line would put, for example, the e-mail text into MOBILEPHONE without any error.
     */
    protected RecipientContacts(Parcel in) {
        this.FAX = in.readString();
        this.WEBSITE = in.readString();
        this.ICQ = in.readString();
        this.INTERNALNUMBER = in.readString();
        this.PAGER = in.readString();
        this.UNKNOWN = in.readString();
        this.MOBILEPHONE = in.readString();
        this.EMAIL = in.readString();
        this.HOMEPHONE = in.readString();
        this.WORKPHONE = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name to recreate RecipientContacts
     * objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<RecipientContacts> CREATOR = new Parcelable.Creator<RecipientContacts>() {
        @Override
        public RecipientContacts createFromParcel(Parcel source) {
            return new RecipientContacts(source);
        }

        @Override
        public RecipientContacts[] newArray(int size) {
            return new RecipientContacts[size];
        }
    };
}
