/*
 * Supplies presenters for injection: get and newInstance each build a fresh ChargeListPresenter,
 * while create returns one shared factory instance that the nested holder class creates on first
 * access.
 */
package com.melrinia.rncbbeta.main.charge.presenter;

import dagger.internal.Factory;

public final class ChargeListPresenter_Factory implements Factory<ChargeListPresenter> {
  @Override
  public ChargeListPresenter get() {
    return newInstance();
  }

  public static ChargeListPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChargeListPresenter newInstance() {
    return new ChargeListPresenter();
  }

  private static final class InstanceHolder {
    private static final ChargeListPresenter_Factory INSTANCE = new ChargeListPresenter_Factory();
  }
}
