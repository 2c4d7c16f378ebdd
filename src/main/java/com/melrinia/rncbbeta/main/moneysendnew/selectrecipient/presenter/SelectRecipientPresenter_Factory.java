/*
 * Dagger factory for the presenter. `create()` returns one shared factory kept in a lazily loaded
 * holder class. Both `get()` and `newInstance()` build a new presenter on every call through its
 * no-argument constructor.
 */
package com.melrinia.rncbbeta.main.moneysendnew.selectrecipient.presenter;

import dagger.internal.Factory;

public final class SelectRecipientPresenter_Factory implements Factory<SelectRecipientPresenter> {
  @Override
  public SelectRecipientPresenter get() {
    return newInstance();
  }

  public static SelectRecipientPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SelectRecipientPresenter newInstance() {
    return new SelectRecipientPresenter();
  }

  private static final class InstanceHolder {
    private static final SelectRecipientPresenter_Factory INSTANCE = new SelectRecipientPresenter_Factory();
  }
}
