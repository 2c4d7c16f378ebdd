/*
 * Fills the fragment's presenter field for dependency injection: the provider passed in at
 * creation supplies the presenter, and injectMembers writes it straight into the package-visible
 * field.
 */
package com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.selectoperator.view;

import com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.selectoperator.IKindCardSelectOperatorContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KindCardSelectOperatorFragment_MembersInjector implements MembersInjector<KindCardSelectOperatorFragment> {
  private final Provider<IKindCardSelectOperatorContract.Presenter> mPresenterProvider;

  public KindCardSelectOperatorFragment_MembersInjector(
      Provider<IKindCardSelectOperatorContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<KindCardSelectOperatorFragment> create(
      Provider<IKindCardSelectOperatorContract.Presenter> mPresenterProvider) {
    return new KindCardSelectOperatorFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(KindCardSelectOperatorFragment instance) {
    // The provider is asked again on each injectMembers call, so whether the fragment gets a
    // shared or a new presenter depends on how that provider was built.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      KindCardSelectOperatorFragment instance, IKindCardSelectOperatorContract.Presenter presenter) {
    // Overwrites any presenter already set.
    instance.presenter = presenter;
  }
}
