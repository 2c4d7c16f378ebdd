/*
 * Supplies ChildDebitsPresenter instances to dagger: create returns one shared factory held by
 * InstanceHolder, while get and newInstance build a new presenter on each call.
 */
package com.melrinia.rncbbeta.main.kindmode.childdebit.main.presenter;

import dagger.internal.Factory;

public final class ChildDebitsPresenter_Factory implements Factory<ChildDebitsPresenter> {

  @Override
  public ChildDebitsPresenter get() {
    return newInstance();
  }

  public static ChildDebitsPresenter_Factory create(){
    return InstanceHolder.INSTANCE;
  }

  public static ChildDebitsPresenter newInstance() {
    return new ChildDebitsPresenter();
  }

  private static final class InstanceHolder {
    private static final ChildDebitsPresenter_Factory INSTANCE = new ChildDebitsPresenter_Factory();
  }
}
