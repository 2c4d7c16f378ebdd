/*
 * Models one insurance amount option with two ints and three strings as Gson reads them. The same
 * five fields round-trip through an Android Parcel in a fixed order.
 */
package com.melrinia.rncbbeta.dataclasses.bankoffer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class InsuranceSum implements Parcelable {

    @SerializedName("maxPrice")
    private int maxPrice;

    @SerializedName("value")
    private int value;

    @SerializedName("body")
    private String body;

    @SerializedName("name")
    private String name;

    @SerializedName("providerName")
    private String providerName;

    /**
     * Gson creates instances through this no-arg constructor; ints start at 0 and strings at null
     * until they are set.
     */
    public InsuranceSum() {
    }

    public String getBody() {
        return body;
    }

    public int getMaxPrice() {
        return maxPrice;
    }

    public String getName() {
        return name;
    }

    public String getProviderName() {
        return providerName;
    }

    public int getValue() {
        return value;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setMaxPrice(int maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is two ints, then three strings. The Parcel constructor must read them the
        // same way, because a Parcel holds no field names and a mismatch shifts every later value.
        dest.writeInt(this.maxPrice);
        dest.writeInt(this.value);
        dest.writeString(this.body);
        dest.writeString(this.name);
        dest.writeString(this.providerName);
    }

    protected InsuranceSum(Parcel in) {
        this.maxPrice = in.readInt();
        this.value = in.readInt();
        this.body = in.readString();
        this.name = in.readString();
        this.providerName = in.readString();
    }

    /**
     * InsuranceAge uses this CREATOR to rebuild its sums list with createTypedArrayList.
     */
    public static final Parcelable.Creator<InsuranceSum> CREATOR = new Parcelable.Creator<InsuranceSum>() {
        @Override
        public InsuranceSum createFromParcel(Parcel source) {
            return new InsuranceSum(source);
        }

        @Override
        public InsuranceSum[] newArray(int size) {
            return new InsuranceSum[size];
        }
    };
}
