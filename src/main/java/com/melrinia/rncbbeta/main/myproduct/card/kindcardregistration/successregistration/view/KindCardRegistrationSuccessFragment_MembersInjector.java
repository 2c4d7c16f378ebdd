/*
 * Sets the presenter on a KindCardRegistrationSuccessFragment through Dagger's MembersInjector
 * interface. A Provider is stored once at construction. Each injectMembers call takes a presenter
 * from it and hands it to the static injectMPresenter, which writes the fragment's package-visible
 * presenter field directly. The static form can assign a presenter obtained some other way,
 * without a Provider.
 */
package com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.successregistration.view;

import com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.successregistration.IKindCardRegistrationSuccessContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KindCardRegistrationSuccessFragment_MembersInjector implements MembersInjector<KindCardRegistrationSuccessFragment> {
  private final Provider<IKindCardRegistrationSuccessContract.Presenter> mPresenterProvider;

  public KindCardRegistrationSuccessFragment_MembersInjector(
      Provider<IKindCardRegistrationSuccessContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<KindCardRegistrationSuccessFragment> create(
      Provider<IKindCardRegistrationSuccessContract.Presenter> mPresenterProvider) {
    return new KindCardRegistrationSuccessFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(KindCardRegistrationSuccessFragment instance) {
    // get() is called once per injection, so whether two fragments share a presenter depends on
    // what the Provider returns, not on this class.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(KindCardRegistrationSuccessFragment instance,
      IKindCardRegistrationSuccessContract.Presenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
