/*
 * Holds one bank rate record: an id, a currency name, an ISO code, a central-bank rate, a nominal,
 * sale and buy rates, and a rate date, all mapped from JSON by Gson. It is parcelled as primitives
 * and strings in a fixed order, and its protected constructor reads them back in that same order.
 * It appears as the EUR or USD record inside RcnbDataExchange.
 */
package com.melrinia.rncbbeta.dataclasses.exchange;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RncbExchange implements Parcelable {
    /**
     * The primitive fields (id, the three rates and nominal) default to 0 when their keys are
     * missing, so a zero rate may mean an absent value.
     */
    @Expose
    @SerializedName("id")
    private long id;
    @Expose
    @SerializedName("currencyName")
    private String currencyName;
    @Expose
    @SerializedName("isoCode")
    private String isoCode;
    /**
     * The rates are doubles, so decimal amounts from the JSON may not be exact; any rounding for
     * display is left to the caller.
     */
    @Expose
    @SerializedName("cbrRate")
    private double cbrRate;
    /**
     * Stored as given in the JSON; nothing in this class divides by it or applies it to the rates.
     */
    @Expose
    @SerializedName("nominal")
    private int nominal;
    @Expose
    @SerializedName("saleRate")
    private double saleRate;
    @Expose
    @SerializedName("buyRate")
    private double buyRate;
    @Expose
    @SerializedName("rateDate")
    private String rateDate;

    public RncbExchange() {
    }

    public double getBuyRate() {
        return buyRate;
    }

    public double getCbrRate() {
        return cbrRate;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public long getId() {
        return id;
    }

    public String getIsoCode() {
        return isoCode;
    }

    public int getNominal() {
        return nominal;
    }

    public String getRateDate() {
        return rateDate;
    }

    public double getSaleRate() {
        return saleRate;
    }

    public void setBuyRate(double buyRate) {
        this.buyRate = buyRate;
    }

    public void setCbrRate(double cbrRate) {
        this.cbrRate = cbrRate;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsoCode(String isoCode) {
        this.isoCode = isoCode;
    }

    public void setNominal(int nominal) {
        this.nominal = nominal;
    }

    public void setRateDate(String rateDate) {
        this.rateDate = rateDate;
    }

    public void setSaleRate(double saleRate) {
        this.saleRate = saleRate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence is long, string, string, double, int, double, double, string. Each
        // primitive takes a fixed slot in the Parcel, so the reader must use the same types in the
        // same order.
        dest.writeLong(this.id);
        dest.writeString(this.currencyName);
        dest.writeString(this.isoCode);
        dest.writeDouble(this.cbrRate);
        dest.writeInt(this.nominal);
        dest.writeDouble(this.saleRate);
        dest.writeDouble(this.buyRate);
        dest.writeString(this.rateDate);
    }

    /**
     * Reads the values back in write order; for example, reading nominal with readDouble instead
     * of readInt would misread it and every field after it.
     */
    protected RncbExchange(Parcel in) {
        this.id = in.readLong();
        this.currencyName = in.readString();
        this.isoCode = in.readString();
        this.cbrRate = in.readDouble();
        this.nominal = in.readInt();
        this.saleRate = in.readDouble();
        this.buyRate = in.readDouble();
        this.rateDate = in.readString();
    }

    /**
     * Used when RcnbDataExchange reads its nested records through readParcelable with this class's
     * loader.
     */
    public static final Parcelable.Creator<RncbExchange> CREATOR = new Parcelable.Creator<RncbExchange>() {
        @Override
        public RncbExchange createFromParcel(Parcel source) {
            return new RncbExchange(source);
        }

        @Override
        public RncbExchange[] newArray(int size) {
            return new RncbExchange[size];
        }
    };
}
