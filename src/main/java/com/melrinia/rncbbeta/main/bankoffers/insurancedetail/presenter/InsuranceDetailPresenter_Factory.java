/*
 * Supplies InsuranceDetailPresenter instances to Dagger: the factory is one shared object, while
 * each get call builds a new presenter.
 */
package com.melrinia.rncbbeta.main.bankoffers.insurancedetail.presenter;

import dagger.internal.Factory;

public final class InsuranceDetailPresenter_Factory implements Factory<InsuranceDetailPresenter> {
  @Override
  public InsuranceDetailPresenter get() {
    return newInstance();
  }

  public static InsuranceDetailPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InsuranceDetailPresenter newInstance() {
    return new InsuranceDetailPresenter();
  }

  /**
   * Class loading makes INSTANCE exist only once create first runs.
   */
  private static final class InstanceHolder {
    private static final InsuranceDetailPresenter_Factory INSTANCE = new InsuranceDetailPresenter_Factory();
  }
}
