/*
 * Supplies BillDetailPresenter instances for dependency injection: get and newInstance build a new
 * presenter on every call, while create returns one shared factory held lazily by a nested holder
 * class.
 */
package com.melrinia.rncbbeta.main.gmp.billdetail.presenter;

import dagger.internal.Factory;

public final class BillDetailPresenter_Factory implements Factory<BillDetailPresenter> {
  @Override
  public BillDetailPresenter get() {
    return newInstance();
  }

  public static BillDetailPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BillDetailPresenter newInstance() {
    return new BillDetailPresenter();
  }

  private static final class InstanceHolder {
    private static final BillDetailPresenter_Factory INSTANCE = new BillDetailPresenter_Factory();
  }
}
