/*
 * Injects the presenter into the fragment's mPresenter field, taking a value from the provider on
 * each injectMembers call. The static injectMPresenter writes the field directly, so that field
 * must stay visible within its package.
 */
package com.melrinia.rncbbeta.main.qr.qrcategory.view;

import com.melrinia.rncbbeta.main.qr.qrcategory.IQrCategoryContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QrCategoryFragment_MembersInjector implements MembersInjector<QrCategoryFragment> {
  private final Provider<IQrCategoryContract.Presenter> mPresenterProvider;

  public QrCategoryFragment_MembersInjector(Provider<IQrCategoryContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QrCategoryFragment> create(Provider<IQrCategoryContract.Presenter> mPresenterProvider) {
    return new QrCategoryFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(QrCategoryFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(QrCategoryFragment instance, IQrCategoryContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
