/*
 * Dagger factory that builds a new UpdateAppPresenter on each get() call. The factory itself is a
 * single instance, created lazily through the InstanceHolder idiom.
 */
package com.melrinia.rncbbeta.main.update.presenter;

import dagger.internal.Factory;

public final class UpdateAppPresenter_Factory implements Factory<UpdateAppPresenter> {
  public static UpdateAppPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UpdateAppPresenter newInstance() {
    return new UpdateAppPresenter();
  }

  @Override
  public UpdateAppPresenter get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final UpdateAppPresenter_Factory INSTANCE = new UpdateAppPresenter_Factory();
  }
}
