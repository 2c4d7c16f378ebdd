/*
 * Dagger factory that shares one instance of itself and builds a new presenter on each get call
 * through the presenter's injected no-argument constructor.
 */
package com.melrinia.rncbbeta.main.myproduct.product_actions.management.credit.presenter;

import dagger.internal.Factory;

public final class CreditActionsManagementPresenter_Factory implements Factory<CreditActionsManagementPresenter> {

  private static final CreditActionsManagementPresenter_Factory INSTANCE = new CreditActionsManagementPresenter_Factory();

  public static CreditActionsManagementPresenter_Factory create() {
    return INSTANCE;
  }

  public static CreditActionsManagementPresenter newInstance() {
    // Creates a fresh presenter on every call; this factory keeps no instance of it.
    return new CreditActionsManagementPresenter();
  }

  @Override
  public CreditActionsManagementPresenter get() {
    return newInstance();
  }
}
