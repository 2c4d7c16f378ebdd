package com.melrinia.rncbbeta.main.settings.notification;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.settings.Push;
import com.melrinia.rncbbeta.dataclasses.settings.PushSettings;

/**
 * Интерфейс контракта.
 */
public interface INotificationSettingsContract {

    /**
     * Интерфейс вью.
     */
    interface View extends IBaseMvpProgressView {

        /**
         * @return - Возвращает true если установлен google service.
         *         - возвращает false если не установлен google service
         */
        boolean isGoogleServiceAvailable();

        /**
         * Отображает диалер при ошибки сервиса google play service
         */
        void showGooglePlayServicesErrorDialog();

        /**
         * Отображает диалог выхода с приложения.
         */
        void showLogoutDialog();

        /**
         * Возвращает переключатель подписки в прежнее состояние.
         *
         * @param pushSettings - тип подписки.
         */
        void cancelPushOn(PushSettings pushSettings);

        /**
         * Отображает начальный вид.
         *
         * @param push - класс содержащий данные о подписках.
         */
        void initView(Push push);
    }

    /**
     * Интерфейс для презентера.
     */
    interface Presenter extends IBaseMvpPresenter<View> {

        /**
         * Вызов данных с сервиса.
         */
        void getPushSettings();

        /**
         * Сохраняет изменение состояния подписки.
         *
         * @param pushSettings - Класс с измененным состоянием подписки.
         */
        void savePushSettings(PushSettings pushSettings);
    }
}
