/*
 * Describes one list entry as received from JSON: identifiers, a position, display text with a
 * list of description lines, the numeric rate and summa, three yes/no options, and several strings
 * kept as raw text, including end_data and the created and updated stamps. Every field carries
 * @Expose and an explicit key, so each is mapped whether or not the Gson instance filters by
 * @Expose. As a Parcelable, writeToParcel and the Parcel constructor share one fixed field order
 * that both must keep.
 */
package com.melrinia.rncbbeta.dataclasses.opendebit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DebitListData implements Parcelable {
    @Expose
    @SerializedName("id")
    private long id;

    @Expose
    @SerializedName("deposit_id")
    private long depositId;

    @Expose
    @SerializedName("position")
    private long position;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("body")
    private String body;

    /**
     * The list is kept by reference: the setter stores the caller's list and the getter returns
     * that same object, so changes made through either one show up here.
     */
    @Expose
    @SerializedName("desc_list")
    private List<String> descList;

    @Expose
    @SerializedName("rate")
    private double rate;

    @Expose
    @SerializedName("payment_rate")
    private boolean paymentRate;

    @Expose
    @SerializedName("summa")
    private double summa;

    @Expose
    @SerializedName("replenishment")
    private boolean replenishment;

    @Expose
    @SerializedName("removal")
    private boolean removal;

    /**
     * Kept as the raw JSON string; no date parsing or format check happens in this class, and the
     * same holds for createdAt and updatedAt.
     */
    @Expose
    @SerializedName("end_data")
    private String endData;

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("created_at")
    private String createdAt;

    @Expose
    @SerializedName("updated_at")
    private String updatedAt;

    @Expose
    @SerializedName("branch")
    private String branch;


    /**
     * Leaves numbers at 0, booleans false and references null until Gson or the setters fill them.
     */
    public DebitListData() {
    }

    public long getId() {
        return id;
    }

    public long getDepositId() {
        return depositId;
    }

    public long getPosition() {
        return position;
    }

    public String getName() {
        return name;
    }

    public String getBody() {
        return body;
    }

    public List<String> getDescList() {
        return descList;
    }

    public double getRate() {
        return rate;
    }

    public boolean isPaymentRate() {
        return paymentRate;
    }

    public double getSumma() {
        return summa;
    }

    public boolean isReplenishment() {
        return replenishment;
    }

    public boolean isRemoval() {
        return removal;
    }

    public String getEndData() {
        return endData;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getBranch() {
        return branch;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setDepositId(long depositId) {
        this.depositId = depositId;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setDescList(List<String> descList) {
        this.descList = descList;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setPaymentRate(boolean paymentRate) {
        this.paymentRate = paymentRate;
    }

    public void setSumma(double summa) {
        this.summa = summa;
    }

    public void setReplenishment(boolean replenishment) {
        this.replenishment = replenishment;
    }

    public void setRemoval(boolean removal) {
        this.removal = removal;
    }

    public void setEndData(String endData) {
        this.endData = endData;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing in the parcel is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This field order is the parcel's format and must match the Parcel constructor step for
        // step, since Parcel carries no field names.
        dest.writeLong(this.id);
        dest.writeLong(this.depositId);
        dest.writeLong(this.position);
        dest.writeString(this.name);
        dest.writeString(this.body);
        // writeStringList records the size before the items so createStringArrayList can rebuild
        // the list. A null list is written as a marker and read back as null, not as an empty
        // list; an empty list comes back empty.
        dest.writeStringList(this.descList);
        dest.writeDouble(this.rate);
        // Booleans go out as one byte each, 1 for true and 0 for false. For example, paymentRate
        // true writes 1, and readByte() != 0 in the constructor turns it back into true.
        dest.writeByte(this.paymentRate ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.summa);
        dest.writeByte(this.replenishment ? (byte) 1 : (byte) 0);
        dest.writeByte(this.removal ? (byte) 1 : (byte) 0);
        dest.writeString(this.endData);
        dest.writeString(this.image);
        dest.writeString(this.url);
        dest.writeString(this.createdAt);
        dest.writeString(this.updatedAt);
        dest.writeString(this.branch);
    }

    /**
     * Reads each value in the order writeToParcel wrote it. A mismatch is not caught by name and
     * puts values into the wrong fields.
     */
    protected DebitListData(Parcel in) {
        this.id = in.readLong();
        this.depositId = in.readLong();
        this.position = in.readLong();
        this.name = in.readString();
        this.body = in.readString();
        this.descList = in.createStringArrayList();
        this.rate = in.readDouble();
        this.paymentRate = in.readByte() != 0;
        this.summa = in.readDouble();
        this.replenishment = in.readByte() != 0;
        this.removal = in.readByte() != 0;
        this.endData = in.readString();
        this.image = in.readString();
        this.url = in.readString();
        this.createdAt = in.readString();
        this.updatedAt = in.readString();
        this.branch = in.readString();
    }

    /**
     * Android uses this public static CREATOR to rebuild instances and typed arrays from a Parcel.
     */
    public static final Parcelable.Creator<DebitListData> CREATOR = new Parcelable.Creator<DebitListData>() {
        @Override
        public DebitListData createFromParcel(Parcel source) {
            return new DebitListData(source);
        }

        @Override
        public DebitListData[] newArray(int size) {
            return new DebitListData[size];
        }
    };
}
