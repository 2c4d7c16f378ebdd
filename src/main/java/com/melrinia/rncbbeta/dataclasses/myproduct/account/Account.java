/*
 * Holds one bank account or deposit record as Gson decodes it from the JSON keys named in each
 * @SerializedName, and carries it between Android components as a Parcelable that extends
 * BaseProduct. getAccountName and getAccountType turn the type string, the base class's alias flag
 * and alias, and the deposit name into display labels. getViewType picks a list row kind either
 * from type or from a stored viewType. viewType is not a JSON field and is set only through a
 * constructor, the setter or the Parcel. writeToParcel and the Parcel constructor must handle the
 * same fields in the same order, base class first.
 */
package com.melrinia.rncbbeta.dataclasses.myproduct.account;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Account extends BaseProduct {
    /**
     * Parcelable requires this public static CREATOR. createFromParcel hands the Parcel to the
     * protected constructor, which reads fields back in writeToParcel's order. newArray returns an
     * array of the requested size whose elements are all null.
     */
    public static final Parcelable.Creator<Account> CREATOR = new Parcelable.Creator<Account>() {
        @Override
        public Account createFromParcel(Parcel source) {
            return new Account(source);
        }

        @Override
        public Account[] newArray(int size) {
            return new Account[size];
        }
    };

    /**
     * Type codes compared against type. PDEPOSIT and PCURRENT select labels and view types. Any
     * other code, including EID_CHILD and PCREDIT, gets the undefined label in getAccountType and
     * the stored viewType in getViewType.
     */
    public static final String PDEPOSIT = "PDEPOSIT";
    public static final String PCURRENT = "PCURRENT";
    public static final String EID_CHILD = "EID_CHILD";

    public static final String PCREDIT = "PCREDIT";

    public static final int CUMULATIVE_DEIT_DEPOSIT_ID = 2418219;

    /**
     * getAccountName and getAccountType compare this ignoring case and call equalsIgnoreCase on
     * it, so it must be non-null when they run. getViewType compares it case-sensitively and
     * accepts null.
     */
    @Expose
    @SerializedName("type")
    private String type;
    /**
     * Numeric fields use boxed types, so a key missing from the JSON leaves them null instead of
     * zero. writeToParcel uses writeValue for them so that null also survives a Parcel round trip.
     */
    @Expose
    @SerializedName("delayedDebt")
    private Double delayedDebt;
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
    @SerializedName("bankSwift")
    private String bankSwift;
    @Expose
    @SerializedName("balanceTimestamp")
    private String balanceTimestamp;
    @Expose
    @SerializedName("contractNumber")
    private String contractNumber;
    /**
     * openDate and depositEndDate are held as Long, while depositOpenDate and closeAccountDate
     * keep the raw strings from the JSON; this class converts between none of them.
     */
    @Expose
    @SerializedName("openDate")
    private Long openDate;
    @Expose
    @SerializedName("depositOpenDate")
    private String depositOpenDate;
    @Expose
    @SerializedName("depositName")
    private String depositName;
    /**
     * Flags are Boolean rather than boolean, so they have three states. A caller that unboxes a
     * flag the JSON left out gets a NullPointerException.
     */
    @Expose
    @SerializedName("allowProlongation")
    private Boolean allowProlongation;
    /**
     * days, months and years are three separate Long values from the JSON; this class neither
     * combines them nor checks their ranges.
     */
    @Expose
    @SerializedName("days")
    private Long days;
    @Expose
    @SerializedName("months")
    private Long months;
    @Expose
    @SerializedName("years")
    private Long years;
    @Expose
    @SerializedName("state")
    private String state;
    @Expose
    @SerializedName("depositTypeId")
    private Long depositTypeId;
    @Expose
    @SerializedName("bankCorrAccount")
    private String bankCorrAccount;
    @Expose
    @SerializedName("allowClosing")
    private Boolean allowClosing;
    @Expose
    @SerializedName("allowPartialPayment")
    private Boolean allowPartialPayment;
    @Expose
    @SerializedName("clientBan")
    private Boolean clientBan;
    @Expose
    @SerializedName("bankBan")
    private Boolean bankBan;
    @Expose
    @SerializedName("discountRateMode")
    private String discountRateMode;
    @Expose
    @SerializedName("allowReplenishment")
    private Boolean allowReplenishment;
    @Expose
    @SerializedName("depositEndDate")
    private Long depositEndDate;
    @Expose
    @SerializedName("creditAccount")
    private Boolean creditAccount;
    @Expose
    @SerializedName("closed")
    private Boolean closed;
    @Expose
    @SerializedName("deposit")
    private Boolean deposit;
    @Expose
    @SerializedName("termDeposit")
    private Boolean termDeposit;
    @Expose
    @SerializedName("demandDeposit")
    private Boolean demandDeposit;
    @Expose
    @SerializedName("listView")
    private String listView;
    @Expose
    @SerializedName("canDebit")
    private Boolean canDebit;
    @Expose
    @SerializedName("canCredit")
    private Boolean canCredit;
    @Expose
    @SerializedName("formattedName")
    private String formattedName;
    @Expose
    @SerializedName("card")
    private Boolean card;
    @Expose
    @SerializedName("statusDescription")
    private String statusDescription;
    /**
     * clientOrBankBan comes from its own JSON key and is not computed here from clientBan and
     * bankBan.
     */
    @Expose
    @SerializedName("clientOrBankBan")
    private Boolean clientOrBankBan;
    @Expose
    @SerializedName("readOnly")
    private Boolean readOnly;
    @Expose
    @SerializedName("depositPercent")
    private Double depositPercent;
    @Expose
    @SerializedName("capitalization")
    private Double capitalization;
    @Expose
    @SerializedName("closeAccountDate")
    private String closeAccountDate;
    @Expose
    @SerializedName("partialPaymentAmount")
    private Double partialPaymentAmount;
    @Expose
    @SerializedName("minBalance")
    private Double minBalance;
    @Expose
    @SerializedName("comments")
    private String comments;
    /**
     * credit is a String and creditAccount is a Boolean; they are separate JSON keys and nothing
     * here relates them.
     */
    @Expose
    @SerializedName("credit")
    private String credit;
    @Expose
    @SerializedName("internalAccountNumber")
    private String internalAccountNumber;
    @Expose
    @SerializedName("increaseMinBalance")
    private Boolean increaseMinBalance;
    /**
     * renderAlias is stored and parceled, but getAccountName decides on the base class's hasAlias
     * flag, not on this field.
     */
    @Expose
    @SerializedName("renderAlias")
    private Boolean renderAlias;


    /**
     * Has no Gson annotations, so it is never filled from JSON. Only the int constructor,
     * setViewType and the Parcel constructor set it, and getViewType returns it only when type is
     * not exactly PDEPOSIT or PCURRENT.
     */
    private int viewType;

    /**
     * Row kinds numbered 0 to 8 that getViewType can return; the int constructor lets a caller
     * make an Account standing for any of these kinds.
     */
    public static final int DEBIT_HEADER_TYPE = 0;
    public static final int ACCOUNT_HEADER_TYPE = 1;
    public static final int DEBIT_TYPE = 2;
    public static final int ACCOUNT_TYPE = 3;
    public static final int DEBIT_EMPTY_TYPE = 4;
    public static final int ACCOUNT_EMPTY_TYPE = 5;
    public static final int OPEN_DEBIT_TYPE = 6;
    public static final int OPEN_ACCOUNT_TYPE = 7;
    public static final int DIVIDER_TYPE = 8;

    /**
     * Makes an entry that carries only a row kind and leaves every JSON field null. Because type
     * is null, getViewType returns the given value; for example, new
     * Account(DIVIDER_TYPE).getViewType() is 8.
     */
    public Account(int viewType) {
        this.viewType = viewType;
    }

    /**
     * No-argument constructor that Gson can use when decoding. viewType starts at 0, the value of
     * DEBIT_HEADER_TYPE, until something sets it.
     */
    public Account(){ }


    /**
     * Picks the display name in priority order. First comes the alias, when hasAlias is set and
     * the alias is non-empty. Next is the current-account label when type equals PCURRENT ignoring
     * case, then a non-empty depositName, then the generic deposit label. Example: hasAlias true,
     * alias empty and type "pcurrent" gives the current-account label; hasAlias false, type
     * PDEPOSIT and depositName null gives the deposit label.
     */
    public String getAccountName() {
        // hasAlias and getAlias come from BaseProduct; an alias that is set while hasAlias is
        // false is ignored.
        if (hasAlias){
            if (getAlias() != null && !getAlias().isEmpty()) {
                return getAlias();
            } else {
                // With no usable alias, this fallback is the same chain as the branch for hasAlias
                // false below.
                if ( getType().equalsIgnoreCase(PCURRENT)){
                    return FieldConverter.getString(R.string.account_type_current);
                } else {
                    // A null or an empty deposit name both fall through to the generic deposit
                    // label, so an empty string is never returned from here.
                    if ( getDepositName() != null && !getDepositName().isEmpty()) {
                        return getDepositName();
                    } else {
                        return FieldConverter.getString(R.string.account_type_deposit);
                    }
                }
            }
        } else {
            // Same chain as the alias branch's fallback; getType() must be non-null here because
            // equalsIgnoreCase is called on it.
            if ( getType().equalsIgnoreCase(PCURRENT)){
                return FieldConverter.getString(R.string.account_type_current);
            } else {
                if ( getDepositName() != null && !getDepositName().isEmpty()) {
                    return getDepositName();
                } else {
                    return FieldConverter.getString(R.string.account_type_deposit);
                }
            }
        }
    }

    /**
     * Maps type, ignoring case, to one of three labels: current for PCURRENT, deposit for
     * PDEPOSIT, and undefined for anything else, so "PCREDIT" gives the undefined label. Unlike
     * getAccountName, it never looks at depositName or the alias.
     */
    public String getAccountType() {
        if ( getType().equalsIgnoreCase(PCURRENT)){
            return FieldConverter.getString(R.string.account_type_current);
        } else if ( getType().equalsIgnoreCase(PDEPOSIT)) {
            return FieldConverter.getString(R.string.account_type_deposit);
        } else {
            return FieldConverter.getString(R.string.account_type_undefined);
        }
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Double getDelayedDebt() {
        return delayedDebt;
    }

    public void setDelayedDebt(Double delayedDebt) {
        this.delayedDebt = delayedDebt;
    }

    public Long getBranchId() {
        return branchId;
    }

    public void setBranchId(Long branchId) {
        this.branchId = branchId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankBic() {
        return bankBic;
    }

    public void setBankBic(String bankBic) {
        this.bankBic = bankBic;
    }

    public String getBankSwift() {
        return bankSwift;
    }

    public void setBankSwift(String bankSwift) {
        this.bankSwift = bankSwift;
    }

    public String getBalanceTimestamp() {
        return balanceTimestamp;
    }

    public void setBalanceTimestamp(String balanceTimestamp) {
        this.balanceTimestamp = balanceTimestamp;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public Long getOpenDate() {
        return openDate;
    }

    public void setOpenDate(Long openDate) {
        this.openDate = openDate;
    }

    public String getDepositOpenDate() {
        return depositOpenDate;
    }

    public void setDepositOpenDate(String depositOpenDate) {
        this.depositOpenDate = depositOpenDate;
    }

    public String getDepositName() {
        return depositName;
    }

    public void setDepositName(String depositName) {
        this.depositName = depositName;
    }

    public Boolean getAllowProlongation() {
        return allowProlongation;
    }

    public void setAllowProlongation(Boolean allowProlongation) {
        this.allowProlongation = allowProlongation;
    }

    public Long getDays() {
        return days;
    }

    public void setDays(Long days) {
        this.days = days;
    }

    public Long getMonths() {
        return months;
    }

    public void setMonths(Long months) {
        this.months = months;
    }

    public Long getYears() {
        return years;
    }

    public void setYears(Long years) {
        this.years = years;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public Long getDepositTypeId() {
        return depositTypeId;
    }

    public void setDepositTypeId(Long depositTypeId) {
        this.depositTypeId = depositTypeId;
    }

    public String getBankCorrAccount() {
        return bankCorrAccount;
    }

    public void setBankCorrAccount(String bankCorrAccount) {
        this.bankCorrAccount = bankCorrAccount;
    }

    public Boolean getAllowClosing() {
        return allowClosing;
    }

    public void setAllowClosing(Boolean allowClosing) {
        this.allowClosing = allowClosing;
    }

    public Boolean getAllowPartialPayment() {
        return allowPartialPayment;
    }

    public void setAllowPartialPayment(Boolean allowPartialPayment) {
        this.allowPartialPayment = allowPartialPayment;
    }

    public Boolean getClientBan() {
        return clientBan;
    }

    public void setClientBan(Boolean clientBan) {
        this.clientBan = clientBan;
    }

    public Boolean getBankBan() {
        return bankBan;
    }

    public void setBankBan(Boolean bankBan) {
        this.bankBan = bankBan;
    }

    public String getDiscountRateMode() {
        return discountRateMode;
    }

    public void setDiscountRateMode(String discountRateMode) {
        this.discountRateMode = discountRateMode;
    }

    public Boolean getAllowReplenishment() {
        return allowReplenishment;
    }

    public void setAllowReplenishment(Boolean allowReplenishment) {
        this.allowReplenishment = allowReplenishment;
    }

    public Long getDepositEndDate() {
        return depositEndDate;
    }

    public void setDepositEndDate(Long depositEndDate) {
        this.depositEndDate = depositEndDate;
    }

    public Boolean getCreditAccount() {
        return creditAccount;
    }

    public void setCreditAccount(Boolean creditAccount) {
        this.creditAccount = creditAccount;
    }

    public Boolean getClosed() {
        return closed;
    }

    public void setClosed(Boolean closed) {
        this.closed = closed;
    }

    public Boolean getDeposit() {
        return deposit;
    }

    public void setDeposit(Boolean deposit) {
        this.deposit = deposit;
    }

    public Boolean getTermDeposit() {
        return termDeposit;
    }

    public void setTermDeposit(Boolean termDeposit) {
        this.termDeposit = termDeposit;
    }

    public Boolean getDemandDeposit() {
        return demandDeposit;
    }

    public void setDemandDeposit(Boolean demandDeposit) {
        this.demandDeposit = demandDeposit;
    }

    public String getListView() {
        return listView;
    }

    public void setListView(String listView) {
        this.listView = listView;
    }

    public Boolean getCanDebit() {
        return canDebit;
    }

    public void setCanDebit(Boolean canDebit) {
        this.canDebit = canDebit;
    }

    public Boolean getCanCredit() {
        return canCredit;
    }

    public void setCanCredit(Boolean canCredit) {
        this.canCredit = canCredit;
    }

    public String getFormattedName() {
        return formattedName;
    }

    public void setFormattedName(String formattedName) {
        this.formattedName = formattedName;
    }

    public Boolean getCard() {
        return card;
    }

    public void setCard(Boolean card) {
        this.card = card;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    public void setStatusDescription(String statusDescription) {
        this.statusDescription = statusDescription;
    }

    public Boolean getClientOrBankBan() {
        return clientOrBankBan;
    }

    public void setClientOrBankBan(Boolean clientOrBankBan) {
        this.clientOrBankBan = clientOrBankBan;
    }

    public Boolean getReadOnly() {
        return readOnly;
    }

    public void setReadOnly(Boolean readOnly) {
        this.readOnly = readOnly;
    }

    public Double getDepositPercent() {
        return depositPercent;
    }

    public void setDepositPercent(Double depositPercent) {
        this.depositPercent = depositPercent;
    }

    public Double getCapitalization() {
        return capitalization;
    }

    public void setCapitalization(Double capitalization) {
        this.capitalization = capitalization;
    }

    public String getCloseAccountDate() {
        return closeAccountDate;
    }

    public void setCloseAccountDate(String closeAccountDate) {
        this.closeAccountDate = closeAccountDate;
    }

    public Double getPartialPaymentAmount() {
        return partialPaymentAmount;
    }

    public void setPartialPaymentAmount(Double partialPaymentAmount) {
        this.partialPaymentAmount = partialPaymentAmount;
    }

    public Double getMinBalance() {
        return minBalance;
    }

    public void setMinBalance(Double minBalance) {
        this.minBalance = minBalance;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getInternalAccountNumber() {
        return internalAccountNumber;
    }

    public void setInternalAccountNumber(String internalAccountNumber) {
        this.internalAccountNumber = internalAccountNumber;
    }

    public Boolean getIncreaseMinBalance() {
        return increaseMinBalance;
    }

    public void setIncreaseMinBalance(Boolean increaseMinBalance) {
        this.increaseMinBalance = increaseMinBalance;
    }

    public Boolean getRenderAlias() {
        return renderAlias;
    }

    public void setRenderAlias(Boolean renderAlias) {
        this.renderAlias = renderAlias;
    }


    /**
     * Derives the row kind from type when type is exactly PDEPOSIT (DEBIT_TYPE, 2) or PCURRENT
     * (ACCOUNT_TYPE, 3), so setViewType has no effect on such entries. In every other case,
     * including a null type or a lowercase "pdeposit", it returns the stored viewType.
     */
    public int getViewType() {
        if (type != null){
            if (type.equals(PDEPOSIT)){
                return DEBIT_TYPE;
            } else if (type.equals(PCURRENT)) {
                return ACCOUNT_TYPE;
            }
        }
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the base class's fields first, then every field here in a fixed order that the Parcel
     * constructor reads back one for one. Adding, removing or reordering a field needs the same
     * change in both places, or later reads pick up the wrong values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Strings go through writeString, and boxed numbers and Booleans go through writeValue.
        // writeValue tags each value with its type, so readValue can restore it and a null stays
        // null.
        dest.writeString(this.type);
        dest.writeValue(this.delayedDebt);
        dest.writeValue(this.branchId);
        dest.writeString(this.bankName);
        dest.writeString(this.bankBic);
        dest.writeString(this.bankSwift);
        dest.writeString(this.balanceTimestamp);
        dest.writeString(this.contractNumber);
        dest.writeValue(this.openDate);
        dest.writeString(this.depositOpenDate);
        dest.writeString(this.depositName);
        dest.writeValue(this.allowProlongation);
        dest.writeValue(this.days);
        dest.writeValue(this.months);
        dest.writeValue(this.years);
        dest.writeString(this.state);
        dest.writeValue(this.depositTypeId);
        dest.writeString(this.bankCorrAccount);
        dest.writeValue(this.allowClosing);
        dest.writeValue(this.allowPartialPayment);
        dest.writeValue(this.clientBan);
        dest.writeValue(this.bankBan);
        dest.writeString(this.discountRateMode);
        dest.writeValue(this.allowReplenishment);
        dest.writeValue(this.depositEndDate);
        dest.writeValue(this.creditAccount);
        dest.writeValue(this.closed);
        dest.writeValue(this.deposit);
        dest.writeValue(this.termDeposit);
        dest.writeValue(this.demandDeposit);
        dest.writeString(this.listView);
        dest.writeValue(this.canDebit);
        dest.writeValue(this.canCredit);
        dest.writeString(this.formattedName);
        dest.writeValue(this.card);
        dest.writeString(this.statusDescription);
        dest.writeValue(this.clientOrBankBan);
        dest.writeValue(this.readOnly);
        dest.writeValue(this.depositPercent);
        dest.writeValue(this.capitalization);
        dest.writeString(this.closeAccountDate);
        dest.writeValue(this.partialPaymentAmount);
        dest.writeValue(this.minBalance);
        dest.writeString(this.comments);
        dest.writeString(this.credit);
        dest.writeString(this.internalAccountNumber);
        dest.writeValue(this.increaseMinBalance);
        dest.writeValue(this.renderAlias);
        // viewType is written last as a primitive int, matching the final readInt in the
        // constructor.
        dest.writeInt(this.viewType);
    }

    /**
     * Restores an entry written by writeToParcel. super(in) must run first because the base
     * class's fields come before these in the Parcel.
     */
    protected Account(Parcel in) {
        super(in);
        this.type = in.readString();
        // readValue returns Object, hence the casts. The class loader lets it resolve the value's
        // type, and a written null comes back as null.
        this.delayedDebt = (Double) in.readValue(Double.class.getClassLoader());
        this.branchId = (Long) in.readValue(Long.class.getClassLoader());
        this.bankName = in.readString();
        this.bankBic = in.readString();
        this.bankSwift = in.readString();
        this.balanceTimestamp = in.readString();
        this.contractNumber = in.readString();
        this.openDate = (Long) in.readValue(Long.class.getClassLoader());
        this.depositOpenDate = in.readString();
        this.depositName = in.readString();
        this.allowProlongation = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.days = (Long) in.readValue(Long.class.getClassLoader());
        this.months = (Long) in.readValue(Long.class.getClassLoader());
        this.years = (Long) in.readValue(Long.class.getClassLoader());
        this.state = in.readString();
        this.depositTypeId = (Long) in.readValue(Long.class.getClassLoader());
        this.bankCorrAccount = in.readString();
        this.allowClosing = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.allowPartialPayment = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.clientBan = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.bankBan = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.discountRateMode = in.readString();
        this.allowReplenishment = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.depositEndDate = (Long) in.readValue(Long.class.getClassLoader());
        this.creditAccount = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.closed = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.deposit = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.termDeposit = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.demandDeposit = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.listView = in.readString();
        this.canDebit = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.canCredit = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.formattedName = in.readString();
        this.card = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.statusDescription = in.readString();
        this.clientOrBankBan = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.readOnly = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.depositPercent = (Double) in.readValue(Double.class.getClassLoader());
        this.capitalization = (Double) in.readValue(Double.class.getClassLoader());
        this.closeAccountDate = in.readString();
        this.partialPaymentAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.minBalance = (Double) in.readValue(Double.class.getClassLoader());
        this.comments = in.readString();
        this.credit = in.readString();
        this.internalAccountNumber = in.readString();
        this.increaseMinBalance = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.renderAlias = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // Read last, mirroring the final writeInt. The stored viewType is restored even though
        // getViewType may still override it from type.
        this.viewType = in.readInt();
    }
}
