/*
 * A Dagger members injector sets the dialog's presenter field from a provider; it is called
 * through the fragment component's inject.
 */
package com.melrinia.rncbbeta.main.myproduct.opendebit.product.view;

import com.melrinia.rncbbeta.main.myproduct.opendebit.product.ISelectProductForOpenDebitContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectProductForOpenDebitDialog_MembersInjector implements MembersInjector<SelectProductForOpenDebitDialog> {
  /**
   * Asked once per injectMembers call, so how many presenter instances exist depends on the
   * provider's scope.
   */
  private final Provider<ISelectProductForOpenDebitContract.Presenter> mPresenterProvider;

  public SelectProductForOpenDebitDialog_MembersInjector(
      Provider<ISelectProductForOpenDebitContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectProductForOpenDebitDialog> create(
      Provider<ISelectProductForOpenDebitContract.Presenter> mPresenterProvider) {
    return new SelectProductForOpenDebitDialog_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectProductForOpenDebitDialog instance) {
    // Each injection replaces whatever presenter the dialog already held.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SelectProductForOpenDebitDialog instance,
      ISelectProductForOpenDebitContract.Presenter mPresenter) {
    // Direct field assignment works because the field is package-private and this class sits in
    // the dialog's package.
    instance.presenter = mPresenter;
  }
}
