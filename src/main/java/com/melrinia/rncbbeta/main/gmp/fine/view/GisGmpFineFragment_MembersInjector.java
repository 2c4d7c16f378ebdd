/*
 * Hands a GisGmpFineFragment its presenter. injectMembers takes one instance from the provider per
 * call and writes it straight into the fragment's package-private field, which is reachable
 * because both classes share a package.
 */
package com.melrinia.rncbbeta.main.gmp.fine.view;

import com.melrinia.rncbbeta.main.gmp.fine.IGisGmpFineContract;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({"javadoc", "rawtypes"})
public final class GisGmpFineFragment_MembersInjector implements MembersInjector<GisGmpFineFragment> {
  private final Provider<IGisGmpFineContract.Presenter> mPresenterProvider;

  public GisGmpFineFragment_MembersInjector(Provider<IGisGmpFineContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GisGmpFineFragment> create(Provider<IGisGmpFineContract.Presenter> mPresenterProvider) {
      return new GisGmpFineFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GisGmpFineFragment instance) {
    // A new provider lookup for each injected fragment; whether the same instance comes back
    // depends on the provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(GisGmpFineFragment instance, IGisGmpFineContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
