/*
 * Supplies presenters for injection: get and newInstance each build a new
 * AccountActionsInfoPresenter, while create returns one shared factory that the nested holder
 * class sets up on first use.
 */
package com.melrinia.rncbbeta.main.myproduct.product_actions.info.account.presenter;

import dagger.internal.Factory;

public final class AccountActionsInfoPresenter_Factory implements Factory<AccountActionsInfoPresenter> {
  @Override
  public AccountActionsInfoPresenter get() {
    return newInstance();
  }

  public static AccountActionsInfoPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AccountActionsInfoPresenter newInstance() {
    return new AccountActionsInfoPresenter();
  }

  private static final class InstanceHolder {
    private static final AccountActionsInfoPresenter_Factory INSTANCE = new AccountActionsInfoPresenter_Factory();
  }
}
