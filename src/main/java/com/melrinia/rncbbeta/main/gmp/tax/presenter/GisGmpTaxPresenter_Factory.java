/*
 * Dagger factory for the presenter: create returns one shared factory that InstanceHolder builds
 * on first use, while get and newInstance build a new presenter on every call.
 */
package com.melrinia.rncbbeta.main.gmp.tax.presenter;

import dagger.internal.Factory;

public final class GisGmpTaxPresenter_Factory implements Factory<GisGmpTaxPresenter> {
  public static GisGmpTaxPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GisGmpTaxPresenter newInstance() {
    return new GisGmpTaxPresenter();
  }

  @Override
  public GisGmpTaxPresenter get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final GisGmpTaxPresenter_Factory INSTANCE = new GisGmpTaxPresenter_Factory();
  }
}
