/*
 * Supplies CreditRepaymentSmsPresenter instances for dependency injection. get and newInstance
 * each build a new presenter with the no-argument constructor, while create returns a single
 * shared factory held by a nested holder class.
 */
package com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.sms.presenter;

import dagger.internal.Factory;

public final class CreditRepaymentSmsPresenter_Factory implements Factory<CreditRepaymentSmsPresenter> {
  @Override
  public CreditRepaymentSmsPresenter get() {
    return newInstance();
  }

  public static CreditRepaymentSmsPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CreditRepaymentSmsPresenter newInstance() {
    return new CreditRepaymentSmsPresenter();
  }

  private static final class InstanceHolder {
    private static final CreditRepaymentSmsPresenter_Factory INSTANCE = new CreditRepaymentSmsPresenter_Factory();
  }
}
