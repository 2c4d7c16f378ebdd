/*
 * Dagger factory for SmsPushPresenter. create returns one shared factory held in InstanceHolder,
 * and each get builds a new presenter through the no-argument constructor.
 */
package com.melrinia.rncbbeta.main.event.smspush.presenter;

import dagger.internal.Factory;

public final class SmsPushPresenter_Factory implements Factory<SmsPushPresenter> {
  @Override
  public SmsPushPresenter get() {
    return newInstance();
  }

  public static SmsPushPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SmsPushPresenter newInstance() {
    return new SmsPushPresenter();
  }

  private static final class InstanceHolder {
    private static final SmsPushPresenter_Factory INSTANCE = new SmsPushPresenter_Factory();
  }
}
