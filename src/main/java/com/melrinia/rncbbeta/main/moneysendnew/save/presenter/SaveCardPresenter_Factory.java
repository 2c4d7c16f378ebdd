/*
 * Supplies presenters to dependency injection: create returns one shared factory held in a lazily
 * loaded holder class, while get and newInstance build a new presenter on every call.
 */
package com.melrinia.rncbbeta.main.moneysendnew.save.presenter;

import dagger.internal.Factory;

public final class SaveCardPresenter_Factory implements Factory<SaveCardPresenter> {
  @Override
  public SaveCardPresenter get() {
    return newInstance();
  }

  public static SaveCardPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SaveCardPresenter newInstance() {
    return new SaveCardPresenter();
  }

  private static final class InstanceHolder {
    private static final SaveCardPresenter_Factory INSTANCE = new SaveCardPresenter_Factory();
  }
}
