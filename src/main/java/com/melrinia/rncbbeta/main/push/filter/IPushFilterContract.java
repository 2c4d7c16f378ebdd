package com.melrinia.rncbbeta.main.push.filter;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpView;
import com.melrinia.rncbbeta.dataclasses.push.PushFilterData;

import java.util.Calendar;
import java.util.Date;

/**
 * Contract between the push filter screen and its presenter; filter kinds are ints 0..4 (week,
 * month, quarter, year, custom period), and 4 is the only kind that carries explicit dates.
 */
public interface IPushFilterContract {

    /**
     * Screen side; every method here is invoked by the presenter, which holds no reference to
     * widgets.
     */
    interface View extends IBaseMvpView {

        /**
         * Метод инициализации и отображения диалогового окна выбора даты
         * @param selectedDate - выбранная дата
         * @param minDate      - минимальная дата, доступная для выбора
         * @param maxDate      - максимальная дата, доступная для выбора
         * @param isStartDate  - флаг для определения инициализируемого поля(начальная/конечная дата)
         */
        void initAndShowDataPicker(Calendar selectedDate, Calendar minDate, Calendar maxDate, boolean isStartDate);

        /**
         * Метод для инициализации текущего значения конечной даты на экране
         */
        void initEndDate(String endDateToString);

        /**
         * Метод для инициализации текущего значения начальной даты на экране
         */
        void initStartDate(String startDateToString);

        /**
         * Метод для заполнения данными активити фильтра
         * @param pushFilterData - текущие данные последнего сохраненного фильтра
         */
        void initView(PushFilterData pushFilterData);

        /**
         * Метод для активации/деактивации возможности применения фильтра(при ошибках заполнения полей)
         * @param enabled - флаг, определяющий доступность нажатия кнопки
         */
        void setFilterAcceptEnabled(boolean enabled);

        /**
         * Метод для возвращения результатов заполнения формы активити фильтра на экран списка операций
         */
        void setResult(PushFilterData pushFilterData);
    }

    /**
     * Logic side; dates are kept as epoch milliseconds in PushFilterData, with 0 meaning "not
     * set".
     */
    interface Presenter extends IBaseMvpPresenter<View> {

        /**
         * Метод для применения фильтра
         */
        void acceptFilter();

        /**
         * Метод для изменения значения конечной даты и обновления отображения этого значения на экране
         */
        void setEndDate(Date endDate);

        /**
         * Метод для изменения нажатия на радиокнопки фильтра
         *
         * @param operationFilterKind идентификатор данной конкретной радиокнопки
         */
        void setOperationFilterKind(int operationFilterKind);

        /**
         * Метод для изменения значения начальной даты и обновления отображения этого значения на экране
         */
        void setStartDate(Date startDate);

        /**
         * Метод вызова диалога выбора конечной даты периода
         */
        void showEndDateDialog();

        /**
         * Метод вызова диалога выбора начальной даты периода
         */
        void showStartDateDialog();
    }
}
