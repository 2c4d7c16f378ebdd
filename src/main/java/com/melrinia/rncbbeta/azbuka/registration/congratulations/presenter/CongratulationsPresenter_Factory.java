/*
 * Supplies CongratulationsPresenter instances to Dagger. create returns one shared factory, which
 * the holder class builds lazily on first use, while get and newInstance build a new presenter on
 * every call.
 */
package com.melrinia.rncbbeta.azbuka.registration.congratulations.presenter;

import dagger.internal.Factory;

public final class CongratulationsPresenter_Factory implements Factory<CongratulationsPresenter> {
  @Override
  public CongratulationsPresenter get() {
    return newInstance();
  }

  public static CongratulationsPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CongratulationsPresenter newInstance() {
    return new CongratulationsPresenter();
  }

  private static final class InstanceHolder {
    private static final CongratulationsPresenter_Factory INSTANCE = new CongratulationsPresenter_Factory();
  }
}
