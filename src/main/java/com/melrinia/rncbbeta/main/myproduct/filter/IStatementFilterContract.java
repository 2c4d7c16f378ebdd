/*
 * Declares the MVP contract for the statement period filter. The View receives period ranges as
 * start and end dates, calendar setup, the request to open the edit-date dialog and the final
 * result. The Presenter takes the user's choice of filter kind, period and dates, and applies them
 * through acceptFilter.
 */
package com.melrinia.rncbbeta.main.myproduct.filter;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.savvi.rangedatepicker.CalendarPickerView;

import java.util.Date;

public interface IStatementFilterContract {

    interface View extends IBaseMvpProgressView {
        void setMonthFilter(Date s, Date e);

        void setYearFilter(Date s, Date e);

        void setQuarterFilter(Date s, Date e);

        void setWeekFilter(Date s, Date e);

        void setDayFilter(Date s, Date e);

        void updateDates(Date newStart, Date newEnd);

        void showEditDateDialog(Date initialStart, Date currentStartEdit,
                                Date currentEnd, Date minPickerDate);

        /**
         * Hands back a result code together with the chosen start and end dates.
         */
        void setResult(int resultOk, Date startDate, Date endDate);

        /**
         * Limits the selectable calendar range to between minPickerDate and maxPickerDate, using
         * the library's selection mode.
         */
        void initCalendar(Date startDate, Date endDate,
                          Date maxPickerDate, Date minPickerDate,
                          CalendarPickerView.SelectionMode selectionMode);
    }

    interface Presenter extends IBaseMvpPresenter<View> {
        void initView();

        void showEditDateDialog();

        void setOperationFilterKind(int kind);

        void acceptFilter();

        void setPeriod(Date s, Date e);

        void updateDates(Date dateStart, Date dateEnd);
    }
}
