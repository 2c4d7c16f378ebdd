/*
 * Supplies presenters to Dagger: create returns one shared factory, built on first use through the
 * nested holder class, while get and newInstance construct a fresh presenter on every call.
 */
package com.melrinia.rncbbeta.main.selectproduct.presenter;

import dagger.internal.Factory;

public final class SelectProductPresenter_Factory implements Factory<SelectProductPresenter> {
  @Override
  public SelectProductPresenter get() {
    return newInstance();
  }

  public static SelectProductPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SelectProductPresenter newInstance() {
    return new SelectProductPresenter();
  }

  private static final class InstanceHolder {
    private static final SelectProductPresenter_Factory INSTANCE = new SelectProductPresenter_Factory();
  }
}
