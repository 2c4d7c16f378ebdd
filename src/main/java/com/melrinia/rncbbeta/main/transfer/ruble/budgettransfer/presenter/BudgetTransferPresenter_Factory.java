/*
 * Supplies BudgetTransferPresenter objects to the dependency graph: create returns one shared
 * factory kept in a lazily loaded holder class, while get and newInstance build a fresh presenter
 * on every call.
 */
package com.melrinia.rncbbeta.main.transfer.ruble.budgettransfer.presenter;

import dagger.internal.Factory;

public final class BudgetTransferPresenter_Factory implements Factory<BudgetTransferPresenter> {
  @Override
  public BudgetTransferPresenter get() {
    return newInstance();
  }

  public static BudgetTransferPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BudgetTransferPresenter newInstance() {
    return new BudgetTransferPresenter();
  }

  private static final class InstanceHolder {
    private static final BudgetTransferPresenter_Factory INSTANCE = new BudgetTransferPresenter_Factory();
  }
}
