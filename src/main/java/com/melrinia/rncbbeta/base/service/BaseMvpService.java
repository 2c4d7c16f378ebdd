/*
 * Abstract Service base that attaches each service to dependency injection and a presenter.
 * onCreate assigns a new id from a class-wide counter, obtains a ConfigPersistentComponent from
 * the application component and records it under that id in a static map, gives injectComponent a
 * ServiceComponent created with a ServiceModule for this service, then calls initPresenter.
 * onDestroy and onTaskRemoved each remove the entry and call releasePresenter before the
 * superclass method.
 */
package com.melrinia.rncbbeta.base.service;

import android.content.Intent;

import androidx.collection.LongSparseArray;

import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.di.component.ConfigPersistentComponent;
import com.melrinia.rncbbeta.di.component.ServiceComponent;
import com.melrinia.rncbbeta.di.module.ServiceModule;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Базовый сервис для Сервисов MVP
 */
public abstract class BaseMvpService extends BaseService
{
    /**
     * Shared across every instance of this class; each entry is added in onCreate and removed in
     * onDestroy or onTaskRemoved.
     */
    private static final LongSparseArray<ConfigPersistentComponent> componentsArray = new LongSparseArray<>();

    private static final AtomicLong NEXT_ID = new AtomicLong(0);

    private long serviceId;

    /**
     * Метод внедрения сервиса компонент
     *
     * @param serviceComponent Интерфейс компонента сервиса
     */
    protected abstract void injectComponent(final ServiceComponent serviceComponent);

    @Override
    public void onCreate()
    {
        super.onCreate();

        // The atomic counter yields 0, 1, 2 and so on, one per created service, even when services
        // are created on different threads.
        serviceId = NEXT_ID.getAndIncrement();
        ConfigPersistentComponent configPersistentComponent;
        if (componentsArray.get(serviceId) == null)
        {
            configPersistentComponent = App.get(getApplicationContext())
                    .getComponent()
                    .configPersistentComponent();

            componentsArray.put(serviceId, configPersistentComponent);
        }
        else
        {
            configPersistentComponent = componentsArray.get(serviceId);
        }

        injectComponent(configPersistentComponent.serviceComponent(new ServiceModule(this)));

        initPresenter();
    }

    /**
     * Метод установки
     * презентера сервиса
     */
    protected abstract void initPresenter();

    /**
     * Метод очистки ссылки
     * на презентер сервиса
     */
    protected abstract void releasePresenter();

    @Override
    public void onDestroy()
    {
        componentsArray.remove(serviceId);
        releasePresenter();
        super.onDestroy();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent)
    {
        // Same cleanup as onDestroy; if both run for one service, remove is a no-op the second
        // time but releasePresenter is called again.
        componentsArray.remove(serviceId);
        releasePresenter();
        super.onTaskRemoved(rootIntent);
    }
}
