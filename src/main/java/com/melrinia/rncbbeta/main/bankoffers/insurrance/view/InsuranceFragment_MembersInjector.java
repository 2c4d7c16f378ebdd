/*
 * Fills the fragment's presenter field: injectMembers takes one presenter from the provider and
 * writes it straight into the field, which is allowed because the field is package-private and
 * this class is in the same package. Whether that presenter is new or shared is up to the
 * provider.
 */
package com.melrinia.rncbbeta.main.bankoffers.insurrance.view;

import com.melrinia.rncbbeta.main.bankoffers.insurrance.IInsuranceContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InsuranceFragment_MembersInjector implements MembersInjector<InsuranceFragment> {
  private final Provider<IInsuranceContract.Presenter> mPresenterProvider;

  public InsuranceFragment_MembersInjector(
      Provider<IInsuranceContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InsuranceFragment> create(
      Provider<IInsuranceContract.Presenter> mPresenterProvider) {
    return new InsuranceFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InsuranceFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(InsuranceFragment instance,
      IInsuranceContract.Presenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
