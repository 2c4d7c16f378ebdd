/*
 * Provides OpenVirtualCardPresenter instances to the Dagger graph. create always returns the one
 * factory held in InstanceHolder, and every get builds a new presenter through the no-argument
 * constructor.
 */
package com.melrinia.rncbbeta.main.bankoffers.virtualcardopen.presenter;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OpenVirtualCardPresenter_Factory implements Factory<OpenVirtualCardPresenter> {
  @Override
  public OpenVirtualCardPresenter get() {
    return newInstance();
  }

  public static OpenVirtualCardPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OpenVirtualCardPresenter newInstance() {
    return new OpenVirtualCardPresenter();
  }

  // The holder class is loaded only on the first call to create, so the shared factory is built
  // lazily.
  private static final class InstanceHolder {
    private static final OpenVirtualCardPresenter_Factory INSTANCE = new OpenVirtualCardPresenter_Factory();
  }
}
