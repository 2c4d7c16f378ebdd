/*
 * Supplies RegularPaymentListPresenter instances to the injector. get and newInstance each build a
 * new presenter with the no-argument constructor, while create returns one shared factory held
 * lazily in InstanceHolder.
 */
package com.melrinia.rncbbeta.main.templates.regular.payment.presenter;

import dagger.internal.Factory;

public final class RegularPaymentListPresenter_Factory implements Factory<RegularPaymentListPresenter> {
  @Override
  public RegularPaymentListPresenter get() {
    return newInstance();
  }

  public static RegularPaymentListPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RegularPaymentListPresenter newInstance() {
    return new RegularPaymentListPresenter();
  }

  private static final class InstanceHolder {
    private static final RegularPaymentListPresenter_Factory INSTANCE = new RegularPaymentListPresenter_Factory();
  }
}
