/*
 * Holds the client-side fields of a transfer document as raw strings that Gson fills from the
 * upper-case JSON keys in @SerializedName, grouped by the key prefixes CLIENT_, RCPT_, COMMISSION
 * and SCHEDULE. It also crosses Android component boundaries as a Parcelable. writeToParcel emits
 * all 33 fields as strings, the Parcel constructor reads them back in the same order, and CREATOR
 * is the framework's entry point. No method converts, validates or links values; each getter and
 * setter only reads or assigns one field.
 */
package com.melrinia.rncbbeta.dataclasses.transfer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransferClientContent implements Parcelable {

    @Expose @SerializedName("DATE_DOC") private String DATEDOC;
    @Expose @SerializedName("NUM_DOC") private String NUMDOC;
    @Expose @SerializedName("CLIENT_BANK_NAME") private String CLIENT_BANK_NAME;
    @Expose @SerializedName("CLIENT_BANK_BIC") private String CLIENT_BANK_BIC;
    @Expose @SerializedName("CLIENT_LAST_NAME") private String CLIENT_LAST_NAME;
    @Expose @SerializedName("CLIENT_FIRST_NAME") private String CLIENT_FIRST_NAME;
    @Expose @SerializedName("CLIENT_MIDDLE_NAME") private String CLIENT_MIDDLE_NAME;
    @Expose @SerializedName("CLIENT_ACCOUNT_NUMBER") private String CLIENT_ACCOUNT_NUMBER;
    @Expose @SerializedName("CLIENT_CARD_NUMBER") private String CLIENT_CARD_NUMBER;
    @Expose @SerializedName("CLIENT_CARD_TYPE") private String CLIENT_CARD_TYPE;
    /**
     * AMOUNT, like every other field here, is kept as a String. No numeric parsing or rounding
     * happens in this class, so any numeric use must parse it.
     */
    @Expose @SerializedName("AMOUNT") private String AMOUNT;
    @Expose @SerializedName("TYPE") private String TYPE;
    @Expose @SerializedName("RCPT_PHONE_NUMBER") private String RCPT_PHONE_NUMBER;
    @Expose @SerializedName("RCPT_ACCOUNT_NUMBER") private String RCPT_ACCOUNT_NUMBER;
    @Expose @SerializedName("RCPT_CARD_NUMBER") private String RCPT_CARD_NUMBER;
    @Expose @SerializedName("RCPT_CARD_ID") private String RCPT_CARD_ID;
    @Expose @SerializedName("RCPT_CARD_ID_TYPE") private String RCPT_CARD_ID_TYPE;
    @Expose @SerializedName("RCPT_NAME") private String RCPT_NAME;
    @Expose @SerializedName("DETAILS") private String DETAILS;
    /**
     * AGREEMENT_TEXT and AGREEMENT map to separate fields, and the class does not relate them.
     */
    @Expose @SerializedName("AGREEMENT_TEXT") private String AGREEMENTTEXT;
    @Expose @SerializedName("AGREEMENT") private String AGREEMENT;
    @Expose @SerializedName("COMMISSION") private String COMMISSION;
    @Expose @SerializedName("COMMISSION_TYPE") private String COMMISSIONTYPE;
    @Expose @SerializedName("COMMISSION_CURRENCY") private String COMMISSIONCURRENCY;
    @Expose @SerializedName("COMMISSION_COMMENT") private String COMMISSIONCOMMENT;
    /**
     * The seven fields after SCHEDULE are stored independently. Nothing here checks that the
     * from/till pairs are ordered or that they agree with SCHEDULE.
     */
    @Expose @SerializedName("SCHEDULE") private String SCHEDULE;
    @Expose @SerializedName("SCHEDULE_NAME") private String SCHEDULE_NAME;
    @Expose @SerializedName("SCHEDULE_DAY") private String SCHEDULEDAY;
    @Expose @SerializedName("SCHEDULE_MONTH_TILL") private String SCHEDULEMONTHTILL;
    @Expose @SerializedName("SCHEDULE_EXACT_DATE") private String SCHEDULEEXACTDATE;
    @Expose @SerializedName("SCHEDULE_YEAR_TILL") private String SCHEDULEYEARTILL;
    @Expose @SerializedName("SCHEDULE_MONTH_FROM") private String SCHEDULEMONTHFROM;
    @Expose @SerializedName("SCHEDULE_YEAR_FROM") private String SCHEDULEYEARFROM;

    /**
     * Gson can use this no-argument constructor and then set fields reflectively, so keys absent
     * from the JSON leave their fields null.
     */
    public TransferClientContent() {

    }

    /**
     * The getters are ordered alphabetically by field name rather than in declaration order. Each
     * returns the stored reference, or null if the field was never set.
     */
    public String getAGREEMENT() {
        return AGREEMENT;
    }

    public String getAGREEMENTTEXT() {
        return AGREEMENTTEXT;
    }

    /**
     * Returns the amount text as stored, so callers that need a number must parse it and handle
     * null.
     */
    public String getAMOUNT() {
        return AMOUNT;
    }

    public String getCLIENT_ACCOUNT_NUMBER() {
        return CLIENT_ACCOUNT_NUMBER;
    }

    public String getCLIENT_BANK_BIC() {
        return CLIENT_BANK_BIC;
    }

    public String getCLIENT_BANK_NAME() {
        return CLIENT_BANK_NAME;
    }

    public String getCLIENT_CARD_NUMBER() {
        return CLIENT_CARD_NUMBER;
    }

    public String getCLIENT_CARD_TYPE() {
        return CLIENT_CARD_TYPE;
    }

    public String getCLIENT_FIRST_NAME() {
        return CLIENT_FIRST_NAME;
    }

    public String getCLIENT_LAST_NAME() {
        return CLIENT_LAST_NAME;
    }

    public String getCLIENT_MIDDLE_NAME() {
        return CLIENT_MIDDLE_NAME;
    }

    public String getCOMMISSION() {
        return COMMISSION;
    }

    public String getCOMMISSIONCOMMENT() {
        return COMMISSIONCOMMENT;
    }

    public String getCOMMISSIONCURRENCY() {
        return COMMISSIONCURRENCY;
    }

    public String getCOMMISSIONTYPE() {
        return COMMISSIONTYPE;
    }

    /**
     * Returns the document date as plain text; no date format is enforced on read or write.
     */
    public String getDATEDOC() {
        return DATEDOC;
    }

    public String getDETAILS() {
        return DETAILS;
    }

    public String getNUMDOC() {
        return NUMDOC;
    }

    public String getRCPT_ACCOUNT_NUMBER() {
        return RCPT_ACCOUNT_NUMBER;
    }

    public String getRCPT_CARD_ID() {
        return RCPT_CARD_ID;
    }

    public String getRCPT_CARD_ID_TYPE() {
        return RCPT_CARD_ID_TYPE;
    }

    public String getRCPT_CARD_NUMBER() {
        return RCPT_CARD_NUMBER;
    }

    public String getRCPT_NAME() {
        return RCPT_NAME;
    }

    public String getRCPT_PHONE_NUMBER() {
        return RCPT_PHONE_NUMBER;
    }

    /**
     * SCHEDULE and the related getters return independent fields, so a caller combining them must
     * handle any subset being null.
     */
    public String getSCHEDULE() {
        return SCHEDULE;
    }

    public String getSCHEDULEDAY() {
        return SCHEDULEDAY;
    }

    public String getSCHEDULEEXACTDATE() {
        return SCHEDULEEXACTDATE;
    }

    public String getSCHEDULEMONTHFROM() {
        return SCHEDULEMONTHFROM;
    }

    public String getSCHEDULEMONTHTILL() {
        return SCHEDULEMONTHTILL;
    }

    public String getSCHEDULEYEARFROM() {
        return SCHEDULEYEARFROM;
    }

    public String getSCHEDULEYEARTILL() {
        return SCHEDULEYEARTILL;
    }

    public String getSCHEDULE_NAME() {
        return SCHEDULE_NAME;
    }

    public String getTYPE() {
        return TYPE;
    }

    /**
     * The setters assign without validation and accept null. Because writeToParcel uses
     * writeString, a null set here is restored as null after parcelling.
     */
    public void setAGREEMENT(String AGREEMENT) {
        this.AGREEMENT = AGREEMENT;
    }

    public void setAGREEMENTTEXT(String AGREEMENTTEXT) {
        this.AGREEMENTTEXT = AGREEMENTTEXT;
    }

    /**
     * Any string is accepted as the amount, including empty or non-numeric text.
     */
    public void setAMOUNT(String AMOUNT) {
        this.AMOUNT = AMOUNT;
    }

    public void setCLIENT_ACCOUNT_NUMBER(String CLIENT_ACCOUNT_NUMBER) {
        this.CLIENT_ACCOUNT_NUMBER = CLIENT_ACCOUNT_NUMBER;
    }

    public void setCLIENT_BANK_BIC(String CLIENT_BANK_BIC) {
        this.CLIENT_BANK_BIC = CLIENT_BANK_BIC;
    }

    public void setCLIENT_BANK_NAME(String CLIENT_BANK_NAME) {
        this.CLIENT_BANK_NAME = CLIENT_BANK_NAME;
    }

    public void setCLIENT_CARD_NUMBER(String CLIENT_CARD_NUMBER) {
        this.CLIENT_CARD_NUMBER = CLIENT_CARD_NUMBER;
    }

    public void setCLIENT_CARD_TYPE(String CLIENT_CARD_TYPE) {
        this.CLIENT_CARD_TYPE = CLIENT_CARD_TYPE;
    }

    public void setCLIENT_FIRST_NAME(String CLIENT_FIRST_NAME) {
        this.CLIENT_FIRST_NAME = CLIENT_FIRST_NAME;
    }

    public void setCLIENT_LAST_NAME(String CLIENT_LAST_NAME) {
        this.CLIENT_LAST_NAME = CLIENT_LAST_NAME;
    }

    public void setCLIENT_MIDDLE_NAME(String CLIENT_MIDDLE_NAME) {
        this.CLIENT_MIDDLE_NAME = CLIENT_MIDDLE_NAME;
    }

    public void setCOMMISSION(String COMMISSION) {
        this.COMMISSION = COMMISSION;
    }

    public void setCOMMISSIONCOMMENT(String COMMISSIONCOMMENT) {
        this.COMMISSIONCOMMENT = COMMISSIONCOMMENT;
    }

    public void setCOMMISSIONCURRENCY(String COMMISSIONCURRENCY) {
        this.COMMISSIONCURRENCY = COMMISSIONCURRENCY;
    }

    public void setCOMMISSIONTYPE(String COMMISSIONTYPE) {
        this.COMMISSIONTYPE = COMMISSIONTYPE;
    }

    /**
     * Changing a value here does not affect a copy already written to a Parcel, because that copy
     * holds its own strings.
     */
    public void setDATEDOC(String DATEDOC) {
        this.DATEDOC = DATEDOC;
    }

    public void setDETAILS(String DETAILS) {
        this.DETAILS = DETAILS;
    }

    public void setNUMDOC(String NUMDOC) {
        this.NUMDOC = NUMDOC;
    }

    public void setRCPT_ACCOUNT_NUMBER(String RCPT_ACCOUNT_NUMBER) {
        this.RCPT_ACCOUNT_NUMBER = RCPT_ACCOUNT_NUMBER;
    }

    public void setRCPT_CARD_ID(String RCPT_CARD_ID) {
        this.RCPT_CARD_ID = RCPT_CARD_ID;
    }

    public void setRCPT_CARD_ID_TYPE(String RCPT_CARD_ID_TYPE) {
        this.RCPT_CARD_ID_TYPE = RCPT_CARD_ID_TYPE;
    }

    public void setRCPT_CARD_NUMBER(String RCPT_CARD_NUMBER) {
        this.RCPT_CARD_NUMBER = RCPT_CARD_NUMBER;
    }

    public void setRCPT_NAME(String RCPT_NAME) {
        this.RCPT_NAME = RCPT_NAME;
    }

    public void setRCPT_PHONE_NUMBER(String RCPT_PHONE_NUMBER) {
        this.RCPT_PHONE_NUMBER = RCPT_PHONE_NUMBER;
    }

    /**
     * Setting SCHEDULE does not clear or update the other schedule fields.
     */
    public void setSCHEDULE(String SCHEDULE) {
        this.SCHEDULE = SCHEDULE;
    }

    public void setSCHEDULEDAY(String SCHEDULEDAY) {
        this.SCHEDULEDAY = SCHEDULEDAY;
    }

    public void setSCHEDULEEXACTDATE(String SCHEDULEEXACTDATE) {
        this.SCHEDULEEXACTDATE = SCHEDULEEXACTDATE;
    }

    public void setSCHEDULEMONTHFROM(String SCHEDULEMONTHFROM) {
        this.SCHEDULEMONTHFROM = SCHEDULEMONTHFROM;
    }

    public void setSCHEDULEMONTHTILL(String SCHEDULEMONTHTILL) {
        this.SCHEDULEMONTHTILL = SCHEDULEMONTHTILL;
    }

    public void setSCHEDULEYEARFROM(String SCHEDULEYEARFROM) {
        this.SCHEDULEYEARFROM = SCHEDULEYEARFROM;
    }

    public void setSCHEDULEYEARTILL(String SCHEDULEYEARTILL) {
        this.SCHEDULEYEARTILL = SCHEDULEYEARTILL;
    }

    public void setSCHEDULE_NAME(String SCHEDULE_NAME) {
        this.SCHEDULE_NAME = SCHEDULE_NAME;
    }

    /**
     * TYPE is a free-form string; nothing maps it to the int codes in SelectionType or checks it.
     */
    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    /**
     * Returns 0 because all contents are strings and none is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes all 33 fields as strings in declaration order. writeString encodes null
        // distinctly, so null fields come back as null. Any new field must be added here and in
        // the Parcel constructor at the same position.
        dest.writeString(this.DATEDOC);
        dest.writeString(this.NUMDOC);
        dest.writeString(this.CLIENT_BANK_NAME);
        dest.writeString(this.CLIENT_BANK_BIC);
        dest.writeString(this.CLIENT_LAST_NAME);
        dest.writeString(this.CLIENT_FIRST_NAME);
        dest.writeString(this.CLIENT_MIDDLE_NAME);
        dest.writeString(this.CLIENT_ACCOUNT_NUMBER);
        dest.writeString(this.CLIENT_CARD_NUMBER);
        dest.writeString(this.CLIENT_CARD_TYPE);
        dest.writeString(this.AMOUNT);
        dest.writeString(this.TYPE);
        dest.writeString(this.RCPT_PHONE_NUMBER);
        dest.writeString(this.RCPT_ACCOUNT_NUMBER);
        dest.writeString(this.RCPT_CARD_NUMBER);
        dest.writeString(this.RCPT_CARD_ID);
        dest.writeString(this.RCPT_CARD_ID_TYPE);
        dest.writeString(this.RCPT_NAME);
        dest.writeString(this.DETAILS);
        dest.writeString(this.AGREEMENTTEXT);
        dest.writeString(this.AGREEMENT);
        dest.writeString(this.COMMISSION);
        dest.writeString(this.COMMISSIONTYPE);
        dest.writeString(this.COMMISSIONCURRENCY);
        dest.writeString(this.COMMISSIONCOMMENT);
        // The schedule block ends the layout, so a field appended after SCHEDULEYEARFROM on both
        // sides leaves every earlier position unchanged.
        dest.writeString(this.SCHEDULE);
        dest.writeString(this.SCHEDULE_NAME);
        dest.writeString(this.SCHEDULEDAY);
        dest.writeString(this.SCHEDULEMONTHTILL);
        dest.writeString(this.SCHEDULEEXACTDATE);
        dest.writeString(this.SCHEDULEYEARTILL);
        dest.writeString(this.SCHEDULEMONTHFROM);
        dest.writeString(this.SCHEDULEYEARFROM);
    }

    /**
     * Reads the 33 strings back in the exact order writeToParcel wrote them. One misplaced read
     * shifts values between fields without any error; swapping the first two reads, for example,
     * puts the stored DATEDOC text into NUMDOC and the NUMDOC text into DATEDOC.
     */
    protected TransferClientContent(Parcel in) {
        this.DATEDOC = in.readString();
        this.NUMDOC = in.readString();
        this.CLIENT_BANK_NAME = in.readString();
        this.CLIENT_BANK_BIC = in.readString();
        this.CLIENT_LAST_NAME = in.readString();
        this.CLIENT_FIRST_NAME = in.readString();
        this.CLIENT_MIDDLE_NAME = in.readString();
        this.CLIENT_ACCOUNT_NUMBER = in.readString();
        this.CLIENT_CARD_NUMBER = in.readString();
        this.CLIENT_CARD_TYPE = in.readString();
        this.AMOUNT = in.readString();
        this.TYPE = in.readString();
        this.RCPT_PHONE_NUMBER = in.readString();
        this.RCPT_ACCOUNT_NUMBER = in.readString();
        this.RCPT_CARD_NUMBER = in.readString();
        this.RCPT_CARD_ID = in.readString();
        this.RCPT_CARD_ID_TYPE = in.readString();
        this.RCPT_NAME = in.readString();
        this.DETAILS = in.readString();
        this.AGREEMENTTEXT = in.readString();
        this.AGREEMENT = in.readString();
        this.COMMISSION = in.readString();
        this.COMMISSIONTYPE = in.readString();
        this.COMMISSIONCURRENCY = in.readString();
        this.COMMISSIONCOMMENT = in.readString();
        // The schedule fields are read last, matching their position at the end of writeToParcel.
        this.SCHEDULE = in.readString();
        this.SCHEDULE_NAME = in.readString();
        this.SCHEDULEDAY = in.readString();
        this.SCHEDULEMONTHTILL = in.readString();
        this.SCHEDULEEXACTDATE = in.readString();
        this.SCHEDULEYEARTILL = in.readString();
        this.SCHEDULEMONTHFROM = in.readString();
        this.SCHEDULEYEARFROM = in.readString();
    }

    /**
     * The framework uses this to rebuild instances. newArray returns an array of the requested
     * size filled with nulls.
     */
    public static final Parcelable.Creator<TransferClientContent> CREATOR = new Parcelable.Creator<TransferClientContent>() {
        @Override
        public TransferClientContent createFromParcel(Parcel source) {
            return new TransferClientContent(source);
        }

        @Override
        public TransferClientContent[] newArray(int size) {
            return new TransferClientContent[size];
        }
    };
}
