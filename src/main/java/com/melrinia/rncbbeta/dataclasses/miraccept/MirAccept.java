/*
 * A Gson model whose seven private String fields map to upper-case JSON keys such as CARD_NUMBER
 * and BANK_BIC. It has no getters or setters, so callers set every value through the constructor,
 * and Gson reads or fills the fields by reflection.
 */
package com.melrinia.rncbbeta.dataclasses.miraccept;

import com.google.gson.annotations.SerializedName;

public class MirAccept {
    @SerializedName("AGREEMENT")
    private String mAgreement;
    @SerializedName("AGREEMENT_TEXT")
    private String mAgreementText;
    @SerializedName("CURRENCY")
    private String mCurrency;
    @SerializedName("CARD_NUMBER")
    private String mCardNumber;
    @SerializedName("BANK_BIC")
    private String mBankBic;
    @SerializedName("CARD_TYPE")
    private String mCardType;
    @SerializedName("BANK_NAME")
    private String mBankName;

    /**
     * The parameters run currency, card number, BIC, card type, bank name, agreement, agreement
     * text, which is not the field order. All seven are Strings, so a swapped argument still
     * compiles, and callers must follow this order.
     */
    public MirAccept(String currency,
                     String cardNumber,
                     String bankBic,
                     String cardType,
                     String bankName,
                     String agreement,
                     String agreementText) {
        mAgreement = agreement;
        mAgreementText = agreementText;
        mCurrency = currency;
        mCardNumber = cardNumber;
        mBankBic = bankBic;
        mCardType = cardType;
        mBankName = bankName;
    }
}
