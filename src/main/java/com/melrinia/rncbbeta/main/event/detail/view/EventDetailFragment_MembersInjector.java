/*
 * Sets EventDetailFragment's presenter field from a Provider, as part of Dagger members injection
 * triggered by fragmentComponent.inject. create and the constructor only store the provider, and
 * no value is fetched until injectMembers runs.
 */
package com.melrinia.rncbbeta.main.event.detail.view;

import com.melrinia.rncbbeta.main.event.detail.IEventDetailContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventDetailFragment_MembersInjector implements MembersInjector<EventDetailFragment> {
  private final Provider<IEventDetailContract.Presenter> mPresenterProvider;

  public EventDetailFragment_MembersInjector(
      Provider<IEventDetailContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EventDetailFragment> create(
      Provider<IEventDetailContract.Presenter> mPresenterProvider) {
    return new EventDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EventDetailFragment instance) {
    // Asks the provider for a value on each injection. Whether that value is a new instance
    // depends on how the provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(EventDetailFragment instance,
      IEventDetailContract.Presenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
