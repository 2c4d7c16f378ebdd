/*
 * Sets the view's presenter field from a provider. injectMembers asks the provider for one
 * presenter per call and passes it to injectMPresenter, which writes the package-visible field
 * directly. Once this has run, the field is non-null, so getPresenter in the view skips its
 * fallback construction.
 */
package com.melrinia.rncbbeta.main.block.offers.view;

import com.melrinia.rncbbeta.main.block.offers.IOffersBlockContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OffersBlockView_MembersInjector implements MembersInjector<OffersBlockView> {
  private final Provider<IOffersBlockContract.Presenter> mPresenterProvider;

  public OffersBlockView_MembersInjector(
      Provider<IOffersBlockContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OffersBlockView> create(
      Provider<IOffersBlockContract.Presenter> mPresenterProvider) {
    return new OffersBlockView_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OffersBlockView instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(OffersBlockView instance,
      IOffersBlockContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
