/*
 * Dagger factory for ExtractDetailPresenter. create returns one shared factory held in a nested
 * class, which the JVM initializes on first use. Each call to get or newInstance builds a new
 * presenter through its no-argument constructor.
 */
package com.melrinia.rncbbeta.main.myproduct.extractdetail.presenter;

import dagger.internal.Factory;

public final class ExtractDetailPresenter_Factory implements Factory<ExtractDetailPresenter> {
  @Override
  public ExtractDetailPresenter get() {
    return newInstance();
  }

  public static ExtractDetailPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExtractDetailPresenter newInstance() {
    return new ExtractDetailPresenter();
  }

  private static final class InstanceHolder {
    private static final ExtractDetailPresenter_Factory INSTANCE = new ExtractDetailPresenter_Factory();
  }
}
