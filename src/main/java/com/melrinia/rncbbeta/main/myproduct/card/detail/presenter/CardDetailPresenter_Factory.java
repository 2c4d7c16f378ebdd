/*
 * Supplies CardDetailPresenter instances. `get` builds a new presenter on every call, while
 * `create` always returns the one factory held by the lazily loaded holder class.
 */
package com.melrinia.rncbbeta.main.myproduct.card.detail.presenter;

import dagger.internal.Factory;

public final class CardDetailPresenter_Factory implements Factory<CardDetailPresenter> {
  @Override
  public CardDetailPresenter get() {
    return newInstance();
  }

  public static CardDetailPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CardDetailPresenter newInstance() {
    return new CardDetailPresenter();
  }

  private static final class InstanceHolder {
    private static final CardDetailPresenter_Factory INSTANCE = new CardDetailPresenter_Factory();
  }
}
