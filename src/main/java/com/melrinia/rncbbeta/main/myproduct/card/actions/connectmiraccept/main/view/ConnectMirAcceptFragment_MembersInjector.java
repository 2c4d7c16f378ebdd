/*
 * Dagger MembersInjector that fills the fragment's presenter field. injectMembers takes an
 * instance from the Provider on each call and assigns it through the static injectMPresenter. That
 * method writes the fragment's package-visible field directly, which works only because both
 * classes are in the same package.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.connectmiraccept.main.view;

import com.melrinia.rncbbeta.main.myproduct.card.actions.connectmiraccept.main.IConnectMirAcceptContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectMirAcceptFragment_MembersInjector implements MembersInjector<ConnectMirAcceptFragment> {
  private final Provider<IConnectMirAcceptContract.Presenter> mPresenterProvider;

  public ConnectMirAcceptFragment_MembersInjector(
      Provider<IConnectMirAcceptContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ConnectMirAcceptFragment> create(
      Provider<IConnectMirAcceptContract.Presenter> mPresenterProvider) {
    return new ConnectMirAcceptFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ConnectMirAcceptFragment instance) {
    // Calls get once per injection; whether repeated calls return the same presenter depends on
    // the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ConnectMirAcceptFragment instance,
      IConnectMirAcceptContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
