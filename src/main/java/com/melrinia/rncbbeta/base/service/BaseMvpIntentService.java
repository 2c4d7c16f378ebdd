/*
 * Abstract IntentService base that wires each service into dependency injection and a presenter.
 * In onCreate the instance takes a new id from a class-wide counter, gets a
 * ConfigPersistentComponent from the application component, keeps it in a static map under that
 * id, hands injectComponent a ServiceComponent made with a ServiceModule for this service, and
 * only then calls initPresenter. onDestroy and onTaskRemoved both drop the map entry and call
 * releasePresenter before passing on to the superclass.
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
public abstract class BaseMvpIntentService extends BaseIntentService
{
    /**
     * The name goes up to IntentService, which uses it for its worker thread.
     */
    public BaseMvpIntentService(String name)
    {
        super(name);
    }

    /**
     * Static, so one map serves every instance of this class; ids come from NEXT_ID below.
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

        // The ServiceModule gets this service, and the ServiceComponent it builds is what
        // subclasses inject from in injectComponent.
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
        // If onDestroy follows onTaskRemoved, this cleanup runs twice: the second remove finds no
        // entry and does nothing, while releasePresenter is called again.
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
