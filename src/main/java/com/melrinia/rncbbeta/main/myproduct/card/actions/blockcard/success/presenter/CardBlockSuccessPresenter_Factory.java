/*
 * Dagger factory for the block-success presenter: create() returns one shared factory kept in a
 * lazily loaded holder class, and each get() builds a new presenter through newInstance().
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.success.presenter;

import dagger.internal.Factory;

public final class CardBlockSuccessPresenter_Factory implements Factory<CardBlockSuccessPresenter> {
  @Override
  public CardBlockSuccessPresenter get() {
    return newInstance();
  }

  public static CardBlockSuccessPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CardBlockSuccessPresenter newInstance() {
    return new CardBlockSuccessPresenter();
  }

  private static final class InstanceHolder {
    private static final CardBlockSuccessPresenter_Factory INSTANCE = new CardBlockSuccessPresenter_Factory();
  }
}
