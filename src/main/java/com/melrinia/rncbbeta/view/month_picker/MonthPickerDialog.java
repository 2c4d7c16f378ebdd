/*
 * Builds a month-and-year picker from two NumberPicker wheels inside an AlertDialog and hands the
 * chosen values to a listener when OK is pressed. The Builder collects the start values, year
 * range, title and year-only mode. build() creates the views, clamps the start values into range
 * and wraps the dialog, which show() then displays. Month values are zero-based indexes, 0 for the
 * first month through 11.
 */
package com.melrinia.rncbbeta.view.month_picker;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;

/**
 * Dialog for picking a month and a year (or a year only) with two wheels.
 */
public class MonthPickerDialog {

    private final AlertDialog mDialog;

    private MonthPickerDialog(AlertDialog dialog) {
        mDialog = dialog;
    }

    public void show() {
        mDialog.show();
    }

    public interface OnDateSetListener {
        void onDateSet(int selectedMonth, int selectedYear);
    }

    public static class Builder {

        private final Context mContext;
        /**
         * Called only from the OK button, with the month wheel's index (0 to 11) and the year
         * wheel's value; Cancel just closes the dialog.
         */
        private final OnDateSetListener mListener;
        private int mYear;
        private int mMonth;
        /**
         * Default year range when setYearRange is not called; both ends are selectable on the year
         * wheel.
         */
        private int mMinYear = 1900;
        private int mMaxYear = 2100;
        private boolean mYearOnly;
        private String mTitle;

        public Builder(Context context, OnDateSetListener listener, int year, int month) {
            mContext = context;
            mListener = listener;
            mYear = year;
            mMonth = month;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setActivatedMonth(int month) {
            mMonth = month;
            return this;
        }

        public Builder setYearRange(int minYear, int maxYear) {
            mMinYear = minYear;
            mMaxYear = maxYear;
            return this;
        }

        /**
         * The month wheel is only hidden (GONE), so the listener still receives its value, which
         * is the clamped start month.
         */
        public Builder showYearOnly() {
            mYearOnly = true;
            return this;
        }

        public MonthPickerDialog build() {
            LinearLayout layout = new LinearLayout(mContext);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setGravity(Gravity.CENTER);

            NumberPicker monthPicker = new NumberPicker(mContext);
            monthPicker.setMinValue(0);
            monthPicker.setMaxValue(11);
            // Month names come from the default locale; the wheel's values stay 0 to 11 whatever
            // names are shown.
            monthPicker.setDisplayedValues(new DateFormatSymbols().getMonths());
            // A start month out of range is clamped: 12 shows as 11 and -1 as 0.
            monthPicker.setValue(Math.max(0, Math.min(11, mMonth)));
            monthPicker.setVisibility(mYearOnly ? View.GONE : View.VISIBLE);
            layout.addView(monthPicker);

            NumberPicker yearPicker = new NumberPicker(mContext);
            yearPicker.setMinValue(mMinYear);
            yearPicker.setMaxValue(mMaxYear);
            // A start year outside the range is moved to the nearest end of it.
            yearPicker.setValue(Math.max(mMinYear, Math.min(mMaxYear, mYear)));
            layout.addView(yearPicker);

            // The OK lambda reads both wheels at click time, so the listener gets what the user
            // scrolled to, not the start values.
            AlertDialog dialog = new AlertDialog.Builder(mContext)
                    .setTitle(mTitle)
                    .setView(layout)
                    .setPositiveButton(android.R.string.ok, (d, which) ->
                            mListener.onDateSet(monthPicker.getValue(), yearPicker.getValue()))
                    .setNegativeButton(android.R.string.cancel, null)
                    .create();
            return new MonthPickerDialog(dialog);
        }
    }
}
