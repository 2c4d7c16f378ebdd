/*
 * Supplies CardBlockConfirmPresenter instances to Dagger. create returns one shared factory held
 * lazily in InstanceHolder, while get and newInstance build a new presenter on every call.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.confirm.presenter;

import dagger.internal.Factory;

public final class CardBlockConfirmPresenter_Factory implements Factory<CardBlockConfirmPresenter> {
  @Override
  public CardBlockConfirmPresenter get() {
    return newInstance();
  }

  public static CardBlockConfirmPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CardBlockConfirmPresenter newInstance() {
    return new CardBlockConfirmPresenter();
  }

  private static final class InstanceHolder {
    private static final CardBlockConfirmPresenter_Factory INSTANCE = new CardBlockConfirmPresenter_Factory();
  }
}
