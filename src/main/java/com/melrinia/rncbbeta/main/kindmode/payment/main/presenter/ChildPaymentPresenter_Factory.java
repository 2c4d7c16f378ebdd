/*
 * Dagger factory for ChildPaymentPresenter: every get and newInstance call builds a fresh
 * presenter with the no-argument constructor, while create returns one shared factory held by
 * InstanceHolder.
 */
package com.melrinia.rncbbeta.main.kindmode.payment.main.presenter;

import dagger.internal.Factory;

public final class ChildPaymentPresenter_Factory implements Factory<ChildPaymentPresenter> {
  @Override
  public ChildPaymentPresenter get() {
    return newInstance();
  }

  public static ChildPaymentPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChildPaymentPresenter newInstance() {
    return new ChildPaymentPresenter();
  }

  private static final class InstanceHolder {
    private static final ChildPaymentPresenter_Factory INSTANCE = new ChildPaymentPresenter_Factory();
  }
}
