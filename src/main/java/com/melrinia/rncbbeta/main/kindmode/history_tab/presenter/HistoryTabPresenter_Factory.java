/*
 * Dagger factory for HistoryTabPresenter: get() and newInstance() build a new presenter on every
 * call, and create() returns one factory shared through a lazily loaded holder class.
 */
package com.melrinia.rncbbeta.main.kindmode.history_tab.presenter;

import dagger.internal.Factory;

public final class HistoryTabPresenter_Factory implements Factory<HistoryTabPresenter> {
  @Override
  public HistoryTabPresenter get() {
    return newInstance();
  }

  public static HistoryTabPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HistoryTabPresenter newInstance() {
    return new HistoryTabPresenter();
  }

  private static final class InstanceHolder {
    private static final HistoryTabPresenter_Factory INSTANCE = new HistoryTabPresenter_Factory();
  }
}
