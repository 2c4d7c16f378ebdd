/*
 * Dagger factory for a presenter that needs no dependencies. One shared factory lives in a holder
 * class that loads lazily. Each get() builds a new presenter, so any reuse is decided elsewhere.
 */
package com.melrinia.rncbbeta.main.kindmode.authorization.child_choose.presenter;

import dagger.internal.Factory;

public final class ChildChoosePresenter_Factory implements Factory<ChildChoosePresenter> {
  @Override
  public ChildChoosePresenter get() {
    return newInstance();
  }

  public static ChildChoosePresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChildChoosePresenter newInstance() {
    return new ChildChoosePresenter();
  }

  private static final class InstanceHolder {
    private static final ChildChoosePresenter_Factory INSTANCE = new ChildChoosePresenter_Factory();
  }
}
