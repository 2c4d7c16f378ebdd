/*
 * Models one location entry parsed from JSON by Gson, and the "children" key nests further Atm
 * entries, so one instance can form a tree. Plain getters and setters expose each field. The
 * Parcelable half lets the whole tree pass through Android Parcels: writeToParcel emits fields in
 * a fixed order, and the Parcel constructor reads them back in that same order, recursing through
 * CREATOR for the children. The nested BankAtmLockItems travels as its own Parcelable.
 */
package com.melrinia.rncbbeta.dataclasses.atm;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Atm implements Parcelable {

    public Atm() {}

    @Expose
    @SerializedName("id")
    private long id;

    @Expose
    @SerializedName("department")
    private int department;

    @Expose
    @SerializedName("atm")
    private int atm;

    @Expose
    @SerializedName("terminal")
    private int terminal;

    /**
     * Coordinates stay as the raw JSON strings with no parsing here, so callers must convert them
     * and handle null or malformed text themselves.
     */
    @Expose
    @SerializedName("longitude")
    private String longitude;

    @Expose
    @SerializedName("latitude")
    private String latitude;

    @Expose
    @SerializedName("bankAtmLocItems")
    private BankAtmLockItems bankAtmLocItems;

    @Expose
    @SerializedName("group")
    private String group;

    @Expose
    @SerializedName("distance")
    private double distance;

    @Expose
    @SerializedName("ystatic")
    private String ystatic;

    /**
     * SerializedName maps the JSON key "travel_time" onto this camel-case field; without it Gson
     * would look for a "travelTime" key.
     */
    @Expose
    @SerializedName("travel_time")
    private int travelTime;

    /**
     * Holds child entries of this same type from the JSON key "children"; stays null when the key
     * is absent.
     */
    @Expose
    @SerializedName("children")
    private List<Atm> atmList;

    public int getAtm() {
        return atm;
    }

    public List<Atm> getAtmList() {
        return atmList;
    }

    public BankAtmLockItems getBankAtmLocItems() {
        return bankAtmLocItems;
    }

    public int getDepartment() {
        return department;
    }

    public double getDistance() {
        return distance;
    }

    public String getGroup() {
        return group;
    }

    public long getId() {
        return id;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public int getTerminal() {
        return terminal;
    }

    public int getTravelTime() {
        return travelTime;
    }

    public String getYstatic() {
        return ystatic;
    }

    public void setAtm(int atm) {
        this.atm = atm;
    }

    public void setAtmList(List<Atm> atmList) {
        this.atmList = atmList;
    }

    public void setBankAtmLocItems(BankAtmLockItems bankAtmLocItems) {
        this.bankAtmLocItems = bankAtmLocItems;
    }

    public void setDepartment(int department) {
        this.department = department;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setTerminal(int terminal) {
        this.terminal = terminal;
    }

    public void setTravelTime(int travelTime) {
        this.travelTime = travelTime;
    }

    public void setYstatic(String ystatic) {
        this.ystatic = ystatic;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire contract: the Parcel constructor reads the same types in the same
        // sequence, so adding, removing or reordering a field on one side only shifts every later
        // read.
        dest.writeLong(this.id);
        dest.writeInt(this.department);
        dest.writeInt(this.atm);
        dest.writeInt(this.terminal);
        dest.writeString(this.longitude);
        dest.writeString(this.latitude);
        // writeParcelable records the class name ahead of the object, which is why the reader
        // passes BankAtmLockItems' class loader; a null value round-trips as null.
        dest.writeParcelable(this.bankAtmLocItems, flags);
        dest.writeString(this.group);
        dest.writeDouble(this.distance);
        dest.writeString(this.ystatic);
        dest.writeInt(this.travelTime);
        // writeTypedList writes the size and then each element, and a null list is written as -1,
        // which createTypedArrayList turns back into null, so null and empty lists stay distinct.
        dest.writeTypedList(this.atmList);
    }

    protected Atm(Parcel in) {
        this.id = in.readLong();
        this.department = in.readInt();
        this.atm = in.readInt();
        this.terminal = in.readInt();
        this.longitude = in.readString();
        this.latitude = in.readString();
        this.bankAtmLocItems = in.readParcelable(BankAtmLockItems.class.getClassLoader());
        this.group = in.readString();
        this.distance = in.readDouble();
        this.ystatic = in.readString();
        this.travelTime = in.readInt();
        // Going through CREATOR rebuilds each child, and each child's own children, recursively
        // down to the leaves.
        this.atmList = in.createTypedArrayList(Atm.CREATOR);
    }

    public static final Parcelable.Creator<Atm> CREATOR = new Parcelable.Creator<Atm>() {
        @Override
        public Atm createFromParcel(Parcel source) {
            return new Atm(source);
        }

        @Override
        public Atm[] newArray(int size) {
            return new Atm[size];
        }
    };
}
