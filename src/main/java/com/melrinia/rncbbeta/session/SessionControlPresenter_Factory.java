/*
 * Dagger factory for the session presenter: create returns one shared factory, held in a nested
 * holder class that loads on first use, and each get builds a new presenter with the no-argument
 * constructor.
 */
package com.melrinia.rncbbeta.session;

import dagger.internal.Factory;

public final class SessionControlPresenter_Factory implements Factory<SessionControlPresenter> {
  @Override
  public SessionControlPresenter get() {
    return newInstance();
  }

  public static SessionControlPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SessionControlPresenter newInstance() {
    return new SessionControlPresenter();
  }

  private static final class InstanceHolder {
    private static final SessionControlPresenter_Factory INSTANCE = new SessionControlPresenter_Factory();
  }
}
