/*
 * Injects the fragment's presenter. injectMembers asks the provider for a presenter on each call
 * and writes it straight into the fragment's package-private presenter field through
 * injectMPresenter, which is why this class sits in the fragment's package.
 */
package com.melrinia.rncbbeta.main.kindmode.carddetail.view;

import com.melrinia.rncbbeta.main.kindmode.carddetail.IKindCardDetailContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KindCardDetailFragment_MembersInjector implements MembersInjector<KindCardDetailFragment> {
  private final Provider<IKindCardDetailContract.Presenter> mPresenterProvider;

  public KindCardDetailFragment_MembersInjector(
      Provider<IKindCardDetailContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<KindCardDetailFragment> create(
      Provider<IKindCardDetailContract.Presenter> mPresenterProvider) {
    return new KindCardDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(KindCardDetailFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Usable on its own to set a presenter directly, without going through a provider.
   */
  public static void injectMPresenter(
      KindCardDetailFragment instance,
      IKindCardDetailContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
