/*
 * Holds one account-statement operation that Gson fills from JSON and that Android passes between
 * components as a Parcelable. Each field gets its value from the JSON key named in its
 * @SerializedName, and callers read or change it through plain getters and setters. getCategory
 * turns the mcc text into a number and tests it against ordered groups of codes. It pairs the
 * first matching category constant with an icon resource from getDrawableByType. writeToParcel
 * writes the fields in a fixed order, and the protected constructor, reached through CREATOR,
 * reads them back in that same order.
 */
package com.melrinia.rncbbeta.dataclasses.extract;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.R;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Mutable data holder with no validation: any field may stay null when its JSON key is missing,
 * and every boxed getter can therefore return null.
 */
public class Extract implements Parcelable {

	/**
	 * Integer state codes, while operState is a boxed Integer. Comparing the two with == unboxes
	 * operState and throws NullPointerException when the state was absent, so check for null
	 * first.
	 */
	public static final int IN_PROGRESS_STATE = 0;

	public static final int ACCEPT_STATE = 1;

	public static final int CANCEL_STATE = 2;

	/**
	 * Kept as a String, unlike the int state codes above, so it can only be compared with equals
	 * against string values.
	 */
	public static final String OPERATION_IN_PROGRESS = "1";

	@SerializedName("operId") @Expose private String operId;
	@SerializedName("operLocation") @Expose private String operLocation;
	/**
	 * Boxed so that a missing or null JSON value stays null instead of becoming 0. The Parcel code
	 * keeps that null through readValue and writeValue.
	 */
	@SerializedName("operState") @Expose private Integer operState;
	@SerializedName("operType") @Expose private String operType;
	@SerializedName("ordinalId") @Expose private Long ordinalId;
	@SerializedName("queue") @Expose private Long queue;
	@SerializedName("signOper") @Expose private Boolean signOper;

	@SerializedName("amountPositive")@Expose private Boolean amountPositive;
	@SerializedName("auth") @Expose private String auth;
	@SerializedName("authorizationOperationsExist") @Expose private Boolean authorizationOperationsExist;
	/**
	 * The balance and amount values are kept as text exactly as received, so any arithmetic on
	 * them needs parsing first.
	 */
	@SerializedName("balance") @Expose private String balance;
	@SerializedName("creditDate") @Expose private String creditDate;
	@SerializedName("amount") @Expose private String amount;
	@SerializedName("absAmount") @Expose private String absAmount;

	@SerializedName("budget") @Expose private Boolean budget;
	/**
	 * Monetary values held as Double, which can lose precision in sums. Null here means the key
	 * was absent.
	 */
	@SerializedName("cardCommission") @Expose private Double cardCommission;
	@SerializedName("cardCommissionNegative") @Expose private Boolean cardCommissionNegative;
	@SerializedName("cardCommissionPositive") @Expose private Boolean cardCommissionPositive;
	@SerializedName("cardNumber") @Expose private String cardNumber;
	@SerializedName("credit") @Expose private Boolean credit;
	@SerializedName("cardOperAmountPositive") @Expose private Boolean cardOperAmountPositive;
	@SerializedName("cardOperCurrency") @Expose private String cardOperCurrency;
	@SerializedName("cardOperLocation") @Expose private String cardOperLocation;
	@SerializedName("cardType") @Expose private String cardType;
	@SerializedName("accountCorrName") @Expose private String accountCorrName;
	/**
	 * The Java name corAcc differs from its JSON key corrAcc. Renaming the field is harmless, but
	 * changing the annotation changes which JSON property fills it.
	 */
	@SerializedName("corrAcc") @Expose private String corAcc;
	@SerializedName("numDoc") @Expose private String numDoc;
	@SerializedName("operCode") @Expose private String operCode;
	@SerializedName("creditDebtAmount") @Expose private Double creditDebtAmount;
	@SerializedName("rurOperAmount") @Expose private Double rurOperAmount;
	/**
	 * A flag separate from credit, with its own JSON key and its own slot in the Parcel order.
	 * This class gives it no getter or setter.
	 */
	@SerializedName("isCredit") @Expose private Boolean isCredit;
	@SerializedName("paymentType") @Expose private String paymentType;

	@SerializedName("corrInn") @Expose private String corrInn;
	@SerializedName("corrBankName") @Expose private String corrBankName;
	@SerializedName("corrBankBic") @Expose private String corrBankBic;
	@SerializedName("corrBankAcc") @Expose private String corrBankAcc;
	@SerializedName("corrKpp") @Expose private String corrKpp;

	@SerializedName("clnInn") @Expose private String clnInn;
	@SerializedName("clnKpp") @Expose private String clnKpp;
	@SerializedName("clnName") @Expose private String clnName;
	@SerializedName("clnBankBic") @Expose private String clnBankBic;
	@SerializedName("clnBankName") @Expose private String clnBankName;
	@SerializedName("clnBankAcc") @Expose private String clnBankAcc;
	@SerializedName("clnAcc") @Expose private String clnAcc;
	@SerializedName("chargePeriod") @Expose private String chargePeriod;
	@SerializedName("chargeKbk") @Expose private String chargeKbk;
	@SerializedName("chargeOkato") @Expose private String chargeOkato;
	@SerializedName("chargeCreator") @Expose private String chargeCreator;
	@SerializedName("chargeBasis") @Expose private String chargeBasis;
	@SerializedName("chargeType") @Expose private String chargeType;
	@SerializedName("chargeNumDoc") @Expose private String chargeNumDoc;
	@SerializedName("chargeDateDoc") @Expose private String chargeDateDoc;
	@SerializedName("conditionPay") @Expose private String conditionPay;
	/**
	 * Boxed Integer and Long for these two values, read and written with readValue and writeValue
	 * so that null survives a Parcel round trip.
	 */
	@SerializedName("conditionPayType") @Expose private Integer conditionPayType;
	@SerializedName("numPartialPay") @Expose private Long numPartialPay;

	@SerializedName("payDocCipher") @Expose private String payDocCipher;
	@SerializedName("payDocNum") @Expose private String payDocNum;
	@SerializedName("payDocDate") @Expose private String payDocDate;
	@SerializedName("remainderSum") @Expose private Double remainderSum;
	@SerializedName("incomeBankDate") @Expose private String incomeBankDate;
	/**
	 * Merchant category code kept as text. getCategory parses it into an int, so non-numeric
	 * content makes that method throw.
	 */
	@SerializedName("mcc") @Expose private String mcc;

	@SerializedName("keyOwnerInfo") @Expose private String keyOwnerInfo;
	@SerializedName("keyId") @Expose private String keyId;
	@SerializedName("signTs") @Expose private String signTs;

	@SerializedName("uin") @Expose private String uin;

	/**
	 * Dates arrive as Long numbers here, while creditDate, payDocDate and incomeBankDate stay as
	 * Strings. Unboxing a null Long into a long throws.
	 */
	@SerializedName("operDate") @Expose private Long operDate;
	@SerializedName("paymentDate") @Expose private Long paymentDate;
	/**
	 * The Java name docDate matches its JSON key. Renaming the key changes which JSON
	 * property fills this field.
	 */
	@SerializedName("docDate") @Expose private Long docDate;
	@SerializedName("operAndPaymentDatesEqual") @Expose private Boolean operAndPaymentDatesEqual;
	@SerializedName("comment") @Expose private String comment;
	@SerializedName("tranType") @Expose private Long tranType;




	/**
	 * Returns 0 because no field holds a file descriptor. Every field is a String or a boxed
	 * primitive.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Gson calls this no-argument constructor when one exists and then sets fields directly. Every
	 * field starts null until JSON or a setter fills it.
	 */
	public Extract() {
    }

    // Maps the MCC code to a spending category; the first matching group wins.
    public ExtractTypeObject getCategory() {
        // Without an mcc, skip parsing and fall straight to the OTHER category at the final else.
        if (this.mcc != null) {
            // Integer.parseInt accepts an optional sign and leading zeros but no surrounding
            // spaces or non-digits. For example, "0742" becomes 742, while " 5411" or text with
            // letters throws NumberFormatException out of this method.
            int mccCode = Integer.parseInt(this.mcc);
            // First group tested, so its codes win over any later group that repeats them. 7296
            // also appears in the clothing group and 5992 also appears in the home group, but both
            // resolve here.
            if (mccCode == 832 || mccCode == 7922 || mccCode == 7221 || mccCode == 5972 || mccCode == 7996
                    || mccCode == 7998 || mccCode == 7991 || mccCode == 5735 || mccCode == 5733 || mccCode == 7911
                    || mccCode == 7929 || mccCode == 7932 || mccCode == 7933 || mccCode == 7994 || mccCode == 7993
                    || mccCode == 7829 || mccCode == 7841 || mccCode == 7296 || mccCode == 5993 || mccCode == 7995
                    || mccCode == 5942 || mccCode == 5192 || mccCode == 5994 || mccCode == 5947 || mccCode == 5992
                    || mccCode == 7999) {
                return new ExtractTypeObject(ExtractTypeData.AVOCATION, getDrawableByType(ExtractTypeData.AVOCATION));
            }
            // 5813 is listed here and again in the payment group. Because this check runs earlier,
            // 5813 always yields MARKETS.
            if (mccCode == 5411 || mccCode == 5921 || mccCode == 5813 || mccCode == 5499 || mccCode == 5422
                    || mccCode == 5462 || mccCode == 5451 || mccCode == 5441 || mccCode == 9751 || mccCode == 5641
                    || mccCode == 5945 || mccCode == 5722 || mccCode == 5732 || mccCode == 5734 || mccCode == 4812
                    || mccCode == 5978 || mccCode == 5045 || mccCode == 5044 || mccCode == 5251 || mccCode == 5946
                    || mccCode == 5046) {
                return new ExtractTypeObject(ExtractTypeData.MARKETS, getDrawableByType(ExtractTypeData.MARKETS));
            }
            // 7297 is listed here and again in the next group. Since this test comes first, 7297
            // maps to HEALTH.
            if (mccCode == 5912 || mccCode == 5122 || mccCode == 8071 || mccCode == 8099 || mccCode == 8062
                    || mccCode == 8049 || mccCode == 8050 || mccCode == 8042 || mccCode == 8041 || mccCode == 8031
                    || mccCode == 8021 || mccCode == 8011 || mccCode == 7297 || mccCode == 5975 || mccCode == 5976
                    || mccCode == 8043 || mccCode == 4119 || mccCode == 5047 || mccCode == 8734) {
                return new ExtractTypeObject(ExtractTypeData.HEALTH, getDrawableByType(ExtractTypeData.HEALTH));
            }
            // 7297 never reaches this branch because the previous group already returned for it.
            // Only 7230, 7298 and 5977 can produce BEAUTY.
            if (mccCode == 7297 || mccCode == 7230 || mccCode == 7298 || mccCode == 5977) {
                return new ExtractTypeObject(ExtractTypeData.BEAUTY, getDrawableByType(ExtractTypeData.BEAUTY));
            }
            // Reached only for codes that matched none of the earlier groups. The five codes
            // listed here appear in no earlier group.
            if (mccCode == 5941 || mccCode == 5940 || mccCode == 7997 || mccCode == 7992 || mccCode == 7941) {
                return new ExtractTypeObject(ExtractTypeData.SPORT, getDrawableByType(ExtractTypeData.SPORT));
            }
            // && binds tighter than ||, so the first term is the inclusive range 3351..3441 and
            // the rest are single codes. 4457 is also in the payment group but resolves to CAR
            // here because this test runs first.
            if (mccCode >= 3351 && mccCode <= 3441 || mccCode == 7512 || mccCode == 7513 || mccCode == 7519
                    || mccCode == 4457 || mccCode == 5533 || mccCode == 5531 || mccCode == 5013 || mccCode == 5541
                    || mccCode == 7538 || mccCode == 7531 || mccCode == 7535 || mccCode == 7549 || mccCode == 7542
                    || mccCode == 5532 || mccCode == 7534 || mccCode == 5511 || mccCode == 5521 || mccCode == 5551
                    || mccCode == 5561 || mccCode == 5571 || mccCode == 5592 || mccCode == 5598 || mccCode == 5599
                    || mccCode == 5271 || mccCode == 7523 || mccCode == 7511 || mccCode == 5983 || mccCode == 5542
                    || mccCode == 9752 || mccCode == 8675) {
                return new ExtractTypeObject(ExtractTypeData.CAR, getDrawableByType(ExtractTypeData.CAR));
            }
            // Only the two codes 6010 and 6011 give the cash category.
            if (mccCode == 6011 || mccCode == 6010) {
                return new ExtractTypeObject(ExtractTypeData.CASH_OUTPUT, getDrawableByType(ExtractTypeData.CASH_OUTPUT));
            }
            // Only the eight codes listed give UTILITIES. 4812 is absent because the markets group
            // returns for it first.
            if (mccCode == 4900 || mccCode == 4899 || mccCode == 4821 || mccCode == 4815 || mccCode == 4814
                    || mccCode == 4813 || mccCode == 4816 || mccCode == 7375) {
                return new ExtractTypeObject(ExtractTypeData.UTILITIES, getDrawableByType(ExtractTypeData.UTILITIES));
            }
            // Contains three inclusive ranges: 6534..6540, 3000..3299 and 3501..3799. 5813 and
            // 4457 never arrive here because earlier groups return first. 2842 and 4225 are also
            // listed in the home group, but they resolve to PAYMENT_AND_TRANSFER.
            if (mccCode >= 6534 && mccCode <= 6540 || mccCode == 4829 || mccCode == 6012 || mccCode == 6051
                    || mccCode == 7372 || mccCode == 2842 || mccCode == 2791 || mccCode == 2741 || mccCode == 5814
                    || mccCode == 5813 || mccCode == 5812 || mccCode == 5811 || mccCode == 7379 || mccCode == 6513
                    || mccCode == 4011 || mccCode == 4214 || mccCode == 4215 || mccCode == 8931 || mccCode == 7393
                    || mccCode == 8111 || mccCode == 7271 || mccCode == 7392 || mccCode == 7277 || mccCode == 7278
                    || mccCode == 7321 || mccCode == 8351 || mccCode == 8211 || mccCode == 8220 || mccCode == 8241
                    || mccCode == 8244 || mccCode == 8249 || mccCode == 8299 || mccCode == 7311 || mccCode == 4225
                    || mccCode == 6300 || mccCode == 6399 || mccCode == 6211 || mccCode == 7261 || mccCode == 7276
                    || mccCode == 7333 || mccCode == 7338 || mccCode == 7339 || mccCode == 7395 || mccCode == 7361
                    || mccCode == 7394 || mccCode == 7399 || mccCode == 8911 || mccCode == 7622 || mccCode == 7623
                    || mccCode == 7629 || mccCode == 5933 || mccCode == 9311 || mccCode == 9222 || mccCode == 9211
                    || mccCode == 5962 || mccCode == 4722 || mccCode == 4411 || mccCode == 4457 || mccCode == 4468
                    || mccCode == 4723 || mccCode == 4112 || mccCode == 4111 || mccCode == 4121 || mccCode == 4131
                    || mccCode == 4789 || mccCode == 4511
                    || mccCode >= 3000 && mccCode <= 3299
                    || mccCode >= 3501 && mccCode <= 3799 || mccCode == 7011 || mccCode == 7033 || mccCode == 7032
                    || mccCode == 5309 || mccCode == 4784 || mccCode == 7299 || mccCode == 8398 || mccCode == 8641
                    || mccCode == 8651 || mccCode == 8661 || mccCode == 8699 || mccCode == 8634 || mccCode == 9399
                    || mccCode == 8999 || mccCode == 4582 || mccCode == 5172 || mccCode == 5935 || mccCode == 5960
                    || mccCode == 9402 || mccCode == 9405 || mccCode == 9950 || mccCode == 9700 || mccCode == 9701
                    || mccCode == 9223) {
                return new ExtractTypeObject(ExtractTypeData.PAYMENT_AND_TRANSFER, getDrawableByType(ExtractTypeData.PAYMENT_AND_TRANSFER));
            }
            // 7296 is listed here too, but the first group already returned AVOCATION for it, so
            // that entry never matches.
            if (mccCode == 5944 || mccCode == 5094 || mccCode == 5973 || mccCode == 5932 || mccCode == 5937
                    || mccCode == 7631 || mccCode == 5661 || mccCode == 5139 || mccCode == 7251 || mccCode == 5655
                    || mccCode == 5699 || mccCode == 5681 || mccCode == 5697 || mccCode == 5691 || mccCode == 5651
                    || mccCode == 5621 || mccCode == 5611 || mccCode == 5137 || mccCode == 7296 || mccCode == 5631
                    || mccCode == 5698 || mccCode == 5948 || mccCode == 5949 || mccCode == 5131) {
                return new ExtractTypeObject(ExtractTypeData.DRESS, getDrawableByType(ExtractTypeData.DRESS));
            }
            // Short codes such as 763 and 780 match text with leading zeros, like "0763", because
            // parseInt drops the zeros. 2842, 4225 and 5992 are listed but were claimed by earlier
            // groups.
            if (mccCode == 5231 || mccCode == 5039 || mccCode == 5211 || mccCode == 5198 || mccCode == 5169
                    || mccCode == 5072 || mccCode == 5051 || mccCode == 5074 || mccCode == 5085 || mccCode == 5065
                    || mccCode == 5099 || mccCode == 5996 || mccCode == 7641 || mccCode == 7692 || mccCode == 7699
                    || mccCode == 1711 || mccCode == 1731 || mccCode == 1740 || mccCode == 1520 || mccCode == 1750
                    || mccCode == 1761 || mccCode == 1771 || mccCode == 1799 || mccCode == 5931 || mccCode == 5718
                    || mccCode == 5713 || mccCode == 5714 || mccCode == 5712 || mccCode == 5399 || mccCode == 5331
                    || mccCode == 5311 || mccCode == 5310 || mccCode == 5300 || mccCode == 5200 || mccCode == 5199
                    || mccCode == 5950 || mccCode == 5719 || mccCode == 2842 || mccCode == 5998 || mccCode == 5999
                    || mccCode == 5021 || mccCode == 5997 || mccCode == 5970 || mccCode == 5971 || mccCode == 5943
                    || mccCode == 5111 || mccCode == 5964 || mccCode == 5965 || mccCode == 5966 || mccCode == 5963
                    || mccCode == 5967 || mccCode == 5968 || mccCode == 5969 || mccCode == 5261 || mccCode == 763
                    || mccCode == 4225 || mccCode == 780 || mccCode == 5193 || mccCode == 5992 || mccCode == 7349
                    || mccCode == 7342 || mccCode == 7210 || mccCode == 7211 || mccCode == 7216 || mccCode == 7217) {
                return new ExtractTypeObject(ExtractTypeData.HOME, getDrawableByType(ExtractTypeData.HOME));
            }
            // 742 matches both "742" and "0742", since both parse to the same int.
            if (mccCode == 742 || mccCode == 5995) {
                return new ExtractTypeObject(ExtractTypeData.ANIMAL, getDrawableByType(ExtractTypeData.ANIMAL));
            }
            // Any parsed code that falls in no group, including 0 or negative numbers, lands here.
            // Example: "1234" is outside every list and range, so the result is OTHER.
            return new ExtractTypeObject(ExtractTypeData.OTHER, getDrawableByType(ExtractTypeData.OTHER));
        } else return new ExtractTypeObject(ExtractTypeData.OTHER, getDrawableByType(ExtractTypeData.OTHER));

    }
    /**
     * Compares the category string against each ExtractTypeData constant, ignoring case, and
     * returns the matching drawable id. OTHER maps to ic_other_category, while a string that
     * matches no constant falls through to ic_other. A null type throws, but getCategory only
     * passes constants.
     */
    private int getDrawableByType(String type) {
        if (type.equalsIgnoreCase(ExtractTypeData.OTHER)) {
            return R.drawable.ic_other_category;
        } else if (type.equalsIgnoreCase(ExtractTypeData.AVOCATION)) {
            return R.drawable.ic_avocation;
        } else if (type.equalsIgnoreCase(ExtractTypeData.MARKETS)) {
            return R.drawable.ic_supermarket;
        } else if (type.equalsIgnoreCase(ExtractTypeData.HEALTH)) {
            return R.drawable.ic_health;
        } else if (type.equalsIgnoreCase(ExtractTypeData.BEAUTY)) {
            return R.drawable.ic_beauty;
        } else if (type.equalsIgnoreCase(ExtractTypeData.SPORT)) {
            return R.drawable.ic_sport;
        } else if (type.equalsIgnoreCase(ExtractTypeData.CAR)) {
            return R.drawable.ic_cars;
        } else if (type.equalsIgnoreCase(ExtractTypeData.UTILITIES)) {
            return R.drawable.ic_utilities;
        } else if (type.equalsIgnoreCase(ExtractTypeData.PAYMENT_AND_TRANSFER)) {
            return R.drawable.ic_transfer_and_payment;
        } else if (type.equalsIgnoreCase(ExtractTypeData.DRESS)) {
            return R.drawable.ic_dressed;
        } else if (type.equalsIgnoreCase(ExtractTypeData.HOME)) {
            return R.drawable.ic_all_for_home;
        } else if (type.equalsIgnoreCase(ExtractTypeData.ANIMAL)) {
        	return R.drawable.ic_animal;
        } else if (type.equalsIgnoreCase(ExtractTypeData.CASH_OUTPUT)) {
            return R.drawable.ic_cash_output;
		} else return R.drawable.ic_other;
    }

	/**
	 * The accessors below only read or replace the field. None of them copies, validates or
	 * converts, so a setter accepts null and the matching getter returns it unchanged.
	 */
	public String getOperId() {
		return operId;
	}

	public void setOperId(String operId) {
		this.operId = operId;
	}

	public String getOperLocation() {
		return operLocation;
	}

	public void setOperLocation(String operLocation) {
		this.operLocation = operLocation;
	}

	/**
	 * May return null when the JSON lacked operState, so unbox with care before comparing with the
	 * int state codes.
	 */
	public Integer getOperState() {
		return operState;
	}

	public void setOperState(Integer operState) {
		this.operState = operState;
	}

	public String getOperType() {
		return operType;
	}

	public void setOperType(String operType) {
		this.operType = operType;
	}

	public Long getOrdinalId() {
		return ordinalId;
	}

	public void setOrdinalId(Long ordinalId) {
		this.ordinalId = ordinalId;
	}

	public Long getQueue() {
		return queue;
	}

	public void setQueue(Long queue) {
		this.queue = queue;
	}

	public Boolean getSignOper() {
		return signOper;
	}

	public void setSignOper(Boolean signOper) {
		this.signOper = signOper;
	}

	public Boolean getAmountPositive() {
		return amountPositive;
	}

	public void setAmountPositive(Boolean amountPositive) {
		this.amountPositive = amountPositive;
	}

	public String getAuth() {
		return auth;
	}

	public void setAuth(String auth) {
		this.auth = auth;
	}

	public Boolean getAuthorizationOperationsExist() {
		return authorizationOperationsExist;
	}

	public void setAuthorizationOperationsExist(Boolean authorizationOperationsExist) {
		this.authorizationOperationsExist = authorizationOperationsExist;
	}

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public String getCreditDate() {
		return creditDate;
	}

	public void setCreditDate(String creditDate) {
		this.creditDate = creditDate;
	}

	/**
	 * The amount and absAmount values are returned exactly as received. Their text form is not
	 * checked against the boolean sign flags.
	 */
	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getAbsAmount() {
		return absAmount;
	}

	public void setAbsAmount(String absAmount) {
		this.absAmount = absAmount;
	}

	public Boolean getBudget() {
		return budget;
	}

	public void setBudget(Boolean budget) {
		this.budget = budget;
	}

	public Double getCardCommission() {
		return cardCommission;
	}

	public void setCardCommission(Double cardCommission) {
		this.cardCommission = cardCommission;
	}

	public Boolean getCardCommissionNegative() {
		return cardCommissionNegative;
	}

	public void setCardCommissionNegative(Boolean cardCommissionNegative) {
		this.cardCommissionNegative = cardCommissionNegative;
	}

	public Boolean getCardCommissionPositive() {
		return cardCommissionPositive;
	}

	public void setCardCommissionPositive(Boolean cardCommissionPositive) {
		this.cardCommissionPositive = cardCommissionPositive;
	}

	public String getCardNumber() {
		return cardNumber;
	}

	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}

	public Boolean getCredit() {
		return credit;
	}

	public void setCredit(Boolean credit) {
		this.credit = credit;
	}

	public Boolean getCardOperAmountPositive() {
		return cardOperAmountPositive;
	}

	public void setCardOperAmountPositive(Boolean cardOperAmountPositive) {
		this.cardOperAmountPositive = cardOperAmountPositive;
	}

	public String getCardOperCurrency() {
		return cardOperCurrency;
	}

	public void setCardOperCurrency(String cardOperCurrency) {
		this.cardOperCurrency = cardOperCurrency;
	}

	public String getCardOperLocation() {
		return cardOperLocation;
	}

	public void setCardOperLocation(String cardOperLocation) {
		this.cardOperLocation = cardOperLocation;
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public String getAccountCorrName() {
		return accountCorrName;
	}

	public void setAccountCorrName(String accountCorrName) {
		this.accountCorrName = accountCorrName;
	}

	/**
	 * Reads the value that came from the corrAcc JSON key.
	 */
	public String getCorAcc() {
		return corAcc;
	}

	public void setCorAcc(String corAcc) {
		this.corAcc = corAcc;
	}

	public String getNumDoc() {
		return numDoc;
	}

	public void setNumDoc(String numDoc) {
		this.numDoc = numDoc;
	}

	public String getOperCode() {
		return operCode;
	}

	public void setOperCode(String operCode) {
		this.operCode = operCode;
	}

	public Double getCreditDebtAmount() {
		return creditDebtAmount;
	}

	public void setCreditDebtAmount(Double creditDebtAmount) {
		this.creditDebtAmount = creditDebtAmount;
	}

	public Double getRurOperAmount() {
		return rurOperAmount;
	}

	public void setRurOperAmount(Double rurOperAmount) {
		this.rurOperAmount = rurOperAmount;
	}
	public String getPaymentType() {
		return paymentType;
	}

	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}

	public String getCorrInn() {
		return corrInn;
	}

	public void setCorrInn(String corrInn) {
		this.corrInn = corrInn;
	}

	public String getCorrBankName() {
		return corrBankName;
	}

	public void setCorrBankName(String corrBankName) {
		this.corrBankName = corrBankName;
	}

	public String getCorrBankBic() {
		return corrBankBic;
	}

	public void setCorrBankBic(String corrBankBic) {
		this.corrBankBic = corrBankBic;
	}

	public String getCorrBankAcc() {
		return corrBankAcc;
	}

	public void setCorrBankAcc(String corrBankAcc) {
		this.corrBankAcc = corrBankAcc;
	}

	public String getCorrKpp() {
		return corrKpp;
	}

	public void setCorrKpp(String corrKpp) {
		this.corrKpp = corrKpp;
	}

	public String getClnInn() {
		return clnInn;
	}

	public void setClnInn(String clnInn) {
		this.clnInn = clnInn;
	}

	public String getClnKpp() {
		return clnKpp;
	}

	public void setClnKpp(String clnKpp) {
		this.clnKpp = clnKpp;
	}

	public String getClnName() {
		return clnName;
	}

	public void setClnName(String clnName) {
		this.clnName = clnName;
	}

	public String getClnBankBic() {
		return clnBankBic;
	}

	public void setClnBankBic(String clnBankBic) {
		this.clnBankBic = clnBankBic;
	}

	public String getClnBankName() {
		return clnBankName;
	}

	public void setClnBankName(String clnBankName) {
		this.clnBankName = clnBankName;
	}

	public String getClnBankAcc() {
		return clnBankAcc;
	}

	public void setClnBankAcc(String clnBankAcc) {
		this.clnBankAcc = clnBankAcc;
	}

	public String getClnAcc() {
		return clnAcc;
	}

	public void setClnAcc(String clnAcc) {
		this.clnAcc = clnAcc;
	}

	public String getChargePeriod() {
		return chargePeriod;
	}

	public void setChargePeriod(String chargePeriod) {
		this.chargePeriod = chargePeriod;
	}

	public String getChargeKbk() {
		return chargeKbk;
	}

	public void setChargeKbk(String chargeKbk) {
		this.chargeKbk = chargeKbk;
	}

	public String getChargeOkato() {
		return chargeOkato;
	}

	public void setChargeOkato(String chargeOkato) {
		this.chargeOkato = chargeOkato;
	}

	public String getChargeCreator() {
		return chargeCreator;
	}

	public void setChargeCreator(String chargeCreator) {
		this.chargeCreator = chargeCreator;
	}

	public String getChargeBasis() {
		return chargeBasis;
	}

	public void setChargeBasis(String chargeBasis) {
		this.chargeBasis = chargeBasis;
	}

	public String getChargeType() {
		return chargeType;
	}

	public void setChargeType(String chargeType) {
		this.chargeType = chargeType;
	}

	public String getChargeNumDoc() {
		return chargeNumDoc;
	}

	public void setChargeNumDoc(String chargeNumDoc) {
		this.chargeNumDoc = chargeNumDoc;
	}

	public String getChargeDateDoc() {
		return chargeDateDoc;
	}

	public void setChargeDateDoc(String chargeDateDoc) {
		this.chargeDateDoc = chargeDateDoc;
	}

	public String getConditionPay() {
		return conditionPay;
	}

	public void setConditionPay(String conditionPay) {
		this.conditionPay = conditionPay;
	}

	public Integer getConditionPayType() {
		return conditionPayType;
	}

	public void setConditionPayType(Integer conditionPayType) {
		this.conditionPayType = conditionPayType;
	}

	public Long getNumPartialPay() {
		return numPartialPay;
	}

	public void setNumPartialPay(Long numPartialPay) {
		this.numPartialPay = numPartialPay;
	}

	public String getPayDocCipher() {
		return payDocCipher;
	}

	public void setPayDocCipher(String payDocCipher) {
		this.payDocCipher = payDocCipher;
	}

	public String getPayDocNum() {
		return payDocNum;
	}

	public void setPayDocNum(String payDocNum) {
		this.payDocNum = payDocNum;
	}

	public String getPayDocDate() {
		return payDocDate;
	}

	public void setPayDocDate(String payDocDate) {
		this.payDocDate = payDocDate;
	}

	public Double getRemainderSum() {
		return remainderSum;
	}

	public void setRemainderSum(Double remainderSum) {
		this.remainderSum = remainderSum;
	}

	public String getIncomeBankDate() {
		return incomeBankDate;
	}

	public void setIncomeBankDate(String incomeBankDate) {
		this.incomeBankDate = incomeBankDate;
	}

	/**
	 * Returns the raw text that getCategory parses, before any conversion to a number.
	 */
	public String getMcc() {
		return mcc;
	}

	/**
	 * Storing non-numeric text here makes a later getCategory call throw NumberFormatException.
	 * Storing null makes it return OTHER.
	 */
	public void setMcc(String mcc) {
		this.mcc = mcc;
	}

	public String getKeyOwnerInfo() {
		return keyOwnerInfo;
	}

	public void setKeyOwnerInfo(String keyOwnerInfo) {
		this.keyOwnerInfo = keyOwnerInfo;
	}

	public String getKeyId() {
		return keyId;
	}

	public void setKeyId(String keyId) {
		this.keyId = keyId;
	}

	public String getSignTs() {
		return signTs;
	}

	public void setSignTs(String signTs) {
		this.signTs = signTs;
	}

	public String getUin() {
		return uin;
	}

	public void setUin(String uin) {
		this.uin = uin;
	}

	/**
	 * Boxed Long that is null when the key was absent. Callers comparing or formatting the date
	 * must handle that before unboxing.
	 */
	public Long getOperDate() {
		return operDate;
	}

	public void setOperDate(Long operDate) {
		this.operDate = operDate;
	}

	public Long getPaymentDate() {
		return paymentDate;
	}

	public void setPaymentDate(Long paymentDate) {
		this.paymentDate = paymentDate;
	}

	public Long getDocDate() {
		return docDate;
	}

	public void setDocDate(Long docDate) {
		this.docDate = docDate;
	}

	public Boolean getOperAndPaymentDatesEqual() {
		return operAndPaymentDatesEqual;
	}

	public void setOperAndPaymentDatesEqual(Boolean operAndPaymentDatesEqual) {
		this.operAndPaymentDatesEqual = operAndPaymentDatesEqual;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	/**
	 * Like the other Long fields, tranType is boxed and may be null, and it is written with
	 * writeValue so the null survives parceling.
	 */
	public Long getTranType() {
		return tranType;
	}

	public void setTranType(Long tranType) {
		this.tranType = tranType;
	}

	/**
	 * Android finds the Parcelable factory only through a public static field with exactly this
	 * name. Renaming or removing it breaks reading Extract from a Parcel or Bundle.
	 */
	public static final Creator<Extract> CREATOR = new Creator<Extract>() {
		@Override
		public Extract createFromParcel(Parcel source) {
			// Delegates to the protected constructor, which must consume exactly what
			// writeToParcel produced, in the same order.
			return new Extract(source);
		}

		@Override
		public Extract[] newArray(int size) {
			// Returns an array whose slots are all null. The framework fills them afterward.
			return new Extract[size];
		}
	};

	/**
	 * Reads the fields in exactly the order writeToParcel writes them. Parcel data has no field
	 * names, so inserting, removing or reordering a line on one side only shifts every later value
	 * into the wrong field or type.
	 */
	protected Extract(Parcel in) {
		this.absAmount = in.readString();
		this.amount = in.readString();
		// readValue returns the object stored by writeValue, including null, and the cast assumes
		// that slot held a Boolean. A Parcel written in a different order would throw
		// ClassCastException here.
		this.amountPositive = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.auth = in.readString();
		this.budget = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.cardCommissionNegative = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.cardCommissionPositive = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.cardNumber = in.readString();
		this.cardOperAmountPositive = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.credit = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.cardOperCurrency = in.readString();
		this.operAndPaymentDatesEqual = (Boolean) in.readValue(Boolean.class.getClassLoader());
		// The three date Longs are read back to back and must stay in the order operDate,
		// paymentDate, docDate to match the write side.
		this.operDate = (Long) in.readValue(Long.class.getClassLoader());
		this.paymentDate = (Long) in.readValue(Long.class.getClassLoader());
		this.docDate = (Long) in.readValue(Long.class.getClassLoader());
		this.comment = in.readString();
		this.operId = in.readString();
		this.operLocation = in.readString();
		this.operState = (Integer) in.readValue(Integer.class.getClassLoader());
		this.operType = in.readString();
		this.ordinalId = (Long) in.readValue(Long.class.getClassLoader());
		this.queue = (Long) in.readValue(Long.class.getClassLoader());
		this.signOper = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.tranType = (Long) in.readValue(Long.class.getClassLoader());
		this.cardCommission = (Double) in.readValue(Double.class.getClassLoader());
		this.cardOperLocation = in.readString();
		this.cardType = in.readString();
		this.accountCorrName = in.readString();
		this.corAcc = in.readString();
		this.numDoc = in.readString();
		this.operCode = in.readString();
		this.creditDebtAmount = (Double) in.readValue(Double.class.getClassLoader());
		this.rurOperAmount = (Double) in.readValue(Double.class.getClassLoader());
		// isCredit has its own slot between rurOperAmount and paymentType, separate from the
		// earlier credit slot, and both must stay where they are.
		this.isCredit = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.paymentType = in.readString();
		this.corrInn = in.readString();
		this.corrBankName = in.readString();
		this.corrBankBic = in.readString();
		this.corrBankAcc = in.readString();
		this.corrKpp = in.readString();
		this.clnInn = in.readString();
		this.clnKpp = in.readString();
		this.clnName = in.readString();
		this.clnBankBic = in.readString();
		this.clnBankName = in.readString();
		this.clnBankAcc = in.readString();
		this.clnAcc = in.readString();
		this.chargePeriod = in.readString();
		this.chargeKbk = in.readString();
		this.chargeOkato = in.readString();
		this.chargeCreator = in.readString();
		this.chargeBasis = in.readString();
		this.chargeType = in.readString();
		this.chargeNumDoc = in.readString();
		this.chargeDateDoc = in.readString();
		this.conditionPay = in.readString();
		this.conditionPayType = (Integer) in.readValue(Integer.class.getClassLoader());
		this.numPartialPay = (Long) in.readValue(Long.class.getClassLoader());
		this.payDocCipher = in.readString();
		this.payDocNum = in.readString();
		this.payDocDate = in.readString();
		this.remainderSum = (Double) in.readValue(Double.class.getClassLoader());
		this.incomeBankDate = in.readString();
		// mcc travels as a String, so getCategory gives the same result after unparceling as
		// before.
		this.mcc = in.readString();
		this.keyOwnerInfo = in.readString();
		this.keyId = in.readString();
		this.signTs = in.readString();
		this.uin = in.readString();
		this.creditDate = in.readString();
		this.authorizationOperationsExist = (Boolean) in.readValue(Boolean.class.getClassLoader());
		// balance is the final value read. Any new field must be added at the same position here
		// and in writeToParcel.
		this.balance = in.readString();
	}

	/**
	 * Writes every field in the same fixed order the Parcel constructor reads them. Strings use
	 * writeString and boxed primitives use writeValue, which also records the type, so null and
	 * the original wrapper type survive the round trip.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Starts with the amount pair. This order does not follow the field declarations, so match
		// it against the constructor rather than against the class layout.
		dest.writeString(this.absAmount);
		dest.writeString(this.amount);
		// Each writeValue call pairs with a readValue call and cast in the constructor, so a null
		// flag comes back as null rather than false.
		dest.writeValue(this.amountPositive);
		dest.writeString(this.auth);
		dest.writeValue(this.budget);
		dest.writeValue(this.cardCommissionNegative);
		dest.writeValue(this.cardCommissionPositive);
		dest.writeString(this.cardNumber);
		dest.writeValue(this.cardOperAmountPositive);
		dest.writeValue(this.credit);
		dest.writeString(this.cardOperCurrency);
		dest.writeValue(this.operAndPaymentDatesEqual);
		dest.writeValue(this.operDate);
		dest.writeValue(this.paymentDate);
		dest.writeValue(this.docDate);
		dest.writeString(this.comment);
		dest.writeString(this.operId);
		dest.writeString(this.operLocation);
		dest.writeValue(this.operState);
		dest.writeString(this.operType);
		dest.writeValue(this.ordinalId);
		dest.writeValue(this.queue);
		dest.writeValue(this.signOper);
		dest.writeValue(this.tranType);
		dest.writeValue(this.cardCommission);
		dest.writeString(this.cardOperLocation);
		dest.writeString(this.cardType);
		dest.writeString(this.accountCorrName);
		dest.writeString(this.corAcc);
		dest.writeString(this.numDoc);
		dest.writeString(this.operCode);
		dest.writeValue(this.creditDebtAmount);
		dest.writeValue(this.rurOperAmount);
		// Written between rurOperAmount and paymentType, matching the position where the
		// constructor reads isCredit.
		dest.writeValue(this.isCredit);
		dest.writeString(this.paymentType);
		dest.writeString(this.corrInn);
		dest.writeString(this.corrBankName);
		dest.writeString(this.corrBankBic);
		dest.writeString(this.corrBankAcc);
		dest.writeString(this.corrKpp);
		dest.writeString(this.clnInn);
		dest.writeString(this.clnKpp);
		dest.writeString(this.clnName);
		dest.writeString(this.clnBankBic);
		dest.writeString(this.clnBankName);
		dest.writeString(this.clnBankAcc);
		dest.writeString(this.clnAcc);
		dest.writeString(this.chargePeriod);
		dest.writeString(this.chargeKbk);
		dest.writeString(this.chargeOkato);
		dest.writeString(this.chargeCreator);
		dest.writeString(this.chargeBasis);
		dest.writeString(this.chargeType);
		dest.writeString(this.chargeNumDoc);
		dest.writeString(this.chargeDateDoc);
		dest.writeString(this.conditionPay);
		dest.writeValue(this.conditionPayType);
		dest.writeValue(this.numPartialPay);
		dest.writeString(this.payDocCipher);
		dest.writeString(this.payDocNum);
		dest.writeString(this.payDocDate);
		dest.writeValue(this.remainderSum);
		dest.writeString(this.incomeBankDate);
		dest.writeString(this.mcc);
		dest.writeString(this.keyOwnerInfo);
		dest.writeString(this.keyId);
		dest.writeString(this.signTs);
		dest.writeString(this.uin);
		dest.writeString(this.creditDate);
		dest.writeValue(this.authorizationOperationsExist);
		// Last value written, mirroring the last read in the constructor. New fields belong at the
		// same point on both sides.
		dest.writeString(this.balance);
	}
}
