/*
 * Supplies the presenter for injection: get and newInstance build a new presenter on each call,
 * while create returns one shared factory held in a nested class that is loaded only on first use.
 */
package com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.main.presenter;

import dagger.internal.Factory;

public final class EarlyCreditRepaymentPresenter_Factory implements Factory<EarlyCreditRepaymentPresenter> {
  @Override
  public EarlyCreditRepaymentPresenter get() {
    return newInstance();
  }

  public static EarlyCreditRepaymentPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EarlyCreditRepaymentPresenter newInstance() {
    return new EarlyCreditRepaymentPresenter();
  }

  private static final class InstanceHolder {
    private static final EarlyCreditRepaymentPresenter_Factory INSTANCE = new EarlyCreditRepaymentPresenter_Factory();
  }
}
