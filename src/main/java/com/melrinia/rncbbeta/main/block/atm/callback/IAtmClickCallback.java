package com.melrinia.rncbbeta.main.block.atm.callback;

import com.melrinia.rncbbeta.location.CustomLocationListener;

/**
 * Коллбэк блока банкоматов:
 * запрос геолокации и показ настроек.
 */

public interface IAtmClickCallback {

    /**
     * Получаем текущую локацию приложения
     */
    void tryGetLocation(CustomLocationListener customLocationListener);

    /**
     * Показываем настройки геолокации
     */
    void showSettings();

    /**
     * Показываем настройки разрешений
     */
    void showPermissions();

}
