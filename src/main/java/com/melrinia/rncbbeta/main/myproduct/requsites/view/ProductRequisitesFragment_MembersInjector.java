/*
 * Fills the fragment's presenter field from a Provider. injectMembers asks the provider for a
 * presenter on every call and passes it to injectMPresenter. That method writes the
 * package-visible field directly, so the field must not become private.
 */
package com.melrinia.rncbbeta.main.myproduct.requsites.view;

import com.melrinia.rncbbeta.main.myproduct.requsites.IProductRequisitesContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductRequisitesFragment_MembersInjector implements MembersInjector<ProductRequisitesFragment> {
  private final Provider<IProductRequisitesContract.Presenter> mPresenterProvider;

  public ProductRequisitesFragment_MembersInjector(
      Provider<IProductRequisitesContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProductRequisitesFragment> create(
      Provider<IProductRequisitesContract.Presenter> mPresenterProvider) {
    return new ProductRequisitesFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProductRequisitesFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ProductRequisitesFragment instance,
      IProductRequisitesContract.Presenter mPresenter) {
    // This overwrites any presenter already set, even one attached to the view.
    instance.presenter = mPresenter;
  }
}
