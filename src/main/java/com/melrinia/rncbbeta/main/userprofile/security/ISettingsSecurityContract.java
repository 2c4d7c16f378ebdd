package com.melrinia.rncbbeta.main.userprofile.security;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;

/**
 * Интерфейс для работы со страницей параметров безопасности.
 *
 */

public interface ISettingsSecurityContract {

    /**
     * Calls from the presenter to the security settings screen.
     */
    interface View extends IBaseMvpProgressView {

        /**
         * Переход на экран смены пин-кода
         */
        void onPinChangeAction();

        /**
         * Инициализирует отображение данных на странице
         */
        void initFingerPrint(boolean available, boolean established);
    }

    /**
     * Actions the security settings screen asks of its presenter.
     */
    interface Presenter extends IBaseMvpPresenter<ISettingsSecurityContract.View> {

        /**
         * Переход на экран смены пин-кода
         */
        void openPinChangeScreen();

        /**
         * Устанавливает параметр - зарегистрировать отпечаток
         */
        void setFingerPrintStatus(boolean established);
    }
}
