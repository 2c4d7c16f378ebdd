/*
 * Hands MainTabPresenter to Dagger: one shared factory, created lazily through InstanceHolder,
 * builds a new presenter with the no-argument constructor on every get call.
 */
package com.melrinia.rncbbeta.main.kindmode.main_tab.presenter;

import dagger.internal.Factory;

public final class MainTabPresenter_Factory implements Factory<MainTabPresenter> {
  @Override
  public MainTabPresenter get() {
    return newInstance();
  }

  public static MainTabPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MainTabPresenter newInstance() {
    return new MainTabPresenter();
  }

  private static final class InstanceHolder {
    private static final MainTabPresenter_Factory INSTANCE = new MainTabPresenter_Factory();
  }
}
