/*
 * Holds a day and a month limit period that Gson fills from the JSON keys usagePeriodDay and
 * usagePeriodMonth, and that can pass between Android components through a Parcel. Its layout
 * matches KindCardLimitsSaUsageLimit, but its keys lack the sa: prefix and both slots hold
 * KindCardLimitPeriod objects.
 */
package com.melrinia.rncbbeta.dataclasses.kind_mode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KindCardLimits implements Parcelable {
    @Expose
    @SerializedName("usagePeriodDay")
    private KindCardLimitPeriod kindCardLimitPeriodDay;
    @Expose
    @SerializedName("usagePeriodMonth")
    private KindCardLimitPeriod kindCardLimitPeriodMonth;

    public KindCardLimits() {

    }

    public KindCardLimitPeriod getKindCardLimitPeriodDay() {
        return kindCardLimitPeriodDay;
    }

    public KindCardLimitPeriod getKindCardLimitPeriodMonth() {
        return kindCardLimitPeriodMonth;
    }

    public void setKindCardLimitPeriodDay(KindCardLimitPeriod kindCardLimitPeriodDay) {
        this.kindCardLimitPeriodDay = kindCardLimitPeriodDay;
    }

    public void setKindCardLimitPeriodMonth(KindCardLimitPeriod kindCardLimitPeriodMonth) {
        this.kindCardLimitPeriodMonth = kindCardLimitPeriodMonth;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The day period must be written before the month period, because the Parcel constructor
        // reads them back in this order. A null period is written as a null marker and is read
        // back as null.
        dest.writeParcelable(this.kindCardLimitPeriodDay, flags);
        dest.writeParcelable(this.kindCardLimitPeriodMonth, flags);
    }

    protected KindCardLimits(Parcel in) {
        this.kindCardLimitPeriodDay = in.readParcelable(KindCardLimitPeriod.class.getClassLoader());
        this.kindCardLimitPeriodMonth = in.readParcelable(KindCardLimitPeriod.class.getClassLoader());
    }

    public static final Parcelable.Creator<KindCardLimits> CREATOR = new Parcelable.Creator<KindCardLimits>() {
        @Override
        public KindCardLimits createFromParcel(Parcel source) {
            return new KindCardLimits(source);
        }

        @Override
        public KindCardLimits[] newArray(int size) {
            return new KindCardLimits[size];
        }
    };
}
