/*
 * Dagger factory for the confirm presenter: create hands out one shared factory, and get and
 * newInstance both end in the no-argument constructor.
 */
package com.melrinia.rncbbeta.main.sbp.defaultbank.confirm.presenter;

import dagger.internal.Factory;

/**
 * Dagger factory; each get builds a new presenter, sharing is left to the scope.
 */
public final class SbpDefaultBankConfirmPresenter_Factory implements Factory<SbpDefaultBankConfirmPresenter> {
  @Override
  public SbpDefaultBankConfirmPresenter get() {
    return newInstance();
  }

  public static SbpDefaultBankConfirmPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SbpDefaultBankConfirmPresenter newInstance() {
    return new SbpDefaultBankConfirmPresenter();
  }

  /**
   * The holder class is loaded on the first create call, so the shared factory is built lazily,
   * and class initialization makes that build thread-safe.
   */
  private static final class InstanceHolder {
    private static final SbpDefaultBankConfirmPresenter_Factory INSTANCE = new SbpDefaultBankConfirmPresenter_Factory();
  }
}
