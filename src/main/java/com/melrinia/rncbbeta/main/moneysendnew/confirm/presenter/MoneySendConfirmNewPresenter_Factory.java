/*
 * Dagger factory for the presenter, which needs no constructor arguments. create hands out one
 * shared factory held by a nested class, and each get call builds a new presenter.
 */
package com.melrinia.rncbbeta.main.moneysendnew.confirm.presenter;

import dagger.internal.Factory;

public final class MoneySendConfirmNewPresenter_Factory
    implements Factory<MoneySendConfirmNewPresenter> {
  public static MoneySendConfirmNewPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MoneySendConfirmNewPresenter newInstance() {
    return new MoneySendConfirmNewPresenter();
  }

  @Override
  public MoneySendConfirmNewPresenter get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final MoneySendConfirmNewPresenter_Factory INSTANCE = new MoneySendConfirmNewPresenter_Factory();
  }
}
