/*
 * Supplies BboFilterPresenter instances. create returns one shared factory, held in a holder class
 * that is initialized on first use, while get and newInstance build a new presenter on every call.
 */
package com.melrinia.rncbbeta.main.bbo.filter.presenter;

import dagger.internal.Factory;

public final class BboFilterPresenter_Factory implements Factory<BboFilterPresenter> {
  @Override
  public BboFilterPresenter get() {
    return newInstance();
  }

  public static BboFilterPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BboFilterPresenter newInstance() {
    return new BboFilterPresenter();
  }

  private static final class InstanceHolder {
    private static final BboFilterPresenter_Factory INSTANCE = new BboFilterPresenter_Factory();
  }
}
