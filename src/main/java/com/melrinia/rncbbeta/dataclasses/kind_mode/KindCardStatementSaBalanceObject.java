/*
 * Holds one money value with its type and currency, used both for heading balances and for
 * statement entry amounts. Gson fills the three Strings from their keys, and the parcel stores
 * them in the fixed order type, currency, value.
 */
package com.melrinia.rncbbeta.dataclasses.kind_mode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KindCardStatementSaBalanceObject implements Parcelable {

    @Expose
    @SerializedName("@type")
    private String type;

    @Expose
    @SerializedName("sa:currency")
    private String currency;

    /**
     * The value stays as text, so a caller has to parse it before doing any arithmetic and has to
     * handle a null value when the key is absent.
     */
    @Expose
    @SerializedName("sa:value")
    private String value;

    public KindCardStatementSaBalanceObject() {
    }

    public String getCurrency() {
        return currency;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order in the parcel is type, currency, value, and the Parcel constructor below
        // reads them back in that order.
        dest.writeString(this.type);
        dest.writeString(this.currency);
        dest.writeString(this.value);
    }

    /**
     * Entry and heading lists rebuild their elements through the CREATOR below, which calls this
     * constructor, so its read order sets their layout too.
     */
    protected KindCardStatementSaBalanceObject(Parcel in) {
        this.type = in.readString();
        this.currency = in.readString();
        this.value = in.readString();
    }

    public static final Parcelable.Creator<KindCardStatementSaBalanceObject> CREATOR = new Parcelable.Creator<KindCardStatementSaBalanceObject>() {
        @Override
        public KindCardStatementSaBalanceObject createFromParcel(Parcel source) {
            return new KindCardStatementSaBalanceObject(source);
        }

        @Override
        public KindCardStatementSaBalanceObject[] newArray(int size) {
            return new KindCardStatementSaBalanceObject[size];
        }
    };
}
