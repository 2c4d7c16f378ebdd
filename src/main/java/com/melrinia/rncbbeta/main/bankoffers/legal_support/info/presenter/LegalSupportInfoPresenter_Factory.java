/*
 * Supplies LegalSupportInfoPresenter objects for dependency injection. create always hands out the
 * one shared, stateless factory, and every get call builds a fresh presenter through the
 * no-argument constructor, so the factory itself caches nothing.
 */
package com.melrinia.rncbbeta.main.bankoffers.legal_support.info.presenter;

import dagger.internal.Factory;

public final class LegalSupportInfoPresenter_Factory implements Factory<LegalSupportInfoPresenter> {
  private static final LegalSupportInfoPresenter_Factory INSTANCE = new LegalSupportInfoPresenter_Factory();

  @Override
  public LegalSupportInfoPresenter get() {
    return newInstance();
  }

  public static LegalSupportInfoPresenter_Factory create() {
    return INSTANCE;
  }

  public static LegalSupportInfoPresenter newInstance() {
    return new LegalSupportInfoPresenter();
  }
}
