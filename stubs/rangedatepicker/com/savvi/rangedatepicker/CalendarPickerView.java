// Stand-in for savvi rangedatepicker (com.savvi.datepicker:rangepicker), which no registry serves.
// The app uses only the selection mode enum (passed in a Bundle); the view itself is never used.
package com.savvi.rangedatepicker;

public class CalendarPickerView {

    public enum SelectionMode {
        SINGLE,
        RANGE
    }
}
