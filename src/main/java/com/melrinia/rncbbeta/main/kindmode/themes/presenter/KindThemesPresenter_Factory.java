/*
 * Builds KindThemesPresenter with its no-argument constructor; get makes a new presenter on every
 * call, while create always returns the one shared factory.
 */
package com.melrinia.rncbbeta.main.kindmode.themes.presenter;

import dagger.internal.Factory;

public final class KindThemesPresenter_Factory implements Factory<KindThemesPresenter> {
  @Override
  public KindThemesPresenter get() {
    return newInstance();
  }

  public static KindThemesPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static KindThemesPresenter newInstance() {
    return new KindThemesPresenter();
  }

  /**
   * The holder class defers creating the shared factory until create is first called.
   */
  private static final class InstanceHolder {
    private static final KindThemesPresenter_Factory INSTANCE = new KindThemesPresenter_Factory();
  }
}
