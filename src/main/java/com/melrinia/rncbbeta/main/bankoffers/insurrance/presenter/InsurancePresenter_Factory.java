/*
 * Supplies presenters for injection: create returns one shared factory, built on first use through
 * the holder class, while get and newInstance make a new InsurancePresenter on every call.
 */
package com.melrinia.rncbbeta.main.bankoffers.insurrance.presenter;

import dagger.internal.Factory;

public final class InsurancePresenter_Factory implements Factory<InsurancePresenter> {
  public static InsurancePresenter_Factory create() {
    return InsurancePresenter_Factory.InstanceHolder.INSTANCE;
  }

  public static InsurancePresenter newInstance() {
    return new InsurancePresenter();
  }

  @Override
  public InsurancePresenter get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final InsurancePresenter_Factory INSTANCE = new InsurancePresenter_Factory();
  }
}
