/*
 * Supplies a GisGmpTaxFragment with its presenter. injectMembers fetches one instance from the
 * provider on each call and writes it into the fragment's package-private field, which the static
 * injectMPresenter can reach because both classes are in one package.
 */
package com.melrinia.rncbbeta.main.gmp.tax.view;

import com.melrinia.rncbbeta.main.gmp.tax.IGisGmpTaxContract;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({"javadoc", "rawtypes"})
public final class GisGmpTaxFragment_MembersInjector implements MembersInjector<GisGmpTaxFragment> {
  private final Provider<IGisGmpTaxContract.Presenter> mPresenterProvider;

  public GisGmpTaxFragment_MembersInjector(Provider<IGisGmpTaxContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GisGmpTaxFragment> create(Provider<IGisGmpTaxContract.Presenter> mPresenterProvider) {
      return new GisGmpTaxFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GisGmpTaxFragment instance) {
    // Each injected fragment gets whatever the provider returns for that call.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(GisGmpTaxFragment instance, IGisGmpTaxContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
