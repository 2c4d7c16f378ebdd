/*
 * Supplies DatabaseManager objects for Dagger. create() returns one shared factory, while get()
 * and newInstance() construct a new DatabaseManager on every call.
 */
package com.melrinia.rncbbeta.managers;

import dagger.internal.Factory;

public final class DatabaseManager_Factory implements Factory<DatabaseManager> {
  @Override
  public DatabaseManager get() {
    return newInstance();
  }

  public static DatabaseManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DatabaseManager newInstance() {
    return new DatabaseManager();
  }

  private static final class InstanceHolder {
    private static final DatabaseManager_Factory INSTANCE = new DatabaseManager_Factory();
  }
}
