/*
 * Gives ChangePinFragment its presenter: injectMembers pulls one from the provider on each call,
 * and injectMPresenter stores it in the fragment's package-visible presenter field, replacing any
 * earlier value.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.changepin.view;

import com.melrinia.rncbbeta.main.myproduct.card.actions.changepin.IChangePinContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePinFragment_MembersInjector implements MembersInjector<ChangePinFragment> {
  private final Provider<IChangePinContract.Presenter> mPresenterProvider;

  public ChangePinFragment_MembersInjector(Provider<IChangePinContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChangePinFragment> create(
      Provider<IChangePinContract.Presenter> mPresenterProvider) {
    return new ChangePinFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChangePinFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ChangePinFragment instance,
      IChangePinContract.Presenter presenter) {
    // There is no null check; a null from the provider leaves the fragment to build its own
    // presenter in getPresenter.
    instance.presenter = presenter;
  }
}
