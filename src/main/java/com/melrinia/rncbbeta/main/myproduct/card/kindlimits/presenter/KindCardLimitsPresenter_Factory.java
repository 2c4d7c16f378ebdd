/*
 * Dagger factory that builds KindCardLimitsPresenter through its no-argument constructor; create
 * hands out one shared factory from a holder class, while each get returns a new presenter.
 */
package com.melrinia.rncbbeta.main.myproduct.card.kindlimits.presenter;

import dagger.internal.Factory;

public final class KindCardLimitsPresenter_Factory implements Factory<KindCardLimitsPresenter> {
  @Override
  public KindCardLimitsPresenter get() {
    return newInstance();
  }

  public static KindCardLimitsPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static KindCardLimitsPresenter newInstance() {
    return new KindCardLimitsPresenter();
  }

  private static final class InstanceHolder {
    private static final KindCardLimitsPresenter_Factory INSTANCE = new KindCardLimitsPresenter_Factory();
  }
}
