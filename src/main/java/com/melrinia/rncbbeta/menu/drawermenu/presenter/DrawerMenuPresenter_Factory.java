/*
 * Supplies DrawerMenuPresenter to Dagger through one shared, stateless factory; each get builds a
 * new presenter with the no-argument constructor.
 */
package com.melrinia.rncbbeta.menu.drawermenu.presenter;

import dagger.internal.Factory;

public final class DrawerMenuPresenter_Factory implements Factory<DrawerMenuPresenter> {
  @Override
  public DrawerMenuPresenter get() {
    return newInstance();
  }

  public static DrawerMenuPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DrawerMenuPresenter newInstance() {
    return new DrawerMenuPresenter();
  }

  /**
   * The holder class creates the single factory instance the first time create is called.
   */
  private static final class InstanceHolder {
    private static final DrawerMenuPresenter_Factory INSTANCE = new DrawerMenuPresenter_Factory();
  }
}
