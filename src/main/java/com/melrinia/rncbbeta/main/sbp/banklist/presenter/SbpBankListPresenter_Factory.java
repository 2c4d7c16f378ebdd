package com.melrinia.rncbbeta.main.sbp.banklist.presenter;

import dagger.internal.Factory;

/**
 * Dagger factory; each get builds a new presenter, sharing is left to the scope.
 */
public final class SbpBankListPresenter_Factory implements Factory<SbpBankListPresenter> {
  @Override
  public SbpBankListPresenter get() {
    return newInstance();
  }

  public static SbpBankListPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SbpBankListPresenter newInstance() {
    return new SbpBankListPresenter();
  }

  private static final class InstanceHolder {
    private static final SbpBankListPresenter_Factory INSTANCE = new SbpBankListPresenter_Factory();
  }
}
