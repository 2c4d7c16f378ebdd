/*
 * Sets PinCodeFragment's package-visible mPresenter from a provider, asking the provider once for
 * each injectMembers call. The fragment's injectDependencies triggers this through its component.
 */
package com.melrinia.rncbbeta.main.authorization.attachdevice.pincode.view;

import com.melrinia.rncbbeta.main.authorization.attachdevice.pincode.IPinCodeContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PinCodeFragment_MembersInjector implements MembersInjector<PinCodeFragment> {
  private final Provider<IPinCodeContract.Presenter> mPresenterProvider;

  public PinCodeFragment_MembersInjector(Provider<IPinCodeContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PinCodeFragment> create(
      Provider<IPinCodeContract.Presenter> mPresenterProvider) {
    return new PinCodeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PinCodeFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      PinCodeFragment instance, IPinCodeContract.Presenter mPresenter) {
    // Assigns the field directly, so mPresenter must stay non-private.
    instance.mPresenter = mPresenter;
  }
}
