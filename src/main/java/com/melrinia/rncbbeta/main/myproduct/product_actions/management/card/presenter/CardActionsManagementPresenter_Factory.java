/*
 * Supplies CardActionsManagementPresenter instances for dependency injection: one shared factory
 * lives in a lazily loaded holder class, and each get call builds a new presenter through the
 * no-argument constructor.
 */
package com.melrinia.rncbbeta.main.myproduct.product_actions.management.card.presenter;

import dagger.internal.Factory;

public final class CardActionsManagementPresenter_Factory implements Factory<CardActionsManagementPresenter> {
  @Override
  public CardActionsManagementPresenter get() {
    return newInstance();
  }

  public static CardActionsManagementPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CardActionsManagementPresenter newInstance() {
    return new CardActionsManagementPresenter();
  }

  private static final class InstanceHolder {
    private static final CardActionsManagementPresenter_Factory INSTANCE = new CardActionsManagementPresenter_Factory();
  }
}
