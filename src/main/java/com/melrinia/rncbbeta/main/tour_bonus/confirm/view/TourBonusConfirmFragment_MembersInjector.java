/*
 * Fills the fragment's package-visible presenter field from a provider. The static
 * injectMPresenter sets the field directly without going through a provider.
 */
package com.melrinia.rncbbeta.main.tour_bonus.confirm.view;

import com.melrinia.rncbbeta.main.tour_bonus.confirm.ITourBonusConfirmContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TourBonusConfirmFragment_MembersInjector implements MembersInjector<TourBonusConfirmFragment> {
  private final Provider<ITourBonusConfirmContract.Presenter> mPresenterProvider;

  public TourBonusConfirmFragment_MembersInjector(
      Provider<ITourBonusConfirmContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TourBonusConfirmFragment> create(
      Provider<ITourBonusConfirmContract.Presenter> mPresenterProvider) {
    return new TourBonusConfirmFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TourBonusConfirmFragment instance) {
    // A fresh provider value is fetched on each call, so whether fragments share a presenter
    // depends on the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(TourBonusConfirmFragment instance,
      ITourBonusConfirmContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
