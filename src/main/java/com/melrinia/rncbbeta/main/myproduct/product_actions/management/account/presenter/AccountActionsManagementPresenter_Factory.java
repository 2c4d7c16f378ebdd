/*
 * Supplies presenters for Dagger: create returns one shared factory held in a lazily loaded holder
 * class, while get and newInstance build a new presenter on every call.
 */
package com.melrinia.rncbbeta.main.myproduct.product_actions.management.account.presenter;

import dagger.internal.Factory;

public final class AccountActionsManagementPresenter_Factory implements Factory<AccountActionsManagementPresenter> {
  @Override
  public AccountActionsManagementPresenter get() {
    return newInstance();
  }

  public static AccountActionsManagementPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AccountActionsManagementPresenter newInstance() {
    return new AccountActionsManagementPresenter();
  }

  private static final class InstanceHolder {
    private static final AccountActionsManagementPresenter_Factory INSTANCE = new AccountActionsManagementPresenter_Factory();
  }
}
