/*
 * Supplies presenters for injection: create returns one shared factory held in a lazily
 * initialised holder class, while get and newInstance build a new presenter on every call.
 */
package com.melrinia.rncbbeta.main.block.offers.presenter;

import dagger.internal.Factory;

public final class OfferBlockPresenter_Factory implements Factory<OfferBlockPresenter> {
  @Override
  public OfferBlockPresenter get() {
    return newInstance();
  }

  public static OfferBlockPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OfferBlockPresenter newInstance() {
    return new OfferBlockPresenter();
  }

  private static final class InstanceHolder {
    private static final OfferBlockPresenter_Factory INSTANCE = new OfferBlockPresenter_Factory();
  }
}
