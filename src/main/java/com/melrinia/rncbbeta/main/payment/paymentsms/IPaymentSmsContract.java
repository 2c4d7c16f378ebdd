package com.melrinia.rncbbeta.main.payment.paymentsms;

import android.text.SpannableString;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.KeyValuePair;
import com.melrinia.rncbbeta.rest.response.SavePaymentDocumentResponse;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * Contract between the SMS payment confirmation screen and its presenter; the view only renders
 * state and the presenter drives the timer, resend and code check.
 */
public interface IPaymentSmsContract {
    /**
     * The view also inherits progress display from the base MVP view, so long-running calls can
     * show and hide a loader through it.
     */
    interface View extends IBaseMvpProgressView {
        /**
         * Обновление кнопки повторной отправки sms
         *
         * @param isEnable доступность кнопки
         * @param message  сообщение
         */
        void updateRequestSmsButton(boolean isEnable, SpannableString message);

        /**
         * Обновление состояния отображаемого времени
         *
         * @param counter           кол-во отправленых кодов
         * @param maxResendSmsCount максимальное кол-во кодов подтверждения
         */
        void updateTime(long counter, int maxResendSmsCount);

        /**
         * Таймер для обратного отчета sms
         *
         * @param timerMin - количество минут в таймаут
         */
        void initSmsCode(String timerMin);

        /**
         * Редирект на экран заполнения кода подтверждения
         */
        void redirectSmsCode();

        /**
         * Показать сообщение об блокировке токена в сервисе
         */
        void lockedSmsToken();

        /**
         * Показать сообщение если срок действия токена истек
         */
        void smsTokenExpired();

        /**
         * Обновление поля для ввода кода подтверждения
         *
         * @param isEnable доступность поля ввода кода
         */
        void updateEnablingSmsButton(boolean isEnable);

        /**
         * Обновление доступности для кнопки подтверждения
         *
         * @param isEnable доступность кнопки
         */
        void updateEnablingButton(boolean isEnable);

        /**
         * Fills the screen from the saved payment document and its requisite list; originalNumber
         * is passed through as given, with no formatting here.
         */
        void initView(SavePaymentDocumentResponse savePaymentDocumentResponse, ArrayList<KeyValuePair> requisiteList, String originalNumber);

        /**
         * Переход на экран успешного подтверждения платежа
         */
        void confirmationSuccess();
    }

    /**
     * The presenter is bound to this contract's View type, so a view from another screen cannot be
     * attached to it.
     */
    interface Presenter extends IBaseMvpPresenter<IPaymentSmsContract.View> {
        /**
         * Установка полей сообщений для кода подтверждения
         *
         * @param isConfirmationPassword подтверждение кода одноразовым паролем
         */
        void setValidationFields(Observable<Boolean> isConfirmationPassword);

        /**
         * Отправка кода повторной отправки sms
         *
         */
        void redirectSmsCode();

        /**
         * Инициализация таймера для обратного отчета повторной отправки
         *
         * @param confirmCode код подтверждения
         */
        void initSmsCode(String confirmCode);

        /**
         * Проверка введенного кода подтверждения
         *
         * @param code код подтверждения
         */
        void confirmCode(String code);

        /**
         * Инициализация данных (данные реквизитов, номер телефона для отправки sms-сообщений)
         */
        void initRequisites();
    }
}
