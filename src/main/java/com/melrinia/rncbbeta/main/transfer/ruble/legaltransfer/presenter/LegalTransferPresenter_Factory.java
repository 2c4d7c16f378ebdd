/*
 * Dagger factory for LegalTransferPresenter: get() builds a fresh presenter through the
 * no-argument constructor each time, and create() hands back one shared factory from
 * InstanceHolder.
 */
package com.melrinia.rncbbeta.main.transfer.ruble.legaltransfer.presenter;

import dagger.internal.Factory;

public final class LegalTransferPresenter_Factory implements Factory<LegalTransferPresenter> {
  @Override
  public LegalTransferPresenter get() {
    return newInstance();
  }

  public static LegalTransferPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LegalTransferPresenter newInstance() {
    return new LegalTransferPresenter();
  }

  private static final class InstanceHolder {
    private static final LegalTransferPresenter_Factory INSTANCE = new LegalTransferPresenter_Factory();
  }
}
