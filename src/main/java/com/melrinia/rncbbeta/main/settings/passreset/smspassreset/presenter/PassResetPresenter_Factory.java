/*
 * Dagger factory for the presenter: get and newInstance each build a new presenter with the
 * no-argument constructor, while create returns one shared factory.
 */
package com.melrinia.rncbbeta.main.settings.passreset.smspassreset.presenter;

import dagger.internal.Factory;

public final class PassResetPresenter_Factory implements Factory<PassResetPresenter> {
  @Override
  public PassResetPresenter get() {
    return newInstance();
  }

  public static PassResetPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PassResetPresenter newInstance() {
    return new PassResetPresenter();
  }

  /**
   * The holder class defers creating the shared factory until create first runs.
   */
  private static final class InstanceHolder {
    private static final PassResetPresenter_Factory INSTANCE = new PassResetPresenter_Factory();
  }
}
