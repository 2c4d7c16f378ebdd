/*
 * Dagger factory for DearPeoplePresenter. create hands out one lazily built shared factory, and
 * each get or newInstance call returns a new presenter.
 */
package com.melrinia.rncbbeta.main.bankoffers.dearpeople.presenter;

import dagger.internal.Factory;

public final class DearPeoplePresenter_Factory implements Factory<DearPeoplePresenter> {

  @Override
  public DearPeoplePresenter get() {
    return newInstance();
  }

  public static DearPeoplePresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DearPeoplePresenter newInstance() {
    return new DearPeoplePresenter();
  }

  private static final class InstanceHolder {
    private static final DearPeoplePresenter_Factory INSTANCE = new DearPeoplePresenter_Factory();
  }
}
