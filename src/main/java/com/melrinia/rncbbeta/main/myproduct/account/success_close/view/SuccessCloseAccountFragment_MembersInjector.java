/*
 * Dagger member injector for the fragment. It holds a provider of presenters, and each
 * injectMembers call takes one presenter from it. That presenter is written straight into the
 * fragment's package-visible presenter field, so this class must share the fragment's package.
 */
package com.melrinia.rncbbeta.main.myproduct.account.success_close.view;

import com.melrinia.rncbbeta.main.myproduct.account.success_close.presenter.SuccessCloseAccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuccessCloseAccountFragment_MembersInjector implements MembersInjector<SuccessCloseAccountFragment> {
  private final Provider<SuccessCloseAccountPresenter> mPresenterProvider;

  public SuccessCloseAccountFragment_MembersInjector(
      Provider<SuccessCloseAccountPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SuccessCloseAccountFragment> create(
      Provider<SuccessCloseAccountPresenter> mPresenterProvider) {
    return new SuccessCloseAccountFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SuccessCloseAccountFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      SuccessCloseAccountFragment instance, SuccessCloseAccountPresenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
