/*
 * Holds the sa:usagePeriodDay and sa:usagePeriodMonth entries of a response body, each a
 * KindCardLimitsSaUsageLimitPeriod object built by Gson. It sits under KindCardLimitsSaBody and
 * uses the same day-then-month layout as KindCardLimits. KindCardLimits uses a different period
 * type and unprefixed keys, so values must be copied across rather than one object used in place
 * of the other.
 */
package com.melrinia.rncbbeta.dataclasses.kind_mode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KindCardLimitsSaUsageLimit implements Parcelable {
    /**
     * Either period can be null when its key is absent. For example, a reply that carries only
     * sa:usagePeriodMonth leaves the day field null.
     */
    @Expose
    @SerializedName("sa:usagePeriodDay")
    private KindCardLimitsSaUsageLimitPeriod kindCardLimitsSaUsageLimitPeriodDay;
    @Expose
    @SerializedName("sa:usagePeriodMonth")
    private KindCardLimitsSaUsageLimitPeriod kindCardLimitsSaUsageLimitPeriodMonth;

    public KindCardLimitsSaUsageLimit() {

    }

    public KindCardLimitsSaUsageLimitPeriod getKindCardLimitsSaUsageLimitPeriodDay() {
        return kindCardLimitsSaUsageLimitPeriodDay;
    }

    public KindCardLimitsSaUsageLimitPeriod getKindCardLimitsSaUsageLimitPeriodMonth() {
        return kindCardLimitsSaUsageLimitPeriodMonth;
    }

    public void setKindCardLimitsSaUsageLimitPeriodDay(KindCardLimitsSaUsageLimitPeriod kindCardLimitsSaUsageLimitPeriodDay) {
        this.kindCardLimitsSaUsageLimitPeriodDay = kindCardLimitsSaUsageLimitPeriodDay;
    }

    public void setKindCardLimitsSaUsageLimitPeriodMonth(KindCardLimitsSaUsageLimitPeriod kindCardLimitsSaUsageLimitPeriodMonth) {
        this.kindCardLimitsSaUsageLimitPeriodMonth = kindCardLimitsSaUsageLimitPeriodMonth;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The day period is written before the month period, and the constructor reads them back
        // in that order. Both reads use the same class loader because the two fields share one
        // type.
        dest.writeParcelable(this.kindCardLimitsSaUsageLimitPeriodDay, flags);
        dest.writeParcelable(this.kindCardLimitsSaUsageLimitPeriodMonth, flags);
    }

    protected KindCardLimitsSaUsageLimit(Parcel in) {
        this.kindCardLimitsSaUsageLimitPeriodDay = in.readParcelable(KindCardLimitsSaUsageLimitPeriod.class.getClassLoader());
        this.kindCardLimitsSaUsageLimitPeriodMonth = in.readParcelable(KindCardLimitsSaUsageLimitPeriod.class.getClassLoader());
    }

    public static final Parcelable.Creator<KindCardLimitsSaUsageLimit> CREATOR = new Parcelable.Creator<KindCardLimitsSaUsageLimit>() {
        @Override
        public KindCardLimitsSaUsageLimit createFromParcel(Parcel source) {
            return new KindCardLimitsSaUsageLimit(source);
        }

        @Override
        public KindCardLimitsSaUsageLimit[] newArray(int size) {
            return new KindCardLimitsSaUsageLimit[size];
        }
    };
}
