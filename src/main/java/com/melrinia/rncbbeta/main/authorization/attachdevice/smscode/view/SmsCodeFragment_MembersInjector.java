/*
 * Fills SmsCodeFragment.presenter from a Provider for Dagger. Each injectMembers call takes one
 * presenter from the provider and assigns it straight to the package-visible field, so whether
 * instances are shared depends on the provider's scope.
 */
package com.melrinia.rncbbeta.main.authorization.attachdevice.smscode.view;

import com.melrinia.rncbbeta.main.authorization.attachdevice.smscode.ISmsCodeContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmsCodeFragment_MembersInjector implements MembersInjector<SmsCodeFragment> {

  private final Provider<ISmsCodeContract.Presenter> mPresenterProvider;

  public SmsCodeFragment_MembersInjector(Provider<ISmsCodeContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SmsCodeFragment> create(Provider<ISmsCodeContract.Presenter> mPresenterProvider) {
    return new SmsCodeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SmsCodeFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SmsCodeFragment instance,
      ISmsCodeContract.Presenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
