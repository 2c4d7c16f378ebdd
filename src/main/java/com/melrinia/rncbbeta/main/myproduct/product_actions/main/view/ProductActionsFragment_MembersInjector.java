/*
 * Fills a product actions fragment's presenter field from a Provider. A shared instance built by
 * create can be reused across fragments, since each injectMembers call asks the provider for a
 * value at that moment. The static injectMPresenter lets the same assignment be made without an
 * injector instance.
 */
package com.melrinia.rncbbeta.main.myproduct.product_actions.main.view;

import com.melrinia.rncbbeta.main.myproduct.product_actions.main.IProductActionsContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductActionsFragment_MembersInjector implements MembersInjector<ProductActionsFragment> {
  /**
   * Read once per injectMembers call, so whether fragments share one presenter depends on the
   * provider, not on this class.
   */
  private final Provider<IProductActionsContract.Presenter> mPresenterProvider;

  public ProductActionsFragment_MembersInjector(
      Provider<IProductActionsContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProductActionsFragment> create(
      Provider<IProductActionsContract.Presenter> mPresenterProvider) {
    return new ProductActionsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProductActionsFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ProductActionsFragment instance,
      IProductActionsContract.Presenter mPresenter) {
    // Writes the fragment's non-private presenter field directly, so that field must stay visible
    // to this package.
    instance.presenter = mPresenter;
  }
}
