/*
 * Injects the presenter into UinPaymentFragment: the injector keeps a provider and, on each
 * injectMembers call, writes whatever the provider returns into the fragment's presenter field;
 * injectMPresenter does that assignment for a given presenter.
 */
package com.melrinia.rncbbeta.main.gmp.uin.view;

import com.melrinia.rncbbeta.main.gmp.uin.IUinPaymentContract;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({"javadoc", "rawtypes"})
public final class UinPaymentFragment_MembersInjector implements MembersInjector<UinPaymentFragment> {
  private final Provider<IUinPaymentContract.Presenter> mPresenterProvider;

  public UinPaymentFragment_MembersInjector(Provider<IUinPaymentContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UinPaymentFragment> create(Provider<IUinPaymentContract.Presenter> mPresenterProvider) {
      return new UinPaymentFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UinPaymentFragment instance) {
    // Each injection asks the provider again, so whether fragments share a presenter depends on
    // the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(UinPaymentFragment instance, IUinPaymentContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
