/*
 * Abstract IntentService base; the constructor's name labels the worker thread.
 */
package com.melrinia.rncbbeta.base.service;

import android.app.IntentService;

public abstract class BaseIntentService extends IntentService
{
    public BaseIntentService(String name)
    {
        super(name);
    }
}
