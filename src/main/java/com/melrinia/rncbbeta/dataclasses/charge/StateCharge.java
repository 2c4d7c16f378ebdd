/*
 * Holds one charge record read from JSON through Gson and lets it travel between Android
 * components as a Parcelable. The record carries amounts, discount data, recipient and bank
 * details, and payment requisites. Gson fills fields by the keys in @SerializedName, and the
 * no-arg constructor serves that path. The protected Parcel constructor, reached through CREATOR,
 * rebuilds an instance from exactly the sequence writeToParcel produced, and the two recipient
 * sub-objects are nested Parcelables written and read in place. Every field is a boxed type or a
 * reference, so any of them is null when the JSON omits its key, and the accessors hand them back
 * unchanged.
 */
package com.melrinia.rncbbeta.dataclasses.charge;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.rest.ssl.SymbolUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StateCharge implements Parcelable {

    /**
     * Builds a string from three SymbolUtils values taken in order and parses it as a decimal int.
     * Integer.parseInt throws NumberFormatException if that text is not a valid int, or if it is
     * outside the int range.
     */
    public static int getNum9() {
        return Integer.parseInt(SymbolUtils.getFour() + SymbolUtils.getNigth() + SymbolUtils.getZero());
    }

    @Expose
    @SerializedName("uin")
    private String uin;
    /**
     * This is a boxed Long rather than a long, so a missing key leaves null instead of 0.
     * writeValue and readValue below carry that null through the Parcel intact.
     */
    @Expose
    @SerializedName("date")
    private Long date;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("validUntil")
    private Long validUntil;
    /**
     * The three amounts and the bank commission are Double. Code that does arithmetic on them
     * through the getters must check for null first, or auto-unboxing throws NullPointerException.
     */
    @Expose
    @SerializedName("amountTotal")
    private Double amountTotal;
    @Expose
    @SerializedName("amountToPay")
    private Double amountToPay;
    @Expose
    @SerializedName("amountWithDiscount")
    private Double amountWithDiscount;
    @Expose
    @SerializedName("discountSize")
    private Long discountSize;
    @Expose
    @SerializedName("discountDate")
    private Long discountDate;
    /**
     * This field has three states: true, false, or null when the key is absent. A plain if on the
     * getter result throws NullPointerException in the null case.
     */
    @Expose
    @SerializedName("hasDiscount")
    private Boolean hasDiscount;
    @Expose
    @SerializedName("recipientName")
    private String recipientName;
    @Expose
    @SerializedName("recipientInn")
    private String recipientInn;
    @Expose
    @SerializedName("recipientKpp")
    private String recipientKpp;
    @Expose
    @SerializedName("recipientOgrn")
    private String recipientOgrn;
    @Expose
    @SerializedName("recipientAccount")
    private String recipientAccount;
    @Expose
    @SerializedName("recipientBankName")
    private String recipientBankName;
    @Expose
    @SerializedName("recipientBankAccount")
    private String recipientBankAccount;
    @Expose
    @SerializedName("recipientBankBic")
    private String recipientBankBic;
    /**
     * Gson maps this nested JSON object into RecipientAddresses. Because it is written with
     * writeParcelable, the type must remain Parcelable for this class to compile.
     */
    @Expose
    @SerializedName("recipientAddresses")
    private RecipientAddresses recipientAddresses;
    @Expose
    @SerializedName("recipientContacts")
    private RecipientContacts recipientContacts;
    @Expose
    @SerializedName("kbk")
    private String kbk;
    @Expose
    @SerializedName("okato")
    private String okato;
    @Expose
    @SerializedName("payerStatus")
    private String payerStatus;
    @Expose
    @SerializedName("payerInn")
    private String payerInn;
    @Expose
    @SerializedName("payerKpp")
    private String payerKpp;
    @Expose
    @SerializedName("paymentTypeCode")
    private String paymentTypeCode;
    @Expose
    @SerializedName("paymentBasis")
    private String paymentBasis;
    @Expose
    @SerializedName("paymentTaxPeriod")
    private String paymentTaxPeriod;
    @Expose
    @SerializedName("paymentDocNumber")
    private String paymentDocNumber;
    @Expose
    @SerializedName("paymentDocDate")
    private String paymentDocDate;
    @Expose
    @SerializedName("bankComissionAmount")
    private Double bankComissionAmount;

    /**
     * Every field starts null here. Gson can call a no-arg constructor when it creates instances
     * from JSON.
     */
    public StateCharge() {
    }

    /**
     * The getters and setters below only read and assign, with no validation. A returned nested
     * object is the same reference this instance holds, so changing it changes this charge as
     * well.
     */
    public Double getAmountToPay() {
        return amountToPay;
    }

    public Double getAmountTotal() {
        return amountTotal;
    }

    public Double getAmountWithDiscount() {
        return amountWithDiscount;
    }

    public Double getBankComissionAmount() {
        return bankComissionAmount;
    }

    public Long getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public Long getDiscountDate() {
        return discountDate;
    }

    public Long getDiscountSize() {
        return discountSize;
    }

    public Boolean getHasDiscount() {
        return hasDiscount;
    }

    public String getKbk() {
        return kbk;
    }

    public String getOkato() {
        return okato;
    }

    public String getPayerInn() {
        return payerInn;
    }

    public String getPayerKpp() {
        return payerKpp;
    }

    public String getPayerStatus() {
        return payerStatus;
    }

    public String getPaymentBasis() {
        return paymentBasis;
    }

    public String getPaymentDocDate() {
        return paymentDocDate;
    }

    public String getPaymentDocNumber() {
        return paymentDocNumber;
    }

    public String getPaymentTaxPeriod() {
        return paymentTaxPeriod;
    }

    public String getPaymentTypeCode() {
        return paymentTypeCode;
    }

    public String getRecipientAccount() {
        return recipientAccount;
    }

    public RecipientAddresses getRecipientAddresses() {
        return recipientAddresses;
    }

    public String getRecipientBankAccount() {
        return recipientBankAccount;
    }

    public String getRecipientBankBic() {
        return recipientBankBic;
    }

    public String getRecipientBankName() {
        return recipientBankName;
    }

    public RecipientContacts getRecipientContacts() {
        return recipientContacts;
    }

    public String getRecipientInn() {
        return recipientInn;
    }

    public String getRecipientKpp() {
        return recipientKpp;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public String getRecipientOgrn() {
        return recipientOgrn;
    }

    public String getUin() {
        return uin;
    }

    public Long getValidUntil() {
        return validUntil;
    }

    public void setAmountToPay(Double amountToPay) {
        this.amountToPay = amountToPay;
    }

    public void setAmountTotal(Double amountTotal) {
        this.amountTotal = amountTotal;
    }

    public void setAmountWithDiscount(Double amountWithDiscount) {
        this.amountWithDiscount = amountWithDiscount;
    }

    public void setBankComissionAmount(Double bankComissionAmount) {
        this.bankComissionAmount = bankComissionAmount;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscountDate(Long discountDate) {
        this.discountDate = discountDate;
    }

    public void setDiscountSize(Long discountSize) {
        this.discountSize = discountSize;
    }

    public void setHasDiscount(Boolean hasDiscount) {
        this.hasDiscount = hasDiscount;
    }

    public void setKbk(String kbk) {
        this.kbk = kbk;
    }

    public void setOkato(String okato) {
        this.okato = okato;
    }

    public void setPayerInn(String payerInn) {
        this.payerInn = payerInn;
    }

    public void setPayerKpp(String payerKpp) {
        this.payerKpp = payerKpp;
    }

    public void setPayerStatus(String payerStatus) {
        this.payerStatus = payerStatus;
    }

    public void setPaymentBasis(String paymentBasis) {
        this.paymentBasis = paymentBasis;
    }

    public void setPaymentDocDate(String paymentDocDate) {
        this.paymentDocDate = paymentDocDate;
    }

    public void setPaymentDocNumber(String paymentDocNumber) {
        this.paymentDocNumber = paymentDocNumber;
    }

    public void setPaymentTaxPeriod(String paymentTaxPeriod) {
        this.paymentTaxPeriod = paymentTaxPeriod;
    }

    public void setPaymentTypeCode(String paymentTypeCode) {
        this.paymentTypeCode = paymentTypeCode;
    }

    public void setRecipientAccount(String recipientAccount) {
        this.recipientAccount = recipientAccount;
    }

    public void setRecipientAddresses(RecipientAddresses recipientAddresses) {
        this.recipientAddresses = recipientAddresses;
    }

    public void setRecipientBankAccount(String recipientBankAccount) {
        this.recipientBankAccount = recipientBankAccount;
    }

    public void setRecipientBankBic(String recipientBankBic) {
        this.recipientBankBic = recipientBankBic;
    }

    public void setRecipientBankName(String recipientBankName) {
        this.recipientBankName = recipientBankName;
    }

    public void setRecipientContacts(RecipientContacts recipientContacts) {
        this.recipientContacts = recipientContacts;
    }

    public void setRecipientInn(String recipientInn) {
        this.recipientInn = recipientInn;
    }

    public void setRecipientKpp(String recipientKpp) {
        this.recipientKpp = recipientKpp;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public void setRecipientOgrn(String recipientOgrn) {
        this.recipientOgrn = recipientOgrn;
    }

    public void setUin(String uin) {
        this.uin = uin;
    }

    public void setValidUntil(Long validUntil) {
        this.validUntil = validUntil;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uin);
        dest.writeValue(this.date);
        dest.writeString(this.description);
        dest.writeValue(this.validUntil);
        dest.writeValue(this.amountTotal);
        dest.writeValue(this.amountToPay);
        dest.writeValue(this.amountWithDiscount);
        dest.writeValue(this.discountSize);
        dest.writeValue(this.discountDate);
        dest.writeValue(this.hasDiscount);
        dest.writeString(this.recipientName);
        dest.writeString(this.recipientInn);
        dest.writeString(this.recipientKpp);
        dest.writeString(this.recipientOgrn);
        dest.writeString(this.recipientAccount);
        dest.writeString(this.recipientBankName);
        dest.writeString(this.recipientBankAccount);
        dest.writeString(this.recipientBankBic);
        // writeParcelable records the nested object's class name before its contents, or a null
        // marker if the object is null, and passes flags down to it.
        dest.writeParcelable(this.recipientAddresses, flags);
        dest.writeParcelable(this.recipientContacts, flags);
        dest.writeString(this.kbk);
        dest.writeString(this.okato);
        dest.writeString(this.payerStatus);
        dest.writeString(this.payerInn);
        dest.writeString(this.payerKpp);
        dest.writeString(this.paymentTypeCode);
        dest.writeString(this.paymentBasis);
        dest.writeString(this.paymentTaxPeriod);
        dest.writeString(this.paymentDocNumber);
        dest.writeString(this.paymentDocDate);
        // The commission is written last and must stay last to match the final read in the Parcel
        // constructor.
        dest.writeValue(this.bankComissionAmount);
    }

    /**
     * Reads the same 31 values in the same order writeToParcel wrote them. readValue returns an
     * Object chosen by the stored type tag, and that object is cast back to the declared field
     * type.
     */
    protected StateCharge(Parcel in) {
        this.uin = in.readString();
        // Example: a date written as a Long comes back as a Long from readValue. A date written as
        // null comes back as null, and casting null to Long succeeds.
        this.date = (Long) in.readValue(Long.class.getClassLoader());
        this.description = in.readString();
        this.validUntil = (Long) in.readValue(Long.class.getClassLoader());
        this.amountTotal = (Double) in.readValue(Double.class.getClassLoader());
        this.amountToPay = (Double) in.readValue(Double.class.getClassLoader());
        this.amountWithDiscount = (Double) in.readValue(Double.class.getClassLoader());
        this.discountSize = (Long) in.readValue(Long.class.getClassLoader());
        this.discountDate = (Long) in.readValue(Long.class.getClassLoader());
        this.hasDiscount = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.recipientName = in.readString();
        this.recipientInn = in.readString();
        this.recipientKpp = in.readString();
        this.recipientOgrn = in.readString();
        this.recipientAccount = in.readString();
        this.recipientBankName = in.readString();
        this.recipientBankAccount = in.readString();
        this.recipientBankBic = in.readString();
        // The class loader is used to resolve the class name stored by writeParcelable. The nested
        // object is therefore rebuilt through the nested type's own CREATOR.
        this.recipientAddresses = in.readParcelable(RecipientAddresses.class.getClassLoader());
        this.recipientContacts = in.readParcelable(RecipientContacts.class.getClassLoader());
        this.kbk = in.readString();
        this.okato = in.readString();
        this.payerStatus = in.readString();
        this.payerInn = in.readString();
        this.payerKpp = in.readString();
        this.paymentTypeCode = in.readString();
        this.paymentBasis = in.readString();
        this.paymentTaxPeriod = in.readString();
        this.paymentDocNumber = in.readString();
        this.paymentDocDate = in.readString();
        this.bankComissionAmount = (Double) in.readValue(Double.class.getClassLoader());
    }

    /**
     * Android looks this field up by name to unparcel the class. It must remain public, static,
     * final and named CREATOR.
     */
    public static final Parcelable.Creator<StateCharge> CREATOR = new Parcelable.Creator<StateCharge>() {
        @Override
        public StateCharge createFromParcel(Parcel source) {
            return new StateCharge(source);
        }

        @Override
        public StateCharge[] newArray(int size) {
            // Allocates a typed array whose slots are all null, for use when a Parcel reads arrays
            // of this class.
            return new StateCharge[size];
        }
    };
}
