/*
 * Holds the full details of one credit as a plain data object that Gson fills from JSON and that
 * Android can carry between components inside a Parcel. Each field's @SerializedName key equals
 * the field name, and @Expose marks it for Gson setups that skip unannotated fields. Parceling
 * runs through writeToParcel, which writes every field in a fixed sequence, and the protected
 * Parcel constructor, reached through CREATOR, which reads them back in that same sequence. Nested
 * values such as payments, localized names, the repayment account and card are Parcelables carried
 * inside the same parcel. Getters and setters read and replace fields directly, with no checks or
 * copies.
 */
package com.melrinia.rncbbeta.dataclasses.myproduct.credit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Implementing Parcelable lets an instance travel in an Intent or Bundle. The framework rebuilds
 * it through the public static CREATOR field declared at the end of the class, so that field must
 * keep its name and stay static.
 */
public class CreditDetail implements Parcelable {

    /**
     * Integer codes for a repayment type, running 0 to 3. 3 is also the bitwise OR of PARTIAL (1)
     * and FULL (2). Nothing in this class checks prepaymentType against these values.
     */
    public static final int CREDIT_REPAYMENT_TYPE_DISABLED = 0;
    public static final int CREDIT_REPAYMENT_TYPE_PARTIAL = 1;
    public static final int CREDIT_REPAYMENT_TYPE_FULL = 2;
    public static final int CREDIT_REPAYMENT_TYPE_FULL_AND_PARTIAL = 3;

    /**
     * Record id, kept separate from creditId and accountId below. Each is a long, and if the JSON
     * omits the key the field keeps Java's default of 0.
     */
    @Expose
    @SerializedName("id")
    private long id;
    /**
     * Dates such as this one are held as raw long values and parceled with writeLong and readLong.
     * No unit or time zone conversion happens in this class.
     */
    @Expose
    @SerializedName("receivingDate")
    private long receivingDate;
    @Expose
    @SerializedName("repaymentDate")
    private long repaymentDate;
    /**
     * Money amounts are doubles, so JSON decimals pass through binary floating point; 0.1, for
     * example, is stored as the nearest double. A Parcel round trip keeps the exact bits, so
     * values do not drift when parceled.
     */
    @Expose
    @SerializedName("amount")
    private double amount;
    @Expose
    @SerializedName("rate")
    private double rate;
    /**
     * Text fields may be null when the JSON lacks the key. writeString and readString carry null
     * through a Parcel and return it as null, not as an empty string.
     */
    @Expose
    @SerializedName("currency")
    private String currency;
    @Expose
    @SerializedName("state")
    private String state;
    @Expose
    @SerializedName("creditId")
    private long creditId;
    @Expose
    @SerializedName("accountId")
    private long accountId;
    @Expose
    @SerializedName("contractNumber")
    private String contractNumber;
    @Expose
    @SerializedName("contractDate")
    private long contractDate;
    @Expose
    @SerializedName("requestNumber")
    private String requestNumber;
    /**
     * Kept apart from eirAmount further down; both are plain doubles taken as delivered, and
     * nothing here derives one from the other.
     */
    @Expose
    @SerializedName("eir")
    private double eir;
    @Expose
    @SerializedName("lastRecalculationDate")
    private long lastRecalculationDate;
    @Expose
    @SerializedName("totalPercentAmount")
    private double totalPercentAmount;
    @Expose
    @SerializedName("totalCommissionAmount")
    private double totalCommissionAmount;
    @Expose
    @SerializedName("totalPaymentsAmount")
    private double totalPaymentsAmount;
    @Expose
    @SerializedName("currentCreditDebts")
    private double currentCreditDebts;
    @Expose
    @SerializedName("currentPercentDebts")
    private double currentPercentDebts;
    @Expose
    @SerializedName("currentCommissionDebts")
    private double currentCommissionDebts;
    @Expose
    @SerializedName("currentPenaltyDebts")
    private double currentPenaltyDebts;
    @Expose
    @SerializedName("currentForfeitDebts")
    private double currentForfeitDebts;
    /**
     * Held as a long like the dates, but it is not parceled next to them: its slot in the parcel
     * sequence sits between currentForfeitDebts and issueCommissionAmount.
     */
    @Expose
    @SerializedName("period")
    private long period;
    /**
     * Five commission kinds (issue, service, insurance, partial and full repayment) each have an
     * amount, a currency and a rate field. In the parcel they are grouped by attribute: all five
     * amounts, then all five currencies, then all five rates. Adding a kind means inserting into
     * each group in both the writer and the reader.
     */
    @Expose
    @SerializedName("issueCommissionAmount")
    private double issueCommissionAmount;
    @Expose
    @SerializedName("serviceCommissionAmount")
    private double serviceCommissionAmount;
    @Expose
    @SerializedName("insuranceCommissionAmount")
    private double insuranceCommissionAmount;
    @Expose
    @SerializedName("partialRepaymentCommissionAmount")
    private double partialRepaymentCommissionAmount;
    @Expose
    @SerializedName("fullRepaymentCommissionAmount")
    private double fullRepaymentCommissionAmount;
    @Expose
    @SerializedName("issueCommissionCurrency")
    private String issueCommissionCurrency;
    @Expose
    @SerializedName("serviceCommissionCurrency")
    private String serviceCommissionCurrency;
    @Expose
    @SerializedName("insuranceCommissionCurrency")
    private String insuranceCommissionCurrency;
    @Expose
    @SerializedName("partialRepaymentCommissionCurrency")
    private String partialRepaymentCommissionCurrency;
    @Expose
    @SerializedName("fullRepaymentCommissionCurrency")
    private String fullRepaymentCommissionCurrency;
    @Expose
    @SerializedName("issueCommissionRate")
    private double issueCommissionRate;
    @Expose
    @SerializedName("serviceCommissionRate")
    private double serviceCommissionRate;
    @Expose
    @SerializedName("insuranceCommissionRate")
    private double insuranceCommissionRate;
    @Expose
    @SerializedName("partialRepaymentCommissionRate")
    private double partialRepaymentCommissionRate;
    @Expose
    @SerializedName("fullRepaymentCommissionRate")
    private double fullRepaymentCommissionRate;
    @Expose
    @SerializedName("serviceCommissionFreq")
    private String serviceCommissionFreq;
    @Expose
    @SerializedName("paymentType")
    private String paymentType;
    @Expose
    @SerializedName("partialPrepaymentMinAmount")
    private double partialPrepaymentMinAmount;
    /**
     * Held as text even though the name suggests a count of days; it is neither parsed nor
     * validated here. fullPrepaymentMinDays below is handled the same way.
     */
    @Expose
    @SerializedName("partialPrepaymentMinDays")
    private String partialPrepaymentMinDays;
    @Expose
    @SerializedName("fullPrepaymentMinDays")
    private String fullPrepaymentMinDays;
    @Expose
    @SerializedName("overdueCreditDebts")
    private double overdueCreditDebts;
    @Expose
    @SerializedName("overduePercentDebts")
    private double overduePercentDebts;
    /**
     * The only int field in the class, so it is parceled with writeInt and readInt. Reading it
     * with readLong would consume four extra bytes and shift every later field.
     */
    @Expose
    @SerializedName("prepaymentType")
    private int prepaymentType;
    /**
     * May be null when the JSON has no payments key. A null list round trips through the parcel as
     * null, and an empty list comes back empty.
     */
    @Expose
    @SerializedName("payments")
    private ArrayList<Payment> payments;
    /**
     * Nested JSON object that Gson maps into its own type. It is parceled with writeParcelable,
     * which also records the concrete class name.
     */
    @Expose
    @SerializedName("localizedNames")
    private LocalizedNames localizedNames;
    @Expose
    @SerializedName("localizedTypeNames")
    private LocalizedTypeNames localizedTypeNames;
    @Expose
    @SerializedName("partialPrepaymentKind")
    private long partialPrepaymentKind;
    @Expose
    @SerializedName("fullPrepaymentKind")
    private long fullPrepaymentKind;
    @Expose
    @SerializedName("repaymentAccountNumber")
    private String repaymentAccountNumber;
    @Expose
    @SerializedName("clientComments")
    private String clientComments;
    @Expose
    @SerializedName("creditName")
    private String creditName;
    @Expose
    @SerializedName("product")
    private String product;
    @Expose
    @SerializedName("paymentDate")
    private long paymentDate;
    @Expose
    @SerializedName("paymentAmount")
    private double paymentAmount;
    @Expose
    @SerializedName("onloadDate")
    private long onloadDate;
    /**
     * Unlike the other dates, this one is held as a String and parceled with writeString, so
     * callers receive whatever text the JSON carried.
     */
    @Expose
    @SerializedName("closeDate")
    private String closeDate;
    /**
     * A repayment account and a repayment card are held side by side. Nothing in this class
     * requires exactly one of them to be set, and either may be null.
     */
    @Expose
    @SerializedName("repaymentAccount")
    private RepaymentAccount repaymentAccount;
    @Expose
    @SerializedName("repaymentCard")
    private RepaymentCard repaymentCard;
    @Expose
    @SerializedName("eirAmount")
    private double eirAmount;
    /**
     * Booleans like this one are parceled as a single byte, 1 for true and 0 for false.
     */
    @Expose
    @SerializedName("hasAlias")
    private boolean hasAlias;
    /**
     * Same Payment type as the elements of payments, but parceled differently. Here
     * writeParcelable stores the class name, while the list uses writeTypedList and
     * Payment.CREATOR with no class names.
     */
    @Expose
    @SerializedName("nextCreditPayment")
    private Payment nextCreditPayment;
    @Expose
    @SerializedName("nextOrOverdueCreditPayment")
    private Payment nextOrOverdueCreditPayment;
    @Expose
    @SerializedName("fullPenalty")
    private double fullPenalty;
    @Expose
    @SerializedName("totalOverdue")
    private double totalOverdue;
    @Expose
    @SerializedName("fullRepaymentAmount")
    private double fullRepaymentAmount;
    /**
     * Paired with fullPrepaymentInBankOffice below. These two are the last values in the parcel
     * sequence, so new fields appended after them must be added at the end of both writeToParcel
     * and the constructor.
     */
    @Expose
    @SerializedName("partialPrepaymentInBankOffice")
    private boolean partialPrepaymentInBankOffice;
    @Expose
    @SerializedName("fullPrepaymentInBankOffice")
    private boolean fullPrepaymentInBankOffice;

    // Read order must match the write order in writeToParcel
    protected CreditDetail(Parcel in) {
        // Each read consumes bytes at the parcel's current position and has no field names to
        // match on. A single skipped read or a wrong type, such as readDouble for a long,
        // misaligns every field after it.
        id = in.readLong();
        receivingDate = in.readLong();
        repaymentDate = in.readLong();
        amount = in.readDouble();
        rate = in.readDouble();
        currency = in.readString();
        state = in.readString();
        creditId = in.readLong();
        accountId = in.readLong();
        contractNumber = in.readString();
        contractDate = in.readLong();
        requestNumber = in.readString();
        eir = in.readDouble();
        lastRecalculationDate = in.readLong();
        totalPercentAmount = in.readDouble();
        totalCommissionAmount = in.readDouble();
        totalPaymentsAmount = in.readDouble();
        currentCreditDebts = in.readDouble();
        currentPercentDebts = in.readDouble();
        currentCommissionDebts = in.readDouble();
        currentPenaltyDebts = in.readDouble();
        currentForfeitDebts = in.readDouble();
        period = in.readLong();
        issueCommissionAmount = in.readDouble();
        serviceCommissionAmount = in.readDouble();
        insuranceCommissionAmount = in.readDouble();
        partialRepaymentCommissionAmount = in.readDouble();
        fullRepaymentCommissionAmount = in.readDouble();
        issueCommissionCurrency = in.readString();
        serviceCommissionCurrency = in.readString();
        insuranceCommissionCurrency = in.readString();
        partialRepaymentCommissionCurrency = in.readString();
        fullRepaymentCommissionCurrency = in.readString();
        issueCommissionRate = in.readDouble();
        serviceCommissionRate = in.readDouble();
        insuranceCommissionRate = in.readDouble();
        partialRepaymentCommissionRate = in.readDouble();
        fullRepaymentCommissionRate = in.readDouble();
        serviceCommissionFreq = in.readString();
        paymentType = in.readString();
        partialPrepaymentMinAmount = in.readDouble();
        partialPrepaymentMinDays = in.readString();
        fullPrepaymentMinDays = in.readString();
        overdueCreditDebts = in.readDouble();
        overduePercentDebts = in.readDouble();
        prepaymentType = in.readInt();
        // writeTypedList stored no class names, so the list is rebuilt with Payment.CREATOR
        // directly. A null list written on the other side comes back here as null.
        payments = in.createTypedArrayList(Payment.CREATOR);
        // The nested type's class loader is needed to resolve the class name that writeParcelable
        // stored. A null written for this field reads back as null.
        localizedNames = in.readParcelable(LocalizedNames.class.getClassLoader());
        localizedTypeNames = in.readParcelable(LocalizedTypeNames.class.getClassLoader());
        partialPrepaymentKind = in.readLong();
        fullPrepaymentKind = in.readLong();
        repaymentAccountNumber = in.readString();
        clientComments = in.readString();
        creditName = in.readString();
        product = in.readString();
        paymentDate = in.readLong();
        paymentAmount = in.readDouble();
        onloadDate = in.readLong();
        closeDate = in.readString();
        repaymentAccount = in.readParcelable(RepaymentAccount.class.getClassLoader());
        repaymentCard = in.readParcelable(RepaymentCard.class.getClassLoader());
        eirAmount = in.readDouble();
        // Any nonzero byte reads as true, while the writer only ever emits 1 or 0.
        hasAlias = in.readByte() != 0;
        nextCreditPayment = in.readParcelable(Payment.class.getClassLoader());
        nextOrOverdueCreditPayment = in.readParcelable(Payment.class.getClassLoader());
        fullPenalty = in.readDouble();
        totalOverdue = in.readDouble();
        fullRepaymentAmount = in.readDouble();
        // The two final reads must stay in the same order as the two final writes. Swapping them
        // would silently exchange the partial and full flags, because both are single bytes.
        partialPrepaymentInBankOffice = in.readByte() != 0;
        fullPrepaymentInBankOffice = in.readByte() != 0;
    }

    public long getAccountId() {
        return accountId;
    }

    public double getAmount() {
        return amount;
    }

    public String getClientComments() {
        return clientComments;
    }

    public String getCloseDate() {
        return closeDate;
    }

    public long getContractDate() {
        return contractDate;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public long getCreditId() {
        return creditId;
    }

    public String getCreditName() {
        return creditName;
    }

    public String getCurrency() {
        return currency;
    }

    public double getCurrentCommissionDebts() {
        return currentCommissionDebts;
    }

    public double getCurrentCreditDebts() {
        return currentCreditDebts;
    }

    public double getCurrentForfeitDebts() {
        return currentForfeitDebts;
    }

    public double getCurrentPenaltyDebts() {
        return currentPenaltyDebts;
    }

    public double getCurrentPercentDebts() {
        return currentPercentDebts;
    }

    public double getEir() {
        return eir;
    }

    public double getEirAmount() {
        return eirAmount;
    }

    public double getFullPenalty() {
        return fullPenalty;
    }

    public long getFullPrepaymentKind() {
        return fullPrepaymentKind;
    }

    public String getFullPrepaymentMinDays() {
        return fullPrepaymentMinDays;
    }

    public double getFullRepaymentAmount() {
        return fullRepaymentAmount;
    }

    public double getFullRepaymentCommissionAmount() {
        return fullRepaymentCommissionAmount;
    }

    public String getFullRepaymentCommissionCurrency() {
        return fullRepaymentCommissionCurrency;
    }

    public double getFullRepaymentCommissionRate() {
        return fullRepaymentCommissionRate;
    }

    public long getId() {
        return id;
    }

    public double getInsuranceCommissionAmount() {
        return insuranceCommissionAmount;
    }

    public String getInsuranceCommissionCurrency() {
        return insuranceCommissionCurrency;
    }

    public double getInsuranceCommissionRate() {
        return insuranceCommissionRate;
    }

    public double getIssueCommissionAmount() {
        return issueCommissionAmount;
    }

    public String getIssueCommissionCurrency() {
        return issueCommissionCurrency;
    }

    public double getIssueCommissionRate() {
        return issueCommissionRate;
    }

    public long getLastRecalculationDate() {
        return lastRecalculationDate;
    }

    public LocalizedNames getLocalizedNames() {
        return localizedNames;
    }

    public LocalizedTypeNames getLocalizedTypeNames() {
        return localizedTypeNames;
    }

    /**
     * May return null when the JSON omitted the object or a null was parceled. Callers must check
     * for null before reading its fields.
     */
    public Payment getNextCreditPayment() {
        return nextCreditPayment;
    }

    /**
     * A separate Payment from getNextCreditPayment. Both are filled from their own JSON keys, and
     * neither is computed from the payments list.
     */
    public Payment getNextOrOverdueCreditPayment() {
        return nextOrOverdueCreditPayment;
    }

    public long getOnloadDate() {
        return onloadDate;
    }

    public double getOverdueCreditDebts() {
        return overdueCreditDebts;
    }

    public double getOverduePercentDebts() {
        return overduePercentDebts;
    }

    public long getPartialPrepaymentKind() {
        return partialPrepaymentKind;
    }

    public double getPartialPrepaymentMinAmount() {
        return partialPrepaymentMinAmount;
    }

    public String getPartialPrepaymentMinDays() {
        return partialPrepaymentMinDays;
    }

    public double getPartialRepaymentCommissionAmount() {
        return partialRepaymentCommissionAmount;
    }

    public String getPartialRepaymentCommissionCurrency() {
        return partialRepaymentCommissionCurrency;
    }

    public double getPartialRepaymentCommissionRate() {
        return partialRepaymentCommissionRate;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public long getPaymentDate() {
        return paymentDate;
    }

    public String getPaymentType() {
        return paymentType;
    }

    /**
     * Returns the field itself, not a copy. Adding or removing items changes this object's list
     * and what a later writeToParcel sends.
     */
    public ArrayList<Payment> getPayments() {
        return payments;
    }

    public long getPeriod() {
        return period;
    }

    /**
     * Returns the raw int as received. For example, 3 equals
     * CREDIT_REPAYMENT_TYPE_FULL_AND_PARTIAL, and any other number passes through unchanged.
     */
    public int getPrepaymentType() {
        return prepaymentType;
    }

    public String getProduct() {
        return product;
    }

    public double getRate() {
        return rate;
    }

    public long getReceivingDate() {
        return receivingDate;
    }

    public RepaymentAccount getRepaymentAccount() {
        return repaymentAccount;
    }

    public String getRepaymentAccountNumber() {
        return repaymentAccountNumber;
    }

    public RepaymentCard getRepaymentCard() {
        return repaymentCard;
    }

    public long getRepaymentDate() {
        return repaymentDate;
    }

    public String getRequestNumber() {
        return requestNumber;
    }

    public double getServiceCommissionAmount() {
        return serviceCommissionAmount;
    }

    public String getServiceCommissionCurrency() {
        return serviceCommissionCurrency;
    }

    public String getServiceCommissionFreq() {
        return serviceCommissionFreq;
    }

    public double getServiceCommissionRate() {
        return serviceCommissionRate;
    }

    public String getState() {
        return state;
    }

    public double getTotalCommissionAmount() {
        return totalCommissionAmount;
    }

    public double getTotalOverdue() {
        return totalOverdue;
    }

    public double getTotalPaymentsAmount() {
        return totalPaymentsAmount;
    }

    public double getTotalPercentAmount() {
        return totalPercentAmount;
    }

    public boolean isFullPrepaymentInBankOffice() {
        return fullPrepaymentInBankOffice;
    }

    /**
     * Boolean getters use an "is" prefix. For hasAlias that produces isHasAlias.
     */
    public boolean isHasAlias() {
        return hasAlias;
    }

    public boolean isPartialPrepaymentInBankOffice() {
        return partialPrepaymentInBankOffice;
    }

    /**
     * Setters are plain assignments with no validation. Because writeToParcel reads fields at the
     * moment it runs, any value set beforehand is what gets parceled.
     */
    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setClientComments(String clientComments) {
        this.clientComments = clientComments;
    }

    /**
     * Accepts any text, including null, since closeDate is a String rather than a long like the
     * other dates.
     */
    public void setCloseDate(String closeDate) {
        this.closeDate = closeDate;
    }

    public void setContractDate(long contractDate) {
        this.contractDate = contractDate;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public void setCreditId(long creditId) {
        this.creditId = creditId;
    }

    public void setCreditName(String creditName) {
        this.creditName = creditName;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrentCommissionDebts(double currentCommissionDebts) {
        this.currentCommissionDebts = currentCommissionDebts;
    }

    public void setCurrentCreditDebts(double currentCreditDebts) {
        this.currentCreditDebts = currentCreditDebts;
    }

    public void setCurrentForfeitDebts(double currentForfeitDebts) {
        this.currentForfeitDebts = currentForfeitDebts;
    }

    public void setCurrentPenaltyDebts(double currentPenaltyDebts) {
        this.currentPenaltyDebts = currentPenaltyDebts;
    }

    public void setCurrentPercentDebts(double currentPercentDebts) {
        this.currentPercentDebts = currentPercentDebts;
    }

    public void setEir(double eir) {
        this.eir = eir;
    }

    public void setEirAmount(double eirAmount) {
        this.eirAmount = eirAmount;
    }

    public void setFullPenalty(double fullPenalty) {
        this.fullPenalty = fullPenalty;
    }

    public void setFullPrepaymentInBankOffice(boolean fullPrepaymentInBankOffice) {
        this.fullPrepaymentInBankOffice = fullPrepaymentInBankOffice;
    }

    public void setFullPrepaymentKind(long fullPrepaymentKind) {
        this.fullPrepaymentKind = fullPrepaymentKind;
    }

    public void setFullPrepaymentMinDays(String fullPrepaymentMinDays) {
        this.fullPrepaymentMinDays = fullPrepaymentMinDays;
    }

    public void setFullRepaymentAmount(double fullRepaymentAmount) {
        this.fullRepaymentAmount = fullRepaymentAmount;
    }

    public void setFullRepaymentCommissionAmount(double fullRepaymentCommissionAmount) {
        this.fullRepaymentCommissionAmount = fullRepaymentCommissionAmount;
    }

    public void setFullRepaymentCommissionCurrency(String fullRepaymentCommissionCurrency) {
        this.fullRepaymentCommissionCurrency = fullRepaymentCommissionCurrency;
    }

    public void setFullRepaymentCommissionRate(double fullRepaymentCommissionRate) {
        this.fullRepaymentCommissionRate = fullRepaymentCommissionRate;
    }

    public void setHasAlias(boolean hasAlias) {
        this.hasAlias = hasAlias;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setInsuranceCommissionAmount(double insuranceCommissionAmount) {
        this.insuranceCommissionAmount = insuranceCommissionAmount;
    }

    public void setInsuranceCommissionCurrency(String insuranceCommissionCurrency) {
        this.insuranceCommissionCurrency = insuranceCommissionCurrency;
    }

    public void setInsuranceCommissionRate(double insuranceCommissionRate) {
        this.insuranceCommissionRate = insuranceCommissionRate;
    }

    public void setIssueCommissionAmount(double issueCommissionAmount) {
        this.issueCommissionAmount = issueCommissionAmount;
    }

    public void setIssueCommissionCurrency(String issueCommissionCurrency) {
        this.issueCommissionCurrency = issueCommissionCurrency;
    }

    public void setIssueCommissionRate(double issueCommissionRate) {
        this.issueCommissionRate = issueCommissionRate;
    }

    public void setLastRecalculationDate(long lastRecalculationDate) {
        this.lastRecalculationDate = lastRecalculationDate;
    }

    public void setLocalizedNames(LocalizedNames localizedNames) {
        this.localizedNames = localizedNames;
    }

    public void setLocalizedTypeNames(LocalizedTypeNames localizedTypeNames) {
        this.localizedTypeNames = localizedTypeNames;
    }

    public void setNextCreditPayment(Payment nextCreditPayment) {
        this.nextCreditPayment = nextCreditPayment;
    }

    /**
     * Replaces only this reference. nextCreditPayment and the payments list are not adjusted to
     * match.
     */
    public void setNextOrOverdueCreditPayment(Payment nextOrOverdueCreditPayment) {
        this.nextOrOverdueCreditPayment = nextOrOverdueCreditPayment;
    }

    public void setOnloadDate(long onloadDate) {
        this.onloadDate = onloadDate;
    }

    public void setOverdueCreditDebts(double overdueCreditDebts) {
        this.overdueCreditDebts = overdueCreditDebts;
    }

    public void setOverduePercentDebts(double overduePercentDebts) {
        this.overduePercentDebts = overduePercentDebts;
    }

    public void setPartialPrepaymentInBankOffice(boolean partialPrepaymentInBankOffice) {
        this.partialPrepaymentInBankOffice = partialPrepaymentInBankOffice;
    }

    public void setPartialPrepaymentKind(long partialPrepaymentKind) {
        this.partialPrepaymentKind = partialPrepaymentKind;
    }

    public void setPartialPrepaymentMinAmount(double partialPrepaymentMinAmount) {
        this.partialPrepaymentMinAmount = partialPrepaymentMinAmount;
    }

    public void setPartialPrepaymentMinDays(String partialPrepaymentMinDays) {
        this.partialPrepaymentMinDays = partialPrepaymentMinDays;
    }

    public void setPartialRepaymentCommissionAmount(double partialRepaymentCommissionAmount) {
        this.partialRepaymentCommissionAmount = partialRepaymentCommissionAmount;
    }

    public void setPartialRepaymentCommissionCurrency(String partialRepaymentCommissionCurrency) {
        this.partialRepaymentCommissionCurrency = partialRepaymentCommissionCurrency;
    }

    public void setPartialRepaymentCommissionRate(double partialRepaymentCommissionRate) {
        this.partialRepaymentCommissionRate = partialRepaymentCommissionRate;
    }

    public void setPaymentAmount(double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public void setPaymentDate(long paymentDate) {
        this.paymentDate = paymentDate;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    /**
     * Stores the caller's list reference. Later changes the caller makes to that list show up in
     * this object.
     */
    public void setPayments(ArrayList<Payment> payments) {
        this.payments = payments;
    }

    public void setPeriod(long period) {
        this.period = period;
    }

    /**
     * Accepts any int, for example 7, which is outside the 0 to 3 constants. It is stored and
     * parceled as is.
     */
    public void setPrepaymentType(int prepaymentType) {
        this.prepaymentType = prepaymentType;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setReceivingDate(long receivingDate) {
        this.receivingDate = receivingDate;
    }

    public void setRepaymentAccount(RepaymentAccount repaymentAccount) {
        this.repaymentAccount = repaymentAccount;
    }

    public void setRepaymentAccountNumber(String repaymentAccountNumber) {
        this.repaymentAccountNumber = repaymentAccountNumber;
    }

    public void setRepaymentCard(RepaymentCard repaymentCard) {
        this.repaymentCard = repaymentCard;
    }

    public void setRepaymentDate(long repaymentDate) {
        this.repaymentDate = repaymentDate;
    }

    public void setRequestNumber(String requestNumber) {
        this.requestNumber = requestNumber;
    }

    public void setServiceCommissionAmount(double serviceCommissionAmount) {
        this.serviceCommissionAmount = serviceCommissionAmount;
    }

    public void setServiceCommissionCurrency(String serviceCommissionCurrency) {
        this.serviceCommissionCurrency = serviceCommissionCurrency;
    }

    public void setServiceCommissionFreq(String serviceCommissionFreq) {
        this.serviceCommissionFreq = serviceCommissionFreq;
    }

    public void setServiceCommissionRate(double serviceCommissionRate) {
        this.serviceCommissionRate = serviceCommissionRate;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTotalCommissionAmount(double totalCommissionAmount) {
        this.totalCommissionAmount = totalCommissionAmount;
    }

    public void setTotalOverdue(double totalOverdue) {
        this.totalOverdue = totalOverdue;
    }

    public void setTotalPaymentsAmount(double totalPaymentsAmount) {
        this.totalPaymentsAmount = totalPaymentsAmount;
    }

    public void setTotalPercentAmount(double totalPercentAmount) {
        this.totalPercentAmount = totalPercentAmount;
    }

    @Override
    public int describeContents() {
        // Returns 0, declaring that this object itself carries no special contents such as file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes fields in the exact sequence the Parcel constructor reads them. Both methods must
        // be edited together, matching both position and primitive type.
        dest.writeLong(id);
        dest.writeLong(receivingDate);
        dest.writeLong(repaymentDate);
        dest.writeDouble(amount);
        dest.writeDouble(rate);
        dest.writeString(currency);
        dest.writeString(state);
        dest.writeLong(creditId);
        dest.writeLong(accountId);
        dest.writeString(contractNumber);
        dest.writeLong(contractDate);
        dest.writeString(requestNumber);
        dest.writeDouble(eir);
        dest.writeLong(lastRecalculationDate);
        dest.writeDouble(totalPercentAmount);
        dest.writeDouble(totalCommissionAmount);
        dest.writeDouble(totalPaymentsAmount);
        dest.writeDouble(currentCreditDebts);
        dest.writeDouble(currentPercentDebts);
        dest.writeDouble(currentCommissionDebts);
        dest.writeDouble(currentPenaltyDebts);
        dest.writeDouble(currentForfeitDebts);
        dest.writeLong(period);
        dest.writeDouble(issueCommissionAmount);
        dest.writeDouble(serviceCommissionAmount);
        dest.writeDouble(insuranceCommissionAmount);
        dest.writeDouble(partialRepaymentCommissionAmount);
        dest.writeDouble(fullRepaymentCommissionAmount);
        dest.writeString(issueCommissionCurrency);
        dest.writeString(serviceCommissionCurrency);
        dest.writeString(insuranceCommissionCurrency);
        dest.writeString(partialRepaymentCommissionCurrency);
        dest.writeString(fullRepaymentCommissionCurrency);
        dest.writeDouble(issueCommissionRate);
        dest.writeDouble(serviceCommissionRate);
        dest.writeDouble(insuranceCommissionRate);
        dest.writeDouble(partialRepaymentCommissionRate);
        dest.writeDouble(fullRepaymentCommissionRate);
        dest.writeString(serviceCommissionFreq);
        dest.writeString(paymentType);
        dest.writeDouble(partialPrepaymentMinAmount);
        dest.writeString(partialPrepaymentMinDays);
        dest.writeString(fullPrepaymentMinDays);
        dest.writeDouble(overdueCreditDebts);
        dest.writeDouble(overduePercentDebts);
        dest.writeInt(prepaymentType);
        // Writes the element count and then each Payment's own fields without class names; a null
        // list is written as a count of -1.
        dest.writeTypedList(payments);
        // The flags received by writeToParcel are passed on to each nested writeParcelable. A null
        // value is recorded as a null marker, which readParcelable turns back into null.
        dest.writeParcelable(localizedNames, flags);
        dest.writeParcelable(localizedTypeNames, flags);
        dest.writeLong(partialPrepaymentKind);
        dest.writeLong(fullPrepaymentKind);
        dest.writeString(repaymentAccountNumber);
        dest.writeString(clientComments);
        dest.writeString(creditName);
        dest.writeString(product);
        dest.writeLong(paymentDate);
        dest.writeDouble(paymentAmount);
        dest.writeLong(onloadDate);
        // closeDate goes out as a string here, unlike the neighbouring onloadDate, which is
        // written with writeLong.
        dest.writeString(closeDate);
        dest.writeParcelable(repaymentAccount, flags);
        dest.writeParcelable(repaymentCard, flags);
        dest.writeDouble(eirAmount);
        // Converts the boolean to a byte, 1 or 0, which the constructor reads back with a != 0
        // test.
        dest.writeByte((byte) (hasAlias ? 1 : 0));
        dest.writeParcelable(nextCreditPayment, flags);
        dest.writeParcelable(nextOrOverdueCreditPayment, flags);
        dest.writeDouble(fullPenalty);
        dest.writeDouble(totalOverdue);
        dest.writeDouble(fullRepaymentAmount);
        dest.writeByte((byte) (partialPrepaymentInBankOffice ? 1 : 0));
        dest.writeByte((byte) (fullPrepaymentInBankOffice ? 1 : 0));
    }

    /**
     * Android's Parcelable contract looks up this field by name to rebuild instances and arrays of
     * CreditDetail.
     */
    public static final Creator<CreditDetail> CREATOR = new Creator<CreditDetail>() {
        @Override
        public CreditDetail createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which is the only constructor in this class.
            return new CreditDetail(in);
        }

        @Override
        public CreditDetail[] newArray(int size) {
            // Returns an array of the requested size with every slot null; the framework fills it
            // afterwards.
            return new CreditDetail[size];
        }
    };
}
