/*
 * Dagger factory that builds a new ChildPaymentConfirmPresenter on each get call; create returns
 * one shared factory instance, and newInstance calls the empty injectable constructor.
 */
package com.melrinia.rncbbeta.main.kindmode.payment.confirm.presenter;

import dagger.internal.Factory;

public final class ChildPaymentConfirmPresenter_Factory implements Factory<ChildPaymentConfirmPresenter> {
  private static final ChildPaymentConfirmPresenter_Factory INSTANCE = new ChildPaymentConfirmPresenter_Factory();

  public static ChildPaymentConfirmPresenter_Factory create() {
    return INSTANCE;
  }

  public static ChildPaymentConfirmPresenter newInstance() {
    return new ChildPaymentConfirmPresenter();
  }

  @Override
  public ChildPaymentConfirmPresenter get() {
    return newInstance();
  }
}
