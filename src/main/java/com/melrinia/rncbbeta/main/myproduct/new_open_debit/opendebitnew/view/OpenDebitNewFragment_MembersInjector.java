/*
 * Fills the presenter field of an OpenDebitNewFragment. injectMembers takes one presenter from the
 * provider per call and hands it to injectMPresenter. injectMPresenter writes the field directly,
 * so that field cannot be private.
 */
package com.melrinia.rncbbeta.main.myproduct.new_open_debit.opendebitnew.view;

import com.melrinia.rncbbeta.main.myproduct.new_open_debit.opendebitnew.IOpenDebitNewContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenDebitNewFragment_MembersInjector implements MembersInjector<OpenDebitNewFragment> {
  private final Provider<IOpenDebitNewContract.Presenter> mPresenterProvider;

  public OpenDebitNewFragment_MembersInjector(Provider<IOpenDebitNewContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OpenDebitNewFragment> create(Provider<IOpenDebitNewContract.Presenter> mPresenterProvider) {
    return new OpenDebitNewFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OpenDebitNewFragment instance) {
    // The provider is asked again on every injection. Whether it returns a shared or a fresh
    // presenter depends on how it is bound.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(OpenDebitNewFragment instance, IOpenDebitNewContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
