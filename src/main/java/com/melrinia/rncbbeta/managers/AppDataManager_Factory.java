/*
 * Builds AppDataManager for Dagger: get() takes a StoreHelper from the provider and passes it to
 * newInstance, which calls the constructor.
 */
package com.melrinia.rncbbeta.managers;

import com.melrinia.rncbbeta.store.StoreHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for AppDataManager; the StoreHelper is taken from its provider on each get().
 */
public final class AppDataManager_Factory implements Factory<AppDataManager> {
  private final Provider<StoreHelper> storeHelperProvider;

  public AppDataManager_Factory(Provider<StoreHelper> storeHelperProvider) {
    this.storeHelperProvider = storeHelperProvider;
  }

  @Override
  public AppDataManager get() {
    // Nothing here caches the result, so each call builds a new manager.
    return newInstance(storeHelperProvider.get());
  }

  public static AppDataManager_Factory create(Provider<StoreHelper> storeHelperProvider) {
    return new AppDataManager_Factory(storeHelperProvider);
  }

  public static AppDataManager newInstance(StoreHelper storeHelper) {
    return new AppDataManager(storeHelper);
  }
}
