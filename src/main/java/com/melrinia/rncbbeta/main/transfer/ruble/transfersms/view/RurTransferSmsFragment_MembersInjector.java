/*
 * Sets a fragment's presenter field from a provider and takes a new value from the provider on
 * each injectMembers call. injectMPresenter makes the same assignment with a given presenter,
 * which works because the field is package-private.
 */
package com.melrinia.rncbbeta.main.transfer.ruble.transfersms.view;

import com.melrinia.rncbbeta.main.transfer.ruble.transfersms.IRurTransferSmsContact;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RurTransferSmsFragment_MembersInjector implements MembersInjector<RurTransferSmsFragment> {
  /**
   * The provider decides whether each get returns a new presenter or a shared one.
   */
  private final Provider<IRurTransferSmsContact.Presenter> mPresenterProvider;

  public RurTransferSmsFragment_MembersInjector(Provider<IRurTransferSmsContact.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RurTransferSmsFragment> create(Provider<IRurTransferSmsContact.Presenter> mPresenterProvider) {
    return new RurTransferSmsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RurTransferSmsFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(RurTransferSmsFragment instance, IRurTransferSmsContact.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
