/*
 * Supplies ReadyReferencesPresenter instances to Dagger. get and newInstance build a new presenter
 * on every call, while create returns one shared factory held by InstanceHolder, which the JVM
 * initializes on first use.
 */
package com.melrinia.rncbbeta.main.myproduct.productreferences.readyreferences.main.presenter;

import dagger.internal.Factory;

public final class ReadyReferencesPresenter_Factory implements Factory<ReadyReferencesPresenter> {
  @Override
  public ReadyReferencesPresenter get() {
    return newInstance();
  }

  public static ReadyReferencesPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReadyReferencesPresenter newInstance() {
    return new ReadyReferencesPresenter();
  }

  private static final class InstanceHolder {
    private static final ReadyReferencesPresenter_Factory INSTANCE = new ReadyReferencesPresenter_Factory();
  }
}
