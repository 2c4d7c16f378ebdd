/*
 * Holds the body of a credit repayment document as thirty-three string fields with upper-case JSON
 * keys, grouped by key prefix into document, DEBIT_, CREDIT_, IDCARD_ and other fields. The
 * class-level JsonAdapter makes Gson hand this type's JSON to CreditRepaymentOperationAdapter
 * instead of binding fields reflectively. As a result, the SerializedName and Expose annotations
 * take effect only as far as that adapter uses them. It is parceled inside
 * CreditRepaymentOperation via writeParcelable, and writeToParcel and the Parcel constructor walk
 * the fields in the same declared order.
 */
package com.melrinia.rncbbeta.dataclasses.operation;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.rest.typeadapter.CreditRepaymentOperationAdapter;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Класс, хранящий содержание информации о погашение кредита</p>.
 *
 */
@JsonAdapter(CreditRepaymentOperationAdapter.class)
public class CreditRepaymentOperationContent implements Parcelable {

    /**
     * Every field is a String, including the amount and the dates, so no number or date parsing
     * happens here and values keep the exact text supplied.
     */
    @SerializedName("NUM_DOC")
    @Expose
    private String numDoc;
    /**
     * DATE_DOC is kept as the raw string; comparing documents by date needs parsing first, since
     * string order matches date order only for some formats.
     */
    @SerializedName("DATE_DOC")
    @Expose
    private String dateDoc;
    @SerializedName("FIO")
    @Expose
    private String fio;
    /**
     * Kept as text: a value such as "1500.00" stays the string "1500.00", so any arithmetic needs
     * parsing by the caller, which must also cope with null.
     */
    @SerializedName("AMOUNT")
    @Expose
    private String amount;
    /**
     * The DEBIT_ fields from here to DEBIT_BANK_ACC form one group, mirrored by the CREDIT_ group
     * below; both are written and read in this same order.
     */
    @SerializedName("DEBIT_CARD_TYPE")
    @Expose
    private String debitCardType;
    /**
     * Stored in full as received; this class applies no masking, so the text is written to the
     * parcel unchanged.
     */
    @SerializedName("DEBIT_CARD_NUMBER")
    @Expose
    private String debitCardNumber;
    @SerializedName("DEBIT_ACCOUNT_NUMBER")
    @Expose
    private String debitAccountNumber;
    @SerializedName("DEBIT_CURRENCY")
    @Expose
    private String debitCurrency;
    @SerializedName("DEBIT_BANK_NAME")
    @Expose
    private String debitBankName;
    @SerializedName("DEBIT_BANK_BIC")
    @Expose
    private String debitBankBic;
    @SerializedName("DEBIT_BANK_ACC")
    @Expose
    private String debitBankAcc;
    @SerializedName("AGREEMENT")
    @Expose
    private String agreement;
    /**
     * The CREDIT_ group parallels the DEBIT_ one but has no card type or card number fields.
     */
    @SerializedName("CREDIT_ACCOUNT_NUMBER")
    @Expose
    private String creditAccountNumber;
    @SerializedName("CREDIT_CURRENCY")
    @Expose
    private String creditCurrency;
    @SerializedName("CREDIT_BANK_NAME")
    @Expose
    private String creditBankName;
    @SerializedName("CREDIT_BANK_BIC")
    @Expose
    private String creditBankBic;
    @SerializedName("CREDIT_BANK_ACC")
    @Expose
    private String creditBankAcc;
    @SerializedName("CREDIT_NAME")
    @Expose
    private String creditName;
    @SerializedName("CREDIT_REPAYMENT_TYPE")
    @Expose
    private String creditRepaymentType;
    @SerializedName("CREDIT_CONTRACT")
    @Expose
    private String creditContract;
    /**
     * The IDCARD_ group holds six strings; IDCARD_ISSUE_DATE is text like the other dates.
     */
    @SerializedName("IDCARD_TYPE")
    @Expose
    private String idcardType;
    @SerializedName("IDCARD_SERIAL")
    @Expose
    private String idcardSerial;
    @SerializedName("IDCARD_NUMBER")
    @Expose
    private String idcardNumber;
    @SerializedName("IDCARD_ISSUER")
    @Expose
    private String idcardIssuer;
    @SerializedName("IDCARD_ISSUER_CODE")
    @Expose
    private String idcardIssuerCode;
    @SerializedName("IDCARD_ISSUE_DATE")
    @Expose
    private String idcardIssueDate;
    @SerializedName("BIRTHDAY")
    @Expose
    private String birthday;
    @SerializedName("ADDRESS")
    @Expose
    private String address;
    @SerializedName("PHONE_NUMBER")
    @Expose
    private String phoneNumber;
    /**
     * CONTRACT_DATE and NEXT_PAYMENT_DATE are stored unparsed, so their format is whatever
     * arrived.
     */
    @SerializedName("CONTRACT_DATE")
    @Expose
    private String contractDate;
    @SerializedName("REPAYMENT_ACCOUNT_NUMBER")
    @Expose
    private String repaymentAccountNumber;
    @SerializedName("NEXT_PAYMENT_DATE")
    @Expose
    private String nextPaymentDate;
    /**
     * CALC_SCHEDULE is a single string, not a list; any structure inside it is left to the code
     * reading it.
     */
    @SerializedName("CALC_SCHEDULE")
    @Expose
    private String calcSchedule;

    /**
     * Empty constructor for code that builds the object and fills it by setters; all fields start
     * null.
     */
    public CreditRepaymentOperationContent() {
    }


    /**
     * Getters return the stored reference; Strings are immutable, so callers cannot alter this
     * object through them.
     */
    public String getAddress() {
        return address;
    }

    public String getAgreement() {
        return agreement;
    }

    /**
     * Returns the raw text or null; no default is substituted.
     */
    public String getAmount() {
        return amount;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCalcSchedule() {
        return calcSchedule;
    }

    public String getContractDate() {
        return contractDate;
    }

    public String getCreditAccountNumber() {
        return creditAccountNumber;
    }

    public String getCreditBankAcc() {
        return creditBankAcc;
    }

    public String getCreditBankBic() {
        return creditBankBic;
    }

    public String getCreditBankName() {
        return creditBankName;
    }

    public String getCreditContract() {
        return creditContract;
    }

    public String getCreditCurrency() {
        return creditCurrency;
    }

    public String getCreditName() {
        return creditName;
    }

    public String getCreditRepaymentType() {
        return creditRepaymentType;
    }

    public String getDateDoc() {
        return dateDoc;
    }

    public String getDebitAccountNumber() {
        return debitAccountNumber;
    }

    public String getDebitBankAcc() {
        return debitBankAcc;
    }

    public String getDebitBankBic() {
        return debitBankBic;
    }

    public String getDebitBankName() {
        return debitBankName;
    }

    public String getDebitCardNumber() {
        return debitCardNumber;
    }

    public String getDebitCardType() {
        return debitCardType;
    }

    public String getDebitCurrency() {
        return debitCurrency;
    }

    public String getFio() {
        return fio;
    }

    public String getIdcardIssueDate() {
        return idcardIssueDate;
    }

    public String getIdcardIssuer() {
        return idcardIssuer;
    }

    public String getIdcardIssuerCode() {
        return idcardIssuerCode;
    }

    public String getIdcardNumber() {
        return idcardNumber;
    }

    public String getIdcardSerial() {
        return idcardSerial;
    }

    public String getIdcardType() {
        return idcardType;
    }

    public String getNextPaymentDate() {
        return nextPaymentDate;
    }

    public String getNumDoc() {
        return numDoc;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getRepaymentAccountNumber() {
        return repaymentAccountNumber;
    }

    /**
     * Setters assign directly with no validation, so null and empty strings are both accepted and
     * kept as distinct values.
     */
    public void setAddress(String value) {
        address = value;
    }

    public void setAgreement(String value) {
        agreement = value;
    }

    /**
     * Accepts any string, with no format check.
     */
    public void setAmount(String value) {
        amount = value;
    }

    public void setBirthday(String value) {
        birthday = value;
    }

    public void setCalcSchedule(String value) {
        calcSchedule = value;
    }

    public void setContractDate(String value) {
        contractDate = value;
    }

    public void setCreditAccountNumber(String value) {
        creditAccountNumber = value;
    }

    public void setCreditBankAcc(String value) {
        creditBankAcc = value;
    }

    public void setCreditBankBic(String value) {
        creditBankBic = value;
    }

    public void setCreditBankName(String value) {
        creditBankName = value;
    }

    public void setCreditContract(String value) {
        creditContract = value;
    }

    public void setCreditCurrency(String value) {
        creditCurrency = value;
    }

    public void setCreditName(String value) {
        creditName = value;
    }

    public void setCreditRepaymentType(String value) {
        creditRepaymentType = value;
    }

    public void setDateDoc(String value) {
        dateDoc = value;
    }

    public void setDebitAccountNumber(String value) {
        debitAccountNumber = value;
    }

    public void setDebitBankAcc(String value) {
        debitBankAcc = value;
    }

    public void setDebitBankBic(String value) {
        debitBankBic = value;
    }

    public void setDebitBankName(String value) {
        debitBankName = value;
    }

    public void setDebitCardNumber(String value) {
        debitCardNumber = value;
    }

    public void setDebitCardType(String value) {
        debitCardType = value;
    }

    public void setDebitCurrency(String value) {
        debitCurrency = value;
    }

    public void setFio(String value) {
        fio = value;
    }

    public void setIdcardIssueDate(String value) {
        idcardIssueDate = value;
    }

    public void setIdcardIssuer(String value) {
        idcardIssuer = value;
    }

    public void setIdcardIssuerCode(String value) {
        idcardIssuerCode = value;
    }

    public void setIdcardNumber(String value) {
        idcardNumber = value;
    }

    public void setIdcardSerial(String value) {
        idcardSerial = value;
    }

    public void setIdcardType(String value) {
        idcardType = value;
    }

    public void setNextPaymentDate(String value) {
        nextPaymentDate = value;
    }

    public void setNumDoc(String value) {
        numDoc = value;
    }

    public void setPhoneNumber(String value) {
        phoneNumber = value;
    }

    public void setRepaymentAccountNumber(String value) {
        repaymentAccountNumber = value;
    }

    @Override
    public int describeContents() {
        // 0: none of the contents are file descriptors.
        return 0;
    }

    /**
     * Called by writeParcelable from CreditRepaymentOperation; flags go unused since only strings
     * are written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString writes a length before the characters and writes a null string as a length
        // marker, so null fields round-trip as null rather than as empty strings.
        dest.writeString(this.numDoc);
        dest.writeString(this.dateDoc);
        dest.writeString(this.fio);
        dest.writeString(this.amount);
        dest.writeString(this.debitCardType);
        dest.writeString(this.debitCardNumber);
        dest.writeString(this.debitAccountNumber);
        dest.writeString(this.debitCurrency);
        dest.writeString(this.debitBankName);
        dest.writeString(this.debitBankBic);
        dest.writeString(this.debitBankAcc);
        dest.writeString(this.agreement);
        dest.writeString(this.creditAccountNumber);
        dest.writeString(this.creditCurrency);
        dest.writeString(this.creditBankName);
        dest.writeString(this.creditBankBic);
        dest.writeString(this.creditBankAcc);
        dest.writeString(this.creditName);
        dest.writeString(this.creditRepaymentType);
        dest.writeString(this.creditContract);
        dest.writeString(this.idcardType);
        dest.writeString(this.idcardSerial);
        dest.writeString(this.idcardNumber);
        dest.writeString(this.idcardIssuer);
        dest.writeString(this.idcardIssuerCode);
        dest.writeString(this.idcardIssueDate);
        dest.writeString(this.birthday);
        dest.writeString(this.address);
        dest.writeString(this.phoneNumber);
        dest.writeString(this.contractDate);
        dest.writeString(this.repaymentAccountNumber);
        dest.writeString(this.nextPaymentDate);
        // calcSchedule is last; a field appended to the class must be written after it here and
        // read after it in the constructor.
        dest.writeString(this.calcSchedule);
    }

    /**
     * Reads the thirty-three strings back by position alone, because a Parcel carries no field
     * names: swapping two lines here, for example fio and amount, would silently put the amount
     * text into fio with no error.
     */
    protected CreditRepaymentOperationContent(Parcel in) {
        this.numDoc = in.readString();
        this.dateDoc = in.readString();
        this.fio = in.readString();
        this.amount = in.readString();
        this.debitCardType = in.readString();
        this.debitCardNumber = in.readString();
        this.debitAccountNumber = in.readString();
        this.debitCurrency = in.readString();
        this.debitBankName = in.readString();
        this.debitBankBic = in.readString();
        this.debitBankAcc = in.readString();
        this.agreement = in.readString();
        this.creditAccountNumber = in.readString();
        this.creditCurrency = in.readString();
        this.creditBankName = in.readString();
        this.creditBankBic = in.readString();
        this.creditBankAcc = in.readString();
        this.creditName = in.readString();
        this.creditRepaymentType = in.readString();
        this.creditContract = in.readString();
        this.idcardType = in.readString();
        this.idcardSerial = in.readString();
        this.idcardNumber = in.readString();
        this.idcardIssuer = in.readString();
        this.idcardIssuerCode = in.readString();
        this.idcardIssueDate = in.readString();
        this.birthday = in.readString();
        this.address = in.readString();
        this.phoneNumber = in.readString();
        this.contractDate = in.readString();
        this.repaymentAccountNumber = in.readString();
        this.nextPaymentDate = in.readString();
        this.calcSchedule = in.readString();
    }

    /**
     * Used by readParcelable in CreditRepaymentOperation after it resolves the class name; the
     * field must stay named CREATOR.
     */
    public static final Creator<CreditRepaymentOperationContent> CREATOR = new Creator<CreditRepaymentOperationContent>() {
        @Override
        public CreditRepaymentOperationContent createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which needs a parcel positioned at this
            // object's first string.
            return new CreditRepaymentOperationContent(source);
        }

        @Override
        public CreditRepaymentOperationContent[] newArray(int size) {
            // Returns an array filled with nulls, as Creator.newArray is expected to do.
            return new CreditRepaymentOperationContent[size];
        }
    };
}
