/*
 * Dagger factory for the presenter. get and newInstance each build a new presenter through its
 * no-argument constructor, while create returns one shared factory held in a nested holder class.
 */
package com.melrinia.rncbbeta.main.sbp.success.presenter;

import dagger.internal.Factory;

public final class SbpSuccessPresenter_Factory implements Factory<SbpSuccessPresenter> {
  @Override
  public SbpSuccessPresenter get() {
    return newInstance();
  }

  public static SbpSuccessPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SbpSuccessPresenter newInstance() {
    return new SbpSuccessPresenter();
  }

  private static final class InstanceHolder {
    private static final SbpSuccessPresenter_Factory INSTANCE = new SbpSuccessPresenter_Factory();
  }
}
