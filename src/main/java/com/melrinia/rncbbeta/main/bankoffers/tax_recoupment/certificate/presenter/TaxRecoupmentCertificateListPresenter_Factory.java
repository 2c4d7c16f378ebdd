/*
 * Builds presenters for Dagger. get and newInstance each return a new
 * TaxRecoupmentCertificateListPresenter, while create hands out one shared factory.
 */
package com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.certificate.presenter;

import dagger.internal.Factory;

public final class TaxRecoupmentCertificateListPresenter_Factory implements Factory<TaxRecoupmentCertificateListPresenter> {
  @Override
  public TaxRecoupmentCertificateListPresenter get() {
    return newInstance();
  }

  public static TaxRecoupmentCertificateListPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TaxRecoupmentCertificateListPresenter newInstance() {
    return new TaxRecoupmentCertificateListPresenter();
  }

  /**
   * The holder class delays building the single factory until create first touches it.
   */
  private static final class InstanceHolder {
    private static final TaxRecoupmentCertificateListPresenter_Factory INSTANCE = new TaxRecoupmentCertificateListPresenter_Factory();
  }
}
