/*
 * Fills the presenter field of a PushFilterFragment from a Provider: injectMembers takes one
 * presenter from the provider per call and assigns it through injectMPresenter, which writes the
 * package-private field directly.
 */
package com.melrinia.rncbbeta.main.push.filter.view;

import com.melrinia.rncbbeta.main.push.filter.IPushFilterContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushFilterFragment_MembersInjector
    implements MembersInjector<PushFilterFragment> {
  /**
   * Asked for a presenter on each injectMembers call; whether it returns a shared or a new one
   * depends on the provider.
   */
  private final Provider<IPushFilterContract.Presenter> mPresenterProvider;

  public PushFilterFragment_MembersInjector(
      Provider<IPushFilterContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PushFilterFragment> create(
      Provider<IPushFilterContract.Presenter> mPresenterProvider) {
    return new PushFilterFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PushFilterFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      PushFilterFragment instance, IPushFilterContract.Presenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
