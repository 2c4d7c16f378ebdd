/*
 * Holds ten string fields of card, bank, agreement, document and phone data. Gson converts it
 * through SmsInfoContentAdapter. The Parcelable part copies all ten fields in a fixed order, so
 * the object can travel on its own or nested inside SmsInfoDocument between Android components.
 */
package com.melrinia.rncbbeta.dataclasses.myproduct.card.smsinfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.rest.typeadapter.SmsInfoContentAdapter;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

@JsonAdapter(SmsInfoContentAdapter.class)
public class SmsInfoContent implements Parcelable {

    @Expose
    @SerializedName("BANK_BIC")
    private String BANKBIC;

    @Expose
    @SerializedName("CARD_NUMBER")
    private String CARDNUMBER;

    @Expose
    @SerializedName("BANK_NAME")
    private String BANKNAME;

    @Expose
    @SerializedName("AGREEMENT_TEXT")
    private String AGREEMENTTEXT;

    @Expose
    @SerializedName("NUM_DOC")
    private String NUMDOC;

    @Expose
    @SerializedName("AGREEMENT")
    private String AGREEMENT;

    @Expose
    @SerializedName("CARD_TYPE")
    private String CARD_TYPE;

    @Expose
    @SerializedName("CURRENCY")
    private String CURRENCY;

    @Expose
    @SerializedName("DATE_DOC")
    private String DATEDOC;

    @Expose
    @SerializedName("PHONE_NUMBER")
    private String PHONENUMBER;

    public SmsInfoContent() {
    }

    /**
     * Leaves NUMDOC and DATEDOC null. Its parameter order differs from the six-argument
     * constructor, where PHONENUMBER comes fourth instead of last, and because every parameter is
     * a String, a swapped argument still compiles.
     */
    public SmsInfoContent(String CARDNUMBER, String CARD_TYPE, String CURRENCY, String BANKNAME, String BANKBIC, String AGREEMENT, String AGREEMENTTEXT, String PHONENUMBER) {
        this.CARDNUMBER = CARDNUMBER;
        this.CARD_TYPE = CARD_TYPE;
        this.CURRENCY = CURRENCY;
        this.BANKNAME = BANKNAME;
        this.BANKBIC = BANKBIC;
        this.AGREEMENT = AGREEMENT;
        this.AGREEMENTTEXT = AGREEMENTTEXT;
        this.PHONENUMBER = PHONENUMBER;
    }

    /**
     * Leaves AGREEMENT, AGREEMENTTEXT, NUMDOC and DATEDOC null.
     */
    public SmsInfoContent(String CARDNUMBER, String CARD_TYPE, String CURRENCY, String PHONENUMBER, String BANKNAME, String BANKBIC) {
        this.CARDNUMBER = CARDNUMBER;
        this.CARD_TYPE = CARD_TYPE;
        this.CURRENCY = CURRENCY;
        this.PHONENUMBER = PHONENUMBER;
        this.BANKNAME = BANKNAME;
        this.BANKBIC = BANKBIC;
    }

    /**
     *
     * @return
     * The BANKBIC
     */
    public String getBANKBIC() {
        return BANKBIC;
    }

    /**
     *
     * @param BANKBIC
     * The BANK_BIC
     */
    public void setBANKBIC(String BANKBIC) {
        this.BANKBIC = BANKBIC;
    }

    /**
     *
     * @return
     * The CARDNUMBER
     */
    public String getCARDNUMBER() {
        return CARDNUMBER;
    }

    /**
     *
     * @param CARDNUMBER
     * The CARD_NUMBER
     */
    public void setCARDNUMBER(String CARDNUMBER) {
        this.CARDNUMBER = CARDNUMBER;
    }

    /**
     *
     * @return
     * The BANKNAME
     */
    public String getBANKNAME() {
        return BANKNAME;
    }

    /**
     *
     * @param BANKNAME
     * The BANK_NAME
     */
    public void setBANKNAME(String BANKNAME) {
        this.BANKNAME = BANKNAME;
    }

    /**
     *
     * @return
     * The AGREEMENTTEXT
     */
    public String getAGREEMENTTEXT() {
        return AGREEMENTTEXT;
    }

    /**
     *
     * @param AGREEMENTTEXT
     * The AGREEMENT_TEXT
     */
    public void setAGREEMENTTEXT(String AGREEMENTTEXT) {
        this.AGREEMENTTEXT = AGREEMENTTEXT;
    }

    /**
     *
     * @return
     * The NUMDOC
     */
    public String getNUMDOC() {
        // Neither public constructor sets NUMDOC or DATEDOC, so they stay null until a setter, a
        // parcel or JSON reading fills them.
        return NUMDOC;
    }

    /**
     *
     * @param NUMDOC
     * The NUM_DOC
     */
    public void setNUMDOC(String NUMDOC) {
        this.NUMDOC = NUMDOC;
    }

    /**
     *
     * @return
     * The AGREEMENT
     */
    public String getAGREEMENT() {
        return AGREEMENT;
    }

    /**
     *
     * @param AGREEMENT
     * The AGREEMENT
     */
    public void setAGREEMENT(String AGREEMENT) {
        this.AGREEMENT = AGREEMENT;
    }

    /**
     *
     * @return
     * The CARD_TYPE
     */
    public String getCARD_TYPE() {
        return CARD_TYPE;
    }

    /**
     *
     * @param CARD_TYPE
     * The CARD_TYPE
     */
    public void setCARD_TYPE(String CARD_TYPE) {
        this.CARD_TYPE = CARD_TYPE;
    }

    /**
     *
     * @return
     * The CURRENCY
     */
    public String getCURRENCY() {
        return CURRENCY;
    }

    /**
     *
     * @param CURRENCY
     * The CURRENCY
     */
    public void setCURRENCY(String CURRENCY) {
        this.CURRENCY = CURRENCY;
    }

    /**
     *
     * @return
     * The DATEDOC
     */
    public String getDATEDOC() {
        return DATEDOC;
    }

    /**
     *
     * @param DATEDOC
     * The DATE_DOC
     */
    public void setDATEDOC(String DATEDOC) {
        this.DATEDOC = DATEDOC;
    }

    /**
     *
     * @return
     * The PHONENUMBER
     */
    public String getPHONENUMBER() {
        return PHONENUMBER;
    }

    /**
     *
     * @param PHONENUMBER
     * The PHONE_NUMBER
     */
    public void setPHONENUMBER(String PHONENUMBER) {
        this.PHONENUMBER = PHONENUMBER;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes all ten fields as strings, nulls included, in the order BANKBIC through
        // PHONENUMBER. The Parcel constructor reads them back by position, so a new field must be
        // added at the same place in both.
        dest.writeString(this.BANKBIC);
        dest.writeString(this.CARDNUMBER);
        dest.writeString(this.BANKNAME);
        dest.writeString(this.AGREEMENTTEXT);
        dest.writeString(this.NUMDOC);
        dest.writeString(this.AGREEMENT);
        dest.writeString(this.CARD_TYPE);
        dest.writeString(this.CURRENCY);
        dest.writeString(this.DATEDOC);
        dest.writeString(this.PHONENUMBER);
    }

    /**
     * Rebuilds the object from a parcel written by writeToParcel. Each readString takes the next
     * value, so the order of these lines is the only thing that ties values to fields.
     */
    protected SmsInfoContent(Parcel in) {
        this.BANKBIC = in.readString();
        this.CARDNUMBER = in.readString();
        this.BANKNAME = in.readString();
        this.AGREEMENTTEXT = in.readString();
        this.NUMDOC = in.readString();
        this.AGREEMENT = in.readString();
        this.CARD_TYPE = in.readString();
        this.CURRENCY = in.readString();
        this.DATEDOC = in.readString();
        this.PHONENUMBER = in.readString();
    }

    /**
     * Android, and readParcelable in SmsInfoDocument, look up this creator by name to recreate
     * instances; newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<SmsInfoContent> CREATOR = new Parcelable.Creator<SmsInfoContent>() {
        @Override
        public SmsInfoContent createFromParcel(Parcel source) {
            return new SmsInfoContent(source);
        }

        @Override
        public SmsInfoContent[] newArray(int size) {
            return new SmsInfoContent[size];
        }
    };
}
