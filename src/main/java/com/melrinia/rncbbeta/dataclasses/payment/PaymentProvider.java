/*
 * Carries one payment provider as Gson maps it from JSON and as Android passes it between
 * components in a Parcel. Gson fills the fields by their @SerializedName keys, and the getters and
 * setters expose them unchanged. writeToParcel and the Parcel constructor copy the fields in one
 * fixed sequence, so CREATOR can rebuild an equal object. All numeric and flag fields are boxed,
 * so a key missing from the JSON stays null instead of becoming 0 or false, and that null survives
 * the Parcel. getListItemType returns 2 for every instance.
 */
package com.melrinia.rncbbeta.dataclasses.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Overrides describeContents, writeToParcel and getListItemType and declares its own CREATOR.
 * writeToParcel does not call super, so a PaymentProvider is written and rebuilt only from the
 * fields declared in this class.
 */
public class PaymentProvider extends PaymentItem {

    public static final String NO = "no";
    public static final String FIXED = "fixed";
    public static final String PERCENT = "percent";

    public static final String P2P = "p2p";

    /**
     * Boxed Long, so a missing id is null. A caller that unboxes it to long must check for null
     * first, or it throws NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Long id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("appearanceId")
    @Expose
    private Integer appearanceId;

    /**
     * commission is kept as raw text exactly as received. Nothing in this class parses it or
     * checks it against commissionType or the commission sum and percent fields.
     */
    @SerializedName("commission")
    @Expose
    private String commission;

    /**
     * minSum and maxSum are nullable bounds. This class does not check that minSum is at most
     * maxSum, or that either is non-negative.
     */
    @SerializedName("minSum")
    @Expose
    private Double minSum;

    @SerializedName("maxSum")
    @Expose
    private Double maxSum;

    @SerializedName("commissionSum")
    @Expose
    private Double commissionSum;

    @SerializedName("commissionPercent")
    @Expose
    private Double commissionPercent;

    @SerializedName("commissionMinSum")
    @Expose
    private Double commissionMinSum;

    @SerializedName("commissionMaxSum")
    @Expose
    private Double commissionMaxSum;

    @SerializedName("commissionType")
    @Expose
    private Integer commissionType;

    @SerializedName("inn")
    @Expose
    private String inn;

    @SerializedName("rcptName")
    @Expose
    private String rcptName;

    @SerializedName("account")
    @Expose
    private String account;

    @SerializedName("bankName")
    @Expose
    private String bankName;

    @SerializedName("bankBic")
    @Expose
    private String bankBic;

    @SerializedName("bankAccount")
    @Expose
    private String bankAccount;

    @SerializedName("recipientName")
    @Expose
    private String recipientName;

    @SerializedName("categoryName")
    @Expose
    private String categoryName;

    @SerializedName("debitSourceType")
    @Expose
    private String debitSourceType;

    /**
     * The three Boolean flags may be null when the JSON omits them. Auto-unboxing a null, as in if
     * (provider.getActive()), throws NullPointerException.
     */
    @SerializedName("allowLinearBarcode")
    @Expose
    private Boolean allowLinearBarcode;

    @SerializedName("allowMatrixBarcode")
    @Expose
    private Boolean allowMatrixBarcode;

    @SerializedName("active")
    @Expose
    private Boolean active;

    /**
     * Held only as a pattern string and not compiled or validated here, so a malformed expression
     * fails only where a caller compiles it.
     */
    @SerializedName("linearBarcodeAmountRegexp")
    @Expose
    private String linearBarcodeAmountRegexp;

    /**
     * providerName is written to and read from the Parcel last, after every other field.
     */
    @SerializedName("providerName")
    @Expose
    private String providerName;

    /**
     * Leaves every field null. Gson can instantiate through this constructor before filling the
     * fields from JSON.
     */
    public PaymentProvider() {
    }

    /**
     * Sets only providerName and name, so every other getter returns null on an object built this
     * way. writeToParcel still writes those nulls in their slots.
     */
    public PaymentProvider(String providerName, String name) {
        this.providerName = providerName;
        this.name = name;
    }

    public String getAccount() {
        return account;
    }

    public Boolean getActive() {
        return active;
    }

    public Boolean getAllowLinearBarcode() {
        return allowLinearBarcode;
    }

    public Boolean getAllowMatrixBarcode() {
        return allowMatrixBarcode;
    }

    public Integer getAppearanceId() {
        return appearanceId;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getBankBic() {
        return bankBic;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCommission() {
        return commission;
    }

    public Double getCommissionMaxSum() {
        return commissionMaxSum;
    }

    public Double getCommissionMinSum() {
        return commissionMinSum;
    }

    public Double getCommissionPercent() {
        return commissionPercent;
    }

    public Double getCommissionSum() {
        return commissionSum;
    }

    public Integer getCommissionType() {
        return commissionType;
    }

    public String getDebitSourceType() {
        return debitSourceType;
    }

    public Long getId() {
        return id;
    }

    public String getInn() {
        return inn;
    }

    public String getLinearBarcodeAmountRegexp() {
        return linearBarcodeAmountRegexp;
    }

    public Double getMaxSum() {
        return maxSum;
    }

    public Double getMinSum() {
        return minSum;
    }

    public String getName() {
        return name;
    }

    public String getProviderName() {
        return providerName;
    }

    public String getRcptName() {
        return rcptName;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setAllowLinearBarcode(Boolean allowLinearBarcode) {
        this.allowLinearBarcode = allowLinearBarcode;
    }

    public void setAllowMatrixBarcode(Boolean allowMatrixBarcode) {
        this.allowMatrixBarcode = allowMatrixBarcode;
    }

    public void setAppearanceId(Integer appearanceId) {
        this.appearanceId = appearanceId;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setBankBic(String bankBic) {
        this.bankBic = bankBic;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public void setCommissionMaxSum(Double commissionMaxSum) {
        this.commissionMaxSum = commissionMaxSum;
    }

    public void setCommissionMinSum(Double commissionMinSum) {
        this.commissionMinSum = commissionMinSum;
    }

    public void setCommissionPercent(Double commissionPercent) {
        this.commissionPercent = commissionPercent;
    }

    public void setCommissionSum(Double commissionSum) {
        this.commissionSum = commissionSum;
    }

    public void setCommissionType(Integer commissionType) {
        this.commissionType = commissionType;
    }

    public void setDebitSourceType(String debitSourceType) {
        this.debitSourceType = debitSourceType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInn(String inn) {
        this.inn = inn;
    }

    public void setLinearBarcodeAmountRegexp(String linearBarcodeAmountRegexp) {
        this.linearBarcodeAmountRegexp = linearBarcodeAmountRegexp;
    }

    public void setMaxSum(Double maxSum) {
        this.maxSum = maxSum;
    }

    public void setMinSum(Double minSum) {
        this.minSum = minSum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public void setRcptName(String rcptName) {
        this.rcptName = rcptName;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    @Override
    public int describeContents() {
        // Zero means the flattened form holds no file descriptors.
        return 0;
    }

    /**
     * Field order here must match the Parcel constructor exactly. Inserting, removing or swapping
     * one line without mirroring it shifts every later read. writeValue is used for boxed numbers
     * and Booleans so null survives, and providerName is written last.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before the value, so a null id is stored as a null tag and
        // read back as null by readValue.
        dest.writeValue(this.id);
        // writeString accepts null and readString returns null for it, so nullable strings need no
        // extra flag.
        dest.writeString(this.name);
        dest.writeValue(this.appearanceId);
        dest.writeString(this.commission);
        dest.writeValue(this.minSum);
        dest.writeValue(this.maxSum);
        dest.writeValue(this.commissionSum);
        dest.writeValue(this.commissionPercent);
        dest.writeValue(this.commissionMinSum);
        dest.writeValue(this.commissionMaxSum);
        dest.writeValue(this.commissionType);
        dest.writeString(this.inn);
        dest.writeString(this.rcptName);
        dest.writeString(this.account);
        dest.writeString(this.bankName);
        dest.writeString(this.bankBic);
        dest.writeString(this.bankAccount);
        dest.writeString(this.recipientName);
        dest.writeString(this.categoryName);
        dest.writeString(this.debitSourceType);
        dest.writeValue(this.allowLinearBarcode);
        dest.writeValue(this.allowMatrixBarcode);
        dest.writeValue(this.active);
        dest.writeString(this.linearBarcodeAmountRegexp);
        dest.writeString(this.providerName);
    }

    /**
     * Reads in the same sequence writeToParcel wrote. readValue returns the boxed object for the
     * stored type tag, and the cast turns it back into the field's type. For example, a missing
     * minSum written as a null tag comes back as null, not 0.0.
     */
    protected PaymentProvider(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.appearanceId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.commission = in.readString();
        this.minSum = (Double) in.readValue(Double.class.getClassLoader());
        this.maxSum = (Double) in.readValue(Double.class.getClassLoader());
        this.commissionSum = (Double) in.readValue(Double.class.getClassLoader());
        this.commissionPercent = (Double) in.readValue(Double.class.getClassLoader());
        this.commissionMinSum = (Double) in.readValue(Double.class.getClassLoader());
        this.commissionMaxSum = (Double) in.readValue(Double.class.getClassLoader());
        this.commissionType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.inn = in.readString();
        this.rcptName = in.readString();
        this.account = in.readString();
        this.bankName = in.readString();
        this.bankBic = in.readString();
        this.bankAccount = in.readString();
        this.recipientName = in.readString();
        this.categoryName = in.readString();
        this.debitSourceType = in.readString();
        this.allowLinearBarcode = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.allowMatrixBarcode = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.active = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.linearBarcodeAmountRegexp = in.readString();
        this.providerName = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild the object. It
     * delegates to the protected Parcel constructor, so all reading stays in one place.
     */
    public static final Parcelable.Creator<PaymentProvider> CREATOR = new Parcelable.Creator<PaymentProvider>() {
        @Override
        public PaymentProvider createFromParcel(Parcel source) {
            return new PaymentProvider(source);
        }

        @Override
        public PaymentProvider[] newArray(int size) {
            // Returns an array of the given size whose slots are all null.
            return new PaymentProvider[size];
        }
    };

    /**
     * Returns 2 for every provider, whatever its field values.
     */
    @Override
    public int getListItemType() {
        return 2;
    }
}
