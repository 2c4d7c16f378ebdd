/*
 * Gives a SelectIdentifierFragment its presenter. injectMembers asks the provider for one instance
 * per call and assigns it to the fragment's package-private field through the static
 * injectMPresenter, which works because both classes share a package. The fragment attaches itself
 * to that presenter when it first uses it.
 */
package com.melrinia.rncbbeta.main.gmp.select_identifier.view;

import com.melrinia.rncbbeta.main.gmp.select_identifier.ISelectIdentifierContract;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({"javadoc", "rawtypes"})
public final class SelectIdentifierFragment_MembersInjector implements MembersInjector<SelectIdentifierFragment> {
  private final Provider<ISelectIdentifierContract.Presenter> mPresenterProvider;

  public SelectIdentifierFragment_MembersInjector(Provider<ISelectIdentifierContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectIdentifierFragment> create(Provider<ISelectIdentifierContract.Presenter> mPresenterProvider) {
      return new SelectIdentifierFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectIdentifierFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SelectIdentifierFragment instance, ISelectIdentifierContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
