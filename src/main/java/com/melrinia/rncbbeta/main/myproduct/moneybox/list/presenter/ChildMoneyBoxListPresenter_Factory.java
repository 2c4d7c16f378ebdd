/*
 * Dagger factory for the presenter: get and newInstance each build a new presenter with its
 * no-argument constructor, while create returns one shared factory held by a nested holder class.
 */
package com.melrinia.rncbbeta.main.myproduct.moneybox.list.presenter;

import dagger.internal.Factory;

public final class ChildMoneyBoxListPresenter_Factory implements Factory<ChildMoneyBoxListPresenter> {
  @Override
  public ChildMoneyBoxListPresenter get() {
    return newInstance();
  }

  public static ChildMoneyBoxListPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChildMoneyBoxListPresenter newInstance() {
    return new ChildMoneyBoxListPresenter();
  }

  private static final class InstanceHolder {
    private static final ChildMoneyBoxListPresenter_Factory INSTANCE = new ChildMoneyBoxListPresenter_Factory();
  }
}
