/*
 * Holds one open-debit record as plain Strings. Gson fills it from JSON whose keys match the field
 * names, and Android passes it between components through a Parcel. Data comes in either through
 * Gson reflection, using the public no-argument constructor and the @SerializedName keys, or
 * through the setters. It goes out through the getters or writeToParcel. writeToParcel writes the
 * 57 fields and the Parcel constructor reads them back in one fixed sequence, so any field that is
 * added, removed or moved must change in both places. No value is parsed, checked or converted
 * here: amounts, rates, flags and dates stay as the text received.
 */
package com.melrinia.rncbbeta.dataclasses.myproduct.opendebit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This is a mutable bean that implements Parcelable so an instance can travel inside an Intent or
 * Bundle. The Parcelable contract is met by CREATOR, describeContents, writeToParcel and the
 * protected Parcel constructor together.
 */
public class OpenDebitContent implements Parcelable
{
    @SerializedName ("DATE_DOC")
    @Expose
    private String DATE_DOC;

    /**
     * Gson leaves a field null when its key is missing from the JSON, and a JSON null also gives
     * null, so any getter of this class can return null and callers must allow for it.
     */
    @SerializedName ("PAYER_BNK_NAME")
    @Expose
    private String PAYER_BNK_NAME;

    @SerializedName ("PAYER_FIO")
    @Expose
    private String PAYER_FIO;

    @SerializedName ("DEPOSIT")
    @Expose
    private String DEPOSIT;

    @SerializedName ("DEPOSIT_CURRENCY")
    @Expose
    private String DEPOSIT_CURRENCY;

    @SerializedName ("YEAR")
    @Expose
    private String YEAR;

    @SerializedName ("DAY")
    @Expose
    private String DAY;

    /**
     * PERCENT, AMOUNT and the other numeric-looking fields are declared as String, so Gson stores
     * a JSON number as its literal text, for example 1500.50 becomes "1500.50". Any arithmetic
     * must parse the value first, and empty or malformed text will fail at that point, not here.
     */
    @SerializedName ("PERCENT")
    @Expose
    private String PERCENT;

    @SerializedName ("AMOUNT")
    @Expose
    private String AMOUNT;

    /**
     * The PAYER_ fields here, the RCPT_ fields from RCPT_ACC on and the INTEREST_ fields further
     * down share an account, contract, card number and card type pattern. They are independent
     * Strings, and this class enforces no link or consistency between them.
     */
    @SerializedName ("PAYER_ACC")
    @Expose
    private String PAYER_ACC;

    @SerializedName ("PAYER_ACC_CONTRACT")
    @Expose
    private String PAYER_ACC_CONTRACT;

    @SerializedName ("CARD_NUM")
    @Expose
    private String CARD_NUM;

    @SerializedName ("CARD_TYPE")
    @Expose
    private String CARD_TYPE;

    @SerializedName ("AGREEMENT")
    @Expose
    private String AGREEMENT;

    @SerializedName ("DEPOSIT_PERIOD_ID")
    @Expose
    private String DEPOSIT_PERIOD_ID;

    @SerializedName ("BRANCH")
    @Expose
    private String BRANCH;

    @SerializedName ("RCPT_ACC")
    @Expose
    private String RCPT_ACC;

    @SerializedName ("RCPT_ACC_CONTRACT")
    @Expose
    private String RCPT_ACC_CONTRACT;

    @SerializedName ("RCPT_CARD_NUM")
    @Expose
    private String RCPT_CARD_NUM;

    @SerializedName ("RCPT_CARD_TYPE")
    @Expose
    private String RCPT_CARD_TYPE;

    @SerializedName ("PAYER_BNK_BIC")
    @Expose
    private String PAYER_BNK_BIC;

    @SerializedName ("CURRENCY")
    @Expose
    private String CURRENCY;

    /**
     * The agreement text fields hold free text of any length. All of them are also written to the
     * Parcel, so long texts add directly to the size of whatever Bundle or Intent carries this
     * object.
     */
    @SerializedName ("PKO_AGREEMENT_TEXT")
    @Expose
    private String PKO_AGREEMENT_TEXT;

    @SerializedName ("ACCEPT_AGREEMENT_TEXT")
    @Expose
    private String ACCEPT_AGREEMENT_TEXT;

    @SerializedName ("AGREEMENT_TEXT")
    @Expose
    private String AGREEMENT_TEXT;

    @SerializedName ("CONDITIONS_AGREEMENT_TEXT")
    @Expose
    private String CONDITIONS_AGREEMENT_TEXT;

    @SerializedName ("CONVERT_AGREEMENT_TEXT")
    @Expose
    private String CONVERT_AGREEMENT_TEXT;

    @SerializedName ("TRANSFER_AGREEMENT_TEXT")
    @Expose
    private String TRANSFER_AGREEMENT_TEXT;

    @SerializedName ("MIN_BALANCE_AMOUNT")
    @Expose
    private String MIN_BALANCE_AMOUNT;

    /**
     * PARTIAL_PAYMENT and ALLOW_PARTIAL_PAYMENT are separate JSON keys with separate fields. Flags
     * like these are kept as String, not boolean, so any check on them compares text.
     */
    @SerializedName ("PARTIAL_PAYMENT")
    @Expose
    private String PARTIAL_PAYMENT;

    @SerializedName ("RATE_TRANSFER_ORDER")
    @Expose
    private String RATE_TRANSFER_ORDER;

    @SerializedName ("PAYER_ACC_BNK_BIC")
    @Expose
    private String PAYER_ACC_BNK_BIC;

    @SerializedName ("NOT_REDUCABLE_AMOUNT")
    @Expose
    private String NOT_REDUCABLE_AMOUNT;

    @SerializedName ("DESCRIPTION")
    @Expose
    private String DESCRIPTION;

    @SerializedName ("ADDITIONAL_AGREEMENT_TEXT")
    @Expose
    private String ADDITIONAL_AGREEMENT_TEXT;

    @SerializedName ("CHARITY_FUND_TRANSFER")
    @Expose
    private String CHARITY_FUND_TRANSFER;

    @SerializedName ("CHARITY_FUND_NAME")
    @Expose
    private String CHARITY_FUND_NAME;

    @SerializedName ("CHARITY_FUND_TRANSFER_AMOUNT")
    @Expose
    private String CHARITY_FUND_TRANSFER_AMOUNT;

    /**
     * OPEN_ON_DEMAND_ACCOUNT and ON_DEMAND_ACCOUNT are filled independently. Nothing here requires
     * one to be set when the other is.
     */
    @SerializedName ("OPEN_ON_DEMAND_ACCOUNT")
    @Expose
    private String OPEN_ON_DEMAND_ACCOUNT;

    @SerializedName ("ON_DEMAND_ACCOUNT")
    @Expose
    private String ON_DEMAND_ACCOUNT;

    @SerializedName ("TRANSFER_INTEREST_ON_CARD")
    @Expose
    private String TRANSFER_INTEREST_ON_CARD;

    @SerializedName ("INTEREST_CARD_NUM")
    @Expose
    private String INTEREST_CARD_NUM;

    @SerializedName ("INTEREST_CARD_TYPE")
    @Expose
    private String INTEREST_CARD_TYPE;

    @SerializedName ("EXT_CLIENT_CATEGORY")
    @Expose
    private String EXT_CLIENT_CATEGORY;

    @SerializedName ("NUM_DOC")
    @Expose
    private String NUM_DOC;

    @SerializedName ("INTEREST_ACC")
    @Expose
    private String INTEREST_ACC;

    @SerializedName ("INTEREST_ACC_CONTRACT")
    @Expose
    private String INTEREST_ACC_CONTRACT;

    @SerializedName ("INTEREST_BNK_BIC")
    @Expose
    private String INTEREST_BNK_BIC;

    @SerializedName ("INTEREST_BNK_NAME")
    @Expose
    private String INTEREST_BNK_NAME;

    /**
     * RATE and RATE_TRANSFER_ORDER are distinct keys. Neither is derived from the other, and both
     * keep the server text unchanged.
     */
    @SerializedName ("RATE")
    @Expose
    private String RATE;

    @SerializedName ("BASE_CURRENCY")
    @Expose
    private String BASE_CURRENCY;

    /**
     * BASE_CURRENCY_NOMINAL is a String like the rest, so any use of it as a multiplier or divisor
     * needs parsing first.
     */
    @SerializedName ("BASE_CURRENCY_NOMINAL")
    @Expose
    private String BASE_CURRENCY_NOMINAL;

    @SerializedName ("DEBIT_AMOUNT")
    @Expose
    private String DEBIT_AMOUNT;

    /**
     * ALLOW_PROLONGATION and PROLONGATION_DESC are separate fields. A description may be present
     * or absent whatever the flag holds.
     */
    @SerializedName ("ALLOW_PROLONGATION")
    @Expose
    private String ALLOW_PROLONGATION;

    @SerializedName ("PROLONGATION_DESC")
    @Expose
    private String PROLONGATION_DESC;

    @SerializedName ("MIN_BALANCE_TYPE")
    @Expose
    private String MIN_BALANCE_TYPE;

    /**
     * This is the last field in both parcel sequences. A field added after it must be appended at
     * the end of writeToParcel and at the end of the Parcel constructor.
     */
    @SerializedName ("ALLOW_PARTIAL_PAYMENT")
    @Expose
    private String ALLOW_PARTIAL_PAYMENT;

    /**
     * Getters return the stored reference as it is, with no default for null. getDATE_DOC returns
     * the date text exactly as received and never converts it to a date type.
     */
    public String getDATE_DOC ()
    {
        return DATE_DOC;
    }

    /**
     * Setters overwrite without validation and accept null. A null set here survives a Parcel
     * round trip as null, because writeString and readString both carry null.
     */
    public void setDATE_DOC (String DATE_DOC)
    {
        this.DATE_DOC = DATE_DOC;
    }

    public String getPAYER_BNK_NAME ()
    {
        return PAYER_BNK_NAME;
    }

    public void setPAYER_BNK_NAME (String PAYER_BNK_NAME)
    {
        this.PAYER_BNK_NAME = PAYER_BNK_NAME;
    }

    public String getPAYER_FIO ()
    {
        return PAYER_FIO;
    }

    public void setPAYER_FIO (String PAYER_FIO)
    {
        this.PAYER_FIO = PAYER_FIO;
    }

    public String getDEPOSIT ()
    {
        return DEPOSIT;
    }

    public void setDEPOSIT (String DEPOSIT)
    {
        this.DEPOSIT = DEPOSIT;
    }

    public String getDEPOSIT_CURRENCY ()
    {
        return DEPOSIT_CURRENCY;
    }

    public void setDEPOSIT_CURRENCY (String DEPOSIT_CURRENCY)
    {
        this.DEPOSIT_CURRENCY = DEPOSIT_CURRENCY;
    }

    public String getYEAR ()
    {
        return YEAR;
    }

    public void setYEAR (String YEAR)
    {
        this.YEAR = YEAR;
    }

    public String getDAY ()
    {
        return DAY;
    }

    public void setDAY (String DAY)
    {
        this.DAY = DAY;
    }

    public String getPERCENT ()
    {
        return PERCENT;
    }

    public void setPERCENT (String PERCENT)
    {
        this.PERCENT = PERCENT;
    }

    /**
     * Returns the amount text unchanged. It sits beside DEBIT_AMOUNT, MIN_BALANCE_AMOUNT,
     * NOT_REDUCABLE_AMOUNT and CHARITY_FUND_TRANSFER_AMOUNT, which this class keeps separate and
     * never compares or sums.
     */
    public String getAMOUNT ()
    {
        return AMOUNT;
    }

    public void setAMOUNT (String AMOUNT)
    {
        this.AMOUNT = AMOUNT;
    }

    public String getPAYER_ACC ()
    {
        return PAYER_ACC;
    }

    public void setPAYER_ACC (String PAYER_ACC)
    {
        this.PAYER_ACC = PAYER_ACC;
    }

    public String getPAYER_ACC_CONTRACT ()
    {
        return PAYER_ACC_CONTRACT;
    }

    public void setPAYER_ACC_CONTRACT (String PAYER_ACC_CONTRACT)
    {
        this.PAYER_ACC_CONTRACT = PAYER_ACC_CONTRACT;
    }

    public String getCARD_NUM ()
    {
        return CARD_NUM;
    }

    public void setCARD_NUM (String CARD_NUM)
    {
        this.CARD_NUM = CARD_NUM;
    }

    public String getCARD_TYPE ()
    {
        return CARD_TYPE;
    }

    public void setCARD_TYPE (String CARD_TYPE)
    {
        this.CARD_TYPE = CARD_TYPE;
    }

    public String getAGREEMENT ()
    {
        return AGREEMENT;
    }

    public void setAGREEMENT (String AGREEMENT)
    {
        this.AGREEMENT = AGREEMENT;
    }

    public String getDEPOSIT_PERIOD_ID ()
    {
        return DEPOSIT_PERIOD_ID;
    }

    public void setDEPOSIT_PERIOD_ID (String DEPOSIT_PERIOD_ID)
    {
        this.DEPOSIT_PERIOD_ID = DEPOSIT_PERIOD_ID;
    }

    public String getBRANCH ()
    {
        return BRANCH;
    }

    public void setBRANCH (String BRANCH)
    {
        this.BRANCH = BRANCH;
    }

    public String getRCPT_ACC ()
    {
        return RCPT_ACC;
    }

    public void setRCPT_ACC (String RCPT_ACC)
    {
        this.RCPT_ACC = RCPT_ACC;
    }

    public String getRCPT_ACC_CONTRACT ()
    {
        return RCPT_ACC_CONTRACT;
    }

    public void setRCPT_ACC_CONTRACT (String RCPT_ACC_CONTRACT)
    {
        this.RCPT_ACC_CONTRACT = RCPT_ACC_CONTRACT;
    }

    public String getRCPT_CARD_NUM ()
    {
        return RCPT_CARD_NUM;
    }

    public void setRCPT_CARD_NUM (String RCPT_CARD_NUM)
    {
        this.RCPT_CARD_NUM = RCPT_CARD_NUM;
    }

    public String getRCPT_CARD_TYPE ()
    {
        return RCPT_CARD_TYPE;
    }

    public void setRCPT_CARD_TYPE (String RCPT_CARD_TYPE)
    {
        this.RCPT_CARD_TYPE = RCPT_CARD_TYPE;
    }

    public String getPAYER_BNK_BIC ()
    {
        return PAYER_BNK_BIC;
    }

    public void setPAYER_BNK_BIC (String PAYER_BNK_BIC)
    {
        this.PAYER_BNK_BIC = PAYER_BNK_BIC;
    }

    public String getCURRENCY ()
    {
        return CURRENCY;
    }

    public void setCURRENCY (String CURRENCY)
    {
        this.CURRENCY = CURRENCY;
    }

    public String getPKO_AGREEMENT_TEXT ()
    {
        return PKO_AGREEMENT_TEXT;
    }

    public void setPKO_AGREEMENT_TEXT (String PKO_AGREEMENT_TEXT)
    {
        this.PKO_AGREEMENT_TEXT = PKO_AGREEMENT_TEXT;
    }

    public String getACCEPT_AGREEMENT_TEXT ()
    {
        return ACCEPT_AGREEMENT_TEXT;
    }

    public void setACCEPT_AGREEMENT_TEXT (String ACCEPT_AGREEMENT_TEXT)
    {
        this.ACCEPT_AGREEMENT_TEXT = ACCEPT_AGREEMENT_TEXT;
    }

    public String getAGREEMENT_TEXT ()
    {
        return AGREEMENT_TEXT;
    }

    public void setAGREEMENT_TEXT (String AGREEMENT_TEXT)
    {
        this.AGREEMENT_TEXT = AGREEMENT_TEXT;
    }

    public String getCONDITIONS_AGREEMENT_TEXT ()
    {
        return CONDITIONS_AGREEMENT_TEXT;
    }

    public void setCONDITIONS_AGREEMENT_TEXT (String CONDITIONS_AGREEMENT_TEXT)
    {
        this.CONDITIONS_AGREEMENT_TEXT = CONDITIONS_AGREEMENT_TEXT;
    }

    public String getCONVERT_AGREEMENT_TEXT ()
    {
        return CONVERT_AGREEMENT_TEXT;
    }

    public void setCONVERT_AGREEMENT_TEXT (String CONVERT_AGREEMENT_TEXT)
    {
        this.CONVERT_AGREEMENT_TEXT = CONVERT_AGREEMENT_TEXT;
    }

    public String getTRANSFER_AGREEMENT_TEXT ()
    {
        return TRANSFER_AGREEMENT_TEXT;
    }

    public void setTRANSFER_AGREEMENT_TEXT (String TRANSFER_AGREEMENT_TEXT)
    {
        this.TRANSFER_AGREEMENT_TEXT = TRANSFER_AGREEMENT_TEXT;
    }

    public String getMIN_BALANCE_AMOUNT ()
    {
        return MIN_BALANCE_AMOUNT;
    }

    public void setMIN_BALANCE_AMOUNT (String MIN_BALANCE_AMOUNT)
    {
        this.MIN_BALANCE_AMOUNT = MIN_BALANCE_AMOUNT;
    }

    public String getPARTIAL_PAYMENT ()
    {
        return PARTIAL_PAYMENT;
    }

    public void setPARTIAL_PAYMENT (String PARTIAL_PAYMENT)
    {
        this.PARTIAL_PAYMENT = PARTIAL_PAYMENT;
    }

    public String getRATE_TRANSFER_ORDER ()
    {
        return RATE_TRANSFER_ORDER;
    }

    public void setRATE_TRANSFER_ORDER (String RATE_TRANSFER_ORDER)
    {
        this.RATE_TRANSFER_ORDER = RATE_TRANSFER_ORDER;
    }

    public String getPAYER_ACC_BNK_BIC ()
    {
        return PAYER_ACC_BNK_BIC;
    }

    public void setPAYER_ACC_BNK_BIC (String PAYER_ACC_BNK_BIC)
    {
        this.PAYER_ACC_BNK_BIC = PAYER_ACC_BNK_BIC;
    }

    public String getNOT_REDUCABLE_AMOUNT ()
    {
        return NOT_REDUCABLE_AMOUNT;
    }

    public void setNOT_REDUCABLE_AMOUNT (String NOT_REDUCABLE_AMOUNT)
    {
        this.NOT_REDUCABLE_AMOUNT = NOT_REDUCABLE_AMOUNT;
    }

    public String getDESCRIPTION ()
    {
        return DESCRIPTION;
    }

    public void setDESCRIPTION (String DESCRIPTION)
    {
        this.DESCRIPTION = DESCRIPTION;
    }

    public String getADDITIONAL_AGREEMENT_TEXT ()
    {
        return ADDITIONAL_AGREEMENT_TEXT;
    }

    public void setADDITIONAL_AGREEMENT_TEXT (String ADDITIONAL_AGREEMENT_TEXT)
    {
        this.ADDITIONAL_AGREEMENT_TEXT = ADDITIONAL_AGREEMENT_TEXT;
    }

    public String getCHARITY_FUND_TRANSFER ()
    {
        return CHARITY_FUND_TRANSFER;
    }

    public void setCHARITY_FUND_TRANSFER (String CHARITY_FUND_TRANSFER)
    {
        this.CHARITY_FUND_TRANSFER = CHARITY_FUND_TRANSFER;
    }

    public String getCHARITY_FUND_NAME ()
    {
        return CHARITY_FUND_NAME;
    }

    public void setCHARITY_FUND_NAME (String CHARITY_FUND_NAME)
    {
        this.CHARITY_FUND_NAME = CHARITY_FUND_NAME;
    }

    public String getCHARITY_FUND_TRANSFER_AMOUNT ()
    {
        return CHARITY_FUND_TRANSFER_AMOUNT;
    }

    public void setCHARITY_FUND_TRANSFER_AMOUNT (String CHARITY_FUND_TRANSFER_AMOUNT)
    {
        this.CHARITY_FUND_TRANSFER_AMOUNT = CHARITY_FUND_TRANSFER_AMOUNT;
    }

    public String getOPEN_ON_DEMAND_ACCOUNT ()
    {
        return OPEN_ON_DEMAND_ACCOUNT;
    }

    public void setOPEN_ON_DEMAND_ACCOUNT (String OPEN_ON_DEMAND_ACCOUNT)
    {
        this.OPEN_ON_DEMAND_ACCOUNT = OPEN_ON_DEMAND_ACCOUNT;
    }

    public String getON_DEMAND_ACCOUNT ()
    {
        return ON_DEMAND_ACCOUNT;
    }

    public void setON_DEMAND_ACCOUNT (String ON_DEMAND_ACCOUNT)
    {
        this.ON_DEMAND_ACCOUNT = ON_DEMAND_ACCOUNT;
    }

    public String getTRANSFER_INTEREST_ON_CARD ()
    {
        return TRANSFER_INTEREST_ON_CARD;
    }

    public void setTRANSFER_INTEREST_ON_CARD (String TRANSFER_INTEREST_ON_CARD)
    {
        this.TRANSFER_INTEREST_ON_CARD = TRANSFER_INTEREST_ON_CARD;
    }

    public String getINTEREST_CARD_NUM ()
    {
        return INTEREST_CARD_NUM;
    }

    public void setINTEREST_CARD_NUM (String INTEREST_CARD_NUM)
    {
        this.INTEREST_CARD_NUM = INTEREST_CARD_NUM;
    }

    public String getINTEREST_CARD_TYPE ()
    {
        return INTEREST_CARD_TYPE;
    }

    public void setINTEREST_CARD_TYPE (String INTEREST_CARD_TYPE)
    {
        this.INTEREST_CARD_TYPE = INTEREST_CARD_TYPE;
    }

    public String getEXT_CLIENT_CATEGORY ()
    {
        return EXT_CLIENT_CATEGORY;
    }

    public void setEXT_CLIENT_CATEGORY (String EXT_CLIENT_CATEGORY)
    {
        this.EXT_CLIENT_CATEGORY = EXT_CLIENT_CATEGORY;
    }

    public String getNUM_DOC ()
    {
        return NUM_DOC;
    }

    public void setNUM_DOC (String NUM_DOC)
    {
        this.NUM_DOC = NUM_DOC;
    }

    public String getINTEREST_ACC ()
    {
        return INTEREST_ACC;
    }

    public void setINTEREST_ACC (String INTEREST_ACC)
    {
        this.INTEREST_ACC = INTEREST_ACC;
    }

    public String getINTEREST_ACC_CONTRACT ()
    {
        return INTEREST_ACC_CONTRACT;
    }

    public void setINTEREST_ACC_CONTRACT (String INTEREST_ACC_CONTRACT)
    {
        this.INTEREST_ACC_CONTRACT = INTEREST_ACC_CONTRACT;
    }

    public String getINTEREST_BNK_BIC ()
    {
        return INTEREST_BNK_BIC;
    }

    public void setINTEREST_BNK_BIC (String INTEREST_BNK_BIC)
    {
        this.INTEREST_BNK_BIC = INTEREST_BNK_BIC;
    }

    public String getINTEREST_BNK_NAME ()
    {
        return INTEREST_BNK_NAME;
    }

    public void setINTEREST_BNK_NAME (String INTEREST_BNK_NAME)
    {
        this.INTEREST_BNK_NAME = INTEREST_BNK_NAME;
    }

    public String getRATE ()
    {
        return RATE;
    }

    public void setRATE (String RATE)
    {
        this.RATE = RATE;
    }

    public String getBASE_CURRENCY ()
    {
        return BASE_CURRENCY;
    }

    public void setBASE_CURRENCY (String BASE_CURRENCY)
    {
        this.BASE_CURRENCY = BASE_CURRENCY;
    }

    public String getBASE_CURRENCY_NOMINAL ()
    {
        return BASE_CURRENCY_NOMINAL;
    }

    public void setBASE_CURRENCY_NOMINAL (String BASE_CURRENCY_NOMINAL)
    {
        this.BASE_CURRENCY_NOMINAL = BASE_CURRENCY_NOMINAL;
    }

    /**
     * DEBIT_AMOUNT is stored independently of AMOUNT, so updating one through its setter leaves
     * the other as it was.
     */
    public String getDEBIT_AMOUNT ()
    {
        return DEBIT_AMOUNT;
    }

    public void setDEBIT_AMOUNT (String DEBIT_AMOUNT)
    {
        this.DEBIT_AMOUNT = DEBIT_AMOUNT;
    }

    public String getALLOW_PROLONGATION ()
    {
        return ALLOW_PROLONGATION;
    }

    public void setALLOW_PROLONGATION (String ALLOW_PROLONGATION)
    {
        this.ALLOW_PROLONGATION = ALLOW_PROLONGATION;
    }

    public String getPROLONGATION_DESC ()
    {
        return PROLONGATION_DESC;
    }

    public void setPROLONGATION_DESC (String PROLONGATION_DESC)
    {
        this.PROLONGATION_DESC = PROLONGATION_DESC;
    }

    public String getMIN_BALANCE_TYPE ()
    {
        return MIN_BALANCE_TYPE;
    }

    public void setMIN_BALANCE_TYPE (String MIN_BALANCE_TYPE)
    {
        this.MIN_BALANCE_TYPE = MIN_BALANCE_TYPE;
    }

    public String getALLOW_PARTIAL_PAYMENT ()
    {
        return ALLOW_PARTIAL_PAYMENT;
    }

    public void setALLOW_PARTIAL_PAYMENT (String ALLOW_PARTIAL_PAYMENT)
    {
        this.ALLOW_PARTIAL_PAYMENT = ALLOW_PARTIAL_PAYMENT;
    }


    /**
     * Android finds this field by reflection through its exact name CREATOR when unmarshalling, so
     * its name and its public static final modifiers must stay. createFromParcel hands the Parcel
     * to the protected constructor, which reads the fields in writeToParcel order.
     */
    public static final Parcelable.Creator<OpenDebitContent> CREATOR = new Parcelable.Creator<OpenDebitContent>()
    {
        @Override
        public OpenDebitContent createFromParcel (Parcel source)
        {
            return new OpenDebitContent(source);
        }

        @Override
        public OpenDebitContent[] newArray (int size)
        {
            // newArray only allocates storage, and every slot starts null. It is used when a
            // Parcel holds an array of these objects.
            return new OpenDebitContent[size];
        }
    };

    @Override
    public int describeContents ()
    {
        // This returns 0 because every field is a String and no file descriptor is written, so the
        // CONTENTS_FILE_DESCRIPTOR bit does not apply.
        return 0;
    }

    /**
     * Writes all 57 fields as Strings in declaration order and does not use flags. writeString
     * marks null differently from an empty String, so a field that was null before writing is null
     * again after reading.
     */
    @Override
    public void writeToParcel (Parcel dest, int flags)
    {
        // No keys are stored in the Parcel, so the position of each write is its only identity.
        // For example, suppose a new field were written between PAYER_BNK_NAME and PAYER_FIO but
        // not read in the constructor. The constructor would then put the new value into PAYER_FIO
        // and PAYER_FIO's value into DEPOSIT, and so on down the list. The final read,
        // ALLOW_PARTIAL_PAYMENT, would get MIN_BALANCE_TYPE's text, and the 58th string would stay
        // unread.
        dest.writeString(DATE_DOC);
        dest.writeString(PAYER_BNK_NAME);
        dest.writeString(PAYER_FIO);
        dest.writeString(DEPOSIT);
        dest.writeString(DEPOSIT_CURRENCY);
        dest.writeString(YEAR);
        dest.writeString(DAY);
        dest.writeString(PERCENT);
        dest.writeString(AMOUNT);
        dest.writeString(PAYER_ACC);
        dest.writeString(PAYER_ACC_CONTRACT);
        dest.writeString(CARD_NUM);
        dest.writeString(CARD_TYPE);
        dest.writeString(AGREEMENT);
        dest.writeString(DEPOSIT_PERIOD_ID);
        dest.writeString(BRANCH);
        dest.writeString(RCPT_ACC);
        dest.writeString(RCPT_ACC_CONTRACT);
        dest.writeString(RCPT_CARD_NUM);
        dest.writeString(RCPT_CARD_TYPE);
        dest.writeString(PAYER_BNK_BIC);
        dest.writeString(CURRENCY);
        // The agreement texts are the 23rd to 28th strings written. Comparing this list line by
        // line with the constructor's reads is the direct way to confirm both still match after an
        // edit.
        dest.writeString(PKO_AGREEMENT_TEXT);
        dest.writeString(ACCEPT_AGREEMENT_TEXT);
        dest.writeString(AGREEMENT_TEXT);
        dest.writeString(CONDITIONS_AGREEMENT_TEXT);
        dest.writeString(CONVERT_AGREEMENT_TEXT);
        dest.writeString(TRANSFER_AGREEMENT_TEXT);
        dest.writeString(MIN_BALANCE_AMOUNT);
        dest.writeString(PARTIAL_PAYMENT);
        dest.writeString(RATE_TRANSFER_ORDER);
        dest.writeString(PAYER_ACC_BNK_BIC);
        dest.writeString(NOT_REDUCABLE_AMOUNT);
        dest.writeString(DESCRIPTION);
        dest.writeString(ADDITIONAL_AGREEMENT_TEXT);
        dest.writeString(CHARITY_FUND_TRANSFER);
        dest.writeString(CHARITY_FUND_NAME);
        dest.writeString(CHARITY_FUND_TRANSFER_AMOUNT);
        dest.writeString(OPEN_ON_DEMAND_ACCOUNT);
        dest.writeString(ON_DEMAND_ACCOUNT);
        dest.writeString(TRANSFER_INTEREST_ON_CARD);
        dest.writeString(INTEREST_CARD_NUM);
        dest.writeString(INTEREST_CARD_TYPE);
        dest.writeString(EXT_CLIENT_CATEGORY);
        // NUM_DOC is written here, 45th, even though its getter and setter have no special place
        // among the others. Only this sequence and the constructor's decide its position.
        dest.writeString(NUM_DOC);
        dest.writeString(INTEREST_ACC);
        dest.writeString(INTEREST_ACC_CONTRACT);
        dest.writeString(INTEREST_BNK_BIC);
        dest.writeString(INTEREST_BNK_NAME);
        dest.writeString(RATE);
        dest.writeString(BASE_CURRENCY);
        dest.writeString(BASE_CURRENCY_NOMINAL);
        dest.writeString(DEBIT_AMOUNT);
        dest.writeString(ALLOW_PROLONGATION);
        dest.writeString(PROLONGATION_DESC);
        dest.writeString(MIN_BALANCE_TYPE);
        // This is the last write, so the constructor's final read must assign the same field.
        dest.writeString(ALLOW_PARTIAL_PAYMENT);
    }

    /**
     * Gson uses this public no-argument constructor to create the object before filling fields by
     * reflection. Code that builds an instance through setters uses it too. All fields start null.
     */
    public OpenDebitContent() {}

    /**
     * Being protected keeps it reachable from CREATOR, subclasses and the same package. It reads
     * the 57 Strings back in exactly the writeToParcel sequence and assumes the Parcel's read
     * position is at the start of this object's data.
     */
    protected OpenDebitContent (Parcel source)
    {
        // Each readString takes the next String in the Parcel. These assignments therefore cannot
        // be reordered without reordering writeToParcel the same way.
        this.DATE_DOC = source.readString();
        this.PAYER_BNK_NAME = source.readString();
        this.PAYER_FIO = source.readString();
        this.DEPOSIT = source.readString();
        this.DEPOSIT_CURRENCY = source.readString();
        this.YEAR = source.readString();
        this.DAY = source.readString();
        this.PERCENT = source.readString();
        this.AMOUNT = source.readString();
        this.PAYER_ACC = source.readString();
        this.PAYER_ACC_CONTRACT = source.readString();
        this.CARD_NUM = source.readString();
        this.CARD_TYPE = source.readString();
        this.AGREEMENT = source.readString();
        this.DEPOSIT_PERIOD_ID = source.readString();
        this.BRANCH = source.readString();
        this.RCPT_ACC = source.readString();
        this.RCPT_ACC_CONTRACT = source.readString();
        this.RCPT_CARD_NUM = source.readString();
        this.RCPT_CARD_TYPE = source.readString();
        this.PAYER_BNK_BIC = source.readString();
        this.CURRENCY = source.readString();
        this.PKO_AGREEMENT_TEXT = source.readString();
        this.ACCEPT_AGREEMENT_TEXT = source.readString();
        // AGREEMENT_TEXT is read 25th, matching its place after PKO_AGREEMENT_TEXT and
        // ACCEPT_AGREEMENT_TEXT in writeToParcel.
        this.AGREEMENT_TEXT = source.readString();
        this.CONDITIONS_AGREEMENT_TEXT = source.readString();
        this.CONVERT_AGREEMENT_TEXT = source.readString();
        this.TRANSFER_AGREEMENT_TEXT = source.readString();
        this.MIN_BALANCE_AMOUNT = source.readString();
        this.PARTIAL_PAYMENT = source.readString();
        this.RATE_TRANSFER_ORDER = source.readString();
        this.PAYER_ACC_BNK_BIC = source.readString();
        this.NOT_REDUCABLE_AMOUNT = source.readString();
        this.DESCRIPTION = source.readString();
        this.ADDITIONAL_AGREEMENT_TEXT = source.readString();
        this.CHARITY_FUND_TRANSFER = source.readString();
        this.CHARITY_FUND_NAME = source.readString();
        this.CHARITY_FUND_TRANSFER_AMOUNT = source.readString();
        this.OPEN_ON_DEMAND_ACCOUNT = source.readString();
        this.ON_DEMAND_ACCOUNT = source.readString();
        this.TRANSFER_INTEREST_ON_CARD = source.readString();
        this.INTEREST_CARD_NUM = source.readString();
        this.INTEREST_CARD_TYPE = source.readString();
        this.EXT_CLIENT_CATEGORY = source.readString();
        this.NUM_DOC = source.readString();
        this.INTEREST_ACC = source.readString();
        this.INTEREST_ACC_CONTRACT = source.readString();
        this.INTEREST_BNK_BIC = source.readString();
        this.INTEREST_BNK_NAME = source.readString();
        this.RATE = source.readString();
        this.BASE_CURRENCY = source.readString();
        this.BASE_CURRENCY_NOMINAL = source.readString();
        this.DEBIT_AMOUNT = source.readString();
        this.ALLOW_PROLONGATION = source.readString();
        this.PROLONGATION_DESC = source.readString();
        this.MIN_BALANCE_TYPE = source.readString();
        // After this read, the Parcel position sits just past this object's data, where a
        // container that wrote further values continues reading.
        this.ALLOW_PARTIAL_PAYMENT = source.readString();
    }
}
