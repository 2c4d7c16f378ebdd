/*
 * Dagger factory that returns a new presenter on every get() call. The factory itself is a lazily
 * created singleton: the class loader initializes InstanceHolder only when create() first reads
 * it.
 */
package com.melrinia.rncbbeta.main.tour_bonus.info.presenter;

import dagger.internal.Factory;

public final class TourBonusInfoPresenter_Factory implements Factory<TourBonusInfoPresenter> {
  @Override
  public TourBonusInfoPresenter get() {
    return newInstance();
  }

  public static TourBonusInfoPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TourBonusInfoPresenter newInstance() {
    return new TourBonusInfoPresenter();
  }

  private static final class InstanceHolder {
    private static final TourBonusInfoPresenter_Factory INSTANCE = new TourBonusInfoPresenter_Factory();
  }
}
