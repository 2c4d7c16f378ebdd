package com.melrinia.rncbbeta.base.service;

import android.app.Service;

/**
 * Базовый сервис для всех сервисов
 */
public abstract class BaseService extends Service
{
    /**
     * Hook for shared service setup; it currently only delegates.
     */
    @Override
    public void onCreate()
    {
        super.onCreate();
    }
}
