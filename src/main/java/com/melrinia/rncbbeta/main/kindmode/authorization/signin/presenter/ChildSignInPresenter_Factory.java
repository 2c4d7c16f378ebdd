/*
 * Dagger factory for ChildSignInPresenter: create returns one shared factory held in a lazily
 * loaded holder class, and every get or newInstance call builds a new presenter with the
 * no-argument constructor.
 */
package com.melrinia.rncbbeta.main.kindmode.authorization.signin.presenter;

import dagger.internal.Factory;

public final class ChildSignInPresenter_Factory implements Factory<ChildSignInPresenter> {
  @Override
  public ChildSignInPresenter get() {
    return newInstance();
  }

  public static ChildSignInPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChildSignInPresenter newInstance() {
    return new ChildSignInPresenter();
  }

  private static final class InstanceHolder {
    private static final ChildSignInPresenter_Factory INSTANCE = new ChildSignInPresenter_Factory();
  }
}
