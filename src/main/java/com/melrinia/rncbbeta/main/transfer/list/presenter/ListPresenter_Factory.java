/*
 * Dagger factory for ListPresenter: create hands out one shared factory built lazily by the holder
 * class, while get and newInstance build a new presenter on every call.
 */
package com.melrinia.rncbbeta.main.transfer.list.presenter;

import dagger.internal.Factory;

public final class ListPresenter_Factory implements Factory<ListPresenter> {
  @Override
  public ListPresenter get() {
    return newInstance();
  }

  public static ListPresenter_Factory create() {
    return ListPresenter_Factory.MInstanceHolder.INSTANCE;
  }

  public static ListPresenter newInstance() {
    return new ListPresenter();
  }

  private static final class MInstanceHolder {
    private static final ListPresenter_Factory INSTANCE = new ListPresenter_Factory();
  }
}
