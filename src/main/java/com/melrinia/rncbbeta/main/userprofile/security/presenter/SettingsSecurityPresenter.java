/*
 * Backs the security settings screen. On creation it tells the view whether fingerprint login is
 * available and, if so, whether it is turned on. It also saves the user's on/off choice. Reading
 * and writing use the same AppStorage key, so initFingerPrint receives the value last passed to
 * setFingerPrintStatus. The application context comes from App.mInstance and is dropped on detach.
 */
package com.melrinia.rncbbeta.main.userprofile.security.presenter;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.authorization.fingerprint.utils.FingerPrintUtils;
import com.melrinia.rncbbeta.main.userprofile.security.ISettingsSecurityContract;
import com.melrinia.rncbbeta.utils.storage.AppStorage;

import javax.inject.Inject;

/**
 * Реализация презентера для страницы параметров безопасности
 *
 */

@ConfigPersistent
public class SettingsSecurityPresenter extends BaseEventBusPresenter<ISettingsSecurityContract.View>
        implements ISettingsSecurityContract.Presenter {

    /**
     * Application context; it is null after detachView until getContext fetches it again.
     */
    private Context mContext;

    @Inject
    public SettingsSecurityPresenter() {
        mContext = App.mInstance;
    }

    /**
     * Refetches the context after detach, so storage calls made after the view detaches still have
     * a context.
     */
    private Context getContext() {
        if (mContext == null) {
            mContext = App.mInstance;
        }
        return mContext;
    }

    /**
     * Получить необходимые данные из памяти
     */
    private void initView() {
        boolean available = FingerPrintUtils.isFingerPrintAvailable(getContext());
        // When fingerprints are unavailable the stored flag is not read, so the view gets false,
        // false even if true was saved earlier.
        if (available) {
            boolean established = AppStorage.getBooleanValue("is_established_finger_print", getContext());
            getMvpView().initFingerPrint(true, established);
        } else {
            getMvpView().initFingerPrint(false, false);
        }
    }

    /**
     * Отвязывает представление и освобождает контекст
     */
    @Override
    public void detachView() {
        mContext = null;
        super.detachView();
    }

    /**
     * Восстанавливает сохранённое состояние и инициализирует представление.
     *
     * @param instanceBundle Данные для восстановления
     */
    @Override
    public void onCreate(Bundle instanceBundle) {
        // Saved state is restored before initView, so restored data is in place when the view is
        // filled. On a first start the bundle is null and only initView runs.
        if (instanceBundle != null)
            restoreInstanceState(instanceBundle);
        initView();
    }

    /**
     * Обработка событий запросов, относящихся к текущему представлению
     *
     * @param event Событие
     */
    @Override
    public void onEvent(Event event) {
        // Events whose unique id differs from the attached view's id are dropped, so this
        // presenter reacts only to requests made for its own screen.
        if (event.getClassUniqueId() != getMvpView().getClassUniqueDeviceId())
            return;
        switch (event.getEventType()) {
            case SUCCESS_REQUEST:
                EventSuccessRequestData successEvent = (EventSuccessRequestData) event;
                switch (event.getActionCode()) {
                }
                break;

            case FAIL_REQUEST:
                EventFailRequestData failEvent = (EventFailRequestData) event;
                switch (event.getActionCode()) {
                }
                break;
        }
    }

    @Override
    public void openPinChangeScreen() {
        getMvpView().onPinChangeAction();
    }

    @Override
    public void setFingerPrintStatus(boolean established) {
        // Only stores the flag and does not refresh the view; the screen keeps the state it
        // already shows.
        AppStorage.setBooleanValue("is_established_finger_print", established, getContext());
    }

    @Override
    public void destroyObject() {

    }

    /**
     * Восстановление данных
     *
     * @param savedInstanceState Сохранённые данные
     */
    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {

    }

    /**
     * Сохранение данных о состоянии
     */
    @Override
    public void saveInstanceState(Bundle outState) {

    }

    @Override
    public void setArguments(Object... objects) {

    }
}
