/*
 * Fills the fragment's presenter field from a Provider. Each injectMembers call takes one value
 * from Provider.get and writes it straight into the field. The static injectMPresenter does the
 * same write with a presenter the caller supplies, without using a Provider.
 */
package com.melrinia.rncbbeta.main.myproduct.productreferences.readyreferences.detail.view;

import com.melrinia.rncbbeta.main.myproduct.productreferences.readyreferences.detail.IReferenceDetailContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReferenceDetailFragment_MembersInjector implements MembersInjector<ReferenceDetailFragment> {
  private final Provider<IReferenceDetailContract.Presenter> mPresenterProvider;

  public ReferenceDetailFragment_MembersInjector(
      Provider<IReferenceDetailContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ReferenceDetailFragment> create(
      Provider<IReferenceDetailContract.Presenter> mPresenterProvider) {
    return new ReferenceDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ReferenceDetailFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ReferenceDetailFragment instance,
      IReferenceDetailContract.Presenter presenter) {
    // Direct field write, so the presenter field of ReferenceDetailFragment cannot be private.
    instance.presenter = presenter;
  }
}
