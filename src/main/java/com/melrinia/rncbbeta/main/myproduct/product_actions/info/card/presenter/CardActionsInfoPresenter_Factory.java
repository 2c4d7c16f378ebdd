/*
 * Supplies presenter instances for dependency injection. get and newInstance each build a new
 * presenter with the no-argument constructor, while create returns one shared factory kept in a
 * holder class that is initialized on first use.
 */
package com.melrinia.rncbbeta.main.myproduct.product_actions.info.card.presenter;

import dagger.internal.Factory;

public final class CardActionsInfoPresenter_Factory implements Factory<CardActionsInfoPresenter> {
  @Override
  public CardActionsInfoPresenter get() {
    return newInstance();
  }

  public static CardActionsInfoPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CardActionsInfoPresenter newInstance() {
    return new CardActionsInfoPresenter();
  }

  private static final class InstanceHolder {
    private static final CardActionsInfoPresenter_Factory INSTANCE = new CardActionsInfoPresenter_Factory();
  }
}
