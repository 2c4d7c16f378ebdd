/*
 * Builds PushFilterPresenter instances for Dagger: create hands out one shared factory kept in a
 * lazily loaded holder class, while get and newInstance each construct a new presenter.
 */
package com.melrinia.rncbbeta.main.push.filter.presenter;

import dagger.internal.Factory;

public final class PushFilterPresenter_Factory implements Factory<PushFilterPresenter> {
  @Override
  public PushFilterPresenter get() {
    return newInstance();
  }

  public static PushFilterPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PushFilterPresenter newInstance() {
    return new PushFilterPresenter();
  }

  private static final class InstanceHolder {
    private static final PushFilterPresenter_Factory INSTANCE = new PushFilterPresenter_Factory();
  }
}
