/*
 * Holds one card record decoded from JSON by Gson and lets it travel between Android components as
 * a Parcelable. Gson creates the object through the no-argument constructor and fills the private
 * fields by their @SerializedName keys; the getters and setters then read and replace those fields
 * directly. writeToParcel flattens the fields into a Parcel, and CREATOR rebuilds the object
 * through the protected Parcel constructor, which reads them back in the same sequence, so the two
 * methods must change together. Every field is a boxed or object type, so any of them can be null
 * after JSON decoding and after a parcel round trip.
 */
package com.melrinia.rncbbeta.dataclasses.myproduct.credit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RepaymentCard implements Parcelable {

    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("number")
    @Expose
    private String number;
    /**
     * Monetary values in this class are held as nullable Double, so a key missing from the JSON
     * leaves null rather than 0.0, and callers must check before unboxing or doing arithmetic.
     */
    @SerializedName("lockedAmount")
    @Expose
    private Double lockedAmount;
    /**
     * The expiry exists twice, as a Long and as the preformatted string formattedExpireDate;
     * nothing here converts one into the other, so setting one does not update the other.
     */
    @SerializedName("expireDate")
    @Expose
    private Long expireDate;
    @SerializedName("availableAmount")
    @Expose
    private Double availableAmount;
    @SerializedName("availableAmountTs")
    @Expose
    private Double availableAmountTs;
    @SerializedName("kind")
    @Expose
    private Integer kind;
    @SerializedName("alias")
    @Expose
    private String alias;
    @SerializedName("cardFio")
    @Expose
    private String cardFio;
    @SerializedName("additional")
    @Expose
    private Boolean additional;
    /**
     * Nested object that is written with writeParcelable, which requires CardAccount to implement
     * Parcelable.
     */
    @SerializedName("cardAccount")
    @Expose
    private CardAccount cardAccount;
    @SerializedName("state")
    @Expose
    private Integer state;
    @SerializedName("contractNumber")
    @Expose
    private String contractNumber;
    @SerializedName("openDate")
    @Expose
    private String openDate;
    /**
     * Stored as a List but rebuilt from a parcel by createStringArrayList, so after a round trip
     * it is always an ArrayList or null, whatever List type was set before.
     */
    @SerializedName("deliveryPhones")
    @Expose
    private List<String> deliveryPhones;
    @SerializedName("needSetPinSign")
    @Expose
    private Boolean needSetPinSign;
    @SerializedName("clientBan")
    @Expose
    private Boolean clientBan;
    @SerializedName("bankBan")
    @Expose
    private Boolean bankBan;
    @SerializedName("cardImageKey")
    @Expose
    private String cardImageKey;
    @SerializedName("hasChip")
    @Expose
    private Boolean hasChip;
    @SerializedName("hasPayPass")
    @Expose
    private Boolean hasPayPass;
    @SerializedName("has3dSecure")
    @Expose
    private Boolean has3dSecure;
    @SerializedName("onMain")
    @Expose
    private Boolean onMain;
    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
    @SerializedName("starCardNumber")
    @Expose
    private String starCardNumber;
    @SerializedName("formattedExpireDate")
    @Expose
    private String formattedExpireDate;
    @SerializedName("overdraftKind")
    @Expose
    private Boolean overdraftKind;
    @SerializedName("closed")
    @Expose
    private Boolean closed;
    @SerializedName("bankCorrAccount")
    @Expose
    private String bankCorrAccount;
    @SerializedName("balance")
    @Expose
    private Double balance;
    @SerializedName("branchId")
    @Expose
    private Long branchId;
    @SerializedName("listView")
    @Expose
    private String listView;
    @SerializedName("canDebit")
    @Expose
    private Boolean canDebit;
    @SerializedName("canCredit")
    @Expose
    private Boolean canCredit;
    @SerializedName("formattedName")
    @Expose
    private String formattedName;
    @SerializedName("card")
    @Expose
    private Boolean card;
    @SerializedName("hasAlias")
    @Expose
    private Boolean hasAlias;
    @SerializedName("minBalance")
    @Expose
    private Double minBalance;
    @SerializedName("statusDescription")
    @Expose
    private String statusDescription;
    /**
     * Kept as received; nothing in this class derives it from clientBan and bankBan, so the three
     * flags may disagree if the source sends them that way.
     */
    @SerializedName("clientOrBankBan")
    @Expose
    private Boolean clientOrBankBan;
    @SerializedName("creditKind")
    @Expose
    private Boolean creditKind;
    @SerializedName("bankName")
    @Expose
    private String bankName;
    @SerializedName("bankBic")
    @Expose
    private String bankBic;
    @SerializedName("blocked")
    @Expose
    private Boolean blocked;

    /**
     * Gson uses this constructor to instantiate the object, so every field starts as null and
     * stays null when its key is absent from the JSON.
     */
    public RepaymentCard() {}

    /**
     * Boolean getters return the boxed value, which may be null; a check such as if
     * (card.getAdditional()) throws NullPointerException when the key was missing, so compare with
     * Boolean.TRUE.equals(...) instead.
     */
    public Boolean getAdditional() {
        return additional;
    }

    public String getAlias() {
        return alias;
    }

    /**
     * Returns the stored value without any calculation; it is not combined with lockedAmount,
     * balance or minBalance anywhere in this class.
     */
    public Double getAvailableAmount() {
        return availableAmount;
    }

    public Double getAvailableAmountTs() {
        return availableAmountTs;
    }

    public Double getBalance() {
        return balance;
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

    /**
     * Null here means the flag was not supplied, which differs from false; callers that treat null
     * as not blocked must do so explicitly.
     */
    public Boolean getBlocked() {
        return blocked;
    }

    public Long getBranchId() {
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

    /**
     * Returns the nested object itself rather than a copy, so changes made through it show up in
     * this card.
     */
    public CardAccount getCardAccount() {
        return cardAccount;
    }

    public String getCardFio() {
        return cardFio;
    }

    public String getCardImageKey() {
        return cardImageKey;
    }

    public Boolean getClientBan() {
        return clientBan;
    }

    public Boolean getClientOrBankBan() {
        return clientOrBankBan;
    }

    public Boolean getClosed() {
        return closed;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public Boolean getCreditKind() {
        return creditKind;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * Returns the same list instance the card holds, so a caller that adds to or clears it changes
     * this card's data.
     */
    public List<String> getDeliveryPhones() {
        return deliveryPhones;
    }

    public Long getExpireDate() {
        return expireDate;
    }

    public String getFormattedExpireDate() {
        return formattedExpireDate;
    }

    public String getFormattedName() {
        return formattedName;
    }

    public Boolean getHas3dSecure() {
        return has3dSecure;
    }

    public Boolean getHasAlias() {
        return hasAlias;
    }

    public Boolean getHasChip() {
        return hasChip;
    }

    public Boolean getHasPayPass() {
        return hasPayPass;
    }

    public Long getId() {
        return id;
    }

    public Integer getKind() {
        return kind;
    }

    public String getListView() {
        return listView;
    }

    public Double getLockedAmount() {
        return lockedAmount;
    }

    public Double getMinBalance() {
        return minBalance;
    }

    public Boolean getNeedSetPinSign() {
        return needSetPinSign;
    }

    public String getNumber() {
        return number;
    }

    public Boolean getOnMain() {
        return onMain;
    }

    public String getOpenDate() {
        return openDate;
    }

    public Boolean getOverdraftKind() {
        return overdraftKind;
    }

    public String getStarCardNumber() {
        return starCardNumber;
    }

    public Integer getState() {
        return state;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    public String getType() {
        return type;
    }

    /**
     * Setters assign the reference as given, without validation or copying; passing null is
     * allowed and is later written to a parcel as null.
     */
    public void setAdditional(Boolean additional) {
        this.additional = additional;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setAvailableAmount(Double availableAmount) {
        this.availableAmount = availableAmount;
    }

    public void setAvailableAmountTs(Double availableAmountTs) {
        this.availableAmountTs = availableAmountTs;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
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

    public void setBlocked(Boolean blocked) {
        this.blocked = blocked;
    }

    public void setBranchId(Long branchId) {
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

    public void setCardAccount(CardAccount cardAccount) {
        this.cardAccount = cardAccount;
    }

    public void setCardFio(String cardFio) {
        this.cardFio = cardFio;
    }

    public void setCardImageKey(String cardImageKey) {
        this.cardImageKey = cardImageKey;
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

    public void setCreditKind(Boolean creditKind) {
        this.creditKind = creditKind;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     * The caller's list is kept by reference, so later changes to it by the caller are visible
     * through getDeliveryPhones.
     */
    public void setDeliveryPhones(List<String> deliveryPhones) {
        this.deliveryPhones = deliveryPhones;
    }

    public void setExpireDate(Long expireDate) {
        this.expireDate = expireDate;
    }

    public void setFormattedExpireDate(String formattedExpireDate) {
        this.formattedExpireDate = formattedExpireDate;
    }

    public void setFormattedName(String formattedName) {
        this.formattedName = formattedName;
    }

    public void setHas3dSecure(Boolean has3dSecure) {
        this.has3dSecure = has3dSecure;
    }

    public void setHasAlias(Boolean hasAlias) {
        this.hasAlias = hasAlias;
    }

    public void setHasChip(Boolean hasChip) {
        this.hasChip = hasChip;
    }

    public void setHasPayPass(Boolean hasPayPass) {
        this.hasPayPass = hasPayPass;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setKind(Integer kind) {
        this.kind = kind;
    }

    public void setListView(String listView) {
        this.listView = listView;
    }

    public void setLockedAmount(Double lockedAmount) {
        this.lockedAmount = lockedAmount;
    }

    public void setMinBalance(Double minBalance) {
        this.minBalance = minBalance;
    }

    public void setNeedSetPinSign(Boolean needSetPinSign) {
        this.needSetPinSign = needSetPinSign;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOnMain(Boolean onMain) {
        this.onMain = onMain;
    }

    public void setOpenDate(String openDate) {
        this.openDate = openDate;
    }

    public void setOverdraftKind(Boolean overdraftKind) {
        this.overdraftKind = overdraftKind;
    }

    public void setStarCardNumber(String starCardNumber) {
        this.starCardNumber = starCardNumber;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public void setStatusDescription(String statusDescription) {
        this.statusDescription = statusDescription;
    }

    public void setType(String type) {
        this.type = type;
    }


    /**
     * Zero signals that the flattened form holds no file descriptors; the nested CardAccount is
     * written through its own writeToParcel with the same flags.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the wire format: the Parcel constructor reads values positionally
     * with no keys, so inserting, removing or reordering a line without the matching change there
     * shifts every later field and corrupts or crashes the read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for boxed numbers and Booleans because it writes a type tag before
        // the value, which lets null be stored and read back as null; writeLong or writeInt would
        // need an unboxed value and throw NullPointerException on null.
        dest.writeValue(this.id);
        // writeString accepts null and readString returns null for it, so String fields need no
        // tag.
        dest.writeString(this.type);
        dest.writeString(this.number);
        dest.writeValue(this.lockedAmount);
        dest.writeValue(this.expireDate);
        dest.writeValue(this.availableAmount);
        dest.writeValue(this.availableAmountTs);
        dest.writeValue(this.kind);
        dest.writeString(this.alias);
        dest.writeString(this.cardFio);
        dest.writeValue(this.additional);
        // writeParcelable records the class name before the contents, or a null marker when
        // cardAccount is null, so the read side gets back null or a CardAccount built by that
        // class's own CREATOR.
        dest.writeParcelable(this.cardAccount, flags);
        dest.writeValue(this.state);
        dest.writeString(this.contractNumber);
        dest.writeString(this.openDate);
        // writeStringList writes a length prefix, with a null list stored as a negative length,
        // which createStringArrayList turns back into null.
        dest.writeStringList(this.deliveryPhones);
        dest.writeValue(this.needSetPinSign);
        dest.writeValue(this.clientBan);
        dest.writeValue(this.bankBan);
        dest.writeString(this.cardImageKey);
        dest.writeValue(this.hasChip);
        dest.writeValue(this.hasPayPass);
        dest.writeValue(this.has3dSecure);
        dest.writeValue(this.onMain);
        dest.writeString(this.currencyCode);
        dest.writeString(this.starCardNumber);
        dest.writeString(this.formattedExpireDate);
        dest.writeValue(this.overdraftKind);
        dest.writeValue(this.closed);
        dest.writeString(this.bankCorrAccount);
        dest.writeValue(this.balance);
        dest.writeValue(this.branchId);
        dest.writeString(this.listView);
        dest.writeValue(this.canDebit);
        dest.writeValue(this.canCredit);
        dest.writeString(this.formattedName);
        dest.writeValue(this.card);
        dest.writeValue(this.hasAlias);
        dest.writeValue(this.minBalance);
        dest.writeString(this.statusDescription);
        dest.writeValue(this.clientOrBankBan);
        dest.writeValue(this.creditKind);
        dest.writeString(this.bankName);
        dest.writeString(this.bankBic);
        // Last value written; a new field must be appended here and read at the matching position
        // at the end of the Parcel constructor, keeping the same method pair (writeValue with
        // readValue, writeString with readString).
        dest.writeValue(this.blocked);
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them; each readValue result is cast to
     * the field's type, so a mismatch in order produces a ClassCastException or silently swapped
     * values, for example a Double landing in a Long field throws, while two adjacent Strings
     * would just trade places.
     */
    protected RepaymentCard(Parcel in) {
        // The class loader argument is only consulted for Parcelable or custom types inside
        // readValue; boxed Long, Double, Integer and Boolean are decoded from their type tag.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.type = in.readString();
        this.number = in.readString();
        this.lockedAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.expireDate = (Long) in.readValue(Long.class.getClassLoader());
        this.availableAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.availableAmountTs = (Double) in.readValue(Double.class.getClassLoader());
        this.kind = (Integer) in.readValue(Integer.class.getClassLoader());
        this.alias = in.readString();
        this.cardFio = in.readString();
        this.additional = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // The CardAccount class loader is passed so readParcelable can find CardAccount's CREATOR
        // when it resolves the class name written by writeParcelable.
        this.cardAccount = in.readParcelable(CardAccount.class.getClassLoader());
        this.state = (Integer) in.readValue(Integer.class.getClassLoader());
        this.contractNumber = in.readString();
        this.openDate = in.readString();
        // Creates a new ArrayList each time, so the rebuilt card never shares its phone list with
        // the card that was written.
        this.deliveryPhones = in.createStringArrayList();
        this.needSetPinSign = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.clientBan = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.bankBan = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.cardImageKey = in.readString();
        this.hasChip = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.hasPayPass = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.has3dSecure = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.onMain = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.currencyCode = in.readString();
        this.starCardNumber = in.readString();
        this.formattedExpireDate = in.readString();
        this.overdraftKind = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.closed = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.bankCorrAccount = in.readString();
        this.balance = (Double) in.readValue(Double.class.getClassLoader());
        this.branchId = (Long) in.readValue(Long.class.getClassLoader());
        this.listView = in.readString();
        this.canDebit = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.canCredit = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.formattedName = in.readString();
        this.card = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.hasAlias = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.minBalance = (Double) in.readValue(Double.class.getClassLoader());
        this.statusDescription = in.readString();
        this.clientOrBankBan = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.creditKind = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.bankName = in.readString();
        this.bankBic = in.readString();
        // After this read the Parcel cursor sits just past this object's data, which matters when
        // the card is nested inside another Parcelable that keeps reading afterwards.
        this.blocked = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Android looks up this public static field by name to rebuild instances from a Parcel, so it
     * must stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<RepaymentCard> CREATOR = new Parcelable.Creator<RepaymentCard>() {
        @Override
        public RepaymentCard createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which holds the whole read sequence.
            return new RepaymentCard(source);
        }

        @Override
        public RepaymentCard[] newArray(int size) {
            return new RepaymentCard[size];
        }
    };
}
