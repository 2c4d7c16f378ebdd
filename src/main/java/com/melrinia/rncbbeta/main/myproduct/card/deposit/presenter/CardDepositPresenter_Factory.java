/*
 * Supplies CardDepositPresenter instances to Dagger. create returns one shared factory, built when
 * the nested holder class first loads. get and newInstance each construct a new presenter.
 */
package com.melrinia.rncbbeta.main.myproduct.card.deposit.presenter;

import dagger.internal.Factory;

public final class CardDepositPresenter_Factory implements Factory<CardDepositPresenter> {
  @Override
  public CardDepositPresenter get() {
    return newInstance();
  }

  public static CardDepositPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CardDepositPresenter newInstance() {
    return new CardDepositPresenter();
  }

  private static final class InstanceHolder {
    private static final CardDepositPresenter_Factory INSTANCE = new CardDepositPresenter_Factory();
  }
}
