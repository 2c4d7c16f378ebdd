/*
 * Dagger factory that builds the presenter with its no-argument constructor. create() returns one
 * shared factory, while get() and newInstance() build a new presenter on every call.
 */
package com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.partial.presenter;

import dagger.internal.Factory;

public final class EarlyCreditRepaymentPartialPresenter_Factory implements Factory<EarlyCreditRepaymentPartialPresenter> {
  @Override
  public EarlyCreditRepaymentPartialPresenter get() {
    return newInstance();
  }

  public static EarlyCreditRepaymentPartialPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EarlyCreditRepaymentPartialPresenter newInstance() {
    return new EarlyCreditRepaymentPartialPresenter();
  }

  /**
   * Holder idiom: the JVM sets INSTANCE only when create() first touches this class, without
   * explicit locking.
   */
  private static final class InstanceHolder {
    private static final EarlyCreditRepaymentPartialPresenter_Factory INSTANCE = new EarlyCreditRepaymentPartialPresenter_Factory();
  }
}
