/*
 * Dagger factory for TourBonusSuccessPresenter: create returns one shared factory held lazily in
 * InstanceHolder, while get and newInstance build a new presenter on every call, since the
 * constructor takes no dependencies.
 */
package com.melrinia.rncbbeta.main.tour_bonus.success.presenter;

import dagger.internal.Factory;

public final class TourBonusSuccessPresenter_Factory implements Factory<TourBonusSuccessPresenter> {
  @Override
  public TourBonusSuccessPresenter get() {
    return newInstance();
  }

  public static TourBonusSuccessPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TourBonusSuccessPresenter newInstance() {
    return new TourBonusSuccessPresenter();
  }

  private static final class InstanceHolder {
    private static final TourBonusSuccessPresenter_Factory INSTANCE = new TourBonusSuccessPresenter_Factory();
  }
}
