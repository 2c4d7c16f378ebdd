/*
 * Supplies BillPaymentConfirmPresenter instances for dependency injection through one shared,
 * stateless factory; get and newInstance each build a fresh presenter through its no-argument
 * injectable constructor.
 */
package com.melrinia.rncbbeta.main.gmp.bill_payment_confirm.presenter;

import dagger.internal.Factory;

public final class BillPaymentConfirmPresenter_Factory implements Factory<BillPaymentConfirmPresenter> {
  private static final BillPaymentConfirmPresenter_Factory INSTANCE = new BillPaymentConfirmPresenter_Factory();

  @Override
  public BillPaymentConfirmPresenter get() {
    return newInstance();
  }

  public static BillPaymentConfirmPresenter_Factory create() {
    return INSTANCE;
  }

  public static BillPaymentConfirmPresenter newInstance() {
    return new BillPaymentConfirmPresenter();
  }
}
