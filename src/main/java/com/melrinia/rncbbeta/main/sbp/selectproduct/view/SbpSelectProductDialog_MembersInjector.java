/*
 * Sets the dialog's presenter field from a Dagger `Provider`. `injectMembers` takes a value from
 * the provider on each call and passes it to the static `injectMPresenter`, which assigns the
 * package-visible field directly.
 */
package com.melrinia.rncbbeta.main.sbp.selectproduct.view;

import com.melrinia.rncbbeta.main.sbp.selectproduct.ISbpSelectProductContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SbpSelectProductDialog_MembersInjector implements MembersInjector<SbpSelectProductDialog> {
  private final Provider<ISbpSelectProductContract.Presenter> mPresenterProvider;

  public SbpSelectProductDialog_MembersInjector(
      Provider<ISbpSelectProductContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SbpSelectProductDialog> create(
      Provider<ISbpSelectProductContract.Presenter> mPresenterProvider) {
    return new SbpSelectProductDialog_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SbpSelectProductDialog instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static so that code in this package can set the field without building an injector; this works
   * only because `presenter` is not private.
   */
  public static void injectMPresenter(SbpSelectProductDialog instance,
      ISbpSelectProductContract.Presenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
