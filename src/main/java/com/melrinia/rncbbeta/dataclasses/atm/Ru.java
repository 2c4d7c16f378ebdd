/*
 * Carries the localized texts of one map point: Gson fills the five private fields from JSON keys,
 * and a Parcel writes and reads them in one fixed order.
 */
package com.melrinia.rncbbeta.dataclasses.atm;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Russian texts of an ATM, office or terminal: its name, description, address, opening hours and
 * phone.
 */
public class Ru implements Parcelable {
    /**
     * Gson uses this no-arg constructor to create the instance before it sets the fields by
     * reflection.
     */
    public Ru() {
    }

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("address")
    private String address;

    /**
     * The JSON key is work_time while the field is workTime; SerializedName links the two.
     */
    @Expose
    @SerializedName("work_time")
    private String workTime;

    @Expose
    @SerializedName("phone")
    private String phone;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getAddress() {
        return address;
    }

    public String getWorkTime() {
        return workTime;
    }

    public String getPhone() {
        return phone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor exactly: name, description, address,
        // workTime, phone. A swap would put one text into another field.
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.address);
        dest.writeString(this.workTime);
        dest.writeString(this.phone);
    }

    protected Ru(Parcel in) {
        this.name = in.readString();
        this.description = in.readString();
        this.address = in.readString();
        this.workTime = in.readString();
        this.phone = in.readString();
    }

    /**
     * Android finds this creator by its public static name CREATOR when it unparcels a Ru.
     */
    public static final Parcelable.Creator<Ru> CREATOR = new Parcelable.Creator<Ru>() {
        @Override
        public Ru createFromParcel(Parcel source) {
            return new Ru(source);
        }

        @Override
        public Ru[] newArray(int size) {
            return new Ru[size];
        }
    };
}
