/*
 * Supplies presenters for injection: create returns one shared factory, and each get call builds a
 * new presenter with the no-argument constructor.
 */
package com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.selectoperator.presenter;

import dagger.internal.Factory;

public final class KindCardSelectOperatorPresenter_Factory implements Factory<KindCardSelectOperatorPresenter> {
  public static KindCardSelectOperatorPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static KindCardSelectOperatorPresenter newInstance() {
    return new KindCardSelectOperatorPresenter();
  }

  @Override
  public KindCardSelectOperatorPresenter get() {
    return newInstance();
  }

  /**
   * This holder class puts off creating the shared factory until create first touches it.
   */
  private static final class InstanceHolder {
    private static final KindCardSelectOperatorPresenter_Factory INSTANCE = new KindCardSelectOperatorPresenter_Factory();
  }
}
