/*
 * Creates SearchResultPresenter instances. get and newInstance build a new presenter on every
 * call, while create returns one shared factory held in a lazily loaded holder class.
 */
package com.melrinia.rncbbeta.main.atm.searchresult.presenter;

import dagger.internal.Factory;

public final class SearchResultPresenter_Factory implements Factory<SearchResultPresenter> {
  @Override
  public SearchResultPresenter get() {
    return newInstance();
  }

  public static SearchResultPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchResultPresenter newInstance() {
    return new SearchResultPresenter();
  }

  private static final class InstanceHolder {
    private static final SearchResultPresenter_Factory INSTANCE = new SearchResultPresenter_Factory();
  }
}
