/*
 * Dagger members injector for OpenDebitFragment. injectMembers takes one presenter from the
 * provider per call and writes it into the fragment's presenter field through the static
 * injectMPresenter, which callers can also use with a presenter of their own.
 */
package com.melrinia.rncbbeta.main.myproduct.opendebit.opendebit.view;

import com.melrinia.rncbbeta.main.myproduct.opendebit.opendebit.IOpenDebitContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenDebitFragment_MembersInjector implements MembersInjector<OpenDebitFragment> {
  private final Provider<IOpenDebitContract.Presenter> mPresenterProvider;

  public OpenDebitFragment_MembersInjector(Provider<IOpenDebitContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OpenDebitFragment> create(
      Provider<IOpenDebitContract.Presenter> mPresenterProvider) {
    return new OpenDebitFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OpenDebitFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(OpenDebitFragment instance,
      IOpenDebitContract.Presenter mPresenter) {
    // Written straight into the field, so the field must be reachable from this package.
    instance.presenter = mPresenter;
  }
}
