/*
 * Describes a date-range filter. filterKind picks a preset window ending now (week, month, quarter
 * or year) or a custom PERIOD whose bounds come from setStartDate and setEndDate. getStartDate and
 * getEndDate work out the range on each call and also store it in startTime and endTime as epoch
 * milliseconds. Those times and filterKind are the only fields marked for Gson, so restoreDate
 * rebuilds the Date fields from the times. The Parcelable form carries both the Dates and the
 * times.
 */
package com.melrinia.rncbbeta.dataclasses.bbo;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.rest.ssl.SymbolUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.Date;

public class BboFilterData implements Parcelable {
    /**
     * Values for filterKind. Any other value behaves like WEEK in both getters.
     */
    public static final int WEEK = 0;
    public static final int MONTH = 1;
    public static final int KVARTAL = 2;
    public static final int YEAR = 3;
    public static final int PERIOD = 4;

    @Expose
    @SerializedName("filterKind")
    private int filterKind;
    private Date startDate;

    private Date endDate;

    @Expose
    @SerializedName("startTime")
    private long startTime;

    @Expose
    @SerializedName("endTime")
    private long endTime;

    /**
     * Joins three strings from SymbolUtils and parses the result as an int. Integer.parseInt
     * throws NumberFormatException if the joined text is not a valid integer.
     */
    public static int getNum4(){
        return Integer.parseInt(SymbolUtils.getFive() + SymbolUtils.getThree() + SymbolUtils.getOne());
    }

    public BboFilterData(int filterKind) {
        this.filterKind = filterKind;
    }

    public Date getEndDate() {
        // Every preset kind ends at the current moment. Only PERIOD uses the stored endDate; if it
        // is null, endTime keeps its earlier value.
        Calendar calendarEnd = Calendar.getInstance();
        switch (filterKind) {
            case WEEK:
                endTime = calendarEnd.getTime().getTime();
                return calendarEnd.getTime();
            case MONTH:
                endTime = calendarEnd.getTime().getTime();
                return calendarEnd.getTime();
            case KVARTAL:
                endTime = calendarEnd.getTime().getTime();
                return calendarEnd.getTime();
            case YEAR:
                endTime = calendarEnd.getTime().getTime();
                return calendarEnd.getTime();
            case PERIOD:
                if (endDate != null)
                    endTime = endDate.getTime();
                return endDate;
            default:
                endTime = calendarEnd.getTime().getTime();
                return calendarEnd.getTime();
        }
    }

    public long getEndTime() {
        return endTime;
    }

    public int getFilterKind() {
        return filterKind;
    }

    public Date getStartDate() {
        // Starts from now and steps back: 7 days for WEEK and the default, a flat 30 days for
        // MONTH, 3 calendar months for KVARTAL and one calendar year for YEAR. Calendar.add clamps
        // the day of the month, so day 31 stepped back into a 30-day month lands on day 30.
        Calendar calendar = Calendar.getInstance();

        switch (filterKind) {
            case WEEK:
                calendar.add(Calendar.DATE, -7);
                startTime = calendar.getTime().getTime();
                return calendar.getTime();
            case MONTH:
                calendar.add(Calendar.DATE, -30);
                startTime = calendar.getTime().getTime();
                return calendar.getTime();
            case KVARTAL:
                calendar.add(Calendar.MONTH, -3);
                startTime = calendar.getTime().getTime();
                return calendar.getTime();
            case YEAR:
                calendar.add(Calendar.YEAR, -1);
                startTime = calendar.getTime().getTime();
                return calendar.getTime();
            case PERIOD:
                if (startDate != null)
                    startTime = startDate.getTime();
                return startDate;
            default:
                calendar.add(Calendar.DATE, -7);
                startTime = calendar.getTime().getTime();
                return calendar.getTime();
        }
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * Treats a time of 0 as unset. Call this after Gson deserialization; until then a PERIOD
     * filter's getters return null Dates.
     */
    public void restoreDate() {
        startDate = startTime != 0 ? new Date(startTime) : null;
        endDate = endTime != 0 ? new Date(endTime) : null;
    }

    /**
     * Keeps endTime in step with endDate. Passing null clears endDate but leaves endTime as it
     * was.
     */
    public void setEndDate(Date endDate) {
        this.endDate = endDate;
        if (endDate != null)
            endTime = endDate.getTime();
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setFilterKind(int filterKind) {
        this.filterKind = filterKind;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
        if (startDate != null)
            startTime = startDate.getTime();
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public static final Creator<BboFilterData> CREATOR = new Creator<BboFilterData>() {
        @Override
        public BboFilterData createFromParcel(Parcel in) {
            return new BboFilterData(in);
        }

        @Override
        public BboFilterData[] newArray(int size) {
            return new BboFilterData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(filterKind);
        // A null Date is written as -1, and the parcel constructor turns -1 back into null. All
        // five values must be read back in this order.
        dest.writeLong(startDate != null ? startDate.getTime() : -1);
        dest.writeLong(endDate != null ? endDate.getTime() : -1);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
    }

    protected BboFilterData(Parcel in) {
        filterKind = in.readInt();
        long tmpStartDate = in.readLong();
        startDate = tmpStartDate == -1 ? null : new Date(tmpStartDate);
        long tmpEndDate = in.readLong();
        endDate = tmpEndDate == -1 ? null : new Date(tmpEndDate);
        startTime = in.readLong();
        endTime = in.readLong();
    }
}
