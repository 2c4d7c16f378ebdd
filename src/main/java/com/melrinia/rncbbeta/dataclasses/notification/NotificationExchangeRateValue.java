/*
 * Carries one currency's rate record as Gson parses it: an id, names, three rate figures, a
 * nominal and a date string, and parcels it field by field. Every numeric field is boxed, so an
 * absent JSON key stays null rather than becoming zero. writeValue and readValue keep that null
 * across a parcel. The read order in the Parcel constructor must match writeToParcel exactly,
 * because the stream carries no field names.
 */
package com.melrinia.rncbbeta.dataclasses.notification;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.rest.ssl.SymbolUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationExchangeRateValue implements Parcelable {
    @Expose
    @SerializedName("id")
    private Long id;
    @Expose
    @SerializedName("currencyName")
    private String currencyName;
    @Expose
    @SerializedName("isoCode")
    private String isoCode;
    @Expose
    @SerializedName("cbrRate")
    private Double cbrRate;
    /**
     * This is a boxed Long that is null when the JSON omits it, so callers that unbox it must
     * check for null first.
     */
    @Expose
    @SerializedName("nominal")
    private Long nominal;
    @Expose
    @SerializedName("saleRate")
    private Double saleRate;
    @Expose
    @SerializedName("buyRate")
    private Double buyRate;
    @Expose
    @SerializedName("rateDate")
    private String rateDate;

    /**
     * Builds an int by joining the strings from three SymbolUtils getters and parsing the result.
     * Integer.parseInt throws NumberFormatException if the joined text is empty or is not a plain
     * decimal int. The result does not depend on any instance.
     */
    public static int getNum19() {
        return Integer.parseInt(SymbolUtils.getOne() + SymbolUtils.getFive() + SymbolUtils.getSix());
    }

    public Double getBuyRate() {
        return buyRate;
    }

    public Double getCbrRate() {
        return cbrRate;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public Long getId() {
        return id;
    }

    public String getIsoCode() {
        return isoCode;
    }

    public Long getNominal() {
        return nominal;
    }

    public String getRateDate() {
        return rateDate;
    }

    public Double getSaleRate() {
        return saleRate;
    }

    public void setBuyRate(Double buyRate) {
        this.buyRate = buyRate;
    }

    public void setCbrRate(Double cbrRate) {
        this.cbrRate = cbrRate;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsoCode(String isoCode) {
        this.isoCode = isoCode;
    }

    public void setNominal(Long nominal) {
        this.nominal = nominal;
    }

    public void setRateDate(String rateDate) {
        this.rateDate = rateDate;
    }

    public void setSaleRate(Double saleRate) {
        this.saleRate = saleRate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each boxed value with its type, or writes a null marker, so readValue
        // can return the same Long or Double, or null.
        dest.writeValue(this.id);
        // writeString accepts null, and readString gives null back.
        dest.writeString(this.currencyName);
        dest.writeString(this.isoCode);
        dest.writeValue(this.cbrRate);
        dest.writeValue(this.nominal);
        dest.writeValue(this.saleRate);
        dest.writeValue(this.buyRate);
        dest.writeString(this.rateDate);
    }

    public NotificationExchangeRateValue() {
    }

    protected NotificationExchangeRateValue(Parcel in) {
        // The cast relies on writeValue having stored a Long at this position. A Parcel written in
        // another order would make the cast fail with a ClassCastException.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.currencyName = in.readString();
        this.isoCode = in.readString();
        this.cbrRate = (Double) in.readValue(Double.class.getClassLoader());
        this.nominal = (Long) in.readValue(Long.class.getClassLoader());
        this.saleRate = (Double) in.readValue(Double.class.getClassLoader());
        this.buyRate = (Double) in.readValue(Double.class.getClassLoader());
        this.rateDate = in.readString();
    }

    public static final Parcelable.Creator<NotificationExchangeRateValue> CREATOR = new Parcelable.Creator<NotificationExchangeRateValue>() {
        @Override
        public NotificationExchangeRateValue createFromParcel(Parcel source) {
            return new NotificationExchangeRateValue(source);
        }

        @Override
        public NotificationExchangeRateValue[] newArray(int size) {
            return new NotificationExchangeRateValue[size];
        }
    };
}
