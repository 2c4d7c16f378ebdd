/*
 * Holds a card account's bank details, balances, debts, credit limits and grace-period figures as
 * Gson maps them from JSON, and carries them across Android components as a Parcelable. Data
 * enters through Gson or the setters. writeToParcel flattens it into a fixed sequence of 23
 * values, and CREATOR rebuilds the object from that sequence through the Parcel constructor. The
 * write and read sequences must stay in lockstep, so a new field has to go in at the same position
 * in both.
 */
package com.melrinia.rncbbeta.dataclasses.myproduct.card;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CardAccount implements Parcelable {

    /**
     * All fields are boxed or String, so any key the JSON omits stays null and every getter may
     * return null.
     */
    @Expose
    @SerializedName("id")
    private Long id;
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
    @Expose
    @SerializedName("balance")
    private Double balance;
    /**
     * Kept as a Double like the amounts, so whatever number the JSON holds is stored with no
     * conversion to a time type.
     */
    @Expose
    @SerializedName("balanceTimeStamp")
    private Double balanceTimeStamp;
    /**
     * The only Float among the amounts, so values beyond about seven significant digits lose
     * precision: JSON 12345678.9 is stored as 12345679.
     */
    @Expose
    @SerializedName("creditLimit")
    private Float creditLimit;
    @Expose
    @SerializedName("minBalance")
    private Double minBalance;
    @Expose
    @SerializedName("personalAmount")
    private Double personalAmount;
    @Expose
    @SerializedName("minPay")
    private Double minPay;
    @Expose
    @SerializedName("currentDebt")
    private Double currentDebt;
    @Expose
    @SerializedName("delayedDebt")
    private Double delayedDebt;
    @Expose
    @SerializedName("fullCreditLimit")
    private Double fullCreditLimit;
    @Expose
    @SerializedName("percentCredit")
    private Double percentCredit;
    @Expose
    @SerializedName("gracePeriod")
    private Double gracePeriod;
    @Expose
    @SerializedName("sumGracePeriod")
    private Double sumGracePeriod;
    /**
     * Dates arrive as plain strings and are kept unparsed, in whatever format the JSON sends.
     */
    @Expose
    @SerializedName("minPayDate")
    private String minPayDate;
    @Expose
    @SerializedName("dateGracePeriod")
    private String dateGracePeriod;
    @Expose
    @SerializedName("number")
    private String number;
    @Expose
    @SerializedName("agreementNumber")
    private String agreementNumber;
    @Expose
    @SerializedName("tariffPlan")
    private String tariffPlan;

    /**
     * No args constructor for use in serialization
     *
     */
    public CardAccount() {
    }

    public String getAgreementNumber() {
        return agreementNumber;
    }

    public Double getBalance() {
        return balance;
    }

    public Double getBalanceTimeStamp() {
        return balanceTimeStamp;
    }

    public String getBankBic() {
        return bankBic;
    }

    public String getBankCorrAccount() {
        return bankCorrAccount;
    }

    public String getBankName() {
        return bankName;
    }

    public Long getBranchId() {
        return branchId;
    }

    public Float getCreditLimit() {
        return creditLimit;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public Double getCurrentDebt() {
        return currentDebt;
    }

    public String getDateGracePeriod() {
        return dateGracePeriod;
    }

    public Double getDelayedDebt() {
        return delayedDebt;
    }

    public Double getFullCreditLimit() {
        return fullCreditLimit;
    }

    public Double getGracePeriod() {
        return gracePeriod;
    }

    public Long getId() {
        return id;
    }

    public Double getMinBalance() {
        return minBalance;
    }

    public Double getMinPay() {
        return minPay;
    }

    public String getMinPayDate() {
        return minPayDate;
    }

    public String getNumber() {
        return number;
    }

    public Double getPercentCredit() {
        return percentCredit;
    }

    public Double getPersonalAmount() {
        return personalAmount;
    }

    public Double getSumGracePeriod() {
        return sumGracePeriod;
    }

    public String getTariffPlan() {
        return tariffPlan;
    }

    public void setAgreementNumber(String agreementNumber) {
        this.agreementNumber = agreementNumber;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public void setBalanceTimeStamp(Double balanceTimeStamp) {
        this.balanceTimeStamp = balanceTimeStamp;
    }

    public void setBankBic(String bankBic) {
        this.bankBic = bankBic;
    }

    public void setBankCorrAccount(String bankCorrAccount) {
        this.bankCorrAccount = bankCorrAccount;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBranchId(Long branchId) {
        this.branchId = branchId;
    }

    public void setCreditLimit(Float creditLimit) {
        this.creditLimit = creditLimit;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setCurrentDebt(Double currentDebt) {
        this.currentDebt = currentDebt;
    }

    public void setDateGracePeriod(String dateGracePeriod) {
        this.dateGracePeriod = dateGracePeriod;
    }

    public void setDelayedDebt(Double delayedDebt) {
        this.delayedDebt = delayedDebt;
    }

    public void setFullCreditLimit(Double fullCreditLimit) {
        this.fullCreditLimit = fullCreditLimit;
    }

    public void setGracePeriod(Double gracePeriod) {
        this.gracePeriod = gracePeriod;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMinBalance(Double minBalance) {
        this.minBalance = minBalance;
    }

    public void setMinPay(Double minPay) {
        this.minPay = minPay;
    }

    public void setMinPayDate(String minPayDate) {
        this.minPayDate = minPayDate;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPercentCredit(Double percentCredit) {
        this.percentCredit = percentCredit;
    }

    public void setPersonalAmount(Double personalAmount) {
        this.personalAmount = personalAmount;
    }

    public void setSumGracePeriod(Double sumGracePeriod) {
        this.sumGracePeriod = sumGracePeriod;
    }

    public void setTariffPlan(String tariffPlan) {
        this.tariffPlan = tariffPlan;
    }

    @Override
    public int describeContents() {
        // Zero, because none of the written values is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Boxed values go through writeValue, which tags each with its type and accepts null, and
        // Strings go through writeString, which also accepts null. Position is the contract: id is
        // value 1, creditLimit is value 9 and tariffPlan is value 23, and the constructor reads
        // them back in that order.
        dest.writeValue(this.id);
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
        dest.writeValue(this.minPay);
        dest.writeValue(this.currentDebt);
        dest.writeValue(this.delayedDebt);
        dest.writeValue(this.fullCreditLimit);
        dest.writeValue(this.percentCredit);
        dest.writeValue(this.gracePeriod);
        dest.writeValue(this.sumGracePeriod);
        dest.writeString(this.minPayDate);
        dest.writeString(this.dateGracePeriod);
        dest.writeString(this.number);
        dest.writeString(this.agreementNumber);
        dest.writeString(this.tariffPlan);
    }

    /**
     * Mirrors writeToParcel with one read per write; a readString where writeValue was used, or
     * the reverse, would misalign every later field.
     */
    protected CardAccount(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.currencyCode = in.readString();
        this.branchId = (Long) in.readValue(Long.class.getClassLoader());
        this.bankName = in.readString();
        this.bankBic = in.readString();
        this.bankCorrAccount = in.readString();
        this.balance = (Double) in.readValue(Double.class.getClassLoader());
        this.balanceTimeStamp = (Double) in.readValue(Double.class.getClassLoader());
        // readValue returns the type recorded by the tag written for creditLimit, here Float, so
        // the cast matches the class loader passed here does not pick the type for boxed numbers.
        this.creditLimit = (Float) in.readValue(Double.class.getClassLoader());
        this.minBalance = (Double) in.readValue(Double.class.getClassLoader());
        this.personalAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.minPay = (Double) in.readValue(Double.class.getClassLoader());
        this.currentDebt = (Double) in.readValue(Double.class.getClassLoader());
        this.delayedDebt = (Double) in.readValue(Double.class.getClassLoader());
        this.fullCreditLimit = (Double) in.readValue(Double.class.getClassLoader());
        this.percentCredit = (Double) in.readValue(Double.class.getClassLoader());
        this.gracePeriod = (Double) in.readValue(Double.class.getClassLoader());
        this.sumGracePeriod = (Double) in.readValue(Double.class.getClassLoader());
        this.minPayDate = in.readString();
        this.dateGracePeriod = in.readString();
        this.number = in.readString();
        this.agreementNumber = in.readString();
        this.tariffPlan = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild CardAccount objects and arrays, handing
     * each object to the Parcel constructor.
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
