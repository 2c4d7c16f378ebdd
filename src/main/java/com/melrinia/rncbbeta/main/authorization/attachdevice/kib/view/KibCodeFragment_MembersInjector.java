/*
 * Fills KibCodeFragment's presenter field for Dagger. The injector keeps a Provider, and each
 * injectMembers call takes one presenter from it and assigns it straight to the field. The static
 * injectMPresenter does the same assignment with an explicit presenter.
 */
package com.melrinia.rncbbeta.main.authorization.attachdevice.kib.view;

import com.melrinia.rncbbeta.main.authorization.attachdevice.kib.IKibCodeContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KibCodeFragment_MembersInjector implements MembersInjector<KibCodeFragment> {
  private final Provider<IKibCodeContract.Presenter> mPresenterProvider;

  public KibCodeFragment_MembersInjector(Provider<IKibCodeContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<KibCodeFragment> create(
      Provider<IKibCodeContract.Presenter> presenterProvider) {
    return new KibCodeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(KibCodeFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      KibCodeFragment instance, IKibCodeContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
