/*
 * Dagger factory for EmptyChildCardPresenter: get() builds a new presenter on every call, while
 * create() hands out one shared factory.
 */
package com.melrinia.rncbbeta.main.kindmode.empty_card.presenter;

import dagger.internal.Factory;

public final class EmptyChildCardPresenter_Factory implements Factory<EmptyChildCardPresenter> {
  @Override
  public EmptyChildCardPresenter get() {
    return newInstance();
  }

  public static EmptyChildCardPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EmptyChildCardPresenter newInstance() {
    return new EmptyChildCardPresenter();
  }

  /**
   * The holder class keeps the shared factory lazy, since INSTANCE is built only when create()
   * first touches this class.
   */
  private static final class InstanceHolder {
    private static final EmptyChildCardPresenter_Factory INSTANCE = new EmptyChildCardPresenter_Factory();
  }
}
