/*
 * Stores a period as independent year, month and day counts with a specified flag. It uses the
 * same JSON keys and the same parcel layout as MaxPeriod: three ints in the order years, months,
 * days, then one byte.
 */
package com.melrinia.rncbbeta.dataclasses.myproduct.opendebit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MinPeriod implements Parcelable {

    @Expose
    @SerializedName("years")
    private int years;
    @Expose
    @SerializedName("months")
    private int months;
    @Expose
    @SerializedName("days")
    private int days;
    /**
     * Gson leaves this false and the three counts 0 when their keys are absent, so an empty JSON
     * object produces an all-zero period with specified false.
     */
    @Expose
    @SerializedName("specified")
    private boolean specified;

    public int getDays() {
        return days;
    }

    public int getMonths() {
        return months;
    }

    public int getYears() {
        return years;
    }

    public boolean isSpecified() {
        return specified;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setMonths(int months) {
        this.months = months;
    }

    public void setSpecified(boolean specified) {
        this.specified = specified;
    }

    public void setYears(int years) {
        this.years = years;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.years);
        dest.writeInt(this.months);
        dest.writeInt(this.days);
        dest.writeByte(this.specified ? (byte) 1 : (byte) 0);
    }

    public MinPeriod() {
    }

    /**
     * Reads in writeToParcel's order (years, months, days, then the flag byte), and any nonzero
     * byte counts as true. Changing the order on one side only would shift every later value into
     * the wrong field.
     */
    protected MinPeriod(Parcel in) {
        this.years = in.readInt();
        this.months = in.readInt();
        this.days = in.readInt();
        this.specified = in.readByte() != 0;
    }

    public static final Parcelable.Creator<MinPeriod> CREATOR = new Parcelable.Creator<MinPeriod>() {
        @Override
        public MinPeriod createFromParcel(Parcel source) {
            return new MinPeriod(source);
        }

        @Override
        public MinPeriod[] newArray(int size) {
            return new MinPeriod[size];
        }
    };
}
