/*
 * A Gson model pairing an agreement and its text with a password under the keys AGREEMENT,
 * AGREEMENT_TEXT and password, all set once through the constructor.
 */
package com.melrinia.rncbbeta.dataclasses.miraccept;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SmsConfirm {
    @SerializedName("AGREEMENT")
    @Expose
    private String mAgreement;
    @SerializedName("AGREEMENT_TEXT")
    @Expose
    private String mAgreementText;
    @SerializedName("password")
    @Expose
    private String mPassword;

    public SmsConfirm(String agreement, String agreementText, String password) {
        mAgreement = agreement;
        mAgreementText = agreementText;
        mPassword = password;
    }
}
