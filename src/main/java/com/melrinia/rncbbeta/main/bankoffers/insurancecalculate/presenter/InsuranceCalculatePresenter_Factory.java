/*
 * Supplies presenters for dependency injection. get and newInstance each build a new presenter
 * with the no-argument constructor, while create returns one shared factory that InstanceHolder
 * creates on first use.
 */
package com.melrinia.rncbbeta.main.bankoffers.insurancecalculate.presenter;

import dagger.internal.Factory;

public final class InsuranceCalculatePresenter_Factory implements Factory<InsuranceCalculatePresenter> {
  @Override
  public InsuranceCalculatePresenter get() {
    return newInstance();
  }

  public static InsuranceCalculatePresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InsuranceCalculatePresenter newInstance() {
    return new InsuranceCalculatePresenter();
  }

  private static final class InstanceHolder {
    private static final InsuranceCalculatePresenter_Factory INSTANCE =
        new InsuranceCalculatePresenter_Factory();
  }
}
