/*
 * Dagger factory whose get builds a new MoneySendInfoPresenter on each call through the
 * no-argument constructor, while create returns one shared factory instance kept in a holder class
 * that the JVM initialises on first use.
 */
package com.melrinia.rncbbeta.main.moneysendnew.info.presenter;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MoneySendInfoPresenter_Factory implements Factory<MoneySendInfoPresenter> {
  @Override
  public MoneySendInfoPresenter get() {
    return newInstance();
  }

  public static MoneySendInfoPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MoneySendInfoPresenter newInstance() {
    return new MoneySendInfoPresenter();
  }

  private static final class InstanceHolder {
    private static final MoneySendInfoPresenter_Factory INSTANCE = new MoneySendInfoPresenter_Factory();
  }
}
