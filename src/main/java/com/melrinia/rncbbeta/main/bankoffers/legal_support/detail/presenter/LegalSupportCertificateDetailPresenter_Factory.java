/*
 * Supplies the presenter for dependency injection: get() builds a new presenter on every call,
 * while create() returns one shared factory.
 */
package com.melrinia.rncbbeta.main.bankoffers.legal_support.detail.presenter;

import dagger.internal.Factory;

public final class LegalSupportCertificateDetailPresenter_Factory implements Factory<LegalSupportCertificateDetailPresenter> {
  @Override
  public LegalSupportCertificateDetailPresenter get() {
    return newInstance();
  }

  public static LegalSupportCertificateDetailPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LegalSupportCertificateDetailPresenter newInstance() {
    return new LegalSupportCertificateDetailPresenter();
  }

  /**
   * The JVM initialises this holder on the first call to create(), so the single factory is built
   * only then.
   */
  private static final class InstanceHolder {
    private static final LegalSupportCertificateDetailPresenter_Factory INSTANCE = new LegalSupportCertificateDetailPresenter_Factory();
  }
}
