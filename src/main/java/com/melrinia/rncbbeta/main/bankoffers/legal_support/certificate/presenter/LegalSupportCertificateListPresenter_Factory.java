/*
 * Supplies LegalSupportCertificateListPresenter to Dagger through its no-argument constructor.
 * create returns one shared factory, built on first access to InstanceHolder, while get and
 * newInstance each build a new presenter.
 */
package com.melrinia.rncbbeta.main.bankoffers.legal_support.certificate.presenter;

import dagger.internal.Factory;

public final class LegalSupportCertificateListPresenter_Factory
    implements Factory<LegalSupportCertificateListPresenter> {
  @Override
  public LegalSupportCertificateListPresenter get() {
    return newInstance();
  }

  public static LegalSupportCertificateListPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LegalSupportCertificateListPresenter newInstance() {
    return new LegalSupportCertificateListPresenter();
  }

  private static final class InstanceHolder {
    private static final LegalSupportCertificateListPresenter_Factory INSTANCE = new LegalSupportCertificateListPresenter_Factory();
  }
}
