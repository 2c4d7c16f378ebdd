/*
 * Dagger factory for the presenter. The factory itself is one shared instance, created lazily
 * through the holder class, while get and newInstance build a new presenter on every call.
 */
package com.melrinia.rncbbeta.main.kindmode.other_tab.presenter;

import dagger.internal.Factory;

public final class OtherTabPresenter_Factory implements Factory<OtherTabPresenter> {
  @Override
  public OtherTabPresenter get() {
    return newInstance();
  }

  public static OtherTabPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OtherTabPresenter newInstance() {
    return new OtherTabPresenter();
  }

  private static final class InstanceHolder {
    private static final OtherTabPresenter_Factory INSTANCE = new OtherTabPresenter_Factory();
  }
}
