/*
 * Dagger factory for TaxRecoupmentCertificateDetailPresenter; newInstance calls the no-argument
 * constructor, and create() returns a single factory built when InstanceHolder is first touched.
 * get() adds nothing to newInstance.
 */
package com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.detail.presenter;

import dagger.internal.Factory;

public final class TaxRecoupmentCertificateDetailPresenter_Factory implements Factory<TaxRecoupmentCertificateDetailPresenter> {
  @Override
  public TaxRecoupmentCertificateDetailPresenter get() {
    return newInstance();
  }

  public static TaxRecoupmentCertificateDetailPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TaxRecoupmentCertificateDetailPresenter newInstance() {
    return new TaxRecoupmentCertificateDetailPresenter();
  }

  private static final class InstanceHolder {
    private static final TaxRecoupmentCertificateDetailPresenter_Factory INSTANCE = new TaxRecoupmentCertificateDetailPresenter_Factory();
  }
}
