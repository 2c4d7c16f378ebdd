/*
 * Dagger members injector for BboFragment. injectMembers takes one presenter from the provider and
 * stores it in the fragment's presenter field, which getPresenter then uses instead of building
 * its own. The static create and injectMPresenter are the entry points that generated components
 * call.
 */
package com.melrinia.rncbbeta.main.bbo.main.view;

import com.melrinia.rncbbeta.main.bbo.main.IBboContract;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({"javadoc", "rawtypes"})
public final class BboFragment_MembersInjector implements MembersInjector<BboFragment> {
  private final Provider<IBboContract.Presenter> mPresenterProvider;

  public BboFragment_MembersInjector(Provider<IBboContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BboFragment> create(Provider<IBboContract.Presenter> mPresenterProvider) {
      return new BboFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BboFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(BboFragment instance, IBboContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
