/*
 * Sets the presenter on an AuthorizedFragment. injectMembers asks the stored Provider for a
 * presenter and writes it into the fragment's presenter field through the static injectMPresenter.
 * That helper can also be called directly with a presenter that already exists.
 */
package com.melrinia.rncbbeta.main.main.authorized.view;

import com.melrinia.rncbbeta.main.main.authorized.IAuthorizedContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthorizedFragment_MembersInjector implements MembersInjector<AuthorizedFragment> {
  /**
   * Queried once per injectMembers call. Whether it returns a new or a shared presenter depends on
   * the Provider supplied to the constructor.
   */
  private final Provider<IAuthorizedContract.Presenter> mPresenterProvider;

  public AuthorizedFragment_MembersInjector(Provider<IAuthorizedContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AuthorizedFragment> create(Provider<IAuthorizedContract.Presenter> mPresenterProvider){
    return new AuthorizedFragment_MembersInjector(mPresenterProvider);

  }

  @Override
  public void injectMembers(AuthorizedFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(AuthorizedFragment instance, IAuthorizedContract.Presenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
