/*
 * Supplies ConfirmSmsInfoPresenter instances for Dagger: create returns one shared factory held
 * lazily in InstanceHolder, while get builds a new presenter on every call.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.smsinfo.confirm.presenter;

import dagger.internal.Factory;

public final class ConfirmSmsInfoPresenter_Factory implements Factory<ConfirmSmsInfoPresenter> {
  @Override
  public ConfirmSmsInfoPresenter get() {
    return newInstance();
  }

  public static ConfirmSmsInfoPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConfirmSmsInfoPresenter newInstance() {
    return new ConfirmSmsInfoPresenter();
  }

  private static final class InstanceHolder {
    private static final ConfirmSmsInfoPresenter_Factory INSTANCE = new ConfirmSmsInfoPresenter_Factory();
  }
}
