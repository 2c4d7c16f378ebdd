/*
 * For each injectMembers call, pulls one presenter from the provider and writes it into
 * FilterAtmFragment's package-visible presenter field.
 */
package com.melrinia.rncbbeta.main.atm.filteratm.view;

import com.melrinia.rncbbeta.main.atm.filteratm.IFilterAtmContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the presenter straight into the package-visible field of FilterAtmFragment.
 */
public final class FilterAtmFragment_MembersInjector implements MembersInjector<FilterAtmFragment> {
  private final Provider<IFilterAtmContract.Presenter> mPresenterProvider;

  public FilterAtmFragment_MembersInjector(Provider<IFilterAtmContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FilterAtmFragment> create(
      Provider<IFilterAtmContract.Presenter> mPresenterProvider) {
    return new FilterAtmFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FilterAtmFragment instance) {
    // A provider value is fetched on every call, so whether fragments share a presenter depends on
    // how the provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(FilterAtmFragment instance, IFilterAtmContract.Presenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
