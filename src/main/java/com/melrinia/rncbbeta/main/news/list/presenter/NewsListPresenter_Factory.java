/*
 * Supplies NewsListPresenter instances for dependency injection. create returns one shared
 * factory, built on first use through the holder class, while get constructs a new presenter on
 * every call.
 */
package com.melrinia.rncbbeta.main.news.list.presenter;

import dagger.internal.Factory;

public final class NewsListPresenter_Factory implements Factory<NewsListPresenter> {
  @Override
  public NewsListPresenter get() {
    return newInstance();
  }

  public static NewsListPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NewsListPresenter newInstance() {
    return new NewsListPresenter();
  }

  private static final class InstanceHolder {
    private static final NewsListPresenter_Factory INSTANCE = new NewsListPresenter_Factory();
  }
}
