/*
 * Supplies reference-detail presenters for injection: create() returns one shared factory held in
 * a nested class that is loaded only on first use, and each get() or newInstance() call builds a
 * new presenter with the empty constructor.
 */
package com.melrinia.rncbbeta.main.myproduct.productreferences.readyreferences.detail.presenter;

import dagger.internal.Factory;

public final class ReferenceDetailPresenter_Factory implements Factory<ReferenceDetailPresenter> {
  @Override
  public ReferenceDetailPresenter get() {
    return newInstance();
  }

  public static ReferenceDetailPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReferenceDetailPresenter newInstance() {
    return new ReferenceDetailPresenter();
  }

  private static final class InstanceHolder {
    private static final ReferenceDetailPresenter_Factory INSTANCE = new ReferenceDetailPresenter_Factory();
  }
}
