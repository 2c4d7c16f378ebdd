/*
 * Describes a time window for filtering pushes: either a preset span counted back from now, or a
 * custom PERIOD with stored bounds. The getters compute the bounds from the current clock each
 * time they are called and write them back into startTime and endTime. The values that are later
 * parceled or serialized by Gson are therefore those of the last getter call. For PERIOD the
 * getters only return what setStartTime and setEndTime stored.
 */
package com.melrinia.rncbbeta.dataclasses.push;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.rest.ssl.SymbolUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

public class PushFilterData implements Parcelable {

    /**
     * Window kinds held in filterKind. getStartTime treats any other value like WEEK.
     */
    public static final int WEEK = 0;
    public static final int MONTH = 1;
    public static final int KVARTAL = 2;
    public static final int YEAR = 3;
    public static final int PERIOD = 4;
    public static final Creator<PushFilterData> CREATOR = new Creator<PushFilterData>() {
        @Override
        public PushFilterData createFromParcel(Parcel in) {
            return new PushFilterData(in);
        }

        @Override
        public PushFilterData[] newArray(int size) {
            return new PushFilterData[size];
        }
    };
    @SerializedName("filterKind")
    @Expose
    private int filterKind;

    @SerializedName("startTime")
    @Expose
    private long startTime;

    @SerializedName("endTime")
    @Expose
    private long endTime;

    public PushFilterData(int filterKind) {
        this.filterKind = filterKind;
    }

    /**
     * Joins three strings from SymbolUtils and parses the result as a decimal int.
     * Integer.parseInt throws NumberFormatException if the joined text is not a valid number, and
     * no instance state is used.
     */
    public static int getNum4() {
        return Integer.parseInt(SymbolUtils.getFive() + SymbolUtils.getThree() + SymbolUtils.getOne());
    }

    /**
     * Outside PERIOD the end is the current time, which is also recorded into endTime. It comes
     * from a different Calendar than the one getStartTime uses, so the two bounds can differ by
     * the milliseconds between the calls.
     */
    public long getEndTime() {
        Calendar calendar = Calendar.getInstance();
        switch (filterKind) {
            case PERIOD:
                return endTime;
            default:
                endTime = calendar.getTime().getTime();
                return calendar.getTimeInMillis();
        }
    }

    public int getFilterKind() {
        return filterKind;
    }

    public void setFilterKind(int filterKind) {
        this.filterKind = filterKind;
    }

    /**
     * Calendar.add works on local calendar fields and keeps the time of day. WEEK called at 10:00
     * on a Monday gives 10:00 on the previous Monday. KVARTAL called on 31 May gives the last day
     * of February, because the day is clamped to the shorter month.
     */
    public long getStartTime() {
        Calendar calendar = Calendar.getInstance();
        switch (filterKind) {
            case WEEK:
                calendar.add(Calendar.DATE, -7);
                startTime = calendar.getTime().getTime();
                return calendar.getTimeInMillis();
            case MONTH:
                calendar.add(Calendar.DATE, -30);
                startTime = calendar.getTime().getTime();
                return calendar.getTimeInMillis();
            case YEAR:
                calendar.add(Calendar.YEAR, -1);
                startTime = calendar.getTime().getTime();
                return calendar.getTimeInMillis();
            case KVARTAL:
                calendar.add(Calendar.MONTH, -3);
                startTime = calendar.getTime().getTime();
                return calendar.getTimeInMillis();
            case PERIOD:
                return startTime;
            default:
                calendar.add(Calendar.DATE, -7);
                startTime = calendar.getTime().getTime();
                return calendar.getTimeInMillis();
        }
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.filterKind);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
    }

    protected PushFilterData(Parcel in) {
        this.filterKind = in.readInt();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
    }
}
