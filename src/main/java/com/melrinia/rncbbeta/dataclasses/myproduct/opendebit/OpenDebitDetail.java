/*
 * Holds one product description that Gson builds from JSON and that Android components pass to
 * each other as a Parcelable. Gson creates the object with the no-argument constructor and fills
 * each field from the JSON key named in its @SerializedName. writeToParcel and the Parcel
 * constructor copy the same fields to and from a Parcel in one fixed order, and each nested object
 * uses its own Parcelable code. The Parcel stores no field names, so any field added, removed or
 * moved in one method must be changed the same way in the other. Otherwise every later field is
 * read from the wrong bytes.
 */
package com.melrinia.rncbbeta.dataclasses.myproduct.opendebit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OpenDebitDetail implements Parcelable {

    /**
     * Primitive fields such as this keep their Java default, 0 or false, when the JSON has no
     * matching key, because Gson leaves them untouched.
     */
    @Expose
    @SerializedName("id")
    private long id;
    @Expose
    @SerializedName("extId")
    private String extId;
    /**
     * Object fields such as this stay null when the JSON lacks the key or holds null there, so
     * readers must check before using them.
     */
    @Expose
    @SerializedName("name")
    private Name name;
    @Expose
    @SerializedName("condition")
    private Condition condition;
    @Expose
    @SerializedName("appearanceId")
    private long appearanceId;
    /**
     * Null rather than empty when the key is absent; an empty JSON array gives an empty list
     * instead.
     */
    @Expose
    @SerializedName("rates")
    private List<Rate> rates;
    @Expose
    @SerializedName("paymentTypes")
    private PaymentTypes paymentTypes;
    @Expose
    @SerializedName("actions")
    private Actions actions;
    @Expose
    @SerializedName("link")
    private String link;
    @Expose
    @SerializedName("minimumBalanceSign")
    private double minimumBalanceSign;
    /**
     * When the key is absent, Gson leaves this false, so a missing key and an explicit false look
     * the same.
     */
    @Expose
    @SerializedName("hasFixedPeriod")
    private boolean hasFixedPeriod;
    @Expose
    @SerializedName("capitalization")
    private double capitalization;
    @Expose
    @SerializedName("paymentTypesList")
    private List<PaymentTypesList> paymentTypesList;
    @Expose
    @SerializedName("actionsList")
    private List<ActionsList> actionsList;
    @Expose
    @SerializedName("currencyList")
    private List<String> currencyList;
    @Expose
    @SerializedName("additionalInfo")
    private AdditionalInfo additionalInfo;
    @Expose
    @SerializedName("prolongationDesc")
    private ProlongationDesc prolongationDesc;
    @Expose
    @SerializedName("marketingInfo")
    private MarketingInfo marketingInfo;
    @Expose
    @SerializedName("partialPaymentDesc")
    private PartialPaymentDesc partialPaymentDesc;
    @Expose
    @SerializedName("replenishmentAllowed")
    private boolean replenishmentAllowed;
    @Expose
    @SerializedName("partialPaymentAllowed")
    private boolean partialPaymentAllowed;
    @Expose
    @SerializedName("extensionAllowed")
    private boolean extensionAllowed;
    @Expose
    @SerializedName("monthlyCapitalization")
    private boolean monthlyCapitalization;
    @Expose
    @SerializedName("quarterlyCapitalization")
    private boolean quarterlyCapitalization;
    @Expose
    @SerializedName("endlyCapitalization")
    private boolean endlyCapitalization;
    @Expose
    @SerializedName("withoutCapitalization")
    private boolean withoutCapitalization;
    /**
     * Written last and read last in the Parcel, so a new field appended here must also go at the
     * end of both Parcel methods.
     */
    @Expose
    @SerializedName("minimumBalance")
    private MinimumBalance minimumBalance;

    /**
     * Gson uses this constructor, so it must stay; every reference field starts null and every
     * primitive starts at 0 or false.
     */
    public OpenDebitDetail() {
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getExtId() {
        return this.extId;
    }

    public void setExtId(String extId) {
        this.extId = extId;
    }

    public Name getName() {
        return this.name;
    }

    public void setName(Name name) {
        this.name = name;
    }

    public Condition getCondition() {
        return this.condition;
    }

    public void setCondition(Condition condition) {
        this.condition = condition;
    }

    public long getAppearanceId() {
        return this.appearanceId;
    }

    public void setAppearanceId(long appearanceId) {
        this.appearanceId = appearanceId;
    }

    /**
     * Returns the stored list itself, so a caller who edits it changes this object too.
     */
    public List<Rate> getRates() {
        return this.rates;
    }

    /**
     * Keeps the caller's list reference, so later edits by the caller show up here.
     */
    public void setRates(List<Rate> rates) {
        this.rates = rates;
    }

    public PaymentTypes getPaymentTypes() {
        return this.paymentTypes;
    }

    public void setPaymentTypes(PaymentTypes paymentTypes) {
        this.paymentTypes = paymentTypes;
    }

    public Actions getActions() {
        return this.actions;
    }

    public void setActions(Actions actions) {
        this.actions = actions;
    }

    public String getLink() {
        return this.link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public double getMinimumBalanceSign() {
        return this.minimumBalanceSign;
    }

    public void setMinimumBalanceSign(double minimumBalanceSign) {
        this.minimumBalanceSign = minimumBalanceSign;
    }

    public boolean isHasFixedPeriod() {
        return this.hasFixedPeriod;
    }

    public void setHasFixedPeriod(boolean hasFixedPeriod) {
        this.hasFixedPeriod = hasFixedPeriod;
    }

    public double getCapitalization() {
        return this.capitalization;
    }

    public void setCapitalization(double capitalization) {
        this.capitalization = capitalization;
    }

    public List<PaymentTypesList> getPaymentTypesList() {
        return this.paymentTypesList;
    }

    public void setPaymentTypesList(List<PaymentTypesList> paymentTypesList) {
        this.paymentTypesList = paymentTypesList;
    }

    public List<ActionsList> getActionsList() {
        return this.actionsList;
    }

    public void setActionsList(List<ActionsList> actionsList) {
        this.actionsList = actionsList;
    }

    public List<String> getCurrencyList() {
        return this.currencyList;
    }

    public void setCurrencyList(List<String> currencyList) {
        this.currencyList = currencyList;
    }

    public AdditionalInfo getAdditionalInfo() {
        return this.additionalInfo;
    }

    public void setAdditionalInfo(AdditionalInfo additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public ProlongationDesc getProlongationDesc() {
        return this.prolongationDesc;
    }

    public void setProlongationDesc(ProlongationDesc prolongationDesc) {
        this.prolongationDesc = prolongationDesc;
    }

    public MarketingInfo getMarketingInfo() {
        return this.marketingInfo;
    }

    public void setMarketingInfo(MarketingInfo marketingInfo) {
        this.marketingInfo = marketingInfo;
    }

    public PartialPaymentDesc getPartialPaymentDesc() {
        return this.partialPaymentDesc;
    }

    public void setPartialPaymentDesc(PartialPaymentDesc partialPaymentDesc) {
        this.partialPaymentDesc = partialPaymentDesc;
    }

    public boolean isReplenishmentAllowed() {
        return this.replenishmentAllowed;
    }

    public void setReplenishmentAllowed(boolean replenishmentAllowed) {
        this.replenishmentAllowed = replenishmentAllowed;
    }

    public boolean isPartialPaymentAllowed() {
        return this.partialPaymentAllowed;
    }

    public void setPartialPaymentAllowed(boolean partialPaymentAllowed) {
        this.partialPaymentAllowed = partialPaymentAllowed;
    }

    public boolean isExtensionAllowed() {
        return this.extensionAllowed;
    }

    public void setExtensionAllowed(boolean extensionAllowed) {
        this.extensionAllowed = extensionAllowed;
    }

    public boolean isMonthlyCapitalization() {
        return this.monthlyCapitalization;
    }

    public void setMonthlyCapitalization(boolean monthlyCapitalization) {
        this.monthlyCapitalization = monthlyCapitalization;
    }

    public boolean isQuarterlyCapitalization() {
        return this.quarterlyCapitalization;
    }

    public void setQuarterlyCapitalization(boolean quarterlyCapitalization) {
        this.quarterlyCapitalization = quarterlyCapitalization;
    }

    public boolean isEndlyCapitalization() {
        return this.endlyCapitalization;
    }

    public void setEndlyCapitalization(boolean endlyCapitalization) {
        this.endlyCapitalization = endlyCapitalization;
    }

    public boolean isWithoutCapitalization() {
        return this.withoutCapitalization;
    }

    public void setWithoutCapitalization(boolean withoutCapitalization) {
        this.withoutCapitalization = withoutCapitalization;
    }

    public MinimumBalance getMinimumBalance() {
        return this.minimumBalance;
    }

    public void setMinimumBalance(MinimumBalance minimumBalance) {
        this.minimumBalance = minimumBalance;
    }

    /**
     * Returning 0 declares that the written contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the only thing that tells the Parcel constructor where each field
     * sits.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.extId);
        // writeParcelable writes the class name and then the object's own fields, and it accepts
        // null; the matching readParcelable gives back null.
        dest.writeParcelable(this.name, flags);
        dest.writeParcelable(this.condition, flags);
        dest.writeLong(this.appearanceId);
        // A typed list writes its size and then each element, with no class names; a null list is
        // written as size -1 and createTypedArrayList reads it back as null.
        dest.writeTypedList(this.rates);
        dest.writeParcelable(this.paymentTypes, flags);
        dest.writeParcelable(this.actions, flags);
        dest.writeString(this.link);
        dest.writeDouble(this.minimumBalanceSign);
        // Each boolean takes one byte, 1 for true and 0 for false, and is decoded with != 0 in the
        // Parcel constructor.
        dest.writeByte(this.hasFixedPeriod ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.capitalization);
        dest.writeTypedList(this.paymentTypesList);
        dest.writeTypedList(this.actionsList);
        // A null string list round-trips as null, and an empty one as an empty list.
        dest.writeStringList(this.currencyList);
        dest.writeParcelable(this.additionalInfo, flags);
        dest.writeParcelable(this.prolongationDesc, flags);
        dest.writeParcelable(this.marketingInfo, flags);
        dest.writeParcelable(this.partialPaymentDesc, flags);
        dest.writeByte(this.replenishmentAllowed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.partialPaymentAllowed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.extensionAllowed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.monthlyCapitalization ? (byte) 1 : (byte) 0);
        dest.writeByte(this.quarterlyCapitalization ? (byte) 1 : (byte) 0);
        dest.writeByte(this.endlyCapitalization ? (byte) 1 : (byte) 0);
        dest.writeByte(this.withoutCapitalization ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.minimumBalance, flags);
    }

    /**
     * Reads every field in exactly the order writeToParcel wrote it. A swapped pair of reads would
     * mix up values of the same type, or misread the stream when the types differ.
     */
    protected OpenDebitDetail(Parcel in) {
        this.id = in.readLong();
        this.extId = in.readString();
        // The nested class's loader is passed so the class named in the Parcel can be found and
        // built through its CREATOR.
        this.name = in.readParcelable(Name.class.getClassLoader());
        this.condition = in.readParcelable(Condition.class.getClassLoader());
        this.appearanceId = in.readLong();
        // Rate.CREATOR is needed here because a typed list stores no class names for its elements.
        this.rates = in.createTypedArrayList(Rate.CREATOR);
        this.paymentTypes = in.readParcelable(PaymentTypes.class.getClassLoader());
        this.actions = in.readParcelable(Actions.class.getClassLoader());
        this.link = in.readString();
        this.minimumBalanceSign = in.readDouble();
        // Any nonzero byte counts as true, so a written 1 reads back as true and 0 as false.
        this.hasFixedPeriod = in.readByte() != 0;
        this.capitalization = in.readDouble();
        this.paymentTypesList = in.createTypedArrayList(PaymentTypesList.CREATOR);
        this.actionsList = in.createTypedArrayList(ActionsList.CREATOR);
        this.currencyList = in.createStringArrayList();
        this.additionalInfo = in.readParcelable(AdditionalInfo.class.getClassLoader());
        this.prolongationDesc = in.readParcelable(ProlongationDesc.class.getClassLoader());
        this.marketingInfo = in.readParcelable(MarketingInfo.class.getClassLoader());
        this.partialPaymentDesc = in.readParcelable(PartialPaymentDesc.class.getClassLoader());
        this.replenishmentAllowed = in.readByte() != 0;
        this.partialPaymentAllowed = in.readByte() != 0;
        this.extensionAllowed = in.readByte() != 0;
        this.monthlyCapitalization = in.readByte() != 0;
        this.quarterlyCapitalization = in.readByte() != 0;
        this.endlyCapitalization = in.readByte() != 0;
        this.withoutCapitalization = in.readByte() != 0;
        this.minimumBalance = in.readParcelable(MinimumBalance.class.getClassLoader());
    }

    /**
     * The Parcelable framework looks up this public static field by the name CREATOR to rebuild
     * instances, so its name must not change.
     */
    public static final Creator<OpenDebitDetail> CREATOR = new Creator<OpenDebitDetail>() {
        @Override
        public OpenDebitDetail createFromParcel(Parcel source) {
            return new OpenDebitDetail(source);
        }

        @Override
        public OpenDebitDetail[] newArray(int size) {
            // Returns an array of the given size whose slots are all null.
            return new OpenDebitDetail[size];
        }
    };
}
