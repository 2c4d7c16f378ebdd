/*
 * Holds the body of a transfer document as flat text: Gson fills each private String field from
 * the JSON key named in its @SerializedName, callers read and change values through plain getters
 * and setters, and Android's Parcelable machinery copies the whole object between components.
 * Every value, including amounts, rates, dates and schedule parts, is kept as a String, so any
 * arithmetic or date handling needs parsing by the caller. writeToParcel and the Parcel
 * constructor walk the 44 fields in one shared order, the order of declaration, and the CREATOR
 * field is how Android rebuilds instances from a Parcel.
 */
package com.melrinia.rncbbeta.dataclasses.transfer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransferContent implements Parcelable {
    /**
     * DATEDOC and NUMDOC drop the underscore of their keys DATE_DOC and NUM_DOC, as most fields
     * here do. SCHEDULE_NAME and ENTRY_AMOUNT keep the underscore, which is why their getters and
     * setters carry one too.
     */
    @SerializedName("DATE_DOC")
    @Expose
    private String DATEDOC;

    @SerializedName("NUM_DOC")
    @Expose
    private String NUMDOC;

    @SerializedName("FIO")
    @Expose
    private String FIO;

    @SerializedName("INN")
    @Expose
    private String INN;

    /**
     * AMOUNT is held as text like every other value, and a key missing from the JSON leaves the
     * field null.
     */
    @SerializedName("AMOUNT")
    @Expose
    private String AMOUNT;

    /**
     * The DEBIT_ fields from here and the CREDIT_ fields below form two matching groups of seven
     * keys with the same suffixes (ACCOUNT_NUMBER, CARD_NUMBER, CARD_TYPE, CURRENCY, BANK_NAME,
     * BANK_BIC, BANK_ACC). The Parcel code writes each group in this same order.
     */
    @SerializedName("DEBIT_ACCOUNT_NUMBER")
    @Expose
    private String DEBITACCOUNTNUMBER;

    @SerializedName("DEBIT_CARD_NUMBER")
    @Expose
    private String DEBITCARDNUMBER;

    @SerializedName("DEBIT_CARD_TYPE")
    @Expose
    private String DEBITCARDTYPE;

    @SerializedName("DEBIT_CURRENCY")
    @Expose
    private String DEBITCURRENCY;

    @SerializedName("DEBIT_BANK_NAME")
    @Expose
    private String DEBITBANKNAME;

    @SerializedName("DEBIT_BANK_BIC")
    @Expose
    private String DEBITBANKBIC;

    @SerializedName("DEBIT_BANK_ACC")
    @Expose
    private String DEBITBANKACC;

    @SerializedName("CREDIT_ACCOUNT_NUMBER")
    @Expose
    private String CREDITACCOUNTNUMBER;

    @SerializedName("CREDIT_CARD_NUMBER")
    @Expose
    private String CREDITCARDNUMBER;

    @SerializedName("CREDIT_CARD_TYPE")
    @Expose
    private String CREDITCARDTYPE;

    @SerializedName("CREDIT_CURRENCY")
    @Expose
    private String CREDITCURRENCY;

    @SerializedName("CREDIT_BANK_NAME")
    @Expose
    private String CREDITBANKNAME;

    @SerializedName("CREDIT_BANK_BIC")
    @Expose
    private String CREDITBANKBIC;

    @SerializedName("CREDIT_BANK_ACC")
    @Expose
    private String CREDITBANKACC;

    @SerializedName("CONVERTATION")
    @Expose
    private String CONVERTATION; //Если есть конвертация пришедшая с сервера

    @SerializedName("OPER_CODE")
    @Expose
    private String OPERCODE; //Код операции

    @SerializedName("TIME")
    @Expose
    private String TIME;

    /**
     * The eight SCHEDULE fields are independent strings. Nothing in this class checks that the
     * FROM and TILL month and year pairs form a valid range, or that they agree with
     * SCHEDULE_EXACT_DATE.
     */
    @SerializedName("SCHEDULE")
    @Expose
    private String SCHEDULE;

    @SerializedName("SCHEDULE_NAME")
    @Expose
    private String SCHEDULE_NAME;

    @SerializedName("SCHEDULE_DAY")
    @Expose
    private String SCHEDULEDAY;

    @SerializedName("SCHEDULE_MONTH_TILL")
    @Expose
    private String SCHEDULEMONTHTILL;

    @SerializedName("SCHEDULE_EXACT_DATE")
    @Expose
    private String SCHEDULEEXACTDATE;

    @SerializedName("SCHEDULE_YEAR_TILL")
    @Expose
    private String SCHEDULEYEARTILL;

    @SerializedName("SCHEDULE_MONTH_FROM")
    @Expose
    private String SCHEDULEMONTHFROM;

    @SerializedName("SCHEDULE_YEAR_FROM")
    @Expose
    private String SCHEDULEYEARFROM;

    @SerializedName("AGREEMENT_TEXT")
    @Expose
    private String AGREEMENTTEXT; //Если имеется договор внутри content

    @SerializedName("AGREEMENT")
    @Expose
    private String AGREEMENT; //Id договора

    @SerializedName("RATE")
    @Expose
    private String RATE; //Курс

    @SerializedName("ENTRY_AMOUNT")
    @Expose
    private String ENTRY_AMOUNT;

    /**
     * COMMISSION and its TYPE, CURRENCY and COMMENT companions are stored separately. A commission
     * amount carries no currency of its own unless COMMISSION_CURRENCY is also filled.
     */
    @SerializedName("COMMISSION")
    @Expose
    private String COMMISSION; //Комиссия

    @SerializedName("COMMISSION_TYPE")
    @Expose
    private String COMMISSIONTYPE;

    @SerializedName("COMMISSION_CURRENCY")
    @Expose
    private String COMMISSIONCURRENCY;

    @SerializedName("COMMISSION_COMMENT")
    @Expose
    private String COMMISSIONCOMMENT;

    @SerializedName("BASE_CURRENCY")
    @Expose
    private String BASECURRENCY; //Базовая конвертация (банка)

    @SerializedName("BASE_CURRENCY_NOMINAL")
    @Expose
    private String BASECURRENCYNOMINAL;

    @SerializedName("TRANSFER_AMOUNT") //Сумма перевода
    @Expose
    private String TRANSFERAMOUNT;

    @SerializedName("TRANSFER_CURRENCY") //Валюта перевода
    @Expose
    private String TRANSFERCURRENCY;

    @SerializedName("AMOUNT_CURRENCY")
    @Expose
    private String AMOUNTCURRENCY;

    /**
     * DEBITAMOUNT is declared last, so it is also written and read last in the Parcel. A new field
     * added after it must be appended at the end of both writeToParcel and the Parcel constructor.
     */
    @SerializedName("DEBIT_AMOUNT")
    @Expose
    private String DEBITAMOUNT;

    /**
     * The explicit no-argument constructor is needed because declaring the Parcel constructor
     * removes Java's implicit default one. It gives an empty instance whose fields all start as
     * null until setters or Gson fill them.
     */
    public TransferContent() {
        super();
    }

    /**
     * Getters are listed in alphabetical order of the field names and return the stored reference
     * unchanged, so a key absent from the JSON yields null here.
     */
    public String getAGREEMENT() {
        return AGREEMENT;
    }

    public String getAGREEMENTTEXT() {
        return AGREEMENTTEXT;
    }

    public String getAMOUNT() {
        return AMOUNT;
    }

    public String getAMOUNTCURRENCY() {
        return AMOUNTCURRENCY;
    }

    public String getBASECURRENCY() {
        return BASECURRENCY;
    }

    public String getBASECURRENCYNOMINAL() {
        return BASECURRENCYNOMINAL;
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

    public String getCONVERTATION() {
        return CONVERTATION;
    }

    public String getCREDITACCOUNTNUMBER() {
        return CREDITACCOUNTNUMBER;
    }

    public String getCREDITBANKACC() {
        return CREDITBANKACC;
    }

    public String getCREDITBANKBIC() {
        return CREDITBANKBIC;
    }

    public String getCREDITBANKNAME() {
        return CREDITBANKNAME;
    }

    public String getCREDITCARDNUMBER() {
        return CREDITCARDNUMBER;
    }

    public String getCREDITCARDTYPE() {
        return CREDITCARDTYPE;
    }

    public String getCREDITCURRENCY() {
        return CREDITCURRENCY;
    }

    public String getDATEDOC() {
        return DATEDOC;
    }

    public String getDEBITACCOUNTNUMBER() {
        return DEBITACCOUNTNUMBER;
    }

    public String getDEBITAMOUNT() {
        return DEBITAMOUNT;
    }

    public String getDEBITBANKACC() {
        return DEBITBANKACC;
    }

    public String getDEBITBANKBIC() {
        return DEBITBANKBIC;
    }

    public String getDEBITBANKNAME() {
        return DEBITBANKNAME;
    }

    public String getDEBITCARDNUMBER() {
        return DEBITCARDNUMBER;
    }

    public String getDEBITCARDTYPE() {
        return DEBITCARDTYPE;
    }

    public String getDEBITCURRENCY() {
        return DEBITCURRENCY;
    }

    /**
     * getENTRY_AMOUNT and getSCHEDULE_NAME keep the underscore of their field names, so callers
     * must use these exact spellings.
     */
    public String getENTRY_AMOUNT() {
        return ENTRY_AMOUNT;
    }

    public String getFIO() {
        return FIO;
    }

    public String getINN() {
        return INN;
    }

    public String getNUMDOC() {
        return NUMDOC;
    }

    public String getOPERCODE() {
        return OPERCODE;
    }

    public String getRATE() {
        return RATE;
    }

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

    public String getTIME() {
        return TIME;
    }

    public String getTRANSFERAMOUNT() {
        return TRANSFERAMOUNT;
    }

    public String getTRANSFERCURRENCY() {
        return TRANSFERCURRENCY;
    }

    /**
     * Setters store the argument as given, with no trimming, format check or null guard. A null
     * set here is written to a Parcel and read back from it as null.
     */
    public void setAGREEMENT(String AGREEMENT) {
        this.AGREEMENT = AGREEMENT;
    }

    public void setAGREEMENTTEXT(String AGREEMENTTEXT) {
        this.AGREEMENTTEXT = AGREEMENTTEXT;
    }

    public void setAMOUNT(String AMOUNT) {
        this.AMOUNT = AMOUNT;
    }

    public void setAMOUNTCURRENCY(String AMOUNTCURRENCY) {
        this.AMOUNTCURRENCY = AMOUNTCURRENCY;
    }

    public void setBASECURRENCY(String BASECURRENCY) {
        this.BASECURRENCY = BASECURRENCY;
    }

    public void setBASECURRENCYNOMINAL(String BASECURRENCYNOMINAL) {
        this.BASECURRENCYNOMINAL = BASECURRENCYNOMINAL;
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

    public void setCONVERTATION(String CONVERTATION) {
        this.CONVERTATION = CONVERTATION;
    }

    public void setCREDITACCOUNTNUMBER(String CREDITACCOUNTNUMBER) {
        this.CREDITACCOUNTNUMBER = CREDITACCOUNTNUMBER;
    }

    public void setCREDITBANKACC(String CREDITBANKACC) {
        this.CREDITBANKACC = CREDITBANKACC;
    }

    public void setCREDITBANKBIC(String CREDITBANKBIC) {
        this.CREDITBANKBIC = CREDITBANKBIC;
    }

    public void setCREDITBANKNAME(String CREDITBANKNAME) {
        this.CREDITBANKNAME = CREDITBANKNAME;
    }

    public void setCREDITCARDNUMBER(String CREDITCARDNUMBER) {
        this.CREDITCARDNUMBER = CREDITCARDNUMBER;
    }

    public void setCREDITCARDTYPE(String CREDITCARDTYPE) {
        this.CREDITCARDTYPE = CREDITCARDTYPE;
    }

    public void setCREDITCURRENCY(String CREDITCURRENCY) {
        this.CREDITCURRENCY = CREDITCURRENCY;
    }

    public void setDATEDOC(String DATEDOC) {
        this.DATEDOC = DATEDOC;
    }

    public void setDEBITACCOUNTNUMBER(String DEBITACCOUNTNUMBER) {
        this.DEBITACCOUNTNUMBER = DEBITACCOUNTNUMBER;
    }

    public void setDEBITAMOUNT(String DEBITAMOUNT) {
        this.DEBITAMOUNT = DEBITAMOUNT;
    }

    public void setDEBITBANKACC(String DEBITBANKACC) {
        this.DEBITBANKACC = DEBITBANKACC;
    }

    public void setDEBITBANKBIC(String DEBITBANKBIC) {
        this.DEBITBANKBIC = DEBITBANKBIC;
    }

    public void setDEBITBANKNAME(String DEBITBANKNAME) {
        this.DEBITBANKNAME = DEBITBANKNAME;
    }

    public void setDEBITCARDNUMBER(String DEBITCARDNUMBER) {
        this.DEBITCARDNUMBER = DEBITCARDNUMBER;
    }

    public void setDEBITCARDTYPE(String DEBITCARDTYPE) {
        this.DEBITCARDTYPE = DEBITCARDTYPE;
    }

    public void setDEBITCURRENCY(String DEBITCURRENCY) {
        this.DEBITCURRENCY = DEBITCURRENCY;
    }

    public void setENTRY_AMOUNT(String ENTRY_AMOUNT) {
        this.ENTRY_AMOUNT = ENTRY_AMOUNT;
    }

    public void setFIO(String FIO) {
        this.FIO = FIO;
    }

    public void setINN(String INN) {
        this.INN = INN;
    }

    public void setNUMDOC(String NUMDOC) {
        this.NUMDOC = NUMDOC;
    }

    public void setOPERCODE(String OPERCODE) {
        this.OPERCODE = OPERCODE;
    }

    public void setRATE(String RATE) {
        this.RATE = RATE;
    }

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

    public void setTIME(String TIME) {
        this.TIME = TIME;
    }

    public void setTRANSFERAMOUNT(String TRANSFERAMOUNT) {
        this.TRANSFERAMOUNT = TRANSFERAMOUNT;
    }

    public void setTRANSFERCURRENCY(String TRANSFERCURRENCY) {
        this.TRANSFERCURRENCY = TRANSFERCURRENCY;
    }

    /**
     * Returning 0 declares that the flattened object holds no file descriptors, which fits a class
     * made only of Strings.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the 44 strings one after another with no field names or count, so the Parcel
     * constructor can only recover them by reading the same number of strings in exactly this
     * order. Swapping, adding or removing one line here without the matching change there shifts
     * every later value into the wrong field. Parcel.writeString accepts null, so unset fields
     * need no special handling. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.DATEDOC);
        dest.writeString(this.NUMDOC);
        dest.writeString(this.FIO);
        dest.writeString(this.INN);
        dest.writeString(this.AMOUNT);
        dest.writeString(this.DEBITACCOUNTNUMBER);
        dest.writeString(this.DEBITCARDNUMBER);
        dest.writeString(this.DEBITCARDTYPE);
        dest.writeString(this.DEBITCURRENCY);
        dest.writeString(this.DEBITBANKNAME);
        dest.writeString(this.DEBITBANKBIC);
        dest.writeString(this.DEBITBANKACC);
        dest.writeString(this.CREDITACCOUNTNUMBER);
        dest.writeString(this.CREDITCARDNUMBER);
        dest.writeString(this.CREDITCARDTYPE);
        dest.writeString(this.CREDITCURRENCY);
        dest.writeString(this.CREDITBANKNAME);
        dest.writeString(this.CREDITBANKBIC);
        dest.writeString(this.CREDITBANKACC);
        // As a trace of the shared order, CONVERTATION is the twentieth string written, so it is
        // filled by the twentieth readString in the constructor. If one earlier write were
        // dropped, the constructor would put OPERCODE's text into CONVERTATION.
        dest.writeString(this.CONVERTATION);
        dest.writeString(this.OPERCODE);
        dest.writeString(this.TIME);
        dest.writeString(this.SCHEDULE);
        dest.writeString(this.SCHEDULE_NAME);
        dest.writeString(this.SCHEDULEDAY);
        dest.writeString(this.SCHEDULEMONTHTILL);
        dest.writeString(this.SCHEDULEEXACTDATE);
        dest.writeString(this.SCHEDULEYEARTILL);
        dest.writeString(this.SCHEDULEMONTHFROM);
        dest.writeString(this.SCHEDULEYEARFROM);
        dest.writeString(this.AGREEMENTTEXT);
        dest.writeString(this.AGREEMENT);
        dest.writeString(this.RATE);
        dest.writeString(this.ENTRY_AMOUNT);
        dest.writeString(this.COMMISSION);
        dest.writeString(this.COMMISSIONTYPE);
        dest.writeString(this.COMMISSIONCURRENCY);
        dest.writeString(this.COMMISSIONCOMMENT);
        dest.writeString(this.BASECURRENCY);
        dest.writeString(this.BASECURRENCYNOMINAL);
        dest.writeString(this.TRANSFERAMOUNT);
        dest.writeString(this.TRANSFERCURRENCY);
        dest.writeString(this.AMOUNTCURRENCY);
        dest.writeString(this.DEBITAMOUNT);
    }

    /**
     * Rebuilds an instance by consuming strings in the same order that writeToParcel produced
     * them. readString returns null where null was written, so unset fields stay null after the
     * round trip. The constructor is protected and is reached through CREATOR.
     */
    protected TransferContent(Parcel in) {
        this.DATEDOC = in.readString();
        this.NUMDOC = in.readString();
        this.FIO = in.readString();
        this.INN = in.readString();
        this.AMOUNT = in.readString();
        this.DEBITACCOUNTNUMBER = in.readString();
        this.DEBITCARDNUMBER = in.readString();
        this.DEBITCARDTYPE = in.readString();
        this.DEBITCURRENCY = in.readString();
        this.DEBITBANKNAME = in.readString();
        this.DEBITBANKBIC = in.readString();
        this.DEBITBANKACC = in.readString();
        this.CREDITACCOUNTNUMBER = in.readString();
        this.CREDITCARDNUMBER = in.readString();
        this.CREDITCARDTYPE = in.readString();
        this.CREDITCURRENCY = in.readString();
        this.CREDITBANKNAME = in.readString();
        this.CREDITBANKBIC = in.readString();
        this.CREDITBANKACC = in.readString();
        this.CONVERTATION = in.readString();
        this.OPERCODE = in.readString();
        this.TIME = in.readString();
        this.SCHEDULE = in.readString();
        this.SCHEDULE_NAME = in.readString();
        this.SCHEDULEDAY = in.readString();
        this.SCHEDULEMONTHTILL = in.readString();
        this.SCHEDULEEXACTDATE = in.readString();
        this.SCHEDULEYEARTILL = in.readString();
        this.SCHEDULEMONTHFROM = in.readString();
        this.SCHEDULEYEARFROM = in.readString();
        this.AGREEMENTTEXT = in.readString();
        this.AGREEMENT = in.readString();
        this.RATE = in.readString();
        this.ENTRY_AMOUNT = in.readString();
        this.COMMISSION = in.readString();
        this.COMMISSIONTYPE = in.readString();
        this.COMMISSIONCURRENCY = in.readString();
        this.COMMISSIONCOMMENT = in.readString();
        this.BASECURRENCY = in.readString();
        this.BASECURRENCYNOMINAL = in.readString();
        this.TRANSFERAMOUNT = in.readString();
        this.TRANSFERCURRENCY = in.readString();
        this.AMOUNTCURRENCY = in.readString();
        this.DEBITAMOUNT = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparceling, as
     * TransferDocument's readParcelable does for its content. Removing or renaming the field makes
     * reading fail at run time.
     */
    public static final Creator<TransferContent> CREATOR = new Creator<TransferContent>() {
        @Override
        public TransferContent createFromParcel(Parcel source) {
            return new TransferContent(source);
        }

        @Override
        public TransferContent[] newArray(int size) {
            // Only allocates a typed array of null slots, which Parcel uses when reading arrays of
            // this class.
            return new TransferContent[size];
        }
    };
}
