/*
 * Dagger members injector for EventListFragment. injectMembers takes a presenter from the provider
 * and writes it straight into the fragment's package-visible presenter field.
 */
package com.melrinia.rncbbeta.main.event.list.view;

import com.melrinia.rncbbeta.main.event.list.IEventListContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventListFragment_MembersInjector implements MembersInjector<EventListFragment> {
  private final Provider<IEventListContract.Presenter> mPresenterProvider;

  public EventListFragment_MembersInjector(Provider<IEventListContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EventListFragment> create(Provider<IEventListContract.Presenter> mPresenterProvider) {
    return new EventListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EventListFragment instance) {
    // get() is called on each injection, so the provider's scope decides whether the presenter
    // instance is shared.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(EventListFragment instance,
      IEventListContract.Presenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
