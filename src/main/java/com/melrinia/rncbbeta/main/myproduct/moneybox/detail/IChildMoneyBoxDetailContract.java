package com.melrinia.rncbbeta.main.myproduct.moneybox.detail;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.ErrorData;
import com.melrinia.rncbbeta.dataclasses.childdebit.ChildMoneyBox;
import com.melrinia.rncbbeta.dataclasses.extract.Extract;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.dataclasses.operation.OperationFilterData;
import com.melrinia.rncbbeta.rest.error.RequestDataException;

import java.util.ArrayList;
import java.util.Date;

public interface IChildMoneyBoxDetailContract {

    interface Presenter extends IBaseMvpPresenter<View> {

        /**
         * Метод загружает список операций
         */
        void loadAccountOperationHistory();

        /**
         * Метод вызывает пополнение копилки
         */
        void replenishMoneyBoxClick();

        /**
         * Метод вызывает перевод со счёта
         */
        void transferMoneyBoxClick();

        /**
         * Метод вызывает редактирование копилки
         */
        void openEditMoneyBoxScreen();

        /**
         * Метод устанавливает данные для вкладки Операции
         *
         * @param dataKind    код периода
         * @param startPeriod дата начала периода
         * @param endPeriod   дата конца периода
         */
        void setOperationFilterData(int dataKind, Date startPeriod, Date endPeriod);

        /**
         * Метод сохраняет в презентере состояние фильтра операций по типу
         *
         * @param filterKind - тип фильтра
         * @param enabled    - включён ли фильтр
         */
        void setOperationsFilterKind(int filterKind, boolean enabled);

        /**
         * Метод вызывает фильтр операций
         */
        void openOperationFilterScreen();

        /**
         * Метод устанавливает модель копилки
         */
        void setChildMoneyBox(ChildMoneyBox childMoneyBox);

        /**
         * Метод открывает экран детальной информации об операции
         *
         * @param operation Данные об операции
         */
        void openExtractDetailScreen(Extract operation);
    }

    interface View extends IBaseMvpProgressView {

        /**
         * Метод отображает детальную информацию по копилке
         *
         * @param childMoneyBox Данные по копилке
         */
        void initView(ChildMoneyBox childMoneyBox);

        /**
         * Метод отображает информацию по фильтру операций копилки
         *
         * @param operationData Данные по фильтру истории операций
         */
        void setOperationFilterData(OperationFilterData operationData);

        /**
         * Метод отображает список операций и обновляет счет
         *
         * @param operations Список операций по выбранным датам
         * @param account    Данные по счету
         */
        void setOperationData(ArrayList<Extract> operations, Account account);

        /**
         * Метод вызывает перевод
         *
         * @param transferKind вид перевода
         * @param account      данные по счету
         */
        void showTransferScreen(int transferKind, Account account);

        /**
         * Метод вызывает экран фильтра операций
         *
         * @param availableStartDate минимальная дата начала периода
         * @param currentEndDate     выбранная дата конца периода
         * @param availableEndDate   максимальная дата конца рериода
         */
        void showOperationFilterScreen(Date availableStartDate, Date currentEndDate, Date availableEndDate);

        /**
         * Метод вызывает экран редактирования копилки
         *
         * @param childMoneyBox Данные по копилке
         */
        void showEditMoneyBoxScreen(ChildMoneyBox childMoneyBox);

        /**
         * Метод вызывает экран детальной информации об операции
         *
         * @param operation Данные об операции
         * @param account   Данные по счету
         */
        void showExtractDetailScreen(Extract operation, Account account);

        /**
         * Метод устанавливает текущую дату
         *
         * @param currentTime текущая дата
         */
        void setCurrentTime(Date currentTime);

        /**
         * Метод отображает начало загрузки операций
         *
         * @param startDate дата начала загрузки
         */
        void startOperationLoading(String startDate);

        /**
         * Метод отображает окончание загрузки операций
         */
        void completeOperationLoading();

        /**
         * Метод отображает ошибку загрузки операций
         *
         * @param e Ошибка
         */
        void errorOperationLoading(ErrorData e);

        /**
         * Метод отображает ошибку загрузки операций
         *
         * @param error Ошибка
         */
        void errorOperationLoading(RequestDataException error);
    }
}
