/*
 * Dagger members injector for TourBonusSuccessFragment: it holds a provider for the contract
 * presenter and, in injectMembers, takes one presenter from it and writes it into the fragment's
 * package-private presenter field, which is why it sits in the fragment's package. Which
 * implementation arrives depends on the provider's binding.
 */
package com.melrinia.rncbbeta.main.tour_bonus.success.view;

import com.melrinia.rncbbeta.main.tour_bonus.success.ITourBonusSuccessContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TourBonusSuccessFragment_MembersInjector implements
        MembersInjector<TourBonusSuccessFragment> {
  private final Provider<ITourBonusSuccessContract.Presenter> mPresenterProvider;

  public TourBonusSuccessFragment_MembersInjector(
      Provider<ITourBonusSuccessContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TourBonusSuccessFragment> create(
      Provider<ITourBonusSuccessContract.Presenter> mPresenterProvider) {
    return new TourBonusSuccessFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TourBonusSuccessFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(TourBonusSuccessFragment instance,
      ITourBonusSuccessContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
