/*
 * Holds a record mapped from JSON with an id, category, external client id, branch, two int flags,
 * two lists of DepositsName objects and two string lists, and copies all of it through a Parcel
 * field by field. writeToParcel and the Parcel constructor must keep the same ten-step order,
 * since nothing in the parcel labels the values. The nested DepositsName entries are rebuilt with
 * their own CREATOR, not looked up by class name.
 */
package com.melrinia.rncbbeta.dataclasses.myproduct.opendebit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OpenDebit implements Parcelable {

    @Expose
    @SerializedName("id")
    private long id;
    @Expose
    @SerializedName("clnCategoryId")
    private String clnCategoryId;
    @Expose
    @SerializedName("extClientId")
    private String extClientId;
    /**
     * Stored as an int, not a boolean, so any integer in the JSON is kept as it is. Nothing here
     * checks that the value is 0 or 1, and a missing key leaves 0.
     */
    @Expose
    @SerializedName("isSalary")
    private int isSalary;
    @Expose
    @SerializedName("isPensioner")
    private int isPensioner;
    @Expose
    @SerializedName("branch")
    private String branch;
    /**
     * Lists are stored by reference: the getters hand out, and the setters keep, the caller's own
     * list, so changes made through either side show up in this object.
     */
    @Expose
    @SerializedName("depositsName")
    private List<DepositsName> depositsName;
    @Expose
    @SerializedName("demandDepositsName")
    private List<DepositsName> demandDepositsName;
    @Expose
    @SerializedName("partialPaymentDeposits")
    private List<String> partialPaymentDeposits;
    @Expose
    @SerializedName("replenishmentAllowedDeposits")
    private List<String> replenishmentAllowedDeposits;

    public String getBranch() {
        return branch;
    }

    public String getClnCategoryId() {
        return clnCategoryId;
    }

    public List<DepositsName> getDemandDepositsName() {
        return demandDepositsName;
    }

    public List<DepositsName> getDepositsName() {
        return depositsName;
    }

    public String getExtClientId() {
        return extClientId;
    }

    public long getId() {
        return id;
    }

    public int getIsPensioner() {
        return isPensioner;
    }

    public int getIsSalary() {
        return isSalary;
    }

    public List<String> getPartialPaymentDeposits() {
        return partialPaymentDeposits;
    }

    public List<String> getReplenishmentAllowedDeposits() {
        return replenishmentAllowedDeposits;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public void setClnCategoryId(String clnCategoryId) {
        this.clnCategoryId = clnCategoryId;
    }

    public void setDemandDepositsName(List<DepositsName> demandDepositsName) {
        this.demandDepositsName = demandDepositsName;
    }

    public void setDepositsName(List<DepositsName> depositsName) {
        this.depositsName = depositsName;
    }

    public void setExtClientId(String extClientId) {
        this.extClientId = extClientId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsPensioner(int isPensioner) {
        this.isPensioner = isPensioner;
    }

    public void setIsSalary(int isSalary) {
        this.isSalary = isSalary;
    }

    public void setPartialPaymentDeposits(List<String> partialPaymentDeposits) {
        this.partialPaymentDeposits = partialPaymentDeposits;
    }

    public void setReplenishmentAllowedDeposits(List<String> replenishmentAllowedDeposits) {
        this.replenishmentAllowedDeposits = replenishmentAllowedDeposits;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.clnCategoryId);
        dest.writeString(this.extClientId);
        dest.writeInt(this.isSalary);
        dest.writeInt(this.isPensioner);
        dest.writeString(this.branch);
        // writeTypedList writes a count and then each element's own parcel data, without class
        // names, so the constructor must rebuild the list with DepositsName.CREATOR. A null list
        // is written as -1 and comes back null, while an empty list comes back empty.
        dest.writeTypedList(this.depositsName);
        dest.writeTypedList(this.demandDepositsName);
        dest.writeStringList(this.partialPaymentDeposits);
        dest.writeStringList(this.replenishmentAllowedDeposits);
    }

    public OpenDebit() {
    }

    /**
     * Reads back in writeToParcel's order: a long id, two strings, two ints, one string, two typed
     * lists and two string lists. A new field must go in at the same position on both sides, or
     * every later field is misread.
     */
    protected OpenDebit(Parcel in) {
        this.id = in.readLong();
        this.clnCategoryId = in.readString();
        this.extClientId = in.readString();
        this.isSalary = in.readInt();
        this.isPensioner = in.readInt();
        this.branch = in.readString();
        this.depositsName = in.createTypedArrayList(DepositsName.CREATOR);
        this.demandDepositsName = in.createTypedArrayList(DepositsName.CREATOR);
        this.partialPaymentDeposits = in.createStringArrayList();
        this.replenishmentAllowedDeposits = in.createStringArrayList();
    }

    public static final Parcelable.Creator<OpenDebit> CREATOR = new Parcelable.Creator<OpenDebit>() {
        @Override
        public OpenDebit createFromParcel(Parcel source) {
            return new OpenDebit(source);
        }

        @Override
        public OpenDebit[] newArray(int size) {
            return new OpenDebit[size];
        }
    };
}
