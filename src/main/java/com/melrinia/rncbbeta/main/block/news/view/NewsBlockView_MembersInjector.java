/*
 * Dagger members injector for NewsBlockView: injectMembers takes a presenter from the provider and
 * assigns it directly to the view's presenter field, so that field must be visible within the
 * package. The static create and injectMPresenter helpers let callers build the injector or set
 * the field without an instance.
 */
package com.melrinia.rncbbeta.main.block.news.view;

import com.melrinia.rncbbeta.main.block.news.INewsBlockContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsBlockView_MembersInjector implements MembersInjector<NewsBlockView> {
  private final Provider<INewsBlockContract.Presenter> presenterProvider;

  public NewsBlockView_MembersInjector(Provider<INewsBlockContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewsBlockView> create(
      Provider<INewsBlockContract.Presenter> presenterProvider) {
    return new NewsBlockView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewsBlockView instance) {
    // Each call takes a value from the provider; whether it is a new presenter or a shared one
    // depends on the provider's scope.
    injectMPresenter(instance, presenterProvider.get());
  }

  public static void injectMPresenter(NewsBlockView instance,
      INewsBlockContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
