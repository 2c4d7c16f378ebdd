/*
 * Holds one reference entry decoded from JSON by Gson, with snake_case keys such as product_type
 * mapped to camelCase fields, and parcels it for passing between Android components. The id is an
 * Integer written with writeValue, and the other eight fields are strings written with
 * writeString, in an order the Parcel constructor repeats exactly. Public string constants are
 * declared beside the fields and take no part in the JSON or parcel mapping.
 */
package com.melrinia.rncbbeta.dataclasses.letters;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Reference implements Parcelable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * The JSON key differs from the field name, so renaming the field keeps decoding working, but
     * changing the annotation value does not.
     */
    @SerializedName("product_type")
    @Expose
    private String productType;
    @SerializedName("where_provided")
    @Expose
    private String whereProvided;
    @SerializedName("shelf_life")
    @Expose
    private String shelfLife;
    @SerializedName("order_period")
    @Expose
    private String orderPeriod;
    @SerializedName("affiliation")
    @Expose
    private String affiliation;

    public String getAffiliation() {
        return affiliation;
    }

    public String getCode() {
        return code;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOrderPeriod() {
        return orderPeriod;
    }

    public String getProductType() {
        return productType;
    }

    public String getShelfLife() {
        return shelfLife;
    }

    public String getType() {
        return type;
    }

    public String getWhereProvided() {
        return whereProvided;
    }

    public void setAffiliation(String affiliation) {
        this.affiliation = affiliation;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderPeriod(String orderPeriod) {
        this.orderPeriod = orderPeriod;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setShelfLife(String shelfLife) {
        this.shelfLife = shelfLife;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWhereProvided(String whereProvided) {
        this.whereProvided = whereProvided;
    }

    public Reference() {
    }

    /**
     * Constants are matched by exact string value, not by constant name: ACCOUNT holds
     * ACCOUNT_CURRENT and DEBIT holds ACCOUNT_DEBIT, while the three date constants are
     * lower-case.
     */
    public static final String CREDIT_NAL = "CREDIT_NAL";
    public static final String ACCOUNT = "ACCOUNT_CURRENT";
    public static final String CREDIT_ACCOUNT = "CREDIT_ACCOUNT";
    public static final String DEBIT = "ACCOUNT_DEBIT";
    public static final String CREDIT_CAR = "CREDIT_CAR";
    public static final String CREDIT_HOME = "CREDIT_HOME";
    public static final String CARD_DEBIT = "CARD_DEBIT";
    public static final String CARD_CREDIT = "CARD_CREDIT";
    public static final String ARBITRARY_DATE = "arbitrary_date";
    public static final String EXACT_DATE = "exact_date";
    public static final String CURRENT_DATE = "current_date";

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeString(this.type);
        dest.writeString(this.productType);
        dest.writeString(this.whereProvided);
        dest.writeString(this.shelfLife);
        dest.writeString(this.orderPeriod);
        dest.writeString(this.affiliation);
    }

    protected Reference(Parcel in) {
        // The cast to Integer relies on writeToParcel having stored id as an Integer or null.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.code = in.readString();
        this.name = in.readString();
        this.type = in.readString();
        this.productType = in.readString();
        this.whereProvided = in.readString();
        this.shelfLife = in.readString();
        this.orderPeriod = in.readString();
        this.affiliation = in.readString();
    }

    /**
     * Android finds this CREATOR by name to rebuild Reference objects; newArray returns an array
     * of nulls.
     */
    public static final Parcelable.Creator<Reference> CREATOR = new Parcelable.Creator<Reference>() {
        @Override
        public Reference createFromParcel(Parcel source) {
            return new Reference(source);
        }

        @Override
        public Reference[] newArray(int size) {
            return new Reference[size];
        }
    };
}
