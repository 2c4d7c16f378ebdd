/*
 * Dagger factory for NewsBlockPresenter: create returns one shared factory, held by a nested class
 * that is initialized on first use, and each get builds a new presenter through the no-argument
 * constructor.
 */
package com.melrinia.rncbbeta.main.block.news.presenter;

import dagger.internal.Factory;

public final class NewsBlockPresenter_Factory implements Factory<NewsBlockPresenter> {
  @Override
  public NewsBlockPresenter get() {
    return newInstance();
  }

  public static NewsBlockPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NewsBlockPresenter newInstance() {
    return new NewsBlockPresenter();
  }

  private static final class InstanceHolder {
    private static final NewsBlockPresenter_Factory INSTANCE = new NewsBlockPresenter_Factory();
  }
}
