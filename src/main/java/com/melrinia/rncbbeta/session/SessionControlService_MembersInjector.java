/*
 * Dagger members injector for SessionControlService: injectMembers asks the presenter provider for
 * an instance and writes it straight into the service's package-visible presenter field. The
 * static injectMPresenter lets callers set that field with a presenter they already hold.
 */
package com.melrinia.rncbbeta.session;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SessionControlService_MembersInjector implements MembersInjector<SessionControlService> {
  private final Provider<ISessionControlContract.Presenter> mPresenterProvider;

  public SessionControlService_MembersInjector(
      Provider<ISessionControlContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SessionControlService> create(
      Provider<ISessionControlContract.Presenter> mPresenterProvider) {
    return new SessionControlService_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SessionControlService instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SessionControlService instance,
      ISessionControlContract.Presenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
