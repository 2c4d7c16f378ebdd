/*
 * A Dagger factory that builds the open-debit product presenter through its no-argument
 * constructor, so every get() returns a new presenter.
 */
package com.melrinia.rncbbeta.main.myproduct.opendebit.product.presenter;

import dagger.internal.Factory;

public final class SelectProductForOpenDebitPresenter_Factory implements Factory<SelectProductForOpenDebitPresenter> {
  /**
   * One shared instance is enough because the factory keeps no state.
   */
  private static final SelectProductForOpenDebitPresenter_Factory INSTANCE = new SelectProductForOpenDebitPresenter_Factory();

  public static SelectProductForOpenDebitPresenter_Factory create() {
    return INSTANCE;
  }

  public static SelectProductForOpenDebitPresenter newInstance() {
    return new SelectProductForOpenDebitPresenter();
  }

  @Override
  public SelectProductForOpenDebitPresenter get() {
    return newInstance();
  }
}
