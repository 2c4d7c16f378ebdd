/*
 * Fills the fragment's presenter field from a Provider. create wraps the provider, and
 * injectMembers takes one presenter from it per call and hands it to injectMPresenter.
 * injectMPresenter writes the package-private field directly, which requires this class to share
 * the fragment's package.
 */
package com.melrinia.rncbbeta.main.myproduct.product_info.view;

import com.melrinia.rncbbeta.main.myproduct.product_info.IProductInfoContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductInfoFragment_MembersInjector implements MembersInjector<ProductInfoFragment> {
  private final Provider<IProductInfoContract.Presenter> mPresenterProvider;

  public ProductInfoFragment_MembersInjector(Provider<IProductInfoContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProductInfoFragment> create(Provider<IProductInfoContract.Presenter> mPresenterProvider) {
    return new ProductInfoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProductInfoFragment instance) {
    // Each call asks the provider again, so whether fragments share a presenter depends on the
    // provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ProductInfoFragment instance, IProductInfoContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
