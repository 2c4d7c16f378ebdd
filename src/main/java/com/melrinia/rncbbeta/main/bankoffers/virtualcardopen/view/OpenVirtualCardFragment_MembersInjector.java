/*
 * Fills OpenVirtualCardFragment's presenter field from a Dagger provider. create and the
 * constructor only store the provider. Each injectMembers call asks the provider for a presenter
 * and assigns it through injectMPresenter, which can also be called directly with a ready
 * presenter.
 */
package com.melrinia.rncbbeta.main.bankoffers.virtualcardopen.view;

import com.melrinia.rncbbeta.main.bankoffers.virtualcardopen.IOpenVirtualCardContract;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OpenVirtualCardFragment_MembersInjector implements MembersInjector<OpenVirtualCardFragment> {
  private final Provider<IOpenVirtualCardContract.Presenter> mPresenterProvider;

  public OpenVirtualCardFragment_MembersInjector(
      Provider<IOpenVirtualCardContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OpenVirtualCardFragment> create(
      Provider<IOpenVirtualCardContract.Presenter> mPresenterProvider) {
    return new OpenVirtualCardFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OpenVirtualCardFragment instance) {
    // A fresh provider lookup happens on each call, so the provider's own scoping decides whether
    // the same presenter is returned again.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(OpenVirtualCardFragment instance,
      IOpenVirtualCardContract.Presenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
