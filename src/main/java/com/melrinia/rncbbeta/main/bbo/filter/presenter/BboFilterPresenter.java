/*
 * Holds one BboFilterData for the filter screen and edits it as the user picks a kind and dates or
 * accepts. The data must arrive through setArguments before onCreate, which shows it; on a
 * restore, onCreate reloads it from StateManager instead. saveInstanceState writes the data back
 * and destroyObject deletes it. The date pickers are bounded so that the start date cannot fall
 * after the end date and the end date cannot fall before the start. detachView drops the data.
 */
package com.melrinia.rncbbeta.main.bbo.filter.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.base.mvp.BasePresenter;
import com.melrinia.rncbbeta.dataclasses.bbo.BboFilterData;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.bbo.filter.IBboFilterContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.utils.DateTimeUtils;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

@ConfigPersistent
public class BboFilterPresenter extends BasePresenter<IBboFilterContract.View>
        implements IBboFilterContract.Presenter {

    /**
     * Fixed key under which the filter data is kept in StateManager across a restore.
     */
    private static final String SAVE_BBO_FILTER_DATA =
            "BboFilterPresenter.SAVE_BBO_FILTER_DATA";

    private BboFilterData mBboFilterData;

    @Inject
    public BboFilterPresenter() {

    }

    private void initView() {
        getMvpView().initView(mBboFilterData);
    }

    @Override
    public void acceptFilter() {
        // Filter kind 4 needs a start date before it can be accepted
        if (mBboFilterData.getFilterKind() == 4) {
            if (mBboFilterData.getStartDate() != null) {
                getMvpView().setFilterAcceptEnabled(true);
                getMvpView().setResult(mBboFilterData);
            } else {
                getMvpView().setFilterAcceptEnabled(false);
            }
        } else {
            getMvpView().setFilterAcceptEnabled(true);
            getMvpView().setResult(mBboFilterData);
        }
    }

    @Override
    public void destroyObject() {
        StateManager.getInstance().deleteState(SAVE_BBO_FILTER_DATA);
    }

    @Override
    public void detachView() {
        mBboFilterData = null;
        super.detachView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // On a restore only the data is reloaded; initView runs only on a fresh start.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        } else {
            initView();
        }
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        mBboFilterData = StateManager.getInstance().getData(
                SAVE_BBO_FILTER_DATA, BboFilterData.class);

        // StateManager may hold nothing under the key, so restoreDate is called only on a non-null
        // result.
        if (mBboFilterData != null) {
            mBboFilterData.restoreDate();
        }
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        StateManager.getInstance().setData(SAVE_BBO_FILTER_DATA, mBboFilterData);
    }

    @Override
    public void setArguments(Object... args) {
        if (args != null) {
            // Only the first argument is used, cast to BboFilterData; an empty non-null array
            // would throw.
            mBboFilterData = (BboFilterData) args[0];
        }
    }

    @Override
    public void setOperationFilterKind(int filterKind) {
        // Switching to a different kind clears both dates, so dates picked for one kind never
        // carry over; picking the same kind again keeps them. For example, kind 4 with both dates
        // set, then kind 2, leaves both dates null.
        if (filterKind != mBboFilterData.getFilterKind()) {
            mBboFilterData.setStartDate(null);
            mBboFilterData.setEndDate(null);
        }
        mBboFilterData.setFilterKind(filterKind);
    }

    @Override
    public void showStartDateDialog() {
        Calendar calendar = Calendar.getInstance();

        if (mBboFilterData.getEndDate() != null) {
            calendar.setTime(mBboFilterData.getEndDate());
        }

        // One calendar is used as both the initial and the maximum date: the end date if set,
        // otherwise now, so the start cannot be later than the end.
        getMvpView().initAndShowDataPicker(calendar, null, calendar, true);
    }

    @Override
    public void setStartDate(Date date) {
        mBboFilterData.setStartDate(date);

        // Only a non-null date is formatted as dd.MM.yyyy and shown; null clears the stored date
        // but leaves the view's text as it was.
        if (date != null) {
            getMvpView().initStartDate(DateTimeUtils.formatWithPattern(mBboFilterData.getStartDate(),
                    "dd.MM.yyyy"));
        }
    }

    @Override
    public void showEndDateDialog() {
        Calendar calendar = Calendar.getInstance();

        // With a start date, the picker opens on it, cannot go earlier than it, and cannot go past
        // today. Without one, it opens on today, with today as the maximum and no minimum.
        if (mBboFilterData.getStartDate() != null) {
            calendar.setTime(mBboFilterData.getStartDate());

            getMvpView().initAndShowDataPicker(calendar, calendar, Calendar.getInstance(), false);
        } else {
            getMvpView().initAndShowDataPicker(calendar, null, calendar, false);
        }
    }

    @Override
    public void setEndDate(Date date) {
        mBboFilterData.setEndDate(date);

        // As in setStartDate, a null date clears the stored value without updating the displayed
        // text.
        if (date != null) {
            getMvpView().initEndDate(DateTimeUtils.formatWithPattern(mBboFilterData.getEndDate(),
                    "dd.MM.yyyy"));
        }
    }
}
