/*
 * Dagger members injector that fills the fragment's presenter field from a provider. injectMembers
 * asks the provider for a presenter on each call and assigns it through the static helper. That
 * helper writes the package-private field directly, so the fragment and this injector have to stay
 * in the same package.
 */
package com.melrinia.rncbbeta.main.kindmode.other_tab.view;

import com.melrinia.rncbbeta.main.kindmode.other_tab.IOtherTabContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OtherTabFragment_MembersInjector implements MembersInjector<OtherTabFragment> {
  /**
   * Consulted on every injectMembers call, so whether injections share one presenter depends on
   * the provider passed in.
   */
  private final Provider<IOtherTabContract.Presenter> mPresenterProvider;

  public OtherTabFragment_MembersInjector(Provider<IOtherTabContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OtherTabFragment> create(
      Provider<IOtherTabContract.Presenter> mPresenterProvider) {
    return new OtherTabFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OtherTabFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(OtherTabFragment instance,
      IOtherTabContract.Presenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
