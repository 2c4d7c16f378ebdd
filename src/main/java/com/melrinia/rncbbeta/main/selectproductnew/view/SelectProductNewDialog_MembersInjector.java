/*
 * Fills the dialog's presenter field from a provider. Each injectMembers call takes one presenter
 * from the provider and assigns it directly to the package-visible field, while create and the
 * constructor only keep the provider.
 */
package com.melrinia.rncbbeta.main.selectproductnew.view;

import com.melrinia.rncbbeta.main.selectproductnew.ISelectProductNewContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectProductNewDialog_MembersInjector implements MembersInjector<SelectProductNewDialog> {
  private final Provider<ISelectProductNewContract.Presenter> mPresenterProvider;

  public SelectProductNewDialog_MembersInjector(
      Provider<ISelectProductNewContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectProductNewDialog> create(
      Provider<ISelectProductNewContract.Presenter> mPresenterProvider) {
    return new SelectProductNewDialog_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectProductNewDialog instance) {
    // The provider is asked again on every injection; whether it hands back a shared instance
    // depends on how it was built.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SelectProductNewDialog instance,
      ISelectProductNewContract.Presenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
