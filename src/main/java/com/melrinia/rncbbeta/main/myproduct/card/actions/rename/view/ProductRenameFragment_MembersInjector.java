/*
 * Puts a presenter into a ProductRenameFragment. `injectMembers` takes a presenter from the
 * provider on each call and hands it to `injectMPresenter`, which sets the fragment's
 * package-visible `presenter` field directly. The fragment's own `getPresenter` only builds one
 * when this has left the field null.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.rename.view;

import com.melrinia.rncbbeta.main.myproduct.card.actions.rename.IProductRenameContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductRenameFragment_MembersInjector implements MembersInjector<ProductRenameFragment> {
  private final Provider<IProductRenameContract.Presenter> mPresenterProvider;

  public ProductRenameFragment_MembersInjector(Provider<IProductRenameContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProductRenameFragment> create(
      Provider<IProductRenameContract.Presenter> mPresenterProvider) {
    return new ProductRenameFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProductRenameFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ProductRenameFragment instance,
      IProductRenameContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
