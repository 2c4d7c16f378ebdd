/*
 * Dagger factory for the success presenter. create() returns one shared factory held in a lazily
 * loaded nested class, while get() and newInstance() build a new presenter on every call; the
 * factory caches no presenter.
 */
package com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.successregistration.presenter;

import dagger.internal.Factory;

public final class KindCardRegistrationSuccessPresenter_Factory implements Factory<KindCardRegistrationSuccessPresenter> {
  @Override
  public KindCardRegistrationSuccessPresenter get() {
    return newInstance();
  }

  public static KindCardRegistrationSuccessPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static KindCardRegistrationSuccessPresenter newInstance() {
    return new KindCardRegistrationSuccessPresenter();
  }

  /**
   * The JVM initializes this holder only on the first create() call. That gives one factory
   * instance without explicit locking.
   */
  private static final class InstanceHolder {
    private static final KindCardRegistrationSuccessPresenter_Factory INSTANCE = new KindCardRegistrationSuccessPresenter_Factory();
  }
}
