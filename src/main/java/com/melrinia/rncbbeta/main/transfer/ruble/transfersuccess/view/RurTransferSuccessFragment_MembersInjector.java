/*
 * Sets the presenter of RurTransferSuccessFragment from a Provider: create wraps the provider in
 * an injector, and each injectMembers call takes one presenter from it and writes it straight into
 * the fragment's field through injectMPresenter.
 */
package com.melrinia.rncbbeta.main.transfer.ruble.transfersuccess.view;

import com.melrinia.rncbbeta.main.transfer.ruble.transfersuccess.IRurTransferSuccessContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RurTransferSuccessFragment_MembersInjector implements MembersInjector<RurTransferSuccessFragment> {
  private final Provider<IRurTransferSuccessContract.Presenter> mPresenterProvider;

  public RurTransferSuccessFragment_MembersInjector(Provider<IRurTransferSuccessContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RurTransferSuccessFragment> create(Provider<IRurTransferSuccessContract.Presenter> mPresenterProvider) {
    return new RurTransferSuccessFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RurTransferSuccessFragment instance) {
    // get() runs on every call; whether the presenter is the same object each time depends on the
    // provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(RurTransferSuccessFragment instance, IRurTransferSuccessContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
