/*
 * Holds the push filter state for the filter screen and updates the view as the user picks a
 * filter kind and dates. The data arrives through setArguments and is shown by onCreate via
 * initView. It is changed by setOperationFilterKind, setStartDate and setEndDate, and handed back
 * through the view's setResult once acceptFilter passes. Across recreation the data is parked in
 * the StateManager singleton under one key rather than in the Bundle, and destroyObject removes
 * it. detachView drops the data, so the data-reading methods need setArguments or
 * restoreInstanceState to have run since the last detach.
 */
package com.melrinia.rncbbeta.main.push.filter.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.base.mvp.BasePresenter;
import com.melrinia.rncbbeta.dataclasses.push.PushFilterData;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.push.filter.IPushFilterContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.utils.DateTimeUtils;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

@ConfigPersistent
public class PushFilterPresenter extends BasePresenter<IPushFilterContract.View>
        implements IPushFilterContract.Presenter {

    /**
     * Key under which the filter data is stored in StateManager; saveInstanceState,
     * restoreInstanceState and destroyObject all use it.
     */
    private static final String SAVE_PUSH_FILTER_DATA = "PushFilterPresenter.SAVE_PUSH_FILTER_DATA";

    /**
     * Current filter being edited; times are epoch milliseconds taken from Date.getTime, with 0
     * meaning no date chosen.
     */
    private PushFilterData mPushFilterData;

    @Inject
    public PushFilterPresenter() {
    }

    private void initView() {
        getMvpView().initView(mPushFilterData);
    }

    /**
     * Метод для применения фильтра
     */
    @Override
    public void acceptFilter() {
        // 4 - фильтр по произвольному периоду, для него обязательна начальная дата
        if (mPushFilterData.getFilterKind() == 4) {
            // Kind 4 is accepted only with a start date; the end date is optional. E.g. period
            // chosen with only an end date: start is 0, so the error is shown and no result is
            // returned.
            if (mPushFilterData.getStartTime() != 0){
                getMvpView().setFilterAcceptEnabled(true);
                getMvpView().setResult(mPushFilterData);
            } else {
                getMvpView().setFilterAcceptEnabled(false);
            }
        } else {
            getMvpView().setFilterAcceptEnabled(true);
            getMvpView().setResult(mPushFilterData);
        }
    }

    @Override
    public void destroyObject() {
        // Removes the entry written by saveInstanceState.
        StateManager.getInstance().deleteState(SAVE_PUSH_FILTER_DATA);
    }

    @Override
    public void detachView() {
        mPushFilterData = null;
        super.detachView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // With a saved state the data is replaced from StateManager and initView is not called; on
        // first creation the view is filled from the data given by setArguments.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        } else {
            initView();
        }
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        // данные фильтра восстанавливаются из StateManager
        mPushFilterData = StateManager.getInstance()
                .getData(SAVE_PUSH_FILTER_DATA, PushFilterData.class);
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        // The Bundle is left untouched; the data object itself goes to StateManager.
        StateManager.getInstance().setData(SAVE_PUSH_FILTER_DATA, mPushFilterData);
    }

    /**
     * Метод заполнения начальных значений и данных, полученных со стороны
     *
     * @param args - параметры, переданные в момент инициализации
     */
    @Override
    public void setArguments(Object... args) {
        // Only the first argument is read, and it is cast to PushFilterData.
        if (args != null) {
            mPushFilterData = (PushFilterData) args[0];
        }
    }

    /**
     * Метод для изменения значения конечной даты и обновления отображения этого значения на экране
     */
    @Override
    public void setEndDate(Date endDate) {
        // A null date stores 0 and does not touch the shown text; a real date is stored as epoch
        // milliseconds and shown as dd.MM.yyyy.
        mPushFilterData.setEndTime(endDate == null ? 0 : endDate.getTime());
        if (endDate != null) {
            getMvpView().initEndDate(DateTimeUtils.formatWithPattern(mPushFilterData.getEndTime(),
                    "dd.MM.yyyy"));
        }
    }

    /**
     * Метод для изменения нажатия на радиокнопки фильтра
     *
     * @param operationFilterKind идентификатор данной конкретной радиокнопки
     */
    @Override
    public void setOperationFilterKind(int operationFilterKind) {
        // Switching to another kind wipes both dates, so a period set earlier is not carried into
        // a new choice; re-selecting the same kind, e.g. re-checking the saved radio button, keeps
        // them.
        if (operationFilterKind != mPushFilterData.getFilterKind()) {
            //если выбор поменялся
            mPushFilterData.setStartTime(0);
            mPushFilterData.setEndTime(0);
        }
        mPushFilterData.setFilterKind(operationFilterKind);
    }

    /**
     * Метод для изменения значения начальной даты и обновления отображения этого значения на экране
     */
    @Override
    public void setStartDate(Date startDate) {
        mPushFilterData.setStartTime(startDate == null ? 0 : startDate.getTime());
        if (startDate != null) {
            getMvpView().initStartDate(DateTimeUtils.formatWithPattern(mPushFilterData.getStartTime(),
                    "dd.MM.yyyy"));
        }
    }

    /**
     * Метод вызова диалога выбора конечной даты периода
     */
    @Override
    public void showEndDateDialog() {
        // The end picker opens on the start date if one is set, else on today, and is bounded
        // below by that start date and above by now. E.g. start 10.03 and today 25.03: it opens on
        // 10.03 with range 10.03 to 25.03; without a start it opens on today with no lower bound.
        Calendar selectedDate = Calendar.getInstance();
        if(mPushFilterData.getStartTime() != 0){
            selectedDate.setTimeInMillis(mPushFilterData.getStartTime());
        }
        getMvpView().initAndShowDataPicker(selectedDate,
                mPushFilterData.getStartTime() != 0 ? selectedDate : null,
                Calendar.getInstance(),
                false);
    }

    /**
     * Метод вызова диалога выбора начальной даты периода
     */
    @Override
    public void showStartDateDialog() {
        // The start picker opens on the end date if set, else on today, and the same Calendar
        // object serves as the upper bound, so the start cannot be later than the end or, without
        // one, than today; there is no lower bound.
        Calendar selectedDate = Calendar.getInstance();
        if(mPushFilterData.getEndTime() != 0){
            selectedDate.setTimeInMillis(mPushFilterData.getEndTime());
        }
        getMvpView().initAndShowDataPicker(selectedDate, null, selectedDate, true);
    }

}
