/*
 * A Dagger factory whose get builds a new presenter through the no-argument constructor on every
 * call.
 */
package com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.main.presenter;

import dagger.internal.Factory;

public final class KindCardRegistrationPresenter_Factory implements Factory<KindCardRegistrationPresenter> {
  @Override
  public KindCardRegistrationPresenter get() {
    return newInstance();
  }

  public static KindCardRegistrationPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static KindCardRegistrationPresenter newInstance() {
    return new KindCardRegistrationPresenter();
  }

  /**
   * Holder class whose static initialization creates the one shared factory the first time create
   * is called.
   */
  private static final class InstanceHolder {
    private static final KindCardRegistrationPresenter_Factory INSTANCE = new KindCardRegistrationPresenter_Factory();
  }
}
