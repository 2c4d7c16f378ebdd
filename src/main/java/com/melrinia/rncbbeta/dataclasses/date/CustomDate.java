package com.melrinia.rncbbeta.dataclasses.date;

/**
 * A calendar date as the schedule of a regular payment holds it: month 1 to 12, day of month and
 * four-digit year (see DateTimeUtils.formatToCustomDate).
 */
public class CustomDate {

    private int month;
    private int day;
    private int year;

    public CustomDate(int month, int day, int year) {
        this.month = month;
        this.day = day;
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getYear() {
        return year;
    }
}
