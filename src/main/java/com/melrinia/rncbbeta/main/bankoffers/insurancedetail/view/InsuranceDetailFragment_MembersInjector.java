/*
 * Fills the fragment's presenter field from a javax.inject Provider: injectMembers takes one
 * presenter from the provider and assigns it to the @Inject field of InsuranceDetailFragment.
 */
package com.melrinia.rncbbeta.main.bankoffers.insurancedetail.view;

import com.melrinia.rncbbeta.main.bankoffers.insurancedetail.IInsuranceDetailContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InsuranceDetailFragment_MembersInjector implements MembersInjector<InsuranceDetailFragment> {
  private final Provider<IInsuranceDetailContract.Presenter> mPresenterProvider;

  public InsuranceDetailFragment_MembersInjector(
      Provider<IInsuranceDetailContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InsuranceDetailFragment> create(
      Provider<IInsuranceDetailContract.Presenter> mPresenterProvider) {
    return new InsuranceDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InsuranceDetailFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(InsuranceDetailFragment instance,
      IInsuranceDetailContract.Presenter mPresenter) {
    // Writes the field directly, which works because presenter is package-private and this class
    // is in the same package.
    instance.presenter = mPresenter;
  }
}
