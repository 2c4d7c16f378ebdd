/*
 * Supplies presenters for dependency injection: create returns the single factory held by
 * InstanceHolder, and each get or newInstance call builds a new presenter through its no-argument
 * constructor.
 */
package com.melrinia.rncbbeta.main.myproduct.moneybox.detail.presenter;

import dagger.internal.Factory;

public final class ChildMoneyBoxDetailPresenter_Factory implements Factory<ChildMoneyBoxDetailPresenter> {
  public static ChildMoneyBoxDetailPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChildMoneyBoxDetailPresenter newInstance() {
    return new ChildMoneyBoxDetailPresenter();
  }

  @Override
  public ChildMoneyBoxDetailPresenter get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final ChildMoneyBoxDetailPresenter_Factory INSTANCE = new ChildMoneyBoxDetailPresenter_Factory();
  }
}
