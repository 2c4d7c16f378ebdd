/*
 * Dagger factory that builds the presenter with its no-argument constructor. create returns one
 * shared factory instance, while get and newInstance each construct a new presenter.
 */
package com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.full.presenter;

import dagger.internal.Factory;

public final class EarlyCreditRepaymentFullPresenter_Factory implements Factory<EarlyCreditRepaymentFullPresenter> {
  @Override
  public EarlyCreditRepaymentFullPresenter get() {
    return newInstance();
  }

  public static EarlyCreditRepaymentFullPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EarlyCreditRepaymentFullPresenter newInstance() {
    return new EarlyCreditRepaymentFullPresenter();
  }

  /**
   * Holder idiom: the JVM initialises INSTANCE only on first access to this nested class, and
   * class initialisation runs once even under concurrent access.
   */
  private static final class InstanceHolder {
    private static final EarlyCreditRepaymentFullPresenter_Factory INSTANCE = new EarlyCreditRepaymentFullPresenter_Factory();
  }
}
