package com.melrinia.rncbbeta.main.sbp.check.presenter;

import dagger.internal.Factory;

/**
 * Dagger factory; each get builds a new presenter, sharing is left to the scope.
 */
public final class SbpCheckPresenter_Factory implements Factory<SbpCheckPresenter> {
  @Override
  public SbpCheckPresenter get() {
    return newInstance();
  }

  public static SbpCheckPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SbpCheckPresenter newInstance() {
    return new SbpCheckPresenter();
  }

  private static final class InstanceHolder {
    private static final SbpCheckPresenter_Factory INSTANCE = new SbpCheckPresenter_Factory();
  }
}
