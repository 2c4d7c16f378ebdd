/*
 * Dagger factory for the success presenter: create hands out one shared factory, and each get call
 * builds a new presenter.
 */
package com.melrinia.rncbbeta.main.sbp.defaultbank.success.presenter;

import dagger.internal.Factory;

public final class SbpDefaultBankSuccessPresenter_Factory implements Factory<SbpDefaultBankSuccessPresenter> {
  @Override
  public SbpDefaultBankSuccessPresenter get() {
    return newInstance();
  }

  public static SbpDefaultBankSuccessPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SbpDefaultBankSuccessPresenter newInstance() {
    return new SbpDefaultBankSuccessPresenter();
  }

  /**
   * The JVM initialises this holder only once, on the first create call.
   */
  private static final class InstanceHolder {
    private static final SbpDefaultBankSuccessPresenter_Factory INSTANCE = new SbpDefaultBankSuccessPresenter_Factory();
  }
}
