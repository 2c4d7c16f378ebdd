/*
 * Describes one operation on a bonus account as Gson maps it from JSON, with each field filled
 * from the key named in its annotation. The class has no accessors, so its private fields are
 * reached only by reflection, as Gson does.
 */
package com.melrinia.rncbbeta.dataclasses.myproduct.bonus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BonusAccountOperation {

    @Expose
    @SerializedName("operId")
    private String operId;
    /**
     * Primitive int and boolean fields keep 0 or false when their key is absent from the JSON, so
     * a missing value cannot be told from a real zero or false; the String fields stay null
     * instead.
     */
    @Expose
    @SerializedName("operDate")
    private int operDate;
    @Expose
    @SerializedName("ordinalId")
    private int ordinalId;
    @Expose
    @SerializedName("queue")
    private int queue;
    @Expose
    @SerializedName("signOper")
    private boolean signOper;
    @Expose
    @SerializedName("amount")
    private String amount;
    @Expose
    @SerializedName("auth")
    private String auth;
    @Expose
    @SerializedName("absAmount")
    private String absAmount;
    @Expose
    @SerializedName("operLocation")
    private String operLocation;
    @Expose
    @SerializedName("operState")
    private int operState;
    @Expose
    @SerializedName("operType")
    private String operType;
    @Expose
    @SerializedName("cardCommissionPositive")
    private boolean cardCommissionPositive;
    @Expose
    @SerializedName("cardCommissionNegative")
    private boolean cardCommissionNegative;
    @Expose
    @SerializedName("budget")
    private boolean budget;
    @Expose
    @SerializedName("tranType")
    private int tranType;
    @Expose
    @SerializedName("credit")
    private boolean credit;
    @Expose
    @SerializedName("amountPositive")
    private boolean amountPositive;
    @Expose
    @SerializedName("cardOperAmountPositive")
    private boolean cardOperAmountPositive;
    @Expose
    @SerializedName("operAndPaymentDatesEqual")
    private boolean operAndPaymentDatesEqual;
    @Expose
    @SerializedName("cardNumber")
    private String cardNumber;
}
