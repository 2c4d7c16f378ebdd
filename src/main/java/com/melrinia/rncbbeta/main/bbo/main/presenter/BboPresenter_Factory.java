/*
 * Supplies BboPresenter instances to Dagger: one shared factory held in a lazily loaded holder
 * class, whose get builds a new presenter through the no-argument constructor on each call.
 */
package com.melrinia.rncbbeta.main.bbo.main.presenter;

import dagger.internal.Factory;

public final class BboPresenter_Factory implements Factory<BboPresenter> {
  @Override
  public BboPresenter get() {
    return newInstance();
  }

  public static BboPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BboPresenter newInstance() {
    return new BboPresenter();
  }

  private static final class InstanceHolder {
    private static final BboPresenter_Factory INSTANCE = new BboPresenter_Factory();
  }
}
