/*
 * Holds the Application and exposes it both as Application and as the ApplicationContext Context.
 * None of the methods are scoped, so getStore builds a new Store on every request. Each Store is
 * built from the application, a keystore file name and a fixed character-array password.
 */
package com.melrinia.rncbbeta.di.module;

import android.app.Application;
import android.content.Context;

import com.melrinia.rncbbeta.di.qualifier.ApplicationContext;
import com.melrinia.rncbbeta.store.Store;

import dagger.Provides;

@dagger.Module
public class ApplicationModule {
    private final Application mApplication;

    public ApplicationModule(Application application) {
        mApplication = application;
    }

    @Provides
    Application getApplication() {
        return mApplication;
    }

    @Provides
    @ApplicationContext
    Context getContext() {
        return mApplication;
    }

    @Provides
    Store getStore() {
        return new Store(mApplication, "keystore_file", "11111111".toCharArray());
    }
}
