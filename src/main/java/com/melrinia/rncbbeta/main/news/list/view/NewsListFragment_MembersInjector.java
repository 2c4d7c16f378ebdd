/*
 * Dagger members injector for the news list. Each injectMembers call takes one presenter and one
 * adapter from the two providers and writes them into the fragment, the presenter first. The
 * static inject helpers do the same writes for callers that already hold the objects.
 */
package com.melrinia.rncbbeta.main.news.list.view;

import com.melrinia.rncbbeta.main.news.list.INewsListContract;
import com.melrinia.rncbbeta.main.news.list.adapter.NewsListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger member injector; fills the fragment's presenter and adapter fields from their providers.
 */
public final class NewsListFragment_MembersInjector implements MembersInjector<NewsListFragment> {
  /**
   * Queried once per injectMembers call; the provider's scope decides whether instances are shared
   * between fragments.
   */
  private final Provider<INewsListContract.Presenter> mPresenterProvider;

  private final Provider<NewsListAdapter> mNewsListAdapterProvider;

  public NewsListFragment_MembersInjector(
      Provider<INewsListContract.Presenter> mPresenterProvider,
      Provider<NewsListAdapter> mNewsListAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mNewsListAdapterProvider = mNewsListAdapterProvider;
  }

  @Override
  public void injectMembers(NewsListFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMNewsListAdapter(instance, mNewsListAdapterProvider.get());
  }

  public static MembersInjector<NewsListFragment> create(
      Provider<INewsListContract.Presenter> mPresenterProvider,
      Provider<NewsListAdapter> mNewsListAdapterProvider) {
    return new NewsListFragment_MembersInjector(mPresenterProvider, mNewsListAdapterProvider);
  }

  public static void injectMPresenter(
      NewsListFragment instance, INewsListContract.Presenter mPresenter) {
    // Plain field assignment that overwrites whatever was set before.
    instance.presenter = mPresenter;
  }

  public static void injectMNewsListAdapter(
      NewsListFragment instance, NewsListAdapter mNewsListAdapter) {
    // Same for the adapter; initAdapters later attaches this instance to the RecyclerView.
    instance.newsListAdapter = mNewsListAdapter;
  }
}
