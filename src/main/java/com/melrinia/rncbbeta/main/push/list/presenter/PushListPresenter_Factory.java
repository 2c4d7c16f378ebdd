/*
 * Dagger factory for the presenter: get and newInstance each build a new presenter through its
 * no-argument constructor, while create returns one shared factory that a nested holder class
 * creates lazily on first access.
 */
package com.melrinia.rncbbeta.main.push.list.presenter;

import dagger.internal.Factory;

public final class PushListPresenter_Factory implements Factory<PushListPresenter> {
  @Override
  public PushListPresenter get() {
    return newInstance();
  }

  public static PushListPresenter newInstance() {
    return new PushListPresenter();
  }

  public static PushListPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  private static final class InstanceHolder {
    private static final PushListPresenter_Factory INSTANCE = new PushListPresenter_Factory();
  }
}
