/*
 * Builds SelectIdentifierPresenter objects. create hands out one shared factory, held in a nested
 * class that the JVM initialises on first use. get and newInstance construct a new presenter on
 * each call.
 */
package com.melrinia.rncbbeta.main.gmp.select_identifier.presenter;

import dagger.internal.Factory;

public final class SelectIdentifierPresenter_Factory implements Factory<SelectIdentifierPresenter> {
  @Override
  public SelectIdentifierPresenter get() {
    return newInstance();
  }

  public static SelectIdentifierPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SelectIdentifierPresenter newInstance() {
    return new SelectIdentifierPresenter();
  }

  private static final class InstanceHolder {
    private static final SelectIdentifierPresenter_Factory INSTANCE = new SelectIdentifierPresenter_Factory();
  }
}
