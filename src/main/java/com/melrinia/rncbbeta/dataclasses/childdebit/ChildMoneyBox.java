/*
 * Holds a money box record from JSON via Gson and carries it between Android components as a
 * Parcelable. The record has its own id, links to a deposit and two entity ids, and stores a
 * target sum, a name, an image string and timestamp strings. Gson fills the annotated fields.
 * currentAmount has no annotations and is set through its setter, yet the Parcel code still writes
 * and reads it, so it survives parceling. The write and read sides must list the ten fields in the
 * same order.
 */
package com.melrinia.rncbbeta.dataclasses.childdebit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChildMoneyBox implements Parcelable {

    @Expose
    @SerializedName("id")
    private Long id;
    @Expose
    @SerializedName("deposit_id")
    private Long depositId;
    @Expose
    @SerializedName("parent_eid")
    private Long parentEid;

    @Expose
    @SerializedName("children_eid")
    private Long childrenEid;
    @Expose
    @SerializedName("target_sum")
    private Double targetSum;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;
    /**
     * If the Gson instance excludes unexposed fields, this field is neither read from nor written
     * to JSON and stays null until setCurrentAmount is called. Otherwise, Gson's default naming
     * maps it under its own field name.
     */
    private Double currentAmount;

    public ChildMoneyBox() {
    }

    public Long getChildrenEid() {
        return childrenEid;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Double getCurrentAmount() {
        return currentAmount;
    }

    public Long getDepositId() {
        return depositId;
    }

    public Long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public Long getParentEid() {
        return parentEid;
    }

    public Double getTargetSum() {
        return targetSum;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setChildrenEid(Long childrenEid) {
        this.childrenEid = childrenEid;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCurrentAmount(Double currentAmount) {
        this.currentAmount = currentAmount;
    }

    public void setDepositId(Long depositId) {
        this.depositId = depositId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentEid(Long parentEid) {
        this.parentEid = parentEid;
    }

    public void setTargetSum(Double targetSum) {
        this.targetSum = targetSum;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeValue(this.depositId);
        dest.writeValue(this.parentEid);
        dest.writeValue(this.childrenEid);
        dest.writeValue(this.targetSum);
        dest.writeString(this.name);
        dest.writeString(this.image);
        dest.writeString(this.createdAt);
        dest.writeString(this.updatedAt);
        // currentAmount is written last, so the value set locally after parsing is kept across the
        // Parcel.
        dest.writeValue(this.currentAmount);
    }

    /**
     * Mirrors writeToParcel value by value. Each readValue result is cast back to its boxed type,
     * and a stored null stays null.
     */
    protected ChildMoneyBox(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.depositId = (Long) in.readValue(Long.class.getClassLoader());
        this.parentEid = (Long) in.readValue(Long.class.getClassLoader());
        this.childrenEid = (Long) in.readValue(Long.class.getClassLoader());
        this.targetSum = (Double) in.readValue(Double.class.getClassLoader());
        this.name = in.readString();
        this.image = in.readString();
        this.createdAt = in.readString();
        this.updatedAt = in.readString();
        this.currentAmount = (Double) in.readValue(Double.class.getClassLoader());
    }

    /**
     * Android finds this public static field by the name CREATOR when it rebuilds the object from
     * a Parcel.
     */
    public static final Parcelable.Creator<ChildMoneyBox> CREATOR = new Parcelable.Creator<ChildMoneyBox>() {
        @Override
        public ChildMoneyBox createFromParcel(Parcel source) {
            return new ChildMoneyBox(source);
        }

        @Override
        public ChildMoneyBox[] newArray(int size) {
            return new ChildMoneyBox[size];
        }
    };
}
