/*
 * Supplies TourBonusConfirmPresenter instances to Dagger. create hands out one shared factory held
 * in a holder class, and get builds a new presenter through the no-argument constructor on every
 * call.
 */
package com.melrinia.rncbbeta.main.tour_bonus.confirm.presenter;

import dagger.internal.Factory;

public final class TourBonusConfirmPresenter_Factory implements Factory<TourBonusConfirmPresenter> {
  public static TourBonusConfirmPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TourBonusConfirmPresenter newInstance() {
    return new TourBonusConfirmPresenter();
  }

  @Override
  public TourBonusConfirmPresenter get() {
    return newInstance();
  }

  /**
   * The JVM initializes this holder, and so the single factory, the first time create touches it.
   */
  private static final class InstanceHolder {
    private static final TourBonusConfirmPresenter_Factory INSTANCE = new TourBonusConfirmPresenter_Factory();
  }
}
