/*
 * A Dagger members injector that fills the fragment's presenter field from a Provider.
 * injectMembers asks the provider for an instance on every call and hands it to injectMPresenter,
 * which writes the field directly.
 */
package com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.kindcardinfo.view;

import com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.kindcardinfo.IKindCardInfoContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KindCardInfoFragment_MembersInjector implements MembersInjector<KindCardInfoFragment> {
  private final Provider<IKindCardInfoContract.Presenter> mPresenterProvider;

  public KindCardInfoFragment_MembersInjector(
      Provider<IKindCardInfoContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<KindCardInfoFragment> create(
      Provider<IKindCardInfoContract.Presenter> mPresenterProvider) {
    return new KindCardInfoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(KindCardInfoFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(KindCardInfoFragment instance,
      IKindCardInfoContract.Presenter presenter) {
    // Direct assignment requires the presenter field to be at least package-visible.
    instance.presenter = presenter;
  }
}
