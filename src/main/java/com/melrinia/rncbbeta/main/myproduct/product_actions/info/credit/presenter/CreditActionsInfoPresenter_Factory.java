/*
 * Supplies CreditActionsInfoPresenter instances to Dagger: create returns one shared factory
 * object, and get builds a new presenter through newInstance on every call, since the constructor
 * needs no dependencies.
 */
package com.melrinia.rncbbeta.main.myproduct.product_actions.info.credit.presenter;

import dagger.internal.Factory;

public final class CreditActionsInfoPresenter_Factory implements Factory<CreditActionsInfoPresenter> {

  private static final CreditActionsInfoPresenter_Factory INSTANCE = new CreditActionsInfoPresenter_Factory();

  public static CreditActionsInfoPresenter_Factory create() {
    return INSTANCE;
  }

  public static CreditActionsInfoPresenter newInstance() {
    return new CreditActionsInfoPresenter();
  }

  @Override
  public CreditActionsInfoPresenter get() {
    return newInstance();
  }
}
