/*
 * Dagger members injector for BboFilterFragment. It keeps a provider of the filter presenter and,
 * on injectMembers, writes one presenter from it into the fragment's presenter field. The static
 * create and injectMPresenter methods let generated components build the injector or set the field
 * directly.
 */
package com.melrinia.rncbbeta.main.bbo.filter.view;

import com.melrinia.rncbbeta.main.bbo.filter.IBboFilterContract;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({"javadoc", "rawtypes"})
public final class BboFilterFragment_MembersInjector implements MembersInjector<BboFilterFragment> {
  private final Provider<IBboFilterContract.Presenter> mPresenterProvider;

  public BboFilterFragment_MembersInjector(Provider<IBboFilterContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BboFilterFragment> create(Provider<IBboFilterContract.Presenter> mPresenterProvider) {
      return new BboFilterFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BboFilterFragment instance) {
    // Each injection calls get() once, so whether fragments share a presenter depends on the
    // provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(BboFilterFragment instance, IBboFilterContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
