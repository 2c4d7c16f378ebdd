/*
 * Holds one period of card usage counters read from a JSON form of a SOAP-style reply and carries
 * them between Android components as a Parcelable. Gson fills the eight private String fields
 * through their "sa:"-prefixed keys, and the getters and setters only read or replace those
 * references. writeToParcel and the Parcel constructor must handle the fields in the same fixed
 * order, because the parcel stores no field names.
 */
package com.melrinia.rncbbeta.dataclasses.kind_mode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Every value, counts included, stays a String exactly as received, so any arithmetic or
 * formatting on these numbers has to parse them first.
 */
public class KindCardLimitsSaUsageLimitPeriod implements Parcelable {

    @Expose
    @SerializedName("sa:usageQtyCash")
    private String usageQtyCash;

    /**
     * Each "...Last" field sits next to its current-period counterpart in the JSON and also in the
     * parcel order used below.
     */
    @Expose
    @SerializedName("sa:usageQtyCashLast")
    private String usageQtyCashLast;

    @Expose
    @SerializedName("sa:usageAmountCash")
    private String usageAmountCash;

    @Expose
    @SerializedName("sa:usageAmountCashLast")
    private String usageAmountCashLast;

    @Expose
    @SerializedName("sa:usageQtyRetail")
    private String usageQtyRetail;

    @Expose
    @SerializedName("sa:usageQtyRetailLast")
    private String usageQtyRetailLast;

    @Expose
    @SerializedName("sa:usageAmountRetail")
    private String usageAmountRetail;

    @Expose
    @SerializedName("sa:usageAmountRetailLast")
    private String usageAmountRetailLast;

    /**
     * Gson can build the object through this no-arg constructor and then fill the fields by
     * reflection; without it, the Parcel constructor would be the only declared one.
     */
    public KindCardLimitsSaUsageLimitPeriod() {
    }


    public String getUsageAmountCash() {
        return usageAmountCash;
    }

    public String getUsageAmountCashLast() {
        return usageAmountCashLast;
    }

    public String getUsageAmountRetail() {
        return usageAmountRetail;
    }

    public String getUsageAmountRetailLast() {
        return usageAmountRetailLast;
    }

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
        // Zero means the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel order: cash qty, cash qty last, cash amount, cash amount last, then the same four
        // for retail; writeString also records nulls, so missing fields survive the round trip.
        dest.writeString(this.usageQtyCash);
        dest.writeString(this.usageQtyCashLast);
        dest.writeString(this.usageAmountCash);
        dest.writeString(this.usageAmountCashLast);
        dest.writeString(this.usageQtyRetail);
        dest.writeString(this.usageQtyRetailLast);
        dest.writeString(this.usageAmountRetail);
        dest.writeString(this.usageAmountRetailLast);
    }

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them; swapping two lines in
     * either method would silently place values in the wrong fields.
     */
    protected KindCardLimitsSaUsageLimitPeriod(Parcel in) {
        this.usageQtyCash = in.readString();
        this.usageQtyCashLast = in.readString();
        this.usageAmountCash = in.readString();
        this.usageAmountCashLast = in.readString();
        this.usageQtyRetail = in.readString();
        this.usageQtyRetailLast = in.readString();
        this.usageAmountRetail = in.readString();
        this.usageAmountRetailLast = in.readString();
    }

    /**
     * Android finds this public static CREATOR by name when it unparcels the class, and newArray
     * lets it build typed arrays of the class.
     */
    public static final Parcelable.Creator<KindCardLimitsSaUsageLimitPeriod> CREATOR = new Parcelable.Creator<KindCardLimitsSaUsageLimitPeriod>() {
        @Override
        public KindCardLimitsSaUsageLimitPeriod createFromParcel(Parcel source) {
            return new KindCardLimitsSaUsageLimitPeriod(source);
        }

        @Override
        public KindCardLimitsSaUsageLimitPeriod[] newArray(int size) {
            return new KindCardLimitsSaUsageLimitPeriod[size];
        }
    };
}
