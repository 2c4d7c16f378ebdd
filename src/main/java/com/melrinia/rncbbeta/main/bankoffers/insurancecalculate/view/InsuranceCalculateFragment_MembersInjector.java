/*
 * Injects the fragment's presenter for dependency injection. injectMembers asks the provider for a
 * presenter once per call and stores it through injectMPresenter. Whether this is a new or shared
 * instance depends on the scope of the provider's binding.
 */
package com.melrinia.rncbbeta.main.bankoffers.insurancecalculate.view;

import com.melrinia.rncbbeta.main.bankoffers.insurancecalculate.IInsuranceCalculateContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InsuranceCalculateFragment_MembersInjector
    implements MembersInjector<InsuranceCalculateFragment> {
  private final Provider<IInsuranceCalculateContract.Presenter> presenterProvider;

  public InsuranceCalculateFragment_MembersInjector(
      Provider<IInsuranceCalculateContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InsuranceCalculateFragment> create(
      Provider<IInsuranceCalculateContract.Presenter> presenterProvider) {
    return new InsuranceCalculateFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InsuranceCalculateFragment instance) {
    injectMPresenter(instance, presenterProvider.get());
  }

  public static void injectMPresenter(
      InsuranceCalculateFragment instance, IInsuranceCalculateContract.Presenter presenter) {
    // Writes the field directly, which needs presenter to be visible within the package.
    instance.presenter = presenter;
  }
}
