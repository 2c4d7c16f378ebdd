/*
 * Dagger factory for OperationDetailPresenter. get and newInstance both build a new presenter with
 * the no-argument constructor on every call. create hands out one shared factory, which
 * InstanceHolder builds the first time it is used.
 */
package com.melrinia.rncbbeta.main.operation.detail.presenter;

import dagger.internal.Factory;

public final class OperationDetailPresenter_Factory implements Factory<OperationDetailPresenter> {
  @Override
  public OperationDetailPresenter get() {
    return newInstance();
  }

  public static OperationDetailPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OperationDetailPresenter newInstance() {
    return new OperationDetailPresenter();
  }

  private static final class InstanceHolder {
    private static final OperationDetailPresenter_Factory INSTANCE = new OperationDetailPresenter_Factory();
  }
}
