package com.melrinia.rncbbeta.main.sbp.defaultbank.main.presenter;

import dagger.internal.Factory;

/**
 * Dagger factory; each get builds a new presenter, sharing is left to the scope.
 */
public final class SbpDefaultBankPresenter_Factory implements Factory<SbpDefaultBankPresenter> {
  @Override
  public SbpDefaultBankPresenter get() {
    return newInstance();
  }

  public static SbpDefaultBankPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SbpDefaultBankPresenter newInstance() {
    return new SbpDefaultBankPresenter();
  }

  private static final class InstanceHolder {
    private static final SbpDefaultBankPresenter_Factory INSTANCE = new SbpDefaultBankPresenter_Factory();
  }
}
