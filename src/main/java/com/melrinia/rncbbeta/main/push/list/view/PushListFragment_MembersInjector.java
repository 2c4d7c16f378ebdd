/*
 * Dagger builds this injector around a presenter provider; injectMembers pulls one presenter from
 * it and hands it to injectMPresenter, which writes the fragment's presenter field.
 */
package com.melrinia.rncbbeta.main.push.list.view;

import com.melrinia.rncbbeta.main.push.list.IPushListContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the presenter straight into the package-visible field of PushListFragment.
 */
public final class PushListFragment_MembersInjector implements MembersInjector<PushListFragment> {
  private final Provider<IPushListContract.Presenter> mPresenterProvider;

  public PushListFragment_MembersInjector(Provider<IPushListContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PushListFragment> create(
      Provider<IPushListContract.Presenter> mPresenterProvider) {
    return new PushListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PushListFragment instance) {
    // The provider is asked again on every call, so whether fragments share one presenter depends
    // on the binding behind it, not on this class.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(PushListFragment instance, IPushListContract.Presenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
