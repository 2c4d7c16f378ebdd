/*
 * Holds six string parameters for a transfer from the fines category: the search criterion type
 * and value, the amount, the debit account, the transfer type and the payment date. Each field has
 * a getter and a setter and nothing is validated. The public constants list the codes for the
 * transfer type and the search criterion type, but no field is checked against them. Parceling
 * writes and reads the six strings in one fixed order.
 */
package com.melrinia.rncbbeta.dataclasses.fine;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Дополнительные параметры перевода по счёту из категории "Штрафы".
 */
public class FineAdditinaParams implements Parcelable {

    //типы перевода по счёту из категории "Штрафы"
    public static final String TRANSFER_TYPE_FINE_OR_TAX = "1";
    public static final String TRANSFER_TYPE_UTILITY = "2";
    //типы значения критерия поиска
    public static final String BILL_SEARCH_PARAM_TYPE_UIN = "101";
    public static final String BILL_SEARCH_PARAM_TYPE_DRIVER_DOCUMENT = "102";
    public static final String BILL_SEARCH_PARAM_TYPE_NUM = "103";
    public static final String BILL_SEARCH_PARAM_TYPE_STS = "104";
    /**
     * Every code is a String, so callers must compare codes with equals rather than ==; this
     * two-digit code has to match exactly, just like the three-digit ones.
     */
    public static final String BILL_SEARCH_PARAM_TYPE_INN = "21";

    /**
     * All six fields start as null after the no-arg constructor. Parcel.writeString and readString
     * carry null through a round trip, so an unset field is still null after unparceling.
     */
    private String BILL_SEARCH_PARAM_TYPE; //тип значения критерия поиска
    private String BILL_SEARCH_PARAM_VALUE; //значение критерия поиска
    private String CHARGE_AMOUNT; //сумма
    private String PAYER_ACC_CONTRACT; //счёт списания
    private String TRANSFER_TYPE; //тип перевода по счёту из категории "Штрафы"
    private String VALID_UNTIL; //дата оплаты

    /**
     * Creates an empty instance that callers fill through the setters; a field that is never set
     * stays null.
     */
    public FineAdditinaParams() {

    }

    /**
     * Reads in exactly the order writeToParcel writes: search type, search value, amount, account,
     * transfer type, date. All six are strings, so swapping two lines would not fail; it would
     * only swap the field contents.
     */
    protected FineAdditinaParams(Parcel in) {
        BILL_SEARCH_PARAM_TYPE = in.readString();
        BILL_SEARCH_PARAM_VALUE = in.readString();
        CHARGE_AMOUNT = in.readString();
        PAYER_ACC_CONTRACT = in.readString();
        TRANSFER_TYPE = in.readString();
        VALID_UNTIL = in.readString();
    }

    public static final Creator<FineAdditinaParams> CREATOR = new Creator<FineAdditinaParams>() {
        @Override
        public FineAdditinaParams createFromParcel(Parcel in) {
            return new FineAdditinaParams(in);
        }

        @Override
        public FineAdditinaParams[] newArray(int size) {
            return new FineAdditinaParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must stay identical to the Parcel constructor; adding a field means appending
        // it at the same position on both sides.
        dest.writeString(BILL_SEARCH_PARAM_TYPE);
        dest.writeString(BILL_SEARCH_PARAM_VALUE);
        dest.writeString(CHARGE_AMOUNT);
        dest.writeString(PAYER_ACC_CONTRACT);
        dest.writeString(TRANSFER_TYPE);
        dest.writeString(VALID_UNTIL);
    }

    public String getBILL_SEARCH_PARAM_TYPE() {
        return BILL_SEARCH_PARAM_TYPE;
    }

    /**
     * Accepts any string; the BILL_SEARCH_PARAM_TYPE_* constants list the known codes, but no
     * check against them happens here.
     */
    public void setBILL_SEARCH_PARAM_TYPE(String BILL_SEARCH_PARAM_TYPE) {
        this.BILL_SEARCH_PARAM_TYPE = BILL_SEARCH_PARAM_TYPE;
    }

    public String getBILL_SEARCH_PARAM_VALUE() {
        return BILL_SEARCH_PARAM_VALUE;
    }

    public void setBILL_SEARCH_PARAM_VALUE(String BILL_SEARCH_PARAM_VALUE) {
        this.BILL_SEARCH_PARAM_VALUE = BILL_SEARCH_PARAM_VALUE;
    }

    public String getCHARGE_AMOUNT() {
        return CHARGE_AMOUNT;
    }

    /**
     * The amount is stored as text, and nothing here parses it as a number or checks its format.
     */
    public void setCHARGE_AMOUNT(String CHARGE_AMOUNT) {
        this.CHARGE_AMOUNT = CHARGE_AMOUNT;
    }

    public String getPAYER_ACC_CONTRACT() {
        return PAYER_ACC_CONTRACT;
    }

    public void setPAYER_ACC_CONTRACT(String PAYER_ACC_CONTRACT) {
        this.PAYER_ACC_CONTRACT = PAYER_ACC_CONTRACT;
    }

    public String getTRANSFER_TYPE() {
        return TRANSFER_TYPE;
    }

    /**
     * Accepts any string, including values other than TRANSFER_TYPE_FINE_OR_TAX and
     * TRANSFER_TYPE_UTILITY.
     */
    public void setTRANSFER_TYPE(String TRANSFER_TYPE) {
        this.TRANSFER_TYPE = TRANSFER_TYPE;
    }

    public String getVALID_UNTIL() {
        return VALID_UNTIL;
    }

    /**
     * The date is kept as a plain string, and no date format is enforced here.
     */
    public void setVALID_UNTIL(String VALID_UNTIL) {
        this.VALID_UNTIL = VALID_UNTIL;
    }
}
