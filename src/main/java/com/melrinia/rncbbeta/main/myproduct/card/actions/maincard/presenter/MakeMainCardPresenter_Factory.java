/*
 * Builds MakeMainCardPresenter for Dagger: create returns one shared factory, made on first use by
 * the holder class, while get and newInstance return a new presenter on every call.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.maincard.presenter;

import dagger.internal.Factory;

public final class MakeMainCardPresenter_Factory implements Factory<MakeMainCardPresenter> {
  @Override
  public MakeMainCardPresenter get() {
    return newInstance();
  }

  public static MakeMainCardPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MakeMainCardPresenter newInstance() {
    return new MakeMainCardPresenter();
  }

  private static final class InstanceHolder {
    private static final MakeMainCardPresenter_Factory INSTANCE = new MakeMainCardPresenter_Factory();
  }
}
