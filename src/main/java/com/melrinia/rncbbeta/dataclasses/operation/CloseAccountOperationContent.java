/*
 * Carries the content values of a CloseAccountOperation as flat strings under upper-case JSON keys
 * such as CLN_FIO, ACCOUNT, RECEIVE_ACCOUNT and CLOSE_AMOUNT. Amounts and dates are kept as raw
 * text and never parsed here. Nineteen fields carry only @SerializedName, and the last seven,
 * DATE_DOC through BANK_NAME, also carry @Expose. CloseAccountOperation's writeParcelable calls
 * into writeToParcel here, and readParcelable comes back through CREATOR to the Parcel
 * constructor, which rebuilds all 26 strings in the written order.
 */
package com.melrinia.rncbbeta.dataclasses.operation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CloseAccountOperationContent implements Parcelable {

    @SerializedName("CLN_FIO")
    private String clnFio;

    @SerializedName("DEPOSIT")
    private String deposit;

    @SerializedName("ACCOUNT")
    private String account;

    /**
     * Stored as the string received; no date format is checked or converted.
     */
    @SerializedName("CREATE_DATE")
    private String createDate;

    @SerializedName("CLOSE_TYPE")
    private String closeType;

    @SerializedName("BRANCH")
    private String branch;

    @SerializedName("IDCARD_TYPE")
    private String idcardType;

    @SerializedName("ACCOUNT_CONTRACT")
    private String accountContract;

    @SerializedName("IDCARD_SERIAL")
    private String idcardSerial;

    @SerializedName("IDCARD_NUMBER")
    private String idcardNumber;

    @SerializedName("CLN_INN")
    private String clnInn;

    @SerializedName("RECEIVE_BANK_BIC")
    private String receiveBankBic;

    @SerializedName("RECEIVE_CURRENCY")
    private String receiveCurrency;

    @SerializedName("RECEIVE_BANK_NAME")
    private String receiveBankName;

    @SerializedName("RECEIVE_ACCOUNT")
    private String receiveAccount;

    @SerializedName("RECEIVE_CARD_TYPE")
    private String receiveCardType;

    @SerializedName("RECEIVE_CARD_NUMBER")
    private String receiveCardNumber;

    /**
     * Kept as text exactly as received, so any arithmetic needs parsing by the caller; a null or
     * blank value passes through unchanged.
     */
    @SerializedName("CLOSE_AMOUNT")
    private String closeAmount;

    /**
     * The JSON key is the singular PERIOD_DAY while the field is plural; renaming the Java field
     * is harmless, but the annotation string must keep matching the key.
     */
    @SerializedName("PERIOD_DAY")
    private String periodDays;

    @Expose
    @SerializedName("DATE_DOC")
    private String DATEDOC;

    @Expose
    @SerializedName("NUM_DOC")
    private String NUMDOC;

    /**
     * Distinct from receiveCurrency above; each has its own key and its own accessors.
     */
    @Expose
    @SerializedName("CURRENCY")
    private String CURRENCY;

    @Expose
    @SerializedName("AGREEMENT")
    private String AGREEMENT;

    @Expose
    @SerializedName("AGREEMENT_TEXT")
    private String AGREEMENTTEXT;

    @Expose
    @SerializedName("BANK_BIC")
    private String BANKBIC;

    @Expose
    @SerializedName("BANK_NAME")
    private String BANKNAME;

    /**
     * Leaves all 26 strings null until Gson or the setters fill them.
     */
    public CloseAccountOperationContent() {
    }

    public String getAGREEMENT() {
        return AGREEMENT;
    }

    public String getAGREEMENTTEXT() {
        return AGREEMENTTEXT;
    }

    public String getAccount() {
        return account;
    }

    public String getAccountContract() {
        return accountContract;
    }

    public String getBANKBIC() {
        return BANKBIC;
    }

    public String getBANKNAME() {
        return BANKNAME;
    }

    public String getBranch() {
        return branch;
    }

    public String getCURRENCY() {
        return CURRENCY;
    }

    public String getClnFio() {
        return clnFio;
    }

    public String getClnInn() {
        return clnInn;
    }

    public String getCloseAmount() {
        return closeAmount;
    }

    public String getCloseType() {
        return closeType;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getDATEDOC() {
        return DATEDOC;
    }

    public String getDeposit() {
        return deposit;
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

    public String getNUMDOC() {
        return NUMDOC;
    }

    public String getPeriodDays() {
        return periodDays;
    }

    public String getReceiveAccount() {
        return receiveAccount;
    }

    public String getReceiveBankBic() {
        return receiveBankBic;
    }

    public String getReceiveBankName() {
        return receiveBankName;
    }

    public String getReceiveCardNumber() {
        return receiveCardNumber;
    }

    public String getReceiveCardType() {
        return receiveCardType;
    }

    public String getReceiveCurrency() {
        return receiveCurrency;
    }

    public void setAGREEMENT(String AGREEMENT) {
        this.AGREEMENT = AGREEMENT;
    }

    public void setAGREEMENTTEXT(String AGREEMENTTEXT) {
        this.AGREEMENTTEXT = AGREEMENTTEXT;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAccountContract(String accountContract) {
        this.accountContract = accountContract;
    }

    public void setBANKBIC(String BANKBIC) {
        this.BANKBIC = BANKBIC;
    }

    public void setBANKNAME(String BANKNAME) {
        this.BANKNAME = BANKNAME;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public void setCURRENCY(String CURRENCY) {
        this.CURRENCY = CURRENCY;
    }

    public void setClnFio(String clnFio) {
        this.clnFio = clnFio;
    }

    public void setClnInn(String clnInn) {
        this.clnInn = clnInn;
    }

    public void setCloseAmount(String closeAmount) {
        this.closeAmount = closeAmount;
    }

    public void setCloseType(String closeType) {
        this.closeType = closeType;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDATEDOC(String DATEDOC) {
        this.DATEDOC = DATEDOC;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public void setIdcardNumber(String idcardNumber) {
        this.idcardNumber = idcardNumber;
    }

    public void setIdcardSerial(String idcardSerial) {
        this.idcardSerial = idcardSerial;
    }

    public void setIdcardType(String idcardType) {
        this.idcardType = idcardType;
    }

    public void setNUMDOC(String NUMDOC) {
        this.NUMDOC = NUMDOC;
    }

    public void setPeriodDays(String periodDays) {
        this.periodDays = periodDays;
    }

    public void setReceiveAccount(String receiveAccount) {
        this.receiveAccount = receiveAccount;
    }

    public void setReceiveBankBic(String receiveBankBic) {
        this.receiveBankBic = receiveBankBic;
    }

    public void setReceiveBankName(String receiveBankName) {
        this.receiveBankName = receiveBankName;
    }

    public void setReceiveCardNumber(String receiveCardNumber) {
        this.receiveCardNumber = receiveCardNumber;
    }

    public void setReceiveCardType(String receiveCardType) {
        this.receiveCardType = receiveCardType;
    }

    public void setReceiveCurrency(String receiveCurrency) {
        this.receiveCurrency = receiveCurrency;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds only strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every field is a String, so each takes a single writeString and null stays null on the
        // way back. The order here is the parcel format and must match the Parcel constructor.
        dest.writeString(this.clnFio);
        dest.writeString(this.deposit);
        dest.writeString(this.account);
        dest.writeString(this.createDate);
        dest.writeString(this.closeType);
        dest.writeString(this.branch);
        dest.writeString(this.idcardType);
        dest.writeString(this.accountContract);
        dest.writeString(this.idcardSerial);
        dest.writeString(this.idcardNumber);
        dest.writeString(this.clnInn);
        dest.writeString(this.receiveBankBic);
        dest.writeString(this.receiveCurrency);
        dest.writeString(this.receiveBankName);
        dest.writeString(this.receiveAccount);
        dest.writeString(this.receiveCardType);
        dest.writeString(this.receiveCardNumber);
        dest.writeString(this.closeAmount);
        dest.writeString(this.periodDays);
        // The seven @Expose fields are written after the other nineteen. A new field must go in at
        // the same spot in both this method and the Parcel constructor.
        dest.writeString(this.DATEDOC);
        dest.writeString(this.NUMDOC);
        dest.writeString(this.CURRENCY);
        dest.writeString(this.AGREEMENT);
        dest.writeString(this.AGREEMENTTEXT);
        dest.writeString(this.BANKBIC);
        dest.writeString(this.BANKNAME);
    }

    /**
     * Rebuilds the strings in the order they were written. It is reached through CREATOR, both
     * directly and when CloseAccountOperation reads its content with readParcelable.
     */
    protected CloseAccountOperationContent(Parcel in) {
        this.clnFio = in.readString();
        this.deposit = in.readString();
        this.account = in.readString();
        this.createDate = in.readString();
        this.closeType = in.readString();
        this.branch = in.readString();
        this.idcardType = in.readString();
        this.accountContract = in.readString();
        this.idcardSerial = in.readString();
        this.idcardNumber = in.readString();
        this.clnInn = in.readString();
        this.receiveBankBic = in.readString();
        this.receiveCurrency = in.readString();
        this.receiveBankName = in.readString();
        this.receiveAccount = in.readString();
        this.receiveCardType = in.readString();
        this.receiveCardNumber = in.readString();
        this.closeAmount = in.readString();
        this.periodDays = in.readString();
        this.DATEDOC = in.readString();
        this.NUMDOC = in.readString();
        this.CURRENCY = in.readString();
        this.AGREEMENT = in.readString();
        this.AGREEMENTTEXT = in.readString();
        this.BANKBIC = in.readString();
        this.BANKNAME = in.readString();
    }

    /**
     * Public static CREATOR that readParcelable in CloseAccountOperation finds through the class
     * loader it passes; without it the nested content could not be restored from a parcel.
     */
    public static final Parcelable.Creator<CloseAccountOperationContent> CREATOR = new Parcelable.Creator<CloseAccountOperationContent>() {
        @Override
        public CloseAccountOperationContent createFromParcel(Parcel source) {
            return new CloseAccountOperationContent(source);
        }

        @Override
        public CloseAccountOperationContent[] newArray(int size) {
            return new CloseAccountOperationContent[size];
        }
    };
}
