/*
 * Fills the presenter field of a TourBonusFragment. injectMembers asks the provider for a
 * presenter on every call and passes it to injectMPresenter, which sets the field.
 */
package com.melrinia.rncbbeta.main.tour_bonus.main.view;

import com.melrinia.rncbbeta.main.tour_bonus.main.ITourBonusContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TourBonusFragment_MembersInjector implements MembersInjector<TourBonusFragment> {
  private final Provider<ITourBonusContract.Presenter> mPresenterProvider;

  public TourBonusFragment_MembersInjector(
      Provider<ITourBonusContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TourBonusFragment> create(
      Provider<ITourBonusContract.Presenter> mPresenterProvider) {
    return new TourBonusFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TourBonusFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(TourBonusFragment instance,
      ITourBonusContract.Presenter mPresenter) {
    // This direct write works only because presenter is visible to this package. Injecting the
    // same fragment again replaces the field with whatever the provider returns then.
    instance.presenter = mPresenter;
  }
}
