/*
 * Supplies TourBonusPresenter instances through Dagger's Factory interface. The presenter needs no
 * dependencies, so one shared factory serves every caller, and each get() builds a new presenter.
 */
package com.melrinia.rncbbeta.main.tour_bonus.main.presenter;

import dagger.internal.Factory;

public final class TourBonusPresenter_Factory implements Factory<TourBonusPresenter> {
  @Override
  public TourBonusPresenter get() {
    return newInstance();
  }

  public static TourBonusPresenter_Factory create() {
    // The holder class is loaded on first use, so the shared factory is built once, lazily.
    return InstanceHolder.INSTANCE;
  }

  public static TourBonusPresenter newInstance() {
    return new TourBonusPresenter();
  }

  private static final class InstanceHolder {
    private static final TourBonusPresenter_Factory INSTANCE = new TourBonusPresenter_Factory();
  }
}
