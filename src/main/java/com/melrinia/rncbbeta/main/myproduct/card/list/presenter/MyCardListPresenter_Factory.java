/*
 * Supplies MyCardListPresenter instances to Dagger: create returns one shared factory held in a
 * lazily loaded holder class, and each get or newInstance call builds a new presenter.
 */
package com.melrinia.rncbbeta.main.myproduct.card.list.presenter;

import dagger.internal.Factory;

public final class MyCardListPresenter_Factory implements Factory<MyCardListPresenter> {
  @Override
  public MyCardListPresenter get() {
    return newInstance();
  }

  public static MyCardListPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyCardListPresenter newInstance() {
    return new MyCardListPresenter();
  }

  private static final class InstanceHolder {
    private static final MyCardListPresenter_Factory INSTANCE = new MyCardListPresenter_Factory();
  }
}
