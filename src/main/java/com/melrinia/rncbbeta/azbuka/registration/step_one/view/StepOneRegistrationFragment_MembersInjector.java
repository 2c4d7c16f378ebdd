/*
 * Fills the fragment's presenter field from a Provider. Each injectMembers call asks the provider
 * for a presenter and stores it through the static injectMPresenter, which writes the field
 * directly. The fragment's injectDependencies triggers this through its component. Whether a call
 * gets a new or a shared presenter depends on the provider.
 */
package com.melrinia.rncbbeta.azbuka.registration.step_one.view;

import com.melrinia.rncbbeta.azbuka.registration.step_one.IStepOneRegistrationContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StepOneRegistrationFragment_MembersInjector implements MembersInjector<StepOneRegistrationFragment> {
  private final Provider<IStepOneRegistrationContract.Presenter> mPresenterProvider;

  public StepOneRegistrationFragment_MembersInjector(Provider<IStepOneRegistrationContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StepOneRegistrationFragment> create(Provider<IStepOneRegistrationContract.Presenter> mPresenterProvider) {
    return new StepOneRegistrationFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StepOneRegistrationFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(StepOneRegistrationFragment instance,
      IStepOneRegistrationContract.Presenter mPresenter) {
    // The direct write works only because the fragment's presenter field is package-visible.
    instance.presenter = mPresenter;
  }
}
