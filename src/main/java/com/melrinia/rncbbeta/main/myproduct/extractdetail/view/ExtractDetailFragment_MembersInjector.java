/*
 * Dagger members injector for ExtractDetailFragment. Each injectMembers call takes one presenter
 * from the provider and assigns it to the fragment's package-visible presenter field. The static
 * injectMPresenter does the same assignment for any given instance.
 */
package com.melrinia.rncbbeta.main.myproduct.extractdetail.view;

import com.melrinia.rncbbeta.main.myproduct.extractdetail.IExtractDetailContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExtractDetailFragment_MembersInjector implements MembersInjector<ExtractDetailFragment> {
  private final Provider<IExtractDetailContract.Presenter> mPresenterProvider;

  public ExtractDetailFragment_MembersInjector(
      Provider<IExtractDetailContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExtractDetailFragment> create(
      Provider<IExtractDetailContract.Presenter> mPresenterProvider) {
    return new ExtractDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExtractDetailFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ExtractDetailFragment instance,
      IExtractDetailContract.Presenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
