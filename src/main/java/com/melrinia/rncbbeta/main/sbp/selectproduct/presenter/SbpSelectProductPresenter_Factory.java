/*
 * Dagger factory for the presenter. The factory itself is a single instance, created lazily
 * through InstanceHolder, and each get call builds a fresh presenter with the no-argument
 * constructor.
 */
package com.melrinia.rncbbeta.main.sbp.selectproduct.presenter;

import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class SbpSelectProductPresenter_Factory implements Factory<SbpSelectProductPresenter> {
  @Override
  public SbpSelectProductPresenter get() {
    return newInstance();
  }

  public static SbpSelectProductPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SbpSelectProductPresenter newInstance() {
    return new SbpSelectProductPresenter();
  }

  private static final class InstanceHolder {
    private static final SbpSelectProductPresenter_Factory INSTANCE = new SbpSelectProductPresenter_Factory();
  }
}
