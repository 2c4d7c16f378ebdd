/*
 * Builds DataManager objects for Dagger from four providers, one for each constructor dependency.
 * Each get() asks every provider for a value and passes them to newInstance in constructor order.
 * The factory caches nothing, so whether the parts are shared or new each time is up to the
 * providers.
 */
package com.melrinia.rncbbeta.managers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataManager_Factory implements Factory<DataManager> {
  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<AppDataManager> appDataManagerProvider;

  private final Provider<DataSourceManager> dataSourceManagerProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  public DataManager_Factory(
      Provider<RequestManager> requestManagerProvider,
      Provider<AppDataManager> appDataManagerProvider,
      Provider<DataSourceManager> dataSourceManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider) {
    this.requestManagerProvider = requestManagerProvider;
    this.appDataManagerProvider = appDataManagerProvider;
    this.dataSourceManagerProvider = dataSourceManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public DataManager get() {
    // Providers are called in the order of the DataManager constructor parameters, and a new
    // DataManager is built on every call.
    return newInstance(requestManagerProvider.get(), appDataManagerProvider.get(), dataSourceManagerProvider.get(), databaseManagerProvider.get());
  }

  public static DataManager_Factory create(
      Provider<RequestManager> requestManagerProvider,
      Provider<AppDataManager> appDataManagerProvider,
      Provider<DataSourceManager> dataSourceManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider) {
    // Only wraps the given providers; nothing is resolved until get() is called.
    return new DataManager_Factory(requestManagerProvider, appDataManagerProvider, dataSourceManagerProvider, databaseManagerProvider);
  }

  /**
   * Builds a DataManager from instances the caller has already resolved, without going through
   * providers.
   */
  public static DataManager newInstance(RequestManager requestManager,
      AppDataManager appDataManager, DataSourceManager dataSourceManager,
      DatabaseManager databaseManager) {
    return new DataManager(requestManager, appDataManager, dataSourceManager, databaseManager);
  }
}
