/*
 * Dagger factory for OperationListPresenter, built through its no-argument injectable constructor.
 * create() returns one shared factory from a lazily loaded holder class, while get() and
 * newInstance() build a new presenter on every call.
 */
package com.melrinia.rncbbeta.main.operation.list.presenter;

import dagger.internal.Factory;

public final class OperationListPresenter_Factory implements Factory<OperationListPresenter> {
  @Override
  public OperationListPresenter get() {
    return newInstance();
  }

  public static OperationListPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OperationListPresenter newInstance() {
    return new OperationListPresenter();
  }

  private static final class InstanceHolder {
    private static final OperationListPresenter_Factory INSTANCE = new OperationListPresenter_Factory();
  }
}
