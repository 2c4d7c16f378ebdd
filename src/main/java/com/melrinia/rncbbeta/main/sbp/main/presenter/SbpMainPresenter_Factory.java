/*
 * Dagger factory that creates SbpMainPresenter with no dependencies and hands out one shared
 * factory instance.
 */
package com.melrinia.rncbbeta.main.sbp.main.presenter;

import dagger.internal.Factory;

public final class SbpMainPresenter_Factory implements Factory<SbpMainPresenter> {
  @Override
  public SbpMainPresenter get() {
    return newInstance();
  }

  public static SbpMainPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SbpMainPresenter newInstance() {
    return new SbpMainPresenter();
  }

  /**
   * Holder class that builds the single factory lazily on the first create() call.
   */
  private static final class InstanceHolder {
    private static final SbpMainPresenter_Factory INSTANCE = new SbpMainPresenter_Factory();
  }
}
