/*
 * Fills the fragment's presenter field during injection. The provider given at construction is
 * asked for a presenter each time injectMembers runs, and the static injectMPresenter writes it
 * straight into the field. It can do that only because the field is package-visible, not private.
 */
package com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.pincode.view;

import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.pincode.IChildPinCodeContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChildPinCodeFragment_MembersInjector implements MembersInjector<ChildPinCodeFragment> {
  private final Provider<IChildPinCodeContract.Presenter> mPresenterProvider;

  public ChildPinCodeFragment_MembersInjector(
      Provider<IChildPinCodeContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChildPinCodeFragment> create(
      Provider<IChildPinCodeContract.Presenter> mPresenterProvider) {
    return new ChildPinCodeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChildPinCodeFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ChildPinCodeFragment instance,
      IChildPinCodeContract.Presenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
