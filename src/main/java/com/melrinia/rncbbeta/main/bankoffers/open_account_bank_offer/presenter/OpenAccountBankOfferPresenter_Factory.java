/*
 * Dagger factory for OpenAccountBankOfferPresenter: get() and newInstance() each build a new
 * presenter with no dependencies. create() hands out one shared factory, created lazily when
 * InstanceHolder is first loaded.
 */
package com.melrinia.rncbbeta.main.bankoffers.open_account_bank_offer.presenter;

import dagger.internal.Factory;

public final class OpenAccountBankOfferPresenter_Factory implements Factory<OpenAccountBankOfferPresenter> {
  @Override
  public OpenAccountBankOfferPresenter get() {
    return newInstance();
  }

  public static OpenAccountBankOfferPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OpenAccountBankOfferPresenter newInstance() {
    return new OpenAccountBankOfferPresenter();
  }

  private static final class InstanceHolder {
    private static final OpenAccountBankOfferPresenter_Factory INSTANCE = new OpenAccountBankOfferPresenter_Factory();
  }
}
