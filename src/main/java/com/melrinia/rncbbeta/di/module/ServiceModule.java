/*
 * Dagger module that holds one Service and exposes it, plus its application context under
 * @ServiceContext, with both bindings scoped @PerService.
 */
package com.melrinia.rncbbeta.di.module;

import android.app.Service;
import android.content.Context;

import com.melrinia.rncbbeta.di.qualifier.ServiceContext;
import com.melrinia.rncbbeta.di.scope.PerService;

import dagger.Provides;

@dagger.Module
public class ServiceModule {
    private final Service mService;

    public ServiceModule(Service service) {
        mService = service;
    }

    @ServiceContext
    @PerService
    @Provides
    Context provideApplicationContext() {
        // Returns the application context, which lives as long as the process rather than as long
        // as this service.
        return mService.getApplicationContext();
    }

    @PerService
    @Provides
    Service provideService() {
        return mService;
    }

}
