/*
 * Holds eight usage figures as strings: a quantity and an amount for cash and for retail, each
 * paired with a matching Last value. Gson fills them and Android passes the object on as a
 * Parcelable. The four amount getters turn negative values into "0", while the quantity getters
 * return the stored text unchanged. writeToParcel and the Parcel constructor use the same
 * eight-field order with writeString and readString.
 */
package com.melrinia.rncbbeta.dataclasses.kind_mode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KindCardLimitPeriod implements Parcelable {

    @Expose
    @SerializedName("usageQtyCash")
    private String usageQtyCash;

    @Expose
    @SerializedName("usageQtyCashLast")
    private String usageQtyCashLast;

    @Expose
    @SerializedName("usageAmountCash")
    private String usageAmountCash;

    @Expose
    @SerializedName("usageAmountCashLast")
    private String usageAmountCashLast;

    @Expose
    @SerializedName("usageQtyRetail")
    private String usageQtyRetail;

    @Expose
    @SerializedName("usageQtyRetailLast")
    private String usageQtyRetailLast;

    @Expose
    @SerializedName("usageAmountRetail")
    private String usageAmountRetail;

    @Expose
    @SerializedName("usageAmountRetailLast")
    private String usageAmountRetailLast;

    public KindCardLimitPeriod() {
    }

    /**
     * Null or empty text is returned unchanged, without parsing. Otherwise the value is parsed as
     * a double only to test its sign: "-12.5" returns "0", while "12.50" returns the original
     * string, not a reformatted number. "-0" parses to -0.0, which is not less than 0, so "-0" is
     * returned as is. Text that is not a number makes parseDouble throw NumberFormatException.
     */
    public String getUsageAmountCash() {
        if ((usageAmountCash == null) || (usageAmountCash.isEmpty())) {
            return usageAmountCash;
        }
        if ((Double.parseDouble(usageAmountCash)) < 0){
            return "0";
        }
        else{
            return usageAmountCash;
        }
    }

    /**
     * Applies the same null, empty and negative rule as getUsageAmountCash to the Last cash
     * amount.
     */
    public String getUsageAmountCashLast() {
        if ((usageAmountCashLast == null) || (usageAmountCashLast.isEmpty())){
            return usageAmountCashLast;
        }
        if (Double.parseDouble(usageAmountCashLast) < 0){
            return "0";
        }
        else{
            return usageAmountCashLast;
        }
    }

    public String getUsageAmountRetail(){
        if ((usageAmountRetail == null) || (usageAmountRetail.isEmpty())){
            return usageAmountRetail;
        }
        if (Double.parseDouble(usageAmountRetail) < 0){
            return "0";
        }
        else{
            return  usageAmountRetail;
        }
    }

    public String getUsageAmountRetailLast() {
        if ((usageAmountRetailLast == null) || (usageAmountRetailLast.isEmpty())){
            return usageAmountRetailLast;
        }
        if (Double.parseDouble(usageAmountRetailLast) < 0){
            return "0";
        }
        else{
            return usageAmountRetailLast;
        }
    }

    /**
     * Quantities are not clamped; a negative count is returned exactly as stored.
     */
    public String getUsageQtyCash() {
        return usageQtyCash;
    }

    public String getUsageQtyCashLast() {
        return usageQtyCashLast;
    }

    public String getUsageQtyRetail() {
        return usageQtyRetail;
    }

    public String getUsageQtyRetailLast() {
        return usageQtyRetailLast;
    }

    public void setUsageAmountCash(String usageAmountCash) {
        this.usageAmountCash = usageAmountCash;
    }

    public void setUsageAmountCashLast(String usageAmountCashLast) {
        this.usageAmountCashLast = usageAmountCashLast;
    }

    public void setUsageAmountRetail(String usageAmountRetail) {
        this.usageAmountRetail = usageAmountRetail;
    }

    public void setUsageAmountRetailLast(String usageAmountRetailLast) {
        this.usageAmountRetailLast = usageAmountRetailLast;
    }

    public void setUsageQtyCash(String usageQtyCash) {
        this.usageQtyCash = usageQtyCash;
    }

    public void setUsageQtyCashLast(String usageQtyCashLast) {
        this.usageQtyCashLast = usageQtyCashLast;
    }

    public void setUsageQtyRetail(String usageQtyRetail) {
        this.usageQtyRetail = usageQtyRetail;
    }

    public void setUsageQtyRetailLast(String usageQtyRetailLast) {
        this.usageQtyRetailLast = usageQtyRetailLast;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Strings are written in pairs: cash quantity, cash amount, retail quantity, retail
        // amount, each followed by its Last value. The Parcel constructor must read them in this
        // exact order. writeString accepts null, and readString gives it back as null.
        dest.writeString(usageQtyCash);
        dest.writeString(usageQtyCashLast);

        dest.writeString(usageAmountCash);
        dest.writeString(usageAmountCashLast);

        dest.writeString(usageQtyRetail);
        dest.writeString(usageQtyRetailLast);

        dest.writeString(usageAmountRetail);
        dest.writeString(usageAmountRetailLast);
    }

 // Использование Parcelable

    protected KindCardLimitPeriod(Parcel in) {
        // Mirrors writeToParcel field for field and restores the raw stored strings, so the
        // clamping still happens only in the getters.
        usageQtyCash = in.readString();
        usageQtyCashLast = in.readString();
        usageAmountCash = in.readString();
        usageAmountCashLast = in.readString();
        usageQtyRetail = in.readString();
        usageQtyRetailLast = in.readString();
        usageAmountRetail = in.readString();
        usageAmountRetailLast = in.readString();
    }

    /**
     * Android rebuilds instances through CREATOR; newArray returns an array whose slots are all
     * null.
     */
    public static final Creator<KindCardLimitPeriod> CREATOR = new Creator<KindCardLimitPeriod>() {
        @Override
        public KindCardLimitPeriod createFromParcel(Parcel in) {
            return new KindCardLimitPeriod(in);
        }

        @Override
        public KindCardLimitPeriod[] newArray(int size) {
            return new KindCardLimitPeriod[size];
        }
    };
}
