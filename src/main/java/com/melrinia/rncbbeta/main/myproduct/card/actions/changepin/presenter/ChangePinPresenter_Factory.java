/*
 * Dagger factory for the change-PIN presenter: create() returns one lazily held factory, and each
 * get() or newInstance() call builds a fresh presenter with the no-argument constructor.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.changepin.presenter;

import dagger.internal.Factory;

public final class ChangePinPresenter_Factory implements Factory<ChangePinPresenter> {
  @Override
  public ChangePinPresenter get() {
    return newInstance();
  }

  public static ChangePinPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChangePinPresenter newInstance() {
    return new ChangePinPresenter();
  }

  private static final class InstanceHolder {
    private static final ChangePinPresenter_Factory INSTANCE = new ChangePinPresenter_Factory();
  }
}
