/*
 * Supplies presenters for injection: get and newInstance each build a new presenter through its
 * no-argument constructor, while create returns one shared factory held in a nested holder class.
 */
package com.melrinia.rncbbeta.main.transfer.ruble.selecttypetransfer.presenter;

import dagger.internal.Factory;

public final class SelectTransferTypePresenter_Factory implements Factory<SelectTransferTypePresenter> {
  @Override
  public SelectTransferTypePresenter get() {
    return newInstance();
  }

  public static SelectTransferTypePresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SelectTransferTypePresenter newInstance() {
    return new SelectTransferTypePresenter();
  }

  private static final class InstanceHolder {
    private static final SelectTransferTypePresenter_Factory INSTANCE = new SelectTransferTypePresenter_Factory();
  }
}
