/*
 * Builds a new KindModePresenter through its no-argument constructor on every get. One shared
 * factory lives in InstanceHolder and is created the first time create() is called.
 */
package com.melrinia.rncbbeta.main.kindmode.main.presenter;

import dagger.internal.Factory;

public final class KindModePresenter_Factory implements Factory<KindModePresenter> {
  @Override
  public KindModePresenter get() {
    return newInstance();
  }

  public static KindModePresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static KindModePresenter newInstance() {
    return new KindModePresenter();
  }

  private static final class InstanceHolder {
    private static final KindModePresenter_Factory INSTANCE = new KindModePresenter_Factory();
  }
}
