/*
 * Supplies ConnectMirAcceptPresenter instances for dependency injection. create returns one shared
 * factory held in a lazily loaded nested class, and each get call builds a new presenter through
 * its no-argument constructor.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.connectmiraccept.main.presenter;

import dagger.internal.Factory;

public final class ConnectMirAcceptPresenter_Factory implements Factory<ConnectMirAcceptPresenter> {
  @Override
  public ConnectMirAcceptPresenter get() {
    return newInstance();
  }

  public static ConnectMirAcceptPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConnectMirAcceptPresenter newInstance() {
    return new ConnectMirAcceptPresenter();
  }

  private static final class InstanceHolder {
    private static final ConnectMirAcceptPresenter_Factory INSTANCE = new ConnectMirAcceptPresenter_Factory();
  }
}
