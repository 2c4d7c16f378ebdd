/*
 * Holds one bank card as Gson reads it from JSON, and carries it between Android components as a
 * Parcelable, adding card-specific state to BaseProduct. Beyond plain accessors, it derives
 * display data. It builds a card name from the inherited alias and the kind code, and picks
 * payment-system icons from the first digits of the card number. It picks plastic images from the
 * card number and cardImageKey, status icons from the 3-D Secure flag and the delivery phone list,
 * and child-card details by splitting cardFio. writeToParcel and the Parcel constructor each
 * handle BaseProduct first and then the card fields in one fixed order, which both sides must keep
 * identical.
 */
package com.melrinia.rncbbeta.dataclasses.myproduct.card;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.Limits;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Card extends BaseProduct {

    /**
     * No-argument constructor for Gson and for code that fills the card through setters. Wrapper
     * fields start as null, and isVirtual, isPriority and bonusBalance start as false, false and
     * 0.0.
     */
    public Card() {
    }

    /**
     * Kind codes compared with the kind field. isCreditCard tests kind against CREDIT_CARD, so
     * kind 1 gives a credit card and any other value, including 2 or null, does not.
     */
    public static final long CREDIT_CARD = 1, DEBIT_CARD = 2;

    /**
     * Every JSON-mapped field is a wrapper, String or List except isVirtual, so a key missing from
     * the JSON leaves the field null. The parcel code keeps that null through writeValue and
     * readValue. Callers must therefore handle null Booleans, Longs and Doubles, as
     * getMirAcceptStatus and isCreditCard do.
     */
    @Expose
    @SerializedName("cardAccount")
    private CardAccount cardAccount;

    @Expose
    @SerializedName("state")
    private Long state;

    // nominal date of card expiring
    @Expose
    @SerializedName("expireDate")
    private Long expireDate;

    // card type code
    @Expose
    @SerializedName("kind")
    private Long kind;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("contractNumber")
    private String contractNumber;

    // true if this is additional card
    @Expose
    @SerializedName("additional")
    private Boolean additional;

    /**
     * Filled from JSON and written with writeList. After a round trip through a Parcel it is
     * always a fresh ArrayList, so a null list comes back as an empty list.
     */
    @Expose
    @SerializedName("limits")
    private List<Limits> limits;

    // amount of money reserved, still not charged
    @Expose
    @SerializedName("lockedAmount")
    private Double lockedAmount;

    // true when client has blocked the card
    @Expose
    @SerializedName("clientBan")
    private Boolean clientBan;

    // true when bank has blocked the card
    @Expose
    @SerializedName("bankBan")
    private Boolean bankBan;

    // key to select the picture of the card
    @Expose
    @SerializedName("cardImageKey")
    private String cardImageKey;

    @Expose
    @SerializedName("hasChip")
    private Boolean hasChip;

    @Expose
    @SerializedName("hasPayPass")
    private Boolean hasPayPass;

    @Expose
    @SerializedName("has3dSecure")
    private Boolean has3dSecure;

    // indicates if the card should be presented on the main page
    @Expose
    @SerializedName("onMain")
    private Boolean onMain;

    @Expose
    @SerializedName("starCardNumber")
    private String starCardNumber;

    @Expose
    @SerializedName("formattedExpireDate")
    private String formattedExpireDate;

    @Expose
    @SerializedName("overdraftKind")
    private Boolean overdraftKind;
    @Expose
    @SerializedName("closed")
    private Boolean closed;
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
    @SerializedName("bankCorrAccount")
    private String bankCorrAccount;
    @Expose
    @SerializedName("creditKind")
    private Boolean creditKind;
    @Expose
    @SerializedName("blocked")
    private Boolean blocked;
    /**
     * The JSON key is "virtual", not the field name. Being a primitive, a missing key leaves it
     * false rather than null. It travels through the parcel as a single byte.
     */
    @Expose
    @SerializedName("virtual")
    private boolean isVirtual;
    /**
     * Read by getSmsStatus: a null or empty list selects the disabled SMS icon, and one or more
     * entries select the enabled icon.
     */
    @Expose
    @SerializedName("deliveryPhones")
    private List<String> deliveryPhones;
    @Expose
    @SerializedName("clientOrBankBan")
    private Boolean clientOrBankBan;
    @Expose
    @SerializedName("availableAmount")
    private Double availableAmount;
    @Expose
    @SerializedName("availableAmountTs")
    private Double availableAmountTs;
    /**
     * Parsed by getChildPhone, getChildFio, getChildEid and getChildBirthday, each of which splits
     * it on ';' again on every call.
     */
    @Expose
    @SerializedName("cardFio")
    private String cardFio;
    @Expose
    @SerializedName("minBalance")
    private Double minBalance;
    @Expose
    @SerializedName("openDate")
    private String openDate;
    @Expose
    @SerializedName("needSetPinSign")
    private Boolean needSetPinSign;
    @Expose
    @SerializedName("nameOnCard")
    private String nameOnCard;
    @Expose
    @SerializedName("bankName")
    private String bankName;
    @Expose
    @SerializedName("bankBic")
    private String bankBic;
    @Expose
    @SerializedName("branchId")
    private Long branchId;
    @Expose
    @SerializedName("statusDescription")
    private String statusDescription;
    @Expose
    @SerializedName("stateDescription")
    private String stateDescription;
    @Expose
    @SerializedName("renderAlias")
    private Boolean renderAlias;

    public Boolean getAdditional() {
        return additional;
    }

    public Double getAvailableAmount() {
        return availableAmount;
    }

    public Double getAvailableAmountTs() {
        return availableAmountTs;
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

    public CardAccount getCardAccount() {
        return cardAccount;
    }

    public String getCardFio() {
        return cardFio;
    }

    public String getCardImageKey() {
        return cardImageKey;
    }

    /**
     * Names come from FieldConverter.getString on each call rather than being cached. hasAlias and
     * getAlias are inherited, since Card itself declares neither.
     */
    public String getCardName() {
        // With hasAlias set, a non-empty alias wins; a null or empty alias falls back to the same
        // kind-based default as when hasAlias is false. A null kind gives the ordinary card name.
        if (hasAlias) {
            if (getAlias() == null || getAlias().isEmpty()) {
                if (isCreditCard()) {
                    return FieldConverter.getString(R.string.card_name_credit);
                } else {
                    return FieldConverter.getString(R.string.card_name_card);
                }

            } else {
                return getAlias();
            }
        } else {
            if (isCreditCard()) {
                return FieldConverter.getString(R.string.card_name_credit);
            } else {
                return FieldConverter.getString(R.string.card_name_card);
            }
        }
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

    public Boolean getHasChip() {
        return hasChip;
    }

    public Boolean getHasPayPass() {
        return hasPayPass;
    }

    public Long getKind() {
        return kind;
    }

    public List<Limits> getLimits() {
        return limits;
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

    public String getNameOnCard() {
        return nameOnCard;
    }

    public Boolean getNeedSetPinSign() {
        return needSetPinSign;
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

    public Boolean getRenderAlias() {
        return renderAlias;
    }

    public String getStarCardNumber() {
        return starCardNumber;
    }

    public Long getState() {
        return state;
    }

    public String getStateDescription() {
        return stateDescription;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    public String getType() {
        return type;
    }

    public void setAdditional(Boolean additional) {
        this.additional = additional;
    }

    public void setAvailableAmount(Double availableAmount) {
        this.availableAmount = availableAmount;
    }

    public void setAvailableAmountTs(Double availableAmountTs) {
        this.availableAmountTs = availableAmountTs;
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

    public void setHasChip(Boolean hasChip) {
        this.hasChip = hasChip;
    }

    public void setHasPayPass(Boolean hasPayPass) {
        this.hasPayPass = hasPayPass;
    }

    public void setKind(Long kind) {
        this.kind = kind;
    }

    public void setLimits(List<Limits> limits) {
        this.limits = limits;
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

    public void setNameOnCard(String nameOnCard) {
        this.nameOnCard = nameOnCard;
    }

    public void setNeedSetPinSign(Boolean needSetPinSign) {
        this.needSetPinSign = needSetPinSign;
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

    public void setRenderAlias(Boolean renderAlias) {
        this.renderAlias = renderAlias;
    }

    public void setStarCardNumber(String starCardNumber) {
        this.starCardNumber = starCardNumber;
    }

    public void setState(Long state) {
        this.state = state;
    }

    public void setStateDescription(String stateDescription) {
        this.stateDescription = stateDescription;
    }

    public void setStatusDescription(String statusDescription) {
        this.statusDescription = statusDescription;
    }

    public void setType(String type) {
        this.type = type;
    }

    // Платежная система, к которой относится карта
    public static final String MIR_BRAND = "220002";
    public static final String KIB_BRAND = "220076";
    /**
     * Matched with startsWith against the whole card number by getCardImageMini and
     * getCardImageBg. That is stricter than the two-digit "60" test the brand-icon methods use.
     */
    public static final String PRO100_BRAND = "605470";

    // Уровень карты - МИР
    public static final String MIR_STANDART = FieldConverter.getString(R.string.card_type_standart);
    /**
     * These three resource-based strings are looked up once, when the class is first initialized,
     * not on each use. Because they are not compile-time constants they cannot serve as switch
     * case labels, unlike the literal keys below.
     */
    public static final String MIR_PRIME = FieldConverter.getString(R.string.card_type_prime);
    // Дополнительный - Детская
    public static final String TYPE_CHILD_CARD = FieldConverter.getString(R.string.card_type_kind);

    /**
     * Literal image keys compared with cardImageKey in the drawable switches below. Being
     * compile-time constants lets them be used as case labels.
     */
    public static final String SR_ATM = "SR_ATM";
    public static final String SC_ATM_N = "SC_ATM_N";
    public static final String LCPRO1 = "LCPRO1";
    public static final String LCPRCK = "LCPRCK";
    public static final String UECD11 = "UECD11";
    public static final String UECDNN = "UECDNN";
    public static final String UECNON = "UECNON";
    public static final String UECPSN = "UECPSN";
    public static final String UECPRM = "UECPRM";
    public static final String UECPR2 = "UECPR2";
    public static final String UECCOM = "UECCOM";
    public static final String UECPRR = "UECPRR";
    public static final String NSPK_MIR_C_PRM_PR = "NSPK_MIR_C_PRM_PR";
    public static final String NSPK_MIR_C_PRM_PT = "NSPK_MIR_C_PRM_PT";
    public static final String NSPK_MIR_A_P = "NSPK_MIR_A_P";
    public static final String NSPK_MIR_C_STT_PR = "NSPK_MIR_C_STT_PR";
    public static final String NSPK_MIR_C_STT_PT = "NSPK_MIR_C_STT_PT";
    public static final String NSPK_MIR_D_NN_PR = "NSPK_MIR_D_NN_PR";
    public static final String NSPK_MIR_D_PEN_PR = "NSPK_MIR_D_PEN_PR";
    public static final String NSPK_MIR_D_PRM_PR = "NSPK_MIR_D_PRM_PR";
    public static final String NSPK_MIR_D_SAL_PR = "NSPK_MIR_D_SAL_PR";
    public static final String NSPK_MIR_D_SOC_PR = "NSPK_MIR_D_SOC_PR";
    public static final String NSPK_MIR_D_S_PINSET = "NSPK_MIR_D_S_PINSET";
    public static final String NSPK_MIR_MASS_D_PT_CL = "NSPK_MIR_MASS_D_PT_CL";
    public static final String NSPK_MIR_D_CORP = "NSPK_MIR_D_CORP";
    public static final String NSPK_MIR_C_MASS_PT_CL = "NSPK_MIR_C_MASS_PT_CL";
    public static final String NSPK_MIR_D_PEN_PR_P = "NSPK_MIR_D_PEN_PR_P";
    public static final String NSPK_MIR_CORP_CLAS_CL = "NSPK_MIR_CORP_CLAS_CL";
    public static final String NSPK_MIR_C_PRM_PT_CL = "NSPK_MIR_C_PRM_PT_CL";
    public static final String NSPK_MIR_CHILD_CARD = "NSPK_MIR_CHILD_CARD";
    public static final String NSPK_MIR_SOC_PINSET = "NSPK_MIR_SOC_PINSET";
    public static final String NSPK_MIR_D_PINSET = "NSPK_MIR_D_PINSET";
    public static final String NSPK_MIR_D_PRM_PТ_CL = "NSPK_MIR_D_PRM_P\u0422_CL";
    public static final String NSPK_MIR_C_PRM_PТ_CL = "NSPK_MIR_C_PRM_P\u0422_CL";
    public static final String NSPK_MIR_AT_P = "NSPK_MIR_AT_P";
    public static final String NSPK_MIR_D_BANK = "NSPK_MIR_D_BANK";
    public static final String NSPK_MIR_D_UFK = "NSPK_MIR_D_UFK";
    public static final String NSPK_MIR_PRM_PINSET = "NSPK_MIR_PRM_PINSET";
    public static final String KIB_MIR_CLAS_DEB_SAL_11 = "KIB_MIR_CLAS_DEB_SAL_11";

    private boolean isPriority;

    private double bonusBalance;

    // Проверка, является ли карта кредитной
    public boolean isCreditCard() {
        // getKind returns a Long; a card whose kind was never set is not a credit card.
        return getKind() != null && getKind() == CREDIT_CARD;
    }

    // Получения значка платежной системы в зависимости от префикса номера карты. Статус активна
    public int getCardEnabledBrand() {
        // Only the first two characters of the number decide the icon. "22" gives the MIR icon,
        // "60" gives the PRO100 icon, and anything else, a null number or an empty number also
        // fall back to MIR. For example, "6054 70..." yields "60" and the PRO100 icon. Since the
        // prefixes are digits, equalsIgnoreCase behaves like equals here.
        if (getNumber() != null && !getNumber().isEmpty()) {
            String fono = getNumber().substring(0, 2);
            if (fono.equalsIgnoreCase("22")) {
                return R.drawable.ic_mir_enabled;
            } else if (fono.equalsIgnoreCase("60")) {
                return R.drawable.ic_pro100_enabled;
            } else {
                // Unknown prefixes get the MIR icon, so every path returns a real drawable id.
                return R.drawable.ic_mir_enabled;
            }
        } else {
            return R.drawable.ic_mir_enabled;
        }
    }

    // Получения значка платежной системы в зависимости от префикса номера карты. Статус деактивирована
    public int getCardDisabledBrand() {
        // Applies the same prefix rules as getCardEnabledBrand with the disabled icon set. A new
        // prefix has to be added to all three brand methods to stay consistent.
        if (getNumber() != null && !getNumber().isEmpty()) {
            String fono = getNumber().substring(0, 2);
            if (fono.equalsIgnoreCase("22")) {
                return R.drawable.ic_mir_disabled;
            } else if (fono.equalsIgnoreCase("60")) {
                return R.drawable.ic_pro100_disabled;
            } else {
                return R.drawable.ic_mir_disabled;
            }
        } else {
            return R.drawable.ic_mir_disabled;
        }
    }

    // Получения белого значка платежной системы в зависимости от префикса номера карты
    public int getCardWhiteBrand() {
        // Same prefix rules again, returning the white icon variants.
        if (getNumber() != null && !getNumber().isEmpty()) {
            String fono = getNumber().substring(0, 2);
            if (fono.equalsIgnoreCase("22")) {
                return R.drawable.ic_mir_white;
            } else if (fono.equalsIgnoreCase("60")) {
                return R.drawable.ic_pro100_white;
            } else {
                return R.drawable.ic_mir_white;
            }
        } else {
            return R.drawable.ic_mir_white;
        }
    }

    // Получения значка статуса подключения 3D-secure.
    public int getMirAcceptStatus() {
        // has3dSecure is a Boolean; if it was never set, the disabled icon is shown.
        if (Boolean.TRUE.equals(getHas3dSecure())) return R.drawable.ic_mir_accept_enable;
        else return R.drawable.ic_mir_accept_disable;
    }

    // Получения значка статуса подключения смс-оповещений
    public int getSmsStatus() {
        // A null list and an empty list are both treated as having no SMS delivery phone.
        if (getDeliveryPhones() == null || getDeliveryPhones().size() == 0) {
            return R.drawable.ic_sms_disable;
        } else {
            return R.drawable.ic_sms_enable;
        }
    }


    // Получение изображения пластика карты
    public int getCardImage() {
        // The null guard is required because a switch on a null String throws
        // NullPointerException.
        if (getCardImageKey() != null) {
            // Matching is exact and case-sensitive (String.equals semantics). Stacked labels such
            // as UECCOM and UECPRR, or NSPK_MIR_D_S_PINSET and NSPK_MIR_D_SAL_PR, share one
            // drawable.
            switch (getCardImageKey()) {
                case UECDNN:
                    return R.drawable.uecdnn;
                case UECNON:
                    return R.drawable.uecnon;
                case UECPSN:
                    return R.drawable.uecpsn;
                case UECPRM:
                    return R.drawable.uecprm;
                case UECPR2:
                    return R.drawable.uecpr_2;
                case UECCOM:
                case UECPRR:
                    return R.drawable.ueccom_uecprr;
                case UECD11:
                    return R.drawable.uecd_11;
                case NSPK_MIR_C_PRM_PR:
                    return R.drawable.nspk_mir_c_prm_pr;
                case NSPK_MIR_C_STT_PR:
                    return R.drawable.nspk_mir_c_stt_pr;
                case NSPK_MIR_MASS_D_PT_CL:
                    return R.drawable.nspk_mir_mass_d_pt_cl;
                case NSPK_MIR_C_MASS_PT_CL:
                    return R.drawable.nspk_mir_c_mass_pt_cl;
                case NSPK_MIR_D_NN_PR:
                    return R.drawable.nspk_mir_d_nn_pr;
                case NSPK_MIR_D_PEN_PR:
                    return R.drawable.nspk_mir_d_pen_pr;
                case NSPK_MIR_D_PRM_PR:
                    return R.drawable.nspk_mir_d_prm_pr;
                case NSPK_MIR_D_PRM_PТ_CL:
                    return R.drawable.nspk_mir_d_prm_pt_cl;
                case NSPK_MIR_D_S_PINSET:
                case NSPK_MIR_D_SAL_PR:
                    return R.drawable.nspk_mir_d_sal_pr;
                case NSPK_MIR_D_SOC_PR:
                    return R.drawable.nspk_mir_d_soc_pr;
                case KIB_MIR_CLAS_DEB_SAL_11:
                    return R.drawable.kib_mir_clas_deb_sal_11;
            }
        }
        // Reached for a null key or any key not listed, for example NSPK_MIR_CHILD_CARD. Unlike
        // getCardImageMini and getCardImageBg there is no default drawable, so the caller receives
        // 0 rather than a resource id.
        return 0;
    }

    // Получение мини-изображения пластика карты
    public int getCardImageMini() {
        // The number prefix is checked before the image key and overrides it. A number starting
        // "605470" with key NSPK_MIR_D_SAL_PR still gets the prosto-mir mini image. A number
        // starting "6012" gets the PRO100 brand icon from getCardEnabledBrand but falls through to
        // the key switch here.
        if (getNumber() != null && getNumber().startsWith(PRO100_BRAND)) {
            return R.drawable.ic_card_bg_prosto_mir_mini;
        } else if (getCardImageKey() != null) {
            // Paired keys map to one mini image. The case groups mirror those in getCardImageBg,
            // so a key added in one method normally needs the matching entry in the other.
            switch (getCardImageKey()) {
                case NSPK_MIR_D_SAL_PR:
                case NSPK_MIR_D_S_PINSET:
                    return R.drawable.nspkmirdsalpr_mini;
                case NSPK_MIR_D_SOC_PR:
                case NSPK_MIR_SOC_PINSET:
                    return R.drawable.nspkmirdsocpr_mini;
                case NSPK_MIR_D_PEN_PR:
                case NSPK_MIR_D_PEN_PR_P:
                    return R.drawable.nspkmirdpenpr_mini;
                case NSPK_MIR_D_PRM_PR:
                case NSPK_MIR_PRM_PINSET:
                    return R.drawable.nspkmirdprmpr_mini;
                case NSPK_MIR_C_STT_PR:
                case NSPK_MIR_C_STT_PT:
                    return R.drawable.nspkmircsttpt_mini;
                case NSPK_MIR_C_PRM_PT:
                case NSPK_MIR_C_PRM_PR:
                    return R.drawable.nspkmircprmpr_mini;
                case NSPK_MIR_D_NN_PR:
                case NSPK_MIR_D_PINSET:
                    return R.drawable.nspkmirdpinset_mini;
                case NSPK_MIR_C_MASS_PT_CL:
                    return R.drawable.ic_card_bg_white_mini;
                case NSPK_MIR_MASS_D_PT_CL:
                    return R.drawable.nspkmirmassdptcl_mini;
                case NSPK_MIR_D_PRM_PТ_CL:
                    return R.drawable.nspkmirdprmpcl_mini;
                case NSPK_MIR_CHILD_CARD:
                    return R.drawable.ic_kind_card_bg_mini;
                case KIB_MIR_CLAS_DEB_SAL_11:
                    return R.drawable.kibmirclasdebsal11;
                case NSPK_MIR_C_PRM_PT_CL:
                    return R.drawable.nspkmircprmptcl_mini;
                // Unlisted keys, including those that getCardImage knows (such as the UEC keys),
                // fall back to the black mini background.
                default:
                    return R.drawable.ic_card_bg_black_mini;
            }
        } else return R.drawable.ic_card_bg_black_mini;
    }

    // Получение задника (большого изображения) пластика карты
    public int getCardImageBg() {
        // Same decision order as getCardImageMini: the PRO100 number prefix first, then the image
        // key, then the black background for a null or unknown key.
        if (getNumber() != null && getNumber().startsWith(PRO100_BRAND)) {
            return R.drawable.ic_card_bg_prosto_mir;
        } else if (getCardImageKey() != null) {
            switch (getCardImageKey()) {
                case NSPK_MIR_D_SAL_PR:
                case NSPK_MIR_D_S_PINSET:
                    return R.drawable.nspkmirdsalpr;
                case NSPK_MIR_D_SOC_PR:
                case NSPK_MIR_SOC_PINSET:
                    return R.drawable.nspkmirdsocpr;
                case NSPK_MIR_D_PEN_PR:
                case NSPK_MIR_D_PEN_PR_P:
                    return R.drawable.nspkmirdpenpr;
                case NSPK_MIR_D_PRM_PR:
                case NSPK_MIR_PRM_PINSET:
                    return R.drawable.nspkmirdprmpr;
                case NSPK_MIR_C_STT_PR:
                case NSPK_MIR_C_STT_PT:
                    return R.drawable.nspkmircsttpt;
                case NSPK_MIR_C_PRM_PT:
                case NSPK_MIR_C_PRM_PR:
                    return R.drawable.nspkmircprmpr;
                case NSPK_MIR_D_NN_PR:
                case NSPK_MIR_D_PINSET:
                    return R.drawable.nspkmirdpinset;
                case NSPK_MIR_C_MASS_PT_CL:
                    return R.drawable.ic_card_bg_white;
                case NSPK_MIR_MASS_D_PT_CL:
                    return R.drawable.nspkmirmassdptcl;
                case NSPK_MIR_D_PRM_PТ_CL:
                    return R.drawable.nspkmirdprmpcl;
                case NSPK_MIR_CHILD_CARD:
                    return R.drawable.ic_kind_card_bg;
                case KIB_MIR_CLAS_DEB_SAL_11:
                    return R.drawable.kibmirclasdebsal11;
                case NSPK_MIR_C_PRM_PT_CL:
                    return R.drawable.nspkmircprmptcl;
                default:
                    return R.drawable.ic_card_bg_black;
            }
        } else return R.drawable.ic_card_bg_black;
    }

    /**
     * Getter for the JSON "virtual" flag.
     */
    public boolean isVirtual() {
        return isVirtual;
    }

    /**
     * Setter for the same flag. It shares the getter's name and is told apart only by its boolean
     * parameter.
     */
    public void isVirtual(boolean isVirtual) {
        this.isVirtual = isVirtual;
    }

    // cardFio хранит данные детской карты через ";": телефон;ФИО;идентификатор;дата рождения
    public String getChildFio() {
        // String.split drops trailing empty strings. "p;N;;" becomes ["p", "N"], so getChildFio
        // returns "N" while getChildEid and getChildBirthday return "". A null cardFio gives ""
        // from every getChild* method, and each returned field is trimmed, so " N " becomes "N".
        String[] parts = cardFio != null ? cardFio.split(";") : null;
        return parts != null && parts.length > 1 && parts[1] != null ? parts[1].trim() : "";
    }

    public String getChildBirthday() {
        String[] parts = cardFio != null ? cardFio.split(";") : null;
        // Needs at least four parts: "p;N;e;b" gives "b", while "p;N;e" gives "" because index 3
        // does not exist.
        return parts != null && parts.length > 3 && parts[3] != null ? parts[3].trim() : "";
    }

    public String getChildPhone() {
        String[] parts = cardFio != null ? cardFio.split(";") : null;
        // A non-null cardFio always yields at least one part, so the phone is the whole string
        // (trimmed) when it contains no ';'. An empty cardFio gives "".
        return parts != null && parts.length > 0 && parts[0] != null ? parts[0].trim() : "";
    }

    public String getChildEid() {
        String[] parts = cardFio != null ? cardFio.split(";") : null;
        // The identifier is the third ';' field, so it needs at least three parts; otherwise the
        // result is "".
        return parts != null && parts.length > 2 && parts[2] != null ? parts[2].trim() : "";
    }

    /**
     * Local priority flag, false unless setPriority was called or a parcel carried it.
     */
    public boolean isPriority() {
        return isPriority;
    }

    public void setPriority(boolean priority) {
        isPriority = priority;
    }

    /**
     * Local bonus balance, 0.0 unless set or carried by a parcel.
     */
    public double getBonusBalance() {
        return bonusBalance;
    }

    public void setBonusBalance(double bonusBalance) {
        this.bonusBalance = bonusBalance;
    }

    /**
     * The Android framework uses CREATOR to rebuild Card instances and arrays from a Parcel.
     * createFromParcel delegates to the protected Parcel constructor, which must read exactly what
     * writeToParcel wrote.
     */
    public static final Parcelable.Creator<Card> CREATOR = new Parcelable.Creator<Card>() {
        @Override
        public Card createFromParcel(Parcel source) {
            return new Card(source);
        }

        @Override
        public Card[] newArray(int size) {
            return new Card[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The BaseProduct fields go first, because the Parcel constructor calls super(in) before
        // reading anything here. Moving this call or reordering any later write without matching
        // the constructor would shift every following read.
        super.writeToParcel(dest, flags);
        dest.writeString(this.type);
        // writeValue stores a type tag with the value, so a null Double, Long or Boolean survives
        // the round trip as null.
        dest.writeValue(this.lockedAmount);
        dest.writeValue(this.expireDate);
        dest.writeValue(this.availableAmount);
        dest.writeValue(this.availableAmountTs);
        dest.writeValue(this.kind);
        dest.writeString(this.cardFio);
        dest.writeValue(this.additional);
        // The nested account is written as its own Parcelable, using CardAccount's writeToParcel
        // with the same flags.
        dest.writeParcelable(this.cardAccount, flags);
        dest.writeValue(this.state);
        dest.writeString(this.contractNumber);
        dest.writeString(this.openDate);
        dest.writeValue(this.needSetPinSign);
        dest.writeValue(this.clientBan);
        dest.writeValue(this.bankBan);
        dest.writeString(this.cardImageKey);
        dest.writeValue(this.hasChip);
        dest.writeValue(this.hasPayPass);
        dest.writeValue(this.has3dSecure);
        dest.writeValue(this.onMain);
        dest.writeString(this.starCardNumber);
        dest.writeString(this.formattedExpireDate);
        dest.writeValue(this.overdraftKind);
        dest.writeValue(this.closed);
        dest.writeString(this.listView);
        dest.writeValue(this.canDebit);
        dest.writeValue(this.canCredit);
        dest.writeString(this.formattedName);
        dest.writeValue(this.card);
        dest.writeValue(this.minBalance);
        dest.writeString(this.statusDescription);
        dest.writeValue(this.clientOrBankBan);
        dest.writeString(this.bankName);
        dest.writeString(this.bankBic);
        dest.writeValue(this.branchId);
        dest.writeString(this.bankCorrAccount);
        dest.writeValue(this.creditKind);
        dest.writeValue(this.blocked);
        dest.writeString(this.nameOnCard);
        // writeStringList writes a length followed by the strings. A null list is written with a
        // negative length, which createStringArrayList reads back as null.
        dest.writeStringList(this.deliveryPhones);
        // writeList tags each Limits element by type, so the reader needs a class loader that can
        // resolve Limits.
        dest.writeList(this.limits);
        dest.writeString(this.stateDescription);
        dest.writeValue(this.renderAlias);
        // Primitive booleans are stored as one byte each, 1 for true and 0 for false, and decoded
        // with != 0 on the read side.
        dest.writeByte(this.isVirtual ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPriority ? (byte) 1 : (byte) 0);
        // bonusBalance is the last value written, so new fields appended here must also be read
        // after it in the constructor.
        dest.writeDouble(this.bonusBalance);
    }

    protected Card(Parcel in) {
        // Reads the BaseProduct part first, mirroring writeToParcel. Every following read must
        // stay in the same order and use the same method (readString, readValue, readParcelable
        // and so on) as the matching write.
        super(in);
        this.type = in.readString();
        // readValue returns Object, so each result is cast back. The cast matches the type that
        // writeValue tagged for this field, and null comes back as null.
        this.lockedAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.expireDate = (Long) in.readValue(Long.class.getClassLoader());
        this.availableAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.availableAmountTs = (Double) in.readValue(Double.class.getClassLoader());
        this.kind = (Long) in.readValue(Long.class.getClassLoader());
        this.cardFio = in.readString();
        this.additional = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // The CardAccount class loader lets the stored CardAccount class be resolved while
        // reading.
        this.cardAccount = in.readParcelable(CardAccount.class.getClassLoader());
        this.state = (Long) in.readValue(Long.class.getClassLoader());
        this.contractNumber = in.readString();
        this.openDate = in.readString();
        this.needSetPinSign = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.clientBan = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.bankBan = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.cardImageKey = in.readString();
        this.hasChip = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.hasPayPass = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.has3dSecure = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.onMain = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.starCardNumber = in.readString();
        this.formattedExpireDate = in.readString();
        this.overdraftKind = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.closed = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.listView = in.readString();
        this.canDebit = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.canCredit = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.formattedName = in.readString();
        this.card = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.minBalance = (Double) in.readValue(Double.class.getClassLoader());
        this.statusDescription = in.readString();
        this.clientOrBankBan = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.bankName = in.readString();
        this.bankBic = in.readString();
        this.branchId = (Long) in.readValue(Long.class.getClassLoader());
        this.bankCorrAccount = in.readString();
        this.creditKind = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.blocked = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.nameOnCard = in.readString();
        // Returns a new ArrayList, or null if null was written, matching writeStringList.
        this.deliveryPhones = in.createStringArrayList();
        // A fresh list is created before readList, so limits is never null after unparceling, even
        // if it was null before writing.
        this.limits = new ArrayList<Limits>();
        in.readList(this.limits, Limits.class.getClassLoader());
        this.stateDescription = in.readString();
        this.renderAlias = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // Any nonzero byte counts as true. The writer only ever produces 1 or 0 for these fields.
        this.isVirtual = in.readByte() != 0;
        this.isPriority = in.readByte() != 0;
        // Read last, matching the final writeDouble in writeToParcel.
        this.bonusBalance = in.readDouble();
    }
}
