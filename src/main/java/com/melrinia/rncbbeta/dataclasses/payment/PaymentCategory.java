/*
 * Describes one payment category: an id, two names, a picture URL and an appearance number, which
 * Gson maps by the JSON keys in the annotations. As a PaymentItem it reports list item type 1 for
 * every instance. It is also Parcelable, and its five fields are written and read in one fixed
 * order.
 */
package com.melrinia.rncbbeta.dataclasses.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentCategory extends PaymentItem {

    /**
     * The id and appearanceId fields are boxed, so they stay null when the JSON leaves them out,
     * where a primitive field would default to 0.
     */
    @SerializedName("id")
    @Expose
    private Long id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("categoryName")
    @Expose
    private String categoryName;

    @SerializedName("appearanceId")
    @Expose
    private Integer appearanceId;

    @SerializedName("pictureUrl")
    @Expose
    private String pictureUrl;

    /**
     * Sets only the two name fields; id, appearanceId and pictureUrl stay null until a setter or
     * Gson fills them.
     */
    public PaymentCategory(String categoryName, String name){
        this.categoryName = categoryName;
        this.name = name;
    }

    /**
     * 
     * @return
     * The appearanceId
     */
    public Integer getAppearanceId() {
        return appearanceId;
    }

    /**
     * 
     * @return
     * The categoryName
     */
    public String getCategoryName() {
        return categoryName;
    }

    /**
     * 
     * @return
     * The id
     */
    public Long getId() {
        return id;
    }

    /**
     * 
     * @return
     * The name
     */
    public String getName() {
        return name;
    }

    /**
     * 
     * @return
     * The pictureUrl
     */
    public String getPictureUrl() {
        return pictureUrl;
    }

    /**
     * 
     * @param appearanceId
     * The appearanceId
     */
    public void setAppearanceId(Integer appearanceId) {
    this.appearanceId = appearanceId;
    }

    /**
     * 
     * @param categoryName
     * The categoryName
     */
    public void setCategoryName(String categoryName) {
    this.categoryName = categoryName;
    }

    /**
     * 
     * @param id
     * The id
     */
    public void setId(Long id) {
    this.id = id;
    }

    /**
     * 
     * @param name
     * The name
     */
    public void setName(String name) {
    this.name = name;
    }

    /**
     * 
     * @param pictureUrl
     * The pictureUrl
     */
    public void setPictureUrl(String pictureUrl) {
    this.pictureUrl = pictureUrl;
    }

    public static final String TRANSFER = "transfer";
    public static final String PCARD    = "pcard";
    public static final String QR       = "qr";
    public static final String CLIENT   = "client";
    public static final String SELECT_TYPE_TRANSFER = "select_type_transfer";
    public static final String ACCOUNTS = "Счета";
    public static final String TAX = "tax";
    public static final String FINE = "gibdd";

    /**
     * Returns 1 for every category, whatever its fields hold.
     */
    @Override
    public int getListItemType() {
        return 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before the boxed value, so a null id is written as a null
        // tag and reads back as null; writeLong would need a non-null value to unbox.
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeString(this.categoryName);
        // Like id, appearanceId may be null and is written with a type tag.
        dest.writeValue(this.appearanceId);
        dest.writeString(this.pictureUrl);
    }

    public PaymentCategory() {
    }

    /**
     * Reads in the same order writeToParcel wrote: id, name, categoryName, appearanceId,
     * pictureUrl. If one read is moved, every later field takes its neighbour's value.
     */
    protected PaymentCategory(Parcel in) {
        // The cast holds because readValue returns what was written under the tag, either a Long
        // or null.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.categoryName = in.readString();
        this.appearanceId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.pictureUrl = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild PaymentCategory instances
     * and arrays of them.
     */
    public static final Parcelable.Creator<PaymentCategory> CREATOR = new Parcelable.Creator<PaymentCategory>() {
        public PaymentCategory createFromParcel(Parcel source) {
            return new PaymentCategory(source);
        }

        public PaymentCategory[] newArray(int size) {
            return new PaymentCategory[size];
        }
    };
}
