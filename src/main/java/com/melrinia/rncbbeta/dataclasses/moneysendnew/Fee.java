/*
 * A single fee entry of type, amount, currency and party, all kept as strings as received. Gson
 * maps the slq:-prefixed keys and "@type". The parcel is those four strings in a fixed order.
 */
package com.melrinia.rncbbeta.dataclasses.moneysendnew;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Fee implements Parcelable {

    @SerializedName("@type")
    @Expose
    private String type;
    /**
     * The amount is stored as text. Gson also accepts a JSON number here and keeps its digits as a
     * String, so callers parse it before doing arithmetic.
     */
    @SerializedName("slq:amount")
    @Expose
    private String amount;
    @SerializedName("slq:currency")
    @Expose
    private String currency;
    @SerializedName("slq:party")
    @Expose
    private String party;

    /**
     * All four fields are Strings and writeString/readString keep nulls. Because the types match,
     * a mismatched order still runs; reading currency before amount would put a currency into
     * amount without any error.
     */
    protected Fee(Parcel in) {
        type = in.readString();
        amount = in.readString();
        currency = in.readString();
        party = in.readString();
    }

    public static final Creator<Fee> CREATOR = new Creator<Fee>() {
        @Override
        public Fee createFromParcel(Parcel in) {
            return new Fee(in);
        }

        @Override
        public Fee[] newArray(int size) {
            return new Fee[size];
        }
    };

    public String getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getParty() {
        return party;
    }

    public String getType() {
        return type;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setParty(String party) {
        this.party = party;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here (type, amount, currency, party) defines the parcel layout that the Parcel
     * constructor relies on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(amount);
        dest.writeString(currency);
        dest.writeString(party);
    }
}
