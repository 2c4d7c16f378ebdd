/*
 * Supplies presenters for injection. get and newInstance each build a new SelectFineDataPresenter,
 * while create returns one shared factory.
 */
package com.melrinia.rncbbeta.main.fine.selectdata.presenter;

import dagger.internal.Factory;

public final class SelectFineDataPresenter_Factory implements Factory<SelectFineDataPresenter> {
  @Override
  public SelectFineDataPresenter get() {
    return newInstance();
  }

  public static SelectFineDataPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SelectFineDataPresenter newInstance() {
    return new SelectFineDataPresenter();
  }

  /**
   * The holder class is initialized on first access, so the shared factory is created lazily and
   * only once.
   */
  private static final class InstanceHolder {
    private static final SelectFineDataPresenter_Factory INSTANCE = new SelectFineDataPresenter_Factory();
  }
}
