/*
 * Fills BillDetailFragment's presenter field from a Provider. create wraps the provider, and
 * injectMembers fetches a presenter on each call and passes it to the static injectMPresenter,
 * which writes the package-visible field directly. The fragment triggers this from
 * injectDependencies through fragmentComponent.inject.
 */
package com.melrinia.rncbbeta.main.gmp.billdetail.view;

import com.melrinia.rncbbeta.main.gmp.billdetail.IBillDetailContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillDetailFragment_MembersInjector implements MembersInjector<BillDetailFragment> {
  private final Provider<IBillDetailContract.Presenter> mPresenterProvider;

  public BillDetailFragment_MembersInjector(Provider<IBillDetailContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BillDetailFragment> create(
      Provider<IBillDetailContract.Presenter> mPresenterProvider) {
    return new BillDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BillDetailFragment instance) {
    // Each injection asks the provider again, so whether fragments share one presenter depends on
    // how the provider is bound.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(BillDetailFragment instance,
      IBillDetailContract.Presenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
