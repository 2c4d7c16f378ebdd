/*
 * Dagger factory for the bonus presenter. create returns one shared factory from a holder class,
 * and get and newInstance each build a new presenter with no dependencies.
 */
package com.melrinia.rncbbeta.main.myproduct.bonus.presenter;

import dagger.internal.Factory;

public final class MyBonusPresenter_Factory implements Factory<MyBonusPresenter> {
  @Override
  public MyBonusPresenter get() {
    return newInstance();
  }

  public static MyBonusPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyBonusPresenter newInstance() {
    return new MyBonusPresenter();
  }

  private static final class InstanceHolder {
    private static final MyBonusPresenter_Factory INSTANCE = new MyBonusPresenter_Factory();
  }
}
