/*
 * Dagger factory that builds a new ChildDebitDetailPresenter on every get through its no-argument
 * injected constructor, while the factory itself is one lazily created shared instance.
 */
package com.melrinia.rncbbeta.main.kindmode.debitdetail.presenter;

import dagger.internal.Factory;

public final class ChildDebitDetailPresenter_Factory implements Factory<ChildDebitDetailPresenter> {
  @Override
  public ChildDebitDetailPresenter get() {
    return newInstance();
  }

  public static ChildDebitDetailPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChildDebitDetailPresenter newInstance() {
    return new ChildDebitDetailPresenter();
  }

  private static final class InstanceHolder {
    private static final ChildDebitDetailPresenter_Factory INSTANCE = new ChildDebitDetailPresenter_Factory();
  }
}
