/*
 * Supplies DataSourceManager objects for Dagger. create() always returns the one factory held in
 * InstanceHolder, while get() builds a new DataSourceManager on every call.
 */
package com.melrinia.rncbbeta.managers;

import dagger.internal.Factory;

public final class DataSourceManager_Factory implements Factory<DataSourceManager> {
  @Override
  public DataSourceManager get() {
    return newInstance();
  }

  public static DataSourceManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DataSourceManager newInstance() {
    return new DataSourceManager();
  }

  /**
   * The JVM initialises this holder once, on first use, so INSTANCE is built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final DataSourceManager_Factory INSTANCE = new DataSourceManager_Factory();
  }
}
