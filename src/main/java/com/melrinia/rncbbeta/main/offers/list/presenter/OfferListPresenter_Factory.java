/*
 * Dagger factory for OfferListPresenter: get() and newInstance() each build a new presenter with
 * the no-argument constructor, while create() returns one shared factory.
 */
package com.melrinia.rncbbeta.main.offers.list.presenter;

import dagger.internal.Factory;

public final class OfferListPresenter_Factory implements Factory<OfferListPresenter> {
  @Override
  public OfferListPresenter get() {
    return newInstance();
  }

  public static OfferListPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OfferListPresenter newInstance() {
    return new OfferListPresenter();
  }

  /**
   * The holder class creates the single factory instance only when create() is first called.
   */
  private static final class InstanceHolder {
    private static final OfferListPresenter_Factory INSTANCE = new OfferListPresenter_Factory();
  }
}
