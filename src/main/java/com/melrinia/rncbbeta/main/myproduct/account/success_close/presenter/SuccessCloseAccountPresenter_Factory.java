/*
 * Dagger factory for the success presenter. create returns one shared factory, which a holder
 * class sets up only when it is first used. Each get or newInstance call builds a new presenter.
 */
package com.melrinia.rncbbeta.main.myproduct.account.success_close.presenter;

import dagger.internal.Factory;

public final class SuccessCloseAccountPresenter_Factory implements Factory<SuccessCloseAccountPresenter> {
  @Override
  public SuccessCloseAccountPresenter get() {
    return newInstance();
  }

  public static SuccessCloseAccountPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SuccessCloseAccountPresenter newInstance() {
    return new SuccessCloseAccountPresenter();
  }

  private static final class InstanceHolder {
    private static final SuccessCloseAccountPresenter_Factory INSTANCE = new SuccessCloseAccountPresenter_Factory();
  }
}
