/*
 * Injects the fragment's presenter field. injectMembers takes one presenter from the provider and
 * writes it straight into the package-visible field, which this class can reach because it sits in
 * the fragment's package.
 */
package com.melrinia.rncbbeta.main.kindmode.empty_card.view;

import com.melrinia.rncbbeta.main.kindmode.empty_card.IEmptyChildCardContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmptyChildCardFragment_MembersInjector implements MembersInjector<EmptyChildCardFragment> {
  private final Provider<IEmptyChildCardContract.Presenter> mPresenterProvider;

  public EmptyChildCardFragment_MembersInjector(
      Provider<IEmptyChildCardContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EmptyChildCardFragment> create(
      Provider<IEmptyChildCardContract.Presenter> mPresenterProvider) {
    return new EmptyChildCardFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EmptyChildCardFragment instance) {
    // provider.get() is called once for each injected fragment, and whether that returns a shared
    // presenter depends on the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(EmptyChildCardFragment instance,
      IEmptyChildCardContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
