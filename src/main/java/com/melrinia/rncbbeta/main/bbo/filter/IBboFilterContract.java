/*
 * Contract between the filter screen and its presenter. The presenter reports the accepted filter
 * data, enables or disables accepting, pushes formatted start and end dates, and asks the view to
 * show a date picker with a given initial, minimum and maximum date.
 */
package com.melrinia.rncbbeta.main.bbo.filter;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpView;
import com.melrinia.rncbbeta.dataclasses.bbo.BboFilterData;

import java.util.Calendar;
import java.util.Date;

public interface IBboFilterContract {

    interface View extends IBaseMvpView {
        void setResult(BboFilterData data);
        void initView(BboFilterData data);
        void setFilterAcceptEnabled(boolean isEnab);
        void initStartDate(String date);
        void initEndDate(String date);
        /**
         * The presenter passes null for calendarMin when there is no lower bound. isShowStartDate
         * tells the view whether the picked date is the start or the end.
         */
        void initAndShowDataPicker(Calendar calendar, Calendar calendarMin, Calendar calendarMax, boolean isShowStartDate);
    }

    interface Presenter extends IBaseMvpPresenter<View> {
        void acceptFilter();
        void setOperationFilterKind(int filterKind);
        void showStartDateDialog();
        void setStartDate(Date date);
        void showEndDateDialog();
        void setEndDate(Date date);
    }
}
