/*
 * Factory that builds a new presenter on every get(); create() returns one shared factory, made
 * lazily on first use through the holder class's static initialization.
 */
package com.melrinia.rncbbeta.main.payment.selectenum.presenter;

import dagger.internal.Factory;

public final class SelectEnumPresenter_Factory implements Factory<SelectEnumPresenter> {
  @Override
  public SelectEnumPresenter get() {
    return newInstance();
  }

  public static SelectEnumPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SelectEnumPresenter newInstance() {
    return new SelectEnumPresenter();
  }

  private static final class InstanceHolder {
    private static final SelectEnumPresenter_Factory INSTANCE = new SelectEnumPresenter_Factory();
  }
}
