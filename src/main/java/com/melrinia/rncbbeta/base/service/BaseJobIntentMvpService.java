/*
 * Abstract JobIntentService base that ties each service to dependency injection and a presenter.
 * onCreate gives the instance a new id from a class-wide counter, takes a
 * ConfigPersistentComponent from the application component and stores it under that id, passes
 * injectComponent a ServiceComponent built with a ServiceModule for this service, then calls
 * initPresenter. onDestroy and onTaskRemoved remove the entry and call releasePresenter before the
 * superclass runs.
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
 * Базовый сервис для Сервисов MVP на основе JobIntentService
 */
public abstract class BaseJobIntentMvpService extends BaseJobIntentService
{
    /**
     * Static map shared by all instances of this class; an entry lives from onCreate until
     * onDestroy or onTaskRemoved removes it.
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

        // getAndIncrement hands out 0, 1, 2 and so on atomically, so two services created at the
        // same moment never get the same id.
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

        // Injection precedes initPresenter, so injected members are already assigned when
        // initPresenter runs.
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
        componentsArray.remove(serviceId);
        releasePresenter();
        super.onTaskRemoved(rootIntent);
    }
}
