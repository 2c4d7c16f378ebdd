/*
 * Dagger factory for FunctionBlockPresenter. create returns one shared factory kept in a lazily
 * loaded holder class. Each get or newInstance call builds a new presenter through the empty
 * constructor.
 */
package com.melrinia.rncbbeta.main.maincreen.block.functionblock.presenter;

import dagger.internal.Factory;

public final class FunctionBlockPresenter_Factory implements Factory<FunctionBlockPresenter> {
  @Override
  public FunctionBlockPresenter get() {
    return newInstance();
  }

  public static FunctionBlockPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FunctionBlockPresenter newInstance() {
    return new FunctionBlockPresenter();
  }

  private static final class InstanceHolder {
    private static final FunctionBlockPresenter_Factory INSTANCE = new FunctionBlockPresenter_Factory();
  }
}
