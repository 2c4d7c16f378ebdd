/*
 * Dagger factory that builds MyInvoicesPresenter through its no-argument constructor. create()
 * returns one shared factory held in a lazily loaded holder class, while get() and newInstance()
 * return a new presenter on every call.
 */
package com.melrinia.rncbbeta.main.gmp.myinvoices.presenter;

import dagger.internal.Factory;

/**
 * A {@link Factory} for {@link MyInvoicesPresenter}.
 */
public final class MyInvoicesPresenter_Factory implements Factory<MyInvoicesPresenter> {

  @Override
  public MyInvoicesPresenter get() {
    return newInstance();
  }

  public static MyInvoicesPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyInvoicesPresenter newInstance() {
    return new MyInvoicesPresenter();
  }

  private static final class InstanceHolder {
    private static final MyInvoicesPresenter_Factory INSTANCE = new MyInvoicesPresenter_Factory();
  }
}
