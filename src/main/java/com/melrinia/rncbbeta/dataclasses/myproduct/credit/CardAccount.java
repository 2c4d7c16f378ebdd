/*
 * Holds a card account's identity, bank details and money amounts, filled from JSON by Gson
 * through the @SerializedName keys and passed between Android components as a Parcelable. All
 * numbers are boxed Long or Double, so a missing JSON value stays null rather than 0, and
 * writeToParcel and the Parcel constructor carry those nulls by using writeValue and readValue.
 * The getters and setters are ordered alphabetically, but the parcel follows the field declaration
 * order, and a new field has to sit at the same position in both the write and the read.
 */
package com.melrinia.rncbbeta.dataclasses.myproduct.credit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CardAccount implements Parcelable {

    /**
     * Ids are Long, so an id absent from the JSON is null and distinct from 0.
     */
    @Expose
    @SerializedName("id")
    private Long id;

    /**
     * Kept as the string code received; no lookup or validation is done here.
     */
    @Expose
    @SerializedName("currencyCode")
    private String currencyCode;

    @Expose
    @SerializedName("branchId")
    private Long branchId;

    @Expose
    @SerializedName("bankName")
    private String bankName;

    @Expose
    @SerializedName("bankBic")
    private String bankBic;

    @Expose
    @SerializedName("bankCorrAccount")
    private String bankCorrAccount;

    /**
     * Amounts and limits are held as the Double values Gson parsed; this class applies no
     * rounding, scaling or checks between them.
     */
    @Expose
    @SerializedName("balance")
    private Double balance;

    /**
     * Stored as the raw Long from JSON; nothing here converts it to a date.
     */
    @Expose
    @SerializedName("balanceTimeStamp")
    private Long balanceTimeStamp;

    @Expose
    @SerializedName("creditLimit")
    private Double creditLimit;

    @Expose
    @SerializedName("minBalance")
    private Double minBalance;

    @Expose
    @SerializedName("personalAmount")
    private Double personalAmount;

    @Expose
    @SerializedName("fullCreditLimit")
    private Double fullCreditLimit;

    @Expose
    @SerializedName("percentCredit")
    private Double percentCredit;

    /**
     * A Double like the amounts, so an integer JSON value such as 30 is held as 30.0.
     */
    @Expose
    @SerializedName("gracePeriod")
    private Double gracePeriod;

    @Expose
    @SerializedName("sumGracePeriod")
    private Double sumGracePeriod;

    /**
     * Gson can use this no-argument constructor; every field starts null until it is set.
     */
    public CardAccount() {
    }

    /**
     *
     * @return
     * The balance
     */
    public Double getBalance() {
        // Returns the boxed value, so callers that unbox it must handle null when the JSON had no
        // balance.
        return balance;
    }

    /**
     *
     * @param balance
     * The balance
     */
    public void setBalance(Double balance) {
        this.balance = balance;
    }

    /**
     *
     * @return
     * The balanceTimeStamp
     */
    public Long getBalanceTimeStamp() {
        return balanceTimeStamp;
    }

    /**
     *
     * @param balanceTimeStamp
     * The balanceTimeStamp
     */
    public void setBalanceTimeStamp(Long balanceTimeStamp) {
        this.balanceTimeStamp = balanceTimeStamp;
    }

    /**
     *
     * @return
     * The bankBic
     */
    public String getBankBic() {
        return bankBic;
    }

    /**
     *
     * @param bankBic
     * The bankBic
     */
    public void setBankBic(String bankBic) {
        this.bankBic = bankBic;
    }

    /**
     *
     * @return
     * The bankCorrAccount
     */
    public String getBankCorrAccount() {
        return bankCorrAccount;
    }

    /**
     *
     * @param bankCorrAccount
     * The bankCorrAccount
     */
    public void setBankCorrAccount(String bankCorrAccount) {
        this.bankCorrAccount = bankCorrAccount;
    }

    /**
     *
     * @return
     * The branchId
     */
    public Long getBranchId() {
        return branchId;
    }

    /**
     *
     * @param branchId
     * The branchId
     */
    public void setBranchId(Long branchId) {
        this.branchId = branchId;
    }

    /**
     *
     * @return
     * The bankName
     */
    public String getBankName() {
        return bankName;
    }

    /**
     *
     * @param bankName
     * The bankName
     */
    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     *
     * @return
     * The creditLimit
     */
    public Double getCreditLimit() {
        return creditLimit;
    }

    /**
     *
     * @param creditLimit
     * The creditLimit
     */
    public void setCreditLimit(Double creditLimit) {
        this.creditLimit = creditLimit;
    }

    /**
     *
     * @return
     * The currencyCode
     */
    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     *
     * @param currencyCode
     * The currencyCode
     */
    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     *
     * @return
     * The fullCreditLimit
     */
    public Double getFullCreditLimit() {
        return fullCreditLimit;
    }

    /**
     *
     * @param fullCreditLimit
     * The fullCreditLimit
     */
    public void setFullCreditLimit(Double fullCreditLimit) {
        this.fullCreditLimit = fullCreditLimit;
    }

    /**
     *
     * @return
     * The gracePeriod
     */
    public Double getGracePeriod() {
        return gracePeriod;
    }

    /**
     *
     * @param gracePeriod
     * The gracePeriod
     */
    public void setGracePeriod(Double gracePeriod) {
        this.gracePeriod = gracePeriod;
    }

    /**
     *
     * @return
     * The id
     */
    public Long getId() {
        return id;
    }

    /**
     *
     * @param id
     * The id
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     *
     * @return
     * The minBalance
     */
    public Double getMinBalance() {
        return minBalance;
    }

    /**
     *
     * @param minBalance
     * The minBalance
     */
    public void setMinBalance(Double minBalance) {
        this.minBalance = minBalance;
    }

    /**
     *
     * @return
     * The percentCredit
     */
    public Double getPercentCredit() {
        return percentCredit;
    }

    /**
     *
     * @param percentCredit
     * The percentCredit
     */
    public void setPercentCredit(Double percentCredit) {
        this.percentCredit = percentCredit;
    }

    /**
     *
     * @return
     * The personalAmount
     */
    public Double getPersonalAmount() {
        return personalAmount;
    }

    /**
     *
     * @param personalAmount
     * The personalAmount
     */
    public void setPersonalAmount(Double personalAmount) {
        this.personalAmount = personalAmount;
    }

    /**
     *
     * @return
     * The sumGracePeriod
     */
    public Double getSumGracePeriod() {
        return sumGracePeriod;
    }

    /**
     *
     * @param sumGracePeriod
     * The sumGracePeriod
     */
    public void setSumGracePeriod(Double sumGracePeriod) {
        this.sumGracePeriod = sumGracePeriod;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag and then the value, so a null id or amount is restored as
        // null. The fifteen writes run in declaration order, not in the alphabetical getter order
        // above.
        dest.writeValue(this.id);
        // Strings use writeString, which also keeps null, and each must be read with readString at
        // the same position.
        dest.writeString(this.currencyCode);
        dest.writeValue(this.branchId);
        dest.writeString(this.bankName);
        dest.writeString(this.bankBic);
        dest.writeString(this.bankCorrAccount);
        dest.writeValue(this.balance);
        dest.writeValue(this.balanceTimeStamp);
        dest.writeValue(this.creditLimit);
        dest.writeValue(this.minBalance);
        dest.writeValue(this.personalAmount);
        dest.writeValue(this.fullCreditLimit);
        dest.writeValue(this.percentCredit);
        dest.writeValue(this.gracePeriod);
        dest.writeValue(this.sumGracePeriod);
    }

    protected CardAccount(Parcel in) {
        // Each readValue takes the next tagged value, and the cast must match what was written
        // there. If balance and balanceTimeStamp were read in swapped order, the Double written
        // for balance would be cast to Long and throw ClassCastException.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.currencyCode = in.readString();
        this.branchId = (Long) in.readValue(Long.class.getClassLoader());
        this.bankName = in.readString();
        this.bankBic = in.readString();
        this.bankCorrAccount = in.readString();
        // Amounts come back as the same Double values written, null included.
        this.balance = (Double) in.readValue(Double.class.getClassLoader());
        this.balanceTimeStamp = (Long) in.readValue(Long.class.getClassLoader());
        this.creditLimit = (Double) in.readValue(Double.class.getClassLoader());
        this.minBalance = (Double) in.readValue(Double.class.getClassLoader());
        this.personalAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.fullCreditLimit = (Double) in.readValue(Double.class.getClassLoader());
        this.percentCredit = (Double) in.readValue(Double.class.getClassLoader());
        this.gracePeriod = (Double) in.readValue(Double.class.getClassLoader());
        this.sumGracePeriod = (Double) in.readValue(Double.class.getClassLoader());
    }

    /**
     * Android looks up this creator by the name CREATOR to rebuild a CardAccount from a parcel or
     * to allocate an array of them.
     */
    public static final Parcelable.Creator<CardAccount> CREATOR = new Parcelable.Creator<CardAccount>() {
        @Override
        public CardAccount createFromParcel(Parcel source) {
            return new CardAccount(source);
        }

        @Override
        public CardAccount[] newArray(int size) {
            return new CardAccount[size];
        }
    };
}
