package com.melrinia.rncbbeta.base.service;

import androidx.core.app.JobIntentService;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpView;

/**
 * Базовый сервис для всех сервисов (аналог IntentService)
 * Предназначен для тяжёлых операций
 */
public abstract class BaseJobIntentService extends JobIntentService implements IBaseMvpView
{
    /**
     * Переопределяем абстрактный метод, но ничего не делаем,
     * поскольку BaseJobIntentService не предназначен для работы с UI
     */
    @Override
    public void unAuthorized()
    {
        //  nop
    }

    /**
     * Метод возвращает уникальный хэш-код объекта Service
     * (без переопределения hashCode() класса Object)
     *
     * @return уникальный hash-код для Service
     */
    @Override
    public int getClassUniqueDeviceId()
    {
        // Identity hash is used so that an overridden hashCode cannot change it; it is not
        // guaranteed unique across live objects.
        return System.identityHashCode(this);
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
    }
}
