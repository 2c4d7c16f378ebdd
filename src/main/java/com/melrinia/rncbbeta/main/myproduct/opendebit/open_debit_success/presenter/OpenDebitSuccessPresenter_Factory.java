/*
 * Supplies OpenDebitSuccessPresenter instances to dependency injection. The factory itself is one
 * shared instance, created lazily through a holder class, while get builds a new presenter on
 * every call.
 */
package com.melrinia.rncbbeta.main.myproduct.opendebit.open_debit_success.presenter;

import dagger.internal.Factory;

public final class OpenDebitSuccessPresenter_Factory implements Factory<OpenDebitSuccessPresenter> {
  @Override
  public OpenDebitSuccessPresenter get() {
    return newInstance();
  }

  public static OpenDebitSuccessPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OpenDebitSuccessPresenter newInstance() {
    return new OpenDebitSuccessPresenter();
  }

  /**
   * The holder class is loaded only on the first create call, which gives lazy, thread-safe
   * initialisation without locking.
   */
  private static final class InstanceHolder {
    private static final OpenDebitSuccessPresenter_Factory INSTANCE = new OpenDebitSuccessPresenter_Factory();
  }
}
