/*
 * Supplies AccountDetailPresenter instances to Dagger through a Factory; each get call builds a
 * new presenter.
 */
package com.melrinia.rncbbeta.main.myproduct.account.detail.presenter;

import dagger.internal.Factory;

public final class AccountDetailPresenter_Factory implements Factory<AccountDetailPresenter> {
  /**
   * The holder class creates the single shared factory when create is first called.
   */
  private static final class InstanceHolder {
    private static final AccountDetailPresenter_Factory INSTANCE = new AccountDetailPresenter_Factory();
  }

  @Override
  public AccountDetailPresenter get() {
    return newInstance();
  }

  public static AccountDetailPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AccountDetailPresenter newInstance() {
    return new AccountDetailPresenter();
  }
}
