/*
 * A flat data holder for an account tied to credit repayment, filled by Gson from JSON and passed
 * between Android components as a Parcelable. Every field is a boxed type or String, so a key
 * missing from the JSON stays null rather than taking a primitive default. Gson fills the fields
 * through reflection using the @SerializedName keys, and callers read them through the getters.
 * writeToParcel flattens all forty fields into a Parcel, and the protected Parcel constructor,
 * called through CREATOR, reads them back. The write order and read order must match field for
 * field.
 */
package com.melrinia.rncbbeta.dataclasses.myproduct.credit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RepaymentAccount implements Parcelable {

    /**
     * The id is a Long here, while the other class uses Integer for its id, so the two are not
     * interchangeable when copied across.
     */
    @SerializedName("id")                   @Expose  private Long id;
    @SerializedName("number")               @Expose  private String number;
    @SerializedName("currencyCode")         @Expose  private String currencyCode;
    @SerializedName("type")                 @Expose  private String type;
    @SerializedName("branchId")             @Expose  private Integer branchId;
    @SerializedName("bankName")             @Expose  private String bankName;
    @SerializedName("bankBic")              @Expose  private String bankBic;
    @SerializedName("bankSwift")            @Expose  private String bankSwift;
    /**
     * The balance is kept as a Double, so any arithmetic on it is binary floating point and
     * null-sensitive: unboxing a missing balance into a double throws NullPointerException.
     */
    @SerializedName("balance")              @Expose  private Double balance;
    @SerializedName("balanceTimestamp")     @Expose  private String balanceTimestamp;
    @SerializedName("contractNumber")       @Expose  private String contractNumber;
    /**
     * openDate and depositEndDate are carried as Long values exactly as the JSON provides them. No
     * conversion or time zone handling happens in this class.
     */
    @SerializedName("openDate")             @Expose  private Long openDate;
    @SerializedName("allowProlongation")    @Expose  private Boolean allowProlongation;
    /**
     * The days, months and years fields are stored separately. Nothing here combines them or
     * checks them against each other.
     */
    @SerializedName("days")                 @Expose  private Integer days;
    @SerializedName("months")               @Expose  private Integer months;
    @SerializedName("years")                @Expose  private Integer years;
    @SerializedName("state")                @Expose  private String state;
    @SerializedName("depositTypeId")        @Expose  private Long depositTypeId;
    @SerializedName("bankCorrAccount")      @Expose  private String bankCorrAccount;
    @SerializedName("allowClosing")         @Expose  private Boolean allowClosing;
    @SerializedName("allowPartialPayment")  @Expose  private Boolean allowPartialPayment;
    /**
     * clientBan, bankBan and clientOrBankBan are three independent fields taken from the JSON.
     * clientOrBankBan is not computed from the other two, so it can disagree with them if the
     * source sends inconsistent values.
     */
    @SerializedName("clientBan")            @Expose  private Boolean clientBan;
    @SerializedName("bankBan")              @Expose  private Boolean bankBan;
    @SerializedName("discountRateMode")     @Expose  private String discountRateMode;
    @SerializedName("allowReplenishment")   @Expose  private Boolean allowReplenishment;
    @SerializedName("depositEndDate")       @Expose  private Long depositEndDate;
    @SerializedName("creditAccount")        @Expose  private Boolean creditAccount;
    @SerializedName("closed")               @Expose  private Boolean closed;
    @SerializedName("deposit")              @Expose  private Boolean deposit;
    @SerializedName("termDeposit")          @Expose  private Boolean termDeposit;
    @SerializedName("demandDeposit")        @Expose  private Boolean demandDeposit;
    @SerializedName("listView")             @Expose  private String listView;
    @SerializedName("canDebit")             @Expose  private Boolean canDebit;
    @SerializedName("canCredit")            @Expose  private Boolean canCredit;
    @SerializedName("formattedName")        @Expose  private String formattedName;
    @SerializedName("card")                 @Expose  private Boolean card;
    @SerializedName("hasAlias")             @Expose  private Boolean hasAlias;
    @SerializedName("statusDescription")    @Expose  private String statusDescription;
    @SerializedName("clientOrBankBan")      @Expose  private Boolean clientOrBankBan;
    @SerializedName("readOnly")             @Expose  private Boolean readOnly;

    /**
     * Gson can use this no-argument constructor to create an empty instance before filling fields
     * by reflection. A direct caller gets an object with every field null.
     */
    public RepaymentAccount() {

    }

    /**
     * Android finds this field by name through reflection when unparcelling, so renaming it or
     * making it non-static breaks the restoration of any RepaymentAccount passed in an Intent or
     * Bundle.
     */
    public static final Creator<RepaymentAccount> CREATOR = new Creator<RepaymentAccount>() {
        @Override
        public RepaymentAccount createFromParcel(Parcel in) {
            return new RepaymentAccount(in);
        }

        @Override
        public RepaymentAccount[] newArray(int size) {
            return new RepaymentAccount[size];
        }
    };

    public Boolean getAllowClosing() {
        return allowClosing;
    }

    public Boolean getAllowPartialPayment() {
        return allowPartialPayment;
    }

    public Boolean getAllowProlongation() {
        return allowProlongation;
    }

    public Boolean getAllowReplenishment() {
        return allowReplenishment;
    }

    /**
     * The balance may be null when the JSON lacked it or when it was restored from a Parcel where
     * it was null. Callers that unbox it must check for null first.
     */
    public Double getBalance() {
        return balance;
    }

    public String getBalanceTimestamp() {
        return balanceTimestamp;
    }

    public Boolean getBankBan() {
        return bankBan;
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

    public String getBankSwift() {
        return bankSwift;
    }

    public Integer getBranchId() {
        return branchId;
    }

    public Boolean getCanCredit() {
        return canCredit;
    }

    public Boolean getCanDebit() {
        return canDebit;
    }

    public Boolean getCard() {
        return card;
    }

    public Boolean getClientBan() {
        return clientBan;
    }

    /**
     * Returns the stored flag as received. It does not derive anything from getClientBan or
     * getBankBan.
     */
    public Boolean getClientOrBankBan() {
        return clientOrBankBan;
    }

    public Boolean getClosed() {
        return closed;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public Boolean getCreditAccount() {
        return creditAccount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public Integer getDays() {
        return days;
    }

    public Boolean getDemandDeposit() {
        return demandDeposit;
    }

    public Boolean getDeposit() {
        return deposit;
    }

    public Long getDepositEndDate() {
        return depositEndDate;
    }

    public Long getDepositTypeId() {
        return depositTypeId;
    }

    public String getDiscountRateMode() {
        return discountRateMode;
    }

    public String getFormattedName() {
        return formattedName;
    }

    public Boolean getHasAlias() {
        return hasAlias;
    }

    public Long getId() {
        return id;
    }

    public String getListView() {
        return listView;
    }

    public Integer getMonths() {
        return months;
    }

    public String getNumber() {
        return number;
    }

    public Long getOpenDate() {
        return openDate;
    }

    public Boolean getReadOnly() {
        return readOnly;
    }

    public String getState() {
        return state;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    public Boolean getTermDeposit() {
        return termDeposit;
    }

    public String getType() {
        return type;
    }

    public Integer getYears() {
        return years;
    }

    public void setAllowClosing(Boolean allowClosing) {
        this.allowClosing = allowClosing;
    }

    public void setAllowPartialPayment(Boolean allowPartialPayment) {
        this.allowPartialPayment = allowPartialPayment;
    }

    public void setAllowProlongation(Boolean allowProlongation) {
        this.allowProlongation = allowProlongation;
    }

    public void setAllowReplenishment(Boolean allowReplenishment) {
        this.allowReplenishment = allowReplenishment;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public void setBalanceTimestamp(String balanceTimestamp) {
        this.balanceTimestamp = balanceTimestamp;
    }

    public void setBankBan(Boolean bankBan) {
        this.bankBan = bankBan;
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

    public void setBankSwift(String bankSwift) {
        this.bankSwift = bankSwift;
    }

    public void setBranchId(Integer branchId) {
        this.branchId = branchId;
    }

    public void setCanCredit(Boolean canCredit) {
        this.canCredit = canCredit;
    }

    public void setCanDebit(Boolean canDebit) {
        this.canDebit = canDebit;
    }

    public void setCard(Boolean card) {
        this.card = card;
    }

    public void setClientBan(Boolean clientBan) {
        this.clientBan = clientBan;
    }

    public void setClientOrBankBan(Boolean clientOrBankBan) {
        this.clientOrBankBan = clientOrBankBan;
    }

    public void setClosed(Boolean closed) {
        this.closed = closed;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public void setCreditAccount(Boolean creditAccount) {
        this.creditAccount = creditAccount;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setDays(Integer days) {
        this.days = days;
    }

    public void setDemandDeposit(Boolean demandDeposit) {
        this.demandDeposit = demandDeposit;
    }

    public void setDeposit(Boolean deposit) {
        this.deposit = deposit;
    }

    public void setDepositEndDate(Long depositEndDate) {
        this.depositEndDate = depositEndDate;
    }

    public void setDepositTypeId(Long depositTypeId) {
        this.depositTypeId = depositTypeId;
    }

    public void setDiscountRateMode(String discountRateMode) {
        this.discountRateMode = discountRateMode;
    }

    public void setFormattedName(String formattedName) {
        this.formattedName = formattedName;
    }

    public void setHasAlias(Boolean hasAlias) {
        this.hasAlias = hasAlias;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setListView(String listView) {
        this.listView = listView;
    }

    public void setMonths(Integer months) {
        this.months = months;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOpenDate(Long openDate) {
        this.openDate = openDate;
    }

    public void setReadOnly(Boolean readOnly) {
        this.readOnly = readOnly;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStatusDescription(String statusDescription) {
        this.statusDescription = statusDescription;
    }

    public void setTermDeposit(Boolean termDeposit) {
        this.termDeposit = termDeposit;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setYears(Integer years) {
        this.years = years;
    }

    /**
     * The fields are written in declaration order. Strings go through writeString and boxed
     * numbers and Booleans through writeValue, whose type tag keeps nulls intact. The flags
     * argument is not used because no field is itself a Parcelable.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeValue tags this as a Long, so the reader must cast it to Long. Switching the field
        // to Integer on one side only would make the cast in the constructor fail.
        parcel.writeValue(id);
        parcel.writeString(number);
        parcel.writeString(currencyCode);
        parcel.writeString(type);
        parcel.writeValue(branchId);
        parcel.writeString(bankName);
        parcel.writeString(bankBic);
        parcel.writeString(bankSwift);
        // The Double is written with its type tag, so a null balance comes back as null rather
        // than 0.0.
        parcel.writeValue(balance);
        parcel.writeString(balanceTimestamp);
        parcel.writeString(contractNumber);
        // openDate is written as a tagged Long, and depositEndDate further down is handled the
        // same way.
        parcel.writeValue(openDate);
        parcel.writeValue(allowProlongation);
        parcel.writeValue(days);
        parcel.writeValue(months);
        parcel.writeValue(years);
        parcel.writeString(state);
        parcel.writeValue(depositTypeId);
        parcel.writeString(bankCorrAccount);
        parcel.writeValue(allowClosing);
        parcel.writeValue(allowPartialPayment);
        parcel.writeValue(clientBan);
        parcel.writeValue(bankBan);
        parcel.writeString(discountRateMode);
        parcel.writeValue(allowReplenishment);
        parcel.writeValue(depositEndDate);
        parcel.writeValue(creditAccount);
        parcel.writeValue(closed);
        parcel.writeValue(deposit);
        parcel.writeValue(termDeposit);
        parcel.writeValue(demandDeposit);
        // listView and formattedName are ordinary Strings written with writeString. A null written
        // here is read back as null by readString.
        parcel.writeString(listView);
        parcel.writeValue(canDebit);
        parcel.writeValue(canCredit);
        parcel.writeString(formattedName);
        parcel.writeValue(card);
        parcel.writeValue(hasAlias);
        parcel.writeString(statusDescription);
        parcel.writeValue(clientOrBankBan);
        // readOnly is the last value written, so a new field must be appended both here and at the
        // end of the Parcel constructor, or it must be placed at the same position in both.
        parcel.writeValue(readOnly);
    }

    /**
     * Each read must mirror the write at the same position in writeToParcel. For example, the
     * fifth value written is branchId through writeValue, so the fifth read must be readValue cast
     * to Integer. A shift of one position misassigns every later field or throws
     * ClassCastException.
     */
    protected RepaymentAccount(Parcel parcel) {
        // The core library class loader is enough for readValue here, because every tagged value
        // in this Parcel is a core boxed type such as Long, Integer, Double or Boolean.
        id = (Long) parcel.readValue(Long.class.getClassLoader());
        number = parcel.readString();
        currencyCode = parcel.readString();
        type = parcel.readString();
        branchId = (Integer) parcel.readValue(Integer.class.getClassLoader());
        bankName = parcel.readString();
        bankBic = parcel.readString();
        bankSwift = parcel.readString();
        // Casting to Double matches the writeValue of balance. If that field's type changes, this
        // cast and the write call must change together.
        balance = (Double) parcel.readValue(Double.class.getClassLoader());
        balanceTimestamp = parcel.readString();
        contractNumber = parcel.readString();
        openDate = (Long) parcel.readValue(Long.class.getClassLoader());
        allowProlongation = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
        days = (Integer) parcel.readValue(Integer.class.getClassLoader());
        months = (Integer) parcel.readValue(Integer.class.getClassLoader());
        years = (Integer) parcel.readValue(Integer.class.getClassLoader());
        state = parcel.readString();
        depositTypeId = (Long) parcel.readValue(Long.class.getClassLoader());
        bankCorrAccount = parcel.readString();
        allowClosing = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
        allowPartialPayment = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
        clientBan = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
        bankBan = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
        discountRateMode = parcel.readString();
        allowReplenishment = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
        depositEndDate = (Long) parcel.readValue(Long.class.getClassLoader());
        creditAccount = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
        closed = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
        deposit = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
        termDeposit = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
        demandDeposit = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
        listView = parcel.readString();
        canDebit = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
        canCredit = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
        formattedName = parcel.readString();
        card = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
        hasAlias = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
        statusDescription = parcel.readString();
        clientOrBankBan = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
        // This is the final read, matching the final write of readOnly. Any data left unread in
        // the Parcel after this point would belong to whatever the caller wrote next.
        readOnly = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
