/*
 * Dagger injector that writes a presenter taken from its provider into the fragment's
 * package-private `presenter` field. `injectMembers` asks the provider on every call, so whether
 * the same presenter comes back depends on the provider's scope.
 */
package com.melrinia.rncbbeta.main.moneysendnew.selectrecipient.view;

import com.melrinia.rncbbeta.main.moneysendnew.selectrecipient.ISelectRecipientContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectRecipientFragment_MembersInjector implements MembersInjector<SelectRecipientFragment> {
  private final Provider<ISelectRecipientContract.Presenter> mPresenterProvider;

  public SelectRecipientFragment_MembersInjector(
      Provider<ISelectRecipientContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectRecipientFragment> create(
      Provider<ISelectRecipientContract.Presenter> mPresenterProvider) {
    return new SelectRecipientFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectRecipientFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SelectRecipientFragment instance,
      ISelectRecipientContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
