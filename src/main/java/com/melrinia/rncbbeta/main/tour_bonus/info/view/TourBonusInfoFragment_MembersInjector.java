/*
 * Dagger injector that fills the fragment's presenter field from a provider. injectMembers asks
 * the provider for an instance on each call, and the static injectMPresenter writes the field
 * directly, which requires the field to be non-private and in the same package.
 */
package com.melrinia.rncbbeta.main.tour_bonus.info.view;

import com.melrinia.rncbbeta.main.tour_bonus.info.ITourBonusInfoContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TourBonusInfoFragment_MembersInjector implements MembersInjector<TourBonusInfoFragment> {
  private final Provider<ITourBonusInfoContract.Presenter> mPresenterProvider;

  public TourBonusInfoFragment_MembersInjector(
      Provider<ITourBonusInfoContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TourBonusInfoFragment> create(
      Provider<ITourBonusInfoContract.Presenter> mPresenterProvider) {
    return new TourBonusInfoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TourBonusInfoFragment instance) {
    // Whether this returns a shared or a new presenter depends on the provider passed to the
    // constructor.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(TourBonusInfoFragment instance,
      ITourBonusInfoContract.Presenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
