/*
 * Dagger members injector for ListFragment: injectMembers asks the provider for a presenter and
 * writes it straight into the fragment's presenter field. That direct assignment needs the field
 * to be non-private. Each injection takes a fresh value from the provider, whose scoping decides
 * whether instances are shared.
 */
package com.melrinia.rncbbeta.main.transfer.list.view;

import com.melrinia.rncbbeta.main.transfer.list.IListContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListFragment_MembersInjector implements MembersInjector<ListFragment> {
  private final Provider<IListContract.Presenter> mPresenterProvider;

  public ListFragment_MembersInjector(Provider<IListContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ListFragment> create(Provider<IListContract.Presenter> mPresenterProvider) {
    return new ListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ListFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ListFragment instance, IListContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
