/*
 * Sets the fragment's presenter field from a Provider. create wraps the provider, and
 * injectMembers asks it for a presenter on each call and writes it through injectMPresenter.
 * Because the field is assigned directly, it has to stay non-private and in the same package as
 * this class.
 */
package com.melrinia.rncbbeta.main.main.unauthorized.view;

import com.melrinia.rncbbeta.main.main.unauthorized.IUnAuthorizedContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnAuthorizedFragment_MembersInjector implements MembersInjector<UnAuthorizedFragment> {
  private final Provider<IUnAuthorizedContract.Presenter> mPresenterProvider;

  public UnAuthorizedFragment_MembersInjector(
      Provider<IUnAuthorizedContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UnAuthorizedFragment> create(
      Provider<IUnAuthorizedContract.Presenter> mPresenterProvider) {
    return new UnAuthorizedFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UnAuthorizedFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(UnAuthorizedFragment instance,
      IUnAuthorizedContract.Presenter mPresenter) {
    // A later getPresenter keeps this instance and only attaches the fragment to it if it is not
    // attached yet.
    instance.presenter = mPresenter;
  }
}
