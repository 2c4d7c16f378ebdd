/*
 * Builds NewsListAdapter instances for dependency injection from a context provider. Each get call
 * asks the provider for a context and constructs a new adapter, so adapters are not shared unless
 * the caller keeps one.
 */
package com.melrinia.rncbbeta.main.news.list.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsListAdapter_Factory implements Factory<NewsListAdapter> {
  private final Provider<Context> contextProvider;

  public NewsListAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NewsListAdapter get() {
    return newInstance(contextProvider.get());
  }

  public static NewsListAdapter_Factory create(Provider<Context> contextProvider) {
    return new NewsListAdapter_Factory(contextProvider);
  }

  public static NewsListAdapter newInstance(Context context) {
    return new NewsListAdapter(context);
  }
}
