/*
 * Dagger factory for the debit actions presenter: create returns one shared factory, while get and
 * newInstance build a new presenter on every call.
 */
package com.melrinia.rncbbeta.main.myproduct.product_actions.management.debit.presenter;

import dagger.internal.Factory;

public final class DebitActionsManagementPresenter_Factory implements Factory<DebitActionsManagementPresenter> {
  @Override
  public DebitActionsManagementPresenter get() {
    return newInstance();
  }

  public static DebitActionsManagementPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DebitActionsManagementPresenter newInstance() {
    return new DebitActionsManagementPresenter();
  }

  /**
   * The JVM creates INSTANCE once, the first time create reads it.
   */
  private static final class InstanceHolder {
    private static final DebitActionsManagementPresenter_Factory INSTANCE = new DebitActionsManagementPresenter_Factory();
  }
}
