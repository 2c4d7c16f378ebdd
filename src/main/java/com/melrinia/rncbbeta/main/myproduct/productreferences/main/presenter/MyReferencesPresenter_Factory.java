/*
 * Dagger factory that builds a new MyReferencesPresenter through its no-argument constructor on
 * each get call; create returns one shared factory, created lazily through a nested holder class.
 */
package com.melrinia.rncbbeta.main.myproduct.productreferences.main.presenter;

import dagger.internal.Factory;

public final class MyReferencesPresenter_Factory implements Factory<MyReferencesPresenter> {
  @Override
  public MyReferencesPresenter get() {
    return newInstance();
  }

  public static MyReferencesPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyReferencesPresenter newInstance() {
    return new MyReferencesPresenter();
  }

  private static final class InstanceHolder {
    private static final MyReferencesPresenter_Factory INSTANCE = new MyReferencesPresenter_Factory();
  }
}
