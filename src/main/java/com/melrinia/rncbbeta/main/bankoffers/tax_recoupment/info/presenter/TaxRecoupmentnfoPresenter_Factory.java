/*
 * Supplies presenter instances for injection. create hands back one shared factory, held in a
 * nested holder class so it is built on first use. Each get builds a fresh presenter with no
 * arguments.
 */
package com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.info.presenter;

import dagger.internal.Factory;

public final class TaxRecoupmentnfoPresenter_Factory implements Factory<TaxRecoupmentnfoPresenter> {
  @Override
  public TaxRecoupmentnfoPresenter get() {
    return newInstance();
  }

  public static TaxRecoupmentnfoPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TaxRecoupmentnfoPresenter newInstance() {
    return new TaxRecoupmentnfoPresenter();
  }

  private static final class InstanceHolder {
    private static final TaxRecoupmentnfoPresenter_Factory INSTANCE = new TaxRecoupmentnfoPresenter_Factory();
  }
}
